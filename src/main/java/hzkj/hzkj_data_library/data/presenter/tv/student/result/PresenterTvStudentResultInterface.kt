/*
 * Contract for a presenter that updates a student's leave status.
 */
package hzkj.hzkj_data_library.data.presenter.tv.student.result

interface PresenterTvStudentResultInterface {
    /**
     * 修改离园状态
     */
    fun _get_update_student( _student_id:String? , _student_status:String? )
}
