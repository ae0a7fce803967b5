/*
 * Answers the read/unread count query by passing the request map, the ordering array and a new
 * empty ReadtapeCountModel to _bridg_object on the object returned by get_cache().
 */
package hzkj.hzkj_data_library.data.model.ekinder.readtape

import hzkj.hzkj_data_library.base.global.get_cache
import hzkj.hzkj_data_library.data.entity.ekinder.readtape.ReadtapeCountModel

class ModelHzReadTapeImpl : ModelReadtapeInterface {
    override fun _get_readtape_count(_map: Map<String, Any>, _array: Array<String>): Any? {
        return get_cache()._bridg_object(_map,_array, ReadtapeCountModel())
    }
}
