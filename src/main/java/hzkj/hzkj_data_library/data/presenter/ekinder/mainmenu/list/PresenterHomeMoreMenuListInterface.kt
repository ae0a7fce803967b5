/*
 * Presenter contract for loading the home screen's "more" menu list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list

interface PresenterHomeMoreMenuListInterface {
    //获取更多路由菜单列表
    fun _get_home_more_menu_list()
}
