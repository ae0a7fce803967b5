/*
 * Declares the call that submits a reply with its text, picture and voice paths.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.interact.reply.result

interface PresenterEstimateInteractReplyResultInterface {
    fun _insert_estimate_upload_info(_kr_id: String, _id: String, _inst_id: String, _content: String, _pic_path: String, _voice_path: String)
}
