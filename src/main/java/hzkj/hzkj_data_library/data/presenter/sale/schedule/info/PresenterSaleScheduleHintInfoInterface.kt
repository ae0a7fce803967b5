package hzkj.hzkj_data_library.data.presenter.sale.schedule.info

//日程模块: 视图数据接口
interface PresenterSaleScheduleHintInfoInterface {

    //1.获取数据
    fun _get_schedule_hint_info(
            _search_key: String?,                        //搜索内容
            _user_ids: String?,                          //自己或搜索成员id
            _start_date: String?,                        //开始时间
            _status: String?                             //日程状态
    )

}
