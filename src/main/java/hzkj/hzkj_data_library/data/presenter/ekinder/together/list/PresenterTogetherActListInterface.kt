package hzkj.hzkj_data_library.data.presenter.ekinder.together.list

/**
 * Refresh always restarts at page 1, while load takes the last loaded page and requests the one
 * after it.
 */
interface PresenterTogetherActListInterface {

    /**
     * 下拉刷新
     * @param _org_id   String  机构Id
     */
    fun _get_together_act_list_refresh (_org_id : String)

    /**
     * 加载更多
     * @param _page     Int     页码
     * @param _org_id   String  机构Id
     */
    fun _get_together_act_list_load    (_page : Int, _org_id: String)
}
