/*
 * Hands every call to the object returned by get_cache and passes the map through unchanged. Each
 * lookup builds a new empty model per call, so no instance is shared between requests. The class
 * is open, and a subclass inherits all three calls.
 */
package hzkj.hzkj_data_library.data.model.ekinder.chat

import hzkj.hzkj_data_library.base.global.get_cache
import hzkj.hzkj_data_library.data.entity.ekinder.chat.ChatPersonModel
import hzkj.hzkj_data_library.data.entity.face.FaceModel

/**
 * Person-to-person chat: list and face lookups go through _bridg_object, sending a message through _bridg_result.
 */
open class ModelHzChatImpl : ModelChatInterface {

    override fun _get_chat_face_list(_map: Map<String, Any>, _array: Array<String>): Any? {
        return get_cache()._bridg_object(_map, _array, FaceModel())
    }

    override fun _get_chat_list(_map: Map<String, Any>, _array: Array<String>): Any? {
        return get_cache()._bridg_object(_map, _array, ChatPersonModel())
    }

    override fun _insert_chat_model(_map: Map<String, Any>): Any? {
        return get_cache()._bridg_result(_map)
    }
}
