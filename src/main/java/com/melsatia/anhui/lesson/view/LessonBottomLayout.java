/*
 * Two-tab bottom bar that inflates its layout into itself and marks one tab as selected. A
 * selection sets both tabs together, picking a pressed or normal icon and a highlight or plain
 * text colour for each from one pair of 0/1 flags. A click first updates the highlighting and then
 * reports the clicked view id to the registered callback. The open-course tab is selected on
 * creation.
 */
package com.melsatia.anhui.lesson.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsatia.anhui.R;

/**
 * 我的课程和公开课 的点击状态图标布局
 */
public class LessonBottomLayout extends LinearLayout
        implements View.OnClickListener {

    private RelativeLayout openLessonLayout;
    private RelativeLayout mineLessonLayout;
    private ICallbackListener iCallbackListener;
    private Context context;

    public LessonBottomLayout(Context context) {
        super(context);
        iCallbackListener = null;
        this.context = context;
        initView();
    }

    public LessonBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        iCallbackListener = null;
        this.context = context;
        initView();
    }

    public LessonBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iCallbackListener = null;
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout to the bar itself, so the two tab
        // views can be found straight after.
        findView((LayoutInflater.from(context)).inflate(R.layout.layout_lesson_bottom, this));
        initData();
        initListener();
    }


    private void initData() {
        // Position 0 highlights the open-course tab and leaves the other plain.
        setResidAndColor(0);
    }

    private void changeDataItem(int[] res, int[] colors) {
        initDataItem(openLessonLayout, res[0], "公开课", colors[0]);
        initDataItem(mineLessonLayout, res[1], "我的课程", colors[1]);
    }

    /**
     * Each tab view must contain tabImg and tabText children; the icon is set as a background, not
     * as an image source.
     */
    private void initDataItem(View view, int textViewResID, String textString, int color) {
        view.findViewById(R.id.tabImg).setBackgroundResource(textViewResID);
        TextView textView = (TextView) view.findViewById(R.id.tabText);
        textView.setText(textString);
        Resources resources = getResources();
        // A flag of 1 selects the highlight colour, any other value the plain colour.
        textView.setTextColor(color == 1 ? resources.getColor(R.color.resetCodeBg) : resources.getColor(R.color.mainBtmText));
    }

    /**
     * 设置底部按钮的图片为新图片
     */
    public void setResidAndColor(int pos) {
        // Positions other than 0 and 1 change nothing, so the earlier highlighting stays.
        switch (pos) {
            case 0:
                changeDataItem(setResid(new int[]{1, 0}), new int[]{1, 0});
                break;
            case 1:
                changeDataItem(setResid(new int[]{0, 1}), new int[]{0, 1});
                break;
        }
    }

    /**
     * Maps each 0/1 flag to pressed or normal art; for example {0, 1} yields the normal
     * open-course icon and the pressed my-courses icon.
     */
    public int[] setResid(int[] pos) {
        int[] BitmapID = {
                pos[0] == 1 ? R.mipmap.open_lesson_press : R.mipmap.open_lesson_btn,
                pos[1] == 1 ? R.mipmap.mine_lesson_press : R.mipmap.mine_lesson_btn};

        return BitmapID;
    }

    private void findView(View view) {
        openLessonLayout = (RelativeLayout) view.findViewById(R.id.openLessonLayout);
        mineLessonLayout = (RelativeLayout) view.findViewById(R.id.mineLessonLayout);
    }


    private void initListener() {
        openLessonLayout.setOnClickListener(this);
        mineLessonLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.openLessonLayout:
                setResidAndColor(0);
                break;
            case R.id.mineLessonLayout:
                setResidAndColor(1);
                break;
        }
        // The callback runs for every click after the highlighting has changed, so it must be
        // registered before the bar can be tapped.
        iCallbackListener.click(v.getId());
    }

    public void setOnCallbackListener(ICallbackListener pCallbackListener) {
        iCallbackListener = pCallbackListener;
    }

    public interface ICallbackListener {
        void click(int v);
    }
}
