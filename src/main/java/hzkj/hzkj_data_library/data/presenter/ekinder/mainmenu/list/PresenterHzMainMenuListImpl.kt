/*
 * Loads the app configuration menu list for the current user and branch in the background and
 * reports it to the view on the UI thread. _get_main_menu_list sends the caller's app class and
 * parent id, along with the stored user and branch ids, through the kinder base model. Each call
 * makes one view callback, either a success with the returned list or a failure with an empty list
 * and a message.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.mainmenu.MainMenuListModel
import hzkj.hzkj_data_library.data.view.ekinder.mainmenu.ViewMainMenuListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzMainMenuListImpl(private val _view: ViewMainMenuListInterface) : PresenterMainMenuListInterface {

    fun get_view(): ViewMainMenuListInterface {
        return _view
    }

    /*方法*/
    override fun _get_main_menu_list(_app_class: String?, _parent_id: String?) {
        doAsync {
            val mbi = get_model_kinder_base()
            val _user_id = get_app_context()?.let { get_user_id(it) } ?: ""
            // Without an app context the branch id defaults to "0" and the user id to "", matching
            // the home card request.
            val _user_branch_id = get_app_context()?.let { get_branch_id(it) } ?: "0"
            val _params = arrayOf(
                    Pair("_interface_name", "/api/pub/selectAppConfigList"),
                    Pair("user_id", _user_id),
                    Pair("app_class", _app_class ?: ""),
                    Pair("branch_id", _user_branch_id),
                    Pair("parent_id", _parent_id ?: "")
            )
            val _filter_keys = arrayOf<String>()
            val _is_filter_key = true
            // A fresh MainMenuListModel serves as the result template. The cast below assumes the
            // returned object is of that type.
            val _result = mbi._get_base_object(mapOf(* _params), _filter_keys, MainMenuListModel())
            // A null result from the model is reported as a failure with the request-failed
            // message and an empty list rather than null.
            if (_result == null) {
                uiThread {
                    get_view()._get_main_menu_list(false, "/api/pub/selectAppConfigList", ArrayList<MainMenuListModel.MsgModel.ObjModel>(), "请求失败", 1, _is_filter_key, null)
                }
            } else {
                val _model = _result as MainMenuListModel
                // Only a non-null msg with at least one obj entry counts as success. Otherwise the
                // view gets an empty list with the empty-data message.
                if (_model.msg != null && _model.msg.obj != null && _model.msg.obj.size > 0) {
                    uiThread {
                        get_view()._get_main_menu_list(true, "/api/pub/selectAppConfigList", _model.msg.obj, "请求成功", 1, _is_filter_key, null)
                    }
                } else {
                    uiThread {
                        get_view()._get_main_menu_list(false, "/api/pub/selectAppConfigList", ArrayList<MainMenuListModel.MsgModel.ObjModel>(), "数据为空", 1, _is_filter_key, null)
                    }
                }
            }
        }
    }

    override fun _get_main_new_menu_list(_app_class: String?, _menu_status: String?) {

    }
}
