/*
 * Serves chip operations through get_cache(). The list and info reads call _bridg_object with a
 * new entity instance as the third argument. Insert, update and delete each call _bridg_result
 * with the map alone.
 */
package hzkj.hzkj_data_library.data.model.ekinder.chip

import hzkj.hzkj_data_library.base.global.get_cache
import hzkj.hzkj_data_library.data.entity.ekinder.chip.ChipInfoModel
import hzkj.hzkj_data_library.data.entity.ekinder.chip.ChipListModel

class ModelHzChipImpl: ModelChipInterface {
    override fun _get_chip_list(
        _map: Map<String, Any>,
        _array: Array<String>
    ): Any? {
        return get_cache()._bridg_object(_map,_array,ChipListModel())
    }

    override fun _get_chip_info(_map: Map<String, Any>): Any? {
        // The info read has no array parameter, so it passes an empty array explicitly.
        return get_cache()._bridg_object(_map,arrayOf(),ChipInfoModel())
    }

    override fun _insert_chip_model(_map: Map<String, Any>): Any? {
        // Insert, update and delete share this exact body, so anything that sets them apart has to
        // travel in the map.
        return get_cache()._bridg_result(_map)
    }

    override fun _update_chip_model(_map: Map<String, Any>): Any? {
        return get_cache()._bridg_result(_map)
    }

    override fun _delete_chip_model(_map: Map<String, Any>): Any? {
        return get_cache()._bridg_result(_map)
    }

}
