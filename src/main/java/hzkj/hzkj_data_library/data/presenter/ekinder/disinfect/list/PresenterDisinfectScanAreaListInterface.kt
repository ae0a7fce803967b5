/*
 * Declares two requests per area id: areas awaiting cleaning and areas not yet finished.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list

interface PresenterDisinfectScanAreaListInterface {
    /**
     * 获取待清洁区域列表
     */
    fun _get_disinfect_scan_area_list(_area_id: String)

    /**
     * 获取未完成区域列表
     */
    fun _get_disinfect_scan_finish_list(_area_id: String)
}
