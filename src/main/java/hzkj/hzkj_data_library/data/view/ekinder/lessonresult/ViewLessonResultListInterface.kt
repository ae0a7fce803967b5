/*
 * Declares a one-method callback that hands LessonResultListModel.MsgModel.ObjModel items to an
 * implementer.
 */
package hzkj.hzkj_data_library.data.view.ekinder.lessonresult

import hzkj.hzkj_data_library.data.entity.ekinder.lessonresult.LessonResultListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewLessonResultListInterface {
    /**
     * The list is non-null and _other maps only to non-null values, so a caller cannot put null
     * into the extras map.
     */
    fun _get_lesson_result_list(_result: Boolean, _interface_name: String,
                                       _model: ArrayList<LessonResultListModel.MsgModel.ObjModel>,
                                       _error: String?, _page: Int?, _refresh: Boolean?,
                                       _other: HashMap<String, Any>?)
}
