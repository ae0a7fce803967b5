/*
 * Fetches department attendance figures on a background thread and reports the outcome to the view
 * on the UI thread. It builds a request map and passes it to the attendance model. The map holds
 * the endpoint path, the stored branch and user ids, the org id and the date. Each branch of the
 * reply check makes one view callback. A flag, a payload and a message tell apart a null reply, a
 * reply without msg.obj, and a filled reply. The view passed to the constructor is kept and used
 * for every callback.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attence.info.department

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_attence_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttenceDepartmentInfoModel
import hzkj.hzkj_data_library.data.view.ekinder.attence.ViewAttenceDepartmentNumberInfoInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzAttenceDepartmentNumberInfoImpl(_view: ViewAttenceDepartmentNumberInfoInterface) : PresenterAttenceDepartmentNumberInfoInterface {
    val _view = _view
    override fun _get_attence_department_number_info(_param_date: String, _param_org_id: String) {
        doAsync {
            //获取model
            val mai = get_model_attence_hz()
            // Without an app context, branch_id and user_id fall back to "0", so the map always
            // carries every key; the endpoint path travels in the map under _interface_name.
            val param_data = mapOf<String, String>(
                "_interface_name" to "/api/attendance/selectDeptShiftAttendInfoAjax",
                "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                "org_id" to _param_org_id,
                "date" to _param_date
            )
            //无参数
            val param_arr: Array<String> = arrayOf<String>()
            //返回model
            val tag = mai._get_attence_department_number_info(param_data, param_arr)
            // A null reply from the model is treated as a failed request, so the view gets false,
            // no data and the failure text.
            if (tag == null) {
                uiThread {
                    _view._get_attence_department_number_info(false, "/api/attendance/selectDeptShiftAttendInfoAjax", null, "请求失败")
                }
            } else {
                // A non-null reply of any other type would throw ClassCastException here, on the
                // background thread.
                var tag_department_info_model: AttenceDepartmentInfoModel = tag as AttenceDepartmentInfoModel
                // A reply that arrived but lacks msg or msg.obj is reported as empty data, not as
                // a failed request.
                if (tag_department_info_model.msg == null || tag_department_info_model.msg.obj == null) {
                    uiThread {
                        _view._get_attence_department_number_info(false, "/api/attendance/selectDeptShiftAttendInfoAjax", null, "数据为空")
                    }
                } else {
                    // Only the inner msg.obj is handed to the view, not the whole entity.
                    uiThread {
                        _view._get_attence_department_number_info(true, "/api/attendance/selectDeptShiftAttendInfoAjax", tag_department_info_model.msg.obj, "请求成功")
                    }
                }
            }
        }
    }
}
