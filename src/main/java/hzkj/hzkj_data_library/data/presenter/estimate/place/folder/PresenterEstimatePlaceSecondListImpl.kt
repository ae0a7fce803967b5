/*
 * Loads the folder list under one directory on a background thread and reports the result to the
 * view. It mirrors the first-level loader but calls a different endpoint and adds dir_id and
 * inst_id to the request. Each of its three outcomes (no response, a missing or empty list, a
 * non-empty list) becomes one uiThread call with page 1 and refresh true.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.place.folder

import hzkj.hzkj_data_library.base.global.get_model_estimate_base
import hzkj.hzkj_data_library.base.global.get_user_flag
import hzkj.hzkj_data_library.base.global.get_user_id
import hzkj.hzkj_data_library.data.entity.estimate.place.EstimatePlaceFolderSecondListModel
import hzkj.hzkj_data_library.data.view.estimate.place.ViewEstimatePlaceFolderSecondListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterEstimatePlaceSecondListImpl(val _view: ViewEstimatePlaceFolderSecondListInterface): PresenterEstimatePlaceSecondListInterface {
    /**
     * _inst_id is sent as given, while a null _dir_id is sent as an empty string.
     */
    override fun _get_estimate_place_second_list(_inst_id: String, _dir_id: String?) {
        doAsync {
            val mbi = get_model_estimate_base()
            // The user flag defaults to "0" and the user id to an empty string when they are
            // missing.
            val return_obj = mbi._get_base_object(mapOf("_interface_name" to "/api/evaluate/selectFirstDocLibListAjax","flag" to (get_user_flag() ?: "0"),"dir_id" to (_dir_id ?:""),"inst_id" to _inst_id,"user_id" to (get_user_id() ?: "")),
                    arrayOf(), EstimatePlaceFolderSecondListModel())
            // A null result from _get_base_object is reported as a failed request with an empty
            // list.
            if (return_obj == null) {
                uiThread {
                    _view._get_estimate_place_folder_second_list(false, _interface_name = "/api/evaluate/selectFirstDocLibListAjax", _model = ArrayList(), _error = "请求失败", _page = 1, _refresh = true, _other = null)
                }
            } else {
                val _info = return_obj as EstimatePlaceFolderSecondListModel
                // A non-null response whose list is null or empty is still reported as false, with
                // the empty-data message and a fresh empty list.
                if (_info.msg == null || _info.msg.obj == null || _info.msg.obj.size <= 0)
                    uiThread {
                        _view._get_estimate_place_folder_second_list(false, _interface_name = "/api/evaluate/selectFirstDocLibListAjax", _model = ArrayList(), _error = "数据为空", _page = 1, _refresh = true, _other = null)
                    }
                else
                    uiThread {
                        _view._get_estimate_place_folder_second_list(true, _interface_name = "/api/evaluate/selectFirstDocLibListAjax", _model = _info.msg.obj, _error = "请求成功", _page = 1, _refresh = true, _other = null)
                    }
            }
        }
    }

}
