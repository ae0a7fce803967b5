/*
 * Declares one parameterless request for the main page's recent person list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list

/**
 *     desc   : 主页最近人员列表接口
 */
interface PresenterMainRecentPersonListInterface {
    fun _get_main_recent_person_list()
}
