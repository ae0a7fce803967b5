/*
 * Binds each entry to a row, showing its name in the selected view when its id equals the
 * constructor's id and in the plain view otherwise, and broadcasts the tapped entry's id.
 */
package com.melsatia.kotlin.lessonlibrary.domain.list

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import com.melsatia.anhui.R

import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryDomainGradeTypeListModel
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter

import com.melsatia.anhui.util.adapter.SmartViewHolder

/**
 * _br_name is the Intent action for click broadcasts, and _id is the id that gets the selected
 * style.
 */
class LessonLibraryDomainGradeTypeListAdapter(
        val _br_name: String,
        val _id: Int,
        val _context: Context,
        _list: ArrayList<LessonLibraryDomainGradeTypeListModel.MsgModel.ObjModel>,
        _layout: Int
) : BaseRecyclerNoAutoAdapter<LessonLibraryDomainGradeTypeListModel.MsgModel.ObjModel>(_list, _layout) {

    override fun onBindViewHolder(_holder: SmartViewHolder?,
                                  model: LessonLibraryDomainGradeTypeListModel.MsgModel.ObjModel?,
                                  _index: Int) {
        // A null model, holder or item view leaves the row unbound.
        model ?: return
        _holder ?: return
        val itemView = _holder.itemView ?: return
        val select = itemView.findViewById(R.id._item_search_button_select) as TextView
        val none = itemView.findViewById(R.id._item_search_button_none) as TextView
        // Both views are hidden first, so a recycled row cannot keep both visible. Exactly one is
        // shown below.
        select.visibility = View.GONE
        none.visibility = View.GONE
        // With _id 3, only the row whose model.id is 3 uses the select view.
        if (_id == model.id) {
            select.visibility = View.VISIBLE
            select.text = model.name
        } else {
            none.visibility = View.VISIBLE
            none.text = model.name
        }
        itemView.setOnClickListener {
            // Each click sends "_type" as the constant 1 and "_id" as the row's model.id.
            _context.sendBroadcast(Intent(_br_name)
                    .putExtra("_type", 1)
                    .putExtra("_id", model.id))
        }
    }

}
