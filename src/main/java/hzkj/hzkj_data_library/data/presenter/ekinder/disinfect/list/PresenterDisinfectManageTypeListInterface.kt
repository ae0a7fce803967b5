/*
 * Declares a parameterless request for the registration type list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list

interface PresenterDisinfectManageTypeListInterface {
    /**
     * 获取消毒登记类型列表
     */
    fun _get_disinfect_manage_type_list()
}
