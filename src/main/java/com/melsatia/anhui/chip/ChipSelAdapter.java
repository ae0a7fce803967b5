/*
 * Binds rows for ChipSelActivity: type 1 rows are ChipTermInfo labelled by term_str, and type 3
 * rows are ChipScopeInfo labelled by zone_name. Tapping a term first asks the server for that
 * term's zones on a pool thread. If none exist it shows a toast; otherwise it broadcasts
 * "chip_sel_param" with the term id and name and finishes the host activity. Tapping a zone
 * broadcasts its id and name and finishes at once. The context is cast to Activity, so it must be
 * one.
 */
package com.melsatia.anhui.chip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.melsatia.anhui.R;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.L;
import com.melsatia.anhui.util.NetWorkUtils;
import com.melsatia.anhui.util.adapter.BaseRecyclerAdapter;
import com.melsatia.anhui.util.adapter.SmartViewHolder;
import com.melsatia.anhui.util.model.ChipScopeInfo;
import com.melsatia.anhui.util.model.ChipTermInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChipSelAdapter extends BaseRecyclerAdapter{

    private Context context;
    private int type = 0;
    private List<Object> list = new ArrayList<>();
    private Intent intent;
    /**
     * id and name are scratch values shared by all binds. Each bind overwrites them before writing
     * the row, and a type other than 1 or 3 leaves the previous row's values.
     */
    private String id;
    private String name;
    private static final String TAG = "ChipSelAdapter";
    public ChipSelAdapter(Context context, List<Object> data, int layoutId, int type) {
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
        }else if(type == 3){
            ChipScopeInfo info = (ChipScopeInfo)model;
            id = info.id;
            name = info.zone_name;
        }
        holder.text(R.id.sel_id, id);
        holder.text(R.id.sel_name, name);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type == 1){
                    CcThreadPoolUtils.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Throws ClassCastException if the adapter was built with a context
                            // that is not an Activity.
                            final Activity ac = (Activity) context;
                            String url1 = "http://" + CommonUtil.userInfo.kinder_domain + "/api/pub/selectTeachZoneListAjax?branch_id=" + CommonUtil.kinderId;
                            final ChipTermInfo info = (ChipTermInfo)model;
                            String url2 = "";
                            // Same filter rule as the activity: a null, empty or "-1" id requests
                            // zones without a term.
                            if(info.id != null && info.id.length() >0 && ! "-1".equals(info.id)) {
                                url2 = url1 + "&term_id=" + info.id;
                            } else {
                                url2 = url1;
                            }
                            // The request sits outside the try, and only JSONException is caught,
                            // so any other failure here escapes the runnable.
                            String response = NetWorkUtils.request(url2, "");
                            try {
                                JSONObject json = new JSONObject(response);
                                JSONObject array = json.getJSONObject("msg").getJSONObject("obj");
                                // An empty obj means the term has no zones, so the pick is refused
                                // and the screen stays open.
                                if (array.toString().equals("{}")) {
                                    // A Toast has to be shown on the UI thread, hence the hop back
                                    // through the activity.
                                    ac.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(context, "该学期下没有区域 请在网页上创建,才可上传碎片", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                } else {
                                    intent = new Intent("chip_sel_param");
                                    intent.putExtra("term_id", info.id);
                                    intent.putExtra("term_name", info.term_str);
                                    // setPackage limits delivery of the broadcast to receivers
                                    // inside this app.
                                    intent.setPackage(context.getPackageName());
                                    context.sendBroadcast(intent);
                                    ac.finish();
                                    L.i(TAG,array.toString());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }
                    });
                }else if(type == 3){
                    // Zones need no server check, so the result is sent and the screen closes on
                    // the main thread.
                    ChipScopeInfo info = (ChipScopeInfo)model;
                    intent = new Intent("chip_sel_param");
                    intent.putExtra("scope_id", info.id);
                    intent.putExtra("scope_name", info.zone_name);
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                    Activity ac = (Activity) context;
                    ac.finish();
                }


            }
        });
    }

}
