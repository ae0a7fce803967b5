/*
 * Declares a single request that pulls disinfection areas for one area id.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list

interface PresenterDisinfectScanAreaNewListInterface {
    /**
     * 拉取消毒区域
     */
    fun _get_disinfect_scan_area_list(_area_id: String)
}
