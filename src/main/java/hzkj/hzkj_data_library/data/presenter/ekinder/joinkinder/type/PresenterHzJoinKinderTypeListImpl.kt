/*
 * Requests the list of join-kinder business types on a background thread and reports one of three
 * outcomes to the view on the UI thread. The request map names the interface path and carries the
 * branch id and user id, each falling back to "0" when no app context exists. The model comes from
 * get_model_join_kinder_hz. A null result becomes a failure, a non-empty list becomes a success,
 * and anything else becomes an empty-data failure. All three view calls pass page 1 and more-data
 * true.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.joinkinder.type

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_join_kinder_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.joinkinder.JoinKinderTypeListModel
import hzkj.hzkj_data_library.data.model.ekinder.joinkinder.ModelJoinKinderInterface
import hzkj.hzkj_data_library.data.view.ekinder.joinkinder.ViewJoinKinderTypeListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 描述：杭州分园——业务类型查询_presenter
 */
class PresenterHzJoinKinderTypeListImpl(val _view: ViewJoinKinderTypeListInterface) : PresenterJoinKinderTypeListInterface {

    /**
     * Returns at once; the result only reaches the view later through
     * _view._get_join_kinder_type_list.
     */
    override fun _get_join_kinder_type_list() {
        // Anko doAsync runs the model call off the main thread, so the network query does not
        // block the UI.
        doAsync {
            //实例化M层
            val modelJoinKinder: ModelJoinKinderInterface = get_model_join_kinder_hz()
            //查询接口
            val _result = modelJoinKinder._get_join_kinder_type_list(mapOf("_interface_name" to "/api/enter/processList",
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0")))
            // A null result from the model is reported as "请求失败" with an empty list rather than
            // being passed on.
            if (_result == null) {
                uiThread {
                    //错误
                    _view._get_join_kinder_type_list(_status = false, _interface_name = "/api/enter/processList", _data = ArrayList(), _msg = "请求失败", _init_page_num = 1, _is_more_data = true, _error_msg = null)
                }
            } else {
                // The cast assumes that this model method returns a JoinKinderTypeListModel.
                val _result_ex: JoinKinderTypeListModel = _result as JoinKinderTypeListModel
                // A null msg, a null obj or a list of size 0 all lead to the "数据为空" branch. For
                // example, an obj holding 0 entries gives status false and a new empty ArrayList.
                if (_result_ex != null && _result_ex!!.msg != null && _result_ex!!.msg.obj != null && _result_ex!!.msg!!.obj != null && _result_ex.msg!!.obj!!.size > 0) {
                    // Results are handed to the view only inside uiThread, because the surrounding
                    // block runs on a worker thread.
                    uiThread {
                        //正常
                        _view._get_join_kinder_type_list(_status = true, _interface_name = "/api/enter/processList", _data = _result_ex.msg.obj, _msg = "请求成功", _init_page_num = 1, _is_more_data = true, _error_msg = null)
                    }
                } else {
                    uiThread {
                        //为空
                        _view._get_join_kinder_type_list(_status = false, _interface_name = "/api/enter/processList", _data = ArrayList(), _msg = "数据为空", _init_page_num = 1, _is_more_data = true, _error_msg = null)
                    }
                }
            }


        }
    }
}
