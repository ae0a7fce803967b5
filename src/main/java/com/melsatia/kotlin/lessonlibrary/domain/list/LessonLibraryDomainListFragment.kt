/*
 * Shows the lesson-library domain list and keeps the search state that every request reuses. A
 * keyword search clears the theme and grade filters, while a type search sets those filters with
 * an empty keyword. Refresh and load-more always send whatever state is stored at that moment. The
 * adapter is created from the first non-empty result, and later results either replace the rows or
 * append to them, depending on the refresh flag. A broadcast named
 * "_hz_lesson_library_domain_list" repeats the current keyword search. The receiver is registered
 * in onCreate and unregistered once in onDestroy.
 */
package com.melsatia.kotlin.lessonlibrary.domain.list

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.melsatia.anhui.R

import hzkj.hzkj_data_library.base.global._hzkj_log
import hzkj.hzkj_data_library.base.global._presenter_lesson_library_domain_list
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryDomainListModel.MsgModel.ObjModel.ListModel
import hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary.ViewLessonLibraryDomainListInterface
import hzkj.hzkj_data_library.ui.fragment.RecyclerFragment

import java.util.ArrayList
import java.util.HashMap

import qqkj.qqkj_library.broadcast.BroadCastUtil

class LessonLibraryDomainListFragment : RecyclerFragment(), ViewLessonLibraryDomainListInterface {
    /**
     * This stays null until a non-empty result arrives, and that decides whether a result creates
     * the list or updates it.
     */
    private var _adapter: LessonLibraryDomainListAdapter? = null
    var _search_key: String? = null
    /**
     * Holds the page number reported by the last result, or 1 if none was reported, and load-more
     * passes it to the presenter.
     */
    var _page = 1
    private var _type_theme_id: String? = null
    private var _type_theme_1_id: String? = null
    private var _type_theme_2_id: String? = null
    private var _type_grade_id: String? = null
    /**
     * Any broadcast reruns the stored keyword search, which also drops any type filters.
     */
    private val _br = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            _get_search(_search_key)
        }
    }
    /**
     * Makes sure onDestroy unregisters the receiver only once.
     */
    private var _br_tag = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BroadCastUtil.getIns(activity)._get_broadcast("_hz_lesson_library_domain_list", _br)
    }

    override fun _get_data() {
        // The first load is started through the refresh layout rather than by calling the
        // presenter directly.
        _smart_layout.autoRefresh()
    }

    override fun _get_load() {
        // Paging keeps the keyword and the theme and grade filters from a type search.
        _presenter_lesson_library_domain_list(this)._get_lesson_library_domain_list_load(_type_theme_id, _type_theme_1_id, _type_theme_2_id, _type_grade_id, _search_key, _page)
    }

    fun _get_search(_param_search: String?) {
        _search_key = _param_search;
        // The filters are cleared so that later refreshes and pages use only the keyword.
        _type_theme_id = null; _type_theme_1_id = null; _type_theme_2_id = null; _type_grade_id = null
        _presenter_lesson_library_domain_list(this)._get_lesson_library_domain_list_refresh(null, null, null, null, _search_key)
    }

    fun _get_search_type(_theme_id: String?, _theme_1_id: String?, _theme_2_id: String?, _grade_id: String?) {
        // A type search stores an empty keyword and these filters, so later pages and refreshes
        // use them too.
        _search_key = ""
        _type_theme_id = _theme_id; _type_theme_1_id = _theme_1_id; _type_theme_2_id = _theme_2_id; _type_grade_id = _grade_id
        _presenter_lesson_library_domain_list(this)._get_lesson_library_domain_list_refresh(_theme_id, _theme_1_id, _theme_2_id, _grade_id, "")
    }

    override fun _get_refresh() {
        _presenter_lesson_library_domain_list(this)._get_lesson_library_domain_list_refresh(_type_theme_id, _type_theme_1_id, _type_theme_2_id, _type_grade_id, _search_key)
    }

    override fun _get_lesson_library_domain_list(_result: Boolean, _interface_name: String, _model: ArrayList<ListModel>, _error: String?, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?) {
        this._page = _page ?: 1
        // Load-more is enabled only after a full page. For example, if the page size were 10, ten
        // rows would allow another page and seven would mark the last page.
        if (_model.size == HttpRequestInterface._HZ_PAGE_SIZE) {
            _smart_layout.setEnableLoadMore(true)
            _hzkj_log("")
        } else {
            _smart_layout.setEnableLoadMore(false)
        }
        // When the first result is empty, the error view is shown and the adapter stays null, so
        // the next result tries again to create it.
        if (_adapter == null) {
            if (_model.size == 0) {
                _data_error.visibility = View.VISIBLE
                return
            } else {
                _data_error.visibility = View.GONE
            }
            // With no attached activity there is no context, so this result is dropped.
            if (activity == null) {
                return
            }

            val context = activity as Context
            _adapter = LessonLibraryDomainListAdapter(context, _model, R.layout.fragment_lesson_library_domain_list_layout)
            _recycler_view.adapter = _adapter
        } else {
            // When the refresh flag is null, the existing rows are left as they are, and only the
            // page number and the load-more state change.
            if (_refresh != null) {
                if (_refresh) {
                    _adapter?.refresh(_model)
                    // The error view is updated only on a refresh, so appending a page never hides
                    // or shows it.
                    if (_model.size == 0) {
                        _data_error.visibility = View.VISIBLE
                    } else {
                        _data_error.visibility = View.GONE
                    }
                } else {
                    _adapter?.loadmore(_model)
                }
            }
        }
    }

    override fun _get_load_time(): Int {
        return 1500
    }

    override fun _get_refresh_time(): Int {
        return 1500
    }

    /**
     * Unregistering is guarded by the flag and happens before the base class tears down.
     */
    override fun onDestroy() {
        if (_br_tag) {
            _br_tag = false
            BroadCastUtil.getIns(activity)._get_un_broadcast(_br)
        }
        super.onDestroy()
    }
}
