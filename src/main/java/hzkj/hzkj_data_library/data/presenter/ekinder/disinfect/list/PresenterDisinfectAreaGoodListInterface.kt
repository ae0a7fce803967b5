/*
 * Declares the request for an area's disinfection supplies list, keyed by _wh_id.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list

interface PresenterDisinfectAreaGoodListInterface {
    /**
     * 获取消毒区域消毒用品列表
     */
    fun _get_disinfect_area_good_list(_wh_id: String)
}
