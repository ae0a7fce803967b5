/*
 * Declares a parameterless request for the full disinfection area list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list

interface PresenterDisinfectAreaListInterface {
    /**
     * 获取消毒区域列表
     */
    fun _get_disinfect_area_list()
}
