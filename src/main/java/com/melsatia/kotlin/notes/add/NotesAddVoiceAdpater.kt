/*
 * Shows recorded voice clips for a notes screen: each row shows a duration label, a delete icon
 * and a tap-to-play area. Delete sends a broadcast named _br_name with the row's index, so the
 * list change happens in its receiver. Playback goes through the shared _voice_play_util, which
 * gets this row's icon to animate. Because of this, the adapter itself holds no playback or
 * removal state.
 */
package com.melsatia.kotlin.notes.add

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.melsatia.anhui.R
import hzkj.hzkj_data_library.data.entity.estimate.voice.VoiceListModel
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter
import hzkj.hzkj_data_library.ui.voice.VoicePlayUtil
import java.util.ArrayList
import com.melsatia.anhui.util.adapter.SmartViewHolder

class NotesAddVoiceAdpater(_voice_play_util:VoicePlayUtil,_br_name:String, _context: Context?, _list: ArrayList<VoiceListModel>, _layout: Int)
    : BaseRecyclerNoAutoAdapter<VoiceListModel>(_list, _layout){
    override fun onBindViewHolder(_holder: SmartViewHolder?, _model: VoiceListModel?, _index: Int) {
        if (_holder!=null&&_model!=null)
        {
            //GONE:不占用位置，INVISIBLE:占用位置
            var _item_voice_layout=_holder.itemView.findViewById<RelativeLayout>(R.id._item_notes_voice_layout) as RelativeLayout
            var _item_voice_icon=_holder.itemView.findViewById<ImageView>(R.id._item_notes_voice_icon) as ImageView
            var _item_voice_delete=_holder.itemView.findViewById<ImageView>(R.id._item_notes_voice_delete) as ImageView
            var _item_voice_bg=_holder.itemView.findViewById<TextView>(R.id._item_notes_voice_bg) as TextView

            // A duration of 0 shows only the label; otherwise seconds are added, so 12 gives 语音:
            // 12s.
            if (_model.duration==0)
            {
                //显示语音
                _item_voice_bg!!.text="语音"
            }else
            {
                //显示语音
                _item_voice_bg!!.text="语音: "+_model.duration+"s"
            }

            //点击删除语音
            _item_voice_delete.setOnClickListener(object:View.OnClickListener
            {
                override fun onClick(v: View?) {

                    //删除语音
                    if (_context!=null)
                    {
                        // Nothing is sent when _context is null; the position is the plain adapter
                        // index, since this list has no add tile to offset.
                        _context!!.sendBroadcast(Intent(_br_name).putExtra("position",_index))
                    }
                }
            })

            //点击播放语音
            _holder.itemView.setOnClickListener(object:View.OnClickListener
            {
                // The row's icon view is passed so the player can show animation_voice_play on it
                // while the clip at _model.path plays.
                override fun onClick(v: View?) {
                    //启动语音播放
                    _voice_play_util._start_voice_play(_context,_item_voice_icon,_model.path,R.drawable.animation_voice_play)
                }
            })

        }
    }

    /**
     * Held for the click listeners made in onBindViewHolder; the delete and play handlers read
     * them when tapped.
     */
    val _voice_play_util=_voice_play_util
    val _br_name=_br_name
    val _context=_context
    val _list=_list
}
