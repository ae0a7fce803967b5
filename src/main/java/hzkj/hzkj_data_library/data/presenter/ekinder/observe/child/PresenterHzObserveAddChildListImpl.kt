/*
 * Loads the children for one term and class so that new observations can be added for them, and
 * hands the result to the view on the UI thread. The network call runs inside doAsync. Every view
 * callback is wrapped in uiThread, so the view is only touched on the main thread. The request
 * sends the caller's term and class ids together with the stored branch and user ids. The reply is
 * then sorted into three outcomes: request failed, no children, or the list itself. Each outcome
 * calls the view once with the same path string.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observe.child

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.observe.ObserveChildListModel
import hzkj.hzkj_data_library.data.view.ekinder.observe.ViewObserveChildListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 新增观察的小孩列表实现
 */
class PresenterHzObserveAddChildListImpl(val _view: ViewObserveChildListInterface) : PresenterObserveAddChildListInterface {

    /**
     * The term and class ids go into the request unchanged, and empty strings are not checked
     * here.
     */
    override fun _get_observe_child_list(_param_term_id: String, _param_class_id: String) {
        doAsync {
            val mbi = get_model_kinder_base()
            // 无上下文或未取到时用 "0"
            val branch_id = get_app_context()?.let { get_branch_id(it) } ?: "0"
            // When there is no app context, both ids become "0" and the request is still sent.
            val user_id = get_app_context()?.let { get_user_id(it) } ?: "0"
            val _result = mbi._get_base_object(
                (mapOf(
                    "_interface_name" to "/api/obserCase/selectInfantCase",
                    "branch_id" to branch_id,
                    "term_id" to _param_term_id,
                    "class_id" to _param_class_id,
                    "userId" to user_id
                )),
                arrayOf(), ObserveChildListModel())
            // A null reply means the request failed, and the view gets false, an empty list and
            // "请求失败".
            if (_result == null) {
                uiThread {
                    _view._get_observe_child_list(
                        false, "/api/obserCase/selectInfantCase", arrayListOf(), "请求失败", 1, true, null
                    )
                }
            } else {
                // The cast assumes the reply has the type of the template passed to
                // _get_base_object.
                val _result_1 = (_result as ObserveChildListModel)
                // A missing msg, a missing obj or zero children all give the "数据为空" failure. For
                // example, a class with no children returns an empty list with the flag false.
                if (_result_1.msg == null || _result_1.msg.obj == null || _result_1.msg.obj.size <= 0) {
                    uiThread {
                        _view._get_observe_child_list(
                            false, "/api/obserCase/selectInfantCase", arrayListOf(), "数据为空", 1, true, null
                        )
                    }
                } else {
                    // Success passes msg.obj itself, so the view receives the server's list
                    // object.
                    uiThread {
                        _view._get_observe_child_list(
                            true, "/api/obserCase/selectInfantCase", _result_1.msg.obj, "请求成功", 1, true, null
                        )
                    }
                }
            }
        }
    }
}
