/*
 * Declares presenter calls for attendance results: inserting a record, inserting settings from a
 * JSON array string, and updating a record. Only the settings insert takes a non-nullable
 * parameter.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attence.result

interface PresenterAttenceResultInterface {
    fun _insert_attence_info(_attence_recoder_id:String?, _attence_setting_id:String?, _attence_commuter_date:String?,
                             _attach_id:String?, _attence_way:String?, _attence_way_json:String?)

    fun _insert_attence_setting_info(_attence_json_array:String)

    fun _update_attence_info(_attence_recoder_id:String?, _attence_setting_id:String?, _attence_date:String?)
}
