/*
 * Declares how a caller requests one readtape item's details by content id.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.readtape.info

interface PresenterReadtapeInfoInterface {
    fun _get_readtape_info(_param_info_id: String?)        //  获取资讯详情
}
