/*
 * Fetches one note's detail on a background thread and passes the outcome to the view on the UI
 * thread. One request through the shared model call carries the branch, user and note ids. The
 * result is sorted into three outcomes: failed request, success with data, or empty data. Each
 * outcome is reported through the same view callback, along with the endpoint path and a status
 * message.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.notes.info

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.notes.NotesInfoModel
import hzkj.hzkj_data_library.data.view.ekinder.notes.ViewNotesInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Loads the detail of a single note and reports it to the view.
 */
class PresenterHzNotesInfoImpl(val _view:ViewNotesInfoInterface):PresenterNotesInfoInterface {

    /**
     * Returns at once; the view learns the outcome only through its _get_notes_info callback,
     * which each branch below calls once on the UI thread.
     */
    override fun _get_notes_info(_id: String) {
        doAsync {
            val mbi = get_model_kinder_base()
            // When no app context is available, branch_id and user_id fall back to "0", so the
            // request is still sent; note_id is passed as given.
            val o = mbi._get_base_object(
                mapOf("_interface_name" to "/api/teachernote/selectNoteDetailAjax", "branch_id" to (get_app_context()?.get_branch_id() ?: "0"), "user_id" to (get_app_context()?.get_user_id() ?: "0"),"note_id" to _id),
                arrayOf(),
                NotesInfoModel()
            )
            // A null result is reported as a failed request ("请求失败", request failed) with no data.
            if(o == null){
                uiThread {
                    _view._get_notes_info(false, "/api/teachernote/selectNoteDetailAjax", null, "请求失败")
                }
            }else{
                val res = o as NotesInfoModel
                // A response that has no msg or no msg.obj is reported as empty data ("数据为空"),
                // which the view can tell apart from a failed request by the message.
                if(res.msg != null &&  res.msg.obj != null){
                    uiThread {
                        _view._get_notes_info(true, "/api/teachernote/selectNoteDetailAjax", res.msg.obj, "请求成功")
                    }
                }else{
                    uiThread {
                        _view._get_notes_info(false, "/api/teachernote/selectNoteDetailAjax", null, "数据为空")
                    }
                }
            }
        }
    }
}
