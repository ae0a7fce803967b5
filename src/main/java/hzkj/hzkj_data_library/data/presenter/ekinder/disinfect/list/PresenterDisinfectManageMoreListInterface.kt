/*
 * Declares the registration list request, with an added _dis_area filter.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list

interface PresenterDisinfectManageMoreListInterface {
    /**
     * 获取消毒登记列表
     */
    fun _get_disinfect_manage_more_list(_type: String, _value: String, _dis_way: String, _dis_area: String)
}
