/*
 * Declares the handle list query, which takes a parameter map and an optional string array.
 */
package hzkj.hzkj_data_library.data.model.ekinder.handle

interface ModelHandleInterface
{
    fun _get_handle_list(_map:Map<String,Any>, _array:Array<String> = arrayOf()):Any?
}
