/*
 * Builds a three-tab bottom bar (home, messages, mine) by inflating R.layout.layout_bottom into
 * this LinearLayout, and keeps exactly one tab drawn as selected. Every constructor runs the same
 * chain: inflate, look up the three tab layouts, select tab 0, then attach this view as their
 * click listener. A tap first redraws the icons and then hands the clicked view id to the
 * registered ICallbackListener, so the host reacts after the bar has already changed.
 */
package com.melsatia.anhui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsatia.anhui.R;

public class MyBottomLayout extends LinearLayout implements View.OnClickListener{
    private Context context;
    private RelativeLayout homeLayout,
            messageLayout,mineLayout;
    private ICallbackListener iCallbackListener = null;

    public MyBottomLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }
    public MyBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }
    public MyBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout's children to the bar itself, which is
        // where findView then looks up the tab ids.
        findView(LayoutInflater.from(context).inflate(R.layout.layout_bottom, this));
        initData();
        initListener();
    }

    private void initData() {
        setResidAndColor(0);
    }
    /**
     * resids holds one drawable id per tab, in the order home, messages, mine.
     */
    private void changeDataItem(int[] resids,int[] finals) {
        initDataItem(homeLayout, resids[0], "首页",finals[0]);
        initDataItem(messageLayout,resids[1],"消息", finals[1]);
        initDataItem(mineLayout,resids[2],"我的", finals[2]);
    }

    private void initDataItem(View view, int resid, String textStr, int state){
        view.findViewById(R.id.tabImg).setBackgroundResource(resid);
        ((TextView)view.findViewById(R.id.tabText)).setText(textStr);
    }
    private void findView(View view){
        homeLayout = (RelativeLayout) view.findViewById(R.id.homeLayout);
        messageLayout = (RelativeLayout) view.findViewById(R.id.messageLayout);
        mineLayout = (RelativeLayout) view.findViewById(R.id.mineLayout);
    }
    private void initListener() {
        homeLayout.setOnClickListener(this);
        messageLayout.setOnClickListener(this);
        mineLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.homeLayout:
                setResidAndColor(0);
                break;
            case R.id.messageLayout:
                setResidAndColor(1);
                break;
            case R.id.mineLayout:
                setResidAndColor(2);
                break;
        }
        // Reached on every click without a null check, so setOnCallbackListener must be called
        // before the first tap.
        iCallbackListener.click(v.getId());
    }
    /*如果被选中，图片设置为1*/
    public void setResidAndColor(int type){
        // Any type other than 0, 1 or 2 matches no case and leaves the icons as they are. Example:
        // type 1 builds the mask {0,1,0}, which setResid turns into {main_home, main_msg_press,
        // main_mine}.
        switch (type){
            case 0:
                changeDataItem(setResid(new int[]{1,0,0}),new int[]{1,0,0});
                break;
            case 1:
                changeDataItem(setResid(new int[]{0,1,0}),new int[]{0,1,0});
                break;
            case 2:
                changeDataItem(setResid(new int[]{0,0,1}),new int[]{0,0,1});
                break;
        }
    }

    /**
     * A slot equal to 1 gets the pressed drawable and any other value gets the normal one; types
     * needs at least three entries or the indexing throws ArrayIndexOutOfBoundsException.
     */
    public int[] setResid(int[] types){
        return new int[]{
                types[0] == 1?R.drawable.main_home_press : R.drawable.main_home,
                types[1] == 1?R.drawable.main_msg_press : R.drawable.main_msg,
                types[2] == 1?R.drawable.main_mine_press : R.drawable.main_mine,
        };
    }
    public interface ICallbackListener {
        void click(int id);
    }
    public void setOnCallbackListener(ICallbackListener arg) {
        this.iCallbackListener = arg;
    }
}
