/*
 * Binds each domain row with its name; a selected entry gets a green name and a visible mark.
 * Tapping a row flips the state flag on the shared model and redraws every row.
 */
package com.melsatia.kotlin.notes.type.domain

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.melsatia.anhui.R

import hzkj.hzkj_data_library.data.entity.ekinder.notes.NotesDomainListModel.MsgModel
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter

import com.melsatia.anhui.util.adapter.SmartViewHolder

class NotesDomainListAdapter(
    val _br_name: String?,
    val _context: Activity,
    _list: ArrayList<MsgModel.ObjModel>,
    _layout: Int
) : BaseRecyclerNoAutoAdapter<MsgModel.ObjModel>(
    _list, _layout
) {

    override fun onBindViewHolder(
            _holder: SmartViewHolder?, _model: MsgModel.ObjModel?,
            _index: Int
    ) {
        // A row with no holder, view or model is left unbound.
        _holder ?: return
        _holder.itemView ?: return
        _model ?: return

        val _item_name = _holder.itemView.findViewById<View>(R.id._department_list_item_name) as TextView
        val _item_select = _holder.itemView.findViewById<View>(R.id._department_list_item_switch) as ImageView

        if (_model.state) {
            _item_name.setTextColor(Color.parseColor("#209e70"))
            _item_select.visibility = View.VISIBLE
        } else {
            _item_name.setTextColor(Color.parseColor("#000000"))
            _item_select.visibility = View.GONE
        }

        _item_name.text = _model.field_name

        _holder.itemView.setOnClickListener {
            // The flag is changed on the model object itself, so the activity that owns the list
            // sees the change when it reads state on confirm; notifyDataSetChanged redraws all
            // rows to show it.
            _model.state = !_model.state
            notifyDataSetChanged()
        }

    }
}
