/*
 * Fetches operation records for a given type on a background thread and hands the result to the
 * view on the UI thread. Both methods send the same endpoint, user flag, user id, page size and
 * type through the estimate base model. They differ only in which page they ask for and in the
 * page number and refresh argument they report back. Each outcome, whether a filled list, an empty
 * list or a null result, ends in one call to _view._get_estimate_record_list.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.record

import hzkj.hzkj_data_library.base.global.get_model_estimate_base
import hzkj.hzkj_data_library.base.global.get_user_flag
import hzkj.hzkj_data_library.base.global.get_user_id
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.data.entity.estimate.record.EstimateRecordListModel
import hzkj.hzkj_data_library.data.view.estimate.record.ViewEstimateRecordListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterEstimateRecordListImpl(val _view: ViewEstimateRecordListInterface): PresenterEstimateRecordListInterface {

    /**
     * Every outcome reports page 1 with the refresh argument true, so the view receives the same
     * page and mode whether the request succeeded or not.
     */
    override fun _get_estimate_record_list_refresh(_type: String) {
        doAsync {
            val mbi = get_model_estimate_base()

            val _model = mbi._get_base_object(
                    mapOf(
                            "_interface_name" to "/api/operate/selectOperateRecordPageAjax",
                            "flag" to (get_user_flag() ?: "0"),
                            "user_id" to (get_user_id() ?: ""),
                            "pageNum" to "1",
                            "pageSize" to HttpRequestInterface.get_HZ_PAGE_SIZE(),
                            "type" to _type
                    ), emptyArray(), EstimateRecordListModel())

            // A null result counts as a failed request. A non-null result whose list is null or
            // has no items counts as empty data.
            if (_model != null) {
                val model = _model as EstimateRecordListModel

                if (model.msg?.obj?.list != null && model.msg!!.obj?.list!!.size > 0) {
                    uiThread { _view._get_estimate_record_list(true, "/api/operate/selectOperateRecordPageAjax", model.msg!!.obj?.list!!, "请求成功", 1, true, null) }
                }
                else {
                    uiThread { _view._get_estimate_record_list(false, "/api/operate/selectOperateRecordPageAjax", arrayListOf(), "数据为空", 1, true, null) }
                }
            }
            else {
                uiThread { _view._get_estimate_record_list(false, "/api/operate/selectOperateRecordPageAjax", arrayListOf(), "请求失败", 1, true, null) }
            }
        }
    }

    override fun _get_estimate_record_list_load(_type: String, _page: Int) {
        // The requested page is one past the page passed in, so a _page of 3 asks the server for
        // pageNum 4.
        var page = _page + 1
        doAsync {
            val mbi = get_model_estimate_base()

            val _model = mbi._get_base_object(
                    mapOf(
                            "_interface_name" to "/api/operate/selectOperateRecordPageAjax",
                            "flag" to (get_user_flag() ?: "0"),
                            "user_id" to (get_user_id() ?: ""),
                            "pageNum" to page,
                            "pageSize" to HttpRequestInterface.get_HZ_PAGE_SIZE(),
                            "type" to _type
                    ), emptyArray(), EstimateRecordListModel())

            if (_model != null) {
                val model = _model as EstimateRecordListModel

                if (model.msg?.obj?.list != null && model.msg!!.obj?.list!!.size > 0) {
                    uiThread { _view._get_estimate_record_list(true, "/api/operate/selectOperateRecordPageAjax", model.msg!!.obj?.list!!, "请求成功", page, false, null) }
                }
                else {
                    // When the load comes back empty, page is stepped back so the view is told the
                    // page it already had, so 4 drops back to 3.
                    page--
                    uiThread { _view._get_estimate_record_list(false, "/api/operate/selectOperateRecordPageAjax", arrayListOf(), "数据为空", page, false, null) }
                }
            }
            else {
                // A failed request also reverts page to the caller's value before it is reported.
                page--
                uiThread { _view._get_estimate_record_list(false, "/api/operate/selectOperateRecordPageAjax", arrayListOf(), "请求失败", page, false, null) }
            }
        }
    }
}
