/*
 * Loads the attendance setting list on a background thread and reports the result to the view. The
 * method builds a request map, calls the attendance model inside Anko's doAsync, and then sends
 * the view exactly one of three outcomes through uiThread: no response, empty data, or a non-empty
 * list. The only state the presenter holds is the view passed to its constructor.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.setting

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_attence_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttenceSettingListModel
import hzkj.hzkj_data_library.data.view.ekinder.attence.ViewAttenceSettingListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzAttenceSettingListImpl(_view: ViewAttenceSettingListInterface) : PresenterAttenceSettingListInterface {

    val _view = _view

    override fun _get_attence_setting_list() {
        doAsync {
            val mAI = get_model_attence_hz()
            // If no app context is available, branch_id and user_id are sent as "0" rather than
            // left out.
            val _param_map = mapOf(
                "_interface_name" to "/api/attendance/selectAttendWayListAjax",
                "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0")
            )

            val _response = mAI._get_attence_setting_list(_param_map)

            // A null response counts as a failed request, but the view still receives an empty
            // list, never null.
            if (_response == null) {
                uiThread {
                    _view._get_attence_setting_list(
                        false,
                        "/api/attendance/selectAttendWayListAjax",
                        ArrayList(),
                        "请求失败",
                        1,
                        true,
                        null
                    )
                }
            } else {
                // The cast throws on the background thread if the model returns any other type.
                val mAm = _response as AttenceSettingListModel

                // A missing msg, a missing obj and a zero-size list all take this same path with
                // success false, so the view cannot tell them apart.
                if (mAm.msg == null || mAm.msg.obj == null || mAm.msg.obj.size <= 0) {
                    uiThread {
                        _view._get_attence_setting_list(
                            false,
                            "/api/attendance/selectAttendWayListAjax",
                            ArrayList(),
                            "数据为空",
                            1,
                            true,
                            null
                        )
                    }
                } else {
                    // This is the only branch that reports success, and it passes the response's
                    // own list reference on.
                    val _back: ArrayList<AttenceSettingListModel.MsgModel.ObjModel> = mAm.msg.obj

                    uiThread {
                        _view._get_attence_setting_list(
                            true,
                            "/api/attendance/selectAttendWayListAjax",
                            _back,
                            "请求成功",
                            1,
                            true,
                            null
                        )
                    }
                }
            }
        }
    }

}
