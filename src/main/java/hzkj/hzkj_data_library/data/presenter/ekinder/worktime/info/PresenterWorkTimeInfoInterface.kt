/*
 * Contract for requesting one work-time record by id and institution.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.worktime.info

interface PresenterWorkTimeInfoInterface{
    fun _get_work_time_info(_work_time_id:Int,_inst_id:Int)
}
