/*
 * Binds each talk entry to a row: a logo, an "org--title" heading, the last message date with a
 * placeholder, and a status label coloured by the status code. A click opens ChatRoomListActivity
 * with the entry's chatroom id, talk id, title and status passed as string extras. The row is left
 * untouched when the model, holder, context or item view is null.
 */
package com.melsatia.kotlin.talk.list

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.melsatia.anhui.R
import com.melsatia.kotlin.chat.room.ChatRoomListActivity
import hzkj.hzkj_data_library.data.entity.ekinder.talk.TalkListModel
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter
import org.jetbrains.anko.startActivity
import qqkj.qqkj_library.imageload.ImageUtil
import com.melsatia.anhui.util.adapter.SmartViewHolder

class TalkListAdpater(val _context: Context?,
                      _list: ArrayList<TalkListModel.MsgModel.ObjModel.ListModel>,
                      @LayoutRes _layout: Int)
    :BaseRecyclerNoAutoAdapter<TalkListModel.MsgModel.ObjModel.ListModel>(_list,_layout){
    override fun onBindViewHolder(_holder: SmartViewHolder?, _model: TalkListModel.MsgModel.ObjModel.ListModel?, _index: Int) {
        // If any of these is null the whole bind is skipped, so a recycled row keeps whatever it
        // showed before.
        if(_model!=null&&_holder!=null&&_context!=null&&_holder.itemView!=null){
            val _logo_pic = _holder.itemView.findViewById<ImageView>(R.id._logo_pic)
            val _item_talk_title = _holder.itemView.findViewById<TextView>(R.id._item_talk_title)
            val _item_talk_date = _holder.itemView.findViewById<TextView>(R.id._item_talk_date)
            val _item_talk_state = _holder.itemView.findViewById<TextView>(R.id._item_talk_state)

            ImageUtil.getIns()._load_http_image_none(_model.logo_url,_logo_pic)
            // For example, org_name "A" and title "B" give the heading "A--B".
            _item_talk_title.text=_model.org_name+"--"+_model.title
            // A null date shows the placeholder text "暂无".
            _item_talk_date.text=_model.last_saying_date?:"暂无"
            // Only the status "p" gets the first label in green. Any other value, null included,
            // gets the second label in red.
            when(_model.status){
                "p" -> {
                    _item_talk_state.text="进行中"
                    _item_talk_state.setTextColor(Color.parseColor("#148f70"))
                }
                else-> {
                    _item_talk_state.text="已结束"
                    _item_talk_state.setTextColor(Color.parseColor("#c62828"))
                }
            }

            // The listener is set again on every bind, so a recycled row opens the entry it
            // currently shows rather than an earlier one.
            _holder.itemView.setOnClickListener {
                _context.startActivity<ChatRoomListActivity>(
                        "_recv_id" to _model.chatroom_id.toString(),
                        "_discuss_id" to _model.id.toString(),
                        "_room_name" to _model.title,
                        "_room_state" to _model.status.toString()
                )
            }
        }
    }
}
