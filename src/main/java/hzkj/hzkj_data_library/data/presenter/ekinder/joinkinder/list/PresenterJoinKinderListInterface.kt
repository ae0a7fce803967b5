/*
 * Presenter contract: refresh reloads page one, and load fetches the page after _page.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.joinkinder.list

/**
 * 获取入园申请列表接口
 */
interface PresenterJoinKinderListInterface {
    fun _get_join_kinder_list_refresh()
    fun _get_join_kinder_list_load(_page : Int)
}
