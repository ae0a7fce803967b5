/*
 * Shows a combined search result: the first four matching themes and the first four matching
 * lessons, each in its own RecyclerView. Both searches are sent with the current _search_key, once
 * when the view is first created and again on every _get_search call. Theme rows are rendered by
 * _get_lesson_library_theme_list and lesson rows by _get_lesson_library_domain_list, and each
 * result builds a fresh adapter. When a list has more than four items, its "more" label broadcasts
 * a request to scroll a pager to position 1 for themes or 2 for lessons. An empty or failed result
 * clears that list and shows an unclickable "no more" label.
 */
package com.melsatia.kotlin.lessonlibrary.themelesson.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatia.anhui.R
import hzkj.hzkj_data_library.base.global._presenter_lesson_library_theme_list
import hzkj.hzkj_data_library.base.global._presenter_lesson_library_theme_lesson_list
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryDomainListModel
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryThemeListModel
import hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary.ViewLessonLibraryDomainListInterface
import hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary.ViewLessonLibraryThemeListInterface

class LessonLibrarySearchAllFragment : Fragment(), ViewLessonLibraryThemeListInterface, ViewLessonLibraryDomainListInterface {

    //布局view
    private var _view: View? = null

    //主题列表控件
    private var _recycler_theme_view: RecyclerView? = null

    //课程列表控件
    private var _recycler_lesson_view: RecyclerView? = null

    //适配器
    private var _adapter_theme: LessonLibrarySearchThemeAdapter? = null
    private var _adapter_lesson: LessonLibrarySearchLessonAdapter? = null

    //搜索关键字
    var _search_key: String? = null

    //查看更多控件
    private var _txt_theme_more: TextView? = null
    private var _txt_lesson_more: TextView? = null

    /**
     * 创建view
     */
    override fun onCreateView(_inflater: LayoutInflater, _container: ViewGroup?, _saved_bundle: Bundle?): View? {
        // The view is cached, so inflation and the first two requests happen only once per
        // fragment instance; later calls return the same view without searching again.
        if (_view == null) {
            _view = _inflater.inflate(R.layout.fragment_lesson_library_theme_lesson_all_layout, _container, false)
            //初始化控件
            _init_layout(_view!!)
            //请求主题信息
            _presenter_lesson_library_theme_list(this)._get_lesson_library_search_theme_list(_search_key)
            //请求课程信息
            _presenter_lesson_library_theme_lesson_list(this)._get_lesson_library_theme_lesson_list_refresh("", _search_key)
        }
        return _view
    }

    /**
     * 重新搜索的方法
     * @param _param_search 搜索参数
     */
    fun _get_search(_param_search: String?) {
        // If this runs before onCreateView, the views are still null, and the callbacks' null-safe
        // view updates do nothing.
        _search_key = _param_search
        //请求主题信息
        _presenter_lesson_library_theme_list(this)._get_lesson_library_search_theme_list(_search_key)
        //请求课程信息
        _presenter_lesson_library_theme_lesson_list(this)._get_lesson_library_theme_lesson_list_refresh("", _search_key)
    }

    /**
     * 初始化控件
     */
    private fun _init_layout(_view: View) {
        // These hard casts throw if the inflated layout lacks any of the four ids.
        _recycler_theme_view = _view.findViewById<View>(R.id._lesson_library_search_all_recycler_theme_view) as RecyclerView
        _recycler_lesson_view = _view.findViewById<View>(R.id._lesson_library_search_all_recycler_lesson_view) as RecyclerView
        _txt_theme_more = _view.findViewById<View>(R.id._lesson_library_search_all_recycler_theme_more) as TextView
        _txt_lesson_more = _view.findViewById<View>(R.id._lesson_library_search_all_recycler_lesson_more) as TextView

        if (_recycler_theme_view != null) {
            //设置layout格式
            _recycler_theme_view?.layoutManager = LinearLayoutManager(context)
        }

        if (_recycler_lesson_view != null) {
            //设置layout格式
            _recycler_lesson_view?.layoutManager = LinearLayoutManager(context)
        }
    }


