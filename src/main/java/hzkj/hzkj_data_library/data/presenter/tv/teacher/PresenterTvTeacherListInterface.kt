/*
 * Declares the single call that starts a teacher-list request.
 */
package hzkj.hzkj_data_library.data.presenter.tv.teacher

interface PresenterTvTeacherListInterface {

    fun _get_teacher_list()
}
