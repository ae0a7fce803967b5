/*
 * Shows the current user's enrolled courses, loading them from the server on a pool thread and
 * replacing the list on the thread that owns the Handler. It reloads on pull-to-refresh and
 * whenever an "updateMineLesson" broadcast arrives, which LessonSectionAdapter sends after an
 * enrol attempt. The receiver is registered in onCreateView and removed in onDestroyView, so the
 * two calls stay paired with the view's lifetime.
 */
package com.melsatia.anhui.lesson.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melsatia.anhui.R;
import com.melsatia.anhui.lesson.model.LessonModel;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.NetWorkUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MineLessonFragment extends Fragment {
    private RecyclerView mine_lesson_recycle;
    private RefreshLayout lesson_refresh_layout;
    private List<Object> _list_data = new ArrayList<>();

    /**
     * Runs on the thread that created the fragment; it expects msg.obj to be the List of
     * LessonModel built in initData.
     */
    private Handler updateInfo = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            _list_data.clear();
            _list_data.addAll((List<Object>) msg.obj);
            // A new adapter is set on every load instead of notifying the old one, so the list is
            // fully rebuilt each time.
            MineLessonListAdapter adapter = new MineLessonListAdapter(getContext(), _list_data, R.layout.mine_lesson_list_item);
            mine_lesson_recycle.setAdapter(adapter);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_lesson_fragment, container, false);
        AutoUtils.autoSize(view);

        mine_lesson_recycle = view.findViewById(R.id.mine_lesson_recycle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mine_lesson_recycle.setLayoutManager(layoutManager);

        lesson_refresh_layout = view.findViewById(R.id.lesson_refresh_layout);
        lesson_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                // The refresh indicator is closed after 2000 ms whether or not the request has
                // finished by then.
                lesson_refresh_layout.finishRefresh(2000);
            }
        });
        // Only one page is ever requested, so load-more is turned off.
        lesson_refresh_layout.setEnableLoadMore(false);
        initData();

        initBr();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The data is loaded on a pool thread and swapped into the list on the main thread, so a failed
     * request keeps the current list and no new adapter is set.
     */
    private void initData() {
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // pageNo=1 and pageSize=200 mean at most 200 courses are shown and no later page
                // is fetched.
                String result = NetWorkUtils.request("http://" + CommonUtil.userInfo.kinder_domain + "/api/course/selectCourseByMePage" +
                        "?user_id=" + CommonUtil.userInfo.user_id + "&pageNo=1&pageSize=200&branch_id=" + CommonUtil.kinderId, "");
                try {
                    JSONObject json = new JSONObject(result);
                    JSONArray resultJson = json.getJSONObject("msg").getJSONObject("obj").getJSONArray("list");
                    List<Object> items = new ArrayList<>();
                    for (int i = 0; i < resultJson.length(); i++) {
                        JSONObject obj = resultJson.getJSONObject(i);
                        // Each list element is mapped to a LessonModel, the type
                        // MineLessonListAdapter casts every item to.
                        LessonModel info = new Gson().fromJson(obj.toString(), LessonModel.class);
                        items.add(info);
                    }
                    updateInfo.sendMessage(updateInfo.obtainMessage(0, items));
                } catch (Exception e) {
                }
            }
        });
    }

    private BroadcastReceiver _br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initData();
        }
    };

    private void initBr() {
        IntentFilter filter = new IntentFilter("updateMineLesson");
        // From Android 13 the receiver is registered as not exported, so apps outside this one
        // cannot trigger a reload with this action.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            getContext().registerReceiver(_br, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(_br, filter);
        }
    }

    @Override
    public void onDestroyView() {
        if (_br != null) {
            // Pairs with initBr in onCreateView, so each view creation registers once and each
            // view destruction unregisters once.
            getContext().unregisterReceiver(_br);
        }
        super.onDestroyView();
    }
}
