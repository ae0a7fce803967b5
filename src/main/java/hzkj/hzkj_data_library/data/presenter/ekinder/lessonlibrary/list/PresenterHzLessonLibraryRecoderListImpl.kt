/*
 * Fetches a lesson's record list page by page on a background thread and hands each outcome to the
 * view on the UI thread. Refresh always asks for page 1, and load asks for the page after the one
 * it is given. Both send the same request parameters apart from the page number. Both report
 * through the view's single callback with a success flag, a message, the resulting page number,
 * and a flag that is true only for refresh. Failed or empty results pass an empty list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_lesson_library_hz
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryRecoderListModel
import hzkj.hzkj_data_library.data.model.ekinder.lessonlibrary.ModelLessonLibraryInterface
import hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary.ViewLessonLibraryRecoderListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

//HZ实现
class PresenterHzLessonLibraryRecoderListImpl(val _view: ViewLessonLibraryRecoderListInterface) : PresenterLessonLibraryRecoderListInterface {


    override fun _get_lesson_library_recoder_list_refresh(_lesson_id: String?, _search_key: String?) {
        // A null search key becomes an empty string, so the teacher_name parameter is always
        // present.
        val _search_key = _search_key ?: ""

        doAsync {
            val mlli: ModelLessonLibraryInterface = get_model_lesson_library_hz()
            // The branch id falls back to "0" when there is no app context, and the theme id falls
            // back to "0" when the lesson id is null.
            val result = mlli._get_lesson_library_recoder_list(
                    mapOf("_interface_name" to "/api/theme/selectExerciseInstList",
                            "page_no" to 1,
                            "page_size" to HttpRequestInterface.get_HZ_PAGE_SIZE(),
                            "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                            "theme_id" to (_lesson_id ?: "0"),
                            "teacher_name" to _search_key),//关键词
                    arrayOf())


            // A null result from the model is reported as a request failure with page 1.
            if (result == null) {
                uiThread { _view._get_lesson_library_recoder_list(false, "/api/theme/selectFieldThemeList", ArrayList(), "请求失败", 1, true,null) }
                return@doAsync
            }

            val model = result as LessonLibraryRecoderListModel
            // A missing msg, obj or list counts as empty data, the same as a list with no entries.
            if (model.msg?.obj?.list == null || model.msg.obj.list.size <= 0) {
                uiThread { _view._get_lesson_library_recoder_list(false, "/api/theme/selectFieldThemeList", ArrayList(), "数据为空", 1, true,null) }
                return@doAsync
            }

            uiThread { _view._get_lesson_library_recoder_list(true, "/api/theme/selectFieldThemeList", model.msg.obj.list,"请求成功", 1, true,null) }
        }

    }

    override fun _get_lesson_library_recoder_list_load(_lesson_id: String?, _search_key: String?, _page: Int) {
        // The caller passes the last page it holds, so passing 2 requests page 3.
        var _page = _page + 1
        val _search_key = _search_key ?: ""

        doAsync {
            val mlli: ModelLessonLibraryInterface = get_model_lesson_library_hz()
            val result = mlli._get_lesson_library_recoder_list(
                    mapOf("_interface_name" to "/api/theme/selectExerciseInstList",
                            "page_no" to _page,
                            "page_size" to HttpRequestInterface.get_HZ_PAGE_SIZE(),
                            "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                            "theme_id" to (_lesson_id ?: "0"),
                            "teacher_name" to _search_key),//关键词
                    arrayOf())


            if (result == null) {
                // The page is rolled back so the view keeps the page it already had: given 2, the
                // request asks for 3, fails, and reports 2.
                _page = _page- 1
                uiThread { _view._get_lesson_library_recoder_list(false, "/api/theme/selectFieldThemeList", ArrayList(), "请求失败", _page, false,null) }
                return@doAsync
            }

            val model = result as LessonLibraryRecoderListModel
            if (model.msg?.obj?.list == null || model.msg.obj.list.size <= 0) {
                _page = _page- 1
                uiThread { _view._get_lesson_library_recoder_list(false, "/api/theme/selectFieldThemeList", ArrayList(), "数据为空", _page, false,null) }
                return@doAsync
            }

            // On success the incremented page is reported, so the caller can pass it back on the
            // next load.
            uiThread { _view._get_lesson_library_recoder_list(true, "/api/theme/selectFieldThemeList", model.msg.obj.list,"请求成功", _page, false,null) }
        }

    }


}
