/*
 * Declares the presenter operations for loan orders, pick-up (recipient) orders and the shopping
 * cart. Whole-order methods create, update, delete or cancel an order; they take nullable strings,
 * with the order's goods packed into one JSON string. Per-item methods add, recount or remove one
 * goods id in the cart or an order, using non-null ids and an Int count. Every method returns
 * Unit, so results must reach callers another way.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

/**
 * 借用单、领取单及购物车相关的所有行为
 */

interface PresenterStoreResultInterface {

    //创建借用单
    fun _insert_loan_info(
            _param_type: String?,
            _param_area_id: String?,
            _param_person_id: String?,
            _param_remark: String?,
            _param_state: String?,
            _param_shop_json: String?
    )

    //创建领取单
    fun _insert_recipient_info(
            _param_type: String?,
            _param_area_id: String?,
            _param_person_id: String?,
            _param_remark: String?,
            _param_state: String?,
            _param_shop_json: String?
    )

    //修改借用单
    fun _update_loan_info(
            _order_id: String?,
            _param_type: String?,
            _param_area_id: String?,
            _param_person_id: String?,
            _param_remark: String?,
            _param_state: String?,
            _param_shop_json: String?
    )

    //修改领取单
    fun _update_recipient_info(
            _order_id: String?,
            _param_type: String?,
            _param_area_id: String?,
            _param_person_id: String?,
            _param_remark: String?,
            _param_state: String?,
            _param_shop_json: String?
    )

    //将借用单删除
    fun _delete_loan_info(_order_id: String?)

    //将领取单删除
    fun _delete_recipient_info(_order_id: String?)

    //将借用单取消
    fun _cancel_loan_info(_order_id: String?)

    //将领取单取消
    fun _cancel_recipient_info(_order_id: String?)

    //写商品到购物车
    fun _insert_shop_to_buycart_info(_param_shop_id: String, _param_shop_count: Int)

    /**
     * Changes a cart item's count, picked by shop id alone.
     */
    fun _update_shop_to_buycart_info(_param_shop_id: String, _param_shop_count: Int)

    /**
     * Removes a cart item by shop id; no count is needed.
     */
    fun _delete_shop_to_buycart_info(_param_shop_id: String)

    //写商品到借用单
    fun _insert_shop_to_loan_info(_param_order_id: String, _param_shop_id: String, _param_shop_count: Int)

    /**
     * The order id and shop id together pick the loan-order item.
     */
    fun _update_shop_to_loan_info(_param_order_id: String, _param_shop_id: String, _param_shop_count: Int)

    /**
     * Removal takes no count, only the order and shop ids.
     */
    fun _delete_shop_to_loan_info(_param_order_id: String, _param_shop_id: String)

    //写入商品到领取单
    fun _insert_shop_to_recipient_info(_param_order_id: String, _param_shop_id: String, _param_shop_count: Int)

    /**
     * Same shape as the loan-order update, for recipient orders.
     */
    fun _update_shop_to_recipient_info(_param_order_id: String, _param_shop_id: String, _param_shop_count: Int)

    /**
     * Mirrors the loan-order delete for recipient orders.
     */
    fun _delete_shop_to_recipient_info(_param_order_id: String, _param_shop_id: String)

    //将购物车中的商品转到借用单中
    fun _insert_buycart_shop_to_loan(_param_shop_id: String)

    //将购物车中的商品转到领取单中
    fun _insert_buycart_shop_to_recipient(_param_shop_id: String)


}
