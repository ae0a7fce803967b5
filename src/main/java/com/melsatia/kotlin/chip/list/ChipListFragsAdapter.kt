/*
 * Binds one chip fragment row inside a month: its id, its name, a date-and-count line and a
 * horizontal strip of attached pictures. A click on the row opens ChipInfoActivity for that id.
 */
package com.melsatia.kotlin.chip.list

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melsatia.anhui.R
import com.melsatia.anhui.util.photo.KeyBoardUtils
import com.melsatia.kotlin.chip.info.ChipInfoActivity

import hzkj.hzkj_data_library.data.entity.ekinder.chip.ChipListModel
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter

import java.util.ArrayList

import org.jetbrains.anko.startActivity

import com.melsatia.anhui.util.adapter.SmartViewHolder

class ChipListFragsAdapter(val _context: Context,val _list:ArrayList<ChipListModel.MsgModel.ObjModel.ListModel.FragsModel>,
                           _layout:Int):BaseRecyclerNoAutoAdapter<ChipListModel.MsgModel.ObjModel.ListModel.FragsModel>(_list,_layout) {

    private var _adapter:ChipListFragsPicAdapter?=null

    override fun onBindViewHolder(_holder: SmartViewHolder?,
                                  _model: ChipListModel.MsgModel.ObjModel.ListModel.FragsModel?,
                                  _index: Int) {
        if (_model==null||_holder?.itemView==null){

        }else{
            // 找到下划线
            val driver=_holder.itemView.findViewById<TextView>(R.id._chip_list_month_frags_driver)
            // The divider is hidden under the last row of this month only, by comparing the index
            // with the size of _list.
            if (_index==_list.size-1){
                driver.visibility=View.GONE
            }else{
                driver.visibility=View.VISIBLE
            }

            _holder.text(R.id._chip_list_month_frags_id,_model.id.toString())
            _holder.text(R.id._chip_list_month_frags_name,_model.name)
            // Keeps the text before the first space of create_date. A null create_date gives null.
            // An empty one splits into a single empty part that dropLastWhile removes, so both
            // cases fall to the count-only text.
            val dateParts=_model.create_date?.let { it.split(Regex(" ")).dropLastWhile { it.isEmpty()}.toTypedArray() }
            if (dateParts!=null&&dateParts.isNotEmpty()){
                // With three attachments this shows the leading part, two spaces, then 3张.
                _holder.text(R.id._chip_list_month_frags_date,dateParts[0]+"  "+_model.attachList.size+"张")
            }else{
                _holder.text(R.id._chip_list_month_frags_date,_model.attachList.size.toString()+"张")
            }

            // A new horizontal layout manager on each bind, so each picture strip gets its own.
            val sublayoutManager= LinearLayoutManager(_context)
            sublayoutManager.orientation=LinearLayoutManager.HORIZONTAL

            _holder.itemView.findViewById<RecyclerView>(R.id._chip_list_month_frags_pic_list)
                .apply {
                    layoutManager=sublayoutManager
                    _adapter=ChipListFragsPicAdapter(
                        _context,_model.attachList,
                        R.layout.fragment_chip_list_month_frags_pic_layout
                    )
                    adapter=_adapter
                }

            // The keyboard is closed before leaving, then the row's id goes to ChipInfoActivity as
            // _chip_info_id.
            _holder.itemView.setOnClickListener(View.OnClickListener {
                KeyBoardUtils.closeSoftInput(_context)
                _context.startActivity<ChipInfoActivity>(
                    "_chip_info_id" to _model.id
                )
            })

        }

    }

}
