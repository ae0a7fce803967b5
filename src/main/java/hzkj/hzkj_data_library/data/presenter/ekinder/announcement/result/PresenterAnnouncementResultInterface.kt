/*
 * Declares the contract for adding an announcement under a given type id with a JSON body.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.announcement.result

interface PresenterAnnouncementResultInterface {
    /**
     * 添加发布
     */
    fun _insert_announcement_info(_announcement_type_id: String?, _announcement_json: String?);
}
