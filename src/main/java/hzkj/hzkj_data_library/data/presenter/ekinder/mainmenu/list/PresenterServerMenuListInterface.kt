/*
 * Declares the service menu request, taking a nullable app class and parent id.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list

/**
 *     desc   : 服务列表操作接口
 */
interface PresenterServerMenuListInterface {
    fun _get_server_menu_list(_app_class: String?,_parent_id: String?)
}
