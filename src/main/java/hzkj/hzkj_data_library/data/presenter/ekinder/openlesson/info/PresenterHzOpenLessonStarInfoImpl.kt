/*
 * Loads one course section on a background thread and passes the outcome to the view on the UI
 * thread. The request map holds the interface path, the branch and user ids, and both the section
 * id and the course id. The base model returns the entity, and its result picks one of three
 * callbacks. These are a failure for a null entity, a failure for a missing msg or msg.obj, or
 * success carrying msg.obj.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.openlesson.info

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.openlesson.OpenLessonStarInfoModel
import hzkj.hzkj_data_library.data.view.ekinder.openlesson.ViewOpenLessonStarInfoInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzOpenLessonStarInfoImpl(
        val _view: ViewOpenLessonStarInfoInterface
) : PresenterOpenLessonStarInfoInterface {

    override fun _get_open_lesson_star_info(_lesson_id: String?, _section_id: String?) {
        doAsync {
            val mbi = get_model_kinder_base()
            val mp = mutableMapOf("_interface_name" to "/api/course/selectCourseSection")
            mp.put("branch_id", get_app_context()?.get_branch_id() ?: "0")
            mp.put("user_id", get_app_context()?.get_user_id() ?: "0")
            // Null section and lesson ids are sent as empty strings. Branch and user ids fall back
            // to "0" when there is no app context.
            mp.put("section_id", _section_id ?: "")
            mp.put("course_id", _lesson_id ?: "")
            // The result is cast to the nullable section model, and a null result is reported as
            // the first failure.
            val _entity = mbi._get_base_object(mp, arrayOf(), OpenLessonStarInfoModel()) as OpenLessonStarInfoModel?
            if (_entity == null) {
                uiThread {
                    _view._get_open_lesson_star_info(false, "/api/course/selectCourseSection", null, "请求失败")
                }
            } else {
                // The success callback below is reached only when both msg and msg.obj are
                // non-null.
                if (_entity.msg == null || _entity.msg.obj == null) {
                    uiThread {
                        _view._get_open_lesson_star_info(false, "/api/course/selectCourseSection", null, "数据为空")
                    }
                } else {
                    uiThread {
                        _view._get_open_lesson_star_info(true, "/api/course/selectCourseSection", _entity.msg.obj, "请求成功")
                    }
                }
            }
        }
    }

}
