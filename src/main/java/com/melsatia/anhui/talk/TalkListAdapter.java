/*
 * Binds each talk row in a recycler list: id, organisation with title, remark, a coloured status
 * label, last message date and a logo. A tap on the row opens the chat room for that talk. The
 * base adapter holds the list and calls onBindViewHolder with each item, which is cast to
 * TalkInfo.
 */
package com.melsatia.anhui.talk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsatia.anhui.R;
import com.melsatia.anhui.util.CcImageLoaderUtil;
import com.melsatia.anhui.util.model.TalkInfo;
import com.melsatia.kotlin.chat.room.ChatRoomListActivity;

import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter;

import java.util.List;

import com.melsatia.anhui.util.adapter.SmartViewHolder;

/**
 * Description: 研讨消息列表适配器
 */
public class TalkListAdapter extends BaseRecyclerNoAutoAdapter {
    private Context context;

    public TalkListAdapter(Context c, List<TalkInfo> list, int i) {
        super(list, i);
        this.context = c;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, Object item, int position) {
        // Every item in the list must be a TalkInfo, or this cast throws ClassCastException.
        final TalkInfo info = (TalkInfo) item;
        holder.text(R.id.talk_id, info.id);
        holder.text(R.id.talk_name, info.org_name + "--" + info.title);
        // Null and empty remarks both show the placeholder text.
        if (info.remark == null || info.remark.equals("")) {
            holder.text(R.id.talk_content, "暂无内容");
        } else {
            holder.text(R.id.talk_content, info.remark);
        }
        TextView tv = holder.itemView.findViewById(R.id.talk_statu);
        // status must be non-null for these equals calls. Code p gets a green label, codes e, s
        // and f get red ones, and any other code leaves the text empty.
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
        String s = info.last_saying_date;
        String[] split = s.split(" ");
        holder.text(R.id.talk_date, info.last_saying_date);

        ImageView talk_img = ((ImageView) holder.itemView.findViewById(R.id.talk_img));
        // A null or empty logo_url falls back to the default icon and clears any old image. With a
        // recycled holder, the old background may stay behind a loaded logo.
        if (info.logo_url != null && !"".equals(info.logo_url)) {
            // 自定义路径下得图片
            CcImageLoaderUtil.getIns(context).display(info.logo_url, talk_img);
        } else {
            // 默认下
            talk_img.setImageDrawable(null);
            talk_img.setBackgroundResource(R.drawable.message_icon);
        }

        // A new listener is set on each bind, so a recycled row opens the item now bound to it,
        // reached through the final info. The four extras carry the room id, discussion id, title
        // and status.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChatRoomListActivity.class);
                intent.putExtra("_room_id", info.chatroom_id);
                intent.putExtra("_discuss_id", info.id);
                intent.putExtra("_room_name", info.title);
                intent.putExtra("_room_state", info.status);
                context.startActivity(intent);
            }
        });
    }
}
