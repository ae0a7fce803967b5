/*
 * Fetches the disinfection route list for one area on a background thread and passes the outcome
 * to the view on the UI thread. The request map holds the interface path, the area id, today's
 * formatted date and the branch id. The shared model base sends it and returns either a parsed
 * DisinfectScanAreaListModel or null. Every outcome calls the view's single callback once, with a
 * success flag, the same path and a list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectScanAreaListModel
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectScanAreaNewListInterface
import hzkj.hzkj_data_library.ui.date.DateFormatUtil

import java.util.Date

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzDisinfectScanAreaNewListImpl(val _view: ViewDisinfectScanAreaNewListInterface) : PresenterDisinfectScanAreaNewListInterface {

    override fun _get_disinfect_scan_area_list(_area_id: String) {
        doAsync {
            val mbi = get_model_kinder_base()
            // LinkedHashMap keeps the parameters in insertion order.
            val arr: MutableMap<String, String> = LinkedHashMap()
            arr["_interface_name"] = "/api/disi/selectDisiWayInAreaNewAjax"
            arr["disi_area_id"] = _area_id
            arr["date"] = DateFormatUtil()._get_time_3(Date())
            // If there is no app context, or get_branch_id yields null, the branch id "0" is sent.
            val branchId = get_app_context()?.let { get_branch_id(it) } ?: "0"
            arr["branch_id"] = branchId
            val o = mbi._get_base_object(arr, emptyArray(), DisinfectScanAreaListModel())
            // A null result counts as a failed request, and the view gets an empty list.
            if (o == null) {
                uiThread {
                    _view._get_disinfect_scan_area_list(false,
                            "/api/disi/selectDisiWayInAreaNewAjax",
                            ArrayList(), "\u8bf7\u6c42\u5931\u8d25", 1, true, null)
                }
            } else {
                val model = o as DisinfectScanAreaListModel
                // A parsed model whose obj is null or empty is also reported as false, so the view
                // sees success only when at least one entry came back.
                if (model.obj != null && model.obj!!.size > 0) {
                    uiThread {
                        _view._get_disinfect_scan_area_list(true,
                                "/api/disi/selectDisiWayInAreaNewAjax",
                                model.obj!!, "\u8bf7\u6c42\u6210\u529f", 1, true, null)
                    }
                } else {
                    uiThread {
                        _view._get_disinfect_scan_area_list(false,
                                "/api/disi/selectDisiWayInAreaNewAjax",
                                ArrayList(), "\u6570\u636e\u4e3a\u7a7a", 1, true, null)
                    }
                }
            }

        }
    }
}
