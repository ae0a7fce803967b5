/*
 * Declares one parameterless presenter call that requests the teacher study main list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.list

interface PresenterTeacherStudyMainListInterface {
    fun _get_teacher_study_main_list()
}
