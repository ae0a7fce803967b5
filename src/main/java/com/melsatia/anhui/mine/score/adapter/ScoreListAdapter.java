/*
 * Renders a score history in which the first item of each month uses a header layout showing the
 * month and that month's gained and used totals, and every other item uses a plain row layout.
 * getItemViewType picks the layout by comparing an item's month with the previous item's, and
 * onBindViewHolder applies the same month test to sum the run of items that follows a header. Only
 * adjacent items are summed together, so items of one month must sit next to each other to share a
 * header.
 */
package com.melsatia.anhui.mine.score.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatia.anhui.R;
import com.melsatia.anhui.util.model.ScoreInfo;

import java.util.List;

public class ScoreListAdapter extends RecyclerView.Adapter {
    private Context context;


    /**
     * Held by reference, not copied; a null list yields zero items, so no bind reaches it.
     */
    private List<ScoreInfo> list;
    private static final int TYPE_COMMON = 1;    //普通布局
    private static final int TYPE_HEAD = 2;

    public ScoreListAdapter(Context context, List<ScoreInfo> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType returns only TYPE_COMMON or TYPE_HEAD, so the default branch, which
        // leaves holder null, is not reached.
        switch (viewType) {

            case TYPE_COMMON:
                holder = new ScoreListViewHolder(LayoutInflater.from(context).inflate(R.layout.score_list_item, parent, false));
                break;
            case TYPE_HEAD:
                holder = new ScoreListHeadViewHolder(LayoutInflater.from(context).inflate(R.layout.score_list_item_addhead, parent, false));
                break;
            default:

                break;

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {

            case TYPE_COMMON:
                ScoreListViewHolder scoreListViewHolder = (ScoreListViewHolder) holder;

                scoreListViewHolder.score_date.setText(list.get(position).obtain_date);

                scoreListViewHolder.score_name.setText(list.get(position).item_name);
                // score must be a decimal integer string, or Integer.parseInt throws; "5" shows
                // "+5", "0" shows "0" and "-3" shows "-3".
                if (Integer.parseInt(list.get(position).score) > 0) {
                    scoreListViewHolder.score_step.setText("+" + list.get(position).score);
                } else if (Integer.parseInt(list.get(position).score) == 0) {
                    scoreListViewHolder.score_step.setText("0");
                } else {
                    // a negative score already carries its minus sign
                    scoreListViewHolder.score_step.setText(list.get(position).score);
                }

                break;
            case TYPE_HEAD:
                ScoreListHeadViewHolder headViewHolder = (ScoreListHeadViewHolder) holder;

                // A header row also shows its own item's date, name and score, so the header
                // counts as a list item.
                headViewHolder.score_date.setText(list.get(position).obtain_date);

                headViewHolder.score_name.setText(list.get(position).item_name);
                // The sums start from this item's own score: positive goes to incomePoint,
                // negative to expenditurePoint.
                int incomePoint = 0;
                int expenditurePoint = 0;
                if (Integer.parseInt(list.get(position).score) > 0) {
                    headViewHolder.score_step.setText("+" + list.get(position).score);
                    incomePoint = Integer.parseInt(list.get(position).score);

                } else if (Integer.parseInt(list.get(position).score) == 0) {
                    headViewHolder.score_step.setText("0");

                } else {
                    // a negative score already carries its minus sign
                    headViewHolder.score_step.setText(list.get(position).score);
                    expenditurePoint = Integer.parseInt(list.get(position).score);
                }
                // obtain_date needs the year at index 0-3 and the month at 5-6, e.g. "2018-03-15"
                // gives "2018年03月".
                headViewHolder.tv_head_time.setText(list.get(position).obtain_date.substring(0, 4) + "年" + list.get(position).obtain_date.substring(5, 7) + "月");

                // sum the following items of the same month into the header totals
                for (int i = position; i < list.size() - 1 && list.size() != position + 1; i++) {
                    String one = list.get(i).obtain_date.substring(5, 7);
                    String defaultItem = list.get(i + 1).obtain_date.substring(5, 7);
                    // Example: months 03, 03, 03, 04 with scores +10, -5, +3, +8 and the header at
                    // 0 give 13 gained and -5 used; the 04 item ends the loop.
                    if (one.equals(defaultItem)) {
                        if (Integer.parseInt(list.get(i + 1).score) > 0) {
                            incomePoint = incomePoint + Integer.parseInt(list.get(i + 1).score);
                        } else {
                            // Zero scores land here but add nothing, so expenditurePoint stays
                            // zero or negative and displays with its minus sign.
                            expenditurePoint = expenditurePoint + Integer.parseInt(list.get(i + 1).score);
                        }
                    } else {
                        // The next header, at the month change, sums its own run when it is bound.
                        break;
                    }
                }


                headViewHolder.tv_get_point.setText("获得: " + incomePoint);
                headViewHolder.tv_use_point.setText("使用: " + expenditurePoint);

                break;
            default:

                break;

        }


    }

    @Override
    public int getItemCount() {

        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // the first item of each month gets the month header
        if (position == 0) {
            return TYPE_HEAD;
        } else if (list.get(position).obtain_date.substring(5, 7).equals(
                list.get(position - 1).obtain_date.substring(5, 7))) {
            // Example: months 03, 03, 04 give HEAD, COMMON, HEAD.
            return TYPE_COMMON;
        }
        return TYPE_HEAD;
    }


    /**
     * Holder for rows that continue a month; views are looked up once and reused.
     */
    private class ScoreListViewHolder extends RecyclerView.ViewHolder {
        private final TextView score_name;
        private final TextView score_date;
        private final TextView score_step;

        ScoreListViewHolder(View itemView) {
            super(itemView);
            score_name = itemView.findViewById(R.id.score_name);
            score_date = itemView.findViewById(R.id.score_date);
            score_step = itemView.findViewById(R.id.score_step);
        }
    }

    /**
     * Header holder: the three row views plus the month label and the used and gained totals.
     */
    private class ScoreListHeadViewHolder extends RecyclerView.ViewHolder {
        private final TextView score_name;
        private final TextView score_date;
        private final TextView score_step;
        private final TextView tv_head_time;
        private final TextView tv_use_point;
        private final TextView tv_get_point;

        ScoreListHeadViewHolder(View itemView) {
            super(itemView);
            score_name = itemView.findViewById(R.id.score_name);
            score_date = itemView.findViewById(R.id.score_date);
            score_step = itemView.findViewById(R.id.score_step);
            tv_head_time = itemView.findViewById(R.id.tv_head_time);
            tv_use_point = itemView.findViewById(R.id.tv_use_point);
            tv_get_point = itemView.findViewById(R.id.tv_get_point);
        }
    }
}
