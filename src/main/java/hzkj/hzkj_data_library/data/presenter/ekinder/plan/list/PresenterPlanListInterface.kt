package hzkj.hzkj_data_library.data.presenter.ekinder.plan.list

/**
 *Describe: 园长计划列表表示器接口
 */
interface PresenterPlanListInterface {
    /**
     * 刷新计划列表
     *
     * @param _search_type 搜索类型（")"/" "）
     */
    fun _get_plan_list(_search_type: String?)

    /**
     * 刷新计划列表
     *
     * @param _search_type 搜索类型（")"/" "）
     * @param _state       状态
     * @param _date        日期
     */
    fun _get_plan_list_refresh(_search_type: String?, _state: String?, _date: String?)

    /**
     * 加载计划列表
     *
     * @param _search_type 搜索类型（")"/" "）
     * @param _state       状态
     * @param _date        日期
     * @param _page        分页（page）
     */
    fun _get_plan_list_load(_search_type: String?, _state: String?, _date: String?, _page: Int)
}
