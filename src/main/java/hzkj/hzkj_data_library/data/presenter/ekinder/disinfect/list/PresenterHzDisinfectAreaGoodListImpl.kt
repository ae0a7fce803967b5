/*
 * Fetches the goods list for one storage location off the main thread and hands it to the view.
 * The request carries the endpoint path, wh_id and the current user and branch ids. Every outcome
 * (failed, non-empty, empty) posts exactly one view callback on the UI thread, tagged with the
 * same endpoint path.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectAreaGoodListModel
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectAreaGoodListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzDisinfectAreaGoodListImpl(private val _view: ViewDisinfectAreaGoodListInterface) : PresenterDisinfectAreaGoodListInterface {

    fun get_view(): ViewDisinfectAreaGoodListInterface = _view

    override fun _get_disinfect_area_good_list(_wh_id: String) {
        doAsync {
            // With no app context, user_id and branch_id are sent as "0" instead of being left
            // out.
            val _result = get_model_kinder_base()._get_base_object(mapOf(
                    "_interface_name" to "/api/storage/selectGoodsClassInStorageAjax", "wh_id" to _wh_id,
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0")),
                    arrayOf(), DisinfectAreaGoodListModel())
            // A null result counts as a failed request and the view gets an empty list.
            if (_result == null) {
                uiThread {
                    get_view()._get_disinfect_area_good_list(false, "/api/storage/selectGoodsClassInStorageAjax", arrayListOf(), "请求失败", 1, true, null)
                }
            } else {
                // The cast throws if the returned object is not a DisinfectAreaGoodListModel.
                val model = _result as DisinfectAreaGoodListModel
                // A null or empty obj is still reported as false, but with the empty-data message
                // instead of the request-failed one.
                if (model.obj != null && model.obj!!.size > 0)
                    uiThread {
                        get_view()._get_disinfect_area_good_list(true, "/api/storage/selectGoodsClassInStorageAjax", model.obj!!, "请求成功", 1, true, null)
                    }
                else uiThread {
                    get_view()._get_disinfect_area_good_list(false, "/api/storage/selectGoodsClassInStorageAjax", arrayListOf(), "数据为空", 1, true, null)
                }
            }
        }
    }

}
