/*
 * Hosts the main screen: a three-page pager of home, message and mine fragments kept in step with
 * a bottom tab bar, plus a background lookup that stores a kindergarten id in shared static state.
 * onCreate runs initView, initData, getKinderId and setViewClick in that order, because the views
 * and the fragment list must exist before the adapter and listeners are attached. Tab clicks move
 * the pager, and when a page settles the bar is recoloured from the pager's current item. The back
 * key is intercepted so that two presses within two seconds close the app.
 */
package com.melsatia.anhui.main;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.melsatia.anhui.R;
import com.melsatia.anhui.app.BaseActivity;
import com.melsatia.anhui.main.fragment.HomeFragment;
import com.melsatia.anhui.main.fragment.MainViewPaper;
import com.melsatia.anhui.main.fragment.MessageFragment;
import com.melsatia.anhui.main.fragment.MineFragment;
import com.melsatia.anhui.main.model.KinderModel;
import com.melsatia.anhui.main.view.MyBottomLayout;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.WindowUtils;
import com.melsatia.anhui.util.image.ZoomOutPageTransformer;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    private MyBottomLayout myBottomLayout;

    private List<Fragment> fragments;
    private MainViewPaper myViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        initData();
        /**
         * 获取kinderId
         */
        getKinderId();
        setViewClick();
    }



    /**
     * 根据un_id获取幼儿园ID
     */
    private void getKinderId(){
        // The request URL is built from CommonUtil.userInfo.kinder_domain and un_id, so userInfo
        // must already be set before this activity starts; SplashActivty assigns it in both
        // chat-login callbacks before opening this screen.
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                String url = "http://"+ CommonUtil.userInfo.kinder_domain
                        +"/api/user/findOwnInBrnach";
                OkHttpUtils.get()
                        .url(url)
                        .addParams("un_id", CommonUtil.userInfo.un_id)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {

                            }

                            @Override
                            public void onResponse(String response) {
                                KinderModel kinderModel = new Gson()
                                        .fromJson(response, KinderModel.class);

                                // Any missing level in the parsed response, or an empty obj list,
                                // returns early and leaves CommonUtil.kinderId unchanged.
                                if (kinderModel == null || kinderModel.msg == null
                                        || kinderModel.msg.obj == null || kinderModel.msg.obj.size() <= 0) {
                                    return;
                                }

                                // Only the first branch in the list is used, even when the
                                // response holds several.
                                CommonUtil.kinderId = kinderModel.msg.obj.get(0).id;
                                Log.e("kinderId",CommonUtil.kinderId);
                            }
                        });
            }
        });

    }

    public void initView(){
        if (Build.VERSION.SDK_INT >= 19) {
            WindowUtils.setTranslucentStatus(true,this);
        }
        // List order fixes the page index: 0 home, 1 message, 2 mine, which the tab switch and
        // getCount both rely on.
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new MessageFragment());
        fragments.add(new MineFragment());
        myViewPager = (MainViewPaper) findViewById(R.id.myViewPager);
        myViewPager.setPageTransformer(true,new ZoomOutPageTransformer()); //设置画廊效果
        myBottomLayout = (MyBottomLayout) findViewById(R.id.myBottomLayout);
    }

    public void initData(){
        myViewPager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager()));
    }

    public void setViewClick(){
        myBottomLayout.setOnCallbackListener(new MyCallBackListener());
        myViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){}
            @Override
            public void onPageSelected(int position){}
            @Override
            public void onPageScrollStateChanged(int state){
                // 2 is ViewPager.SCROLL_STATE_SETTLING, so the bar is updated once per page
                // change, whether that change came from a swipe or from setCurrentItem.
                if(state == 2){
                    myBottomLayout.setResidAndColor(myViewPager.getCurrentItem());
                }
            }
        });
    }

    private class MyFragmentAdapter extends FragmentPagerAdapter {

        private MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Fixed at 3 rather than read from fragments.size(), so adding a page means changing
            // both this value and the list.
            return 3;
        }
    }

    /**
     * Time of the last back press that showed the exit hint. Starting at zero makes the first
     * press always show the hint, since the current time minus zero is far above 2000.
     */
    private long exitTime =0;

    private class MyCallBackListener implements MyBottomLayout.ICallbackListener {
        @Override
        public void click(int e){
            // Maps the bottom layout's view ids to page indexes; any other id is ignored.
            switch (e){
                case R.id.homeLayout:
                    myViewPager.setCurrentItem(0);
                    break;
                case R.id.messageLayout:
                    myViewPager.setCurrentItem(1);
                    break;
                case R.id.mineLayout:
                    myViewPager.setCurrentItem(2);
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event){
        // Back is consumed here without calling super, so the activity is not finished by default
        // handling; exit() decides instead.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            exit();
            return false;
        }else{
            return super.onKeyDown(keyCode,event);
        }
    }
    public void exit(){
        // Example: a press at 10000 ms shows the toast and sets exitTime to 10000; a press at
        // 11500 (gap 1500) finishes the app; a press at 12500 instead (gap 2500) shows the toast
        // again and resets the timer.
        if((System.currentTimeMillis()-exitTime)>2000){
            Toast.makeText(getApplicationContext(),"再按一次退出程序",Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        }else{
            finish();
            System.exit(0);
        }
    }

}
