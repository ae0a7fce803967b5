package hzkj.hzkj_data_library.data.view.ekinder.openlesson

import hzkj.hzkj_data_library.data.entity.ekinder.openlesson.OpenLessonStarInfoModel

/**
 * 公开课接口
 */
interface ViewOpenLessonStarInfoInterface {

    /**
     * 获取 公开课星级信息
     */
    fun _get_open_lesson_star_info(
        _result: Boolean,
        _interface_name: String?,
        _model: OpenLessonStarInfoModel.MsgModel.ObjModel?,
        _error: String?
    )
}
