/*
 * Declares a one-method callback that delivers
 * LessonLibraryDomainGradeTypeListModel.MsgModel.ObjModel items with a Boolean flag, a name
 * string, an error, page and refresh values, and an extra map.
 */
package hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary

import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryDomainGradeTypeListModel

import java.util.ArrayList
import java.util.HashMap

/**
 * @Description 领域年级列表Interface
 */
interface ViewLessonLibraryDomainGradeTypeListInterface {
    /**
     * The list is non-null, so a caller must supply one, possibly empty, even alongside an error.
     */
    fun _get_lesson_library_domain_grade_type_list(_result: Boolean, _interface_name: String,
                                                   _model: ArrayList<LessonLibraryDomainGradeTypeListModel.MsgModel.ObjModel>,
                                                   _error: String?, _page: Int?, _refresh: Boolean?,
                                                   _other: HashMap<String, Any>?)
}
