/*
 * Loads disinfect-area step lists off the UI thread and reports the outcome to a view. Each method
 * builds a request map holding an interface path, the area id and a branch id. It passes that map
 * and an empty DisinfectScanAreaOldListModel to the kinder base model, then returns to the UI
 * thread to call the view. Both methods report through the same view callback and differ only in
 * the interface path they pass.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectScanAreaOldListModel
import hzkj.hzkj_data_library.data.model.base.ModelBaseInterface
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectScanAreaListInterface
import hzkj.hzkj_data_library.ui.date.DateFormatUtil
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.util.Date

/**
 * Holds only the view it notifies, and each request keeps its data in its own locals.
 */
class PresenterHzDisinfectScanAreaListImpl(val _view : ViewDisinfectScanAreaListInterface) : PresenterDisinfectScanAreaListInterface
{
    /**
     * 获取消毒环节列表
     */
    override fun _get_disinfect_scan_area_list(_area_id: String) {
        doAsync {
            val mbi : ModelBaseInterface = get_model_kinder_base()
            // The branch id falls back to "0" when there is no app context or the context returns
            // null for it.
            var branchId = "0"
            val context = get_app_context()
            if (context != null) {
                branchId = context.get_branch_id() ?: "0"
            }

            val object_file = DisinfectScanAreaOldListModel()
            // "date" holds the current time as formatted by _get_time_3, and only this request
            // sends it.
            val url_array = mapOf(
                "_interface_name" to "/api/disi/selectDisiWayInAreaAjax",
                "disi_area_id" to _area_id,
                "date" to DateFormatUtil()._get_time_3(Date()),
                "branch_id" to branchId)
            val object_file_targer = mbi._get_base_object(url_array, _array = emptyArray(), _model = object_file)

            // A null result from the base model is reported as "请求失败" with a fresh empty list.
            if (object_file_targer == null) {
                uiThread {_view._get_disinfect_scan_area_list(false,"/api/disi/selectDisiWayInAreaAjax", ArrayList<DisinfectScanAreaOldListModel.ObjModel>(),"请求失败",1, true,null)}
            } else {
                val get_object = (object_file_targer as DisinfectScanAreaOldListModel)
                // Only a non-empty obj list counts as success. A null or empty obj gives false, a
                // fresh empty list and "数据为空". The trailing 1, true, null are passed unchanged in
                // every branch.
                if (get_object.obj != null && get_object.obj.size > 0) {
                    uiThread { _view._get_disinfect_scan_area_list(true, "/api/disi/selectDisiWayInAreaAjax", get_object.obj, "请求成功",1, true,null) }
                } else {
                    uiThread { _view._get_disinfect_scan_area_list(false, "/api/disi/selectDisiWayInAreaAjax", ArrayList<DisinfectScanAreaOldListModel.ObjModel>(), "数据为空",1, true,null) }
                }
            }
        }
    }

    /**
     * 获取已扫描消毒环节列表
     */
    override fun _get_disinfect_scan_finish_list(_area_id: String) {
        doAsync {
            val mbi : ModelBaseInterface = get_model_kinder_base()
            var branchId = "0"
            val context = get_app_context()
            if (context != null) {
                branchId = context.get_branch_id() ?: "0"
            }

            val object_file = DisinfectScanAreaOldListModel()
            // Follows the same flow against the cycle endpoint and sends no date. Results still go
            // to _get_disinfect_scan_area_list, so the view must read the path argument to tell
            // the two lists apart.
            val url_array = mapOf("_interface_name" to "/api/disi/selectAreaDisiCycleAjax","disi_area_id" to _area_id,"branch_id" to branchId)
            val object_file_targer = mbi._get_base_object(url_array, _array = emptyArray(), _model = object_file)

            if (object_file_targer == null) {uiThread {_view._get_disinfect_scan_area_list(false,"/api/disi/selectAreaDisiCycleAjax", ArrayList<DisinfectScanAreaOldListModel.ObjModel>(),"请求失败",1, true,null)} } else {
                val get_object = (object_file_targer as DisinfectScanAreaOldListModel)
                // As above, only a non-empty obj list is reported as success.
                if (get_object.obj != null && get_object.obj.size > 0) {
                    uiThread { _view._get_disinfect_scan_area_list(true, "/api/disi/selectAreaDisiCycleAjax", get_object.obj, "请求成功",1, true,null) }
                } else {
                    uiThread { _view._get_disinfect_scan_area_list(false, "/api/disi/selectAreaDisiCycleAjax", ArrayList<DisinfectScanAreaOldListModel.ObjModel>(), "数据为空",1, true,null) }
                }
            }
        }
    }
}
