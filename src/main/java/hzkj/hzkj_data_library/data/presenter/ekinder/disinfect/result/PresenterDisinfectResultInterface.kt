/*
 * Declares the disinfect result presenter's operations: saving a record evaluation or file info,
 * finishing with a JSON array, and deleting a record by id.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.result

import org.json.JSONArray
import org.json.JSONObject

interface PresenterDisinfectResultInterface
{
    fun _save_disinfect_record_eval(_id: String, _eval: String)

    fun _save_disinfect_file_info(_json_object: JSONObject, _json_array: JSONArray)

    fun _finish_disinfect_info(_json_array: JSONArray)

    fun _delete_disinfect_record_info(_id: String)
}
