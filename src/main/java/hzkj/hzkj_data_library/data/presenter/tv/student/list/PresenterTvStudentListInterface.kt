/*
 * Contract for a presenter that loads the TV student list.
 */
package hzkj.hzkj_data_library.data.presenter.tv.student.list

interface PresenterTvStudentListInterface {
    /**
     * 获取学生列表
     */
    fun _get_student_list()
}
