/*
 * Declares a one-method callback that passes
 * LessonLibraryDomainThemeClassListModel.MsgModel.ObjModel items to an implementer along with the
 * Boolean flag, error, page and refresh arguments.
 */
package hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary

import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryDomainThemeClassListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewLessonLibraryDomainThemeClassListInterface {
    /**
     * _model must be non-null and _other holds only non-null values, so a caller uses an empty
     * list or leaves out map entries when data is absent.
     */
    fun _get_lesson_library_domain_theme_class_list(
        _result: Boolean,
        _interface_name: String,
        _model: ArrayList<LessonLibraryDomainThemeClassListModel.MsgModel.ObjModel>,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any>?
    )
}
