package hzkj.hzkj_data_library.data.presenter.sale.schedule.info

//日程详情
interface PresenterSaleScheduleInfoInterface {

    //1.获取数据
    fun _get_schedule_info(
            _schedule_id : String?             //日程id
    )

}
