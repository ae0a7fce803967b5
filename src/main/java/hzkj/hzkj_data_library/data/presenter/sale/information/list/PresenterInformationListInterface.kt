/*
 * Contract for a paged information list: refresh restarts the search, and load fetches a following
 * page.
 */
package hzkj.hzkj_data_library.data.presenter.sale.information.list

interface PresenterInformationListInterface {
    /**
     * 刷新
     * */
    fun _get_information_list_refresh(_search_key: String?, _info_type: String?)

    /**
     * 加载
     * */
    fun _get_information_list_load(_search_key: String?, _info_type: String?, _page : Int)
}
