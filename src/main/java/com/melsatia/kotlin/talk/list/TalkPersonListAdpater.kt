/*
 * Binds one member row: the name, a circular avatar loaded with default_head passed as its
 * placeholder, and a role label whose text and colour depend on the position code. The four codes
 * handled here are the same four that TalkPersonListActivity groups and keeps.
 */
package com.melsatia.kotlin.talk.list

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.melsatia.anhui.R
import hzkj.hzkj_data_library.data.entity.ekinder.talk.TalkInfoModel
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter
import qqkj.qqkj_library.imageload.ImageUtil
import com.melsatia.anhui.util.adapter.SmartViewHolder

class TalkPersonListAdpater(val _context: Context,
                      _list: ArrayList<TalkInfoModel.DiscMemListModel>,
                      @LayoutRes _layout: Int)
    :BaseRecyclerNoAutoAdapter<TalkInfoModel.DiscMemListModel>(_list,_layout){
    override fun onBindViewHolder(_holder: SmartViewHolder?, _model: TalkInfoModel.DiscMemListModel?, _index: Int) {
        // The context parameter is non-null, so only the model, the holder and its view need
        // checking before binding.
        if(_model!=null&&_holder!=null&&_holder.itemView!=null){
            val _item_talk_person_head = _holder.itemView.findViewById<ImageView>(R.id._item_talk_person_head)
            val _item_talk_person_name = _holder.itemView.findViewById<TextView>(R.id._item_talk_person_name)
            val _item_talk_person_type = _holder.itemView.findViewById<TextView>(R.id._item_talk_person_type)
            _item_talk_person_name.text=_model.user_name
            ImageUtil.getIns()._load_http_image_circle(_model.pic_url,_item_talk_person_head,R.drawable.default_head)
            // Any other code leaves the label's text and colour as they were, so a recycled row
            // would show the previous member's role. TalkPersonListActivity removes such members
            // before this adapter gets the list.
            when(_model.position){
                "R"->{
                    _item_talk_person_type.text="参与人"
                    _item_talk_person_type.setTextColor(Color.parseColor("#000000"))
                }
                "S"->{
                    _item_talk_person_type.text="总结人"
                    _item_talk_person_type.setTextColor(Color.parseColor("#c62828"))
                }
                "N"->{
                    _item_talk_person_type.text="记录人"
                    _item_talk_person_type.setTextColor(Color.parseColor("#c62828"))
                }
                "H"->{
                    _item_talk_person_type.text="主持人"
                    _item_talk_person_type.setTextColor(Color.parseColor("#148f70"))
                }
            }
            _holder.itemView.setOnClickListener {

            }
        }
    }
}
