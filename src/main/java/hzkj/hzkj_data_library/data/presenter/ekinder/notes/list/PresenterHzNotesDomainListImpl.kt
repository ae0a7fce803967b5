/*
 * Fetches the list of note domains for the current branch in the background and reports it to the
 * view on the UI thread. The result is mapped to one of three outcomes: success with the list, a
 * failed request, or empty data. Each outcome reaches the view through the same callback, along
 * with the endpoint path, a status message and the same fixed trailing arguments.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.notes.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.data.entity.ekinder.notes.NotesDomainListModel
import hzkj.hzkj_data_library.data.view.ekinder.notes.ViewNotesDomainListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Loads the list of note domains and reports it to the view.
 */
class PresenterHzNotesDomainListImpl(val _view:ViewNotesDomainListInterface):PresenterNotesDomainListInterface {

    override fun _get_notes_domain_list() {
        doAsync {
            val mbi = get_model_kinder_base()
            // Only the branch id is sent; it becomes "0" when there is no app context.
            val o = mbi._get_base_object(
                mapOf("_interface_name" to "/api/teachernote/selectFieldListAjax", "branch_id" to (get_app_context()?.get_branch_id() ?: "0")),
                arrayOf(),
                NotesDomainListModel()
            )
            // On a null result the view still gets an empty ArrayList rather than null, so it can
            // use the list without a null check.
            if(o == null){
                uiThread {
                    _view._get_notes_domain_list(false, "/api/teachernote/selectFieldListAjax", ArrayList(), "请求失败", 1, true, null)
                }
            }else{
                val res = o as NotesDomainListModel
                if(res.msg != null &&  res.msg.obj != null ){
                    // Only a non-empty list counts as success; for example, an obj of size 0 falls
                    // through to the empty-data branch below.
                    if(res.msg.obj != null && res.msg.obj.size > 0){
                        uiThread {
                            _view._get_notes_domain_list(true, "/api/teachernote/selectFieldListAjax", res.msg.obj, "请求成功", 1, true, null)
                        }
                    }else{
                        uiThread {
                            _view._get_notes_domain_list(false, "/api/teachernote/selectFieldListAjax", ArrayList(), "数据为空", 1, true, null)
                        }
                    }

                }else{
                    // A missing msg or obj is reported exactly like an empty list, with the same
                    // message and an empty ArrayList, so the view cannot tell these two cases
                    // apart.
                    uiThread {
                        _view._get_notes_domain_list(false, "/api/teachernote/selectFieldListAjax", ArrayList(), "数据为空", 1, true, null)
                    }
                }
            }
        }
    }
}
