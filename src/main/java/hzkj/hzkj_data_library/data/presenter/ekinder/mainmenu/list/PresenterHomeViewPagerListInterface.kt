/*
 * Presenter contract for loading the home page's rotating image list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list

interface PresenterHomeViewPagerListInterface {

    //主页获取轮播图的接口
    fun _get_home_view_pager_list()

}
