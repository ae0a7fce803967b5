/*
 * Hosts the points-shop home: one tab per goods class, each backed by a ScoreExchangeFragment,
 * plus the user's point total and links to exchange records, address management and the points
 * list. On creation, a pool thread fetches the goods classes and builds the fragment list, the
 * ViewPager adapter and the linked tabs from that response. Each onResume fetches the total points
 * again on another pool thread. It stores them in score and signals pointHandler to write them
 * into tv_point.
 */
package com.melsatia.anhui.mine.score;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.melsatia.anhui.R;
import com.melsatia.anhui.mine.score.adapter.ScoreExchangeAdapter;
import com.melsatia.anhui.mine.score.bean.ScoreGoodClassBean;
import com.melsatia.anhui.mine.score.fragment.ScoreExchangeFragment;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.NetWorkUtils;
import com.melsatia.anhui.util.WindowUtils;
import com.melsatia.anhui.util.number.UiTools;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ScoreExchangeActivity extends AppCompatActivity implements View.OnClickListener {


    private TabLayout tablayout;
    private ViewPager vp_fragment;
    private LinearLayout ll_record;
    private TextView tv_address, tv_point;
    private ImageView iv_back;
    private String score;
    private static final String TAG = "ScoreExchangeActivity";

    @Override
    public void onCreate(Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_exchange);
        initBundle();
        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserScore();
    }

    private void initBundle() {


    }


    private void initView() {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            WindowUtils.setTranslucentStatus(true,ScoreExchangeActivity.this);

        }
        ll_record = findViewById(R.id.ll_record);
        tv_point = findViewById(R.id.tv_point);
        vp_fragment = findViewById(R.id.vp_fragment);
        tablayout = findViewById(R.id.tablayout);
        iv_back = findViewById(R.id.iv_back);
        tv_address = findViewById(R.id.tv_address);

        Log.i(TAG, "http://www.score-shop.example/api/goods/selectGoodsClassList");

        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {

                OkHttpUtils.get().url("http://www.score-shop.example/api/goods/selectGoodsClassList").build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        Log.i(TAG, response.toString());
                        Gson gson = new Gson();
                        ScoreGoodClassBean scoreGoodClassBean = gson.fromJson(response, ScoreGoodClassBean.class);

                        // The fragments are built only from this response, so the pager has no
                        // tabs until it arrives.
                        initFragments(scoreGoodClassBean);
                    }
                });
            }
        });

    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        ll_record.setOnClickListener(this);
        tv_address.setOnClickListener(this);
        tv_point.setOnClickListener(this);
    }
    private void initFragments(ScoreGoodClassBean scoreGoodClassBean) {
        List<Fragment> list=new ArrayList<>();
        // One fragment is made per class entry, in the server's order, so index i in the list
        // matches entry i in the bean passed to the adapter.
        for (int i=0;i<scoreGoodClassBean.obj.size();i++){
            list.add(new ScoreExchangeFragment(scoreGoodClassBean.obj.get(i)));
        }
        ScoreExchangeAdapter scoreExchangeAdapter = new ScoreExchangeAdapter(getSupportFragmentManager(), list,scoreGoodClassBean);
        vp_fragment.setAdapter(scoreExchangeAdapter);

        // Linking after the adapter is set lets TabLayout create its tabs from the adapter's
        // pages.
        tablayout.setupWithViewPager(vp_fragment);



        // The margin change is posted with a short delay so it runs after the tabs exist in the
        // strip.
        tablayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                setTabLine(tablayout, 10,10);
            }
        }, 10);

    }

    // Reaches into TabLayout's private tab strip to set side margins on each tab
    public void setTabLine(TabLayout tabLayout, int leftDip, int rightDip) {
        try {
            // Reads the private field mTabStrip by reflection. If TabLayout has no such field, the
            // catch below logs the error and the tabs keep their default layout.
            Field tabStrip = tabLayout.getClass().getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            LinearLayout llTab = (LinearLayout) tabStrip.get(tabLayout);

            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // Each tab gets width 0 and weight 1, so all tabs share the row equally. The
                // margins are then given in dip and converted to pixels for the screen.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);

                params.setMarginStart(UiTools.dip2px(this,leftDip));
                params.setMarginEnd(UiTools.dip2px(this,rightDip));

                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public void onClick(View v) {
        if (v == iv_back) {
            finish();
        } else if (v == ll_record) {
            Intent intent = new Intent(this, ScoreExchangeRecordActivity.class);
            startActivity(intent);
        }else if (v == tv_address){
            Intent intent = new Intent(this, ScoreAddressManageActivity.class);
            startActivity(intent);
        }else if (v == tv_point){
            Intent intent = new Intent(this, ScoreListActivity.class);
            startActivity(intent);
        }
    }
    /**
     * A Handler built with no Looper argument binds to the thread that creates it, here the main
     * thread while the activity is constructed. This lets tv_point be written on that thread even
     * though score is fetched on a pool thread.
     */
    Handler pointHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tv_point.setText(score);
        }

    };

    private void getUserScore() {
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // The user id is put straight into the query string.
                String s = "http://www.score-shop.example/api/user/selectMyTotalScore?" + "userId" + "=" + CommonUtil.userInfo.un_id;
                try {
                    String result = NetWorkUtils.request(s, "");
                    JSONObject jsonObject = new JSONObject(result);
                    // Points are read from obj inside msg. Any failure in the request or the
                    // parsing is only printed, leaving tv_point unchanged.
                    JSONObject msg = jsonObject.getJSONObject("msg");
                    score = msg.getString("obj");
                    // The message is sent only after score is set, so the handler always shows the
                    // value just read.
                    pointHandler.sendEmptyMessage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
