/*
 * Shows the user's schedules grouped by day through ScheduleListAdapter. onCreate sets up the list
 * with a data-less adapter and the back and add buttons. onResume sends the request on every
 * return to the front, including coming back from the add screen. The reply is parsed with Gson
 * and handed whole to the adapter, which is then told to redraw.
 */
package com.melsatia.anhui.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melsatia.anhui.R;
import com.melsatia.anhui.app.BaseActivity;
import com.melsatia.anhui.schedule.model.ScheduleListBean;
import com.melsatia.anhui.util.CommonUtil;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * 我的日程: my schedules day by day ({kinder domain}/api/selectScheduleListAjax), read again each time the
 * screen shows; a schedule opens its detail, the add button the new-schedule screen.
 */
public class ScheduleListActivity extends BaseActivity implements View.OnClickListener {

    private ScheduleListAdapter scheduleListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_list);
        RecyclerView rv_schedule = findViewById(R.id.rv_schedule);
        rv_schedule.setLayoutManager(new LinearLayoutManager(this));
        // No data until the first reply in onResume arrives.
        scheduleListAdapter = new ScheduleListAdapter(null, this);
        rv_schedule.setAdapter(scheduleListAdapter);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_add).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // user_id and branch_id come from CommonUtil's signed-in user and kinder id; OkHttpUtils
        // sends them as query parameters of a GET.
        OkHttpUtils.get().url("http://" + CommonUtil.userInfo.kinder_domain + "/api/selectScheduleListAjax")
                .addParams("user_id", CommonUtil.userInfo.user_id)
                .addParams("branch_id", CommonUtil.kinderId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                ScheduleListBean scheduleListBean = new Gson().fromJson(response, ScheduleListBean.class);
                // Only a reply with msg.obj set replaces the data; a reply without it leaves the
                // old rows.
                if (scheduleListBean != null && scheduleListBean.msg != null && scheduleListBean.msg.obj != null) {
                    scheduleListAdapter.setData(scheduleListBean);
                    scheduleListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen; add opens ScheduleAddActivity, and the list reloads in onResume
        // on return.
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_add) {
            startActivity(new Intent(this, ScheduleAddActivity.class));
        }
    }
}
