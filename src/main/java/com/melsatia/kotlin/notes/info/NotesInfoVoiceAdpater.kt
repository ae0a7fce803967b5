/*
 * Shows a note's voice clips as read-only rows that play when tapped. Each bind hides the delete
 * icon, labels the row with the clip's duration and routes clicks to the VoicePlayUtil passed in,
 * which all rows share.
 */
package com.melsatia.kotlin.notes.info

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.melsatia.anhui.R

import hzkj.hzkj_data_library.data.entity.estimate.voice.VoiceListModel
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter
import hzkj.hzkj_data_library.ui.voice.VoicePlayUtil

import com.melsatia.anhui.util.adapter.SmartViewHolder

class NotesInfoVoiceAdpater(val _voice_play_util: VoicePlayUtil, val _context: Context?, val _list: ArrayList<VoiceListModel>, _layout: Int) : BaseRecyclerNoAutoAdapter<VoiceListModel>(_list, _layout){
    override fun onBindViewHolder(_holder: SmartViewHolder?, _model: VoiceListModel?, _index: Int) {
        if(_model != null && _holder != null){
            val _layout = _holder.itemView.findViewById<RelativeLayout>(R.id._item_notes_voice_layout) as RelativeLayout
            val _icon = _holder.itemView.findViewById<ImageView>(R.id._item_notes_voice_icon) as ImageView
            val _delete = _holder.itemView.findViewById<ImageView>(R.id._item_notes_voice_delete) as ImageView
            val _bg = _holder.itemView.findViewById<TextView>(R.id._item_notes_voice_bg) as TextView
            _delete.visibility = View.GONE
            // A zero duration shows only "语音"; otherwise a duration of 12 becomes "语音: 12s".
            if(_model.duration == 0){
                _bg.text = "语音"
            }else{
                _bg.text = "语音: " + _model.duration + "s"
            }

            _holder.itemView.setOnClickListener {
                // The row's icon view, the clip path and an animation drawable go to the shared
                // player, together with _context, which may be null.
                this@NotesInfoVoiceAdpater._voice_play_util._start_voice_play(this@NotesInfoVoiceAdpater._context, _icon, _model.path, R.drawable.animation_voice_play)
            }
        }
    }
}
