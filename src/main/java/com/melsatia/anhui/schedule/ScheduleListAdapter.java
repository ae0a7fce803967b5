/*
 * Builds a date-grouped schedule list for a RecyclerView. Each row shows a date and inflates one
 * child view per schedule of that date into a LinearLayout, with start and end clock times and a
 * tap that opens ScheduleDetailActivity for that schedule's id. getItemCount chooses between real
 * rows and a single placeholder row and records the choice in noMessage. onBindViewHolder then
 * reads that flag, so the two must stay in step.
 */
package com.melsatia.anhui.schedule;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatia.anhui.R;
import com.melsatia.anhui.schedule.model.ScheduleListBean;

import java.util.List;

public class ScheduleListAdapter extends RecyclerView.Adapter {
    private static final String TAG = "ScheduleListAdapter";

    private final LayoutInflater inflater;
    private List<ScheduleListBean.MsgBean.ObjBean.SchemePagiBean.ListBean.SchemeListBean> schemeList;
    private ScheduleListBean.MsgBean.ObjBean.SchemePagiBean schemePagi;
    private ScheduleListBean scheduleListBean;
    /**
     * Written by getItemCount and read by onBindViewHolder; RecyclerView asks for the count before
     * it binds any row.
     */
    private boolean noMessage;
    private Context context;

    ScheduleListAdapter(ScheduleListBean scheduleListBean, Context context) {
        this.scheduleListBean = scheduleListBean;
        this.context = context;
        // A response missing msg or obj leaves schemePagi null, which getItemCount turns into the
        // placeholder row.
        if (scheduleListBean != null && scheduleListBean.msg != null && scheduleListBean.msg.obj != null) {
            schemePagi = scheduleListBean.msg.obj.schemePagi;
        }
        inflater = LayoutInflater.from(context);
    }

    /**
     * Unlike the constructor, this expects msg and obj to be present, and it does not refresh the
     * list itself.
     */
    public void setData(ScheduleListBean scheduleListBean) {
        this.scheduleListBean = scheduleListBean;
        schemePagi = scheduleListBean.msg.obj.schemePagi;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScheduleListViewHolder(inflater.inflate(R.layout.item_schedule_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (noMessage) {
            ScheduleListViewHolder viewHolder = ((ScheduleListViewHolder) holder);
            viewHolder.tv_date.setText("暂无日程安排");
            // A recycled holder may still hold child views from an earlier date, so both branches
            // clear the container before filling it.
            viewHolder.ll_content.removeAllViews();
        } else {
            ScheduleListViewHolder viewHolder = ((ScheduleListViewHolder) holder);
            viewHolder.tv_date.setText(schemePagi.list.get(position).date);

            schemeList = schemePagi.list.get(position).schemeList;
            viewHolder.ll_content.removeAllViews();
            for (int i = 0; i < schemeList.size(); i++) {
                View inflate = LayoutInflater.from(context).inflate(R.layout.item_schedule_list_content, viewHolder.ll_content, false);
                final ScheduleListBean.MsgBean.ObjBean.SchemePagiBean.ListBean.SchemeListBean schemeListBean = schemeList.get(i);
                TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content);
                TextView tv_start_time = (TextView) inflate.findViewById(R.id.tv_start_time);
                TextView tv_end_time = (TextView) inflate.findViewById(R.id.tv_end_time);
                tv_content.setText(schemeListBean.title);
                // Only the last five characters are shown, so a begin_time ending in "09:30"
                // displays as "09:30"; the value must be at least five characters long.
                tv_start_time.setText(schemeListBean.begin_time.substring(schemeListBean.begin_time.length() - 5));
                // When start and end are equal, the end column shows a slash instead of repeating
                // the time.
                if (schemeListBean.begin_time.equals(schemeListBean.end_time)) {
                    tv_end_time.setText("   /");
                } else {
                    tv_end_time.setText(schemeListBean.end_time.substring(schemeListBean.end_time.length() - 5));
                }
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ScheduleDetailActivity.class);
                        // The id is sent as a string under "scheme_id", the key that
                        // ScheduleDetailActivity reads in initBundle.
                        intent.putExtra("scheme_id", schemeListBean.id + "");
                        context.startActivity(intent);

                    }
                });
                viewHolder.ll_content.addView(inflate);
            }

        }

    }

    @Override
    public int getItemCount() {
        // An absent or empty list still yields one row, so the user sees the no-schedule text
        // rather than a blank list.
        if (schemePagi == null || schemePagi.list == null || schemePagi.list.size() == 0) {
            noMessage = true;
            return 1;
        } else {
            noMessage = false;
            return schemePagi.list.size();
        }
    }

    private class ScheduleListViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_date;
        private final LinearLayout ll_content;

        ScheduleListViewHolder(View inflate) {
            super(inflate);
            tv_date = (TextView) inflate.findViewById(R.id.tv_date);
            ll_content = (LinearLayout) inflate.findViewById(R.id.ll_content);
        }
    }
}
