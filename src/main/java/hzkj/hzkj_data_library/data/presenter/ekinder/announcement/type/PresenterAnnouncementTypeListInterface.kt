/*
 * Declares the contract for loading the announcement category list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.announcement.type

interface PresenterAnnouncementTypeListInterface {
    /**
     * 发布分类列表
     */
    fun _get_announcement_type_list()
}
