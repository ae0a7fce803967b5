/*
 * Declares organization and contact lookups; three operations come in pairs, one taking an
 * explicit branch id and one without it.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list

/**
 *     desc   : 组织列表操作接口
 */
interface PresenterMainOrgListInterface {
    //获取组织数据
    fun _get_main_org_list()
    //获取企业信息
    fun _get_main_org_list(_param_branch_id: String)
    //获取用户所在组织列表数据
    fun _get_main_org_department_list(_param_branch_id: String)
    fun _get_main_org_department_list()
    fun _get_main_org_department_contact_list(_param_org_id: String?)
    fun _get_main_search_contact_list(_param_branch_id: String,_search_key: String?,_param_org_id: String?,_no_self: Boolean)
    /**
     * Same search as above, minus the branch id argument.
     */
    fun _get_main_search_contact_list(_search_key: String?,_param_org_id: String?,_no_self: Boolean)
}
