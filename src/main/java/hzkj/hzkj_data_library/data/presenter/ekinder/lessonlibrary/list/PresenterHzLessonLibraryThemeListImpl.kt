/*
 * Loads lesson-library theme lists for a view. Each call builds a request map, sends it on an Anko
 * background thread to the model from get_model_lesson_library_hz, and posts one result back to
 * the view on the UI thread. Both methods report through the same view callback, passing a success
 * flag, the endpoint path, a list, a message and the constant arguments 1, true and null. A null
 * response, a response that is not a LessonLibraryThemeListModel, or one with no items all end as
 * a false flag with an empty list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_lesson_library_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryThemeListModel
import hzkj.hzkj_data_library.data.model.ekinder.lessonlibrary.ModelLessonLibraryInterface
import hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary.ViewLessonLibraryThemeListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

//课程库主题列表数据加载Presenter
class PresenterHzLessonLibraryThemeListImpl(val _view: ViewLessonLibraryThemeListInterface):
    PresenterLessonLibraryThemeListInterface {


    /*在后台线程加载数据，需要确保Activity在网络数据返回的时候不是处在关闭状态*/
    override fun _get_lesson_library_theme_list(_grade_id: String?, _parent_id: String?, _parent_level: String?, _search_key: String?) {
        // Because a null key becomes an empty string, "theme_name" is always sent in the request
        // map.
        var search_key:String = _search_key ?: "";// 搜索关键字为空时使用空字符串
        doAsync {
            // 先拿到数据模型
            var mlli: ModelLessonLibraryInterface = get_model_lesson_library_hz()
            // With no app context, the branch id falls back to "0" instead of failing the request.
            var branch_id: String = get_app_context()?.let { get_branch_id(it) } ?: "0"
            // Missing grade, parent and level filters are each sent as "0", so the map never holds
            // a null value.
            var grade_id: String = _grade_id ?: "0";
            var parent_id: String = _parent_id ?: "0";
            var parent_level: String = _parent_level ?: "0";
            // The "_interface_name" entry carries the endpoint path for the model. The grade id
            // goes out under "grade_type" and the parent level under "level".
            var map: Map<String, String> = mapOf(
                "_interface_name" to "/api/theme/selectTopicList",
                "branch_id" to branch_id,
                "grade_type" to grade_id,
                "parent_id" to parent_id,
                "level" to parent_level,
                "theme_name" to search_key
            );
            //请求数据
            var data: Any? = mlli._get_lesson_library_theme_list(map)
            // A null result from the model counts as a failed request, so the view gets false, an
            // empty list and "请求失败".
            if(data == null){
                uiThread {
                    _view._get_lesson_library_theme_list(false, "/api/theme/selectTopicList", arrayListOf(),"请求失败", 1,true,null)
                }
            }else {
                try {
                    // If the model returned some other type, this cast throws, and the catch below
                    // reports it like empty data.
                    var model: LessonLibraryThemeListModel = data as LessonLibraryThemeListModel
                    // Success needs a non-null msg and a non-empty obj list. For example, a
                    // response whose obj has 0 items takes the "数据为空" branch.
                    if (model.msg != null && model.msg.obj != null && model.msg.obj.size > 0) {
                        uiThread {
                            _view._get_lesson_library_theme_list(
                                true,
                                "/api/theme/selectTopicList",
                                model.msg.obj,
                                "请求成功",
                                1,
                                true,
                                null
                            )
                        }
                    } else {
                        uiThread {
                            _view._get_lesson_library_theme_list(
                                false,
                                "/api/theme/selectTopicList",
                                arrayListOf(),
                                "数据为空",
                                1,
                                true,
                                null
                            )
                        }
                    }
                } catch (e:Exception){
                    // Any exception here, including a failed cast, gives the view the same false
                    // result with an empty list as the no-data case.
                    uiThread {
                        _view._get_lesson_library_theme_list(
                            false,
                            "/api/theme/selectTopicList",
                            arrayListOf(),
                            "数据为空",
                            1,
                            true,
                            null
                        )
                    }
                }
            }
        }
    }
    /**
     * This search-only variant sends just the branch id and the key, under "topic_name" rather
     * than "theme_name", with no grade or parent filters. It still answers through the view's
     * theme-list callback with the same endpoint path.
     */
    override fun _get_lesson_library_search_theme_list(_search_key: String?) {
        var search_key:String = _search_key ?: "";// 搜索关键字为空时使用空字符串
        doAsync {
            // 先拿到数据模型
            var mlli: ModelLessonLibraryInterface = get_model_lesson_library_hz()
            var branch_id: String = get_app_context()?.let { get_branch_id(it) } ?: "0"
            var map: Map<String, String> = mapOf(
                "_interface_name" to "/api/theme/selectTopicList",
                "branch_id" to branch_id,
                "topic_name" to search_key
            );
            //请求数据
            var data: Any? = mlli._get_lesson_library_theme_list(map)
            // As in the filtered load, a null model result is reported as "请求失败".
            if(data == null){
                uiThread {
                    _view._get_lesson_library_theme_list(
                        false,
                        "/api/theme/selectTopicList",
                        arrayListOf(),
                        "请求失败",
                        1,
                        true,
                        null
                    )
                }
            }else {
                try {
                    // A cast failure is caught below and reported as "数据为空".
                    var model: LessonLibraryThemeListModel = data as LessonLibraryThemeListModel
                    if (model.msg != null && model.msg.obj != null && model.msg.obj.size > 0) {
                        uiThread {
                            _view._get_lesson_library_theme_list(
                                true,
                                "/api/theme/selectTopicList",
                                model.msg.obj,
                                "请求成功",
                                1,
                                true,
                                null
                            )
                        }
                    } else {
                        uiThread {
                            _view._get_lesson_library_theme_list(
                                false,
                                "/api/theme/selectTopicList",
                                arrayListOf(),
                                "数据为空",
                                1,
                                true,
                                null
                            )
                        }
                    }
                } catch (e:Exception){
                    uiThread {
                        _view._get_lesson_library_theme_list(
                            false,
                            "/api/theme/selectTopicList",
                            arrayListOf(),
                            "数据为空",
                            1,
                            true,
                            null
                        )
                    }
                }
            }
        }
    }
}
