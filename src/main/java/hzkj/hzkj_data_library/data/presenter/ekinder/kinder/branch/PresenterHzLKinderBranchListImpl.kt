/*
 * Loads the branch list for the current user from /api/user/findOwnInBrnach on a background thread
 * and forwards it to the view. It uses the shared base model's generic _get_base_object, passing a
 * fresh KinderBranchListModel as the target type. The un_id falls back to an empty string when no
 * app context exists. The outcome follows the same three-way split of null, non-empty and empty,
 * and every view call reports page 1 and refresh true.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.kinder.branch

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_un_id
import hzkj.hzkj_data_library.data.entity.ekinder.kinder.KinderBranchListModel
import hzkj.hzkj_data_library.data.model.base.ModelBaseInterface
import hzkj.hzkj_data_library.data.view.ekinder.kinder.ViewKinderBranchListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 描述：杭州分园2.0—————园所Presenter
 */
class PresenterHzLKinderBranchListImpl(val _view: ViewKinderBranchListInterface) : PresenterKinderBranchListInterface {


    /**
     * Takes no parameters; the un_id is read from stored user data through the app context.
     */
    override fun _get_kinder_branch_list() {
        // The query runs in Anko doAsync, so only the uiThread blocks below touch the view.
        doAsync {

            //初始化M层对应对象
            val modelKinderBase: ModelBaseInterface = get_model_kinder_base()
            //查询接口
            val _result = modelKinderBase._get_base_object(mapOf("_interface_name" to "/api/user/findOwnInBrnach",     //用户唯一识别码
                    "un_id" to (get_app_context()?.let { get_un_id(it) } ?: "")), arrayOf(), KinderBranchListModel())
            //判断结果
            if (_result == null) {
                // A null return from _get_base_object is treated as a request failure and sends an
                // empty list.
                uiThread {
                    //错误
                    _view._get_kinder_branch_list(_result = false, _interface_name = "/api/user/findOwnInBrnach", _model = ArrayList(), _error = "请求失败", _page = 1, _refresh = true, _other = null)
                }
            } else {
                //返回正常
                val _result_ex: KinderBranchListModel = _result as KinderBranchListModel
                // Success requires a non-null msg and obj with at least one element. For example,
                // an obj of size 0 goes to the "数据为空" branch with _result false.
                if (_result_ex != null && _result_ex!!.msg != null && _result_ex!!.msg.obj != null && _result_ex.msg!!.obj.size > 0) {
                    // Passes the parsed msg.obj list itself to the view as _model.
                    uiThread {
                        //正常
                        _view._get_kinder_branch_list(_result = true, _interface_name = "/api/user/findOwnInBrnach", _model = _result_ex.msg.obj, _error = "请求成功", _page = 1, _refresh = true, _other = null)
                    }
                } else {
                    // The empty case still returns a new ArrayList instead of null, so the view
                    // receives a list in all three branches.
                    uiThread {
                        //为空
                        _view._get_kinder_branch_list(_result = false, _interface_name = "/api/user/findOwnInBrnach", _model = ArrayList(), _error = "数据为空", _page = 1, _refresh = true, _other = null)
                    }
                }
            }
        }
    }

}
