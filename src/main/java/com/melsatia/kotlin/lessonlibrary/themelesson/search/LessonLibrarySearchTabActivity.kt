/*
 * Hosts the search screen: three fragments (all, theme, lesson) in a view pager with a sliding tab
 * strip, plus a search view in the action bar. Every text change in the search view is sent to all
 * three fragments at once. When the search view loses focus, every fragment's search is cleared
 * and the title comes back. _show_search records whether search is open, so finish() closes the
 * search instead of leaving the screen. A broadcast carrying "_position" switches tabs, and its
 * receiver is unregistered by a real finish or by onDestroy, whichever comes first.
 */
package com.melsatia.kotlin.lessonlibrary.themelesson.search

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment

import com.amsen.par.searchview.AutoCompleteSearchView
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.melsatia.anhui.R
import com.melsatia.kotlin.base.BaseActivity

import hzkj.hzkj_data_library.ui.keyboard.KeyBoardUtil
import hzkj.hzkj_data_library.ui.viewpager.BaseFragmentPagerAdapter
import hzkj.hzkj_data_library.ui.viewpager.TabViewPaper

import qqkj.qqkj_library.broadcast.BroadCastUtil

class LessonLibrarySearchTabActivity : BaseActivity(), OnTabSelectListener {
    private val _action_title by lazy { findViewById<TextView>(R.id._action_title) }
    private val _lesson_library_search_edit by lazy { findViewById<EditText>(R.id._lesson_library_search_edit) }
    private val _lesson_library_search_pager by lazy { findViewById<TabViewPaper>(R.id._lesson_library_search_pager) }
    private val _lesson_library_search_tab by lazy { findViewById<SlidingTabLayout>(R.id._lesson_library_search_tab) }
    private val _activity_title = "搜索"
    /**
     * The order must match _tab_fragment as built in _init_fragment_list: all, theme, lesson.
     */
    private val _tab_title: Array<String> = arrayOf("全部", "主题", "课程")
    private val _tab_fragment: ArrayList<Fragment> = arrayListOf()
    /**
     * These references let search text reach each fragment directly, bypassing the pager.
     */
    private var _search_lesson_fragment: LessonLibrarySearchLessonFragment? = null
    private var _search_theme_fragment: LessonLibrarySearchThemeFragment? = null
    private var _search_all_fragment: LessonLibrarySearchAllFragment? = null
    private var _menu: Menu? = null
    private var _search_view: AutoCompleteSearchView? = null
    /**
     * Updated on tab select and reselect. It sets the pager's page only in _init_tab_pager, which
     * runs from onCreate, so the first page is 0.
     */
    private var _tab_position = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered before the views are set up. It is released in finish() or onDestroy(),
        // guarded by _br_tag.
        BroadCastUtil.getIns(this)
                ._get_broadcast("_lesson_library_search_all_scroll_pager", _br_pager)

