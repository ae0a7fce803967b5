/*
 * Binds one month group of the chip list: each row shows the month name and holds a vertical
 * RecyclerView of that month's fragments, drawn by ChipListFragsAdapter.
 */
package com.melsatia.kotlin.chip.list

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melsatia.anhui.R

import hzkj.hzkj_data_library.data.entity.ekinder.chip.ChipListModel
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter

import java.util.ArrayList

import com.melsatia.anhui.util.adapter.SmartViewHolder

class ChipListAdapter(val _context: Context, _list: ArrayList<ChipListModel.MsgModel.ObjModel.ListModel>,
                      _layout:Int):BaseRecyclerNoAutoAdapter<ChipListModel.MsgModel.ObjModel.ListModel>(_list,_layout) {

    override fun onBindViewHolder(
        _holder: SmartViewHolder?,
        _model: ChipListModel.MsgModel.ObjModel.ListModel?,
        _index: Int
    ) {
        if (_model==null||_holder?.itemView==null){

        }else{
            // 取得相对应的月名称

            _holder.itemView
                .findViewById<TextView>(R.id._chip_list_month_name)
                .text=_model.month

            // Frags are copied into a new ArrayList because ChipListFragsAdapter takes that type;
            // the inner adapter then holds its own list, separate from the model's.
            val l=ArrayList<ChipListModel.MsgModel.ObjModel.ListModel.FragsModel>()
            l.addAll(_model.frags)

            // A fresh layout manager on every bind, since one LinearLayoutManager cannot be
            // attached to two RecyclerViews.
            val sublayoutManager= LinearLayoutManager(_context)

            _holder.itemView.findViewById<RecyclerView>(R.id._chip_list_month_frags_list)
                .apply {
                    layoutManager=sublayoutManager
                    adapter=ChipListFragsAdapter(_context,l,R.layout.fragment_chip_list_month_frags_layout)
                }
        }

    }

}
