/*
 * Hosts the list of lessons for one theme. The title and theme id arrive as intent extras, and the
 * theme id is handed to the list fragment declared in the layout. The toolbar carries a search
 * menu whose search item opens the search tab screen. The back key is intercepted: it shows the
 * phone_back string as a toast and consumes the event instead of closing the screen.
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

import org.jetbrains.anko.internals.AnkoInternals

/**
 * 主题下的课程列表
 * */
class   LessonLibraryThemeLessonListActivity   :   BaseActivity()  {
  /**
   * fragment
   * */
  private  var  _lesson_theme_list_fragment  :   LessonLibraryThemeLessonListFragment?  =  null
  /**
   * onCreate
   * */
  override  fun  onCreate(savedInstanceState : Bundle?)  {
    super.onCreate(savedInstanceState)
    _init_view()
  }

  /**
   * 初始化视图
   * */
  private  fun  _init_view()  {
    _init_action(R.layout.activity_lesson_library_theme_lesson_list_layout_kt)
    // Falls back to the default list title when the caller passed no _activity_title extra.
    findViewById<TextView>(R.id._action_title).text  =  intent.getStringExtra("_activity_title")?:"课程列表"
    // The cast assumes the layout holds this fragment type at that id; a missing or different
    // fragment throws here.
    _lesson_theme_list_fragment  =  this@LessonLibraryThemeLessonListActivity.supportFragmentManager.findFragmentById(R.id._lesson_library_theme_lesson_list_fragment) as LessonLibraryThemeLessonListFragment
    // A missing _theme_id extra arrives as null and replaces the fragment's default id.
    _lesson_theme_list_fragment?._set_theme_id(intent.getStringExtra("_theme_id"))
  }

  /**
   * 搜索菜单
   * */
  override  fun  onCreateOptionsMenu(menu : Menu?):   Boolean  {
    // Returning true makes the inflated menu visible.
    menuInflater.inflate(R.menu.base_search_none_menu,menu);return  true
  }

  /**
   * 搜索按钮按下
   * */
  override  fun  onOptionsItemSelected(item : MenuItem):   Boolean  {
    if(item.itemId  ==  R.id.action_search){
      AnkoInternals.internalStartActivity(this@LessonLibraryThemeLessonListActivity, LessonLibrarySearchTabActivity::class.java,
        emptyArray())
    }
    // Super is still called for every item, including the search item, so the result comes from
    // the base class.
    return  super.onOptionsItemSelected(item)
  }

  /*
  * -------------------------------------------------------------------------
  *
  * [用户权限]
  *
  * -------------------------------------------------------------------------
  * */
  override  fun  _get_user_permission()  {
  }

  override  fun  _set_user_permission():   Array<String>  =  arrayOf()

  /*
   * -------------------------------------------------------------------------
   *
   * [系统按键点击]
   *
   * -------------------------------------------------------------------------
   * */
  override  fun  onKeyDown(keyCode : Int, event : KeyEvent?):   Boolean  {
    return  when(keyCode)  {
      KeyEvent.KEYCODE_BACK  ->  {
        // Returning true consumes the back press, so the activity stays open after the toast.
        _hzkj_toast(this@LessonLibraryThemeLessonListActivity,resources.getString(R.string.phone_back));true
      }/*如果是返回键*/
      else                   ->  super.onKeyDown(keyCode,event)/*如果是其它键*/
    }
  }
}
