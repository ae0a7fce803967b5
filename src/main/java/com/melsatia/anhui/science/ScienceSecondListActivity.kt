/*
 * Reuses the parent's paging, refresh and error handling, replacing only the title, the request
 * address (which adds the act_id extra) and the adapter. Its private adapter binds only the title
 * and opens ScienceWebActivity with the row's content id.
 */
package com.melsatia.anhui.science

import android.content.Context

import com.melsatia.anhui.R
import com.melsatia.anhui.community.bean.CommunityTeachObBean
import com.melsatia.anhui.util.adapter.SmartViewHolder

import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_kinder_domain
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter

import org.jetbrains.anko.startActivity

/**
 * The articles of one micro-research activity ("act_id"), page by page, from
 * {kinder domain}/api/science/selectScienceContentListAjax; a row opens the article (ScienceWebActivity).
 */
class ScienceSecondListActivity : ScienceListActivity() {

    override val _activity_title = "研究内容"

    override fun _get_url(_param_page: Int): String =
            "http://${get_kinder_domain(this)}/api/science/selectScienceContentListAjax?act_id=${intent.getStringExtra("act_id")}" +
                    "&branch_id=${get_branch_id(this)}&pageNo=$_param_page&pageSize=10"

    override fun _get_adapter(_list: ArrayList<CommunityTeachObBean.MsgBean.ObjBean.ListBean>): BaseRecyclerNoAutoAdapter<CommunityTeachObBean.MsgBean.ObjBean.ListBean> =
            ScienceContentAdapter(this, _list)

    private class ScienceContentAdapter(val _context: Context, _list: ArrayList<CommunityTeachObBean.MsgBean.ObjBean.ListBean>) :
            BaseRecyclerNoAutoAdapter<CommunityTeachObBean.MsgBean.ObjBean.ListBean>(_list, R.layout.item_science_list) {
        override fun onBindViewHolder(holder: SmartViewHolder?, model: CommunityTeachObBean.MsgBean.ObjBean.ListBean?, index: Int) {
            // A null holder or model binds nothing, and that row gets no click listener.
            if (model != null && holder != null) {
                holder.text(R.id.item_science_title, model.title)
                holder.itemView.setOnClickListener {
                    // The id goes through a string template, so the extra is always a String.
                    _context.startActivity<ScienceWebActivity>("content_id" to "${model.content_id}")
                }
            }
        }
    }
}
