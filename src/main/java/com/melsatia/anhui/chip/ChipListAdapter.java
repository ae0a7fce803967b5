/*
 * Binds each ChipInfo row to its list item and nests a horizontal list built by a GalleryAdapter
 * from the same item. Tapping a row opens ChipInfoActivity with that item.
 */
package com.melsatia.anhui.chip;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatia.anhui.R;
import com.melsatia.anhui.util.adapter.BaseRecyclerAdapter;
import com.melsatia.anhui.util.adapter.SmartViewHolder;
import com.melsatia.anhui.util.model.ChipInfo;

import java.util.List;

public class ChipListAdapter extends BaseRecyclerAdapter {

    private Context context;
    private GalleryAdapter mAdapter = null;
    public ChipListAdapter(Context context, List<ChipInfo> data, int layoutId) {
        super(data, layoutId);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, final Object model, int position) {

        final ChipInfo info = (ChipInfo)model;
        holder.text(R.id.chip_id, info.id);
        holder.text(R.id.chip_name, info.name);
        // Keeps only the text before the first space, so "a b" shows "a"; a value with no space is
        // shown whole.
        holder.text(R.id.chip_date, info.create_date.split(" ")[0]);
        // The count comes from the size of the item's listPic, followed by a Chinese counting
        // suffix.
        holder.text(R.id.chip_pic_num, info.listPic.size()+"张");
        // A new layout manager is built on each bind because a RecyclerView cannot share one with
        // another list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView recyclerView = holder.itemView.findViewById(R.id.pic_list);
        recyclerView.setLayoutManager(linearLayoutManager);
        // mAdapter is overwritten on each bind, so it only refers to the gallery of the row bound
        // last.
        mAdapter = new GalleryAdapter(context, info);
        recyclerView.setAdapter(mAdapter);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,ChipInfoActivity.class);
                // The whole ChipInfo goes in as an extra, so its type has to be one that Intent
                // extras accept.
                intent.putExtra("chip_info", info);
                context.startActivity(intent);
            }
        });
    }
}
