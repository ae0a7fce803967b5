/*
 * Loads the attendance list for the shift date the caller supplies, on a background thread, and
 * sends the outcome to the view. The request map carries branch, user and date, and it goes to the
 * attendance model inside Anko's doAsync. Each of the three outcomes (no response, empty data, a
 * non-empty list) results in exactly one view callback, posted through uiThread. The endpoint path
 * in each callback matches the _interface_name that was sent.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.shift

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_attence_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttenceListModel
import hzkj.hzkj_data_library.data.view.ekinder.attence.ViewAttenceShiftListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzAttenceShiftListImpl(_view: ViewAttenceShiftListInterface) : PresenterAttenceShiftListInterface {

    val _view = _view

    override fun _get_attence_shift_list(_param_date: String) {
        doAsync {
            val mAI = get_model_attence_hz()
            // A missing app context sends "0" for branch_id and user_id, while _param_date is sent
            // unchecked as shift_date.
            val _param_map = mapOf(
                "_interface_name" to "/api/attendance/selectTodayShiftAttendListAjax",
                "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                "shift_date" to _param_date
            )

            val _response = mAI._get_attence_shift_list(_param_map)

            // A null response is reported with success false and a fresh empty list, so the view
            // never has to handle null.
            if (_response == null) {
                uiThread {
                    _view._get_attence_shift_list(
                        false,
                        "/api/attendance/selectTodayShiftAttendListAjax",
                        ArrayList(),
                        "请求失败",
                        1,
                        true,
                        null
                    )
                }
            } else {
                // A non-null response must be an AttenceListModel, or this cast throws inside the
                // background block.
                val mAm = _response as AttenceListModel

                // A null msg, a null obj and an empty list are merged into one empty-data
                // callback, so the view sees the same result for all three.
                if (mAm.msg == null || mAm.msg.obj == null || mAm.msg.obj.size <= 0) {
                    uiThread {
                        _view._get_attence_shift_list(
                            false,
                            "/api/attendance/selectTodayShiftAttendListAjax",
                            ArrayList(),
                            "数据为空",
                            1,
                            true,
                            null
                        )
                    }
                } else {
                    // Only this branch passes success true, and the list reference from the
                    // response goes to the view uncopied.
                    val _back: ArrayList<AttenceListModel.MsgModel.ObjModel> = mAm.msg.obj

                    uiThread {
                        _view._get_attence_shift_list(
                            true,
                            "/api/attendance/selectTodayShiftAttendListAjax",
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
