/*
 * Builds the home tab from a layout of tile RelativeLayouts and sends every tap through one
 * onClick that switches on the tapped view's id. Most tiles start their own list, library or
 * lesson activity with a plain Intent and no extras. The statistics tile starts nothing and only
 * shows an info toast. onCreateView has to call initView before setViewClick, because setViewClick
 * dereferences the fields that initView fills.
 */
package com.melsatia.anhui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.melsatia.anhui.R;
import com.melsatia.anhui.lesson.MainLessonActivity;
import com.melsatia.anhui.science.ScienceListActivity;
import com.melsatia.kotlin.announcement.list.AnnouncementListActivity;
import com.melsatia.kotlin.chip.list.ChipListActivity;
import com.melsatia.kotlin.lessonlibrary.main.LessonLibraryMainActivity;
import com.melsatia.kotlin.lessonresult.list.LessonResultListActivity;
import com.melsatia.kotlin.notes.list.NotesListActivity;
import com.melsatia.kotlin.talk.list.TalkListActivity;
import com.melsatia.kotlin.together.list.TogetherActListActivity;

import hzkj.hzkj_data_library.ui.toast.ToastClass;

// 主界面首先页
public class HomeFragment extends Fragment implements View.OnClickListener {

    private View view;
    /**
     * Each tile must be declared here, bound in initView, registered in setViewClick and given a
     * case in onClick; a tile that skips one of these steps either throws when registered or does
     * nothing when tapped.
     */
    private RelativeLayout main_home_chip, main_home_discuss, main_home_open_lesson, main_home_science, main_home_board, main_home_community;
    private RelativeLayout main_home_lesson_library, main_home_statistics, main_home_lesson_result,main_home_note;

    /**
     * Inflates the layout, binds the tiles and attaches the listener, then returns the root view
     * that the fragment manager places in container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself, and attaching it here as well would add it twice.
        View view = inflater.inflate(R.layout.home_new_fragment, container, false);
        // Must run before setViewClick, since every setOnClickListener call there needs a field
        // assigned here.
        initView(view);
        setViewClick();
        return view;
    }

    // 绑定控件并且初始化内容
    private void initView(View view) {
        main_home_chip = (RelativeLayout) view.findViewById(R.id.main_home_chip);
        main_home_discuss = (RelativeLayout) view.findViewById(R.id.main_home_discuss);
        main_home_open_lesson = (RelativeLayout) view.findViewById(R.id.main_home_open_lesson);
        main_home_science = (RelativeLayout) view.findViewById(R.id.main_home_science);
        main_home_board = (RelativeLayout) view.findViewById(R.id.main_home_board);
        main_home_community = (RelativeLayout) view.findViewById(R.id.main_home_community);
        main_home_lesson_library = (RelativeLayout) view.findViewById(R.id.main_home_lesson_library);
        main_home_statistics = (RelativeLayout) view.findViewById(R.id.main_home_statistics);
        main_home_lesson_result = (RelativeLayout) view.findViewById(R.id.main_home_lesson_result);
        main_home_note=(RelativeLayout)view.findViewById(R.id.main_home_note);
    }

    // 设置点击事件监听
    private void setViewClick() {
        main_home_chip.setOnClickListener(this);
        main_home_discuss.setOnClickListener(this);
        main_home_board.setOnClickListener(this);
        main_home_open_lesson.setOnClickListener(this);
        main_home_community.setOnClickListener(this);
        main_home_science.setOnClickListener(this);
        main_home_lesson_library.setOnClickListener(this);
        main_home_statistics.setOnClickListener(this);
        main_home_lesson_result.setOnClickListener(this);
        main_home_note.setOnClickListener(this);
    }

    /**
     * One listener serves all ten tiles. The case is chosen by v.getId(), so a registered view
     * whose id has no case falls through the switch and nothing happens.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_home_board:
                // 启动公告栏
                Intent intent_board = new Intent(getContext(), AnnouncementListActivity.class);
                startActivity(intent_board);
                break;
            // Opens the chip list screen.
            case R.id.main_home_chip:

                Intent intent_chip = new Intent(getContext(), ChipListActivity.class);
                startActivity(intent_chip);
                break;
            case R.id.main_home_community:
                // 启动在线组团的页面
                Intent intent_community = new Intent(getContext(), TogetherActListActivity.class);
                startActivity(intent_community);
                break;
            case R.id.main_home_discuss:
                // 启动研讨页面

                Intent intent_discuss = new Intent(getContext(), TalkListActivity.class);
                startActivity(intent_discuss);
                break;
            case R.id.main_home_lesson_library:
                // 课件资源库
                Intent intent_library = new Intent(getContext(), LessonLibraryMainActivity.class);
                startActivity(intent_library);
                break;
            case R.id.main_home_lesson_result:
                //成果分享
                Intent intent_result = new Intent(getContext(), LessonResultListActivity.class);
                startActivity(intent_result);
                break;
            case R.id.main_home_note:
                //笔记
                Intent intent_note = new Intent(getContext(), NotesListActivity.class);
                startActivity(intent_note);
                break;
            case R.id.main_home_open_lesson:
                // 启动公开课的activity

                Intent intent = new Intent(getActivity(), MainLessonActivity.class);
                startActivity(intent);
               break;
            case R.id.main_home_science:
                // 启动微科研的界面

                Intent intent_science = new Intent(getContext(), ScienceListActivity.class);
                startActivity(intent_science);
                break;
            case R.id.main_home_statistics:
                // 统计功能尚未开放，仅提示
                ToastClass._toast_info(getActivity(), "功能暂未发布，敬请期待！");
                break;
        }
    }

    /**
     * Only delegates to the base class and adds no setup of its own.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
