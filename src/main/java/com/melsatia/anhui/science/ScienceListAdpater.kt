/*
 * Binds each item's title into its row and opens ScienceSecondListActivity for the tapped item,
 * passing along its id. Rows with a null model or holder are left unbound.
 */
package com.melsatia.anhui.science

import android.content.Context

import com.melsatia.anhui.R
import com.melsatia.anhui.community.bean.CommunityTeachObBean

import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter

import org.jetbrains.anko.startActivity

import com.melsatia.anhui.util.adapter.SmartViewHolder

class ScienceListAdpater(val _context: Context,
                         val _list: ArrayList<CommunityTeachObBean.MsgBean.ObjBean.ListBean>,
                         _layout: Int) : BaseRecyclerNoAutoAdapter<CommunityTeachObBean.MsgBean.ObjBean.ListBean>(_list,_layout){
    override fun onBindViewHolder(holder: SmartViewHolder?, model: CommunityTeachObBean.MsgBean.ObjBean.ListBean?, index: Int) {
      if(model!=null&&holder!=null){
         holder.text(R.id.item_science_title,model.title)
          holder.itemView.setOnClickListener {
              // The id is sent as text, so an item with id 15 arrives as "15" under the key
              // "act_id".
              _context.startActivity<ScienceSecondListActivity>("act_id" to "${model.id}")
          }
      }
    }
}
