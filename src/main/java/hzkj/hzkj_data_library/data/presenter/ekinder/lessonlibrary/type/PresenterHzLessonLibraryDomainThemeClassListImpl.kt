/*
 * Loads the theme classes under a parent and level on a background thread and hands them to the
 * view on the UI thread. The shared lesson-library model is asked for the list with the interface
 * path, parent id, level and branch id. Exactly one view callback follows: failure on a null
 * result, empty when msg, obj or the list is missing, empty or unreadable, and success otherwise.
 * The failure and empty cases pass a new empty ArrayList rather than null.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.type

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_lesson_library_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryDomainThemeClassListModel
import hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary.ViewLessonLibraryDomainThemeClassListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzLessonLibraryDomainThemeClassListImpl(val _view : ViewLessonLibraryDomainThemeClassListInterface) : PresenterLessonLibraryDomainThemeClassListInterface {
    override fun _get_lesson_library_domain_theme_class_list(_parent_id: String?, _parent_level: String?) {
        doAsync {
            val mlli = get_model_lesson_library_hz()
            var branch_id = get_app_context()?.get_branch_id()

            if (branch_id == null) branch_id = "0"
            // A null parent id or level is sent as an empty string, and the level goes under the
            // key level.
            val _lesson_library_domain_theme_class_list_result = mlli._get_lesson_library_domain_theme_class_list(
                    mapOf(Pair("_interface_name","/api/theme/selectThemeClassList"), Pair("parent_id",_parent_id ?: ""), Pair("level",_parent_level ?: ""), Pair("branch_id", branch_id)))

            if (_lesson_library_domain_theme_class_list_result==null)
                uiThread { _view._get_lesson_library_domain_theme_class_list(false, "/api/theme/selectThemeClassList", ArrayList(), "请求失败", 1, true, null) }
            else
            {
                // The try covers the cast and the field reads, so a result of another type is
                // reported as the empty case inside this block.
                try {
                    val llldtcli_model = _lesson_library_domain_theme_class_list_result as LessonLibraryDomainThemeClassListModel
                    if (llldtcli_model.msg == null || llldtcli_model.msg!!.obj == null || llldtcli_model.msg!!.obj.size<=0)
                        uiThread { _view._get_lesson_library_domain_theme_class_list(false, "/api/theme/selectThemeClassList", ArrayList(), "数据为空", 1, true, null) }
                    else
                        uiThread { _view._get_lesson_library_domain_theme_class_list(true, "/api/theme/selectThemeClassList", llldtcli_model.msg!!.obj, "请求成功", 1, true, null) }
                }
                catch (e: java.lang.Exception) {
                    uiThread { _view._get_lesson_library_domain_theme_class_list(false, "/api/theme/selectThemeClassList", ArrayList(), "数据为空", 1, true, null) }
                }
            }
        }
    }
}
