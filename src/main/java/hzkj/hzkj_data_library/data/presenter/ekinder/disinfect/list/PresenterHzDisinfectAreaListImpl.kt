/*
 * Fetches the current user's site list on a background thread and reports it to the view on the UI
 * thread. It follows the goods-list presenter but sends no wh_id. Its list sits one level deeper,
 * under msg.obj.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectAreaListModel
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectAreaListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzDisinfectAreaListImpl(private val _view: ViewDisinfectAreaListInterface) : PresenterDisinfectAreaListInterface {

    fun get_view(): ViewDisinfectAreaListInterface = _view

    /**
     * Returns at once, because the request runs inside doAsync. The result reaches the view only
     * later, through a single callback.
     */
    override fun _get_disinfect_area_list() {
        doAsync {
            // When get_app_context() is null, both ids fall back to the string "0".
            val _result = get_model_kinder_base()._get_base_object(mapOf(
                    "_interface_name" to "/api/storage/selectMySiteListAjax",
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0")),
                    arrayOf(), DisinfectAreaListModel())
            // A null result from the model layer is reported as a failed request with an empty
            // list.
            if (_result == null) {
                uiThread {
                    get_view()._get_disinfect_area_list(false, "/api/storage/selectMySiteListAjax", arrayListOf(), "请求失败", 1, true, null)
                }
            } else {
                val model = _result as DisinfectAreaListModel
                // msg and msg.obj are each checked for null before the size test. A missing msg, a
                // missing list or a zero-size list all end in the empty-data callback.
                if (model.msg != null && model.msg!!.obj != null && model.msg!!.obj!!.size > 0)
                    uiThread {
                        get_view()._get_disinfect_area_list(true, "/api/storage/selectMySiteListAjax", model.msg!!.obj!!, "请求成功", 1, true, null)
                    }
                else uiThread {
                    get_view()._get_disinfect_area_list(false, "/api/storage/selectMySiteListAjax", arrayListOf(), "数据为空", 1, true, null)
                }
            }
        }
    }

}
