/*
 * Declares the join-kinder contract: list and info reads, then insert, update, delete and
 * auditing. Every method takes a parameter map and returns an untyped, nullable result.
 */
package hzkj.hzkj_data_library.data.model.ekinder.joinkinder

interface ModelJoinKinderInterface
{
    // Each list read defaults its string array to a new empty array on every call, so callers may
    // leave it out.
    fun _get_join_kinder_type_list(_map:Map<String,Any>,_array:Array<String> = arrayOf()):Any?
    fun _get_join_kinder_handle_list(_map:Map<String,Any>,_array:Array<String> = arrayOf()):Any?
    fun _get_join_kinder_info(_map:Map<String,Any>):Any?
    fun _get_join_kinder_list( _map:Map<String,Any>,_array:Array<String> = arrayOf()):Any?
    fun _insert_join_kinder_model(_map:Map<String,Any>):Any?
    fun _update_join_kinder_model(_map:Map<String,Any>):Any?
    fun _delete_join_kinder_model(_map:Map<String,Any>):Any?
    fun _auditing_join_kinder_model(_map:Map<String,Any>):Any?
}
