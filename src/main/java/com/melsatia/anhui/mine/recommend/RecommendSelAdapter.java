/*
 * Shows rows of either RecommendTypeInfo (level 1) or RecommendCityInfo (levels 2 to 4) and turns
 * a tap into a broadcast. Binding reads the id and name fields of the current level. A tap on a
 * province or city stores it in CommonUtil.cityInfo and broadcasts "prov_param" with the next
 * level for the hosting activity to load. A tap on a type or area broadcasts "rcm_sel_param" with
 * the result and finishes the activity.
 */
package com.melsatia.anhui.mine.recommend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.melsatia.anhui.R;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.adapter.BaseRecyclerAdapter;
import com.melsatia.anhui.util.adapter.SmartViewHolder;
import com.melsatia.anhui.util.model.RecommendCityInfo;
import com.melsatia.anhui.util.model.RecommendTypeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 获取幼儿园/代理商 类型/省/市/区 信息
 */
public class RecommendSelAdapter extends BaseRecyclerAdapter {
    private Context context;
    /**
     * Level that picks the model class and the fields shown; the constructor also copies it into
     * sel_type.
     */
    private int type = 0;
    private List<Object> list = new ArrayList<>();
    private int sel_type = 0;
    private RecommendCityInfo baseInfo = new RecommendCityInfo();
    /**
     * Scratch fields overwritten on every bind and click; the click listener reads the model again
     * rather than these.
     */
    private String id, name;
    private Intent intent;

    public RecommendSelAdapter(Context context, List<Object> list, int sel_type, int itemLayoutId, int type) {
        super(list, itemLayoutId);
        this.context = context;
        this.type = type;
        this.list = list;
        this.sel_type = type;
    }


    @Override
    protected void onBindViewHolder(SmartViewHolder holder, final Object model, int pos) {
        // The model must be of the class the level expects, or the cast throws.
        if (type == 1) {
            RecommendTypeInfo info = (RecommendTypeInfo) model;
            id = info.id;
            name = info.name;
        } else if (type == 2) {
            RecommendCityInfo info = (RecommendCityInfo) model;
            id = info.prov_id;
            name = info.prov_name;
        } else if (type == 3) {
            RecommendCityInfo info = (RecommendCityInfo) model;
            id = info.city_id;
            name = info.city_name;
        } else if (type == 4) {
            RecommendCityInfo info = (RecommendCityInfo) model;
            id = info.area_id;
            name = info.area_name;
        }
        holder.text(R.id.sel_id, id);
        holder.text(R.id.sel_name, name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1) {
                    RecommendTypeInfo info = (RecommendTypeInfo) model;
                    // A type choice ends the screen: the result goes out with its id and name, and
                    // the activity, which context must be, is finished.
                    intent = new Intent("rcm_sel_param");
                    intent.putExtra("id", info.id);
                    intent.putExtra("name", info.name);
                    intent.putExtra("sel_type", sel_type);
                    // setPackage limits delivery to receivers in this app.
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                    ((Activity) context).finish();
                } else if (type == 2) {
                    RecommendCityInfo info = (RecommendCityInfo) model;
                    // Stores the province first, so the city request, which builds its URL from
                    // CommonUtil.cityInfo.prov_id, sees it when the receiver starts the next load.
                    CommonUtil.cityInfo.prov_id = info.prov_id;
                    CommonUtil.cityInfo.prov_name = info.prov_name;
                    intent = new Intent("prov_param");
                    intent.putExtra("id", info.prov_id);
                    intent.putExtra("name", info.prov_name);
                    intent.putExtra("sel_type", 3);
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                } else if (type == 3) {
                    RecommendCityInfo info = (RecommendCityInfo) model;
                    CommonUtil.cityInfo.city_id = info.city_id;
                    CommonUtil.cityInfo.city_name = info.city_name;
                    intent = new Intent("prov_param");
                    intent.putExtra("id", info.city_id);
                    intent.putExtra("name", info.city_name);
                    intent.putExtra("sel_type", 4);
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                } else if (type == 4) {
                    RecommendCityInfo info = (RecommendCityInfo) model;
                    CommonUtil.cityInfo.area_id = info.area_id;
                    CommonUtil.cityInfo.area_name = info.area_name;
                    intent = new Intent("rcm_sel_param");
                    // The area finishes the chain, so the whole accumulated cityInfo is sent
                    // instead of a single id and name.
                    intent.putExtra("city", CommonUtil.cityInfo);
                    intent.putExtra("sel_type", sel_type);
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                    ((Activity) context).finish();
                }
            }
        });
    }
}
