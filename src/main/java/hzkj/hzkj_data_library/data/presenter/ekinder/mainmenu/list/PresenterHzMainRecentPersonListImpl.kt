/*
 * Fetches the frequent-contacts list for the main screen on a background thread and reports the
 * result to the stored view on the UI thread. _get_main_recent_person_list sends only the endpoint
 * path, user id and branch id to _get_base_object with a blank MainChatRecentPersonListModel. The
 * items sit one level deeper here, in msg.obj.list. The view gets a failure, empty or success
 * call.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.mainmenu.MainChatRecentPersonListModel
import hzkj.hzkj_data_library.data.view.ekinder.mainmenu.ViewMainRecentPersonListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * @PURPOSE: 主界面常用联系人列表的实现
 */
class PresenterHzMainRecentPersonListImpl : PresenterMainRecentPersonListInterface {
    // 视图
    val _view : ViewMainRecentPersonListInterface
    // 自有构造方法
    constructor(_view : ViewMainRecentPersonListInterface) {
        // Every outcome of the contact fetch is reported to this view.
        this._view = _view
    }

    /**
     * 连接服务器获取常用联系人列表
     */
    override fun _get_main_recent_person_list() {
        // The network call runs off the main thread. A missing app context sends the user id as ""
        // and the branch id as "0".
        doAsync {
            // 连接服务器
            var _model_interface = get_model_kinder_base()._get_base_object(
                mapOf(
                    "_interface_name" to "/api/personnelInformation/selectFrequentContactsListAjax",
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?:""),
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?:"0")
                ),
                arrayOf(
                ),
                MainChatRecentPersonListModel()
            )
            // 检查实例
            if (_model_interface == null) {
                // A null result means the request failed, so the view gets false and a new empty
                // list with the same trailing arguments used on every path.
                uiThread { _view._get_main_recent_person_list(false, "/api/personnelInformation/selectFrequentContactsListAjax", ArrayList<MainChatRecentPersonListModel.MsgModel.ObjModel.ListModel>(), "请求失败", 1, true, null) }
                // The return keeps the cast below from running on a null result.
                return@doAsync
            }
            // 转换
            _model_interface = _model_interface as MainChatRecentPersonListModel
            // 检验数据
            if (_model_interface.msg == null || _model_interface.msg!!.obj == null || _model_interface.msg!!.obj.list == null || _model_interface.msg!!.obj.list.size <= 0) {
                // A null msg, null obj, null list or a list with zero entries all count as empty,
                // and the view gets a fresh empty list.
                uiThread { _view._get_main_recent_person_list(false, "/api/personnelInformation/selectFrequentContactsListAjax", ArrayList<MainChatRecentPersonListModel.MsgModel.ObjModel.ListModel>(), "数据为空", 1, true, null) }
                return@doAsync
            }
            // The view gets the model's own list instance.
            uiThread { _view._get_main_recent_person_list(true, "/api/personnelInformation/selectFrequentContactsListAjax", _model_interface.msg.obj.list, "请求成功", 1, true, null) }
        }
    }
}
