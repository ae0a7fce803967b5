/*
 * Declares a single callback through which LessonLibraryThemeListModel.MsgModel.ObjModel items
 * reach an implementer, together with a Boolean flag, a name string, an optional error, page and
 * refresh values, and a map of extras.
 */
package hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary

import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryThemeListModel

import java.util.ArrayList
import java.util.HashMap

/**
 * @Description 主题列表Interface
 */
interface ViewLessonLibraryThemeListInterface {
    /**
     * The list is non-null, while every argument after _interface_name may be null.
     */
    fun _get_lesson_library_theme_list(_result: Boolean, _interface_name: String,
                                       _model: ArrayList<LessonLibraryThemeListModel.MsgModel.ObjModel>,
                                       _error: String?, _page: Int?, _refresh: Boolean?,
                                       _other: HashMap<String, Any?>?)
}
