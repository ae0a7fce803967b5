/*
 * Fetches the kindergarten branch list on a background thread with Anko's doAsync.
 * get_model_kinder_base() fills a TvBranchListModel from the selectBranchList endpoint. Exactly
 * one outcome then goes back to the view through _get_tv_branch_list on the UI thread.
 */
package hzkj.hzkj_data_library.data.presenter.tv.branch

import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.data.entity.tv.TvBranchListModel
import hzkj.hzkj_data_library.data.view.tv.branch.ViewTvBranchListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 内容摘要：获取幼儿园列表
 */
class PresenterTvBranchListImpl(val _view: ViewTvBranchListInterface) : PresenterTvBranchListInterface {

    /**
     * 获取幼儿园列表
     */
    override fun _get_branch_list() {
        doAsync {
            // A null result means no model came back. The run block reports failure with an empty
            // list and returns from doAsync, so the cast below never sees null.
            var model = get_model_kinder_base()._get_base_object(
                    mapOf("_interface_name" to "/api/control/selectBranchList"),
                    arrayOf(),
                    TvBranchListModel()
            ) ?: run {
                // View callbacks are posted to the UI thread because this code runs in the
                // background.
                uiThread {
                    _view._get_tv_branch_list(false, "/api/control/selectBranchList", ArrayList(), "请求失败", 1, true, null)
                }
                return@doAsync
            }
            model = model as TvBranchListModel
            // Success needs msg and msg.obj to be non-null and obj to hold at least one item. Any
            // other case gives the empty-data callback.
            if (model.msg?.obj != null && model.msg?.obj != null && model.msg?.obj!!.size > 0)
                uiThread {
                    _view._get_tv_branch_list(true, "/api/control/selectBranchList", model.msg?.obj!!, "请求成功", 1, true, null)
                }
            else
                uiThread {
                    _view._get_tv_branch_list(false, "/api/control/selectBranchList", ArrayList(), "数据为空", 1, true, null)
                }
        }
    }
}
