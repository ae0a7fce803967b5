/*
 * Binds offline talk rows with the same fields, status labels and logo handling as the online
 * adapter, but a tap opens the community detail screen instead of a chat room. The base adapter
 * supplies each item, which is cast to TalkInfo. Context is kept to load logos and to start the
 * detail screen.
 */
package com.melsatia.anhui.talk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsatia.anhui.R;
import com.melsatia.anhui.community.CommunityInfoActivity;
import com.melsatia.anhui.util.CcImageLoaderUtil;
import com.melsatia.anhui.util.adapter.BaseRecyclerAdapter;
import com.melsatia.anhui.util.adapter.SmartViewHolder;
import com.melsatia.anhui.util.model.TalkInfo;

import java.util.List;

public class TalkListOfflineAdapter extends BaseRecyclerAdapter {
    private Context context;

    public TalkListOfflineAdapter(Context c, List<TalkInfo> list, int i) {
        super(list, i);
        this.context = c;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, Object item, int position) {
        // The list must hold only TalkInfo items, since the cast throws on anything else.
        final TalkInfo info = (TalkInfo) item;

        holder.text(R.id.talk_id, info.id);
        holder.text(R.id.talk_name, info.org_name + "--" + info.title);
        if (info.remark == null || info.remark.equals("")) {
            holder.text(R.id.talk_content, "暂无内容");
        } else {
            holder.text(R.id.talk_content, info.remark);
        }
        TextView tv = holder.itemView.findViewById(R.id.talk_statu);
        // A null status throws here. Code p shows in green, codes e, s and f show in red, and
        // unknown codes get an empty label.
        if (info.status.equals("p")) {
            tv.setText("进行中");
            tv.setTextColor(Color.parseColor("#49B993"));
        } else if (info.status.equals("e")) {
            tv.setText("已结束");
            tv.setTextColor(Color.parseColor("#a80d0d"));
        } else if (info.status.equals("s")) {
            tv.setText("总结中");
            tv.setTextColor(Color.parseColor("#a80d0d"));
        } else if (info.status.equals("f")) {
            tv.setText("已完成");
            tv.setTextColor(Color.parseColor("#a80d0d"));
        } else {
            tv.setText("");
        }
        holder.text(R.id.talk_date, info.last_saying_date);

        ImageView talk_img = ((ImageView) holder.itemView.findViewById(R.id.talk_img));
        // A null or empty logo_url shows the default icon. A reused row can keep whichever
        // background was set last.
        if (info.logo_url != null && !"".equals(info.logo_url)) {
            // 自定义路径下得图片
            CcImageLoaderUtil.getIns(context).display(info.logo_url, talk_img);
        } else {
            // 默认下
            talk_img.setImageDrawable(null);
            talk_img.setBackgroundResource(R.drawable.message_icon);
        }

        // The listener is replaced on every bind, so a reused row always opens the talk currently
        // shown in it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommunityInfoActivity.class);
                // Only the talk id is passed, under the key "id".
                intent.putExtra("id", info.id);
                context.startActivity(intent);

            }
        });
    }
}
