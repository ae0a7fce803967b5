/*
 * Fetches the observation area list on a background thread and reports the outcome to the view on
 * the UI thread. The request map carries the interface path with the branch and user ids, and the
 * reply is read into an ObserveAreaListModel. Each of the three outcomes (request failed, empty
 * data, success) calls the view once. Every call passes the success flag, the same path, a list, a
 * message and the fixed trailing values 1, true and null.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observe.area

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.observe.ObserveAreaListModel
import hzkj.hzkj_data_library.data.view.ekinder.observe.ViewObserveAreaListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 获取领域列表
 */
class PresenterHzObserveAreaListImpl(val _view: ViewObserveAreaListInterface) : PresenterObserveAreaListInterface {

    override fun _get_observe_area_list() {
        doAsync {
            val mbi = get_model_kinder_base()
            // 无上下文或未取到时用 "0"
            val branch_id = get_app_context()?.let { get_branch_id(it) } ?: "0"
            // Each id falls back to "0" on its own, so a real branch id can be sent alongside a
            // "0" user id.
            val user_id = get_app_context()?.let { get_user_id(it) } ?: "0"
            // A fresh ObserveAreaListModel is passed as the template for the reply, and a null
            // return is treated as a failed request.
            val _result = mbi._get_base_object(
                (mapOf(
                    "_interface_name" to "/api/obserCase/caseClassList",
                    "branch_id" to branch_id,
                    "userId" to user_id
                )),
                arrayOf(), ObserveAreaListModel())
            // On failure the view gets an empty list rather than null, with the message "请求失败".
            if (_result == null) {
                uiThread {
                    _view._get_observe_area_list(
                        false, "/api/obserCase/caseClassList", arrayListOf(), "请求失败", 1, true, null
                    )
                }
            } else {
                val _result_1 = (_result as ObserveAreaListModel)
                // A null msg, a null obj and a list of size 0 all end in the "数据为空" failure with
                // an empty list, so the view never receives a null list.
                if (_result_1.msg == null || _result_1.msg.obj == null || _result_1.msg.obj.size <= 0) {
                    uiThread {
                        _view._get_observe_area_list(
                            false, "/api/obserCase/caseClassList", arrayListOf(), "数据为空", 1, true, null
                        )
                    }
                } else {
                    // Only this branch sets the flag to true, and it passes the server's list to
                    // the view as is.
                    uiThread {
                        _view._get_observe_area_list(
                            true, "/api/obserCase/caseClassList", _result_1.msg.obj, "请求成功", 1, true, null
                        )
                    }
                }
            }
        }
    }
}
