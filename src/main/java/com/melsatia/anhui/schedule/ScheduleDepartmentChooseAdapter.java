/*
 * Backs a drawer list of department entries, each shown as branch name and name joined by "--".
 * Tapping a row records its position in a static selection and redraws the list so only that row
 * shows the check image. It then closes the right-side drawer and copies the chosen label, image
 * and green colour onto the outside views passed to the constructor.
 */
package com.melsatia.anhui.schedule;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.melsatia.anhui.R;
import com.melsatia.anhui.schedule.model.SchedulePartMentBean;

public class ScheduleDepartmentChooseAdapter extends BaseAdapter {
    private Context context;

    /**
     * Static, so the chosen position is shared by every instance of this adapter and outlives any
     * one adapter; -1 means no row is marked.
     */
    public static int selected = -1;
    private ImageView isChoose;
    private TextView chooseArea;
    private SchedulePartMentBean schedulePartMentBean;
    private DrawerLayout drawerLayout;

    public ScheduleDepartmentChooseAdapter(Context context, SchedulePartMentBean schedulePartMentBean, DrawerLayout drawerLayout, ImageView isChoose, TextView chooseArea) {
        this.context = context;
        this.schedulePartMentBean = schedulePartMentBean;
        this.drawerLayout = drawerLayout;
        this.isChoose = isChoose;
        this.chooseArea = chooseArea;
    }


    @Override
    public int getCount() {
        // A missing level anywhere in the response yields zero rows, so getView is never asked for
        // a position when the list is absent.
        if (schedulePartMentBean != null && schedulePartMentBean.msg != null && schedulePartMentBean.msg.obj != null) {
            return schedulePartMentBean.msg.obj.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        // Indexing here relies on getCount, which returned obj.size(), so position is always below
        // that size.
        final SchedulePartMentBean.MsgBean.ObjBean objBean = schedulePartMentBean.msg.obj.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_teach, parent, false);
            holder = new MyViewHolder();
            holder.iv_chosenarr = (ImageView) convertView.findViewById(R.id.iv_chosenarr);
            holder.tv_choose_teach = (TextView) convertView.findViewById(R.id.tv_choose_teach);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        if (position == selected) {
            holder.iv_chosenarr.setVisibility(View.VISIBLE);
        } else {
            holder.iv_chosenarr.setVisibility(View.INVISIBLE);
        }
        holder.tv_choose_teach.setText(objBean.branch_name+"--"+objBean.name);
        // A fresh listener is set on every bind because a recycled view would otherwise keep the
        // listener for the position it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = position;
                // Redrawing is needed so the previously selected row hides its check image; only
                // the row at the new position becomes VISIBLE.
                notifyDataSetChanged();
                drawerLayout.closeDrawer(Gravity.RIGHT);

                isChoose.setImageResource(R.drawable.board_areacosfns);
                chooseArea.setText(objBean.branch_name+"--"+objBean.name);
                chooseArea.setTextColor(context.getResources().getColor(R.color.lightGreen));
            }
        });

        return convertView;
    }

    private static class MyViewHolder {
        ImageView iv_chosenarr;
        TextView tv_choose_teach;
    }
}
