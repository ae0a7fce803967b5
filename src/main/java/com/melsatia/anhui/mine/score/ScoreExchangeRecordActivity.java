/*
 * Shows the points-exchange record list as swipeable pages with a tab strip. An adapter built on
 * the support fragment manager backs the ViewPager, and the TabLayout is bound to it so tabs and
 * pages follow each other. After setup, a delayed step reaches into the tab layout's private strip
 * by reflection to give each tab an equal width and fixed side margins. The back arrow closes the
 * screen.
 */
package com.melsatia.anhui.mine.score;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melsatia.anhui.R;
import com.melsatia.anhui.mine.score.adapter.ScoreExchangeRecordVPAdapter;
import com.melsatia.anhui.util.WindowUtils;
import com.melsatia.anhui.util.number.UiTools;

import java.lang.reflect.Field;

/**
 * 积分兑换记录
 */
public class ScoreExchangeRecordActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "ScoreExchangeRecordActivity";

    TabLayout tablayout;
    ViewPager viewpager;
    ImageView iv_back;
    TextView tv_title;

    private static int pageNo = 1;
    private static int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_exchange_record);

        initView();
        initFragments();
        initListener();
    }


    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowUtils.setTranslucentStatus(true, this);
        }

        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tablayout = findViewById(R.id.tablayout);
        viewpager = findViewById(R.id.viewpager);
    }

    private void initFragments() {
        ScoreExchangeRecordVPAdapter adapter = new ScoreExchangeRecordVPAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);

        // The tab width change is posted with a 10 ms delay on the tab layout's queue, so it runs
        // after onCreate has returned rather than inside it.
        tablayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                setTabLine(tablayout, 25, 25);
            }
        }, 10);
    }

    /**
     * Looks up the private mTabStrip field on the exact runtime class of tab; if that class
     * declares no such field, the error is logged and nothing changes.
     */
    public void setTabLine(TabLayout tab, int leftDip, int rightDip) {
        Class<?> tabLayout = tab.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
            return;
        }

        LinearLayout tabStripLayout = null;
        try {
            tabStripLayout = (LinearLayout) tabStrip.get(tab);
            for (int i = 0; i < tabStripLayout.getChildCount(); i++) {
                View tabView = tabStripLayout.getChildAt(i);

                tabView.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1 makes the tabs share the strip width equally; the margins
                // are then converted from dip to pixels, 25 dip on each side as called here.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                        (0,
                                ViewGroup.LayoutParams.MATCH_PARENT, 1);

                params.setMarginStart(UiTools.dip2px(ScoreExchangeRecordActivity.this, leftDip));
                params.setMarginEnd(UiTools.dip2px(ScoreExchangeRecordActivity.this, rightDip));
                tabView.setLayoutParams(params);

                tabView.invalidate();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == iv_back) {
            finish();
        }
    }
}
