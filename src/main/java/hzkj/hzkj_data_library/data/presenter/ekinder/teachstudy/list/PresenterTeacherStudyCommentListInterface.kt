/*
 * Declares one presenter call that requests the comments for a lesson id and type.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.list

interface PresenterTeacherStudyCommentListInterface {
    fun _get_teacher_study_comment_list(_lesson_id: String?, _lesson_type: String?)
}
