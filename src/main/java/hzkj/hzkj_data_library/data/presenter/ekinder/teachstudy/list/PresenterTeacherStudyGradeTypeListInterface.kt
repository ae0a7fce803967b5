/*
 * Declares one parameterless presenter call that requests the teacher study grade type list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.list

interface PresenterTeacherStudyGradeTypeListInterface {
    fun _get_teacher_study_grade_type_list()
}
