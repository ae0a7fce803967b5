/*
 * Loads a person list for a given purpose off the main thread and reports it to a view. Inside
 * Anko's doAsync, the base model is queried for "/api/pub/selectAuthoritiesListAjax" with
 * branch_id, user_id and the caller's purpose string. One view callback is then posted on the UI
 * thread: a failure on a null result, a failure on a missing or empty list, or a success carrying
 * the list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.list.loanperson

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.store.StoreLoanAddPersonListModel
import hzkj.hzkj_data_library.data.view.ekinder.store.ViewStoreLoanAddPersonListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzStoreAddPersonListImpl(val _view: ViewStoreLoanAddPersonListInterface) : PresenterStoreAddPersonListInterface {
    /**
     * _param_type is sent unchanged as the "purpose" request field; it is not checked here, so an
     * empty string is sent as is.
     */
    override fun _get_store_add_person_list(_param_type: String) {
        doAsync {
            val _mbi = get_model_kinder_base()
            // Missing context or user data falls back to "0"
            val ret = _mbi._get_base_object(mapOf("_interface_name" to "/api/pub/selectAuthoritiesListAjax", "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"), "purpose" to _param_type, "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0")), arrayOf(), StoreLoanAddPersonListModel()) ?: run {
                uiThread {
                    _view._get_store_add_person_list(false, "/api/pub/selectAuthoritiesListAjax", arrayListOf(), "\u8bf7\u6c42\u5931\u8d25", 1, true, null)
                }
                // Leaving the block here keeps exactly one callback per request.
                return@doAsync
            }

            val data = ret as StoreLoanAddPersonListModel

            // A zero-size list is handled like a missing one and reported as the empty-data
            // failure, never as a success.
            if (data.msg == null || data.msg.obj == null || data.msg.obj.size < 1) {
                uiThread {
                    _view._get_store_add_person_list(false, "/api/pub/selectAuthoritiesListAjax", arrayListOf(), "\u6570\u636e\u4e3a\u7a7a", 1, true, null)
                }
                return@doAsync
            }

            uiThread {
                _view._get_store_add_person_list(true, "/api/pub/selectAuthoritiesListAjax", data.msg.obj, "\u8bf7\u6c42\u6210\u529f", 1, true, null)

            }
        }
    }
}
