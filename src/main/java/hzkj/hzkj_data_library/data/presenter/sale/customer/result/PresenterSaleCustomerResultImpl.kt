/*
 * Sends customer requests to the sale model and reports each outcome to the view: marking or
 * unmarking a customer for special attention, applying for a customer online, adding a contact,
 * and creating a new customer. Each method works on a background thread through doAsync, reads the
 * logged-in user ID, and builds a parameter map whose "_interface_name" entry chooses the
 * endpoint. It then posts the result to the view on the UI thread. The view gets a success flag,
 * the endpoint path as a tag to tell callbacks apart, a message, and null data. The view reference
 * is the only state the methods share.
 */
package hzkj.hzkj_data_library.data.presenter.sale.customer.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

class PresenterSaleCustomerResultImpl(val _view:ViewBaseResultInterface):PresenterSaleCustomerResultInterface  {
    override fun _insert_customer_special(_customer_id: String?) {
        doAsync {
            val _model = get_model_sale_base()
            //获取登录人员ID
            val _user_id = get_app_context()?.let { get_user_id(it) } ?:"0"
            // Apart from the endpoint path, this map has the same keys and values as the delete
            // request below.
            val _result = _model._get_base_result(mapOf("_interface_name" to "/api/sale/addSpecialAttentionAjax",
                    "userId" to _user_id,
                    "kinder_id" to (_customer_id ?:""),
                    "context_type" to ("k") ))
            // A null result is reported as a failure with the generic message. Any other result is
            // cast to ResultModel, and that cast throws if the model returns a different type, in
            // which case no callback is posted.
            if (_result === null) {
                uiThread { _view._get_base_result(false, "/api/sale/addSpecialAttentionAjax", "请求失败", null) }
            } else{
                val _result_custom = _result as ResultModel
                // Success needs both a non-null msg and its success flag, so a missing msg counts
                // as a failure.
                if(_result_custom.msg!=null && _result_custom.msg.success){
                    uiThread { _view._get_base_result(true, "/api/sale/addSpecialAttentionAjax", "请求成功", null) }
                }else{
                    // The failure text is the top-level message, or the generic text when that
                    // message is null.
                    uiThread { _view._get_base_result(false, "/api/sale/addSpecialAttentionAjax", _result_custom.message?:"请求失败", null) }
                }
            }
        }
    }

    override fun _insert_customer_special_delete(_customer_id: String?) {
        doAsync {
            val _model = get_model_sale_base()
            //获取登录人员ID
            val _user_id = get_app_context()?.let { get_user_id(it) } ?:"0"
            // Only the endpoint path differs from the add request above, so a change to the
            // parameters should usually be made in both places.
            val _result = _model._get_base_result(mapOf("_interface_name" to "/api/sale/deleteSpecialAttentionAjax",
                    "userId" to _user_id,
                    "kinder_id" to (_customer_id ?:""),
                    "context_type" to ("k") ))
            if (_result === null) {
                uiThread { _view._get_base_result(false, "/api/sale/deleteSpecialAttentionAjax", "请求失败", null) }
            } else{
                val _result_custom = _result as ResultModel
                if(_result_custom.msg!=null && _result_custom.msg.success){
                    uiThread { _view._get_base_result(true, "/api/sale/deleteSpecialAttentionAjax", "请求成功", null) }
                }else{
                    uiThread { _view._get_base_result(false, "/api/sale/deleteSpecialAttentionAjax", _result_custom.message?:"请求失败", null) }
                }
            }
        }
    }

