/*
 * Shows theme or class options as labels and reports a tap as a broadcast. The item whose id
 * equals _id appears in the "select" view, and every other item appears in the "none" view. A tap
 * sends an intent with the action _br_name, carrying _type and the tapped item's id.
 */
package com.melsatia.kotlin.lessonlibrary.domain.list

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import com.melsatia.anhui.R

import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryDomainThemeClassListModel.MsgModel.ObjModel
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter

import java.util.ArrayList

import com.melsatia.anhui.util.adapter.SmartViewHolder

/**
 * _id marks the highlighted option and never changes, so a new selection needs a new adapter,
 * while _type is only echoed back in broadcasts.
 */
class LessonLibraryDomainThemeClassListAdapter(
        _br_name: String,
        _type: Int,
        _id: Int,
        _context: Context,
        _list: ArrayList<ObjModel>,
        _layout: Int) :
        BaseRecyclerNoAutoAdapter<ObjModel>(_list, _layout) {
    val _br_name = _br_name
    val _type = _type
    val _id = _id
    val _context = _context
    override fun onBindViewHolder(_holder: SmartViewHolder?, _param_model: ObjModel?, _index: Int) {
        if (_param_model != null && _holder != null && _holder.itemView != null) {
            val _item_search_button_select = _holder.itemView.findViewById(R.id._item_search_button_select) as TextView
            val _item_search_button_none = _holder.itemView.findViewById(R.id._item_search_button_none) as TextView
            // Both labels are hidden first because holders are reused, so a recycled row cannot
            // keep a stale label showing.
            _item_search_button_select.visibility = View.GONE
            _item_search_button_none.visibility = View.GONE
            if (_id == _param_model.id) {
                _item_search_button_select.visibility = View.VISIBLE
                _item_search_button_select.text = _param_model?.name
            } else {
                _item_search_button_none.visibility = View.VISIBLE
                _item_search_button_none.text = _param_model?.name
            }
            // Tapping does not change the highlight here, because the receiver of _br_name handles
            // the choice.
            _holder.itemView.setOnClickListener { _context.sendBroadcast(Intent(_br_name).putExtra("_type", _type).putExtra("_id", _param_model.id)) }
        }
    }
}
