package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 支持操作结果 Presenter 接口实现方法
 */
class PresenterHzStoreResultImpl(val _view: ViewBaseResultInterface) : PresenterStoreResultInterface{

    @JvmName("_get_view") fun get_view() = _view

    /**
     * 添加购物车数据
     * @param _param_shop_id 商品信息 Id
     * @param _param_shop_count 商品数量
     */
    override fun _insert_shop_to_buycart_info(
            _param_shop_id: String,
            _param_shop_count: Int) {
        // Every write below runs on a background thread through Anko's doAsync, so the method
        // returns before the request finishes and the result only reaches the view through its
        // callback.
        doAsync(task = InsertShopToBuycartInfoTask(this, _param_shop_id, _param_shop_count))
    }

    /**
     * 修改购物车数据
     * @param _param_shop_id 商品信息 Id
     * @param _param_shop_count 商品数量
     */
    override fun _update_shop_to_buycart_info(
            _param_shop_id: String,
            _param_shop_count: Int) {
        doAsync(task = UpdateShopToBuycartInfoTask(this, _param_shop_id, _param_shop_count))
    }

    /**
     * 删除购物车数据
     * @param _param_shop_id 商品信息 Id
     */
    override fun _delete_shop_to_buycart_info(
            _param_shop_id: String) {
        doAsync(task = DeleteShopToBuycartInfoTask(this, _param_shop_id))
    }

    /**
     * 购物车添加借用数据
     */
    override fun _insert_buycart_shop_to_loan(_param_shop_id: String) {
        doAsync(task = InsertBuycartShopToLoanTask(this, _param_shop_id))
    }

    /**
     * 购物车添加领取信息
     */
    override fun _insert_buycart_shop_to_recipient(_param_shop_id: String) {
        doAsync(task = InsertBuycartShopToRecipientTask(this, _param_shop_id))
    }

    /**
     * 添加借用申请商品数据
     * @param _param_order_id 申请单信息 Id
     * @param _param_shop_id 商品信息 Id
     * @param _param_shop_count 商品数量
     */
    override fun _insert_shop_to_loan_info(
            _param_order_id: String,
            _param_shop_id: String,
            _param_shop_count: Int) {
        doAsync(task = InsertShopToLoanInfoTask(this, _param_shop_id, _param_order_id, _param_shop_count))
    }

    /**
     * 修改借用申请商品数据
     * @param _param_order_id 申请单信息 Id
     * @param _param_shop_id 商品信息 Id
     * @param _param_shop_count 商品数量
     */
    override fun _update_shop_to_loan_info(
            _param_order_id: String,
            _param_shop_id: String,
            _param_shop_count: Int) {
        doAsync(task = UpdateShopToLoanInfoTask(this, _param_shop_id, _param_order_id, _param_shop_count))
    }

    /**
     * 删除借用申请商品数据
     * @param _param_order_id 申请单信息 Id
     * @param _param_shop_id 商品信息 Id
     */
    override fun _delete_shop_to_loan_info(
            _param_order_id: String,
            _param_shop_id: String) {
        doAsync(task = DeleteShopToLoanInfoTask(this, _param_order_id, _param_shop_id))
    }

    /**
     * 添加借用申请单
     * @param _param_type 申请单类型
     * @param _param_area_id 申请单领取区域
     * @param _param_person_id 申请人信息
     * @param _param_remark 申请单备注信息
     * @param _param_state 申请单状态
     * @param _param_shop_json 商品信息，使用 JSON 介绍
     */
    override fun _insert_loan_info(
            _param_type: String?,
            _param_area_id: String?,
            _param_person_id: String?,
            _param_remark: String?,
            _param_state: String?,
            _param_shop_json: String?) {
        doAsync(task = InsertLoanInfoTask(this, _param_type, _param_area_id, _param_person_id, _param_remark, _param_state, _param_shop_json))
    }

    /**
     * 修改借用申请单
     * @param _order_id 申请单信息 Id
     * @param _param_type 申请单类型
     * @param _param_area_id 申请单领取区域
     * @param _param_person_id 申请人信息
     * @param _param_remark 申请单备注信息
     * @param _param_state 申请单状态
     * @param _param_shop_json 商品信息，使用 JSON 介绍
     */
    override fun _update_loan_info(
            _order_id: String?,
            _param_type: String?,
            _param_area_id: String?,
            _param_person_id: String?,
            _param_remark: String?,
            _param_state: String?,
            _param_shop_json: String?) {
        doAsync(task = UpdateLoanInfoTask(this, _order_id, _param_type, _param_area_id, _param_person_id, _param_remark, _param_state, _param_shop_json))
    }

    /**
     * 删除借用申请单
     *  @param _order_id 申请单信息 Id
     */
    override fun _delete_loan_info(
            _order_id: String?){
        doAsync(task = DeleteLoanInfoTask(this, _order_id))
    }

