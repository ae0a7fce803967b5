/*
 * Declares the contract for requesting the counts of unfinished home actions.
 */
package hzkj.hzkj_data_library.data.presenter.sale.main.info

interface PresenterMainHomeMenuHandleCountInfoInterface {
    //获取首页首页未完成的动作
    fun _get_main_home_menu_handle_count_info():Unit;
}
