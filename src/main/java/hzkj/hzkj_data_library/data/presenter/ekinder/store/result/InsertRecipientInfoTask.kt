/*
 * Submits a new pick application in the background and reports the result to the view on the main
 * thread. The request joins the app context's branch and user ids with the constructor's fields,
 * where shopJson goes out as goods_list. One uiThread block is posted per call. It carries fixed
 * failure text when nothing came back, the server message on refusal, and the new id on success.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.result

import hzkj.hzkj_data_library.base.global.app_context
import hzkj.hzkj_data_library.base.global._model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

/**
 * Same flow as the lend application but against the pick application endpoint; nulls become empty
 * strings.
 */
internal class InsertRecipientInfoTask(
    private val presenter: PresenterHzStoreResultImpl,
    private val type: String?,
    private val areaId: String?,
    private val personId: String?,
    private val remark: String?,
    private val state: String?,
    private val shopJson: String?) : Function1<AnkoAsyncContext<PresenterHzStoreResultImpl>, Unit> {

    override fun invoke(ctx: AnkoAsyncContext<PresenterHzStoreResultImpl>): Unit = ctx.run {
        // This path is also handed to the view, which uses it to tell this request's results apart
        // from the others.
        val interface_name = "/api/storage/addPickAppAjax"
        //数据
        val mbi = _model_kinder_base
        // Missing branch or user ids become "0" and null fields become "", so the server always
        // receives every key.
        val result = mbi._get_base_result(mapOf(
            "_interface_name" to interface_name,
            "branch_id" to (app_context?.get_branch_id() ?: "0"),
            "user_id" to (app_context?.get_user_id() ?: "0"),
            "type" to (type ?: ""),
            "site_id" to (areaId ?: ""),
            "checker" to (personId ?: ""),
            "remark" to (remark ?: ""),
            "status" to (state ?: ""),
            "goods_list" to (shopJson ?: "")))

        // No result at all is reported as a plain failure with a fixed message and no data.
        if (result == null) {
            uiThread {
                presenter._view._get_base_result(false,
                    interface_name, "请求失败", null)
            }
        } else {
            // The cast here smart-casts result, so the branches below read result.msg without
            // casting again.
            if ((result as ResultModel).msg != null && result.msg.success) {
                uiThread {
                    // The id goes through Double to Int to strip a trailing ".0", for example 7.0
                    // becomes "7".
                    presenter._view._get_base_result(true,
                        interface_name, "请求成功", hashMapOf<String, Any>().apply { result.msg.obj?.toString()?.toDouble()?.toInt()?.toString()
                                ?.let { put("_param_result_id", it) } })
                }
            } else {
                uiThread {
                    // The server's message is used only when msg exists.
                    presenter._view._get_base_result(false,
                        interface_name, if (result.msg == null) "请求失败" else result.msg.message, null)
                }
            }
        }
    }
}

