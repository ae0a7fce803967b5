/*
 * Binds MessageInfo items into rows of the base recycler adapter, which receives the data list and
 * the row layout id. Each row shows the name, text, date and count in four text views. Tapping any
 * row opens the talk list screen, whatever item it holds. The stored context is used only to start
 * that activity.
 */
package com.melsatia.anhui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.melsatia.anhui.R;
import com.melsatia.anhui.util.model.MessageInfo;
import com.melsatia.kotlin.talk.list.TalkListActivity;

import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter;

import java.util.ArrayList;
import java.util.List;

import com.melsatia.anhui.util.adapter.SmartViewHolder;

public class MessageListAdapter extends BaseRecyclerNoAutoAdapter {

    private Context context;
    private List<Object> list = new ArrayList<>();
    private Intent intent;

    public MessageListAdapter(Context context, List<Object> data, int itemViewLayoutId) {
        super(data, itemViewLayoutId);
        this.context = context;
        this.list = data;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, Object model, int position) {
        // Every list element must be a MessageInfo, or this cast throws ClassCastException.
        final MessageInfo messageInfo = (MessageInfo) model;
        holder.text(R.id.msg_title, messageInfo.name);
        holder.text(R.id.msg_content, messageInfo.msg);
        holder.text(R.id.msg_date, messageInfo.date);
        holder.text(R.id.msg_hint, messageInfo.msg_num);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TalkListActivity.class);
                context.startActivity(intent);
            }
        });
    }

}
