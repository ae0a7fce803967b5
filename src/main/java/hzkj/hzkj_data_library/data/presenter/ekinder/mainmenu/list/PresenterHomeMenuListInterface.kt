package hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list

//主页的接口
interface PresenterHomeMenuListInterface {

    //获取主页路由菜单列表
    fun _get_home_menu_list()

}
