/*
 * Fills a grid of discussion members from a TalkInfo, each cell showing an avatar and a name. The
 * constructor keeps a reference to info.user_list, not a copy. Item count and binding therefore
 * always reflect that list's current contents. Views are looked up once per holder in
 * onCreateViewHolder and refilled in onBindViewHolder as cells are reused.
 */
package com.melsatia.anhui.talk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatia.anhui.R;
import com.melsatia.anhui.util.CcImageLoaderUtil;
import com.melsatia.anhui.util.image.CcCircleImageView;
import com.melsatia.anhui.util.model.TalkInfo;
import com.melsatia.anhui.util.model.UserInfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class TalkHeadAdapter extends RecyclerView.Adapter<TalkHeadAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * This is the same list object as info.user_list, so the count and items change whenever that
     * list is changed elsewhere.
     */
    private List<UserInfo> mDatas;
    private Context context ;
    private TalkInfo info;

    public TalkHeadAdapter(Context context, TalkInfo info) {
        mInflater = LayoutInflater.from(context);
        this.info = info;
        mDatas = info.user_list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.talk_head_item,
                viewGroup, false);
        // AutoUtils scales the inflated cell's sizes before the holder caches its child views.
        AutoUtils.autoSize(view);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mImg = (CcCircleImageView) view
                .findViewById(R.id.user_head);
        viewHolder.mTxt = (TextView) view
                .findViewById(R.id.user_name);
        return viewHolder;
    }


    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        final UserInfo info = mDatas.get(i);
        // The avatar comes from the member's pic_url, and R.mipmap.anhui_head_default is passed in
        // as the fallback image.
        CcImageLoaderUtil.getIns(context).display(mDatas.get(i).pic_url, viewHolder.mImg, R.mipmap.anhui_head_default);
        viewHolder.mTxt.setText(info.name);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled by onCreateViewHolder right after construction, never by this constructor.
         */
        CcCircleImageView mImg;
        TextView mTxt;
        public ViewHolder(View view) {
            super(view);
        }
    }
}
