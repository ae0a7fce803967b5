/*
 * Declares paged area requests filtered by area, term and _cy_type. Load sends both a page number
 * and a page size, while refresh sends only the size.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list

interface PresenterDisinfectScanAreaNoneInterface {
    /**
     * 拉取消毒区域-刷新
     */
    fun _get_disinfect_scan_none_list_refresh(_area_id: String, _term_id: String, _cy_type: String, _page_size: Int)

    /**
     * 拉取消毒区域-加载
     */
    fun _get_disinfect_scan_none_list_load(_area_id: String, _term_id: String, _cy_type: String, _page: Int, _page_size: Int)
}
