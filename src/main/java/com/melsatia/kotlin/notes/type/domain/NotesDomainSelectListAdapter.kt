/*
 * Lists the chosen domains by name. A tap broadcasts a "_delete_domain_info" action carrying type
 * 1 and the tapped row's position, and leaves the removal to whatever receives it.
 */
package com.melsatia.kotlin.notes.type.domain

import android.app.Activity
import android.content.Intent
import android.widget.TextView

import com.melsatia.anhui.R

import hzkj.hzkj_data_library.data.entity.ekinder.notes.NotesDomainListModel.MsgModel
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter

import com.melsatia.anhui.util.adapter.SmartViewHolder

class NotesDomainSelectListAdapter(
        val _context: Activity,
        _list: ArrayList<MsgModel.ObjModel>,
        _layout: Int) :
        BaseRecyclerNoAutoAdapter<MsgModel.ObjModel>(_list, _layout
        ) {

    private var _select = false

    // 当前选择的分类
    var _select_model: MsgModel.ObjModel? = null

    override fun onBindViewHolder(
            _holder: SmartViewHolder?, _model: MsgModel.ObjModel?,
            _index: Int) {
        // A row with no holder, view or model is left unbound.
        _holder ?: return
        _holder.itemView ?: return
        _model ?: return

        val _item_select_name = _holder.itemView.findViewById<TextView>(R.id._item_select_name)
        _item_select_name.text = _model.field_name

        _holder.itemView.setOnClickListener {
            // The position sent is the one captured when the row was bound; the list itself is not
            // changed here.
            _context.sendBroadcast(
                    Intent("_delete_domain_info")
                            .putExtra("_type", 1)
                            .putExtra("_index", _index))
        }
    }

}
