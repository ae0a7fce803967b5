/*
 * Answers the handle list query by forwarding the map, the array and a new HandleListModel to
 * _bridg_object on get_cache().
 */
package hzkj.hzkj_data_library.data.model.ekinder.handle

import hzkj.hzkj_data_library.base.global.get_cache
import hzkj.hzkj_data_library.data.entity.ekinder.handle.HandleListModel

class ModelHzHandleImpl :ModelHandleInterface
{
    override fun _get_handle_list(_map: Map<String, Any>, _array: Array<String>): Any? {
        return get_cache()._bridg_object(_map,_array,HandleListModel())
    }
}
