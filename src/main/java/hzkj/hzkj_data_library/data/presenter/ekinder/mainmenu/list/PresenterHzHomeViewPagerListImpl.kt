/*
 * Fetches the statistical cards for the current user and branch in the background and reports them
 * to the view. _get_home_view_pager_list builds the request parameters and passes them to the
 * kinder base model. Each call then posts exactly one callback to the view on the UI thread,
 * carrying either the returned list or an empty list with a message.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.home.HomeViewPagerListModel
import hzkj.hzkj_data_library.data.view.ekinder.mainmenu.ViewMainViewPagerListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzHomeViewPagerListImpl(private val _view: ViewMainViewPagerListInterface) : PresenterHomeViewPagerListInterface {

    fun get_view(): ViewMainViewPagerListInterface {
        return _view
    }

    /*方法*/
    override fun _get_home_view_pager_list() {
        // Runs the model call in an Anko background task so it does not block the UI, and every
        // view callback below is wrapped in uiThread.
        doAsync {
            val mbi = get_model_kinder_base()
            // With no app context the user id falls back to "" and the branch id to "0", so the
            // request is still sent with both keys present.
            val _user_id = get_app_context()?.let { get_user_id(it) } ?: ""
            val _user_branch_id = get_app_context()?.let { get_branch_id(it) } ?: "0"
            val _params = arrayOf(
                    Pair("_interface_name", "/api/user/selectStatisticalCard"),
                    Pair("user_id", _user_id),
                    Pair("branch_id", _user_branch_id)
            )
            val _filter_keys = arrayOf<String>()
            val _is_filter_key = true
            // A fresh HomeViewPagerListModel is passed as the template for the result, and the
            // empty filter-key array is sent while _is_filter_key stays true and is only forwarded
            // to the view.
            val _result = mbi._get_base_object(mapOf(* _params), _filter_keys, HomeViewPagerListModel())
            if (_result == null) {
                uiThread {
                    get_view()._get_main_view_pager_list(false, "/api/user/selectStatisticalCard", ArrayList<HomeViewPagerListModel.MsgModel.ObjModel>(), "请求失败", 1, _is_filter_key, null)
                }
            } else {
                // The cast assumes the model returns an object of the same type as the template it
                // was given.
                val _model = _result as HomeViewPagerListModel
                // Success requires a non-null msg with a non-empty obj list. A missing or empty
                // list is reported as a failure with the empty-data message, so the view never
                // receives a null list.
                if (_model.msg != null && _model.msg.obj != null && _model.msg.obj.size > 0) {
                    uiThread {
                        get_view()._get_main_view_pager_list(true, "/api/user/selectStatisticalCard", _model.msg.obj, "请求成功", 1, _is_filter_key, null)
                    }
                } else {
                    uiThread {
                        get_view()._get_main_view_pager_list(false, "/api/user/selectStatisticalCard", ArrayList<HomeViewPagerListModel.MsgModel.ObjModel>(), "数据为空", 1, _is_filter_key, null)
                    }
                }
            }
        }

    }
}
