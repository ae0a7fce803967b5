/*
 * Contract for a presenter that starts loading the storage list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.list.storelist

interface PresenterStoreListInterface {
    //获取仓库列表
    fun _get_store_list()
}
