/*
 * Shows a screen with two tabs, online and offline talks, each backed by its own list fragment
 * inside a ViewPager. onCreate loads the layout through the BaseActivity hook and sets the title.
 * initView then builds the fragment list, puts a pager adapter over it and links the TabLayout to
 * the pager. After a short post, setTabLine reaches into the tab layout by reflection to give
 * every tab equal width and side margins. The Up button closes the screen.
 */
package com.melsatia.anhui.talk;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melsatia.anhui.R;
import com.melsatia.anhui.talk.fragment.TalkOfflineListFragment;
import com.melsatia.anhui.talk.fragment.TalkOnlineListFragment;
import com.melsatia.anhui.util.model.TalkInfo;
import com.melsatia.anhui.util.number.UiTools;
import com.melsatia.kotlin.base.BaseActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TalkListActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "TalkListActivity";
    private EditText talk_list_search;
    private ViewPager viewpager;

    private int page_no = 1;
    private int page_size = 20;

    private List<TalkInfo> listTalk = new ArrayList<>();
    private TabLayout tablayout;
    private List<Fragment> fragmentList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _init_action(R.layout.activity_talk_list);
        TextView txt_title = findViewById(R.id.txt_title);
        txt_title.setText("研讨消息");
        initView();
        setViewClick();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow reports android.R.id.home; it closes the screen and consumes the event,
        // while other items go to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void initView() {
        tablayout = findViewById(R.id.tablayout);
        viewpager = findViewById(R.id.viewpager);

        //线上、线下fragment
        TalkOnlineListFragment onlineFragment = new TalkOnlineListFragment();
        TalkOfflineListFragment offlineFragment = new TalkOfflineListFragment();

        //用List保存
        fragmentList = new ArrayList<>();
        // Insertion order fixes tab order: index 0 is the online list and index 1 the offline
        // list, which getPageTitle relies on.
        fragmentList.add(onlineFragment);
        fragmentList.add(offlineFragment);

        //设置适配器
        FragmentPagerAdapter viewAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // The adapter reads fragmentList live, so the list must be filled before
                // setAdapter. getItem hands back the same two instances each time.
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Only index 0 is tested, so any other position is titled offline; with two
                // fragments that is index 1.
                return position == 0 ? "线上" : "线下";
            }
        };
        viewpager.setAdapter(viewAdapter);
        //把ViewPager和TabLayout连接起来
        tablayout.setupWithViewPager(viewpager);
        //在setupWithViewPager()之后延迟10毫秒设置Line宽度
        tablayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                setTabLine(tablayout, 50, 50);
            }
        }, 10);
    }

    //设置Tab宽度
    public void setTabLine(TabLayout tabLayout, int marginStart, int marginEnd) {
        try {
            // Reads TabLayout's private field mTabStrip and casts it to LinearLayout. If no field
            // has that name, the catch below logs it and the tabs keep their default widths.
            Field field = tabLayout.getClass().getDeclaredField("mTabStrip");
            field.setAccessible(true);
            // 拿到LinearLayout
            LinearLayout tabs = (LinearLayout) field.get(tabLayout);
            for (int i = 0; i < tabs.getChildCount(); i++) {
                View child = tabs.getChildAt(i);
                //重置padding
                child.setPadding(0, 0, 0, 0);
                //设置布局参数
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.setMarginStart(UiTools.dip2px(this, marginStart));
                params.setMarginEnd(UiTools.dip2px(this, marginEnd));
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

    private void setViewClick() {
    }

    //_设置用户权限（子类重载）
    @Override
    protected String[] _set_user_permission() {
        return new String[0];
    }

    //_获得用户权限（子类重载）
    @Override
    protected void _get_user_permission() {
    }

    @Override
    public void onClick(View v) {
        // No cases are listed, so every click falls to default and does nothing.
        switch (v.getId()) {
            default:
                break;
        }
    }
}
