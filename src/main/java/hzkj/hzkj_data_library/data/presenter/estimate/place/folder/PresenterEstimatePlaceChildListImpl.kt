/*
 * Loads the document-library children of one directory level on a background thread and delivers
 * them to the view on the UI thread. The institution, the directory and the parent level select
 * the entries. A null response reports "请求失败". A non-empty list reports success. A missing or
 * empty list reports "数据为空". Exactly one callback fires per call, and every failure passes an
 * empty list rather than null.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.place.folder

import hzkj.hzkj_data_library.base.global.get_model_estimate_base
import hzkj.hzkj_data_library.base.global.get_user_flag
import hzkj.hzkj_data_library.base.global.get_user_id
import hzkj.hzkj_data_library.data.entity.estimate.place.EstimatePlaceFolderChildListModel
import hzkj.hzkj_data_library.data.model.base.ModelBaseInterface
import hzkj.hzkj_data_library.data.view.estimate.place.ViewEstimatePlaceFolderChildListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterEstimatePlaceChildListImpl(val _view: ViewEstimatePlaceFolderChildListInterface) : PresenterEstimatePlaceChildListInterface {
    /**
     * 获取基层目录文件列表
     * @param _inst_id String  -> 组织机构id
     * @param _dir_id String?   -> 目录id
     * @param _parent_id String?  ->  上级id
     */
    override fun _get_estimate_place_child_list(_inst_id: String, _dir_id: String?, _parent_id: String?) {
        doAsync {
            var mbi_: ModelBaseInterface = get_model_estimate_base()
            // A null directory id is sent as an empty string and a null parent id as "0". For
            // example, calling with (instId, null, null) queries parent level "0" with no
            // directory filter.
            val obj__ = mbi_._get_base_object(mapOf(
                    "_interface_name" to "/api/evaluate/selectDocLibListAjax",
                    "flag" to (get_user_flag() ?: "0"),
                    "dl_id" to (_dir_id ?: ""),
                    "inst_id" to _inst_id,
                    "parent_id" to (_parent_id ?: "0"),
                    "user_id" to (get_user_id() ?: "")), arrayOf(), EstimatePlaceFolderChildListModel())
            // A null result means the request failed, and the view still receives an empty list.
            if (obj__ == null) {
                uiThread {
                    _view._get_estimate_place_folder_child_list(false,"/api/evaluate/selectDocLibListAjax", ArrayList(), "请求失败", 1, true, null)
                }
            } else {
                val model_ = obj__ as EstimatePlaceFolderChildListModel
                // Each of the four nested levels (msg, obj, list and its size) must be present and
                // non-empty. A gap at any level falls through to the empty-data branch.
                if (model_.msg != null &&
                        model_.msg!!.obj != null &&
                        model_.msg!!.obj!!.list != null &&
                        model_.msg!!.obj!!.list!!.size > 0) {
                    uiThread {
                        // The list is handed straight to the view without being copied.
                        _view._get_estimate_place_folder_child_list(true,"/api/evaluate/selectDocLibListAjax", model_.msg!!.obj!!.list!!, "请求成功", 1, true, null)
                    }
                } else {
                    uiThread {
                        _view._get_estimate_place_folder_child_list(false,"/api/evaluate/selectDocLibListAjax", ArrayList(), "数据为空", 1, true, null)
                    }
                }
            }
        }
    }
}
