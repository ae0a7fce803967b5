/*
 * Loads one contact's schedule list from the sale API page by page and hands each result to a
 * view. Both methods build the same filter (ordered by "my", actors set to the contact id) and
 * call get_model_sale_base()._get_base_object on a background thread. They then report success,
 * failure or an empty page to _view on the UI thread. Refresh always asks for page 1; load asks
 * for the page after the one given and reports back the page the view should keep.
 */
package hzkj.hzkj_data_library.data.presenter.sale.contact.list

import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.data.entity.sale.contact.ContactScheduleListModel
import hzkj.hzkj_data_library.data.view.sale.contact.ViewSaleContactScheduleListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

/**
 * Each request reports through _view._get_schedule_list with the endpoint path, the rows, a status
 * message, a page number and a flag that is true only for refresh calls.
 */
class PresenterSaleContactScheduleListImpl(_view: ViewSaleContactScheduleListInterface) : PresenterSaleContactScheduleListInterface {

    val _view: ViewSaleContactScheduleListInterface = _view

    /**
     * Network work runs inside doAsync, so the blocking _get_base_object call stays off the main
     * thread; every view call is wrapped in uiThread.
     */
    override fun _get_contact_schedule_list_refresh(_contact_id: String?) {
        doAsync {
            // A null contact id is sent as an empty actors string rather than left out; the filter
            // travels as JSON text in sObj.
            val sobj: String = JSONObject(
                mapOf(
                    "orderBy" to "my",
                    "actors" to (_contact_id ?: "")
                )
            ).toString()

            val model: Any? = get_model_sale_base()._get_base_object(
                mapOf(
                    "_interface_name" to "/api/sale/selectSchemePageAppAjax",
                    "page_no" to 1,
                    "page_size" to HttpRequestInterface.get_HZ_PAGE_SIZE(),
                    "from" to "txl",
                    "sObj" to sobj
                ),
                arrayOf(),
                ContactScheduleListModel()
            )

            // A null result from _get_base_object is treated as a failed request, and the view
            // gets an empty list with page 1.
            if (model == null) {
                uiThread {
                    _view._get_schedule_list(
                        false,
                        "/api/sale/selectSchemePageAppAjax",
                        ArrayList(),
                        "请求失败",
                        1,
                        true,
                        null
                    )
                }
            } else {
                // The cast assumes _get_base_object returns the type of the
                // ContactScheduleListModel instance passed in.
                val _model = (model as ContactScheduleListModel)

                // Success needs msg, obj and a non-empty list; a reply with zero rows goes to the
                // empty branch, not the success one.
                if (_model.msg != null && _model.msg.obj != null && _model.msg.obj != null && _model.msg.obj.list != null && _model.msg.obj.list.size > 0) {
                    uiThread {
                        _view._get_schedule_list(
                            true,
                            "/api/sale/selectSchemePageAppAjax",
                            _model.msg.obj.list,
                            "请求成功",
                            1,
                            true,
                            null
                        )
                    }
                } else {
                    uiThread {
                        _view._get_schedule_list(
                            false,
                            "/api/sale/selectSchemePageAppAjax",
                            ArrayList(),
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

    /**
     * _page is the last page the view holds, and the request goes to _page + 1, so _page 2 fetches
     * page 3.
     */
    override fun _get_contact_schedule_list_load(_contact_id: String?, _page: Int) {
        var _page_no = _page;
        _page_no += 1

        doAsync {
            val sobj: String = JSONObject(
                mapOf(
                    "orderBy" to "my",
                    "actors" to (_contact_id ?: "")
                )
            ).toString()

            val model: Any? = get_model_sale_base()._get_base_object(
                mapOf(
                    "_interface_name" to "/api/sale/selectSchemePageAppAjax",
                    "page_no" to _page_no,
                    "page_size" to HttpRequestInterface.get_HZ_PAGE_SIZE(),
                    "from" to "txl",
                    "sObj" to sobj
                ),
                arrayOf(),
                ContactScheduleListModel()
            )

            if (model == null) {
                // roll back to the last successfully loaded page
                _page_no -= 1

                uiThread {
                    _view._get_schedule_list(
                        false,
                        "/api/sale/selectSchemePageAppAjax",
                        ArrayList(),
                        "请求失败",
                        _page_no,
                        false,
                        null
                    )
                }
            } else {
                val _model = (model as ContactScheduleListModel)

                if (_model.msg != null && _model.msg.obj != null && _model.msg.obj != null && _model.msg.obj.list != null && _model.msg.obj.list.size > 0) {
                    uiThread {
                        _view._get_schedule_list(
                            true,
                            "/api/sale/selectSchemePageAppAjax",
                            _model.msg.obj.list,
                            "请求成功",
                            _page_no,
                            false,
                            null
                        )
                    }
                } else {
                    // An empty reply is handled like a failure: with _page 3, page 4 is requested
                    // and 3 is reported back, so the next load asks for page 4 again.
                    _page_no -= 1

                    uiThread {
                        _view._get_schedule_list(
                            false,
                            "/api/sale/selectSchemePageAppAjax",
                            ArrayList(),
                            "数据为空",
                            _page_no,
                            false,
                            null
                        )
                    }
                }
            }
        }
    }

}
