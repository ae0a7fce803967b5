/*
 * Declares the lesson-info request; results come back through the view, not a return value.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.info

interface PresenterTeacherStudyLessonInfoInterface {

    fun _get_teacher_study_lesson_info(

            _lesson_id: String?,
            _lesson_type: String?)
}
