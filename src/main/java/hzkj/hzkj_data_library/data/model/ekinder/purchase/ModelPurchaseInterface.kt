/*
 * Declares the purchase contract. List-style reads take an ordering array that defaults to empty.
 * The single-record read and the insert, update, delete and audit operations take only a request
 * map. Every result is returned as Any?.
 */
package hzkj.hzkj_data_library.data.model.ekinder.purchase

interface ModelPurchaseInterface {
    /** 获取采购类型列表*/
    fun _get_purchase_type_list(_map:Map<String,Any>,_array: Array<String> = arrayOf()): Any?

    /** 采购事项处理列表*/
    fun _get_purchase_handle_list(_map: Map<String, Any>,_array: Array<String> = arrayOf()): Any?

    /** 获取采购数据*/
    fun _get_purchase_info(_map: Map<String, Any>): Any?

    /** 采购列表获取*/
    fun _get_purchase_list(_map: Map<String, Any>,_array: Array<String> = arrayOf()): Any?

    /** 新增采购信息*/
    fun _insert_purchase_model(_map: Map<String, Any>): Any?

    /** 采购信息更新*/
    fun _update_purchase_model(_map: Map<String, Any>): Any?

    /** 采购信息删除**/
    fun _delete_purchase_model(_map: Map<String, Any>): Any?

    /** 采购申请审核  **/
    fun _auditing_purchase_model(_map: Map<String, Any>): Any?

}
