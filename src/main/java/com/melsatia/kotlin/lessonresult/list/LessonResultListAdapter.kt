/*
 * Binds each lesson result to a row showing its title and act_group. Tapping a row opens
 * LessonResultInfoWebActivity for that item. The context given to the constructor is the one used
 * to start the activity.
 */
package com.melsatia.kotlin.lessonresult.list

import android.content.Context
import android.widget.TextView
import com.melsatia.anhui.R
import com.melsatia.kotlin.lessonresult.web.LessonResultInfoWebActivity
import hzkj.hzkj_data_library.data.entity.ekinder.lessonresult.LessonResultListModel
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter
import org.jetbrains.anko.startActivity
import com.melsatia.anhui.util.adapter.SmartViewHolder

/**
 * 课题成果列表adapter
 */
class LessonResultListAdapter(val _context: Context, _list: ArrayList<LessonResultListModel.MsgModel.ObjModel>, _layout: Int) : BaseRecyclerNoAutoAdapter<LessonResultListModel.MsgModel.ObjModel>(_list, _layout) {

    override fun onBindViewHolder(_holder: SmartViewHolder?, _model: LessonResultListModel.MsgModel.ObjModel?, _index: Int) {

        // Rows with no model or no holder are left unbound and get no click listener.
        if (_model == null || _holder == null || _holder.itemView == null) {
            return
        }

        val _item_lesson_result_title: TextView = _holder.itemView.findViewById(R.id._item_lesson_result_title)

        val _item_lesson_result_content: TextView = _holder.itemView.findViewById(R.id._item_lesson_result_content)

        _item_lesson_result_title.text = _model.title

        _item_lesson_result_content.text = _model.act_group


        // Passes act_belong as the next screen's title and the id as a string, under the keys
        // "_activity_title" and "_id".
        _holder.itemView.setOnClickListener {
            _context.startActivity<LessonResultInfoWebActivity>("_activity_title" to _model.act_belong, "_id" to _model.id.toString())
        }
    }
}