    override fun _insert_customer_online(_customer_id: String?) {
        doAsync {
            val _model = get_model_sale_base()
            //获取登录人员ID
            val _user_id = get_app_context()?.let { get_user_id(it) } ?:"0"
            // This request sends the user under "user_id" instead of "userId" and sends no
            // context_type.
            val _result = _model._get_base_result(mapOf("_interface_name" to "/api/sale/kinderApplication",
                    "user_id" to _user_id,
                    "kinder_id" to (_customer_id ?:"")                    ))
            if (_result === null) {
                uiThread { _view._get_base_result(false, "/api/sale/kinderApplication", "请求失败", null) }
            } else{
                val _result_custom = _result as ResultModel
                if(_result_custom.msg!=null && _result_custom.msg.success){
                    uiThread { _view._get_base_result(true, "/api/sale/kinderApplication", "请求成功", null) }
                }else{
                    uiThread { _view._get_base_result(false, "/api/sale/kinderApplication", _result_custom.message?:"请求失败", null) }
                }
            }
        }
    }

    override fun _insert_customer_contact(_customer_id: String?, _user_name: String?, _user_phone: String?,_user_department: String?,_user_job: String? ) {
        doAsync {
            val _model = get_model_sale_base()
            //获取登录人员ID
            val _user_id = get_app_context()?.let { get_user_id(it) } ?:"0"
            // The organization and person details go as two JSON strings, with null fields sent as
            // empty strings so that every key is present. For example, _customer_id "12",
            // department null and job "Head" give an org string with org_id "12", dept "" and
            // dept_position "Head".
            val _org_str = JSONObject(mapOf("org_id" to (_customer_id?:""), "dept" to (_user_department?:"") ,"dept_position" to (_user_job?:"") )).toString()
            val _user_str = JSONObject(mapOf("name" to (_user_name?:""), "mobile_phone" to ( _user_phone?:"")  )).toString()
            val _result = _model._get_base_result(mapOf("_interface_name" to "/api/sale/addOrgMemberAjax",
                    "user_id" to _user_id,
                    "orgObj" to  _org_str ,
                    "userObj" to _user_str                 ))
            if (_result === null) {
                uiThread { _view._get_base_result(false, "/api/sale/addOrgMemberAjax", "请求失败", null) }
            } else{
                val _result_custom = _result as ResultModel
                if(_result_custom.msg!=null && _result_custom.msg.success){
                    uiThread { _view._get_base_result(true, "/api/sale/addOrgMemberAjax", "请求成功", null) }
                }else{
                    uiThread { _view._get_base_result(false, "/api/sale/addOrgMemberAjax", _result_custom.message?:"请求失败", null) }
                }
            }
        }
    }

    override fun _insert_customer_info(_kinder_json: String?, _major_json: String?, _contact_json: String?,_contact_count: String?) {
        doAsync {
            val _model = get_model_sale_base()
            //获取登录人员ID
            val _user_id = get_app_context()?.let { get_user_id(it) } ?:"0"
            // kinder_id is fixed at "0" for a new customer. The three JSON arguments are sent as
            // given, without parsing. userSum defaults to "0" when the count is null and is never
            // checked against the length of userList.
            val _result = _model._get_base_result(  mapOf("_interface_name" to "/api/sale/addNewKinderAjax",
                    "userId" to _user_id,
                    "kinder_id" to "0",
                    "userSum" to (_contact_count?:"0"),//联系人数量
                    "kinder" to (_kinder_json?:""),//客户信息
                    "orgMember" to  (_major_json?:""),//负责人信息
                    "userList" to  (_contact_json?:"")//联系人列表
            ))
            if (_result === null) {
                uiThread { _view._get_base_result(false, "/api/sale/addNewKinderAjax", "请求失败", null) }
            } else{
            val _result_custom = _result as ResultModel
                if(_result_custom.msg!=null && _result_custom.msg.success){
                    uiThread { _view._get_base_result(true, "/api/sale/addNewKinderAjax", "请求成功", null) }
                }else{
                    // Unlike the other methods, the failure text comes from msg.message, with a
                    // customer-specific fallback.
                    uiThread { _view._get_base_result(false, "/api/sale/addNewKinderAjax", _result_custom.msg?.message?:"新增客户失败", null) }
                }
            }
        }
    }

}
