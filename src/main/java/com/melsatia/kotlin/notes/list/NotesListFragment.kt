/*
 * Shows a paged list of notes filtered by search key, field, grade and scope, and asks a presenter
 * for each page. _get_search stores the four filters and then starts a refresh. Pull-to-refresh
 * and load-more both call the presenter with the stored filters, and load-more also passes _page.
 * The presenter answers through _get_notes_domain_list, which records the returned page and turns
 * load-more on only when a full page arrived. It then builds the adapter on the first non-empty
 * result, or refreshes or appends to the existing one.
 */
package com.melsatia.kotlin.notes.list

import android.view.View

import com.melsatia.anhui.R

import hzkj.hzkj_data_library.base.global._hzkj_log
import hzkj.hzkj_data_library.base.global._presenter_notes_list
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.data.entity.ekinder.notes.NotesListModel.MsgModel
import hzkj.hzkj_data_library.data.view.ekinder.notes.ViewNotesListInterface
import hzkj.hzkj_data_library.ui.fragment.RecyclerFragment

class NotesListFragment : RecyclerFragment(), ViewNotesListInterface {

    /**
     * These filters are kept between calls so that load-more requests reuse whatever the last
     * _get_search set; all of them stay null until then.
     */
    var _search_key: String? = null
    var _grade_id: String? = null
    var _field_id: String? = null
    var _scope: String? = null

    /**
     * Holds the page number reported by the last callback; _get_load sends it as it is, so the
     * page to load comes from the presenter rather than being counted here.
     */
    var _page = 1

    private var _br_tag = true


    // 适配器
    private var _adapter: NotesListAdapter? = null


    /**
     * Replaces all four filters at once, so a null argument clears that filter, and restarts from
     * a refresh so that later load-more calls carry the new filters.
     */
    fun _get_search(
            _param_search: String?, _param_field_id: String?,
            _param_grade_id: String?, _param_scope: String?
    ) {
        _search_key = _param_search
        _field_id = _param_field_id
        _grade_id = _param_grade_id
        _scope = _param_scope

        _get_refresh()
    }


    override fun _get_data() {

    }

    // 加载更多
    override fun _get_load() {
        _presenter_notes_list(this)._get_notes_list_load(
                _field_id, _grade_id, _scope, _search_key, _page
        )
    }

    // 下拉刷新
    override fun _get_refresh() {
        _presenter_notes_list(this)._get_notes_list_refresh(
                _field_id, _grade_id, _scope, _search_key
        )
    }

    // 刷新时间
    override fun _get_refresh_time(): Int {
        return 1200
    }

    // 加载时间
    override fun _get_load_time(): Int {
        return 1200
    }

    // 业务回调
    override fun _get_notes_domain_list(
            _result: Boolean, _type: String,
            _model: ArrayList<MsgModel.ObjModel.ListModel>,
            _msg: String?, _page: Int?, _load_refresh: Boolean?, _param: HashMap<String, Any>?
    ) {
        // 当前页数
        this._page = _page ?: 1

        // A full page means more items may follow: with a page size of 10, getting 10 items
        // enables load-more and getting 7 disables it.
        if (_model.size == HttpRequestInterface.HZ_PAGE_SIZE) {
            _smart_layout.setEnableLoadMore(true)// 开启加载更多
            _hzkj_log("")
        } else {
            // 关闭加载更多
            _smart_layout.setEnableLoadMore(false)
        }

        // The first result builds the adapter; an empty first result only shows the error view and
        // leaves _adapter null, so the next callback comes through this branch again.
        if (_adapter == null) {
            if (_model.size == 0) {
                _data_error.visibility = View.VISIBLE
                return
            } else {
                _data_error.visibility = View.GONE
            }
            // If no activity is attached, no adapter is built and the method returns, which also
            // leaves _adapter null.
            _adapter = activity?.run {
                NotesListAdapter(this, _model, R.layout.item_note_list_layout_kt)
            } ?: return

            _recycler_view.adapter = _adapter
        } else {
            // A null _load_refresh matches neither branch, so the list is left unchanged.
            if (_load_refresh == true) {// 刷新
                _adapter?.refresh(_model)
                if (_model.size > 0) {
                    _data_error.visibility = View.GONE
                } else {
                    _data_error.visibility = View.VISIBLE
                }
            } else if (_load_refresh == false) {// 加载更多
                _adapter?.loadmore(_model)
            }
        }
    }
}
