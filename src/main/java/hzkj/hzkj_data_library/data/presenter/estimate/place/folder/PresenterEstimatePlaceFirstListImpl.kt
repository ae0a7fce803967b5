/*
 * Loads the first level of estimate-place folders for the current user on a background thread and
 * reports the result to the view. doAsync runs the request, and uiThread delivers exactly one view
 * call for each of three outcomes: no response, a missing or empty list, or a non-empty list.
 * Every call uses page 1 and refresh true.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.place.folder

import hzkj.hzkj_data_library.base.global.get_model_estimate_base
import hzkj.hzkj_data_library.base.global.get_user_flag
import hzkj.hzkj_data_library.base.global.get_user_id
import hzkj.hzkj_data_library.data.entity.estimate.place.EstimatePlaceFolderFirstListModel
import hzkj.hzkj_data_library.data.view.estimate.place.ViewEstimatePlaceFolderFirstListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterEstimatePlaceFirstListImpl(val _view: ViewEstimatePlaceFolderFirstListInterface): PresenterEstimatePlaceFirstListInterface {
    override fun _get_estimate_place_first_list() {
        doAsync {
            val mbi = get_model_estimate_base()
            // The endpoint path travels in the same map as the parameters, under
            // "_interface_name". A missing flag is sent as "0" and a missing user id as an empty
            // string.
            val return_obj = mbi._get_base_object(mapOf<String ,String>(Pair("_interface_name","/api/evaluate/selectLastIndexDirAjax"),"flag" to (get_user_flag() ?:"0"),"user_id" to (get_user_id() ?:"")),
                    arrayOf(), EstimatePlaceFolderFirstListModel())
            if (return_obj == null) {
                uiThread {
                    _view._get_estimate_place_folder_first_list(false, _interface_name = "/api/evaluate/selectLastIndexDirAjax", _model = ArrayList(), _error = "请求失败", _page = 1, _refresh = true, _other = null)
                }
            } else {
                val _info = return_obj as EstimatePlaceFolderFirstListModel
                // An empty list is reported as a failure, the same as a null msg or obj. The view
                // gets true only when at least one folder came back.
                if (_info.msg == null || _info.msg.obj == null || _info.msg.obj.size <= 0)
                    uiThread {
                        _view._get_estimate_place_folder_first_list(false, _interface_name = "/api/evaluate/selectLastIndexDirAjax", _model = ArrayList(), _error = "数据为空", _page = 1, _refresh = true, _other = null)
                    }
                else
                    uiThread {
                        _view._get_estimate_place_folder_first_list(true, _interface_name = "/api/evaluate/selectLastIndexDirAjax", _model = _info.msg.obj, _error = "请求成功", _page = 1, _refresh = true, _other = null)
                    }
            }
        }
    }

}
