/*
 * Fetches the new main-menu list from the server on a background thread and reports the result to
 * the stored view on the UI thread. _get_main_new_menu_list sends the endpoint path, user id, app
 * class, branch id and status to _get_base_object with a blank MainNewMenuListModel. The view then
 * gets a failure call, an empty-data call or a success call with the menu items.
 * _get_main_menu_list does nothing.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.mainmenu.MainNewMenuListModel
import hzkj.hzkj_data_library.data.view.ekinder.mainmenu.ViewMainNewMenuListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * @PURPOSE: Kinder 主界面所有菜单的列表[新]
 */
class PresenterHzMainNewMenuListImpl : PresenterMainMenuListInterface {
    // 视图
    val _view : ViewMainNewMenuListInterface
    // 自有构造方法
    constructor(_view : ViewMainNewMenuListInterface) {
        // Every outcome of the fetch is reported to this view.
        this._view = _view
    }

    /**
     * 空实现
     */
    override fun _get_main_menu_list(_app_class: String?, _parent_id: String?) {

    }

    /**
     * 连接服务器获取主界面菜单列表[新]
     */
    override fun _get_main_new_menu_list(_app_class: String?, _menu_status: String?) {
        // The request runs off the main thread, and each view call is wrapped in uiThread. With no
        // app context the user id is sent as "" and the branch id as "0", and a null app class or
        // status is sent as "".
        doAsync {
            // 连接服务器
            var _model_interface = get_model_kinder_base()._get_base_object(
                mapOf(
                    "_interface_name" to "/api/pub/selectNewAppConfigList",
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?:""),
                    "app_class" to (_app_class ?:""),
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?:"0"),
                    "status" to (_menu_status ?:"")
                ),
                arrayOf(
                ),
                MainNewMenuListModel()
            )
            // 检查实例
            if (_model_interface == null) {
                // A null result means the request failed, so the view gets false and a new empty
                // list. The trailing 1, true and null arguments are the same on all three paths.
                uiThread { _view._get_main_menu_list(false, "/api/pub/selectNewAppConfigList", ArrayList<MainNewMenuListModel.MsgModel.ObjModel>(), "请求失败", 1, true, null) }
                // The early return keeps the cast below from running on null.
                return@doAsync
            }
            // 转换
            _model_interface = _model_interface as MainNewMenuListModel
            // 检验数据
            if (_model_interface.msg == null || _model_interface.msg!!.obj == null || _model_interface.msg!!.obj.size <= 0) {
                // A null msg, a null obj or an obj with zero items all count as empty. In each
                // case the view gets a fresh empty list, not the server's.
                uiThread { _view._get_main_menu_list(false, "/api/pub/selectNewAppConfigList", ArrayList<MainNewMenuListModel.MsgModel.ObjModel>(), "数据为空", 1, true, null) }
                return@doAsync
            }
            // The view gets the model's own list instance.
            uiThread { _view._get_main_menu_list(true, "/api/pub/selectNewAppConfigList", _model_interface.msg.obj, "请求成功", 1, true, null) }
        }
    }
}
