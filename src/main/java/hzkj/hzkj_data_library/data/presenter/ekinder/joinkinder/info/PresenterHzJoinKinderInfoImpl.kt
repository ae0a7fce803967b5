/*
 * Loads one join-kinder record off the main thread through the shared model, then passes the
 * outcome to the view on the UI thread. Every path calls the view's callback once, with the same
 * interface path, a success flag, the record or null, and a message.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.joinkinder.info

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_join_kinder_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.data.entity.ekinder.joinkinder.JoinKinderInfoModel
import hzkj.hzkj_data_library.data.view.ekinder.joinkinder.ViewJoinKinderInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzJoinKinderInfoImpl(val _view: ViewJoinKinderInfoInterface) : PresenterJoinKinderInfoInterface {
    override fun _get_join_kinder_info(_join_kinder_id: Int) {
        doAsync {
            val mjki = get_model_join_kinder_hz()
            // Sends the request parameters; branch_id falls back to "0" when no app context is
            // available.
            val o = mjki._get_join_kinder_info(mapOf(
                    "_interface_name" to "/api/enter/enterInfo",
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "enter_id" to _join_kinder_id
            ))
            // A null result means the request itself failed, so the view gets no data.
            if (o == null) uiThread {
                _view._get_join_kinder_info(false, "/api/enter/enterInfo", null, "请求失败")
            } else {
                o as JoinKinderInfoModel
                // Success needs both msg and its obj; if either is missing, the view is told the
                // data is empty.
                if (o.msg != null && o.msg!!.obj != null)
                    uiThread {
                        _view._get_join_kinder_info(true, "/api/enter/enterInfo", o.msg!!.obj, "请求成功")
                    }
                else
                    uiThread {
                        _view._get_join_kinder_info(false, "/api/enter/enterInfo", null, "数据为空")
                    }
            }
        }
    }

}
