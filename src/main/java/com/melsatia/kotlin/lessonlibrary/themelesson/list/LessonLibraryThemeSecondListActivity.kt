/*
 * Shows one theme's second-level list. The title and the parent id and level arrive as extras from
 * LessonLibraryThemeListAdapter. During setup the id and level are passed straight on to the
 * embedded LessonLibraryThemeSecondListFragment. The menu offers only the search entry, and the
 * back key is held with a toast, as on the first-level list.
 */
package com.melsatia.kotlin.lessonlibrary.themelesson.list

import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

import com.melsatia.anhui.R
import com.melsatia.kotlin.base.BaseActivity
import com.melsatia.kotlin.lessonlibrary.themelesson.search.LessonLibrarySearchTabActivity

import hzkj.hzkj_data_library.base.global._hzkj_toast

import org.jetbrains.anko.startActivity

//二级主题列表
class LessonLibraryThemeSecondListActivity : BaseActivity() {

    //fragment
    private var _lesson_list_fragment: LessonLibraryThemeSecondListFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //初始化
        _init_view()
    }

    /**
     * 初始化页面
     */
    private fun _init_view() {
        //toolbar
        _init_action(R.layout.activity_lesson_library_theme_second_list_layout_kt)
        val _action_title: TextView = findViewById(R.id._action_title)
        // A missing or null title extra falls back to the fixed default title.
        _action_title.text = intent.getStringExtra("_activity_title") ?: "二级主题"
        //碎片
        val _search_fragment = supportFragmentManager.
                findFragmentById(R.id._lesson_library_theme_second_list_fragment)
        // Plain cast: it throws if the layout has no fragment of this type under this id. The
        // parameters below are therefore set only when the fragment exists.
        _lesson_list_fragment = _search_fragment as LessonLibraryThemeSecondListFragment
        //参数传递
        _lesson_list_fragment?._set_parent_param(
                intent.getStringExtra("_parent_id"),
                intent.getStringExtra("_parent_level")
        )
    }

    /**
     * 创建菜单
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.base_search_none_menu, menu)
        return true
    }

    /**
     * 菜单点击事件
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other menu id only reaches the superclass call.
        when (item.itemId) {
        //搜索
            R.id.action_search -> {
                //开启搜索页面
                startActivity<LessonLibrarySearchTabActivity>()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 拦截返回键并提示
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            _hzkj_toast(this, resources.getString(R.string.phone_back))
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    //获得当前页面的权限
    override fun _set_user_permission(): Array<String> = arrayOf()

    //如果用户没有给某些权限，则在此处做一些特定的处理，没有则不用写
    override fun _get_user_permission() {
    }
}
