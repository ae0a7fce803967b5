/*
 * Sends course sign-up and section-score requests off the main thread and reports each outcome to
 * the view on the UI thread. Each method builds a parameter map that names the API path under
 * "_interface_name" and adds branch and user ids from the app context, which fall back to "0" when
 * there is no context. It passes the map to the shared model's _get_base_result and turns the
 * reply into exactly one _view._get_base_result call carrying a success flag, the same path and a
 * message. The presenter keeps no state of its own apart from the view it was built with.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.openlesson.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzOpenLessonResultImpl(val _view: ViewBaseResultInterface) : PresenterOpenLessonResultInterface {
    /**
     * Signs the user up for a whole course; a null lesson id is sent as an empty course_id rather
     * than being rejected.
     */
    override fun _join_open_lesson_info(_lesson_id: String?) {
        doAsync {
            val mbi = get_model_kinder_base()
            val _para = mapOf(
                    "_interface_name" to "/api/course/addCourseLeaner",
                    "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                    "user_id" to (get_app_context()?.get_user_id() ?: "0"),
                    "course_id" to (_lesson_id ?: "")
            )
            // This synchronous model call runs inside doAsync, so any wait it involves stays on
            // the worker thread.
            val result = mbi._get_base_result(_para)
            // A null reply means the request itself failed, so the view gets false and a fixed
            // message.
            if (result == null) {
                // View callbacks are posted to the UI thread because the reply arrives on the
                // worker thread.
                uiThread {
                    _view._get_base_result(false, "/api/course/addCourseLeaner", "请求失败", null)
                }
            } else {
                // The cast throws ClassCastException if the model returns anything other than a
                // ResultModel.
                result as ResultModel
                // A missing msg, or a missing or false success, counts as failure.
                if (result.msg?.success == true) {
                    uiThread {
                        _view._get_base_result(true, "/api/course/addCourseLeaner", "请求成功", null)
                    }
                } else {
                    uiThread {
                        // The server's message is preferred, and the fixed text is used only when
                        // it is null.
                        _view._get_base_result(false, "/api/course/addCourseLeaner", result.message
                                ?: "报名失败", null)
                    }
                }
            }
        }
    }

    /**
     * Uses the same endpoint as _join_open_lesson_info but also sends section_id, which is empty
     * when null.
     */
    override fun _join_open_lesson_section_info(_lesson_id: String?, _section_id: String?) {
        doAsync {
            val mbi = get_model_kinder_base()
            val _para = mapOf(
                    "_interface_name" to "/api/course/addCourseLeaner",
                    "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                    "user_id" to (get_app_context()?.get_user_id() ?: "0"),
                    "course_id" to (_lesson_id ?: ""),
                    "section_id" to (_section_id ?: "")
            )
            val result = mbi._get_base_result(_para)
            if (result == null) {
                uiThread {
                    _view._get_base_result(false, "/api/course/addCourseLeaner", "请求失败", null)
                }
            } else {
                result as ResultModel
                if (result.msg?.success == true) {
                    uiThread {
                        _view._get_base_result(true, "/api/course/addCourseLeaner", "请求成功", null)
                    }
                } else {
                    uiThread {
                        _view._get_base_result(false, "/api/course/addCourseLeaner", result.message
                                ?: "报名失败", null)
                    }
                }
            }
        }
    }

    /**
     * Posts a section score to a separate endpoint; a null score is sent as "0" and a null section
     * as "".
     */
    override fun _score_open_lesson_section(_score: String?, _section_id: String?) {
        doAsync {
            val mbi = get_model_kinder_base()
            val _para = mapOf(
                    "_interface_name" to "/api/course/addSectionScore",
                    "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                    "user_id" to (get_app_context()?.get_user_id() ?: "0"),
                    "score" to (_score ?: "0"),
                    "section_id" to (_section_id ?: "")
            )
            val result = mbi._get_base_result(_para)
            if (result == null) {
                uiThread {
                    _view._get_base_result(false, "/api/course/addSectionScore", "请求失败", null)
                }
            } else {
                // The cast and the success check follow the same rules as the two sign-up methods.
                result as ResultModel
                if (result.msg?.success == true) {
                    uiThread {
                        _view._get_base_result(true, "/api/course/addSectionScore", "请求成功", null)
                    }
                } else {
                    uiThread {
                        _view._get_base_result(false, "/api/course/addSectionScore", result.message
                                ?: "报名失败", null)
                    }
                }
            }
        }
    }


}
