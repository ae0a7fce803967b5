package hzkj.hzkj_data_library.data.view.ekinder.openlesson

import hzkj.hzkj_data_library.data.entity.ekinder.openlesson.OpenLessonInfoModel

/**
 * 公开课接口
 */
interface ViewOpenLessonInfoInterface {

    /**
     * 获取 公开课详情
     */
    fun _get_open_lesson_info(
        _result: Boolean,
        _interface_name: String?,
        _model: OpenLessonInfoModel.MsgModel.ObjModel?,
        _error: String?
    )
}
