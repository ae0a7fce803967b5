/*
 * Backs toggle-style filter lists over terms (type 1, ChipTermInfo), grade ranges (type 2,
 * ChipRangeInfo) and zones (type 3, ChipScopeInfo). Each model's sel field holds its selection
 * state, and onBindViewHolder styles the row from it. A tap clears sel on every item in the list,
 * then marks the tapped item only if it was unmarked before, so at most one item stays selected.
 * Each tap broadcasts "chip_param" with term_id, grade_type or scope set to the chosen id, or to
 * "-1" when the item is deselected. No notify call is made, so other rows keep their old styling
 * until they are bound again.
 */
package com.melsatia.anhui.chip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.melsatia.anhui.R;
import com.melsatia.anhui.util.adapter.BaseRecyclerAdapter;
import com.melsatia.anhui.util.adapter.SmartViewHolder;
import com.melsatia.anhui.util.model.ChipRangeInfo;
import com.melsatia.anhui.util.model.ChipScopeInfo;
import com.melsatia.anhui.util.model.ChipTermInfo;

import java.util.ArrayList;
import java.util.List;

public class ChipSelListAdapter extends BaseRecyclerAdapter{

    private Context context;
    private int type = 0;
    /**
     * The same list given to the base class. The click handler resets sel on every entry, so all
     * entries must be of the class that type names, or the cast fails.
     */
    private List<Object> list = new ArrayList<>();
    private Intent intent;
    private String id;
    /**
     * Like id, a scratch value overwritten on each bind. An unknown type leaves the previous row's
     * values in both.
     */
    private String name;
    public ChipSelListAdapter(Context context, List<Object> data, int layoutId,int type) {
        super(data, layoutId);
        this.context = context;
        this.type = type;
        list = data;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, final Object model, int position) {
        if(type == 1){
            ChipTermInfo info = (ChipTermInfo)model;
            id = info.id;
            name = info.term_str;
            // Both the selected and unselected states are styled here, so a recycled row does
            // not keep the colour and marker it had before.
            if(info.sel == 1){
                TextView sel_name = holder.itemView.findViewById(R.id.sel_name);
                // Selected labels are drawn in green, and unselected ones in black below.
                sel_name.setTextColor(Color.parseColor("#209e70"));
                View iv_sel = holder.itemView.findViewById(R.id.chip_item_sel);
                iv_sel.setVisibility(View.VISIBLE);
            }else{
                TextView sel_name = holder.itemView.findViewById(R.id.sel_name);
                sel_name.setTextColor(Color.parseColor("#000000"));
                View iv_sel = holder.itemView.findViewById(R.id.chip_item_sel);
                iv_sel.setVisibility(View.GONE);
            }
        }else if(type == 2){
            ChipRangeInfo info = (ChipRangeInfo)model;
            id = info.id;
            name = info.name;
            if(info.sel == 1){
                TextView sel_name = holder.itemView.findViewById(R.id.sel_name);
                sel_name.setTextColor(Color.parseColor("#209e70"));
                View iv_sel = holder.itemView.findViewById(R.id.chip_item_sel);
                iv_sel.setVisibility(View.VISIBLE);
            }else{
                TextView sel_name = holder.itemView.findViewById(R.id.sel_name);
                sel_name.setTextColor(Color.parseColor("#000000"));
                View iv_sel = holder.itemView.findViewById(R.id.chip_item_sel);
                iv_sel.setVisibility(View.GONE);
            }
        }else if(type == 3){
            ChipScopeInfo info = (ChipScopeInfo)model;
            id = info.id;
            name = info.zone_name;
            if(info.sel == 1){
                TextView sel_name = holder.itemView.findViewById(R.id.sel_name);
                sel_name.setTextColor(Color.parseColor("#209e70"));
                View iv_sel = holder.itemView.findViewById(R.id.chip_item_sel);
                iv_sel.setVisibility(View.VISIBLE);
            }else{
                TextView sel_name = holder.itemView.findViewById(R.id.sel_name);
                sel_name.setTextColor(Color.parseColor("#000000"));
                View iv_sel = holder.itemView.findViewById(R.id.chip_item_sel);
                iv_sel.setVisibility(View.GONE);
            }
        }
        holder.text(R.id.sel_id, id);
        holder.text(R.id.sel_name, name);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type == 1){
                    ChipTermInfo info = (ChipTermInfo)model;
                    // Trace with A unmarked and B marked: tapping A clears both, sets A to 1 and
                    // sends A's id. Tapping A again clears all and sends "-1".
                    if(info.sel == 0) {
                        for (int i = 0; i < list.size(); i++) {
                            ChipTermInfo in = (ChipTermInfo) list.get(i);
                            in.sel = 0;
                        }
                        info.sel = 1;
                        intent = new Intent("chip_param");
                        intent.putExtra("term_id", info.id);
                        intent.setPackage(context.getPackageName());
                        context.sendBroadcast(intent);
                    }else{
                        for (int i = 0; i < list.size(); i++) {
                            ChipTermInfo in = (ChipTermInfo) list.get(i);
                            in.sel = 0;
                        }
                        info.sel = 0;
                        intent = new Intent("chip_param");
                        // "-1" is the same no-term value that the URL checks in ChipSelActivity
                        // and ChipSelAdapter skip.
                        intent.putExtra("term_id", "-1");
                        intent.setPackage(context.getPackageName());
                        context.sendBroadcast(intent);
                    }

                }else if(type == 2){
                    ChipRangeInfo info = (ChipRangeInfo)model;
                    if(info.sel == 0) {
                        for (int i = 0; i < list.size(); i++) {
                            ChipRangeInfo in = (ChipRangeInfo) list.get(i);
                            in.sel = 0;
                        }
                        // The holder captured at bind time is restyled directly. Only the label
                        // colour changes here, not the marker, and type 1 taps restyle nothing.
                        TextView sel_name = holder.itemView.findViewById(R.id.sel_name);
                        sel_name.setTextColor(Color.parseColor("#209e70"));
                        info.sel = 1;
                        intent = new Intent("chip_param");
                        // The range id travels under the "grade_type" key.
                        intent.putExtra("grade_type", info.id);
                        intent.setPackage(context.getPackageName());
                        context.sendBroadcast(intent);
                    }else{
                        for (int i = 0; i < list.size(); i++) {
                            ChipRangeInfo in = (ChipRangeInfo) list.get(i);
                            in.sel = 0;
                        }
                        TextView sel_name = holder.itemView.findViewById(R.id.sel_name);
                        sel_name.setTextColor(Color.parseColor("#000000"));
                        info.sel = 0;
                        intent = new Intent("chip_param");
                        intent.putExtra("grade_type", "-1");
                        intent.setPackage(context.getPackageName());
                        context.sendBroadcast(intent);
                    }
                }else if(type == 3){
                    ChipScopeInfo info = (ChipScopeInfo)model;
                    if(info.sel == 0) {
                        for (int i = 0; i < list.size(); i++) {
                            ChipScopeInfo in = (ChipScopeInfo) list.get(i);
                            in.sel = 0;
                        }
                        TextView sel_name = holder.itemView.findViewById(R.id.sel_name);
                        sel_name.setTextColor(Color.parseColor("#209e70"));
                        info.sel = 1;
                        intent = new Intent("chip_param");
                        // Zone picks use the "scope" key, unlike the "scope_id" key that
                        // ChipSelAdapter sends.
                        intent.putExtra("scope", info.id);
                        intent.setPackage(context.getPackageName());
                        context.sendBroadcast(intent);
                    }else{
                        for (int i = 0; i < list.size(); i++) {
                            ChipScopeInfo in = (ChipScopeInfo) list.get(i);
                            in.sel = 0;
                        }
                        TextView sel_name = holder.itemView.findViewById(R.id.sel_name);
                        sel_name.setTextColor(Color.parseColor("#000000"));
                        info.sel = 0;
                        intent = new Intent("chip_param");
                        // Deselecting a zone sends "-1" so a receiver can drop the zone filter.
                        intent.putExtra("scope", "-1");
                        intent.setPackage(context.getPackageName());
                        context.sendBroadcast(intent);
                    }
                }


            }
        });
    }

}
