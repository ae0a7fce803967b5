/*
 * Binds announcement list rows from the server's ListModel items and opens
 * AnnouncementInfoActivity when a row is tapped. Pinned items show the top label, and null fields
 * fall back to default text. The tap passes the item's id, content type, title and sector id as
 * extras under the keys that AnnouncementInfoActivity reads.
 */
package com.melsatia.kotlin.announcement.list

import android.content.Context
import android.view.View
import android.widget.TextView

import com.melsatia.anhui.R
import com.melsatia.kotlin.announcement.info.AnnouncementInfoActivity

import hzkj.hzkj_data_library.data.entity.ekinder.announcement.AnnouncementListModel
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter

import org.jetbrains.anko.startActivity

import com.melsatia.anhui.util.adapter.SmartViewHolder

//公告RecyclerAdapter
class AnnouncementListAdapter(val _context: Context, _list: ArrayList<AnnouncementListModel.MsgModel.ObjModel.PageModel.ListModel>, _layout: Int) : BaseRecyclerNoAutoAdapter<AnnouncementListModel.MsgModel.ObjModel.PageModel.ListModel>(_list,_layout)
{
    override fun onBindViewHolder(_holder: SmartViewHolder?, _model: AnnouncementListModel.MsgModel.ObjModel.PageModel.ListModel?, _index: Int)
    {
        if(_model!=null && _holder?.itemView!=null)
        {
            val _top= _holder.itemView.findViewById<View>(R.id._item_announcement_top) as TextView
            // Visibility is set on both branches because rows are recycled; without the GONE
            // branch, a reused row would keep the label from an earlier pinned item.
            if(_model.is_top=="Y")
            {
                _top.visibility=View.VISIBLE
                // A pinned title gets three leading spaces. A null title shows the fallback text
                // in both cases.
                _holder.text(R.id._item_announcement_name,"   ${_model.title?:"暂无标题"}") //标题
            }
            else
            {
                _top.visibility=View.GONE
                _holder.text(R.id._item_announcement_name,"${_model.title?:"暂无标题"}") //标题
            }

            // Keeps only the first 10 characters of create_date, so a non-null date must be at
            // least that long or substring throws. A null date shows as empty text after the
            // sector name.
            _holder.text(R.id._item_announcement_day,"${_model.sector_name?:""}        ${_model.create_date?.substring(0,10)?:""}") //发布时间

            _holder.text(R.id._item_announcement_read_count,"${_model.view_cnt}") //阅读量

            _holder.itemView.setOnClickListener {
                // AnnouncementInfoActivity reads these extras with getStringExtra, so any value
                // not stored as a String arrives there as null.
                _context.startActivity<AnnouncementInfoActivity>("_announcement_id" to _model.id,"_announcement_type" to _model.content_type,"_announcement_title" to _model.title,"_announcement_sector_id" to _model.sector_id)
            }
        }
    }
}