        _init_view()
    }

    private fun _init_view() {
        _init_action(R.layout.activity_lesson_library_search_tab_layout_kt)
        _action_title.text = _activity_title
        _init_tab_pager()
    }

    override fun _get_user_permission() {
    }

    override fun _set_user_permission(): Array<String> {
        return arrayOf()
    }

    /**
     * Reselecting a tab also closes the keyboard, the same as selecting one.
     */
    override fun onTabReselect(position: Int) {
        _tab_position = position
        KeyBoardUtil._close_key_board(
                this,
                _lesson_library_search_edit
        )
    }

    override fun onTabSelect(position: Int) {
        _tab_position = position
        KeyBoardUtil._close_key_board(
                this,
                _lesson_library_search_edit
        )
    }

    fun _init_fragment_list() {
        _search_lesson_fragment = LessonLibrarySearchLessonFragment()
        _search_theme_fragment = LessonLibrarySearchThemeFragment()
        _search_all_fragment = LessonLibrarySearchAllFragment()

        // Adding in this order sets the pager indexes: 0 all, 1 theme, 2 lesson. The broadcast's
        // "_position" extra uses these indexes.
        _tab_fragment.add(_search_all_fragment ?: LessonLibrarySearchAllFragment())
        _tab_fragment.add(_search_theme_fragment ?: LessonLibrarySearchThemeFragment())
        _tab_fragment.add(_search_lesson_fragment ?: LessonLibrarySearchLessonFragment())
    }

    fun _init_tab_pager() {
        _init_fragment_list()
        _lesson_library_search_pager.adapter = BaseFragmentPagerAdapter(
                supportFragmentManager,
                _tab_fragment,
                _tab_title
        )
        // The limit equals the fragment count, so no page is dropped while another is shown, and
        // every fragment can take search updates.
        _lesson_library_search_pager.offscreenPageLimit = _tab_fragment.size
        _lesson_library_search_pager.currentItem = _tab_position
        _lesson_library_search_tab.setViewPager(_lesson_library_search_pager)
        _lesson_library_search_tab.setOnTabSelectListener(this)
    }

    //region 搜索操作
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.base_search_menu, menu)

        _menu = menu

        //region 获取搜索实例
        _search_view = (menu?.findItem(
                R.id.action_search
        )?.actionView) as? AutoCompleteSearchView
        _search_view?.queryHint = "请输入关键字搜索主题/课程..."
        _search_view?.setOnQueryTextFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // Passing null clears the key, and each fragment reloads without a filter.
                _search_lesson_fragment?._get_search(null)
                _search_theme_fragment?._get_search(null)
                _search_all_fragment?._get_search(null)
                _action_title.text = _activity_title
                _search_view?.visibility = View.GONE
                _search_view?.isIconified = true
                // Back to 0, so the next finish() really leaves the screen.
                _show_search = 0
            } else {
                _action_title.text = ""
                _search_view?.visibility = View.VISIBLE
                _search_view?.isIconified = false
                _show_search = 1
            }
        }
        // Returning true consumes the close and keeps the view visible.
        _search_view?.setOnCloseListener {
            _search_view?.visibility = View.VISIBLE
            true
        }
        _search_view?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Nothing more is needed on submit, because a search already runs on every text
            // change.
            override fun onQueryTextSubmit(_query: String): Boolean {
                return true
            }

            override fun onQueryTextChange(_text: String): Boolean {
                // Each change of text starts a refresh request in all three fragments.
                _search_lesson_fragment?._get_search(_text)
                _search_theme_fragment?._get_search(_text)
                _search_all_fragment?._get_search(_text)
                return true
            }

        })
        // Opens the search view expanded as soon as the menu is created.
        _search_view?.isIconified = false
        //endregion

        return true
    }

    private var _br_tag: Boolean = true

    private val _br_pager = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            KeyBoardUtil._close_key_board(
                    this@LessonLibrarySearchTabActivity,
                    this@LessonLibrarySearchTabActivity.findViewById<EditText>(R.id._lesson_library_search_edit)
            )
            // A missing intent or extra selects tab 0.
            this@LessonLibrarySearchTabActivity.findViewById<SlidingTabLayout>(R.id._lesson_library_search_tab)
                    .setCurrentTab(intent?.getIntExtra(
                    "_position",
                    0
            ) ?: 0, true)
        }
    }

    /**
     * 1 while the search view has focus and 0 otherwise. It is set only by the focus listener.
     */
    private var _show_search = 0
    override fun finish() {
        KeyBoardUtil._close_key_board(
                this,
                _lesson_library_search_edit
        )
        // With search open, finish only collapses the search view and returns, so the activity
        // stays.
        if (_show_search == 1) {
            _search_view?.visibility = View.GONE
            _search_view?.isIconified = true
            return
        } else {
            // The receiver is unregistered on a real finish or at destroy, and the flag keeps it
            // from happening twice.
            if (_br_tag) {
                _br_tag = false
                BroadCastUtil.getIns(this)
                        ._get_un_broadcast(_br_pager)
            }
        }
        super.finish()
    }

    override fun onDestroy() {
        // Releases the receiver here when finish() did not, for example when the activity is
        // destroyed without finish().
        if (_br_tag) {
            _br_tag = false
            BroadCastUtil.getIns(this)
                    ._get_un_broadcast(_br_pager)
        }
        super.onDestroy()
    }
    //endregion
}
