/*
 * Loads one institution's unclassified power-directory list on a background thread through the
 * estimate base model, then reports back to the view on the UI thread. Exactly one view callback
 * fires per call. It is a failure if there is no response, a success if the directory list is
 * non-empty, and "数据为空" otherwise. Every callback carries the endpoint path plus the fixed values
 * 1, true and null.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.place.dir

import hzkj.hzkj_data_library.base.global.get_model_estimate_base
import hzkj.hzkj_data_library.base.global.get_user_flag
import hzkj.hzkj_data_library.base.global.get_user_id
import hzkj.hzkj_data_library.data.entity.estimate.place.EstimatePlaceDirListModel
import hzkj.hzkj_data_library.data.model.base.ModelBaseInterface
import hzkj.hzkj_data_library.data.view.estimate.place.ViewEstimatePlaceDirListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 基层权力目录
 */
class PresenterEstimatePlaceDirListImpl(val _view: ViewEstimatePlaceDirListInterface) : PresenterEstimatePlaceDirListInterface {
    /**
     * 获取目录列表
     * @param _inst_id String   ->   组织机构id
     */
    override fun _get_estimate_place_dir_list(_inst_id: String) {
        doAsync {
            var mbi_: ModelBaseInterface = get_model_estimate_base()
            // A missing user flag is sent as "0" and a missing user id as an empty string, so the
            // request map never holds null values.
            val obj__ = mbi_._get_base_object(mapOf(
                    "_interface_name" to "/api/evaluate/showUnclassifiedDirListAjax",
                    "flag" to (get_user_flag() ?: "0"),
                    "user_id" to (get_user_id() ?: ""),
                    "inst_id" to _inst_id), arrayOf(), EstimatePlaceDirListModel())
            // A null result is taken as a failed request, and the view gets an empty list instead
            // of null.
            if (obj__ == null) {
                uiThread {
                    _view._get_estimate_place_dir_list(false,"/api/evaluate/showUnclassifiedDirListAjax", ArrayList(), "请求失败", 1, true, null)
                }
            } else {
                // This cast throws ClassCastException if the model returns an object of another
                // type.
                val model_ = obj__ as EstimatePlaceDirListModel
                // An empty list counts the same as a null one, so the view only sees success when
                // at least one directory came back.
                if (model_.msg != null &&
                        model_.msg!!.obj != null &&
                        model_.msg!!.obj!!.size > 0) {
                    uiThread {
                        _view._get_estimate_place_dir_list(true,"/api/evaluate/showUnclassifiedDirListAjax", model_.msg!!.obj!!, "请求成功", 1, true, null)
                    }
                } else {
                    uiThread {
                        _view._get_estimate_place_dir_list(false,"/api/evaluate/showUnclassifiedDirListAjax", ArrayList(), "数据为空", 1, true, null)
                    }
                }
            }
        }
    }
}
