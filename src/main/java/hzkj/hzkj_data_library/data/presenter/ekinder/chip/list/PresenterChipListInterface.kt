/*
 * Declares the two chip-list fetch operations: refreshing by keyword and loading a following page.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.chip.list

interface PresenterChipListInterface {
    fun _get_chip_list_load(_search_key: String?, _page: Int)
    fun _get_chip_list_refresh(_search_key: String?)
}
