/*
 * Binds each second-level theme row to its name and makes it open
 * LessonLibraryThemeLessonListActivity for that theme. It uses the same list model as the
 * first-level adapter but shows no grade label.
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
 * 二级主题适配器
 */
class LessonLibraryThemeSecondListAdapter(
        val _context: Context,
        _list: ArrayList<LessonLibraryThemeListModel.MsgModel.ObjModel>,
        _layout: Int)
    : BaseRecyclerNoAutoAdapter<LessonLibraryThemeListModel.MsgModel.ObjModel>(_list, _layout) {

    override fun onBindViewHolder(_holder: SmartViewHolder?,
                                  _model: LessonLibraryThemeListModel.MsgModel.ObjModel?,
                                  _index: Int) {
        // A row with a null model or holder gets neither its name nor a click listener.
        if (_model != null && _holder?.itemView != null) {
            _holder.text(R.id._lesson_library_theme_second_list_title,_model.name ?: "")
            //listener
            _holder.itemView.setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(_view: View?) {
                            // The theme id is sent as a string under _theme_id. The name becomes
                            // the next page's title and may be null.
                            _context.startActivity<LessonLibraryThemeLessonListActivity>(
                                    "_activity_title" to _model.name,
                                    "_theme_id" to _model.id.toString())
                        }
                    }
            )
        }
    }
}
