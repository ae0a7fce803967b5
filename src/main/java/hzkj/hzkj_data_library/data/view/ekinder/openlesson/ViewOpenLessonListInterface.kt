package hzkj.hzkj_data_library.data.view.ekinder.openlesson

import hzkj.hzkj_data_library.data.entity.ekinder.openlesson.OpenLessonListModel

/**
 * 公开课接口
 */
interface ViewOpenLessonListInterface {

    /**
     * 热门历史推荐课程接口
     */
    fun _get_open_lesson_list(
        _result: Boolean,
        _interface_name: String?,
        _model: ArrayList<OpenLessonListModel.MsgModel.ObjModel.ListModel>?,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any?>?)
}
