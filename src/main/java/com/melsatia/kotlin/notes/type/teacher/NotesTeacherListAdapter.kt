/*
 * Binds each teacher row and reports a clicked teacher back through broadcasts. The green text and
 * check icon follow _param_select_model, the choice passed in, matched by user_id, while
 * _select_model only records clicks. A click on a different teacher broadcasts that teacher under
 * _br_name, then broadcasts "_notes_teacher_list_finish" so that NotesTeacherListActivity closes
 * itself.
 */
package com.melsatia.kotlin.notes.type.teacher

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.melsatia.anhui.R

import hzkj.hzkj_data_library.data.entity.ekinder.notes.NotesTeacherListModel
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter

import java.io.Serializable

import kotlin.TypeCastException

import com.melsatia.anhui.util.adapter.SmartViewHolder

/**
 * 选择教师界面
 * */
class NotesTeacherListAdapter
(
        val _context: Activity?,
        val _br_name: String,
        val _param_select_model: NotesTeacherListModel.MsgModel.ObjModel?,
        _list: ArrayList<NotesTeacherListModel.MsgModel.ObjModel>,
        _layout: Int):BaseRecyclerNoAutoAdapter<NotesTeacherListModel.MsgModel.ObjModel>(_list,_layout){

    private var _select = false
    var _select_model: NotesTeacherListModel.MsgModel.ObjModel? = null

    override fun onBindViewHolder(_holder: SmartViewHolder?, _model: NotesTeacherListModel.MsgModel.ObjModel?, _index: Int) {
        // Without an activity context no broadcast could be sent, so the row is left unbound.
        if (_model != null && _context != null){
            val _name = _holder?.itemView?.findViewById<TextView>(R.id._department_list_item_name) ?: throw TypeCastException("null cannot be cast to non-null type android.widget.TextView")
            val _switch = _holder.itemView?.findViewById<View>(R.id._department_list_item_switch) ?: throw TypeCastException("null cannot be cast to non-null type android.widget.ImageView")

            _switch as ImageView

            // The mark is compared with the passed-in choice, not with _select_model, so it does
            // not move when a row is clicked.
            if (_param_select_model != null && _param_select_model.user_id == _model.user_id){
                _name.setTextColor(Color.parseColor("#209e70"))
                _switch.visibility = View.VISIBLE
            }else{
                _name.setTextColor(Color.parseColor("#000000"))
                _switch.visibility = View.GONE
            }

            _name.text = _model.user_name

            _holder.itemView?.setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    _select = true
                    // _select_model starts null, so the first click on any row always takes the
                    // sending branch. A second click on the same row clears it without sending
                    // anything.
                    if (_select_model != null && _select_model?.user_id == _model.user_id){
                        _select_model = null
                    }else{
                        _select_model = _model
                        _context.sendBroadcast(Intent(_br_name).putExtra("_notes_teacher_model",_select_model as Serializable))
                        // Closing is requested by broadcast rather than by a direct finish(), so
                        // the activity's receiver resets its search state before it finishes.
                        _context.sendBroadcast(Intent("_notes_teacher_list_finish"))
                    }
                    notifyDataSetChanged()
                }
            })
        }
    }
}
