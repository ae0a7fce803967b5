/*
 * Binds fragment pictures into grid cells as 480×480 thumbnails and opens a full-screen preview
 * when a cell is tapped. The preview receives every picture's URL plus the tapped position, so the
 * user can page through the whole set from that point.
 */
package com.melsatia.anhui.chip;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.melsatia.anhui.R;
import com.melsatia.anhui.util.CcImageLoaderUtil;
import com.melsatia.anhui.util.adapter.BaseRecyclerAdapter;
import com.melsatia.anhui.util.adapter.SmartViewHolder;
import com.melsatia.anhui.util.model.ChipPicInfo;

import hzkj.hzkj_data_library.ui.preview.PreImageViewActivity;

import java.util.List;

public class ChipInfoAdapter extends BaseRecyclerAdapter {
    private Context context;
    /**
     * The same list given to the base adapter, kept here so the click handler can collect every
     * URL.
     */
    private List<ChipPicInfo> list;
    public ChipInfoAdapter(Context context, List<ChipPicInfo> data, int layoutId) {
        super(data, layoutId);
        this.context = context;
        this.list = data;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, Object model, final int pos) {
        ChipPicInfo showValue = (ChipPicInfo) model;
        ImageView imageView = holder.itemView.findViewById(R.id.img);
        // The appended query asks the image server for a scaled thumbnail no larger than 480 by
        // 480; the preview uses the plain URLs.
        CcImageLoaderUtil.getIns(context).display(showValue.file_url + "?imageView2/2/w/480/h/480", imageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PreImageViewActivity.class);
                // pos is captured when the cell is bound, so it is the index the preview opens at.
                intent.putExtra(PreImageViewActivity._POSITION_NAME, pos);
                // The URL array is built at click time from the current list, one entry per
                // picture in list order.
                String[] urls = new String[ChipInfoAdapter.this.list.size()];
                for (int i = 0; i < ChipInfoAdapter.this.list.size(); i++) {
                     urls[i] = ChipInfoAdapter.this.list.get(i).file_url;
                }
                intent.putExtra(PreImageViewActivity._ARRAY_NAME, urls);
                context.startActivity(intent);
            }
        });
    }
}
