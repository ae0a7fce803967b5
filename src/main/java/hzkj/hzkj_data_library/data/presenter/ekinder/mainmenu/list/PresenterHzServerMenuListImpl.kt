package hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.mainmenu.MainMenuListModel
import hzkj.hzkj_data_library.data.view.ekinder.mainmenu.ViewMainServerListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 *     desc   : 主页服务列表操作实现类
 */
class PresenterHzServerMenuListImpl(val _view: ViewMainServerListInterface): PresenterServerMenuListInterface {
    override fun _get_server_menu_list(_app_class: String?, _parent_id: String?) {
        doAsync {
            val _interface_name = "/api/pub/selectAppConfigList"
            val _model = get_model_kinder_base()
            val _response_object = _model._get_base_object(mapOf(
                    "_interface_name" to _interface_name,
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: ""),
                    "app_class" to (_app_class ?: ""),
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "parent_id" to (_parent_id ?: "")
            ), emptyArray(), MainMenuListModel())
            // The failure callback passes an empty list, so the view never receives null entries.
            if(_response_object == null){
                uiThread {
                    _view._get_server_menu_list(false, _interface_name,
                            ArrayList(), "请求失败", 1, true, null)
                }
            }else{
                val _response_data = _response_object as MainMenuListModel
                // A zero-length obj is reported as empty data too, so the success branch always
                // delivers at least one entry.
                if(_response_data.msg == null || _response_data.msg.obj == null || _response_data.msg.obj.size <= 0){
                    uiThread {
                        _view._get_server_menu_list(false, _interface_name,
                                ArrayList(), "数据为空", 1, true, null)
                    }
                }else{
                    uiThread {
                        _view._get_server_menu_list(true, _interface_name,
                                _response_data.msg.obj, "请求成功", 1, true, null)
                    }
                }
            }
        }
    }
}
