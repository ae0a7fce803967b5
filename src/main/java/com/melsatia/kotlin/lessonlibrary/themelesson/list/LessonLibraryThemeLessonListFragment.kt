/*
 * Loads the lessons of one theme page by page into a pull-to-refresh list. The hosting activity
 * sets the theme id, and the refresh and load-more hooks call the presenter with that id. The
 * presenter reports back through _get_lesson_library_domain_list. That callback records the page
 * and enables load-more only when a full page arrived. It creates the adapter on the first
 * non-empty result, and after that it replaces or appends rows depending on the refresh flag.
 */
package com.melsatia.kotlin.lessonlibrary.themelesson.list

import android.content.Context
import android.os.Bundle
import android.view.View

import com.melsatia.anhui.R

import hzkj.hzkj_data_library.base.global._hzkj_log
import hzkj.hzkj_data_library.base.global._presenter_lesson_library_theme_lesson_list
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryDomainListModel
import hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary.ViewLessonLibraryDomainListInterface
import hzkj.hzkj_data_library.ui.fragment.RecyclerFragment

class   LessonLibraryThemeLessonListFragment   :   RecyclerFragment() ,ViewLessonLibraryDomainListInterface{
  /*
  * -------------------------------------------------------------------------
  *
  * [内部变量]
  *
  * -------------------------------------------------------------------------
  * */
  /**
   * 是否允许监听
   * */
  private var _br_tag = true
  /**
   * 列表适配器
   * */
  private  var  _adapter  :   LessonLibraryThemeLessonListAdapter?  =  null
  /**
   * 请求页数
   * */
  var  _page = 1
  /**
   * 主题ID默认值
   * */
  private  var  _theme_id      :   String?  =  "0"

  /**
   * onCreate
   * */
  override  fun  onCreate(savedInstanceState: Bundle?)  {
    super.onCreate(savedInstanceState)
  }

  /**
   * 设置主题ID
   * */
  public  fun  _set_theme_id(_param_theme_id  :   String?)  {
    // This should be set before the first request so it uses the right theme; otherwise the
    // default "0" is sent.
    _theme_id  =  _param_theme_id
  }
  /*
  * -------------------------------------------------------------------------
  *
  * [上下拉监听]
  *
  * -------------------------------------------------------------------------
  * */
  /**
   * 刷新
   * */
  override  fun  _get_refresh()  {
    // A refresh passes no page number. Both requests pass an empty string as the second argument.
    _presenter_lesson_library_theme_lesson_list(this@LessonLibraryThemeLessonListFragment)._get_lesson_library_theme_lesson_list_refresh(_theme_id,"")
  }

  /**
   * 加载
   * */
  override  fun  _get_load()  {
    // Load-more sends the page that the last callback stored in _page.
    _presenter_lesson_library_theme_lesson_list(this@LessonLibraryThemeLessonListFragment)._get_lesson_library_theme_lesson_list_load(_theme_id,"",_page)
  }

  /**
   * 刷新时长
   * */
  override  fun  _get_refresh_time():   Int  =  1500

  /**
   * 加载更多时长
   * */
  override  fun  _get_load_time():   Int  =  1500

  /**
   * 手动刷新
   * */
  override  fun  _get_data()  {
    // Starts a refresh on the layout instead of calling the presenter directly.
    _smart_layout.autoRefresh()
  }
  /*
  * -------------------------------------------------------------------------
  *
  * [获取domain列表的监听器]
  *
  * -------------------------------------------------------------------------
  * */
  override  fun _get_lesson_library_domain_list(_result : Boolean,_interface_name : String,_model : ArrayList<LessonLibraryDomainListModel.MsgModel.ObjModel.ListModel>,_error : String?,_page : Int?,_refresh : Boolean?,_other : HashMap<String,Any?>?)  {
    /**
     * 记录当前页数
     * */
    this._page  =  _page?:1
    /**
     * 如果返回列表达到最大数量
     * */
    if (_model.size == HttpRequestInterface.HZ_PAGE_SIZE) {
      // A page whose size equals HZ_PAGE_SIZE may have more after it, so load-more stays on. A
      // shorter page, including an empty one, turns it off.
      _smart_layout.setEnableLoadMore(true) // 打开上拉加载
      _hzkj_log("")
    } else {
      _smart_layout.setEnableLoadMore(false) // 关闭上拉加载
    }
    /**
     * 如果为第一次刷新
     * */
    if (null  ==  _adapter) {
      /**
       * 无数据时显示空白提示
       * */
      if(_model.size  ==  0)  {
        // With no adapter yet and no rows, only the empty hint is shown and no adapter is created,
        // so the next callback takes this first-load branch again.
        _data_error.visibility  =  View.VISIBLE
        return
      }else{
        _data_error.visibility  =  View.GONE
      }
      // If the fragment has no activity, the result is dropped and the adapter stays null.
      activity  ?:  return
      // The first non-empty result list becomes the adapter's data.
      _adapter  =  LessonLibraryThemeLessonListAdapter(activity  as  Context,_model,R.layout.fragment_lesson_library_theme_lesson_list_layout)
      _recycler_view.adapter  =  _adapter

    }
    else  if  (null  !=  _refresh) {
      /**
       * 如果为刷新,刷新更新列表
       * */
      if(_refresh){
        // A refresh replaces the rows, and the empty hint follows the new size.
        _adapter?.refresh(_model)
        if(_model.size  ==  0)  {
          _data_error.visibility  =  View.VISIBLE
        }else{
          _data_error.visibility  =  View.GONE
        }
      }
      /**
       * 如果为加载更多,加载更多更新列表
       * */
      else{
        // Load-more appends rows and leaves the empty hint as it is. A null _refresh skips both
        // updates.
        _adapter?.loadmore(_model)
      }
    }
  }
}
