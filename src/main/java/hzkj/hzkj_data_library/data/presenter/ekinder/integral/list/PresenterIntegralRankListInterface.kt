package hzkj.hzkj_data_library.data.presenter.ekinder.integral.list

/**
 * 类描述： 积分排行
 */
interface PresenterIntegralRankListInterface {
    /**
     * 获取积分排行信息
     */
    public fun _get_integral_rank_list_refresh()
    /**
     *  加载更多
     * @param _page     当前页码
     */
    public fun _get_integral_rank_list_load(_page: Int)
}
