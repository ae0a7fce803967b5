/*
 * Loads the lesson library domain list for a view and hands each outcome back to it. Both methods
 * build the same request map and call the model on a background thread through Anko's doAsync.
 * They then deliver a single callback on the UI thread. Refresh always asks for page 1, while load
 * asks for the page after the one the caller passes in. Each callback reports a success flag, the
 * endpoint path, a list, a message, the page number the view should now hold, and whether the call
 * was a refresh.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_lesson_library_hz
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryDomainListModel
import hzkj.hzkj_data_library.data.model.ekinder.lessonlibrary.ModelLessonLibraryInterface
import hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary.ViewLessonLibraryDomainListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * @description 课程列表数据
 */
class PresenterHzLessonLibraryDomainListImpl(val _view: ViewLessonLibraryDomainListInterface) :
    PresenterLessonLibraryDomainListInterface {

    /**
     * Requests the first page again and reports it with the refresh flag set to true. Every
     * outcome reports page 1, so the view resets its page counter whether the call succeeds or
     * fails.
     */
    override
    fun _get_lesson_library_domain_list_refresh(
        _first_class: String?,
        _second_class: String?,
        _third_class: String?,
        _grade_type: String?,
        _search_key: String?
    ) {
        // The same path is placed in the request map and echoed in every callback, so the view can
        // tell which request answered.
        val _interface_name: String = "/api/theme/selectFieldThemeList"

        var _search_key_result: String = ""
        // A null search key becomes an empty theme_name, which keeps the map's value type Any
        // non-null.
        _search_key_result = _search_key ?: ""


        // The model call runs off the main thread; only the uiThread blocks below may touch the
        // view.
        doAsync {
            val _m: ModelLessonLibraryInterface = get_model_lesson_library_hz()

            val _app_context = get_app_context()
            // With no app context the branch is sent as "0", as is a null branch id; unset class
            // and grade filters default to "0" the same way.
            val _branch_id = if (_app_context != null) get_branch_id(_app_context) else "0"


            val _lesson_library_domain_list: Any? =
                _m._get_lesson_library_domain_list(mapOf<String, Any>(
                    "_interface_name" to _interface_name,
                    "page_no" to 1,
                    "page_size" to HttpRequestInterface.get_HZ_PAGE_SIZE(),
                    "branch_id" to (_branch_id ?: "0"),
                    "first_class" to (_first_class ?: "0"),
                    "second_class" to (_second_class ?: "0"),
                    "third_class" to (_third_class ?: "0"),
                    "grade_type" to (_grade_type ?: "0"),
                    "theme_name" to _search_key_result
                ))

            // 回主线程操作ui
            if (_lesson_library_domain_list == null) {
                // A null result from the model is reported as a failed request with an empty list.
                uiThread {
                    _view._get_lesson_library_domain_list(
                        false,
                        _interface_name, ArrayList(),
                        "请求失败", 1, true, null
                    )
                }
            } else {
                try {
                    // If the result is not this model type, the cast throws and falls into the
                    // catch below, which reports empty data.
                    val data = _lesson_library_domain_list as LessonLibraryDomainListModel
                    // A success needs every level of msg.obj.list to be non-null and the list to
                    // hold at least one item; an empty list is reported as a failure.
                    if (
                        data.msg != null &&
                        data.msg.obj != null &&
                        data.msg.obj.list != null &&
                        data.msg.obj.list.size > 0
                    ) {
                        uiThread {
                            _view._get_lesson_library_domain_list(
                                true,
                                _interface_name, data.msg.obj.list,
                                "请求成功", 1, true, null
                            )
                        }
                    } else {
                        uiThread {
                            _view._get_lesson_library_domain_list(
                                false,
                                _interface_name, ArrayList(),
                                "数据为空", 1, true, null
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Any exception during parsing is reported the same way as an empty result.
                    uiThread {
                        _view._get_lesson_library_domain_list(
                            false,
                            _interface_name, ArrayList(),
                            "数据为空", 1, true, null
                        )
                    }
                }
            }
        }
    }

    /**
     * Fetches the next page and reports it with the refresh flag set to false; _page is the last
     * page the view has loaded.
     */
    override
    fun _get_lesson_library_domain_list_load(
        _first_class: String?,
        _second_class: String?,
        _third_class: String?,
        _grade_type: String?,
        _search_key: String?,
        _page: Int
    ) {
        val _interface_name: String = "/api/theme/selectFieldThemeList"

        var _search_key_result: String = ""
        _search_key_result = _search_key ?: ""

        // For example, _page 2 requests page_no 3.
        val _pageTemp: Int = _page + 1

        doAsync {
            val _m: ModelLessonLibraryInterface = get_model_lesson_library_hz()

            val _app_context = get_app_context()
            val _branch_id = if (_app_context != null) get_branch_id(_app_context) else "0"


            val _lesson_library_domain_list: Any? =
                _m._get_lesson_library_domain_list(mapOf<String, Any>(
                    "_interface_name" to _interface_name,
                    "page_no" to _pageTemp,
                    "page_size" to HttpRequestInterface.get_HZ_PAGE_SIZE(),
                    "branch_id" to (_branch_id ?: "0"),
                    "first_class" to (_first_class ?: "0"),
                    "second_class" to (_second_class ?: "0"),
                    "third_class" to (_third_class ?: "0"),
                    "grade_type" to (_grade_type ?: "0"),
                    "theme_name" to _search_key_result
                ))

            // 回主线程操作ui
            if (_lesson_library_domain_list == null) {
                // Failures report _pageTemp - 1, which is the caller's original page, so the
                // view's page counter does not advance (for example, it stays at 2).
                uiThread {
                    _view._get_lesson_library_domain_list(
                        false,
                        _interface_name, ArrayList(),
                        "请求失败", _pageTemp - 1, false, null
                    )
                }
            } else {
                try {
                    val data = _lesson_library_domain_list as LessonLibraryDomainListModel
                    if (
                        data.msg != null &&
                        data.msg.obj != null &&
                        data.msg.obj.list != null &&
                        data.msg.obj.list.size > 0
                    ) {
                        uiThread {
                            // Only a non-empty page reports _pageTemp (for example, 3), so the
                            // next load call asks for the page after that one.
                            _view._get_lesson_library_domain_list(
                                true,
                                _interface_name, data.msg.obj.list,
                                "请求成功", _pageTemp, false, null
                            )
                        }
                    } else {
                        uiThread {
                            // An empty next page also leaves the reported page at the caller's
                            // value.
                            _view._get_lesson_library_domain_list(
                                false,
                                _interface_name, ArrayList(),
                                "数据为空", _pageTemp - 1, false, null
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Cast or parse errors likewise keep the page unchanged and send an empty
                    // list.
                    uiThread {
                        _view._get_lesson_library_domain_list(
                            false,
                            _interface_name, ArrayList(),
                            "数据为空", _pageTemp - 1, false, null
                        )
                    }
                }
            }
        }
    }

}
