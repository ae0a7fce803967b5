/*
 * Declares the single call that loads the red tape list count.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.readtape.count

interface PresenterReadtapeCountInterface {

    /**
     * 获取红头文件列表数量
     */
    fun _get_readtape_list_count()
}
