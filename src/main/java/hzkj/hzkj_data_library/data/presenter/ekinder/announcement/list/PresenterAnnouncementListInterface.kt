/*
 * Declares the two entry points for fetching the announcement list: a first-page refresh and
 * loading further pages.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.announcement.list

interface PresenterAnnouncementListInterface {

    /**
     * 刷新方法
     */
    fun _get_announcement_list_refresh()

    /**
     * 加载方法
     */
    fun _get_announcement_list_load(_page:Int)

}
