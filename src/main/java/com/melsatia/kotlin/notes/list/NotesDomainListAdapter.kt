/*
 * Lists domain options, marks the one whose id equals _id and reports taps by broadcast. Each row
 * shows its field_name on either the select button or the plain button. A click sends an Intent
 * with action _br_name that carries _type_id as "_type" and the row's id as "_id".
 */
package com.melsatia.kotlin.notes.list

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import com.melsatia.anhui.R

import hzkj.hzkj_data_library.data.entity.ekinder.notes.NotesDomainListModel
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter

import com.melsatia.anhui.util.adapter.SmartViewHolder

class NotesDomainListAdapter(val _br_name: String, val _type_id: Int, val _id: Int,
                             val _context: Context,
                             _list: ArrayList<NotesDomainListModel.MsgModel.ObjModel>,
                             _layout: Int) :BaseRecyclerNoAutoAdapter<NotesDomainListModel.MsgModel.ObjModel>(_list, _layout) {

    /**
     * 实现这个方法从而绑定控件绑定数据,
     */
    override fun onBindViewHolder(_holder: SmartViewHolder?, _param_model: NotesDomainListModel.MsgModel.ObjModel?, _index: Int) {
        if(_param_model != null){
            if(_holder != null){
                if(_holder.itemView != null){
                    val _select_btn = _holder.itemView?.findViewById<TextView>(R.id._item_search_button_select) as TextView
                    val _none_btn = _holder.itemView?.findViewById<TextView>(R.id._item_search_button_none) as TextView
                    // Both buttons are hidden first, so exactly one ends up visible whatever the
                    // view showed before.
                    _select_btn.visibility = View.GONE
                    _none_btn.visibility = View.GONE

                    // With _id 5, the row with id 5 uses the select button and every other row
                    // uses the plain one. Because _id is a val, a tap does not move the highlight
                    // within this adapter.
                    if(this._id == _param_model.id){
                        _select_btn.visibility = View.VISIBLE
                        _select_btn.text = _param_model.field_name
                    }else {
                        _none_btn.visibility = View.VISIBLE
                        _none_btn.text = _param_model.field_name
                    }

                    _holder.itemView?.setOnClickListener {
                        this._context.sendBroadcast(Intent(this._br_name).putExtra("_type", this._type_id).putExtra("_id", _param_model.id))
                    }
                }
            }
        }
    }
}
