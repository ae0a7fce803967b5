/*
 * Shows the lesson library's entry screen: it sets the layout and toolbar title, then registers
 * itself as the click listener on four row views. onClick routes by view id. Two rows open the
 * domain list and the theme list screens with no extras, while the other two only show an info
 * toast. No permissions are requested, so the permission hooks are left empty.
 */
package com.melsatia.kotlin.lessonlibrary.main

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.melsatia.anhui.R
import com.melsatia.kotlin.base.BaseActivity
import com.melsatia.kotlin.lessonlibrary.domain.list.LessonLibraryDomainListActivity
import com.melsatia.kotlin.lessonlibrary.themelesson.list.LessonLibraryThemeListActivity

import hzkj.hzkj_data_library.ui.toast.ToastClass

import org.jetbrains.anko.internals.AnkoInternals

class   LessonLibraryMainActivity   :   BaseActivity(), View.OnClickListener {

  /**
   * activity的名称
   * */
  private  val   _activity_title  =  "课程库"
  /**
   * activity创建时调用此方法
   * */
  override  fun  onCreate(savedInstanceState : Bundle?)  {
    super.onCreate(savedInstanceState)
    _init_view()
  }

  /**
   * 初始化视图_init_view
   * */
  private  fun  _init_view()  {
    // The layout id goes to _init_action before the lookups below, which search the activity's
    // views for the title and row ids.
    _init_action(R.layout.activity_lesson_library_main_layout_kt)
    findViewById<TextView>(R.id._action_title).text  =  _activity_title
    // All four rows share one listener, the activity itself, and onClick tells them apart by view
    // id.
    findViewById<RelativeLayout>(R.id._lesson_library_main_domain).setOnClickListener(this@LessonLibraryMainActivity)
    findViewById<RelativeLayout>(R.id._lesson_library_main_theme).setOnClickListener(this@LessonLibraryMainActivity)
    findViewById<RelativeLayout>(R.id._lesson_library_main_standard).setOnClickListener(this@LessonLibraryMainActivity)
    findViewById<RelativeLayout>(R.id._lesson_library_main_melsatia).setOnClickListener(this@LessonLibraryMainActivity)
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

  /**
   * An empty array means this screen declares no runtime permissions.
   */
  override  fun  _set_user_permission():   Array<String>  =  arrayOf()

  /*
  * -------------------------------------------------------------------------
  *
  * [点击事件]
  *
  * -------------------------------------------------------------------------
  * */
  override  fun  onClick(_view : View?) {
    // A null view gives a null id, which matches no branch, so the click does nothing.
    when(_view?.id) {
      R.id._lesson_library_main_domain -> AnkoInternals.internalStartActivity(this@LessonLibraryMainActivity, LessonLibraryDomainListActivity::class.java,
        emptyArray())
      R.id._lesson_library_main_theme ->  AnkoInternals.internalStartActivity(this@LessonLibraryMainActivity,LessonLibraryThemeListActivity::class.java, emptyArray())
      // The standard row and the last row open nothing and only toast an info message.
      R.id._lesson_library_main_standard ->  ToastClass._toast_info(this,"功能暂未开放，敬请期待！")
      R.id._lesson_library_main_melsatia ->  ToastClass._toast_info(this,"功能暂未开放，敬请期待！")
    }
  }
}
