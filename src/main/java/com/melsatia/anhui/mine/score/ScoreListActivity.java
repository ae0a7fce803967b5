/*
 * Shows the signed-in user's points history as a paged list with pull-to-refresh and load-more.
 * find_score_list fetches one page on a pool thread and parses the JSON into ScoreInfo items. It
 * passes them to scoreListHandler, which appends them to listScore on the main thread and creates
 * the adapter on the first delivery. page_no is shared between the UI callbacks and the worker.
 * Refresh and onResume reset it to 1 and clear the list, load-more advances it, and the worker
 * steps it back when a page is empty or fails. A separate worker fetches the total score into a
 * field, and three filter buttons restyle themselves and hide the filter panel.
 */
package com.melsatia.anhui.mine.score;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatia.anhui.R;
import com.melsatia.anhui.app.BaseActivity;
import com.melsatia.anhui.mine.score.adapter.ScoreListAdapter;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.NetWorkUtils;
import com.melsatia.anhui.util.model.ScoreInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScoreListActivity extends BaseActivity implements View.OnClickListener {
    private final static String TAG = "ScoreListActivity";

    private ImageView score_back;

    /**
     * Total points written by the getUserScore worker thread; it keeps its previous value,
     * initially "", if that request fails.
     */
    private String score = "";
    private RelativeLayout score_sel_show;
    private Button score_sel_all, score_sel_get, score_sel_use;
    private RecyclerView score_recyclerview;
    private RefreshLayout score_refresh_layout;

    /**
     * 1-based page index sent as pageNo. It is changed by the refresh, load-more and onResume
     * callbacks and also by the worker thread when a page yields nothing.
     */
    private int page_no = 1;
    /**
     * Fixed row count sent as pageSize with every list request.
     */
    private int page_size = 20;

    /**
     * Set back to 0 whenever a filter button is chosen, together with hiding score_sel_show.
     */
    private int sel_show = 0;
    /**
     * Every branch of sel_btn resets this to an empty string; find_score_list does not read it
     * when building its request.
     */
    private String sel_type_value = "";

    private ScoreListAdapter adapter;

    /**
     * Backing list handed to the adapter by reference. The screen updates through clear/addAll on
     * this same object followed by notifyDataSetChanged, so replacing the object would leave the
     * adapter showing the old one.
     */
    private List<ScoreInfo> listScore = new ArrayList<ScoreInfo>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView must run before setViewClick because the click listeners attach to views it
        // looks up. getUserScore touches no views, and the list itself is first loaded by
        // onResume, which follows onCreate.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_list);
        initView();
        getUserScore();
        setViewClick();
    }

    private void initView() {
        score_back = findViewById(R.id.score_back);

        score_sel_show = findViewById(R.id.score_sel_show);
        score_sel_all = findViewById(R.id.score_sel_all);
        score_sel_get = findViewById(R.id.score_sel_get);
        score_sel_use = findViewById(R.id.score_sel_use);

        score_recyclerview = findViewById(R.id.score_recyclerview);
        score_recyclerview.setLayoutManager(new LinearLayoutManager(this));

        score_refresh_layout = findViewById(R.id.score_refresh_layout);
        score_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and empties the list, notifying before the request
                // so stale rows disappear at once. finishRefresh(1500) closes the indicator after
                // a fixed delay rather than when data arrives.
                page_no = 1;
                listScore.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                find_score_list();
                refreshLayout.finishRefresh(1500);
            }
        });
        score_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances the page before requesting it. If that page comes back empty
                // or fails, the worker decrements page_no again: on page 2, pulling up asks for
                // page 3, and an empty reply returns page_no to 2 so the next pull asks for 3
                // again.
                page_no++;
                find_score_list();
                refreshLayout.finishLoadMore(1500);
            }
        });
    }

    private void setViewClick() {
        score_back.setOnClickListener(this);
        score_sel_all.setOnClickListener(this);
        score_sel_get.setOnClickListener(this);
        score_sel_use.setOnClickListener(this);
    }

    public void onClick(View view) {
        // Dispatches by view id: back closes the screen, and the three filter buttons map to
        // positions 1, 2 and 3 in sel_btn.
        switch (view.getId()) {
            case R.id.score_back:
                finish();
                break;

            case R.id.score_sel_all:
                sel_btn(1);
                break;
            case R.id.score_sel_get:
                sel_btn(2);
                break;
            case R.id.score_sel_use:
                sel_btn(3);
                break;
        }
    }

    /**
     * The chosen button gets the score_sel_bg background and white text; the other two get
     * score_sel and black text. A position outside 1-3 changes no styling but still hides the
     * panel.
     */
    private void sel_btn(int position) {
        if (position == 1) {
            score_sel_all.setBackgroundResource(R.drawable.score_sel_bg);
            score_sel_get.setBackgroundResource(R.drawable.score_sel);
            score_sel_use.setBackgroundResource(R.drawable.score_sel);

            score_sel_all.setTextColor(Color.parseColor("#ffffff"));
            score_sel_get.setTextColor(Color.parseColor("#000000"));
            score_sel_use.setTextColor(Color.parseColor("#000000"));

            sel_type_value = "";
        } else if (position == 2) {
            score_sel_get.setBackgroundResource(R.drawable.score_sel_bg);
            score_sel_all.setBackgroundResource(R.drawable.score_sel);
            score_sel_use.setBackgroundResource(R.drawable.score_sel);

            score_sel_get.setTextColor(Color.parseColor("#ffffff"));
            score_sel_all.setTextColor(Color.parseColor("#000000"));
            score_sel_use.setTextColor(Color.parseColor("#000000"));

            sel_type_value = "";
        } else if (position == 3) {
            score_sel_use.setBackgroundResource(R.drawable.score_sel_bg);
            score_sel_all.setBackgroundResource(R.drawable.score_sel);
            score_sel_get.setBackgroundResource(R.drawable.score_sel);

            score_sel_use.setTextColor(Color.parseColor("#ffffff"));
            score_sel_all.setTextColor(Color.parseColor("#000000"));
            score_sel_get.setTextColor(Color.parseColor("#000000"));
            sel_type_value = "";
        }
        score_sel_show.setVisibility(View.GONE);
        sel_show = 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including right after onCreate, so the list is
        // always rebuilt from page 1 and earlier loaded pages are dropped.
        listScore.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        page_no = 1;
        find_score_list();
    }

    /**
     * 查询积分列表
     */
    private void find_score_list() {
        // The request and parsing run on a pool thread. Only the finished page is posted to
        // scoreListHandler, so listScore and the adapter are changed on the main thread.
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // The query carries the user's un_id plus the page_no and page_size values read
                // when the task runs.
                String url = "http://www.score-service.example/api/user/myScoreListPagi?userId=" + CommonUtil.userInfo.un_id + "&pageNo=" + page_no + "&pageSize=" + page_size;
                List<ScoreInfo> page_list = new ArrayList<>();
                try {
                    String json = NetWorkUtils.request(url, "");
                    // Expects the shape msg.obj.list. A missing key or wrong type throws and falls
                    // into the catch below, so nothing from this page is shown.
                    JSONObject jobj = new JSONObject(json);
                    JSONObject msg = jobj.getJSONObject("msg");
                    JSONObject obj = msg.getJSONObject("obj");
                    JSONArray array_list = obj.getJSONArray("list");
                    Log.i(TAG, json);
                    // An empty array means no more rows: nothing is posted, the list keeps its
                    // current rows, and page_no is rolled back.
                    if (array_list.length() > 0) {
                        for (int i = 0; i < array_list.length(); i++) {
                            ScoreInfo scoreInfo = new ScoreInfo();
                            JSONObject j_score = array_list.getJSONObject(i);
                            // rule_id becomes id and the other fields are copied under the same
                            // names as strings. getString throws on any absent key, which discards
                            // the whole page rather than skipping one row.
                            scoreInfo.id = j_score.getString("rule_id");
                            scoreInfo.obj_type = j_score.getString("obj_type");
                            scoreInfo.score = j_score.getString("score");
                            scoreInfo.item_name = j_score.getString("item_name");
                            scoreInfo.action = j_score.getString("action");
                            scoreInfo.obtain_date = j_score.getString("obtain_date");
                            scoreInfo.step = j_score.getString("step");
                            page_list.add(scoreInfo);
                        }
                        scoreListHandler.obtainMessage(0, page_list).sendToTarget();
                    } else {
                        page_no--;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Network or parse failures are handled like an empty page: the page number is
                    // rolled back and nothing is posted.
                    page_no--;
                }
            }
        });
    }

    /**
     * Created during field initialisation on the main thread, so handleMessage runs on the main
     * looper. The first page creates the adapter over listScore and attaches it, and later pages
     * only notify.
     */
    private Handler scoreListHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            listScore.addAll((List<ScoreInfo>) msg.obj);
            if (adapter == null) {
                adapter = new ScoreListAdapter(ScoreListActivity.this, listScore);
                score_recyclerview.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * 查询积分
     **/
    private void getUserScore() {
        // Fetches the total points; msg.obj is read as a string into score, and any failure only
        // prints the stack trace.
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                String url = "http://www.score-service.example/api/user/selectMyTotalScore?userId=" + CommonUtil.userInfo.un_id;
                try {
                    String json = NetWorkUtils.request(url, "");
                    JSONObject jobj = new JSONObject(json);
                    JSONObject msg = jobj.getJSONObject("msg");
                    score = msg.getString("obj");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
