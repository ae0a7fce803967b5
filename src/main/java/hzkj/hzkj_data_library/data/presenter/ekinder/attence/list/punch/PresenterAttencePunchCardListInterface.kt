package hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.punch

/**
 * 考勤查询，已经打卡和未打卡的考勤列表
 */
interface PresenterAttencePunchCardListInterface{
    /**
     *  获取考勤已经打卡列表
     *  @param  _param_date               日期
     *  @param  _param_type               类型
     *  @param  _param_org_id             本部ID
     *  @param  _param_select_type        筛选类型
     */
    fun _get_attence_already_punch_list(_param_date:String,_param_type:String?,_param_org_id:String,_param_select_type:String?)

    /**
     *  获取考勤未打卡列表
     *  @param  _param_date     日期
     *  @param  _param_type     类型
     *  @param  _param_org_id   本部ID
     */
    fun _get_attence_none_punch_list(_param_date:String,_param_type:String?,_param_org_id:String)
}
