/*
 * Contract for requesting the list of information types.
 */
package hzkj.hzkj_data_library.data.presenter.sale.information.list

interface PresenterInformationTypeListInterface {
    /**
     * 信息类型列表
     * */
    fun _get_information_type_list()
}
