/*
 * Presenter contract for loading a home menu's child menus, chosen by menu id.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list

interface PresenterHomeMenuChildListInterface {

    //获取主页路由子菜单列表
    fun _get_home_menu_child_list(_menu_id:String)

}
