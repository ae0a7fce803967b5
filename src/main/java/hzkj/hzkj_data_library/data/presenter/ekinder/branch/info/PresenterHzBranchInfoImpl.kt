/*
 * Asks the server in the background whether the config item named by the permission code is
 * enabled for the current branch and user, then reports the result to a ViewBranchInfoInterface on
 * the UI thread. The request map holds the endpoint path plus the branch and user ids. Each id
 * falls back to "0" when no app context exists. A null model, a null obj and any obj other than
 * "true" all end in a false callback with a null model. Only the "true" answer passes the model
 * through.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.branch.info

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.branch.BranchInfoModel
import hzkj.hzkj_data_library.data.view.ekinder.branch.ViewBranchInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzBranchInfoImpl( _view: ViewBranchInfoInterface):PresenterBranchInfoInterface{

    /**
     * Every callback from this presenter goes to this view.
     */
    val _view = _view

    override fun _get_branch_info(_permission_code: String) {
        doAsync {

            val mbi = get_model_kinder_base()
            // Without an app context this gives branch_id="0", user_id="0", item=_permission_code.
            val parmas = mapOf(
                    "_interface_name" to "/api/pub/getGroupConfigAjax",
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "item" to _permission_code
            )

            // A fresh BranchInfoModel is passed in to be filled, and a null return counts as a
            // failed request.
            val model:Any? = mbi._get_base_object(parmas,_array=arrayOf(),_model = BranchInfoModel())

            if (model == null) {

                // Anko skips this block if the presenter has been garbage-collected before the
                // request finishes.
                uiThread {
                    _view._get_branch_info(_result = false,_interface_name = "/api/pub/getGroupConfigAjax",_model = null,_error = "请求失败")
                }

            } else {

                // After this cast, model is smart-cast, so model.obj below needs no further cast.
                if ((model as BranchInfoModel).obj == null) {

                    uiThread {
                        _view._get_branch_info(_result = false,_interface_name = "/api/pub/getGroupConfigAjax",_model = null,_error = "数据为空")
                    }

                } else {

                    // the permission is granted only when the server answers "true"
                    if ("true".equals(model.obj)) {

                        uiThread {
                            _view._get_branch_info(_result = true,_interface_name = "/api/pub/getGroupConfigAjax",_model = model,_error = "请求成功")
                        }

                    } else {

                        // Any answer other than "true" gets the same callback as a null obj, so
                        // the view cannot tell the two apart.
                        uiThread {
                            _view._get_branch_info(_result = false,_interface_name = "/api/pub/getGroupConfigAjax",_model = null,_error = "数据为空")
                        }

                    }
                }

            }
        }
    }

}
