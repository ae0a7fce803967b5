/*
 * Fetches the user's plan list from "/api/selectPrivateScheduleAjax" on a background thread and
 * hands each outcome back to the view on the UI thread. Each method builds a parameter map and
 * passes it, with an empty PlanListModel, to model_kinder_base._get_base_object inside doAsync. It
 * then sorts the result into a failed request (null), an empty result (no list or zero items) or
 * success, and calls _view._get_plan_list with a flag, the endpoint, an ObjModel, a message, a
 * page number and a boolean. The first fetch and a refresh report page 1 with true, while a paged
 * load reports its own page with false. No page state is kept here, so the caller supplies the
 * current page on each load.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.plan.list

import hzkj.hzkj_data_library.base.global.app_context
import hzkj.hzkj_data_library.base.global.model_kinder_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.plan.PlanListModel
import hzkj.hzkj_data_library.data.view.ekinder.plan.ViewPlanListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * _view is the only field and receives every result, always on the UI thread.
 */
class PresenterHzPlanListImpl(val _view:ViewPlanListInterface):
    PresenterPlanListInterface{
    /**
     * 获取网络数据
     */
    override fun _get_plan_list(_search_type: String?) {
        doAsync {
            val mBi = model_kinder_base
            // The first fetch sends no pageNumber or pageSize and a fixed search_type of "m". The
            // argument goes to in_status, and date is empty. branch_id and user_id fall back to
            // "0" when app_context is null.
            val mResult = mBi._get_base_object(mapOf(
                "_interface_name" to "/api/selectPrivateScheduleAjax",
                "in_status" to (_search_type?:""),
                "search_type" to "m",
                "date" to "",
                "branch_id" to (app_context?.let { get_branch_id(it) } ?: "0"),
                "user_id" to (app_context?.let { get_user_id(it) } ?: "0")
            ),
                emptyArray(), PlanListModel()) as PlanListModel?

            if (mResult == null) {
                uiThread {
                    _view._get_plan_list(false,"/api/selectPrivateScheduleAjax",PlanListModel.MsgModel.ObjModel(),
                        "请求失败",1,true,null)
                }
            } else if(mResult?.msg?.obj?.list==null||mResult?.msg?.obj?.list?.size!!<=0){
                // A missing or empty list also counts as unsuccessful. The view gets a new empty
                // ObjModel, and only the message tells this case apart from a failed request.
                uiThread {
                    _view._get_plan_list(false,"/api/selectPrivateScheduleAjax",PlanListModel.MsgModel.ObjModel(),
                        "数据为空",1,true,null)
                }
            }else{
                uiThread {
                    // The list was checked as non-empty above, so obj is non-null at this point.
                    _view._get_plan_list(true,"/api/selectPrivateScheduleAjax",mResult?.msg?.obj!!,"请求成功",
                        1,true,null)
                }
            }

        }
    }

    /**
     * 获取网络数据
     */
    override fun _get_plan_list_load(_search_type:String?,_state: String?, _date: String?, _page: Int) {
        // _page is the last page loaded, so passing 2 asks the server for pageNumber 3.
        var mPage = _page+1
        doAsync {
            val mBi = model_kinder_base
            // Unlike the first fetch, search_type and date come from the arguments, and the page
            // size is the shared constant.
            val mResult = mBi._get_base_object(mapOf(
                "_interface_name" to "/api/selectPrivateScheduleAjax",
                "pageNumber" to (mPage),
                "pageSize" to HttpRequestInterface._HZ_PAGE_SIZE,
                "in_status" to (_state?:""),
                "search_type" to (_search_type?:""),
                "date" to (_date?:""),
                "branch_id" to (app_context?.let { get_branch_id(it) } ?: "0"),
                "user_id" to (app_context?.let { get_user_id(it) } ?: "0")
            ),
                emptyArray(), PlanListModel()) as PlanListModel?

            if (mResult == null) {
                // 加载失败时回退页码
                mPage--
                uiThread {
                    _view._get_plan_list(false,"/api/selectPrivateScheduleAjax",PlanListModel.MsgModel.ObjModel(),
                        "请求失败",mPage,false,null)
                }
            } else if(mResult?.msg?.obj?.list==null||mResult?.msg?.obj?.list?.size!!<=0){
                // Both unsuccessful branches step back before reporting. A request for page 3 that
                // returns nothing reports 2, so the next load asks for page 3 again. The decrement
                // runs before uiThread reads mPage.
                mPage--
                uiThread {
                    _view._get_plan_list(false,"/api/selectPrivateScheduleAjax",PlanListModel.MsgModel.ObjModel(),
                        "数据为空",mPage,false,null)
                }
            }else{
                uiThread {
                    // On success the requested page is reported unchanged (3 in the example), and
                    // false marks the result as a load rather than a fresh list.
                    _view._get_plan_list(true,"/api/selectPrivateScheduleAjax",mResult?.msg?.obj!!,"请求成功",
                        mPage,false,null)
                }
            }

        }
    }

    /**
     * A refresh always asks for page 1 with the same _HZ_PAGE_SIZE as later loads, and
     * reports page 1 with the flag true, as the initial load does.
     */
    override fun _get_plan_list_refresh(_search_type:String?,_state: String?, _date: String?) {
        doAsync {
            val mBi = model_kinder_base
            val mResult = mBi._get_base_object(mapOf(
                "_interface_name" to "/api/selectPrivateScheduleAjax",
                "pageNumber" to 1,
                "pageSize" to HttpRequestInterface._HZ_PAGE_SIZE,
                "in_status" to (_state?:""),
                "date" to (_date?:""),
                "search_type" to (_search_type?:""),
                "branch_id" to (app_context?.let { get_branch_id(it) } ?: "0"),
                "user_id" to (app_context?.let { get_user_id(it) } ?: "0")

            ),
                emptyArray(), PlanListModel()) as PlanListModel?

            if (mResult == null) {
                uiThread {
                    _view._get_plan_list(false,"/api/selectPrivateScheduleAjax",PlanListModel.MsgModel.ObjModel(),
                        "请求失败",1,true,null)
                }
            } else if(mResult?.msg?.obj?.list==null||mResult?.msg?.obj?.list?.size!!<=0){
                // No page rollback is needed here, because a refresh always reports page 1.
                uiThread {
                    _view._get_plan_list(false,"/api/selectPrivateScheduleAjax",PlanListModel.MsgModel.ObjModel(),
                        "数据为空",1,true,null)
                }
            }else{
                uiThread {
                    _view._get_plan_list(true,"/api/selectPrivateScheduleAjax",mResult?.msg?.obj!!,"请求成功",
                        1,true,null)
                }
            }

        }
    }

}
