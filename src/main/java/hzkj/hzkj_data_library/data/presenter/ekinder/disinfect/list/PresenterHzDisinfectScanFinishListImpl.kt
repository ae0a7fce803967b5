/*
 * Fetches pages of finished disinfection-scan records from the backend and passes them to a view.
 * Refresh always asks for page 1, while load asks for the page after the one it is given. Both run
 * the request off the UI thread with the same parameters, where branch and user ids fall back to
 * "0" when there is no app context. Both report through one view callback on the UI thread, giving
 * a success flag, the endpoint, a list, a message, a page number and a flag that refresh sets true
 * and load sets false.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list

import hzkj.hzkj_data_library.base.global._hzkj_log
import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectScanFinishListModel
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectScanFinishListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

class PresenterHzDisinfectScanFinishListImpl
    (val _view: ViewDisinfectScanFinishListInterface) : PresenterDisinfectScanAreaFinishInterface {
    // Reloads from page 1. The request filters are sent as the JSON object's string form.
    override fun _get_disinfect_scan_finish_list_refresh(_json_object: JSONObject) {
        doAsync {
            val mbi = get_model_kinder_base()
            val mbo = mbi._get_base_object(
                mapOf(
                    "_interface_name" to "/api/disi/selectTermFinshDisiAjax",
                    "pageNo" to 1,
                    "pageSize" to HttpRequestInterface.HZ_PAGE_SIZE,
                    "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                    "user_id" to (get_app_context()?.get_user_id() ?: "0"),
                    "paramsObj" to _json_object.toString()
                ), arrayOf(), DisinfectScanFinishListModel()
            )
            _hzkj_log("_json_object"+_json_object)
            // A null result means the request produced no model, so the view gets an empty list
            // and the failure message.
            if (mbo == null) {
                uiThread {
                    _view._get_disinfect_scan_finish_list(
                        false, "/api/disi/selectTermFinshDisiAjax", arrayListOf(), "请求失败", 1, true, null
                    )
                }
            } else {
                val mbsi = mbo as DisinfectScanFinishListModel
                // A missing obj or an empty list counts as no data. The view then gets false with
                // an empty list, so an empty first page looks like a failure to the view.
                if (mbsi.obj != null && mbsi.obj.list != null && mbsi.obj.list.size > 0) {
                    uiThread {
                        _view._get_disinfect_scan_finish_list(
                            true, "/api/disi/selectTermFinshDisiAjax", mbsi.obj.list, "请求成功", 1, true, null
                        )
                    }
                } else {
                    uiThread {
                        _view._get_disinfect_scan_finish_list(
                            false, "/api/disi/selectTermFinshDisiAjax", arrayListOf(), "数据为空", 1, true, null
                        )
                    }
                }
            }
        }
    }

    // `_page` is the last page the caller has loaded.
    override fun _get_disinfect_scan_finish_list_load(_json_object: JSONObject, _page: Int) {
        var _page = _page
        // The page is advanced before the request so that the next page is fetched. For example,
        // passing 2 requests page 3.
        _page++
        doAsync {
            val mbi = get_model_kinder_base()
            val mbo = mbi._get_base_object(
                mapOf(
                    "_interface_name" to "/api/disi/selectTermFinshDisiAjax",
                    "pageNo" to _page,
                    "pageSize" to HttpRequestInterface.HZ_PAGE_SIZE,
                    "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                    "user_id" to (get_app_context()?.get_user_id() ?: "0"),
                    "paramsObj" to _json_object
                ), arrayOf(), DisinfectScanFinishListModel()
            )
            if (mbo == null) {
                // The increment is rolled back so the view gets the caller's page back and can
                // retry the same page later. In the example, the view receives 2 again.
                _page--
                val finalPage = _page
                uiThread {
                    _view._get_disinfect_scan_finish_list(
                        false, "/api/disi/selectTermFinshDisiAjax", arrayListOf(), "请求失败", finalPage, false, null
                    )
                }
            } else {
                val mbsi = mbo as DisinfectScanFinishListModel
                if (mbsi.obj != null && mbsi.obj.list != null && mbsi.obj.list.size > 0) {
                    // On success the advanced page is reported, so 3 in the example, and the
                    // caller should keep it for the next load.
                    val finalPage1 = _page
                    uiThread {
                        _view._get_disinfect_scan_finish_list(
                            true, "/api/disi/selectTermFinshDisiAjax", mbsi.obj.list, "请求成功", finalPage1, false, null
                        )
                    }
                } else {
                    // An empty page also rolls back the increment, so paging stops at the last
                    // page that had records.
                    _page--
                    val finalPage2 = _page
                    uiThread {
                        _view._get_disinfect_scan_finish_list(
                            false, "/api/disi/selectTermFinshDisiAjax", arrayListOf(), "数据为空", finalPage2, false, null
                        )
                    }
                }
            }
        }
    }
}
