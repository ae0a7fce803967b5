/*
 * Binds each announcement type to a row that shows its name, and highlights the row whose id
 * matches the current selection. The selection starts as the model the activity passed in and
 * changes on tap. Tapping the highlighted row clears the selection. Tapping any other row
 * broadcasts that row under _br_name and closes the activity.
 */
package com.melsatia.kotlin.announcement.type

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.melsatia.anhui.R

import hzkj.hzkj_data_library.data.entity.ekinder.announcement.AnnouncementTypeListModel
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter

import java.io.Serializable

import com.melsatia.anhui.util.adapter.SmartViewHolder

class AnnouncementTypeListAdapter(val _br_name: String?, val _context: Activity, val _param_select_model: AnnouncementTypeListModel.MsgModel.ObjModel?, _list: ArrayList<AnnouncementTypeListModel.MsgModel.ObjModel>, _layout: Int) : BaseRecyclerNoAutoAdapter<AnnouncementTypeListModel.MsgModel.ObjModel>(_list, _layout) {

    /**
     * The current selection. Rows are matched to it by id, not by reference.
     */
    var _select_model: AnnouncementTypeListModel.MsgModel.ObjModel? = null
    /**
     * Set true on the first tap. After that, the initial model is never copied back in, so a
     * cleared selection stays cleared.
     */
    private var _select: Boolean = false

    override fun onBindViewHolder(_holder: SmartViewHolder?, _model_temp: AnnouncementTypeListModel.MsgModel.ObjModel?, _index: Int) {

        // This runs on every bind, so the guards copy the initial model only until a tap happens.
        // Example: the initial id is 5 and the user taps row 5. The selection becomes null and
        // _select becomes true, so rebinding leaves no row highlighted.
        if (_param_select_model != null && _select_model == null && !_select) _select_model = _param_select_model

        if (_model_temp != null) {

            val _department_list_item_name = _holder?.itemView?.findViewById(R.id._department_list_item_name) as TextView
            val _department_list_item_switch = _holder?.itemView?.findViewById(R.id._department_list_item_switch) as ImageView
            // The highlight colour and the check icon appear only on the row whose id equals the
            // selection's id.
            if (_select_model != null && _select_model!!.id == _model_temp.id) {
                _department_list_item_name.setTextColor(Color.parseColor("#209e70"))
                _department_list_item_switch.visibility = View.VISIBLE
            } else {
                _department_list_item_name.setTextColor(Color.parseColor("#000000"))
                _department_list_item_switch.visibility = View.GONE
            }
            _department_list_item_name.text = _model_temp.name
            _holder?.itemView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(_view: View?) {
                    _select = true
                    // Tapping the already selected row only clears it and redraws. Nothing is
                    // broadcast and the activity stays open.
                    if (_select_model != null && _select_model?.id == _model_temp.id) {
                        _select_model = null
                        notifyDataSetChanged()
                    } else {
                        _select_model = _model_temp
                        // Sends the selection under the same extra key the activity reads its
                        // input from, so a receiver registered for _br_name gets the model.
                        // finish() then closes the picker.
                        this@AnnouncementTypeListAdapter._context.sendBroadcast(Intent(_br_name).putExtra("_announcement_type_model", _select_model as Serializable))
                        this@AnnouncementTypeListAdapter._context.finish()
                        notifyDataSetChanged()
                    }
                }
            })
        }
    }
}
