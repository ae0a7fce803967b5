/*
 * Holds the paged theme lesson list inside LessonLibraryThemeListActivity. Pull-to-refresh goes
 * through _get_refresh with no grade, while the activity's finish button calls _get_search_type
 * with one. Both use the same presenter, which answers in _get_lesson_library_theme_list. That
 * callback records the page and turns load-more on or off. It then builds the adapter on the first
 * non-empty response, and after that either refreshes or appends.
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

//主题课程列表
class LessonLibraryThemeListFragment : RecyclerFragment(), ViewLessonLibraryThemeListInterface {

    //广播
    private var _br_tag = true

    //适配器
    private var _adapter: LessonLibraryThemeListAdapter? = null
    //当前页数
    var _page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * 获取数据（自动刷新）
     */
    override fun _get_data() {
        _smart_layout.autoRefresh()
    }

    /**
     * 按年级搜索
     */
    fun _get_search_type(_grade_id: String) {
        //搜索执行
        _presenter_lesson_library_theme_list(this).
                _get_lesson_library_theme_list(_grade_id,null,"1","")
    }

    /**
     * 刷新接口数据
     */
    override fun _get_refresh() {
        //搜索执行
        _presenter_lesson_library_theme_list(this).
                _get_lesson_library_theme_list(null,null,"1","")
    }

    /**
     * 请求主题课程列表
     */
    override fun _get_lesson_library_theme_list(_result: Boolean, _interface_name: String,
                                                _model: ArrayList<LessonLibraryThemeListModel.MsgModel.ObjModel>,
                                                _error: String?, _page: Int?, _refresh: Boolean?,
                                                _other: HashMap<String, Any?>?) {
        // A null page from the presenter is taken as page 1.
        this._page = _page ?: 1
        //是否还有下页
        if (_model.size == HttpRequestInterface._HZ_PAGE_SIZE)
        {
            // Load-more stays on only when a full page came back; a shorter page, including an
            // empty one, means there are no more pages. Example: exactly _HZ_PAGE_SIZE items keeps
            // it on, and one item fewer turns it off.
            _smart_layout.setEnableLoadMore(true)
            _hzkj_log("")
        }
        else {
            _smart_layout.setEnableLoadMore(false)
        }
        //首次加载
        if (_adapter == null) {
            // An empty first response shows the error view and returns without an adapter, so the
            // next response is again treated as the first load.
            if (_model.size == 0) {
                _data_error.visibility = View.VISIBLE
                return
            }
            _data_error.visibility = View.GONE
            // If the fragment is detached, activity is null and no adapter is created, so a later
            // response takes the first-load path again.
            activity?.run {
                //适配器
                _adapter = LessonLibraryThemeListAdapter(
                        this,
                        _model,
                        R.layout.fragment_lesson_library_theme_list_layout
                )
                _recycler_view.adapter = _adapter
            }
        }
        //刷新加载
        else {
            // A null _refresh flag leaves the list unchanged.
            if (_refresh != null) {
                if (_refresh) {
                    _adapter?.refresh(_model)
                    if (_model.size == 0) {
                        _data_error.visibility = View.VISIBLE
                    } else {
                        _data_error.visibility = View.GONE
                    }
                }
                //加载
                else {
                    // Appends the page without touching the error view, so an empty load-more page
                    // leaves that view as it was.
                    _adapter?.loadmore(_model)
                }
            }
        }
    }

    /**
     * 重写OnDestroy
     */
    override fun onDestroy() {
        //重置标记
        if (_br_tag) {
            _br_tag = false
        }
        super.onDestroy()
    }

    override fun _get_load() {}

    override fun _get_load_time(): Int = 0

    override fun _get_refresh_time(): Int = 1500

}