    /**
     * 取消借用申请单
     *  @param _order_id 申请单信息 Id
     */
    override fun _cancel_loan_info(
            _order_id: String?){
        // The cancel request is built here rather than in a task class. Without an app context,
        // branch_id and user_id are sent as "0", and a null order id is sent as an empty string,
        // so the request is always sent.
        doAsync{
            // 调取远程接口取消申请单
            val _return: Any? = get_model_kinder_base()._get_base_result(mapOf(
                    "_interface_name" to "/api/storage/cancelSubmitLendAppAjax",
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "order_id" to (_order_id ?: "")))
            // A null result means no response was obtained. Returning here is required, because
            // the cast below would throw on null.
            if (_return == null) {
                // 获取数据失败
                uiThread {
                    // View callbacks go through uiThread, which posts to the main thread and runs
                    // only while this presenter is still reachable.
                    _view._get_base_result(false,
                            "/api/storage/cancelSubmitLendAppAjax",
                            "请求失败",
                            null)
                }
                return@doAsync
            }
            // From here on, _return is treated as a ResultModel. Any other type throws
            // ClassCastException on the background thread and no callback is made.
            _return as ResultModel
            // A success requires a msg that is present and marked successful. A missing msg counts
            // as a failure.
            if (_return.msg == null || !_return.msg!!.success) {
                // 获取数据失败
                uiThread {
                    _view._get_base_result(false,
                            "/api/storage/cancelSubmitLendAppAjax",
                            _return.msg?.message ?: "请求失败",
                            null)
                }
            } else {
                // 获取数据成功
                uiThread {
                    // Success and both failure branches pass the same endpoint path, so the view
                    // can match all three outcomes to this request.
                    _view._get_base_result(true,
                            "/api/storage/cancelSubmitLendAppAjax",
                            "请求成功",
                            null)
                }
            }
        }
    }

    /**
     * 添加领取申请商品数据
     * @param _param_order_id 申请单信息 Id
     * @param _param_shop_id 商品信息 Id
     * @param _param_shop_count 商品数量
     */
    override fun _insert_shop_to_recipient_info(
            _param_order_id: String,
            _param_shop_id: String,
            _param_shop_count: Int) {
        doAsync(task = InsertShopToRecipientInfoTask(this, _param_shop_id, _param_order_id, _param_shop_count))
    }

    /**
     * 修改领取申请商品数据
     * @param _param_order_id 申请单信息 Id
     * @param _param_shop_id 商品信息 Id
     * @param _param_shop_count 商品数量
     */
    override fun _update_shop_to_recipient_info(
            _param_order_id: String,
            _param_shop_id: String,
            _param_shop_count: Int) {
        doAsync(task = UpdateShopToRecipientInfoTask(this, _param_shop_id, _param_order_id, _param_shop_count))
    }

    /**
     * 删除领取申请商品数据
     * @param _param_order_id 申请单信息 Id
     * @param _param_shop_id 商品信息 Id
     */
    override fun _delete_shop_to_recipient_info(
            _param_order_id: String,
            _param_shop_id: String) {
        doAsync(task = DeleteShopToRecipientInfoTask(this, _param_order_id, _param_shop_id))
    }

    /**
     * 添加领取申请单
     * @param _param_type 申请单类型
     * @param _param_area_id 申请单领取区域
     * @param _param_person_id 申请人信息
     * @param _param_remark 申请单备注信息
     * @param _param_state 申请单状态
     * @param _param_shop_json 商品信息，使用 JSON 介绍
     */
    override fun _insert_recipient_info(
            _param_type: String?,
            _param_area_id: String?,
            _param_person_id: String?,
            _param_remark: String?,
            _param_state: String?,
            _param_shop_json: String?) {
        doAsync(task = InsertRecipientInfoTask(this, _param_type, _param_area_id, _param_person_id, _param_remark, _param_state, _param_shop_json))
    }

    /**
     * 修改领取申请单
     * @param _order_id 申请单信息 Id
     * @param _param_type 申请单类型
     * @param _param_area_id 申请单领取区域
     * @param _param_person_id 申请人信息
     * @param _param_remark 申请单备注信息
     * @param _param_state 申请单状态
     * @param _param_shop_json 商品信息，使用 JSON 介绍
     */
    override fun _update_recipient_info(
            _order_id: String?,
            _param_type: String?,
            _param_area_id: String?,
            _param_person_id: String?,
            _param_remark: String?,
            _param_state: String?,
            _param_shop_json: String?) {
        doAsync(task = UpdateRecipientInfoTask(this, _order_id, _param_type, _param_area_id, _param_person_id, _param_remark, _param_state, _param_shop_json))
    }

    /**
     * 删除领取申请单
     *  @param _order_id 申请单信息 Id
     */
    override fun _delete_recipient_info(
            _order_id: String?) {
        doAsync(task = DeleteRecipientInfoTask(this, _order_id))
    }

    /**
     * 取消领取申请单
     *  @param _order_id 申请单信息 Id
     */
    override fun _cancel_recipient_info(
            _order_id: String?){
        // This follows the same flow as the loan cancel above, against the pick endpoint, with the
        // same "0" and empty-string fallbacks.
        doAsync{
            // 调取远程接口取消申请单
            val _return: Any? = get_model_kinder_base()._get_base_result(mapOf(
                    "_interface_name" to "/api/storage/cancelSubmitPickAppAjax",
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "order_id" to (_order_id ?: "")))
            // Returning here is required, because the cast below would throw on a null result.
            if (_return == null) {
                // 获取数据失败
                uiThread {
                    _view._get_base_result(false,
                            "/api/storage/cancelSubmitPickAppAjax",
                            "请求失败",
                            null)
                }
                return@doAsync
            }
            // A response that is not a ResultModel throws here, and the view gets no callback.
            _return as ResultModel
            // A missing msg is reported as a failure, just like an unsuccessful one.
            if (_return.msg == null || !_return.msg!!.success) {
                // 获取数据失败
                uiThread {
                    _view._get_base_result(false,
                            "/api/storage/cancelSubmitPickAppAjax",
                            _return.msg?.message ?: "请求失败",
                            null)
                }
            } else {
                // 获取数据成功
                uiThread {
                    _view._get_base_result(true,
                            "/api/storage/cancelSubmitPickAppAjax",
                            "请求成功",
                            null)
                }
            }
        }
    }

}
