/*
 * Declares the disinfection registration list request, filtered by _type, _value and _dis_way.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list

interface PresenterDisinfectManageListInterface {
    /**
     * 获取消毒登记列表
     */
    fun _get_disinfect_manage_list(_type: String, _value: String, _dis_way: String)
}
