/*
 * Binds a parsed goods-list response to cards showing name, picture and score cost. Tapping a card
 * opens the goods detail screen with the item's id; tapping its exchange button opens the order
 * confirmation screen with quantity one and the item's score, id, name and picture as string
 * extras. The fragment swaps in each new response through setData and then calls
 * notifyDataSetChanged.
 */
package com.melsatia.anhui.mine.score.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatia.anhui.R;
import com.melsatia.anhui.mine.score.ScoreConfirmOrderActivity;
import com.melsatia.anhui.mine.score.ScoreGoodDetailActivity;
import com.melsatia.anhui.mine.score.bean.ScoreExchangeFragmentBean;
import com.melsatia.anhui.util.CcImageLoaderUtil;

public class ScoreExchangeFragmentAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * May be null or have a null obj or list; getItemCount returns zero for all of these, so
     * onBindViewHolder is not called with them.
     */
    private ScoreExchangeFragmentBean scoreExchangeFragmentBean;

    public ScoreExchangeFragmentAdapter(Context context, ScoreExchangeFragmentBean scoreExchangeFragmentBean) {
        this.context = context;
        this.scoreExchangeFragmentBean = scoreExchangeFragmentBean;

    }
    /**
     * Only replaces the reference; the caller must notify the adapter, as the fragment does after
     * each load-more.
     */
    public void setData(ScoreExchangeFragmentBean scoreExchangeFragmentBean){
        this.scoreExchangeFragmentBean=scoreExchangeFragmentBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new GoodsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_score_exchange, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
//点击事件
        if (scoreExchangeFragmentBean.obj.list!=null&&scoreExchangeFragmentBean.obj.list.get(position)!=null) {
            // Captured as final per bind, so the listeners set below refer to the item now bound
            // to this recycled holder.
            final ScoreExchangeFragmentBean.ObjBean.ListBean listBean = scoreExchangeFragmentBean.obj.list.get(position);
            final GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
            // Listeners are set again on every bind; a recycled holder would otherwise keep the
            // previous item's click target.
            goodsViewHolder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ScoreGoodDetailActivity.class);
                    intent.putExtra("goods_id", "" + listBean.id);
                    context.startActivity(intent);
                }
            });
            goodsViewHolder.tv_name.setText(listBean.goods_name);
            CcImageLoaderUtil.getIns(context).display(listBean.first_pic, goodsViewHolder.iv_pic);
            goodsViewHolder.tv_point.setText("" + listBean.score);
            goodsViewHolder.btn_exchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(context, ScoreConfirmOrderActivity.class);
//    商品名称
//                商品图片
                    intent.putExtra("goods_number","1");
                    intent.putExtra("score",""+listBean.score);
                    intent.putExtra("id", "" + listBean.id);
                    intent.putExtra("goods_name", listBean.goods_name);
                    intent.putExtra("goods_image", listBean.first_pic);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
      if (scoreExchangeFragmentBean == null || scoreExchangeFragmentBean.obj == null
                || scoreExchangeFragmentBean.obj.list == null||scoreExchangeFragmentBean.obj.list.size()==0) {
          return 0;
      } else {

          return scoreExchangeFragmentBean.obj.list.size();
      }
    }

    /**
     * Static, so it holds no reference to the adapter; views are looked up once in the constructor
     * and reused on every bind.
     */
    private static class GoodsViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_point;
        ImageView iv_pic;
        RelativeLayout rl;
        private final TextView btn_exchange;

        private GoodsViewHolder(View itemView) {
            super(itemView);
            btn_exchange = itemView.findViewById(R.id.btn_exchange);
            tv_name = itemView.findViewById(R.id.tv_name);
            rl = itemView.findViewById(R.id.rl);
            tv_point = itemView.findViewById(R.id.tv_point);
            iv_pic = itemView.findViewById(R.id.iv_pic);
        }
    }
}
