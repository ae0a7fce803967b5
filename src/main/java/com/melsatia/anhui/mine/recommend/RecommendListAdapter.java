/*
 * Binds one RecommendInfo per row of a recycler list: the kindergarten name, the date cut at its
 * first space, a label for the type code joined with the area name, and a status icon and text.
 * The icon drawable and text color depend on the state string. Rows whose state is blank or
 * outside the known values hide both status views.
 */
package com.melsatia.anhui.mine.recommend;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsatia.anhui.R;
import com.melsatia.anhui.chip.GalleryAdapter;
import com.melsatia.anhui.util.adapter.BaseRecyclerAdapter;
import com.melsatia.anhui.util.adapter.SmartViewHolder;
import com.melsatia.anhui.util.model.RecommendInfo;

import java.util.List;

public class RecommendListAdapter extends BaseRecyclerAdapter {
    private Context context;
    private GalleryAdapter mAdapter = null;

    public RecommendListAdapter(Context context, List<RecommendInfo> list, int layoutId) {
        super(list, layoutId);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, final Object model, int position) {
        RecommendInfo item = (RecommendInfo) model;
        holder.text(R.id.recommend_kinder_name, item.kinder_name);
        // Keeps only the text before the first space, so a value "A B" shows "A"; a value with no
        // space is shown whole.
        holder.text(R.id.recommend_date, item.recmd_date.split(" ")[0]);
        // Maps the one-letter type code k, u, e or g to its display label. Any other code yields
        // an empty label, so the content line then begins with the spacing before the area name.
        String type = item.rec_type.equals("k") ? "幼儿园" :
                item.rec_type.equals("u") ? "个人代理商" :
                        item.rec_type.equals("e") ? "企业代理" :
                                item.rec_type.equals("g") ? "普通用户" : "";
        holder.text(R.id.recommend_content, type + "      " + item.area_name);
        ImageView iv_state = holder.itemView.findViewById(R.id.recommend_statu_icon);
        TextView tv_state = holder.itemView.findViewById(R.id.recommend_statu);
        // The literal text "null" is treated like a missing state, so a state serialized from a
        // null still hides the status icon and text.
        if (item.state == null || "null".equals(item.state) || "".equals(item.state)) {
            iv_state.setVisibility(View.GONE);
            tv_state.setVisibility(View.GONE);
        } else {
            // Each known group sets both views visible again because a recycled row may have had
            // them hidden by an earlier bind. Only the drawable and the text color differ between
            // groups.
            if (item.state.equals("审核通过") || item.state.equals("已激活")) {
                iv_state.setVisibility(View.VISIBLE);
                tv_state.setVisibility(View.VISIBLE);
                iv_state.setBackgroundResource(R.drawable.recommend_pass);
                tv_state.setTextColor(Color.parseColor("#07a86d"));
                tv_state.setText(item.state);
            } else if (item.state.equals("已驳回")) {
                iv_state.setVisibility(View.VISIBLE);
                tv_state.setVisibility(View.VISIBLE);
                iv_state.setBackgroundResource(R.drawable.recommend_no_pass);
                tv_state.setTextColor(Color.parseColor("#ef6317"));
                tv_state.setText(item.state);
            } else if (item.state.equals("审核中") || item.state.equals("已注册") || item.state.equals("未提交审核")) {
                iv_state.setVisibility(View.VISIBLE);
                tv_state.setVisibility(View.VISIBLE);
                iv_state.setBackgroundResource(R.drawable.recommend_statu);
                tv_state.setTextColor(Color.parseColor("#0499c7"));
                tv_state.setText(item.state);
            } else {
                iv_state.setVisibility(View.GONE);
                tv_state.setVisibility(View.GONE);
            }
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }


}
