/*
 * Loads the child menus of one home menu entry. Inside doAsync it sends the user id, the given
 * menu id (as app_id) and the branch id to /api/pub/selectAppChildList through the shared model,
 * with a blank HomeMenuChildListModel as the template. The result reaches the view's
 * _get_main_home_menu_child_list on the UI thread. That call carries a success flag, the endpoint
 * path, the item list or an empty one, a status message, and the fixed values 1, true and null.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.home.HomeMenuChildListModel
import hzkj.hzkj_data_library.data.model.base.ModelBaseInterface
import hzkj.hzkj_data_library.data.view.ekinder.mainmenu.ViewMainHomeMenuChildListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzHomeMenuChildListImpl(val _view: ViewMainHomeMenuChildListInterface) :
    PresenterHomeMenuChildListInterface {

    override fun _get_home_menu_child_list(_menu_id: String) {
        doAsync {

            val _mdoel_base: ModelBaseInterface = get_model_kinder_base()
            // A missing context or user id sends user_id as an empty string, and a missing branch
            // id sends "0".
            val _params = mapOf(
                "_interface_name" to "/api/pub/selectAppChildList",
                "user_id" to (get_app_context()?.get_user_id() ?: ""),
                "app_id" to _menu_id,
                "branch_id" to (get_app_context()?.get_branch_id() ?: "0")
            )
            val _result: Any? = _mdoel_base._get_base_object(_params, arrayOf(), HomeMenuChildListModel())
            // A null result from the model is reported as 请求失败 (request failed), with an empty
            // list.
            if (_result == null)
                uiThread {
                    _view._get_main_home_menu_child_list(
                        false,
                        "/api/pub/selectAppChildList",
                        arrayListOf(),
                        "请求失败",
                        1, true, null
                    )
                }
            else {
                val _get_result: HomeMenuChildListModel = _result as HomeMenuChildListModel
                // Only a non-null msg with a non-empty obj list counts as success. An empty list
                // is reported as 数据为空 (data empty).
                if (_get_result.msg != null && _get_result.msg.obj != null && _get_result.msg.obj.size > 0)
                    uiThread {
                        _view._get_main_home_menu_child_list(
                            true,
                            "/api/pub/selectAppChildList",
                            _get_result.msg.obj,
                            "请求成功",
                            1, true, null
                        )
                    }
                else
                    uiThread {
                        _view._get_main_home_menu_child_list(
                            false,
                            "/api/pub/selectAppChildList",
                            arrayListOf(),
                            "数据为空",
                            1, true, null
                        )
                    }
            }
        }
    }
}
