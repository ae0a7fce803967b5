/*
 * Binds each theme lesson row to its grade name and title, and makes the row open
 * LessonLibraryThemeSecondListActivity for that theme. List storage comes from
 * BaseRecyclerNoAutoAdapter, as do refresh and loadmore.
 */
package com.melsatia.kotlin.lessonlibrary.themelesson.list

import android.content.Context
import android.view.View

import com.melsatia.anhui.R

import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryThemeListModel
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter

import org.jetbrains.anko.startActivity

import com.melsatia.anhui.util.adapter.SmartViewHolder

/**
 * 主题课程列表适配器
 */
class LessonLibraryThemeListAdapter(
        val _context: Context,
        _list: ArrayList<LessonLibraryThemeListModel.MsgModel.ObjModel>,
        _layout: Int)
    : BaseRecyclerNoAutoAdapter<LessonLibraryThemeListModel.MsgModel.ObjModel>(_list, _layout) {

    override fun onBindViewHolder(_holder: SmartViewHolder?,
                                  _model: LessonLibraryThemeListModel.MsgModel.ObjModel?,
                                  _index: Int) {
        // A row with a null model or holder gets neither text nor a new click listener, so it
        // keeps whatever it showed before.
        if (_model != null && _holder?.itemView != null) {
            _holder.text(R.id._lesson_library_theme_list_class_name,_model.grade_name ?: "")
            _holder.text(R.id._lesson_library_theme_list_title,_model.name ?: "")
            //listener
            _holder.itemView.setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(_view: View?) {
                            // LessonLibraryThemeSecondListActivity reads these extras. A null name
                            // there falls back to its default title, and the id and level travel
                            // as strings to its fragment.
                            _context.startActivity<LessonLibraryThemeSecondListActivity>(
                                    "_activity_title" to _model.name,
                                    "_parent_id" to _model.id.toString(),
                                    "_parent_level" to _model.level.toString())
                        }
                    }
            )
        }
    }
}
