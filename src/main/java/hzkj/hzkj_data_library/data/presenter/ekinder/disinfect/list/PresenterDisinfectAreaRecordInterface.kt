/*
 * Declares paged area-record requests. Refresh passes a page size and load passes a page number,
 * and _term_id may be null.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list

interface PresenterDisinfectAreaRecordInterface {
    /**
     * 获取消毒区域记录列表-刷新
     */
    fun _get_disinfect_area_record_list_refresh(_site_id: String, _term_id: String?, _page_size: Int)

    /**
     * 获取消毒区域记录列表-加载
     */
    fun _get_disinfect_area_record_list_load(_site_id: String, _term_id: String?, _page: Int)
}
