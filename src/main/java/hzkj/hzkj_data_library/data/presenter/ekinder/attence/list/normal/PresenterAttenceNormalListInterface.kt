package hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.normal

/**
 * 考勤统计——对接各种考勤的接口,详见具体领域类
 */
interface PresenterAttenceNormalListInterface{
    /**
     *  获取考勤常规统计table列表
     *  @param  _param_date               日期
     */
    fun _get_attence_normal_list(_param_date:String)
}