    override fun _get_lesson_library_domain_list(_result: Boolean, _interface_name: String,
                                                 _model: ArrayList<LessonLibraryDomainListModel.MsgModel.ObjModel.ListModel>, _error: String?, _page: Int?,
                                                 _refresh: Boolean?, _other: HashMap<String, Any?>?) {
        //请求成功
        if (_result && _model.size > 0) {

            // More than four rows means some are hidden; for example, with 6 lessons the label
            // appears and rows 0 to 3 are shown.
            if (_model.size > 4) {
                //显示底部文字
                _txt_lesson_more?.visibility = View.VISIBLE
                _txt_lesson_more?.text = "查看更多课程"

                // Only a receiver registered for this action reacts; the extra _position 2 selects
                // the lesson page.
                _txt_lesson_more?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(_v: View?) {
                        //滚动viewpager
                        activity?.sendBroadcast(Intent("_lesson_library_search_all_scroll_pager").putExtra("_position", 2))
                    }
                })
            } else {
                _txt_lesson_more?.visibility = View.GONE
            }

            //声明课程集合
            var _lesson_lists = arrayListOf<LessonLibraryDomainListModel.MsgModel.ObjModel.ListModel>()
            // Keeps indices 0 to 3; with 3 results all 3 are kept, and with 9 results only the
            // first 4 are kept.
            for (_i in 0 until _model.size) {
                if (_i <= 3) {//4条数据
                    _lesson_lists.add(_model[_i])
                }
            }

            // When the fragment is detached, the label changes above still apply but the list
            // keeps its old adapter.
            if (activity == null) return

            _adapter_lesson = LessonLibrarySearchLessonAdapter(activity!!, _lesson_lists, R.layout.fragment_lesson_library_search_lesson_list_layout)
            _recycler_lesson_view?.adapter = _adapter_lesson
        } else {//空值
            //适配器设置空
            _recycler_lesson_view?.adapter = null

            //显示底部文字
            _txt_lesson_more?.visibility = View.VISIBLE
            //不可点击
            _txt_lesson_more?.setOnClickListener(null)
            _txt_lesson_more?.text = "没有更多课程了"
        }

    }

    /**
     * This mirrors the lesson callback for themes, using the theme views and pager position 1.
     */
    override fun _get_lesson_library_theme_list(_result: Boolean, _interface_name: String,
                                                _model: ArrayList<LessonLibraryThemeListModel.MsgModel.ObjModel>, _error: String?,
                                                _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?) {
        //请求成功
        if (_result && _model.size > 0) {

            if (_model.size > 4) {
                //显示底部文字
                _txt_theme_more?.visibility = View.VISIBLE
                _txt_theme_more?.text = "查看更多主题"

                _txt_theme_more?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(_v: View?) {
                        //滚动viewpager
                        activity?.sendBroadcast(Intent("_lesson_library_search_all_scroll_pager").putExtra("_position", 1))
                    }
                })
            } else {
                _txt_theme_more?.visibility = View.GONE
            }

            //声明主题集合
            var _theme_lists = arrayListOf<LessonLibraryThemeListModel.MsgModel.ObjModel>()
            // This is the same cut to four rows: indices 0 to 3 of the theme results.
            for (_i in 0 until _model.size) {
                if (_i <= 3) {//4条数据
                    _theme_lists.add(_model[_i])
                }
            }

            if (activity == null) return

            _adapter_theme = LessonLibrarySearchThemeAdapter(activity!!, _theme_lists, R.layout.fragment_lesson_library_search_theme_list_layout)
            _recycler_theme_view?.adapter = _adapter_theme
        } else {//空值
            //适配器设置空
            _recycler_theme_view?.adapter = null

            //显示底部文字
            _txt_theme_more?.visibility = View.VISIBLE
            //不可点击
            _txt_theme_more?.setOnClickListener(null)
            _txt_theme_more?.text = "没有更多主题了"
        }

    }

}
