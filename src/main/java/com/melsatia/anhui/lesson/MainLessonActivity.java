/*
 * Hosts the lesson screen as a two-page pager, the open-lesson list on page 0 and the user's own
 * lessons on page 1, with a bottom bar and a title that follow the current page. Taps on the
 * bottom bar move the pager, and swipes update both the title and the bar. Page order matters: the
 * fragment list, the pager adapter, the title texts and the bottom-bar ids all assume index 0 is
 * open lessons and 1 is my lessons.
 */
package com.melsatia.anhui.lesson;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melsatia.anhui.R;
import com.melsatia.anhui.lesson.fragment.MainViewPaper;
import com.melsatia.anhui.lesson.fragment.MineLessonFragment;
import com.melsatia.anhui.lesson.fragment.OpenLessonFragment;
import com.melsatia.anhui.lesson.view.LessonBottomLayout;
import com.melsatia.anhui.util.image.ZoomOutPageTransformer;
import com.melsatia.kotlin.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MainLessonActivity extends BaseActivity {

    private long exitTime = 0;

    private List<Fragment> fragments;
    private MainViewPaper myViewPager;
    private LessonBottomLayout myBottomLayout;

    private TextView _action_title = null;

    @Override
    protected void _get_user_permission() {

    }

    @Override
    protected String[] _set_user_permission() {
        return new String[0];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _init_action(R.layout.activity_lesson_main);
        _action_title = findViewById(R.id.action_title);
        _action_title.setText("公开课");
        // initView must run first because initData and setViewClick use the pager and bottom bar
        // it looks up.
        initView();
        initData();
        setViewClick();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 初始化view
     */
    public void initView() {
        // The two fragments are created once here and reused by the adapter, so their order fixes
        // which page is which.
        fragments = new ArrayList<>();
        fragments.add(new OpenLessonFragment());
        fragments.add(new MineLessonFragment());

        myViewPager = findViewById(R.id.myViewPager);
        myViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        myBottomLayout = findViewById(R.id.myBottomLayout);
    }

    /**
     * 初始化数据
     */
    public void initData() {
        myViewPager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager()));
    }

    /**
     * 设置监听事件
     */
    public void setViewClick() {
        myBottomLayout.setOnCallbackListener(new MyCallBackListener());

        myViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 gets the open-lesson title and every other index gets the my-lessons
                // title.
                if (i == 0) {
                    _action_title.setText("公开课");
                } else {
                    _action_title.setText("我的课程");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // State 2 is ViewPager.SCROLL_STATE_SETTLING, so the bottom bar is highlighted for
                // the page a swipe is about to land on.
                if (i == 2) {
                    myBottomLayout.setResidAndColor(myViewPager.getCurrentItem());
                }
            }
        });
    }

    /**
     * ViewPager适配器
     */
    private class MyFragmentAdapter extends FragmentPagerAdapter {
        private MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            // Fixed at 2, matching the two fragments added in initView.
            return 2;
        }
    }

    /**
     * 点击底部回调监听事件
     */
    private class MyCallBackListener implements LessonBottomLayout.ICallbackListener {
        @Override
        public void click(int i) {
            switch (i) {
                case R.id.openLessonLayout:
                    _action_title.setText("公开课");
                    // MainViewPaper's setCurrentItem jumps without animation.
                    myViewPager.setCurrentItem(0);
                    break;
                case R.id.mineLessonLayout:
                    _action_title.setText("我的课程");
                    myViewPager.setCurrentItem(1);
                    break;
            }
        }
    }
}
