/*
 * Shows a paged, searchable list of records for one lesson. Refresh, search and broadcast triggers
 * go through the refresh presenter call, and scrolling goes through the load call. Both send back
 * results through _get_lesson_library_recoder_list, which decides whether to create, refresh or
 * extend the adapter. The lesson id and title must be set with _set_lesson_id before the first
 * request, because every request and the adapter creation read them.
 */
package com.melsatia.kotlin.lessonlibrary.domain.info

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.melsatia.anhui.R

import hzkj.hzkj_data_library.base.global._hzkj_log
import hzkj.hzkj_data_library.base.global._presenter_lesson_library_recoder_list
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryRecoderListModel
import hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary.ViewLessonLibraryRecoderListInterface
import hzkj.hzkj_data_library.ui.fragment.RecyclerFragment

import qqkj.qqkj_library.broadcast.BroadCastUtil

class LessonLibraryRecoderListFragment : RecyclerFragment(), ViewLessonLibraryRecoderListInterface {

    /**
     * Stays null until the first non-empty result arrives, and that null state is what sends a
     * result down the create path instead of refresh or load-more.
     */
    private var _adapter: LessonLibraryRecoderListAdpater? = null

    var _search_key: String? = null
    /**
     * Holds the page number from the last callback, falling back to 1 when the presenter gives
     * none, and is passed as-is to the next load request.
     */
    var _page: Int = 1
    /**
     * Makes sure the receiver is unregistered at most once, even if onDestroy runs again.
     */
    private var _br_tag: Boolean = true
    /**
     * Sent with every request, so it stays "0" unless _set_lesson_id is called first.
     */
    private var _lesson_id: String = "0"
    private var _activity_title: String? = "详情"

    /**
     * Any broadcast on the registered action reruns a refresh with the current search key, so the
     * list reloads without losing the filter.
     */
    private val _br = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            _get_search(_search_key)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BroadCastUtil.getIns(activity)?._get_broadcast("_hz_lesson_library_recoder_list", _br)
    }

    override fun _get_data() {
        _smart_layout.autoRefresh()
    }

    override fun _get_load() {
        _presenter_lesson_library_recoder_list(this)._get_lesson_library_recoder_list_load(_lesson_id, _search_key, _page)
    }

    /**
     * The title is only handed to the adapter when it is created, so changing it after the first
     * non-empty result has no effect on rows already bound.
     */
    fun _set_lesson_id(_param_id: String, _activity_title: String?) {
        this@LessonLibraryRecoderListFragment._lesson_id = _param_id
        this@LessonLibraryRecoderListFragment._activity_title = _activity_title
    }

    /**
     * 此处进行搜索操作
     */
    fun _get_search(_param_search: String?) {
        this@LessonLibraryRecoderListFragment._search_key = _param_search
        _presenter_lesson_library_recoder_list(this)._get_lesson_library_recoder_list_refresh(_lesson_id, _search_key)
    }

    override fun _get_refresh() {
        _presenter_lesson_library_recoder_list(this)._get_lesson_library_recoder_list_refresh(_lesson_id, _search_key)
    }

    override fun _get_lesson_library_recoder_list(_result: Boolean, _interface_name: String, _model: ArrayList<LessonLibraryRecoderListModel.MsgModel.ObjModel.ListModel>, _error: String?, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?) {
        this@LessonLibraryRecoderListFragment._page = _page ?: 1

        // A full page suggests more rows may follow: if the page size were 10, ten rows enable
        // load-more and seven rows disable it.
        if (_model.size == HttpRequestInterface.get_HZ_PAGE_SIZE()) {
            _smart_layout.setEnableLoadMore(true)
            _hzkj_log("")
        } else {
            _smart_layout.setEnableLoadMore(false)
        }

        // An empty first result shows the error view and leaves the adapter null, so the next
        // result goes through this creation branch again.
        if (_adapter == null) {
            if (_model.size == 0) {
                _data_error.visibility = View.VISIBLE
            } else {
                _data_error.visibility = View.GONE
                // Without an attached activity the adapter cannot be built, so it stays null and
                // the result is dropped.
                if (activity == null) return
                _adapter = LessonLibraryRecoderListAdpater(_activity_title, activity!!, _model, R.layout.fragment_lesson_library_recoder_list_layout)
                _recycler_view.adapter = _adapter
            }
        } else {
            // A null refresh flag returns early, leaving both the adapter and the error view
            // unchanged.
            if (_refresh ?: return) {
                _adapter?.refresh(_model)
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

    override fun onDestroy() {
        if (_br_tag) {
            this@LessonLibraryRecoderListFragment._br_tag = false
            BroadCastUtil.getIns(activity)?._get_un_broadcast(_br)
        }
        super.onDestroy()
    }

    override fun _get_load_time(): Int {
        return 1500
    }

    override fun _get_refresh_time(): Int {
        return 1500
    }
}
