/*
 * Declares the chip operations: a list read with an optional string array, plus info, insert,
 * update and delete calls that take only a parameter map.
 */
package hzkj.hzkj_data_library.data.model.ekinder.chip

interface ModelChipInterface
{
    fun _get_chip_list( _map:Map<String,Any>,_array:Array<String> = arrayOf()):Any?
    fun _get_chip_info(_map:Map<String,Any>):Any?
    fun _insert_chip_model(_map:Map<String,Any>):Any?
    fun _update_chip_model(_map:Map<String,Any>):Any?
    fun _delete_chip_model(_map:Map<String,Any>):Any?
}
