/*
 * Shows the pictures of one ChipInfo as thumbnails in a RecyclerView. Rows are inflated from
 * chip_pic_list_item, resized by AutoUtils, and filled with a reduced image loaded through
 * CcImageLoaderUtil. A tap on any thumbnail opens ChipInfoActivity with the whole ChipInfo, not
 * just the tapped picture.
 */
package com.melsatia.anhui.chip;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatia.anhui.R;
import com.melsatia.anhui.util.CcImageLoaderUtil;
import com.melsatia.anhui.util.model.ChipInfo;
import com.melsatia.anhui.util.model.ChipPicInfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder>
{
    private LayoutInflater mInflater;
    private List<ChipPicInfo> mDatas;
    private ChipInfo info;
    private Context context;

    /**
     * Keeps a reference to info.listPic itself, so the item count always follows that list.
     */
    public GalleryAdapter(Context context, ChipInfo info)
    {
        mInflater = LayoutInflater.from(context);
        this.info = info;
        this.mDatas = info.listPic;
        this.context = context;
    }

    @Override
    public int getItemCount()
    {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = mInflater.inflate(R.layout.chip_pic_list_item,
                parent, false);
        AutoUtils.autoSize(view);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mImg = (ImageView) view
                .findViewById(R.id.id_index_gallery_item_image);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        // Adds a query suffix to the stored URL that asks the image server for a reduced 360 by
        // 260 variant.
        String file_url = mDatas.get(position).file_url+"?imageView2/2/w/360/h/260";
        CcImageLoaderUtil.getIns(context).display(file_url,holder.mImg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,ChipInfoActivity.class);
                // Every item sends the same ChipInfo, so the position of the tapped picture is not
                // passed on.
                intent.putExtra("chip_info",info);
                context.startActivity(intent);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        public ViewHolder(View view)
        {
            super(view);
        }

        ImageView mImg;
        TextView mTxt;
    }
}
