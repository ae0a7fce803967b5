/*
 * Shows lesson-library theme search results in a pull-to-refresh list, filled through a presenter
 * that calls back into _get_lesson_library_theme_list. A search or refresh sends the current
 * _search_key to the presenter, and the callback either builds the adapter on the first non-empty
 * result or refreshes or appends rows on later ones. Load-more is switched on only while pages
 * come back full.
 */
package com.melsatia.kotlin.lessonlibrary.themelesson.search

import android.content.Context
import android.os.Bundle
import android.view.View
import com.melsatia.anhui.R
import hzkj.hzkj_data_library.base.global._hzkj_log
import hzkj.hzkj_data_library.base.global._presenter_lesson_library_theme_list
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryThemeListModel
import hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary.ViewLessonLibraryThemeListInterface
import hzkj.hzkj_data_library.ui.fragment.RecyclerFragment

class LessonLibrarySearchThemeFragment : RecyclerFragment(), ViewLessonLibraryThemeListInterface {

    /**
     * Stays null until a callback brings at least one item, so the first non-empty result creates
     * and attaches the adapter.
     */
    private var _adapter: LessonLibrarySearchThemeAdapter? = null

    var _search_key: String? = null
    /**
     * Holds the page number from the latest callback, or 1 when the presenter reports none.
     */
    var _page = 1

    private var _br_tag = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Starts the layout's refresh rather than calling the presenter directly.
     */
    override fun _get_data() {
        //刷新数据
        _smart_layout.autoRefresh()
    }

    override fun _get_refresh() {
        //刷新
        _presenter_lesson_library_theme_list(this)._get_lesson_library_search_theme_list(_search_key)
    }

    override fun _get_load() {}

    /**
     * Keeps the key so that later refreshes repeat the same search, then requests the results at
     * once.
     */
    fun _get_search(_param_search: String?) {
        _search_key = _param_search

        _presenter_lesson_library_theme_list(this)._get_lesson_library_search_theme_list(_search_key)
    }

    override fun _get_lesson_library_theme_list(_result: Boolean, _interface_name: String, _model: ArrayList<LessonLibraryThemeListModel.MsgModel.ObjModel>, _error: String?, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?) {

        // The parameter shadows the field, so this is needed to update the stored page.
        this._page = _page ?: 1

        // A page holding exactly HZ_PAGE_SIZE items may have more after it, so load-more is
        // enabled. A shorter page, including an empty one, disables it.
        if (_model.size == HttpRequestInterface.HZ_PAGE_SIZE) {
            _smart_layout.isEnableLoadMore = true

            _hzkj_log("")
        } else {
            _smart_layout.isEnableLoadMore = false
        }

        // An empty first result shows the error view and returns without an adapter. The next
        // callback then comes back through this branch.
        if (_adapter == null) {
            if (_model.size == 0) {
                _data_error.visibility = View.VISIBLE

                return
            } else {
                _data_error.visibility = View.GONE
            }

            // A fragment no longer attached to an activity drops the result without creating an
            // adapter.
            val _context_: Context = this.activity
                ?: return

            _adapter = LessonLibrarySearchThemeAdapter(_context_, _model, R.layout.fragment_lesson_library_search_theme_list_layout)

            _recycler_view.adapter = _adapter
        } else {
            // true replaces the rows and shows or hides the error view by the new size. false
            // appends the page. null changes nothing.
            when (_refresh) {
                true -> {
                    _adapter?.refresh(_model)

                    if (_model.size == 0) {
                        _data_error.visibility = View.VISIBLE
                    } else {
                        _data_error.visibility = View.GONE
                    }
                }
                false -> {
                    _adapter?.loadmore(_model)
                }
                null -> {}
            }
        }
    }

    override fun _get_refresh_time(): Int {
        return 1500
    }

    override fun _get_load_time(): Int {
        return 0
    }

    override fun onDestroy() {
        if (_br_tag) {
            _br_tag = false
        }

        super.onDestroy()
    }
}
