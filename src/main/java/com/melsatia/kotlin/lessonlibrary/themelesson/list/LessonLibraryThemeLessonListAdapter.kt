/*
 * Binds each lesson record of a theme to a list row, showing grade name, title, last preparer with
 * date, and preparation record count. A missing grade or title shows as empty text. Tapping a row
 * opens the lesson detail screen and passes the title and the lesson id as extras. The data list
 * and row layout are passed to the base adapter's constructor.
 */
package com.melsatia.kotlin.lessonlibrary.themelesson.list

import android.content.Context
import android.view.View

import com.melsatia.anhui.R
import com.melsatia.kotlin.lessonlibrary.domain.info.LessonLibraryStandardInfoActivity

import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryDomainListModel
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter

import org.jetbrains.anko.internals.AnkoInternals

import com.melsatia.anhui.util.adapter.SmartViewHolder

class   LessonLibraryThemeLessonListAdapter(val _context  :   Context,_list  :   ArrayList<LessonLibraryDomainListModel.MsgModel.ObjModel.ListModel>,_layout  :   Int)  :  BaseRecyclerNoAutoAdapter<LessonLibraryDomainListModel.MsgModel.ObjModel.ListModel>(_list,_layout)  {
  /*
  * -------------------------------------------------------------------------
  *
  * [绑定数据持有者]
  *
  * -------------------------------------------------------------------------
  * */
  override  fun  onBindViewHolder(_holder : SmartViewHolder?,  _model : LessonLibraryDomainListModel.MsgModel.ObjModel.ListModel?,_index : Int)  {
    // Rows with a null model, holder or item view are left unchanged.
    if(null!=_model  &&  null!=_holder  &&  null!=_holder.itemView){
      //设置显示数据
      _holder.text(R.id._lesson_library_theme_lesson_list_class_name,_model.grade_name?:"")
      _holder.text(R.id._lesson_library_theme_lesson_list_title,_model.title?:"")
      // A null or empty preparer name shows the placeholder text. Otherwise the name and
      // prepare_date are joined by three spaces after the label.
      if(null==_model.preparer_name  ||  ""==_model.preparer_name){
        _holder.text(R.id._lesson_library_theme_lesson_list_theme_name,"最后备课：暂无备课信息")
      }else{
        _holder.text(R.id._lesson_library_theme_lesson_list_theme_name,"最后备课："+_model.preparer_name+"   "+_model.prepare_date)
      }
      //设置显示数据
      _holder.text(R.id._lesson_library_theme_lesson_list_recoder_count,"备课记录："+_model.inst_count)
      //点击跳转到详情
      _holder.itemView.setOnClickListener(object : View.OnClickListener{
        override  fun  onClick(p0: View?) {
           AnkoInternals.internalStartActivity(
             _context,
             LessonLibraryStandardInfoActivity::class.java,
             arrayOf("_activity_title" to _model.title,"_lesson_id" to _model.id.toString()))
        }})
    }
  }
}
