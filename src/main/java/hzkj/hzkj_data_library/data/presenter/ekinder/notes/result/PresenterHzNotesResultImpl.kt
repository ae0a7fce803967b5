/*
 * Sends note save and delete requests on a background thread through the shared kinder model, then
 * reports each outcome to the view on the UI thread. Each method builds a parameter map whose
 * "_interface_name" entry names the endpoint, adds branch and user ids, and passes it to
 * _get_base_result. A null reply, a missing msg or a false msg.success is reported as failure.
 * Every view call passes null as its last argument.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.notes.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzNotesResultImpl(_view: ViewBaseResultInterface) : PresenterNotesResultInterface {

    /**
     * The view receives every result callback, so it has to remain usable until the async work
     * finishes.
     */
    val _view = _view

    override fun _insert_notes_info(_note_id: String, _note_object: String, _domain_array: String,
                                    _voice_array_1: String, _voice_array_2: String, _pic_1: String, _pic_2: String) {
        // doAsync keeps the network call off the main thread, so the view may only be touched
        // inside uiThread.
        doAsync {
            val modelBase = get_model_kinder_base()

            // If the app context is null, branch_id and user_id fall back to "0" and the request
            // is still sent.
            val result = modelBase._get_base_result(mapOf(
                    Pair("_interface_name", "/api/teachernote/saveTeacherObserveNoteAjax"),
                    Pair("branch_id", get_app_context()?.get_branch_id() ?: "0"),
                    Pair("user_id", get_app_context()?.get_user_id() ?: "0"),
                    Pair("note_id", _note_id),
                    Pair("observe_note", _note_object),
                    Pair("field_list", _domain_array),
                    Pair("technology_voice", _voice_array_1),
                    Pair("attainment_voice", _voice_array_2),
                    Pair("technology_pic", _pic_1),
                    Pair("attainment_pic", _pic_2)
            ))
            // A null result is handled before the cast, so the cast below only sees non-null
            // values.
            if (result == null) {
                uiThread { this@PresenterHzNotesResultImpl._view._get_base_result(false, "/api/teachernote/saveTeacherObserveNoteAjax", "请求失败", null) }
            } else {
                // A non-null result of any other type would throw ClassCastException here, inside
                // the async block.
                val resultModel = result as ResultModel
                // A success report needs both a non-null msg and msg.success true; a reply without
                // msg takes the failure branch.
                if (resultModel.msg != null && resultModel.msg.success) {
                    uiThread { this@PresenterHzNotesResultImpl._view._get_base_result(true, "/api/teachernote/saveTeacherObserveNoteAjax", "请求成功", null) }
                } else {
                    uiThread { this@PresenterHzNotesResultImpl._view._get_base_result(false, "/api/teachernote/saveTeacherObserveNoteAjax", "添加失败", null) }
                }
            }
        }
    }

    override fun _delete_notes_info(_note_id: String) {
        // Follows the same flow as _insert_notes_info, but the request carries only note_id beyond
        // the ids.
        doAsync {
            val modelBase = get_model_kinder_base()

            val result = modelBase._get_base_result(mapOf(
                    Pair("_interface_name", "/api/teachernote/deleteNoteAjax"),
                    Pair("branch_id", get_app_context()?.get_branch_id() ?: "0"),
                    Pair("user_id", get_app_context()?.get_user_id() ?: "0"),
                    Pair("note_id", _note_id)
            ))
            if (result == null) {
                uiThread { this@PresenterHzNotesResultImpl._view._get_base_result(false, "/api/teachernote/deleteNoteAjax", "请求失败...", null) }
            } else {
                val resultModel = result as ResultModel
                // The same two checks on msg decide between the delete success and delete failure
                // messages.
                if (resultModel.msg != null && resultModel.msg.success) {
                    uiThread { this@PresenterHzNotesResultImpl._view._get_base_result(true, "/api/teachernote/deleteNoteAjax", "删除成功...", null) }
                } else {
                    uiThread { this@PresenterHzNotesResultImpl._view._get_base_result(false, "/api/teachernote/deleteNoteAjax", "删除失败...", null) }
                }
            }
        }
    }
}
