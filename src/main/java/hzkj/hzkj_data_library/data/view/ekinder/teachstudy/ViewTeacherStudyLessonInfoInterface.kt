package hzkj.hzkj_data_library.data.view.ekinder.teachstudy

import hzkj.hzkj_data_library.data.entity.ekinder.teachstudy.info.TeacherStudyLessonInfoModel

import java.util.HashMap

/**
 * Callback for a single lesson info object; the model is null when the call fails.
 */
interface ViewTeacherStudyLessonInfoInterface {

    fun _get_teacher_study_lesson_info(_result:Boolean,_interface_name:String,
                                       _model: TeacherStudyLessonInfoModel.MsgModel.ObjModel?,_error:String,
                                       _page:Int?, _refresh:Boolean?, _other:HashMap<String,Any?>?)
}
