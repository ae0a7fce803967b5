/*
 * Shows the lesson results of a library search as a pull-to-refresh list that can load more pages.
 * Refresh and search send the current key to the presenter's refresh request, and paging sends the
 * key with the stored page. Results arrive in _get_lesson_library_domain_list, which creates the
 * adapter on the first non-empty result and afterwards refreshes or appends. A broadcast
 * registered in onCreate reruns the current search, and onDestroy unregisters it once.
 */
package com.melsatia.kotlin.lessonlibrary.themelesson.search

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.melsatia.anhui.R

import hzkj.hzkj_data_library.base.global._hzkj_log
import hzkj.hzkj_data_library.base.global._presenter_lesson_library_theme_lesson_list
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryDomainListModel
import hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary.ViewLessonLibraryDomainListInterface
import hzkj.hzkj_data_library.ui.fragment.RecyclerFragment

import qqkj.qqkj_library.broadcast.BroadCastUtil

class LessonLibrarySearchLessonFragment : RecyclerFragment(), ViewLessonLibraryDomainListInterface {
    private var _adapter: LessonLibrarySearchLessonAdapter? = null

    /**
     * Last key given to _get_search. Refresh, load and the broadcast receiver all reuse it.
     */
    var _search_key: String? = null

    /**
     * Set from each result's page, or 1 when the result has none, and sent with the next load
     * request.
     */
    var _page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered for the life of the fragment and released in onDestroy, guarded by _br_tag.
        BroadCastUtil.getIns(activity)
                ._get_broadcast("_hz_lesson_library_search_lesson_list", _br)
    }

    override fun _get_data() {
        _smart_layout.autoRefresh()
    }

    override fun _get_load() {
        _presenter_lesson_library_theme_lesson_list(this)
                ._get_lesson_library_theme_lesson_list_load("", _search_key, _page)
    }

    fun _get_search(_param_search: String?) {
        // The key is stored before the request so later refreshes, loads and broadcasts search the
        // same text.
        _search_key = _param_search
        _presenter_lesson_library_theme_lesson_list(this)
                ._get_lesson_library_theme_lesson_list_refresh("", _search_key)
    }

    override fun _get_refresh() {
        _presenter_lesson_library_theme_lesson_list(this)
                ._get_lesson_library_theme_lesson_list_refresh("", _search_key)
    }

    override fun _get_lesson_library_domain_list(_result: Boolean, _interface_name: String, _model: ArrayList<LessonLibraryDomainListModel.MsgModel.ObjModel.ListModel>, _error: String?, _page: Int?, _refresh: Boolean?, _other: java.util.HashMap<String, Any?>?) {
        this._page = _page ?: 1
        // More pages are offered only when a full page came back. A result with fewer than
        // HZ_PAGE_SIZE items turns load-more off.
        if (_model.size == HttpRequestInterface.HZ_PAGE_SIZE) {
            _smart_layout.setEnableLoadMore(true)
            _hzkj_log("")
        } else {
            _smart_layout.setEnableLoadMore(false)
        }
        // On the first result an empty list shows the error view and leaves _adapter null, so the
        // next result tries to build it again.
        if (_adapter == null) {
            if (_model.size == 0) {
                _data_error.visibility = View.VISIBLE
                return
            } else {
                _data_error.visibility = View.GONE
            }
            // A detached fragment has no activity to build the adapter with, so nothing is shown.
            activity ?: return
            _adapter = LessonLibrarySearchLessonAdapter(
                    activity as Context,
                    _model,
                    R.layout.fragment_lesson_library_search_lesson_list_layout
            )
            _recycler_view.adapter = _adapter
        } else if (_refresh != null) {
            if (_refresh) {
                _adapter?.refresh(_model)
                if (_model.size == 0) {
                    _data_error.visibility = View.VISIBLE
                } else {
                    _data_error.visibility = View.GONE
                }
            } else {
                // Appending leaves the error view as it was.
                _adapter?.loadmore(_model)
            }
        }
    }

    override fun _get_refresh_time(): Int {
        return 1200
    }

    override fun _get_load_time(): Int {
        return 1200
    }

    /**
     * Ensures the receiver is unregistered only once.
     */
    private var _br_tag: Boolean = true

    private val _br = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Repeats the current search with the stored key, so the list reloads without new
            // text.
            _get_search(_search_key)
        }
    }

    override fun onDestroy() {
        if (_br_tag) {
            _br_tag = false
            BroadCastUtil.getIns(activity)
                    ._get_un_broadcast(_br)
        }

        super.onDestroy()
    }
}
