/*
 * Fetches pages of disinfection records for a site from the "/api/disi/selectDisiInSiteAjax"
 * endpoint on a background thread and hands each outcome to the view on the UI thread. Refresh
 * always asks for page 1 with the caller's page size, while load asks for the page after the one
 * passed in, using the shared page size from HttpRequestInterface. Every outcome goes through the
 * view's single callback with a success flag, the endpoint, a list, a message, the page the view
 * should now treat as current, and a flag that is true for refresh and false for load. Failed or
 * empty loads report the previous page, so the view's page counter does not advance.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectAreaRecordListModel
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectAreaRecordListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzDisinfectAreaRecordListImpl (val _view: ViewDisinfectAreaRecordListInterface): PresenterDisinfectAreaRecordInterface{

    /**
     * Branch and user ids fall back to "0" when there is no app context, and a null term id is
     * sent as an empty string. _site_id must parse as an integer, or toInt throws inside the
     * background block.
     */
    override fun _get_disinfect_area_record_list_refresh(_site_id: String, _term_id: String?, _page_size: Int) {
        doAsync {
            val mbi = get_model_kinder_base()

            val parms: Map<String, Any> = mapOf("_interface_name" to "/api/disi/selectDisiInSiteAjax", "pageNo" to 1, "pageSize" to _page_size, "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"), "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"), "site_id" to _site_id.toInt(), "term_id" to (_term_id ?: ""))
            val error: Array<String> = arrayOf()
            // A null result from _get_base_object is reported as a failure with a fresh empty
            // list. return@doAsync then stops the block before the cast below can run on null.
            val data_obj = mbi._get_base_object(parms, error, DisinfectAreaRecordListModel()) ?: run {
                uiThread {
                    _view.run {
                        _get_disinfect_area_record_list(false, "/api/disi/selectDisiInSiteAjax", ArrayList(), "请求失败", 1, true, null)
                    }
                }
                return@doAsync
            }

            data_obj as DisinfectAreaRecordListModel
            // A response with no obj, a null list or zero items is reported as unsuccessful with
            // the empty-data message rather than as success.
            if(data_obj.obj != null && data_obj.obj.list != null && data_obj.obj.list.size > 0){
                uiThread {
                    _view.run {
                        _get_disinfect_area_record_list(true, "/api/disi/selectDisiInSiteAjax", data_obj.obj.list, "请求成功", 1, true, null)
                    }
                }
            } else {
                uiThread {
                    _view.run {
                        _get_disinfect_area_record_list(false, "/api/disi/selectDisiInSiteAjax", ArrayList(), "数据为空", 1, true, null)
                    }
                }
            }
        }
    }

    override fun _get_disinfect_area_record_list_load(_site_id: String, _term_id: String?, _page: Int) {
        // The next page is computed before the async block starts. For example, _page 3 requests
        // pageNo 4, and a failure or empty result reports page 3 back.
        val page = _page + 1
        doAsync {
            val mbi = get_model_kinder_base()

            val parms: Map<String, Any> = mapOf("_interface_name" to "/api/disi/selectDisiInSiteAjax", "pageNo" to page, "pageSize" to HttpRequestInterface.get_HZ_PAGE_SIZE(), "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"), "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"), "site_id" to _site_id.toInt(), "term_id" to (_term_id ?: ""))
            val error: Array<String> = arrayOf()
            val data_obj = mbi._get_base_object(parms, error, DisinfectAreaRecordListModel()) ?: run {
                // the requested page failed, report the previous page back
                val element = page - 1
                uiThread {
                    _view.run {
                        _get_disinfect_area_record_list(false, "/api/disi/selectDisiInSiteAjax", ArrayList(), "请求失败", element, false, null)
                    }
                }
                return@doAsync
            }

            data_obj as DisinfectAreaRecordListModel
            if(data_obj.obj != null && data_obj.obj.list != null && data_obj.obj.list.size > 0){
                uiThread {
                    _view.run {
                        _get_disinfect_area_record_list(true, "/api/disi/selectDisiInSiteAjax", data_obj.obj.list, "请求成功", page, false, null)
                    }
                }
            } else {
                // An empty page is treated like a failed one: it is not counted, so the view keeps
                // its current page number.
                val element = page - 1
                uiThread {
                    _view.run {
                        _get_disinfect_area_record_list(false, "/api/disi/selectDisiInSiteAjax", ArrayList(), "数据为空", element, false, null)
                    }
                }
            }
        }
    }

}
