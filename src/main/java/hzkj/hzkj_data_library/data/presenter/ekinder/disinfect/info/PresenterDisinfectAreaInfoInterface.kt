/*
 * Declares the request for one disinfection area's details, keyed by site id.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.info

interface PresenterDisinfectAreaInfoInterface {
    /**
     * 获取消毒区域详情
     */
    fun _get_disinfect_area_info(_site_id: String)
}
