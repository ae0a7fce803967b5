/*
 * Loads one course's detail on a background thread and reports it to the view on the UI thread. A
 * request map carrying the interface path and the branch, user and course ids goes to the kinder
 * base model. The view then receives one of three callbacks: failure when no entity came back,
 * failure when the entity has no msg or msg.obj, or success with msg.obj.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.openlesson.info

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.openlesson.OpenLessonInfoModel
import hzkj.hzkj_data_library.data.view.ekinder.openlesson.ViewOpenLessonInfoInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzOpenLessonInfoImpl(
        val _view: ViewOpenLessonInfoInterface
) : PresenterOpenLessonInfoInterface {

    override fun _get_open_lesson_info(_lesson_id: String?) {
        doAsync {
            val mbi = get_model_kinder_base()
            val mp = mutableMapOf("_interface_name" to "/api/course/selectCourseDetail")
            // When no app context is available, the branch and user ids fall back to "0". A null
            // lesson id is sent as an empty string rather than being left out.
            mp.put("branch_id", get_app_context()?.get_branch_id() ?: "0")
            mp.put("user_id", get_app_context()?.get_user_id() ?: "0")
            mp.put("course_id", _lesson_id ?: "")
            // A null result from the model takes the first failure branch below.
            val _entity = mbi._get_base_object(mp, arrayOf(), OpenLessonInfoModel()) as OpenLessonInfoModel?
            if (_entity == null) {
                uiThread {
                    _view._get_open_lesson_info(false, "/api/course/selectCourseDetail", null, "请求失败")
                }
            } else {
                // Both msg and msg.obj are checked, so the success callback is never given a null
                // payload.
                if (_entity.msg == null || _entity.msg.obj == null) {
                    uiThread {
                        _view._get_open_lesson_info(false, "/api/course/selectCourseDetail", null, "数据为空")
                    }
                } else {
                    uiThread {
                        _view._get_open_lesson_info(true, "/api/course/selectCourseDetail", _entity.msg.obj, "请求成功")
                    }
                }
            }
        }
    }

}
