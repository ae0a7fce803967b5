/*
 * Requests the teacher list for the current class on a background thread through the shared kinder
 * base model, then reports the result to the view on the UI thread. Every outcome goes through the
 * same view callback, and only the success flag, the list and the message change between outcomes.
 */
package hzkj.hzkj_data_library.data.presenter.tv.teacher

import hzkj.hzkj_data_library.base.global.get_class_id
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.data.entity.tv.TvTeacherListModel
import hzkj.hzkj_data_library.data.view.tv.teacher.ViewTvTeacherListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterTvTeacherListImpl(val _view: ViewTvTeacherListInterface) : PresenterTvTeacherListInterface {

    override fun _get_teacher_list() {
        doAsync {
            val get_model = get_model_kinder_base()
            // A missing class id is sent as an empty string, so the request is still made.
            val _result = get_model._get_base_object(mapOf("_interface_name" to "/api/control/selectTeacherByClassId",
                    "class_id" to (get_class_id() ?: "")), arrayOf(), TvTeacherListModel())
            if (_result == null) {
                uiThread { _view._get_tv_teacher_list(false, "/api/control/selectTeacherByClassId",  ArrayList(), "请求失败", 1, true, null) }
            } else {
                val _model = _result as TvTeacherListModel
                // A null msg, a null obj and an empty list all count as no data; the view then
                // gets an empty ArrayList, never null.
                if (_model.msg == null || _model.msg?.obj == null || _model.msg?.obj?.size == 0) {
                    uiThread { _view._get_tv_teacher_list(false, "/api/control/selectTeacherByClassId", ArrayList(), "数据为空", 1, true, null ) }
                } else {
                    uiThread { _view._get_tv_teacher_list(true, "/api/control/selectTeacherByClassId", _result.msg.obj, "请求成功", 1, true, null ) }
                }
            }
        }
    }
}
