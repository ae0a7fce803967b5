/*
 * Declares paged requests for finished areas, with all filters passed as one JSONObject. Only load
 * adds a page number.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list

import org.json.JSONObject

interface PresenterDisinfectScanAreaFinishInterface {
    /**
     * 获取完成区域列表
     */
    fun _get_disinfect_scan_finish_list_refresh(_json_object: JSONObject)

    /**
     * 获取消毒扫码列表
     */
    fun _get_disinfect_scan_finish_list_load(_json_object: JSONObject, _page: Int)
}
