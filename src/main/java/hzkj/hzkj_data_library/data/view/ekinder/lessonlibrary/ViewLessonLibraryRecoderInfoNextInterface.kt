/*
 * Declares a callback that delivers a single, possibly null
 * LessonLibraryRecoderInfoNextModel.MsgModel.ObjModel to its implementer.
 */
package hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary

import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryRecoderInfoNextModel

import java.util.HashMap

interface ViewLessonLibraryRecoderInfoNextInterface {
    /**
     * Here _error is nullable and _other maps only to non-null values, the reverse of the
     * nullability in the info-next callback.
     */
    fun _get_lesson_library_recoder_next_info(
        _result: Boolean,
        _interface_name: String,
        _model: LessonLibraryRecoderInfoNextModel.MsgModel.ObjModel?,
        _error: String?, _page: Int?, _refresh: Boolean?,
        _other: HashMap<String, Any>?
    )
}
