/*
 * Binds each note row: a visibility badge based on is_public, the title, grade, creator, date and
 * domain texts, and a click that opens the note's detail screen. Rows with a null model or a null
 * item view are left untouched.
 */
package com.melsatia.kotlin.notes.list

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.melsatia.anhui.R
import com.melsatia.kotlin.notes.info.NotesInfoActivity

import hzkj.hzkj_data_library.data.entity.ekinder.notes.NotesListModel
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter

import org.jetbrains.anko.startActivity

import com.melsatia.anhui.util.adapter.SmartViewHolder

class NotesListAdapter(
        val _context : Context ,
        _list: ArrayList<NotesListModel.MsgModel.ObjModel.ListModel>,
        _layout: Int
) : BaseRecyclerNoAutoAdapter<NotesListModel.MsgModel.ObjModel.ListModel>(_list, _layout) {


    override fun onBindViewHolder(_holder: SmartViewHolder?, _model: NotesListModel.MsgModel.ObjModel.ListModel?, _index: Int) {
        if (_model != null) {
            if (_holder?.itemView != null) {
                val _state = _holder.itemView.findViewById<TextView>(R.id._item_note_list_state)
                val _title = _holder.itemView.findViewById<TextView>(R.id._item_note_list_title)
                val _class = _holder.itemView.findViewById<TextView>(R.id._item_note_list_class)
                val _creator = _holder.itemView.findViewById<TextView>(R.id._item_note_list_creator)
                val _time = _holder.itemView.findViewById<TextView>(R.id._item_note_list_time)
                val _domain = _holder.itemView.findViewById<TextView>(R.id._item_note_list_domain)
                // "1" gives the green public badge and "0" gives the red private one. Any other
                // value leaves the badge as it was from the last bind of a recycled view.
                when(_model.is_public) {
                    "1" -> {
                        _state.setBackgroundResource(R.drawable.border_green_background_white)
                        _state.setTextColor(Color.parseColor("#0aad85"))
                        _state.text = "公开"
                    }
                    "0" -> {
                        _state.setBackgroundResource(R.drawable.border_red_background_white)
                        _state.setTextColor(Color.parseColor("#f06c65"))
                        _state.text = "私密"
                    }

                }
                _title.text = _model.title
                _class.text =  _model.grade_name
                _creator.text = "创建人：" + _model.creator_name
                _time.text = "创建时间：" + _model.note_date
                _domain.text = "所属领域：" + _model.field_name

                // The listener is reset on every bind, so a recycled row opens the note it
                // currently shows. The note's id is passed as the "_notes_info_id" extra.
                _holder.itemView.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        _context.startActivity<NotesInfoActivity>("_notes_info_id" to _model.id)
                    }

                })
            }
        }
    }
}
