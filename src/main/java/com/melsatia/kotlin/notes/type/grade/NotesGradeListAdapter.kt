/*
 * Binds each grade row, drawing the chosen one in green with its check icon shown, and turns a row
 * click into the result of the grade screen. The current choice lives in _select_model, seeded
 * from the choice passed in. Clicking a new grade broadcasts it under the action given by the
 * activity and closes that activity, while clicking the chosen grade clears it and redraws.
 */
package com.melsatia.kotlin.notes.type.grade

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.melsatia.anhui.R

import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryDomainGradeTypeListModel
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter

import java.io.Serializable

import kotlin.TypeCastException

import com.melsatia.anhui.util.adapter.SmartViewHolder

/**
 * 选择年级界面
 * */
class NotesGradeListAdapter
(
        val _br_name: String?,
        val _context: Activity,
        val _param_select_model:LessonLibraryDomainGradeTypeListModel.MsgModel.ObjModel?,
        _list: ArrayList<LessonLibraryDomainGradeTypeListModel.MsgModel.ObjModel>,
        _layout: Int): BaseRecyclerNoAutoAdapter<LessonLibraryDomainGradeTypeListModel.MsgModel.ObjModel>(_list,_layout){

    // Set on the first click so that the seeding in onBindViewHolder cannot bring back a choice
    // the user has cleared.
    private var _select = false
    var _select_model:LessonLibraryDomainGradeTypeListModel.MsgModel.ObjModel? = null
    override fun onBindViewHolder(
            _holder: SmartViewHolder?,
            _model: LessonLibraryDomainGradeTypeListModel.MsgModel.ObjModel?,
            _index: Int) {

        // Seeds the choice from the passed-in grade on the first bind only. Once a click has
        // cleared it, _select keeps it null.
        if (_param_select_model != null && _select_model == null && !_select){
            _select_model = _param_select_model
        }

        if (_model != null){
            val _name = _holder?.itemView?.findViewById<TextView>(R.id._department_list_item_name) ?: throw TypeCastException("null cannot be cast to non-null type android.widget.TextView")
            val _switch = _holder.itemView?.findViewById<View>(R.id._department_list_item_switch) ?: throw TypeCastException("null cannot be cast to non-null type android.widget.ImageView")

            _switch as ImageView
            // Rows are matched by id, so the passed-in choice marks whichever row has the same id.
            if (_select_model != null && _select_model!!.id == _model.id){
                _name.setTextColor(Color.parseColor("#209e70"))
                _switch.visibility = View.VISIBLE
            }else{
                _name.setTextColor(Color.parseColor("#000000"))
                _switch.visibility = View.GONE
            }

            _name.text = _model.name

            _holder.itemView?.setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    _select = true
                    // Clicking the row that is already chosen clears the choice, and the redraw
                    // below removes its mark. The screen stays open.
                    if (_select_model != null && _select_model!!.id == _model.id){
                        _select_model = null
                    }else{
                        _select_model = _model
                        // Any other row becomes the choice. It is sent as a Serializable extra
                        // under "_notes_grade_model" with the action _br_name, and then the
                        // activity is closed.
                        _context.sendBroadcast(Intent(_br_name).putExtra("_notes_grade_model",_select_model as Serializable))
                        _context.finish()
                    }
                    notifyDataSetChanged()
                }
            })
        }
    }
}
