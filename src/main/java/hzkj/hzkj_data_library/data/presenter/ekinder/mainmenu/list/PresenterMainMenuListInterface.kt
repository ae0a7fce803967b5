package hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list

/**
 *     desc   : 菜单页面数据操作接口
 */
interface PresenterMainMenuListInterface {
    //主页新菜单列表数据
    fun _get_main_new_menu_list(_app_class: String?,_menu_status: String?)
    //主页通用菜单列表数据
    fun _get_main_menu_list(_app_class: String?,_parent_id: String?)
}
