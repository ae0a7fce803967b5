/*
 * Fetches the previous and next lesson details for a lesson library item and reports the result to
 * a view. The call runs on Anko's doAsync background thread: empty id arguments are replaced
 * first, then a request map goes to the model from get_model_lesson_library_hz. Each outcome ends
 * in exactly one view callback, posted with uiThread. That callback carries a success flag, the
 * endpoint path, the payload or null, a status message, and the fixed trailing arguments 1, true
 * and null.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.next

import hzkj.hzkj_data_library.base.global.get_branch_id
import hzkj.hzkj_data_library.base.global.get_model_lesson_library_hz
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryInfoNextModel
import hzkj.hzkj_data_library.data.model.ekinder.lessonlibrary.ModelLessonLibraryInterface
import hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary.ViewLessonLibraryInfoNextInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 上一节下一节 Presenter 实现类
 *
 * */
public class PresenterHzLessonLibraryInfoNextImpl(val _view: ViewLessonLibraryInfoNextInterface)
    : PresenterLessonLibraryInfoNextInterface {
    /**
     * 获取上一节下一节详情数据
     *
     * */
    override fun _get_lesson_library_next_info(_lesson_id: String?, _lesson_type: String?, _search_key: String?,
                                               _grade_id: String?,
                                               _first_id: String?, _second_id: String?, _third_id: String?,
                                               _topic_id: String?) {
        // Kotlin parameters are read-only, so the temps exist only so the empty checks below can
        // reassign them.
        var _lesson_id_temp: String? = _lesson_id
        var _grade_id_temp: String? = _grade_id
        var _first_id_temp: String? = _first_id
        var _second_id_temp: String? = _second_id
        var _third_id_temp: String? = _third_id
        var _topic_id_temp: String? = _topic_id
        // 空的主键参数统一按 "0" 提交
        if (_lesson_id_temp.isNullOrEmpty()) _lesson_id_temp = "0"
        if (_grade_id_temp.isNullOrEmpty()) _grade_id_temp = "0"
        if (_first_id_temp.isNullOrEmpty()) _first_id_temp = "0"
        if (_second_id_temp.isNullOrEmpty()) _second_id_temp = "0"
        if (_third_id_temp.isNullOrEmpty()) _third_id_temp = "0"
        if (_topic_id_temp.isNullOrEmpty()) _topic_id_temp = "0"
        doAsync {
            val _model: ModelLessonLibraryInterface = get_model_lesson_library_hz()
            // Ids fall back to "0", while a null lesson type, branch id or search key becomes "".
            // For example, a null _third_id sends "third_class" as "0". The endpoint path travels
            // in the same map under "_interface_name".
            val _model_result: Any? = _model._get_lesson_library_info_next(
                    mapOf("_interface_name" to "/api/theme/selectPreAndNextTheme",
                            "lesson_type" to (_lesson_type ?: ""),
                            "theme_id" to _lesson_id_temp,
                            "branch_id" to (get_branch_id() ?: ""),
                            "grade_type" to _grade_id_temp,
                            "first_class" to _first_id_temp,
                            "second_class" to _second_id_temp,
                            "third_class" to _third_id_temp,
                            "theme_name" to (_search_key ?: ""),
                            "topic_id" to _topic_id_temp))
            // A null model result is reported as a failed request with no payload.
            if (_model_result == null) {
                uiThread {
                    _view._get_lesson_library_next_info(false,
                            "/api/theme/selectPreAndNextTheme", null, "请求失败", 1, true, null)
                }
            } else {
                val _next_model: LessonLibraryInfoNextModel = _model_result as LessonLibraryInfoNextModel
                // Both msg and msg.obj must be non-null for success; otherwise the view gets false
                // with the empty-data message.
                if (_next_model.msg == null || _next_model.msg.obj == null) {
                    uiThread {
                        _view._get_lesson_library_next_info(false,
                                "/api/theme/selectPreAndNextTheme", null, "数据为空", 1, true, null)
                    }
                } else {
                    uiThread {
                        // This is the only branch that passes true and hands msg.obj to the view.
                        _view._get_lesson_library_next_info(true,
                                "/api/theme/selectPreAndNextTheme", _next_model.msg.obj, "请求成功", 1, true, null)
                    }
                }
            }
        }
    }

}
