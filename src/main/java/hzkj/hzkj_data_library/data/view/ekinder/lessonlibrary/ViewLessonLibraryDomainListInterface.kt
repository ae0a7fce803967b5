/*
 * Declares a single callback that hands a list of
 * LessonLibraryDomainListModel.MsgModel.ObjModel.ListModel entries to its implementer.
 */
package hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary

import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryDomainListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewLessonLibraryDomainListInterface {
    /**
     * Unlike the grade-type callback, _other here may hold null values, while the list itself
     * stays non-null.
     */
    fun _get_lesson_library_domain_list(
        _result: Boolean,
        _interface_name: String,
        _model: ArrayList<LessonLibraryDomainListModel.MsgModel.ObjModel.ListModel>,
        _error: String?, _page: Int?, _refresh: Boolean?,
        _other: HashMap<String, Any?>?
    )
}
