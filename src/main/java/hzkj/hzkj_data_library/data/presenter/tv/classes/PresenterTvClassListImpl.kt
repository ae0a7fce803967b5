/*
 * Loads the class list for the current branch on a background thread, using the
 * selectGradeListByBranchId endpoint. It parses the reply into a TvClassListModel and reports a
 * single result to ViewTvClassListInterface on the UI thread. The three outcomes are request
 * failure, a non-empty list, or empty data.
 */
package hzkj.hzkj_data_library.data.presenter.tv.classes

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.data.entity.tv.TvClassListModel
import hzkj.hzkj_data_library.data.view.tv.classes.ViewTvClassListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 内容摘要：幼儿园被搜索的班级列表
 */
class PresenterTvClassListImpl(val _view : ViewTvClassListInterface) : PresenterTvClassListInterface {

    /**
     * 获取幼儿园搜索班级列表
     */
    override fun _get_class_list() {
        doAsync {
            // branch_id is read from the app context. If the context or its stored id is null, an
            // empty string is sent instead.
            var model = get_model_kinder_base()._get_base_object(
                    mapOf("_interface_name" to "/api/control/selectGradeListByBranchId",
                            "branch_id" to (get_app_context()?.get_branch_id() ?: "")),
                    arrayOf(),
                    TvClassListModel()
            )?: run {
                // A null model ends the task here after a failure callback with an empty list, so
                // the later cast only runs on a real object.
                uiThread {
                    _view._get_tv_class_list(false, "/api/control/selectGradeListByBranchId", ArrayList(), "请求失败", 1, true, null)
                }
                return@doAsync
            }
            model = model as TvClassListModel
            // Only a non-null, non-empty msg.obj counts as success. A null msg, null obj or
            // zero-size list falls through to the empty-data callback.
            if(model.msg?.obj!=null&&model?.msg?.obj != null&&model?.msg?.obj!!.size > 0)
                uiThread {
                    _view._get_tv_class_list(true, "/api/control/selectGradeListByBranchId", model?.msg?.obj!!, "请求成功", 1, true, null)
                }
            else
                uiThread {
                    _view._get_tv_class_list(false, "/api/control/selectGradeListByBranchId", ArrayList(), "数据为空", 1, true, null)
                }
        }
    }
}
