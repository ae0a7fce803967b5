/*
 * Fetches a topic's theme lesson list from its first page or from the next page. The model request
 * runs on a background thread through Anko's doAsync, and the outcome goes back on the UI thread.
 * Both methods build the same parameter map except for the page number. Each path ends in exactly
 * one view callback: null result, missing or empty list, success, or exception. The callback gets
 * a success flag, the endpoint path, the list, a message, the page the view should treat as
 * current, and a flag that is true for refresh and false for load.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_lesson_library_hz
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryDomainListModel
import hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary.ViewLessonLibraryDomainListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzLessonLibraryThemeLessonListImpl : PresenterLessonLibraryThemeLessonListInterface {

    /**
     * This is the only state the presenter keeps, and it is called only from inside uiThread
     * blocks.
     */
    val _view: ViewLessonLibraryDomainListInterface

    constructor(_view: ViewLessonLibraryDomainListInterface){
        this._view = _view
    }

    /**
     * Always requests page 1 and reports page 1 whether the request succeeds or fails, so a
     * refresh resets the view's paging.
     */
    override fun _get_lesson_library_theme_lesson_list_refresh(_theme_id: String?, _search_key: String?) {

        // A null search key becomes an empty string, so the theme_name entry always holds a
        // string.
        var new_search_key = _search_key

        if(_search_key == null){
            new_search_key = ""
        }

        doAsync {

            val _model_lesson_library_domain_list = get_model_lesson_library_hz()


            // A missing context or branch and a null theme id fall back to "0", and grade_type is
            // fixed at "0".
            val _param = mapOf(
                "_interface_name" to "/api/theme/selectTopicThemeList",
                "page_no" to 1,
                "page_size" to HttpRequestInterface.get_HZ_PAGE_SIZE(),
                "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                "topic_id" to (_theme_id ?: "0"),
                "grade_type" to "0",
                "theme_name" to new_search_key
            )

            // Runs synchronously on the background thread, and a null result is reported as a
            // failed request.
            val _obj = _model_lesson_library_domain_list._get_lesson_library_domain_list(_param)
            
            
            if(_obj == null){

                uiThread {
                    _view._get_lesson_library_domain_list(
                        false,
                        "/api/theme/selectTopicThemeList",
                        arrayListOf(),
                        "请求失败",
                        1,
                        true, null
                    )
                }

                // Returning here stops the success path below from also running after the failure
                // callback has been queued.
                return@doAsync
            }


            try{

                // A result of any other type throws ClassCastException, which the catch below
                // reports with the empty-data message.
                val model = _obj as LessonLibraryDomainListModel

                // A missing msg, obj or list, or a list with no items, counts as empty data and is
                // reported as a failure, not as an empty success.
                if(model.msg == null || model.msg.obj == null || model.msg.obj.list == null || model.msg.obj.list != null && model.msg.obj.list.size <= 0){

                    uiThread {
                        _view._get_lesson_library_domain_list(
                            false,
                            "/api/theme/selectTopicThemeList",
                            arrayListOf(),
                            "数据为空",
                            1,
                            true, null
                        )
                    }

                    return@doAsync
                }

                uiThread {
                    _view._get_lesson_library_domain_list(
                        true,
                        "/api/theme/selectTopicThemeList",
                        model.msg.obj.list,
                        "请求成功",
                        1,
                        true, null
                    )
                }

            }
            catch (_exception: Exception){
                // Any exception from the cast or from reading the model lands here and is reported
                // with the empty-data message and an empty list.
                uiThread {
                    _view._get_lesson_library_domain_list(
                        false,
                        "/api/theme/selectTopicThemeList",
                        arrayListOf(),
                        "数据为空",
                        1,
                        true, null
                    )
                }
            }
        }
    }

    /**
     * _page is the page the view already holds, and this requests the one after it. For example,
     * with _page 2 the request asks for page 3, a success reports 3 and any failure reports 2, so
     * the view's page count only advances when rows arrive.
     */
    override fun _get_lesson_library_theme_lesson_list_load(_theme_id: String?, _search_key: String?, _page: Int) {

        var new_search_key = _search_key
        var new_page = _page + 1

        if(_search_key == null){
            new_search_key = ""
        }

        doAsync {

            val _model_lesson_library_domain_list = get_model_lesson_library_hz()


            val _param = mapOf(
                "_interface_name" to "/api/theme/selectTopicThemeList",
                "page_no" to new_page,
                "page_size" to HttpRequestInterface.get_HZ_PAGE_SIZE(),
                "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                "topic_id" to (_theme_id ?: "0"),
                "grade_type" to "0",
                "theme_name" to new_search_key
            )

            val _obj = _model_lesson_library_domain_list._get_lesson_library_domain_list(_param)


            if(_obj == null){

                uiThread {
                    // Every path of this method passes false as the refresh flag, which separates
                    // load results from refresh results.
                    _view._get_lesson_library_domain_list(
                        false,
                        "/api/theme/selectTopicThemeList",
                        arrayListOf(),
                        "请求失败",
                        new_page - 1,
                        false, null
                    )
                }

                return@doAsync
            }


            try{

                val model = _obj as LessonLibraryDomainListModel

                if(model.msg == null || model.msg.obj == null || model.msg.obj.list == null || model.msg.obj.list != null && model.msg.obj.list.size <= 0){

                    uiThread {
                        _view._get_lesson_library_domain_list(
                            false,
                            "/api/theme/selectTopicThemeList",
                            arrayListOf(),
                            "数据为空",
                            new_page - 1,
                            false, null
                        )
                    }

                    return@doAsync
                }

                // Only this path reports new_page, while the others report new_page - 1, which
                // equals the incoming _page.
                uiThread {
                    _view._get_lesson_library_domain_list(
                        true,
                        "/api/theme/selectTopicThemeList",
                        model.msg.obj.list,
                        "请求成功",
                        new_page,
                        false, null
                    )
                }

            }
            catch (_exception: Exception){

                // An exception leaves the page unchanged, the same as the null and empty cases.
                uiThread {
                    _view._get_lesson_library_domain_list(
                        false,
                        "/api/theme/selectTopicThemeList",
                        arrayListOf(),
                        "数据为空",
                        new_page - 1,
                        false, null
                    )
                }
            }
        }
    }
}
