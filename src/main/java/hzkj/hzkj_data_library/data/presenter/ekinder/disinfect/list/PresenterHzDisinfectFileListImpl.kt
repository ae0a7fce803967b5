/*
 * Fetches the file list for one record id on a background thread and hands the outcome to the view
 * on the UI thread. The only method puts the endpoint path, the record id and the branch id in a
 * map. It passes that map, an empty array and a new DisinfectFileListModel to the shared model's
 * _get_base_object. It then makes exactly one view call, for one of three cases: no response, a
 * non-empty list, or an empty one.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectFileListModel
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectFileListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Presenter：消毒文档列表
 */
class PresenterHzDisinfectFileListImpl(val _view:ViewDisinfectFileListInterface):PresenterDisinfectFileListInterface {
    /**
     * 获取消毒文档列表
     */
    override fun _get_disinfect_file_list(_id: String) {
        // The request runs off the main thread, and each view call below is posted back through
        // uiThread, so the view is touched only on the UI thread.
        doAsync {
            val mbi = get_model_kinder_base()
            // If there is no app context, or it yields no branch id, the branch id sent is "0".
            val obj = mbi._get_base_object(mapOf(
                "_interface_name" to "/api/disi/selectDisiAttachAjax",
                "rec_id" to _id,
                "branch_id" to (get_app_context()?.get_branch_id() ?: "0")
            ),
                arrayOf<String>(),
                DisinfectFileListModel())
            //处理obj并把数据传到view层
            if (obj == null) {
                // A null result is reported as a failed request with an empty list, so the view
                // never receives null data.
                uiThread {
                    _view._get_disinfect_file_list(
                        false,
                        "/api/disi/selectDisiAttachAjax",
                        arrayListOf(),
                        "请求失败",
                        1,
                        true,
                        null
                    )
                }
            } else {
                // 请求成功
                if ((obj as DisinfectFileListModel).obj != null && obj.obj.size > 0) {
                    // Success needs a list that is both non-null and non-empty; the cast is what
                    // lets obj.obj be read as the model's list.
                    uiThread {
                        _view._get_disinfect_file_list(
                            true,
                            "/api/disi/selectDisiAttachAjax",
                            obj.obj,
                            "请求成功",
                            1,
                            true,
                            null
                        )
                    }
                } else {
                    // A response whose list is null or empty still fails, but with the message
                    // "数据为空" rather than "请求失败", so the view can tell an empty result from a
                    // failed call.
                    uiThread {
                        _view._get_disinfect_file_list(
                            false,
                            "/api/disi/selectDisiAttachAjax",
                            arrayListOf(),
                            "数据为空",
                            1,
                            true,
                            null
                        )
                    }
                }
            }
        }
    }

}
