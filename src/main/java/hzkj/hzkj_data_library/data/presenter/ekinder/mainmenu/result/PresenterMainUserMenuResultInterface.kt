/*
 * Callback contract: four methods taking nullable strings, for menu id and state updates and a
 * pager position update.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.result

interface PresenterMainUserMenuResultInterface {
    fun _update_main_user_menu(_menu_ids: String?)
    fun _update_main_new_user_menu(_menu_id: String?, _menu_state: String?)
    fun _update_main_more_menu(_menu_id: String?, _menu_state: String?)

    fun _update_view_pager_position(_id: String?, _type: String?)
}
