/*
 * Binds one row per activity model in the list held by the base adapter: it loads the logo from
 * its URL, shows the title and last-saying date, and turns a one-letter status code into a colored
 * label. Tapping a row opens CommunityInfoActivity with that item's id. The adapter only reads the
 * models, and the owning fragment swaps or extends the list through the base class.
 */
package com.melsatia.kotlin.together.list

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melsatia.anhui.R
import com.melsatia.anhui.community.CommunityInfoActivity
import hzkj.hzkj_data_library.data.entity.ekinder.together.TogetherActModel
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter
import org.jetbrains.anko.startActivity
import qqkj.qqkj_library.imageload.ImageUtil
import com.melsatia.anhui.util.adapter.SmartViewHolder

class TogetherActListAdapter(
    val _context: Context,
    _list: ArrayList<TogetherActModel.MsgModel.ObjModel.ListModel>,
    _layout: Int
) : BaseRecyclerNoAutoAdapter<TogetherActModel.MsgModel.ObjModel.ListModel>(_list, _layout) {

    override fun onBindViewHolder(
        _holder: SmartViewHolder?,
        _model: TogetherActModel.MsgModel.ObjModel.ListModel?,
        _index: Int
    ) {

        // A row with no model or holder is left untouched, so a recycled view keeps whatever it
        // showed before.
        if (_model == null || _holder == null || _holder.itemView == null) {
            return
        }

        val img = _holder.itemView.findViewById<View>(R.id.community_img) as ImageView
        val name = _holder.itemView.findViewById<View>(R.id.community_name) as TextView
        val statu = _holder.itemView.findViewById<View>(R.id.community_statu) as TextView
        val date = _holder.itemView.findViewById<View>(R.id.community_date) as TextView

        ImageUtil
            .getIns()
            ._load_http_image_none(_model.logo_url, img, 0)

        name.text = _model.title

        // Only "p" gets the green color; "e", "s" and "f" share the same red, and any other code,
        // including null, just clears the text.
        if ("p" == _model.status) {
            statu.text = "进行中"
            statu.setTextColor(Color.parseColor("#49B993"))
        } else if ("e" == _model.status) {
            statu.text = "已结束"
            statu.setTextColor(Color.parseColor("#a80d0d"))
        } else if ("s" == _model.status) {
            statu.text = "总结中"
            statu.setTextColor(Color.parseColor("#a80d0d"))
        } else if ("f" == _model.status) {
            statu.text = "已完成"
            statu.setTextColor(Color.parseColor("#a80d0d"))
        } else {
            statu.text = ""
        }

        date.text = _model.last_saying_date

        // The listener is set again on every bind so a recycled row opens the model it now shows;
        // the id is sent as a string under the "id" extra.
        _holder.itemView.setOnClickListener {
            _context.startActivity<CommunityInfoActivity>(
                "id" to _model.id.toString()
            )
        }
    }

}
