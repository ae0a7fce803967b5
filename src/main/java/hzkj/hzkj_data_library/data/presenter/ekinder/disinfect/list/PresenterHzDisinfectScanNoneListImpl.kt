/*
 * Fetches pages of disinfection records for one area on a background thread and hands each outcome
 * back to the view on the UI thread. The refresh and load paths build the same request map through
 * get_model_kinder_base()._get_base_object, but they use different page numbers and report
 * different page and flag values. A null result is reported as a failed request. A result whose
 * entries carry no day, week, month or term list items is reported as empty. The load path takes
 * the current page from its caller and reports back which page the caller should keep.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectScanNoneListModel
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectScanNoneListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Holds only the view it reports to. Each call starts its own doAsync block, so overlapping calls
 * may report back in any order.
 */
class PresenterHzDisinfectScanNoneListImpl(_view: ViewDisinfectScanNoneListInterface):
    PresenterDisinfectScanAreaNoneInterface {

    val _view = _view

    /**
     * Always requests page 1 and reports page 1, which restarts paging. The sixth argument is true
     * on success and on a null result, but false when the data is empty.
     */
    override fun _get_disinfect_scan_none_list_refresh(
        _area_id: String,
        _term_id: String,
        _cy_type: String,
        _page_size: Int
    ) {
        doAsync {
            val  _interface_name = "/api/disi/selectAreaDisiImmatureAjax"
            // _area_id must parse as an Int, or toInt throws inside the background block.
            // branch_id falls back to "0" when there is no app context or when get_branch_id
            // yields null.
            val  _parameters = get_model_kinder_base()._get_base_object(mapOf(
                "_interface_name" to _interface_name,
                "disi_area_id" to (_area_id.toInt()),
                "page_no" to 1,
                "page_size" to _page_size,
                "term_id" to _term_id,
                "cycle" to _cy_type,
                "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0")
            ), arrayOf(), DisinfectScanNoneListModel())
            // A null result from _get_base_object is taken as a failed request, and the view gets
            // a fresh empty list instead of any data.
            if(_parameters == null){
                uiThread {
                    _view._get_disinfect_scan_none_list(false ,
                        _interface_name ,
                        ArrayList<DisinfectScanNoneListModel.ObjModel>() ,
                        "请求失败" ,1 ,
                        true ,
                        null)
                }
            }
            else{
                (_parameters as DisinfectScanNoneListModel).apply {
                    // A null or empty obj array skips the scan below and is reported the same way
                    // as an array whose entries all lack list items.
                    if (this.obj != null && this.obj.isNotEmpty()){
                        // the result counts as empty unless some period has list entries
                        var _no_all = true
                        for(_one in this.obj){
                            // For example, an entry whose day_obj.list is empty but whose
                            // term_obj.list has one item counts as data, so the loop stops at that
                            // entry.
                            if((_one.day_obj != null && _one.day_obj.list != null && _one.day_obj.list.isNotEmpty())
                                || (_one.week_obj != null && _one.week_obj.list != null && _one.week_obj.list.isNotEmpty())
                                || (_one.month_obj != null && _one.month_obj.list != null && _one.month_obj.list.isNotEmpty())
                                || (_one.term_obj != null && _one.term_obj.list != null && _one.term_obj.list.isNotEmpty())){
                                _no_all = false
                                break
                            }
                        }
                        if(_no_all){
                            uiThread {
                                _view._get_disinfect_scan_none_list(false ,
                                    _interface_name ,
                                    ArrayList<DisinfectScanNoneListModel.ObjModel>() ,
                                    "数据为空" ,1 ,
                                    false ,
                                    null)
                            }
                        }
                        else{
                            uiThread {
                                // Passes the model's own obj array, including any entries without
                                // items, not a filtered list.
                                _view._get_disinfect_scan_none_list(true ,
                                    _interface_name ,
                                    this@apply.obj ,
                                    "请求成功" ,1 ,
                                    true ,
                                    null)
                            }
                        }
                    }
                    else{
                        uiThread {
                            _view._get_disinfect_scan_none_list(false ,
                                _interface_name ,
                                ArrayList<DisinfectScanNoneListModel.ObjModel>() ,
                                "数据为空" ,1 ,
                                false ,
                                null)
                        }
                    }
                }
            }
        }

    }

    /**
     * Requests the page after _page. Unlike refresh, it reports false as the sixth argument in
     * every branch.
     */
    override fun _get_disinfect_scan_none_list_load(
        _area_id: String,
        _term_id: String,
        _cy_type: String,
        _page: Int,
        _page_size: Int
    ) {
        // next page; stepped back again when nothing is loaded
        var _param_page = _page + 1
        val  _interface_name = "/api/disi/selectAreaDisiImmatureAjax"
        doAsync {
            // The map repeats the endpoint literal instead of using _interface_name, so the two
            // must be changed together.
            val  _parameters = get_model_kinder_base()._get_base_object(mapOf(
                "_interface_name" to "/api/disi/selectAreaDisiImmatureAjax",
                "disi_area_id" to (_area_id.toInt()),
                "page_no" to _param_page,
                "page_size" to _page_size,
                "term_id" to _term_id,
                "cycle" to _cy_type,
                "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0")
            ), arrayOf(), DisinfectScanNoneListModel())
            if(_parameters == null){
                // Stepping back means the view receives the unchanged _page on failure. For
                // example, _page 2 asks for page_no 3 and reports 2 when the result is null.
                _param_page--
                uiThread {
                    _view._get_disinfect_scan_none_list(false ,
                        _interface_name ,
                        ArrayList<DisinfectScanNoneListModel.ObjModel>() ,
                        "请求失败" ,_param_page ,
                        false ,
                        null)
                }
            }
            else{
                (_parameters as DisinfectScanNoneListModel).apply {
                    if (this.obj != null && this.obj.isNotEmpty()){
                        // the result counts as empty unless some period has list entries
                        var _no_all = true
                        for(_one in this.obj){
                            if((_one.day_obj != null && _one.day_obj.list != null && _one.day_obj.list.isNotEmpty())
                                || (_one.week_obj != null && _one.week_obj.list != null && _one.week_obj.list.isNotEmpty())
                                || (_one.month_obj != null && _one.month_obj.list != null && _one.month_obj.list.isNotEmpty())
                                || (_one.term_obj != null && _one.term_obj.list != null && _one.term_obj.list.isNotEmpty())){
                                _no_all = false
                                break
                            }
                        }
                        if(_no_all){
                            // An empty page steps back the same way, so the caller's page count
                            // does not advance past pages that held nothing.
                            _param_page--
                            uiThread {
                                _view._get_disinfect_scan_none_list(false ,
                                    _interface_name ,
                                    ArrayList<DisinfectScanNoneListModel.ObjModel>() ,
                                    "数据为空" ,_param_page ,
                                    false ,
                                    null)
                            }
                        }
                        else{
                            uiThread {
                                // Only this branch reports the advanced page, for example 3 when
                                // _page was 2, which the caller should pass to the next load.
                                _view._get_disinfect_scan_none_list(true ,
                                    _interface_name ,
                                    this@apply.obj ,
                                    "请求成功" ,_param_page ,
                                    false ,
                                    null)
                            }
                        }
                    }
                    else{
                        // A null or empty obj array also steps back, so the view gets the original
                        // _page with the empty list.
                        _param_page--
                        uiThread {
                            _view._get_disinfect_scan_none_list(false ,
                                _interface_name ,
                                ArrayList<DisinfectScanNoneListModel.ObjModel>() ,
                                "数据为空" ,_param_page ,
                                false ,
                                null)
                        }
                    }
                }
            }
        }
    }
}
