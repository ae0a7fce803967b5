/*
 * Loads the lesson result list for the current branch. The request runs in doAsync on a background
 * thread: it builds a parameter map naming the endpoint and calls the shared model's
 * _get_base_object, passing a blank LessonResultListModel as the result template. Each outcome
 * shown goes back through uiThread as a single call to the view's _get_lesson_result_list. That
 * call carries a success flag, the endpoint path, the item list or an empty one, a status message,
 * and the fixed values 1, true and null.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.lessonresult.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.data.entity.ekinder.lessonresult.LessonResultListModel
import hzkj.hzkj_data_library.data.model.base.ModelBaseInterface
import hzkj.hzkj_data_library.data.view.ekinder.lessonresult.ViewLessonResultListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzLessonResultListImpl(val _view: ViewLessonResultListInterface) :
    PresenterLessonResultListInterface {

    //根据branch_id获取课程成果列表
    override fun _get_lesson_result_list() {

        // The network call runs off the main thread here, and each uiThread block below hands the
        // view callback back to the main thread.
        doAsync {

            val _mdoel_base: ModelBaseInterface = get_model_kinder_base()
            // If the app context is null or gives no branch id, branch_id is sent as "0".
            val _params = mapOf(
                "_interface_name" to "/api/activity/selectTopicActivityListAjax",
                "branch_id" to (get_app_context()?.get_branch_id() ?: "0")
            )
            val _result: Any? = _mdoel_base._get_base_object(_params, arrayOf(), LessonResultListModel())
            // A null result from the model is reported as failure, with an empty list and the
            // message 请求失败 (request failed).
            if (_result == null)
                uiThread {
                    _view._get_lesson_result_list(
                        false,
                        "/api/activity/selectTopicActivityListAjax",
                        arrayListOf(),
                        "请求失败",
                        1, true, null
                    )
                } else {
                // The cast and field checks sit inside try, so an unexpected result type or a read
                // error is reported as empty data instead of leaving the background block.
                try {
                    val _get_result: LessonResultListModel = _result as LessonResultListModel
                    // Success needs msg and msg.obj to be non-null and the list to hold at least
                    // one item. A reply with zero items takes the else branch and reports 数据为空
                    // (data empty).
                    if (_get_result.msg != null && _get_result.msg.obj != null && _get_result.msg.obj.size > 0)
                        uiThread {
                            _view._get_lesson_result_list(
                                true,
                                "/api/activity/selectTopicActivityListAjax",
                                _get_result.msg.obj,
                                "请求成功",
                                1, true, null
                            )
                        }
                    else
                        uiThread {
                            _view._get_lesson_result_list(
                                false,
                                "/api/activity/selectTopicActivityListAjax",
                                arrayListOf(),
                                "数据为空",
                                1, true, null
                            )
                        }
                } catch (e: Exception) {
                    uiThread {
                        _view._get_lesson_result_list(
                            false,
                            "/api/activity/selectTopicActivityListAjax",
                            arrayListOf(),
                            "数据为空",
                            1, true, null
                        )
                    }
                }
            }
        }
    }
}
