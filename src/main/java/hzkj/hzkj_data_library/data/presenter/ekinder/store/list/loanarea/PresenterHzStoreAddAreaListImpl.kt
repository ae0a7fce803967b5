/*
 * Loads the current user's area list off the main thread and reports it to a view. Inside Anko's
 * doAsync, the base model is queried for the "/api/storage/selectMySiteListAjax" endpoint with
 * branch_id and user_id. Exactly one view callback is then posted on the UI thread: a failure if
 * the query gives null, a failure if the list is missing or empty, and a success carrying the list
 * otherwise.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.list.loanarea

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.store.StoreLoanAddAreaListModel
import hzkj.hzkj_data_library.data.view.ekinder.store.ViewStoreLoanAddAreaListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzStoreAddAreaListImpl(val _view: ViewStoreLoanAddAreaListInterface) : PresenterStoreAddAreaListInterface {
    override fun _get_store_add_area_list() {
        doAsync {
            val _mbi = get_model_kinder_base()
            // Missing context or user data falls back to "0"
            val ret = _mbi._get_base_object(mapOf("_interface_name" to "/api/storage/selectMySiteListAjax", "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"), "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0")), arrayOf(), StoreLoanAddAreaListModel()) ?: run {
                uiThread {
                    _view._get_store_add_area_list(false, "/api/storage/selectMySiteListAjax", arrayListOf(), "\u8bf7\u6c42\u5931\u8d25", 1, true, null)
                }
                // Returning from the block here stops the empty-check and success callbacks from
                // also firing after this failure.
                return@doAsync
            }

            // This cast throws if the base model returns any type other than
            // StoreLoanAddAreaListModel.
            val data = ret as StoreLoanAddAreaListModel

            // A null msg, a null obj or zero items all end up as the empty-data failure, so the
            // view never gets a success with an empty list.
            if (data.msg == null || data.msg.obj == null || data.msg.obj.size < 1) {
                uiThread {
                    _view._get_store_add_area_list(false, "/api/storage/selectMySiteListAjax", arrayListOf(), "\u6570\u636e\u4e3a\u7a7a", 1, true, null)
                }
                return@doAsync
            }

            uiThread {
                _view._get_store_add_area_list(true, "/api/storage/selectMySiteListAjax", data.msg.obj, "\u8bf7\u6c42\u6210\u529f", 1, true, null)
            }
        }
    }
}
