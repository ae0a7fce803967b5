/*
 * Presenter contract for posting a comment on an announcement, identified by id and type.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.announcement.comment.result

interface PresenterAnnouncementCommentResultInterface {

    fun _insert_announcement_comment_info(_announcement_id: Int?, _announcement_type : String?, _comment_content: String?)

}
