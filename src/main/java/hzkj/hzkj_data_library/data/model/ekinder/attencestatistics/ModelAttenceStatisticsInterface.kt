/*
 * Declares two attendance statistics queries, each taking a parameter map and an optional string
 * array that is empty by default.
 */
package hzkj.hzkj_data_library.data.model.ekinder.attencestatistics

interface ModelAttenceStatisticsInterface
{
    fun _get_attence_statistics_kinder_type_list(_map:Map<String,Any>,_array:Array<String> = arrayOf()):Any?
    fun _get_attence_statistics_list(_map:Map<String,Any>,_array:Array<String> = arrayOf()):Any?
}
