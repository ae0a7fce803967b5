/*
 * Binds theme search results. Each row shows one of two layouts, picked by the model's level. A
 * level-1 row shows grade name and title, and a click opens the second-level theme list with the
 * row's id and level as parent values. A level-2 row shows only the title, and a click opens the
 * lesson list with the row's id as the theme id. Any other level changes neither layout visibility
 * nor the click listener.
 */
package com.melsatia.kotlin.lessonlibrary.themelesson.search

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.melsatia.anhui.R
import com.melsatia.kotlin.lessonlibrary.themelesson.list.LessonLibraryThemeLessonListActivity
import com.melsatia.kotlin.lessonlibrary.themelesson.list.LessonLibraryThemeSecondListActivity

import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryThemeListModel
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter

import java.util.ArrayList

import org.jetbrains.anko.internals.AnkoInternals

import com.melsatia.anhui.util.adapter.SmartViewHolder

class LessonLibrarySearchThemeAdapter(
        val _context: Context,
        _list: ArrayList<LessonLibraryThemeListModel.MsgModel.ObjModel>,
        _layout: Int
) : BaseRecyclerNoAutoAdapter<LessonLibraryThemeListModel.MsgModel.ObjModel>(_list, _layout) {
    override fun onBindViewHolder(
            _holder: SmartViewHolder?,
            _model: LessonLibraryThemeListModel.MsgModel.ObjModel?,
            _index: Int
    ) {
        // A null model, holder or item view skips binding, and the row keeps what it showed
        // before.
        _model ?: return
        _holder ?: return
        _holder.itemView ?: return

        // Both layouts sit in one item view; only visibility decides which one is seen.
        val _layout_theme =
                _holder.itemView.findViewById<View>(R.id._lesson_library_search_theme_list_layout) as LinearLayout
        val _layout_second =
                _holder.itemView.findViewById<View>(R.id._lesson_library_search_theme_second_list_layout) as LinearLayout
        when (_model.level) {
            1 -> {
                _layout_theme.visibility = View.VISIBLE
                _layout_second.visibility = View.GONE

                // Null names are shown as empty text.
                _holder.text(R.id._lesson_library_search_theme_list_class_name, _model.grade_name ?: "")
                _holder.text(R.id._lesson_library_search_theme_list_title, _model.name ?: "")

                _holder.itemView.setOnClickListener {
                    // Id and level are sent as strings built by templates, so a null id arrives as
                    // "null". The title extra may be null.
                    AnkoInternals.internalStartActivity(
                            _context,
                            LessonLibraryThemeSecondListActivity::class.java,
                            arrayOf(
                                    "_activity_title" to _model.name,
                                    "_parent_id" to "${_model.id}",
                                    "_parent_level" to "${_model.level}"
                            )
                    )
                }
            }
            // Second-level rows skip the grade name and open lessons directly, not another theme
            // list.
            2 -> {
                _layout_theme.visibility = View.GONE
                _layout_second.visibility = View.VISIBLE

                _holder.text(R.id._lesson_library_search_theme_second_list_title, _model.name ?: "")

                _holder.itemView.setOnClickListener {
                    AnkoInternals.internalStartActivity(
                            _context,
                            LessonLibraryThemeLessonListActivity::class.java,
                            arrayOf(
                                    "_activity_title" to _model.name,
                                    "_theme_id" to "${_model.id}"
                            )
                    )
                }
            }
        }
    }
}
