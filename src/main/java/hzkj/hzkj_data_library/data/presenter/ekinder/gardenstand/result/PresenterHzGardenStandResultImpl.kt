/*
 * Sends add, edit and delete requests for garden stand records through the kinder base model and
 * reports each outcome to a result view. Each public method runs its request on a background
 * thread with doAsync and builds a parameter map whose "_interface_name" entry picks the endpoint,
 * with the other entries as request fields. The reply is checked off the main thread. Then one
 * callback to _view is posted with uiThread, carrying a success flag, the endpoint path and a
 * message. The view must be given in the constructor.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.gardenstand.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzGardenStandResultImpl:PresenterGardenStandResultInterface
{

    // Builds no JSON itself: both arguments are passed through as given, a stand object and a
    // picture array string.
    override fun _insert_garden_stand_info(_garden_stand_info_json_object: String?, _garden_stand_pic_json_array_string: String?) {
        doAsync {
            val mbi = get_model_kinder_base()
            val _param = mutableListOf<Pair<String,Any>>()
            _param.add("_interface_name" to "/api/insertFragInfoAjax")
            // When the app context or its branch id is null, the string "0" is sent instead, so
            // the field is always present; user_id below follows the same rule.
            _param.add("branch_id" to (get_app_context()?.get_branch_id() ?: "0"))
            _param.add("user_id" to (get_app_context()?.get_user_id() ?: "0"))
            // Null payloads become empty strings, so the server receives the fields as present but
            // blank.
            _param.add("frag_obj" to (_garden_stand_info_json_object ?: ""))
            _param.add("picList_obj" to (_garden_stand_pic_json_array_string ?: ""))
            // A null reply is treated as a failed request and reported with the request-failed
            // message, without looking at any result body.
            val _result = mbi._get_base_result(_param.toMap())
            if (_result == null)
            {
                uiThread {
                    _view._get_base_result(false,"/api/insertFragInfoAjax","请求失败",null)
                }
            }
            else
            {
                // Any non-null reply must be a ResultModel. Another type throws ClassCastException
                // inside the background block, and then no view callback is made. The cast also
                // lets the next line read msg.
                _result as ResultModel
                // Success needs msg to be present and success to be exactly true. A null msg or a
                // null flag falls to the failure branch.
                if (_result.msg?.success == true)
                {
                    uiThread {
                        _view._get_base_result(true,"/api/insertFragInfoAjax","请求成功",null)
                    }
                }
                else
                {
                    uiThread {
                        _view._get_base_result(false,"/api/insertFragInfoAjax","添加失败",null)
                    }
                }
            }
        }
    }

    // Sends the same endpoint and the same fields as the insert method. Only the success and
    // failure messages differ.
    override fun _update_garden_stand_info(_garden_stand_info_json_object: String?, _garden_stand_pic_json_array_string: String?) {
        doAsync {
            val mbi = get_model_kinder_base()
            val _param = mutableListOf<Pair<String,Any>>()
            _param.add("_interface_name" to "/api/insertFragInfoAjax")
            _param.add("branch_id" to (get_app_context()?.get_branch_id() ?: "0"))
            _param.add("user_id" to (get_app_context()?.get_user_id() ?: "0"))
            _param.add("frag_obj" to (_garden_stand_info_json_object ?: ""))
            _param.add("picList_obj" to (_garden_stand_pic_json_array_string ?: ""))
            val _result = mbi._get_base_result(_param.toMap())
            if (_result == null)
            {
                uiThread {
                    _view._get_base_result(false,"/api/insertFragInfoAjax","请求失败",null)
                }
            }
            else
            {
                _result as ResultModel
                if (_result.msg?.success == true)
                {
                    uiThread {
                        _view._get_base_result(true,"/api/insertFragInfoAjax","修改成功",null)
                    }
                }
                else
                {
                    uiThread {
                        _view._get_base_result(false,"/api/insertFragInfoAjax","修改失败",null)
                    }
                }
            }
        }
    }

    // Sends the id as frag_id, as an Int rather than a string, along with the branch and user ids.
    // The three outcomes follow the insert flow, with delete messages.
    override fun _delete_garden_stand_info(_garden_stand_id: Int) {
        doAsync {
            val mbi = get_model_kinder_base()
            val _param = mutableListOf<Pair<String,Any>>()
            _param.add("_interface_name" to "/api/deleteFragAjax")
            _param.add("branch_id" to (get_app_context()?.get_branch_id() ?: "0"))
            _param.add("user_id" to (get_app_context()?.get_user_id() ?: "0"))
            _param.add("frag_id" to _garden_stand_id)
            val _result = mbi._get_base_result(_param.toMap())
            if (_result == null)
            {
                uiThread {
                    _view._get_base_result(false,"/api/deleteFragAjax","请求失败...",null)
                }
            }
            else
            {
                _result as ResultModel
                if (_result.msg?.success == true)
                {
                    uiThread {
                        _view._get_base_result(true,"/api/deleteFragAjax","删除成功...",null)
                    }
                }
                else
                {
                    uiThread {
                        _view._get_base_result(false,"/api/deleteFragAjax","删除失败...",null)
                    }
                }
            }
        }
    }

    //region base parms
    val _view : ViewBaseResultInterface //基础结果视图变量
    //endregion base parms

    //region 实现MVP层 基础结果
    constructor(_view:ViewBaseResultInterface)
    {
        // Set once here and never replaced. Every outcome callback from the three methods goes to
        // this view on the UI thread.
        this._view = _view
    }
    //endregion 实现MVP层 基础结果
}
