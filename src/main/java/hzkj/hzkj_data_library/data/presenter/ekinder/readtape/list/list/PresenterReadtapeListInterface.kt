/*
 * Contract for the done and to-do document lists; each list has a page load by page number and a
 * refresh.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.readtape.list.list

interface PresenterReadtapeListInterface {

    /**
     *  < 获取公文已办数据
     */
    fun _get_readtape_already_list_load(_page: Int)

    /**
     *  < 刷新公文已办数据
     */
    fun _get_readtape_already_list_refresh()

    /**
     *  < 获取公文待办数据
     */
    fun _get_readtape_none_list_load(_page: Int)

    /**
     *  < 刷新公文待办数据
     */
    fun _get_readtape_none_list_refresh()
}
