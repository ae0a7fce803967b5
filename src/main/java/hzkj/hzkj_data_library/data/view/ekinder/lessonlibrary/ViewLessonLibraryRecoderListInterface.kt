/*
 * Declares a callback that passes a non-null list of
 * LessonLibraryRecoderListModel.MsgModel.ObjModel.ListModel entries with a Boolean flag, a name,
 * an error and paging values.
 */
package hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary

import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryRecoderListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewLessonLibraryRecoderListInterface {
    /**
     * _page and _refresh are both nullable, so an implementer must handle a call that carries
     * neither.
     */
    fun _get_lesson_library_recoder_list(
        _result: Boolean,
        _interface_name: String,
        _model: ArrayList<LessonLibraryRecoderListModel.MsgModel.ObjModel.ListModel>,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any?>?
    )
}
