/*
 * Fetches the enrollment application list on a background thread with doAsync and reports each
 * outcome to the view on the UI thread. Both methods send the same request map and differ only in
 * page_no and the sixth callback argument: refresh always asks for page 1 and passes true, while
 * load asks for the page after the one given and passes false. Every result, whether null, empty
 * or successful, goes through the single view callback _get_join_kinder_list with a success flag,
 * the interface path, a list, a message and the page.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.joinkinder.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_join_kinder_hz
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.joinkinder.JoinKinderListModel
import hzkj.hzkj_data_library.data.view.ekinder.joinkinder.ViewJoinKinderListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 获取入园申请列表的实现
 */
class PresenterHzJoinKinderListImpl(val _view : ViewJoinKinderListInterface) : PresenterJoinKinderListInterface {

    override fun _get_join_kinder_list_refresh(){
        doAsync {
            // Without an app context, branch_id and user_id are sent as "0" instead of stopping
            // the request.
            val _dt = get_model_join_kinder_hz()._get_join_kinder_list(mapOf( Pair("_interface_name", "/api/enter/userEnterList")
                    , Pair("branch_id", get_app_context()?.let { get_branch_id(it) } ?: "0")
                    , Pair("user_id", get_app_context()?.let { get_user_id(it) } ?: "0")
                    , Pair("page_no", 1)
                    , Pair("page_size", HttpRequestInterface._HZ_PAGE_SIZE)))
            // A null result from the model is reported as a failed request ("请求失败") with a new
            // empty list.
            if(_dt == null){
                uiThread {
                    _view._get_join_kinder_list(false, "/api/enter/userEnterList", ArrayList<JoinKinderListModel.MsgModel.ObjModel.ListModel>(), "请求失败", 1, true, null)
                }
            }else{
                // A null msg, obj or list, or a list with no items, is reported as empty data
                // ("数据为空") rather than as success.
                if((_dt as JoinKinderListModel).msg == null || _dt.msg.obj == null || _dt.msg.obj.list == null || _dt.msg.obj.list.size <= 0){
                    uiThread {
                        _view._get_join_kinder_list(false, "/api/enter/userEnterList", ArrayList<JoinKinderListModel.MsgModel.ObjModel.ListModel>(), "数据为空", 1, true, null)
                    }
                }else{
                    uiThread {
                        _view._get_join_kinder_list(true, "/api/enter/userEnterList", _dt.msg.obj.list, "请求成功", 1, true, null)
                    }
                }
            }
        }
    }

    override fun _get_join_kinder_list_load(_page : Int){
        // The increment happens before the background block starts, so the request uses the next
        // page: for example, a call with 2 requests page_no 3.
        var _page_cur = _page
        _page_cur++
        doAsync {
            val _dt = get_model_join_kinder_hz()._get_join_kinder_list(mapOf( Pair("_interface_name", "/api/enter/userEnterList")
                    , Pair("branch_id", get_app_context()?.let { get_branch_id(it) } ?: "0")
                    , Pair("user_id", get_app_context()?.let { get_user_id(it) } ?: "0")
                    , Pair("page_no", _page_cur)
                    , Pair("page_size", HttpRequestInterface._HZ_PAGE_SIZE) ))
            if(_dt == null){
                // 加载失败时回退页码
                _page_cur--
                uiThread {
                    // After the rollback, the page sent to the view is again the caller's original
                    // _page, for example 2.
                    _view._get_join_kinder_list(false, "/api/enter/userEnterList", ArrayList<JoinKinderListModel.MsgModel.ObjModel.ListModel>(), "请求失败", _page_cur , false, null)
                }
            }else{
                if((_dt as JoinKinderListModel).msg == null || _dt.msg.obj == null || _dt.msg.obj.list == null || _dt.msg.obj.list.size <= 0){
                    // 无数据时回退页码
                    _page_cur--
                    uiThread {
                        // The empty case also reports the rolled-back page, so the view's page
                        // number does not move past the last page that returned data.
                        _view._get_join_kinder_list(false, "/api/enter/userEnterList", ArrayList<JoinKinderListModel.MsgModel.ObjModel.ListModel>(), "数据为空", _page_cur , false, null)
                    }
                }else{
                    uiThread {
                        // On success the view receives the incremented page, for example 3,
                        // together with the newly loaded items.
                        _view._get_join_kinder_list(true, "/api/enter/userEnterList", _dt.msg.obj.list, "请求成功", _page_cur , false, null)
                    }
                }
            }
        }
    }

}
