/*
 * Shows lesson-library domain rows and opens the record list for the row that is tapped. Each
 * ListModel fills four text views, and tapping the row starts LessonLibraryRecoderListActivity
 * with that row's title and id.
 */
package com.melsatia.kotlin.lessonlibrary.domain.list

import android.content.Context

import com.melsatia.anhui.R
import com.melsatia.kotlin.lessonlibrary.domain.info.LessonLibraryRecoderListActivity

import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryDomainListModel.MsgModel.ObjModel.ListModel
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter

import java.util.ArrayList

import org.jetbrains.anko.startActivity

import com.melsatia.anhui.util.adapter.SmartViewHolder

/**
 * The list and the layout go to the base adapter, and the context is kept so that a click can
 * start an activity.
 */
class LessonLibraryDomainListAdapter(_context : Context, _list : ArrayList<ListModel>, _layout : Int) : BaseRecyclerNoAutoAdapter<ListModel>(_list, _layout) {
    val _context = _context
    override fun onBindViewHolder(_holder: SmartViewHolder?, _model: ListModel?, _index: Int) {
        if (_model != null && _holder != null && _holder.itemView != null) {
            // A null grade name, title or tc_name is shown as empty text.
            _holder.text(R.id._lesson_library_domain_list_class_name, _model.grade_name ?: "")
            _holder.text(R.id._lesson_library_domain_list_title, _model.title ?: "")
            _holder.text(R.id._lesson_library_domain_list_domain_name, _model.tc_name ?: "")
            _holder.text(R.id._lesson_library_domain_list_recoder_count, "备课记录：" + _model.inst_count)
            _holder.itemView.setOnClickListener {
                // The id is sent as a string, so an id of 42 arrives as "42".
                _context.startActivity<LessonLibraryRecoderListActivity>(
                        "_activity_title" to _model.title,
                        "_lesson_id" to _model.id.toString())
            }

        }
    }
}
