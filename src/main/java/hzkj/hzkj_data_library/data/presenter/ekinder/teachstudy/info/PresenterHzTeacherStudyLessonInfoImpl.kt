/*
 * Fetches one teaching-study lesson's attachment data off the UI thread and reports the outcome to
 * the view. The presenter builds a request map from the current branch and user plus the lesson id
 * and type, and passes it to the shared kinder model. It then calls the view's callback once on
 * the UI thread with one of three outcomes: failed request, data found, or empty data. It keeps no
 * state between calls apart from the view it was built with.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.info

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.teachstudy.info.TeacherStudyLessonInfoModel
import hzkj.hzkj_data_library.data.view.ekinder.teachstudy.ViewTeacherStudyLessonInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzTeacherStudyLessonInfoImpl(val _view: ViewTeacherStudyLessonInfoInterface) : PresenterTeacherStudyLessonInfoInterface {

    /**
     * Missing lesson ids and types fall back to an empty string, and missing branch or user ids
     * fall back to "0". The user id is sent under both "user_id" and "userId".
     */
    override fun _get_teacher_study_lesson_info(_lesson_id: String?, _lesson_type: String?) {

        // This path is echoed to the view in every outcome so the view can tell which request
        // answered.
        var _interface_name = "/api/hbtheme/selectThemeAttachByParam"

        doAsync {

            // This runs in Anko's background block, keeping the model call off the UI thread; a
            // null result is treated as a failed request.
            val _get_teacher_study_lesson_info_impl = get_model_kinder_base()._get_base_object(
                    mapOf("_interface_name" to "/api/hbtheme/selectThemeAttachByParam",
                            "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                            "user_id" to (get_app_context()?.get_user_id() ?: "0"),
                            "userId" to (get_app_context()?.get_user_id() ?: "0"),
                            "contextType" to (_lesson_type ?: ""),
                            "id" to (_lesson_id ?: "")),
                    arrayOf(),
                    TeacherStudyLessonInfoModel())

            if (_get_teacher_study_lesson_info_impl == null) {
                /*
                请求错误
                 */

                uiThread {
                    // Anko runs uiThread blocks only while the presenter is still reachable, and
                    // `it` is that presenter; the failure path sends no data.
                    it._view._get_teacher_study_lesson_info(
                            false,
                            _interface_name,
                            null,
                            "请求失败",
                            1,
                            true,
                            null)
                }
            } else {
                // As a bare statement, this cast smart-casts the result for the checks below, and
                // it throws if the model returned any other type.
                _get_teacher_study_lesson_info_impl as TeacherStudyLessonInfoModel
                /*
                判断返回的数据是否为空
                 */
                if (_get_teacher_study_lesson_info_impl.msg != null &&
                        _get_teacher_study_lesson_info_impl.msg.obj != null &&
                        _get_teacher_study_lesson_info_impl.msg.obj != null &&
                        _get_teacher_study_lesson_info_impl.msg.obj != null) {
                    /*
                    获取数据成功
                     */
                    uiThread {
                        // Only a non-null msg.obj reaches the view, and only this path sets the
                        // success flag to true.
                        it._view._get_teacher_study_lesson_info(
                                true,
                                _interface_name,
                                _get_teacher_study_lesson_info_impl.msg.obj,
                                "请求成功",
                                1,
                                true,
                                null)
                    }
                } else {
                    /*
                    返回的数据为空
                     */
                    uiThread {
                        it._view._get_teacher_study_lesson_info(
                                false,
                                _interface_name,
                                null,
                                "数据为空",
                                1,
                                true,
                                null)
                    }
                }
            }
        }
    }
}
