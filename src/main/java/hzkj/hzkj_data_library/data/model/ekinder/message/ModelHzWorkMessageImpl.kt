/*
 * Answers the work-message list query by passing the request map, the ordering array and a new
 * empty MessageWorkModel to _bridg_object on the object returned by get_cache().
 */
package hzkj.hzkj_data_library.data.model.ekinder.message

import hzkj.hzkj_data_library.base.global.get_cache
import hzkj.hzkj_data_library.data.entity.ekinder.message.work.MessageWorkModel

class ModelHzWorkMessageImpl : ModelMessageInterface {
    override fun _get_message_list(_map: Map<String, Any>, _array: Array<String>): Any? {
        return get_cache()._bridg_object(_map,_array, MessageWorkModel())
    }
}
