/*
 * Declares the disinfection method list request for one _way_id.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list

interface PresenterDisinfectWayTypeListInterface {
    /**
     * 获取消毒方式列表
     */
    fun _get_disinfect_way_type_list(_way_id: String)
}
