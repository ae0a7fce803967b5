/*
 * Handles purchase reads and writes through the object returned by get_cache(). The four queries
 * each pass a new entity model of the matching type to _bridg_object, while insert, update, delete
 * and audit pass only the request map to _bridg_result. Every method is @Synchronized, so calls
 * into one instance run one at a time.
 */
package hzkj.hzkj_data_library.data.model.ekinder.purchase

import hzkj.hzkj_data_library.base.global.get_cache
import hzkj.hzkj_data_library.data.entity.ekinder.purchase.PurchaseHandleListModel
import hzkj.hzkj_data_library.data.entity.ekinder.purchase.PurchaseInfoModel
import hzkj.hzkj_data_library.data.entity.ekinder.purchase.PurchaseListModel
import hzkj.hzkj_data_library.data.entity.ekinder.purchase.PurchaseTypeListModel

class ModelHzPurchaseImpl : ModelPurchaseInterface {
    /**
     * The lock is this instance's own monitor, so two separate instances do not block each other.
     */
    @Synchronized
    override fun _get_purchase_type_list(_map: Map<String, Any>, _array: Array<String>): Any? {
        return get_cache()._bridg_object(_map,_array, PurchaseTypeListModel())
    }

    @Synchronized
    override fun _get_purchase_handle_list(_map: Map<String, Any>, _array: Array<String>): Any? {
        return get_cache()._bridg_object(_map,_array, PurchaseHandleListModel())
    }

    @Synchronized
    override fun _get_purchase_info(_map: Map<String, Any>): Any? {
        // The interface gives this query no ordering parameter, so an empty array is passed in its
        // place.
        return get_cache()._bridg_object(_map, emptyArray<String>(), PurchaseInfoModel())
    }


    @Synchronized
    override fun _get_purchase_list(_map: Map<String, Any>, _array: Array<String>): Any? {
        return get_cache()._bridg_object(_map, _array, PurchaseListModel())
    }

    /**
     * _bridg_result receives nothing but the map, so whatever tells insert, update, delete and
     * audit apart must be inside it.
     */
    @Synchronized
    override fun _insert_purchase_model(_map: Map<String, Any>): Any? {
        return get_cache()._bridg_result(_map)
    }

    @Synchronized
    override fun _update_purchase_model(_map: Map<String, Any>): Any? {
        return get_cache()._bridg_result(_map)
    }

    @Synchronized
    override fun _delete_purchase_model(_map: Map<String, Any>): Any? {
        return get_cache()._bridg_result(_map)
    }

    @Synchronized
    override fun _auditing_purchase_model(_map: Map<String, Any>): Any? {
        return get_cache()._bridg_result(_map)
    }
}
