/*
 * Declares the garden stand operations: list and info reads plus insert, update and delete, all
 * driven by a parameter map. Only the list read also takes an optional string array.
 */
package hzkj.hzkj_data_library.data.model.ekinder.gardenstand

interface ModelGardenStandInterface
{
    fun _get_gardenstand_list( _map:Map<String,Any>,_array:Array<String> = arrayOf()):Any?
    fun _get_gardenstand_info(_map:Map<String,Any>):Any?
    fun _insert_gardenstand_model(_map:Map<String,Any>):Any?
    fun _update_gardenstand_model(_map:Map<String,Any>):Any?
    fun _delete_gardenstand_model(_map:Map<String,Any>):Any?
}
