/*
 * Fetches the current user's app menu on a background thread and hands the visible and hidden
 * lists to the view on the UI thread. One call builds a parameter map and passes it, with an empty
 * array and a new MainUserMenuListModel, to the shared base model. It then reports exactly one of
 * three outcomes through the view callback: request failed, data empty, or success. Every outcome
 * passes 1, true and null as the trailing arguments.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.mainmenu.MainUserMenuListModel
import hzkj.hzkj_data_library.data.view.ekinder.mainmenu.ViewMainUserMenuListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 *     desc   : 主页用户菜单操作实现类
 */
class PresenterHzMainUserMenuListImpl(val _view: ViewMainUserMenuListInterface): PresenterMainUserMenuListInterface {
    override fun _get_main_user_menu_list() {
        doAsync {
            val _interface_name = "/api/pub/selectUserAppList"
            val _model = get_model_kinder_base()
            // Without an app context, the user id falls back to an empty string and the branch id
            // to "0", so the request is still sent.
            val _response_object = _model._get_base_object(mapOf(
                    "_interface_name" to _interface_name,
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: ""),
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0")
            ), emptyArray(), MainUserMenuListModel())
            // A null result counts as a request failure, and the view gets two new empty lists
            // rather than null.
            if(_response_object == null){
                uiThread {
                    _view._get_main_user_menu_list(false, _interface_name,
                            ArrayList(), ArrayList(), "请求失败", 1, true, null)
                }
            }else{
                val _response_data = _response_object as MainUserMenuListModel
                // Only msg and obj are checked; showList and hideList are not tested for size, so
                // a success can still carry empty lists.
                if(_response_data.msg == null || _response_data.msg.obj == null){
                    uiThread {
                        _view._get_main_user_menu_list(false, _interface_name,
                                ArrayList(), ArrayList(), "数据为空", 1, true, null)
                    }
                }else{
                    uiThread {
                        _view._get_main_user_menu_list(true, _interface_name,
                                _response_data.msg.obj.showList, _response_data.msg.obj.hideList, "请求成功", 1, true, null)
                    }
                }
            }
        }
    }
}
