/*
 * Declares a request for the main menu list that takes no arguments.
 */
package hzkj.hzkj_data_library.data.presenter.sale.main.list

interface PresenterMainMenuListInterface
{
    fun _get_main_menu_list()
}
