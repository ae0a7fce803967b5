package hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list

/**
 *     desc   : 主页用户菜单列表数据操作接口
 */
interface PresenterMainUserMenuListInterface {
    //用户菜单数据处理
    fun _get_main_user_menu_list()
}
