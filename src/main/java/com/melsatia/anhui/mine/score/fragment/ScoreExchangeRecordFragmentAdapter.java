/*
 * Binds the records of a ScoreExchangeRecordBean into list rows, each with picture, goods name,
 * time, score, count, carrier line and a coloured status label. The fragment passes the bean in at
 * construction and later replaces it through setData. After setData the fragment must call
 * notifyDataSetChanged itself. Row count and every bind read obj.list of the current bean, so the
 * bean, obj and list must all be non-null. Tapping a row opens ScoreExchangeDetailActivity for
 * that record's id.
 */
package com.melsatia.anhui.mine.score.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatia.anhui.R;
import com.melsatia.anhui.mine.score.ScoreExchangeDetailActivity;
import com.melsatia.anhui.mine.score.bean.ScoreExchangeRecordBean;
import com.melsatia.anhui.util.CcImageLoaderUtil;

public class ScoreExchangeRecordFragmentAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The only data source; setData replaces it as a whole and never merges.
     */
    private ScoreExchangeRecordBean scoreExchangeRecordBean;


    ScoreExchangeRecordFragmentAdapter(Context context, ScoreExchangeRecordBean scoreExchangeRecordBean){
        this.context = context;
        this.scoreExchangeRecordBean = scoreExchangeRecordBean;
    }

    /**
     * Does not notify the RecyclerView, so the caller must follow with notifyDataSetChanged, as
     * loadMore does.
     */
    public void setData(ScoreExchangeRecordBean scoreExchangeRecordBean) {
        this.scoreExchangeRecordBean = scoreExchangeRecordBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ExchangeRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_score_exchange_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Declared final so the click listener below can capture this row's record.
        final ScoreExchangeRecordBean.ObjBean.ListBean listBean = scoreExchangeRecordBean.obj.list.get(position);
        ExchangeRecordViewHolder exchangeRecordViewHolder = (ExchangeRecordViewHolder)holder;
        CcImageLoaderUtil.getIns(context).display(listBean.first_pic,exchangeRecordViewHolder.iv_pic);
        // The carrier line shows only when both name and number are present, e.g. name "X" and
        // number "123" give "X:123". Otherwise the line is cleared so a recycled view does not
        // keep an earlier row's text.
        if (listBean.carry_no != null &&  listBean.carrier_name !=null)
            exchangeRecordViewHolder.tv_express.setText(listBean.carrier_name +":"+listBean.carry_no);
        else
            exchangeRecordViewHolder.tv_express.setText("");
        exchangeRecordViewHolder.tv_name.setText(listBean.goods_name);
        exchangeRecordViewHolder.tv_time.setText(listBean.create_date);
        // Prefixing an empty string makes the value a String, so setText treats it as text
        // whatever its type.
        exchangeRecordViewHolder.tv_point.setText(""+listBean.score);
        // Shows the count with a prefix, e.g. out_cnt 2 gives "x 2".
        exchangeRecordViewHolder.tv_number.setText("x "+listBean.out_cnt);

        /**
         * 兑换记录 的status
         * r:待发货，c:已取消，t:已发货，f:已完成
         */

        switch (listBean.status){
            // Codes r and c share one colour and t and f share another. A code matching no case
            // leaves the label untouched, so a recycled holder keeps the previous row's status.
            case "r":
                exchangeRecordViewHolder.tv_status.setText("待发货");
                exchangeRecordViewHolder.tv_status.setTextColor(Color.rgb(249,87,93));
                break;
            case "c":
                exchangeRecordViewHolder.tv_status.setText("已取消");
                exchangeRecordViewHolder.tv_status.setTextColor(Color.rgb(249,87,93));
                break;
            case "t":
                exchangeRecordViewHolder.tv_status.setText("已发货");
                exchangeRecordViewHolder.tv_status.setTextColor(Color.rgb(32,158,112));
                break;
            case "f":
                exchangeRecordViewHolder.tv_status.setText("已完成");
                exchangeRecordViewHolder.tv_status.setTextColor(Color.rgb(32,158,112));
                break;
        }

        exchangeRecordViewHolder.rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, ScoreExchangeDetailActivity.class);
                // The id goes over as a String extra under the key sc_id.
                intent.putExtra("sc_id",listBean.id+"");
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Follows the current bean's list size, so after setData the RecyclerView learns the new
        // count only once notified.
        return scoreExchangeRecordBean.obj.list.size();
    }

    /**
     * Caches the row's views once per inflated item so binds avoid repeated findViewById lookups.
     */
    private class ExchangeRecordViewHolder extends RecyclerView.ViewHolder {

        TextView tv_time;
        TextView tv_express;
        ImageView iv_pic;
        TextView tv_name;
        TextView tv_point;
        TextView tv_status;
        TextView tv_number;
        RelativeLayout rl_content;

        ExchangeRecordViewHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_express = itemView.findViewById(R.id.tv_express);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_point = itemView.findViewById(R.id.tv_point);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_number = itemView.findViewById(R.id.tv_number);
            rl_content = itemView.findViewById(R.id.rl_content);
        }
    }


}
