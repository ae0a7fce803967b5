/*
 * Serves garden stand operations through get_cache(). The list and info reads hand _bridg_object
 * the caller's map, an array and a fresh list or info entity. The three writes call _bridg_result
 * with the map only.
 */
package hzkj.hzkj_data_library.data.model.ekinder.gardenstand

import hzkj.hzkj_data_library.base.global.get_cache
import hzkj.hzkj_data_library.data.entity.ekinder.gardenstand.GardenStandInfoModel
import hzkj.hzkj_data_library.data.entity.ekinder.gardenstand.GardenStandListModel

class ModelHzGardenStandImpl:ModelGardenStandInterface
{
    override fun _get_gardenstand_list(
        _map: Map<String, Any>,
        _array: Array<String>
    ): Any? {
        return get_cache()._bridg_object(_map,_array,GardenStandListModel())
    }

    override fun _get_gardenstand_info(_map: Map<String, Any>): Any? {
        // The info read takes no array, so it supplies an empty array for _bridg_object.
        return get_cache()._bridg_object(_map,arrayOf(),GardenStandInfoModel())
    }

    override fun _insert_gardenstand_model(_map: Map<String, Any>): Any? {
        // This body is identical to update and delete, so the map contents are the only thing that
        // separates the three operations.
        return get_cache()._bridg_result(_map)
    }

    override fun _update_gardenstand_model(_map: Map<String, Any>): Any? {
        return get_cache()._bridg_result(_map)
    }

    override fun _delete_gardenstand_model(_map: Map<String, Any>): Any? {
        return get_cache()._bridg_result(_map)
    }

}
