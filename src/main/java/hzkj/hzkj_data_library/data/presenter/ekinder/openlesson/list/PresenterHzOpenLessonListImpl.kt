/*
 * Loads open-lesson lists in the background and hands each result to a view callback. Every public
 * method runs one request through get_model_kinder_base()._get_base_object on an Anko doAsync
 * thread, passing a parameter map whose _interface_name picks the endpoint. Each method then posts
 * exactly one _get_open_lesson_list call to the UI thread. That callback carries a success flag,
 * the endpoint name, a list (empty on failure), a message, a page number, a flag that is true for
 * the first-page requests and false for the loads, and an optional map. The presenter keeps
 * nothing between calls: the page the view holds is passed into each load method and comes back in
 * its callback.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.openlesson.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.openlesson.OpenLessonListModel
import hzkj.hzkj_data_library.data.view.ekinder.openlesson.ViewOpenLessonListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * The view given at construction is the only field and receives every callback from every method.
 */
class PresenterHzOpenLessonListImpl(val _view:ViewOpenLessonListInterface):PresenterOpenLessonListInterface {
    /**
     * Fetches a short first page (pageSize 3) of courses filtered with status 'w' for the branch,
     * and sends no user_id, unlike the refresh and load methods. Page 1 and the true flag are
     * reported whatever the outcome.
     */
    override fun _get_open_lesson_main_now_list() {
        doAsync {
            val mbi = get_model_kinder_base()
            //必要参数
            val m = HashMap<String,Any?>()
            m["_type"] = "_now"
            //请求
            val obj = mbi._get_base_object(mapOf(
                    "_interface_name" to "/api/course/selectCoursePage",
                    "pageNo" to 1,
                    "pageSize" to 3,
                    "cObj" to "{'status':'w'}",
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) }?:"0")
            ),emptyArray(),OpenLessonListModel())
            // A null result from _get_base_object counts as a failed request ("请求失败"), and the
            // view gets an empty ArrayList rather than null.
            if(obj == null){
                uiThread {
                    _view._get_open_lesson_list(false,"/api/course/selectCoursePage",ArrayList(),"请求失败",1,true,m)
                }
            } else {
                val mm = obj as OpenLessonListModel
                // The || chain short-circuits, so each level is checked for null before the next
                // one is read. A missing msg, obj or list and a zero-size list all end as the same
                // "数据为空" failure.
                if(mm.msg == null||mm.msg.obj == null||mm.msg.obj.list == null||mm.msg.obj.list.size <= 0){
                    uiThread {
                        _view._get_open_lesson_list(false,"/api/course/selectCoursePage",ArrayList(),"数据为空",1,true,m)
                    }
                } else {
                    uiThread {
                        // Only on this path does the view receive the server's own list, with true
                        // as the success flag.
                        _view._get_open_lesson_list(true,"/api/course/selectCoursePage",mm.msg.obj.list,"请求成功",1,true,m)
                    }
                }
            }
        }
    }

    /**
     * Sends the same request as the "now" main method but with status 'f' in cObj, and m carries
     * _type "_old".
     */
    override fun _get_open_lesson_main_old_list() {
        doAsync {
            val mbi = get_model_kinder_base()
            //必要参数
            val m = HashMap<String,Any?>()
            m["_type"] = "_old"
            //请求
            val obj = mbi._get_base_object(mapOf(
                    "_interface_name" to "/api/course/selectCoursePage",
                    "pageNo" to 1,
                    "pageSize" to 3,
                    "cObj" to "{'status':'f'}",
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) }?:"0")
            ),emptyArray(),OpenLessonListModel())
            if(obj == null){
                uiThread {
                    _view._get_open_lesson_list(false,"/api/course/selectCoursePage",ArrayList(),"请求失败",1,true,m)
                }
            } else {
                val mm = obj as OpenLessonListModel
                if(mm.msg == null||mm.msg.obj == null||mm.msg.obj.list == null||mm.msg.obj.list.size <= 0){
                    uiThread {
                        _view._get_open_lesson_list(false,"/api/course/selectCoursePage",ArrayList(),"数据为空",1,true,m)
                    }
                } else {
                    uiThread {
                        _view._get_open_lesson_list(true,"/api/course/selectCoursePage",mm.msg.obj.list,"请求成功",1,true,m)
                    }
                }
            }
        }
    }

    /**
     * Refreshes from page 1 with HZ_PAGE_SIZE rows and includes user_id. Like branch_id, user_id
     * falls back to "0" when get_app_context() or the lookup yields null. The last callback
     * argument is null here, so refresh results carry no _type.
     */
    override fun _get_open_lesson_now_list_refresh() {
        doAsync {
            val mbi = get_model_kinder_base()
            //请求
            val obj = mbi._get_base_object(mapOf(
                    "_interface_name" to "/api/course/selectCoursePage",
                    "pageNo" to 1,
                    "cObj" to "{'status':'w'}",
                    "pageSize" to HttpRequestInterface.HZ_PAGE_SIZE,
                    "user_id" to (get_app_context()?.let { get_user_id(it) }?:"0"),
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) }?:"0")
            ),emptyArray(),OpenLessonListModel())
            if(obj == null){
                uiThread {
                    // Refresh reports page 1 even on failure, so the view's page counter goes back
                    // to 1 however the request ends.
                    _view._get_open_lesson_list(false,"/api/course/selectCoursePage",ArrayList(),"请求失败",1,true,null)
                }
            } else {
                val mm = obj as OpenLessonListModel
                if(mm.msg == null||mm.msg.obj == null||mm.msg.obj.list == null||mm.msg.obj.list.size <= 0){
                    uiThread {
                        _view._get_open_lesson_list(false,"/api/course/selectCoursePage",ArrayList(),"数据为空",1,true,null)
                    }
                } else {
                    uiThread {
                        _view._get_open_lesson_list(true,"/api/course/selectCoursePage",mm.msg.obj.list,"请求成功",1,true,null)
                    }
                }
            }
        }
    }

    /**
     * Expects _page to be the last page the view holds. For example, with _page 2 it asks for
     * pageNo 3, then reports 3 on success but 2 on failure or an empty page.
     */
    override fun _get_open_lesson_now_list_load(_page: Int) {
        // The next page number is computed on the calling thread before doAsync starts, and the
        // background block reads this captured value.
        var _page_no:Int = _page
        _page_no += 1
        doAsync {
            val mbi = get_model_kinder_base()
            //请求
            val obj = mbi._get_base_object(mapOf(
                    "_interface_name" to "/api/course/selectCoursePage",
                    "pageNo" to _page_no,
                    "cObj" to "{'status':'w'}",
                    "pageSize" to HttpRequestInterface.HZ_PAGE_SIZE,
                    "user_id" to (get_app_context()?.let { get_user_id(it) }?:"0"),
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) }?:"0")
            ),emptyArray(),OpenLessonListModel())
            if(obj == null){
                uiThread {
                    // On failure the view gets back the page it already had (_page_no-1), so a later
                    // retry asks for the same next page again.
                    _view._get_open_lesson_list(false,"/api/course/selectCoursePage",ArrayList(),"请求失败",_page_no-1,false,null)
                }
            } else {
                val mm = obj as OpenLessonListModel
                if(mm.msg == null||mm.msg.obj == null||mm.msg.obj.list == null||mm.msg.obj.list.size <= 0){
                    uiThread {
                        // An empty page also reports _page_no-1, so reaching the end does not advance
                        // the page counter.
                        _view._get_open_lesson_list(false,"/api/course/selectCoursePage",ArrayList(),"数据为空",_page_no-1,false,null)
                    }
                } else {
                    uiThread {
                        // Only a non-empty result reports _page_no as the page now held, so the next
                        // load asks for _page_no+1.
                        _view._get_open_lesson_list(true,"/api/course/selectCoursePage",mm.msg.obj.list,"请求成功",_page_no,false,null)
                    }
                }
            }
        }
    }

    /**
     * Refreshes the status 'f' list from page 1. It differs from _get_open_lesson_now_list_refresh
     * only in the cObj filter, so both report the same endpoint name and the view cannot tell them
     * apart from the callback alone.
     */
    override fun _get_open_lesson_old_list_refresh() {
        doAsync {
            val mbi = get_model_kinder_base()
            //请求
            val obj = mbi._get_base_object(mapOf(
                    "_interface_name" to "/api/course/selectCoursePage",
                    "pageNo" to 1,
                    "cObj" to "{'status':'f'}",
                    "pageSize" to HttpRequestInterface.HZ_PAGE_SIZE,
                    "user_id" to (get_app_context()?.let { get_user_id(it) }?:"0"),
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) }?:"0")
            ),emptyArray(),OpenLessonListModel())
            if(obj == null){
                uiThread {
                    _view._get_open_lesson_list(false,"/api/course/selectCoursePage",ArrayList(),"请求失败",1,true,null)
                }
            } else {
                val mm = obj as OpenLessonListModel
                if(mm.msg == null||mm.msg.obj == null||mm.msg.obj.list == null||mm.msg.obj.list.size <= 0){
                    uiThread {
                        _view._get_open_lesson_list(false,"/api/course/selectCoursePage",ArrayList(),"数据为空",1,true,null)
                    }
                } else {
                    uiThread {
                        _view._get_open_lesson_list(true,"/api/course/selectCoursePage",mm.msg.obj.list,"请求成功",1,true,null)
                    }
                }
            }
        }
    }

    /**
     * Paging here works like the "now" load: it asks for _page+1 and reports _page_no only on success,
     * otherwise _page_no-1.
     */
    override fun _get_open_lesson_old_list_load(_page: Int) {
        // Uses the same increment as the other loads: a _page of 0 yields a request for pageNo 1.
        var _page_no:Int = _page
        _page_no += 1
        doAsync {
            val mbi = get_model_kinder_base()
            //请求
            val obj = mbi._get_base_object(mapOf(
                    "_interface_name" to "/api/course/selectCoursePage",
                    "pageNo" to _page_no,
                    "cObj" to "{'status':'f'}",
                    "pageSize" to HttpRequestInterface.HZ_PAGE_SIZE,
                    "user_id" to (get_app_context()?.let { get_user_id(it) }?:"0"),
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) }?:"0")
            ),emptyArray(),OpenLessonListModel())
            if(obj == null){
                uiThread {
                    _view._get_open_lesson_list(false,"/api/course/selectCoursePage",ArrayList(),"请求失败",_page_no-1,false,null)
                }
            } else {
                val mm = obj as OpenLessonListModel
                if(mm.msg == null||mm.msg.obj == null||mm.msg.obj.list == null||mm.msg.obj.list.size <= 0){
                    uiThread {
                        _view._get_open_lesson_list(false,"/api/course/selectCoursePage",ArrayList(),"数据为空",_page_no-1,false,null)
                    }
                } else {
                    uiThread {
                        _view._get_open_lesson_list(true,"/api/course/selectCoursePage",mm.msg.obj.list,"请求成功",_page_no,false,null)
                    }
                }
            }
        }
    }

    /**
     * Lists courses from selectCourseByMePage with no cObj filter; only user_id, branch_id and the
     * paging values are sent.
     */
    override fun _get_open_lesson_mine_list_refresh() {
        doAsync {
            val mbi = get_model_kinder_base()
            //请求
            val obj = mbi._get_base_object(mapOf(
                    "_interface_name" to "/api/course/selectCourseByMePage",
                    "pageNo" to 1,
                    "pageSize" to HttpRequestInterface.HZ_PAGE_SIZE,
                    "user_id" to (get_app_context()?.let { get_user_id(it) }?:"0"),
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) }?:"0")
            ),emptyArray(),OpenLessonListModel())
            if(obj == null){
                uiThread {
                    // Every callback here names selectCourseByMePage, which is what separates
                    // these results from the status-filtered lists.
                    _view._get_open_lesson_list(false,"/api/course/selectCourseByMePage",ArrayList(),"请求失败",1,true,null)
                }
            } else {
                val mm = obj as OpenLessonListModel
                if(mm.msg == null||mm.msg.obj == null||mm.msg.obj.list == null||mm.msg.obj.list.size <= 0){
                    uiThread {
                        _view._get_open_lesson_list(false,"/api/course/selectCourseByMePage",ArrayList(),"数据为空",1,true,null)
                    }
                } else {
                    uiThread {
                        _view._get_open_lesson_list(true,"/api/course/selectCourseByMePage",mm.msg.obj.list,"请求成功",1,true,null)
                    }
                }
            }
        }
    }

    /**
     * This builds the next-page request the same way as the other loads, against
     * selectCourseByMePage. The callbacks also name selectCourseByMePage.
     */
    override fun _get_open_lesson_mine_list_load(_page: Int) {
        // _page is used as given, so whatever value the view holds is sent as _page+1.
        var _page_no:Int = _page
        _page_no += 1
        doAsync {
            val mbi = get_model_kinder_base()
            //请求
            val obj = mbi._get_base_object(mapOf(
                    "_interface_name" to "/api/course/selectCourseByMePage",
                    "pageNo" to _page_no,
                    "pageSize" to HttpRequestInterface.HZ_PAGE_SIZE,
                    "user_id" to (get_app_context()?.let { get_user_id(it) }?:"0"),
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) }?:"0")
            ),emptyArray(),OpenLessonListModel())
            if(obj == null){
                uiThread {
                    // On failure the reported page equals the _page the view passed in, so calling
                    // again with the returned page retries the same pageNo.
                    _view._get_open_lesson_list(false,"/api/course/selectCourseByMePage",ArrayList(),"请求失败",_page_no-1,false,null)
                }
            } else {
                val mm = obj as OpenLessonListModel
                if(mm.msg == null||mm.msg.obj == null||mm.msg.obj.list == null||mm.msg.obj.list.size <= 0){
                    uiThread {
                        _view._get_open_lesson_list(false,"/api/course/selectCourseByMePage",ArrayList(),"数据为空",_page_no-1,false,null)
                    }
                } else {
                    uiThread {
                        // On success the returned page equals the pageNo just sent, and the view
                        // must pass that value back into the next load to keep paging forward.
                        _view._get_open_lesson_list(true,"/api/course/selectCourseByMePage",mm.msg.obj.list,"请求成功",_page_no,false,null)
                    }
                }
            }
        }
    }
}
