/*
 * Declares the chat operations: two list reads that take a parameter map and an optional string
 * array, and an insert that takes only a map.
 */
package hzkj.hzkj_data_library.data.model.ekinder.chat

interface ModelChatInterface
{
    fun _get_chat_face_list(_map:Map<String,Any>,_array:Array<String> = arrayOf()):Any?
    fun _get_chat_list(_map:Map<String,Any>,_array:Array<String> = arrayOf()):Any?
    fun _insert_chat_model(_map:Map<String,Any>):Any?
}
