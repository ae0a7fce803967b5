/*
 * Fetches the exercise instances related to a lesson on a background thread and reports the
 * outcome to the view on the UI thread. The request goes through the shared lesson-library model
 * with an interface path, the theme and instance ids, and a branch id. Exactly one view callback
 * is made for each of three outcomes: no result, a result without msg or obj, or success.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.next

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_lesson_library_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryRecoderInfoNextModel
import hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary.ViewLessonLibraryRecoderInfoNextInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzLessonLibraryRecoderInfoNextImpl(val _view : ViewLessonLibraryRecoderInfoNextInterface) : PresenterLessonLibraryRecoderInfoNextInterface {
    override fun _get_lesson_library_recoder_next_info(_inst_id: String?, _lesson_id: String?) {
        doAsync {
            val mlli = get_model_lesson_library_hz()
            var branch_id = get_app_context()?.get_branch_id()

            // When there is no app context or branch id, "0" is sent, so the request map never
            // holds a null branch id.
            if (branch_id == null) branch_id = "0"
            // A null lesson or instance id is sent as an empty string, and the lesson id travels
            // under the key theme_id.
            val _lesson_library_recoder_info_next_result = mlli._get_lesson_library_recoder_info_next(
                    mapOf(Pair("_interface_name","/api/theme/selectRelatedExerciseInst"),
                            Pair("theme_id", _lesson_id ?: ""), Pair("inst_id", _inst_id ?: ""), Pair("branch_id", branch_id)))

            if (_lesson_library_recoder_info_next_result==null)
                uiThread { _view._get_lesson_library_recoder_next_info(false, "/api/theme/selectRelatedExerciseInst", null, "请求失败", 1, true, null) }
            else
            {
                val llrii_model = _lesson_library_recoder_info_next_result as LessonLibraryRecoderInfoNextModel
                // Success needs only msg and msg.obj to be non-null; obj is passed on as is.
                if (llrii_model.msg==null || llrii_model.msg!!.obj == null)
                    uiThread { _view._get_lesson_library_recoder_next_info(false, "/api/theme/selectRelatedExerciseInst", null, "数据为空", 1, true, null) }
                else
                    uiThread { _view._get_lesson_library_recoder_next_info(true, "/api/theme/selectRelatedExerciseInst", llrii_model.msg!!.obj, "请求成功", 1, true, null) }
            }
        }
    }
}
