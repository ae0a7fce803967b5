/*
 * Declares a callback that returns one LessonLibraryInfoNextModel.MsgModel.ObjModel to its
 * implementer, not a list.
 */
package hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary

import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryInfoNextModel

import java.util.HashMap

interface ViewLessonLibraryInfoNextInterface {
    /**
     * _model is nullable while _error is a non-null String, so a caller must pass an error String
     * even when _model is present.
     */
    fun _get_lesson_library_next_info(
        _result: Boolean,
        _interface_name: String,
        _model: LessonLibraryInfoNextModel.MsgModel.ObjModel?,
        _error: String, _page: Int?, _refresh: Boolean?,
        _other: HashMap<String, Any?>?
    )
}
