/*
 * Shows the child themes under one parent theme as a swipe-refresh list. When the fragment asks
 * for data, it triggers an automatic refresh, and the refresh callback asks the theme-list
 * presenter for the children of the stored parent id. The presenter's answer comes back through
 * _get_lesson_library_theme_list. That method builds the adapter on the first non-empty answer and
 * afterwards replaces or appends rows. Call _set_parent_param before the first refresh runs, or
 * the query uses the default parent "0".
 */
package com.melsatia.kotlin.lessonlibrary.themelesson.list

import android.os.Bundle
import android.view.View
import com.melsatia.anhui.R
import hzkj.hzkj_data_library.base.global._hzkj_log
import hzkj.hzkj_data_library.base.global._presenter_lesson_library_theme_list
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryThemeListModel
import hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary.ViewLessonLibraryThemeListInterface
import hzkj.hzkj_data_library.ui.fragment.RecyclerFragment

class LessonLibraryThemeSecondListFragment : RecyclerFragment(), ViewLessonLibraryThemeListInterface {

    //页码
    var _page = 1

    //适配器
    private var _adapter: LessonLibraryThemeSecondListAdapter? = null

    private var _br_tag = true

    //父节点id
    private var _parent_id = "0"

    private var _parent_level = "0"

    /**
     * 初始化
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 重写滑动刷新框架的方法
     */
    override fun _get_load() {
    }

    override fun _get_load_time(): Int {
        return 0
    }

    override fun _get_refresh() {
        // The request carries only _parent_id, a null first argument and the fixed value "2". Its
        // rows are delivered to _get_lesson_library_theme_list below.
        _presenter_lesson_library_theme_list(this)._get_lesson_library_theme_list(null, _parent_id, "2", "")
    }

    fun _set_parent_param(_param_parent_id: String, _param_parent_level: String) {
        _parent_id = _param_parent_id
        _parent_level = _param_parent_level
    }

    override fun _get_refresh_time(): Int {
        return 1500
    }

    override fun _get_data() {
        _smart_layout.autoRefresh()
    }

    override fun _get_lesson_library_theme_list(_result: Boolean, _interface_name: String, _model: ArrayList<LessonLibraryThemeListModel.MsgModel.ObjModel>
                                                , _error: String?, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?) {

        // The page falls back to 1 when the presenter passes null.
        this@LessonLibraryThemeSecondListFragment._page = _page ?: 1

        // Only a page with exactly _HZ_PAGE_SIZE rows can have a next page; a shorter page
        // switches load-more off.
        if (_model.size == HttpRequestInterface._HZ_PAGE_SIZE) {
            _smart_layout.setEnableLoadMore(true)
            _hzkj_log("")
        } else {
            _smart_layout.setEnableLoadMore(false)
        }

        // While no adapter exists, an empty result only shows the error view and leaves _adapter
        // null, so the next result takes this creation path again.
        if (_adapter == null) {

            if (_model.size == 0) {
                _data_error.visibility = View.VISIBLE
            } else {
                _data_error.visibility = View.GONE

                // With no attached activity the adapter cannot be built; _adapter stays null, so a
                // later result retries the creation.
                if (activity == null) return
                _adapter = LessonLibraryThemeSecondListAdapter(activity!!, _model, R.layout.fragment_lesson_library_theme_second_list_layout)
                _recycler_view.adapter = _adapter!!
            }
        } else {

            // A null _refresh matches neither branch, so such a result changes nothing in the
            // list.
            if (_refresh == true) {
                _adapter?.refresh(_model)

                if (_model.size == 0) {
                    _data_error.visibility = View.VISIBLE
                } else {
                    _data_error.visibility = View.GONE
                }
            } else if (_refresh == false) {
                _adapter?.loadmore(_model)
            }
        }
    }

    /**
     * 执行销毁
     */
    override fun onDestroy() {
        if (_br_tag) {
            _br_tag = false
        }
        super.onDestroy()
    }


}
