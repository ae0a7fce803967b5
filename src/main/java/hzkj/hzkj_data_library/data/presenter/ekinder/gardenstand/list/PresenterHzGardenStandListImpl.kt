/*
 * Fetches the user's "b_frag" list from /api/selectUserFragListAjax on an Anko background thread,
 * then reports each outcome to the view on the UI thread. Refresh always requests page 1. Load
 * requests the page after the one given and reports back the page it holds afterwards. Both
 * methods send the same parameters, using "0" for branch and user id when no app context exists.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.gardenstand.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.gardenstand.GardenStandListModel
import hzkj.hzkj_data_library.data.view.ekinder.gardenstand.ViewGardenStandListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 宝贝相框列表Presenter实现
 */
class PresenterHzGardenStandListImpl(val _view: ViewGardenStandListInterface) : PresenterGardenStandListInterface
{
    /**
     * 刷新宝贝相框列表
     */
    override fun _get_gardenstand_list_refresh()
    {
        doAsync {
            // A null result from the model counts as a request failure. return@doAsync ends the
            // background block, so the view gets only one callback per request.
            val result = get_model_kinder_base()._get_base_object(mapOf("_interface_name" to "/api/selectUserFragListAjax", "page_no" to 1, "page_size" to HttpRequestInterface.HZ_PAGE_SIZE, "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),"user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"), "frag_type" to "b_frag"), arrayOf(), GardenStandListModel()) ?: run {
                uiThread {
                    // Page 1 and the sixth argument true mark this callback as a refresh; load
                    // passes false instead.
                    _view._get_gardenstand_list(false, "/api/selectUserFragListAjax", ArrayList(), "请求失败", 1, true, null)
                }
                return@doAsync
            }

            // A missing msg, obj or list is reported the same way as an empty list. In each case
            // the view receives an empty ArrayList rather than null.
            if ((result as GardenStandListModel).msg == null || (result as GardenStandListModel).msg.obj == null || (result as GardenStandListModel).msg.obj.list == null ||  (result as GardenStandListModel).msg.obj.list.size <= 0) {
                uiThread {
                    _view._get_gardenstand_list(false, "/api/selectUserFragListAjax", ArrayList(), "数据为空", 1, true, null)
                }
                return@doAsync
            }

            uiThread {
                _view._get_gardenstand_list(true, "/api/selectUserFragListAjax", (result as GardenStandListModel).msg.obj.list, "请求成功", 1, true, null)
            }
        }
    }

    /**
     * 加载宝贝相框列表
     */
    override fun _get_gardenstand_list_load(_page: Int)
    {
        // page is the page to request; for example, _page 3 requests page 4.
        var page = _page + 1

        doAsync {
            val result = get_model_kinder_base()._get_base_object(mapOf("_interface_name" to "/api/selectUserFragListAjax", "page_no" to page, "page_size" to HttpRequestInterface.HZ_PAGE_SIZE, "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),"user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"), "frag_type" to "b_frag"), arrayOf(), GardenStandListModel()) ?: run {
                // 加载失败时回退页码
                page--
                uiThread {
                    // page was decremented first, so a failed request for page 4 reports page 3
                    // and the caller's page counter stays where it was.
                    _view._get_gardenstand_list(false, "/api/selectUserFragListAjax", ArrayList(), "请求失败", page, false, null)
                }
                return@doAsync
            }

            if ((result as GardenStandListModel).msg == null || (result as GardenStandListModel).msg.obj == null || (result as GardenStandListModel).msg.obj.list == null ||  (result as GardenStandListModel).msg.obj.list.size <= 0) {
                // An empty page also rolls back, so reaching the end of the list keeps the last
                // loaded page number.
                page--
                uiThread {
                    _view._get_gardenstand_list(false, "/api/selectUserFragListAjax", ArrayList(), "数据为空", page, false, null)
                }
                return@doAsync
            }

            uiThread {
                // On success page stays incremented, for example 4, which the caller can pass as
                // _page to the next load.
                _view._get_gardenstand_list(true, "/api/selectUserFragListAjax", (result as GardenStandListModel).msg.obj.list, "请求成功", page, false, null)
            }
        }
    }
}
