/*
 * Adapter for the campus notice list. It reads rows from msg.obj.page.list of BoardListInfo and
 * shows a pin icon for top notices, the title, the sector name, the view count and how many days
 * ago each notice was created. Tapping a row opens BoardDetailActivity with the notice's ids.
 * setData replaces the data, after which the caller must notify the adapter.
 */
package com.melsatia.anhui.board;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatia.anhui.R;
import com.melsatia.anhui.util.model.BoardListInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BoardListAdapter extends RecyclerView.Adapter {
    private static final String TAG = "BoardListAdapter";
    private final Context context;
    private BoardListInfo boardListInfo;

    BoardListAdapter(Context context, BoardListInfo boardListInfo) {

        this.context = context;
        this.boardListInfo = boardListInfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Returns no holder when there is no data; getItemCount reports zero in that case, so
        // RecyclerView has no rows to create.
        if (boardListInfo == null) return null;
        View view = LayoutInflater.from(context).inflate(R.layout.item_board_list, viewGroup, false);
        return new BoardListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (boardListInfo == null) return;
        BoardListViewHolder boardListViewHolder = (BoardListViewHolder) viewHolder;
        final BoardListInfo.MsgBean.ObjBean.PageBean.ListBean listBean = boardListInfo.msg.obj.page.list.get(i);
        // Only "Y" marks a pinned notice; otherwise the icon is hidden again because holders are
        // reused across rows.
        if (listBean.is_top.equals("Y")) {
            boardListViewHolder.iv_toptip.setVisibility(View.VISIBLE);
        } else {
            boardListViewHolder.iv_toptip.setVisibility(View.GONE);
        }
        boardListViewHolder.tvTitle.setText(listBean.title);
        boardListViewHolder.tvName.setText(listBean.sector_name);
        // Only the yyyy-MM-dd start of create_date is read; parse ignores any trailing time, so
        // the day count compares calendar days.
        SimpleDateFormat simpleDateFormat_headActiveTitle_noYear = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = simpleDateFormat_headActiveTitle_noYear.parse(listBean.create_date);
            // A difference of 0 shows 今天 and anything else shows N天前; on a parse failure the time
            // text is not set at all.
            if (daysOfTwo(date, new Date(System.currentTimeMillis())) == 0) {
                boardListViewHolder.tvTime.setText("今天");
            } else {
                boardListViewHolder.tvTime.setText(daysOfTwo(date, new Date(System.currentTimeMillis())) + "天前");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        boardListViewHolder.tvWatchTime.setText(listBean.view_cnt + "");
        boardListViewHolder.rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BoardDetailActivity.class);
                // All extras are passed as strings, including the numeric ids; parent_id and
                // channel_id come from the page-level obj rather than the row.
                intent.putExtra("content_id", listBean.content_id + "");
                intent.putExtra("content_title", listBean.title + "");
                intent.putExtra("content_type", listBean.content_type + "");
                intent.putExtra("sector_id", listBean.sector_id + "");
                intent.putExtra("parent_id", boardListInfo.msg.obj.parent_id + "");
                intent.putExtra("channel_id", boardListInfo.msg.obj.channel_id + "");
                context.startActivity(intent);
            }
        });
    }

    /**
     * Counts the days from fDate to oDate from their day of year and year, taking every year as
     * 365 days. Example: day 360 of one year to day 3 of the next gives 1*365 + 3 - 360 = 8. A
     * later fDate gives a negative count.
     */
    public static int daysOfTwo(Date fDate, Date oDate) {
        // 设置第一个日期
        Calendar aCalendar = Calendar.getInstance();
        aCalendar.setTime(fDate);
        // 得到是一年的第几天
        int day1 = aCalendar.get(Calendar.DAY_OF_YEAR);
        // 得到是哪一年
        int year1 = aCalendar.get(Calendar.YEAR);

        // 设置第二个日期
        aCalendar.setTime(oDate);
        // 得到一年的第几天
        int day2;
        int year2 = aCalendar.get(Calendar.YEAR);

        day2 = aCalendar.get(Calendar.DAY_OF_YEAR);
        // 计算时间相差的天数（按每年365天估算）

        int days = (year2 - year1) * 365 + day2 - day1;

        return days;
    }

    @Override
    public int getItemCount() {
        // A missing level anywhere in the nested response counts as an empty list instead of
        // throwing.
        return boardListInfo == null || boardListInfo.msg == null || boardListInfo.msg.obj == null || boardListInfo.msg.obj.page == null || boardListInfo.msg.obj.page.list == null ? 0 : boardListInfo.msg.obj.page.list.size();
    }

    public void setData(BoardListInfo boardListInfo1) {

        // Replaces the data without notifying RecyclerView; BoardListHandler calls
        // notifyDataSetChanged right after.
        this.boardListInfo = boardListInfo1;
    }

    static class BoardListViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_toptip;
        ImageView ivBulhornicon;
        LinearLayout llTitle;
        TextView tvName;
        TextView tvTime;
        TextView tvWatchTime;
        TextView tvTitle;
        RelativeLayout rl_content;

        /**
         * Views are looked up once per holder and reused on each bind.
         */
        BoardListViewHolder(View itemView) {
            super(itemView);
            iv_toptip = (ImageView) itemView.findViewById(R.id.iv_toptip);
            ivBulhornicon = itemView.findViewById(R.id.iv_bulhornicon);
            llTitle = itemView.findViewById(R.id.ll_title);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvWatchTime = itemView.findViewById(R.id.tv_watch_time);
            tvTitle = itemView.findViewById(R.id.tv_title);
            rl_content = itemView.findViewById(R.id.rl_content);
        }
    }
}
