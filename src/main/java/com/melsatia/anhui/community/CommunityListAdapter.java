/*
 * Binds one group-activity row of CommunityListActivity. The logo is loaded through the shared
 * CcImageLoaderUtil, and the title and last message date are set as text. The state label's text
 * and color both follow status. A tap opens CommunityInfoActivity with the row's id as the String
 * extra "id".
 */
package com.melsatia.anhui.community;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsatia.anhui.R;
import com.melsatia.anhui.community.bean.CommunityListInfo;
import com.melsatia.anhui.util.CcImageLoaderUtil;
import com.melsatia.anhui.util.adapter.BaseRecyclerAdapter;
import com.melsatia.anhui.util.adapter.SmartViewHolder;

import java.util.List;

/**
 * The rows of CommunityListActivity: one group activity each (logo, title, state, last message date); a row opens
 * CommunityInfoActivity.
 */
public class CommunityListAdapter extends BaseRecyclerAdapter {

    private final Context context;

    public CommunityListAdapter(Context context, List<CommunityListInfo> data, int layoutId) {
        super(data, layoutId);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, Object model, int position) {
        // Each model is cast to the nested ListModel, so the list handed to the constructor must
        // hold ListModel rows.
        final CommunityListInfo.MsgModel.ObjModel.ListModel info = (CommunityListInfo.MsgModel.ObjModel.ListModel) model;
        CcImageLoaderUtil.getIns(context).display(info.logo_url, (ImageView) holder.itemView.findViewById(R.id.community_img));
        holder.text(R.id.community_name, info.title);
        holder.text(R.id.community_date, info.last_saying_date);
        TextView statu = holder.itemView.findViewById(R.id.community_statu);
        // Only status "p" counts as running; any other value, null included, shows 已结束 and the
        // second color.
        statu.setText("p".equals(info.status) ? "进行中" : "已结束");
        statu.setTextColor(Color.parseColor("p".equals(info.status) ? "#49B993" : "#a80d0d"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // info.id + "" makes the extra a String whatever the id's type, so the receiver
                // must read it with getStringExtra.
                context.startActivity(new Intent(context, CommunityInfoActivity.class).putExtra("id", info.id + ""));
            }
        });
    }
}
