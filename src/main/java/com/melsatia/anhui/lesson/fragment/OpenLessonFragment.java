/*
 * Shows a lesson page with two sections of three lesson rows each, filled from two paged course
 * queries that differ only in the status value: 'w' fills the start section and 'f' fills the end
 * section. onCreateView binds every row view, registers this fragment as the click listener and
 * calls initData, which also runs on each pull-to-refresh. initData fetches and parses both
 * responses on a pool thread, then posts to the updateInfo Handler, which swaps in new contents
 * for _list_start and _list_end on the main thread and rewrites the rows from them. onClick reads
 * those same lists by row position to find the course id it passes on, so row n must show list
 * element n-1.
 */
package com.melsatia.anhui.lesson.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.melsatia.anhui.R;
import com.melsatia.anhui.lesson.LessonInfoActivity;
import com.melsatia.anhui.lesson.LessonMoreActivity;
import com.melsatia.anhui.lesson.model.LessonModel;
import com.melsatia.anhui.util.CcImageLoaderUtil;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.NetWorkUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the single click listener for the three top icons, the two section headers and all six
 * lesson rows, and onClick tells them apart by view id.
 */
public class OpenLessonFragment extends Fragment implements View.OnClickListener {

    /**
     * Pull-to-refresh container around the page; its refresh gesture reruns initData.
     */
    private RefreshLayout lesson_refresh_layout;

    /**
     * Top icons whose taps only show a "not yet open" toast from onClick.
     */
    private ImageView open_lesson_now, open_lesson_hot, open_lesson_type;

    /**
     * Cover images of the three start-section rows, filled from _list_start elements 0 to 2.
     */
    private ImageView open_lesson_start_image_1, open_lesson_start_image_2, open_lesson_start_image_3;
    private TextView open_lesson_start_time_1, open_lesson_start_time_2, open_lesson_start_time_3, open_lesson_start_title_1, open_lesson_start_title_2, open_lesson_start_title_3, open_lesson_start_content_1, open_lesson_start_content_2, open_lesson_start_content_3, open_lesson_start_name_1, open_lesson_start_name_2, open_lesson_start_name_3, open_lesson_start_other_1, open_lesson_start_other_2, open_lesson_start_other_3;
    /**
     * open_lesson_start_info_rel is the start-section header: it opens the full list and is hidden
     * with all rows when _list_start is empty; the rel_n fields are the tappable rows.
     */
    private RelativeLayout open_lesson_start_info_rel, open_lesson_start_rel_1, open_lesson_start_rel_2, open_lesson_start_rel_3;

    /**
     * Cover images of the three end-section rows, filled from _list_end elements 0 to 2.
     */
    private ImageView open_lesson_end_image_1, open_lesson_end_image_2, open_lesson_end_image_3;
    private TextView open_lesson_end_time_1, open_lesson_end_time_2, open_lesson_end_time_3, open_lesson_end_title_1, open_lesson_end_title_2, open_lesson_end_title_3, open_lesson_end_content_1, open_lesson_end_content_2, open_lesson_end_content_3, open_lesson_end_name_1, open_lesson_end_name_2, open_lesson_end_name_3, open_lesson_end_other_1, open_lesson_end_other_2, open_lesson_end_other_3;
    /**
     * End-section header and rows, with the same show, hide and click roles as the start section.
     */
    private RelativeLayout open_lesson_end_info_rel, open_lesson_end_rel_1, open_lesson_end_rel_2, open_lesson_end_rel_3;

    private List<Object> listMsg = new ArrayList<>();
    /**
     * Lessons behind the start rows; element k fills row k+1 and gives that row's course id in
     * onClick. Its contents are replaced only in the task that initData posts to the main thread.
     */
    private List<LessonModel> _list_start = new ArrayList<>();
    /**
     * Lessons behind the end rows, kept in the same way and at the same times as _list_start.
     */
    private List<LessonModel> _list_end = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself;
        // passing the container still lets the root's layout parameters resolve.
        View view = inflater.inflate(R.layout.open_lesson_fragment, container, false);
        open_lesson_now = view.findViewById(R.id.open_lesson_now);
        open_lesson_hot = view.findViewById(R.id.open_lesson_hot);
        open_lesson_type = view.findViewById(R.id.open_lesson_type);
        // Each listener registration here and below routes to onClick, so any view given a
        // listener must also have a case there or in the check after the switch.
        open_lesson_now.setOnClickListener(this);
        open_lesson_hot.setOnClickListener(this);
        open_lesson_type.setOnClickListener(this);
        open_lesson_start_image_1 = view.findViewById(R.id.open_lesson_start_image_1);
        open_lesson_start_time_1 = view.findViewById(R.id.open_lesson_start_time_1);
        open_lesson_start_title_1 = view.findViewById(R.id.open_lesson_start_title_1);
        open_lesson_start_content_1 = view.findViewById(R.id.open_lesson_start_content_1);
        open_lesson_start_name_1 = view.findViewById(R.id.open_lesson_start_name_1);
        open_lesson_start_other_1 = view.findViewById(R.id.open_lesson_start_other_1);
        open_lesson_start_rel_1 = view.findViewById(R.id.open_lesson_start_rel_1);
        open_lesson_start_rel_1.setOnClickListener(this);
        open_lesson_start_info_rel = view.findViewById(R.id.open_lesson_start_info_rel);
        open_lesson_start_info_rel.setOnClickListener(this);
        open_lesson_start_image_2 = view.findViewById(R.id.open_lesson_start_image_2);
        open_lesson_start_time_2 = view.findViewById(R.id.open_lesson_start_time_2);
        open_lesson_start_title_2 = view.findViewById(R.id.open_lesson_start_title_2);
        open_lesson_start_content_2 = view.findViewById(R.id.open_lesson_start_content_2);
        open_lesson_start_name_2 = view.findViewById(R.id.open_lesson_start_name_2);
        open_lesson_start_other_2 = view.findViewById(R.id.open_lesson_start_other_2);
        open_lesson_start_rel_2 = view.findViewById(R.id.open_lesson_start_rel_2);
        open_lesson_start_rel_2.setOnClickListener(this);
        open_lesson_start_image_3 = view.findViewById(R.id.open_lesson_start_image_3);
        open_lesson_start_time_3 = view.findViewById(R.id.open_lesson_start_time_3);
        open_lesson_start_title_3 = view.findViewById(R.id.open_lesson_start_title_3);
        open_lesson_start_content_3 = view.findViewById(R.id.open_lesson_start_content_3);
        open_lesson_start_name_3 = view.findViewById(R.id.open_lesson_start_name_3);
        open_lesson_start_other_3 = view.findViewById(R.id.open_lesson_start_other_3);
        open_lesson_start_rel_3 = view.findViewById(R.id.open_lesson_start_rel_3);
        open_lesson_start_rel_3.setOnClickListener(this);


        // The end-section views are bound in the same order and pattern as the start section, with
        // the header and all three rows registered for clicks.
        open_lesson_end_image_1 = view.findViewById(R.id.open_lesson_end_image_1);
        open_lesson_end_time_1 = view.findViewById(R.id.open_lesson_end_time_1);
        open_lesson_end_title_1 = view.findViewById(R.id.open_lesson_end_title_1);
        open_lesson_end_content_1 = view.findViewById(R.id.open_lesson_end_content_1);
        open_lesson_end_name_1 = view.findViewById(R.id.open_lesson_end_name_1);
        open_lesson_end_other_1 = view.findViewById(R.id.open_lesson_end_other_1);
        open_lesson_end_rel_1 = view.findViewById(R.id.open_lesson_end_rel_1);
        open_lesson_end_rel_1.setOnClickListener(this);
        open_lesson_end_info_rel = view.findViewById(R.id.open_lesson_end_info_rel);
        open_lesson_end_info_rel.setOnClickListener(this);
        open_lesson_end_image_2 = view.findViewById(R.id.open_lesson_end_image_2);
        open_lesson_end_time_2 = view.findViewById(R.id.open_lesson_end_time_2);
        open_lesson_end_title_2 = view.findViewById(R.id.open_lesson_end_title_2);
        open_lesson_end_content_2 = view.findViewById(R.id.open_lesson_end_content_2);
        open_lesson_end_name_2 = view.findViewById(R.id.open_lesson_end_name_2);
        open_lesson_end_other_2 = view.findViewById(R.id.open_lesson_end_other_2);
        open_lesson_end_rel_2 = view.findViewById(R.id.open_lesson_end_rel_2);
        open_lesson_end_rel_2.setOnClickListener(this);
        open_lesson_end_image_3 = view.findViewById(R.id.open_lesson_end_image_3);
        open_lesson_end_time_3 = view.findViewById(R.id.open_lesson_end_time_3);
        open_lesson_end_title_3 = view.findViewById(R.id.open_lesson_end_title_3);
        open_lesson_end_content_3 = view.findViewById(R.id.open_lesson_end_content_3);
        open_lesson_end_name_3 = view.findViewById(R.id.open_lesson_end_name_3);
        open_lesson_end_other_3 = view.findViewById(R.id.open_lesson_end_other_3);
        open_lesson_end_rel_3 = view.findViewById(R.id.open_lesson_end_rel_3);
        open_lesson_end_rel_3.setOnClickListener(this);

        lesson_refresh_layout = view.findViewById(R.id.lesson_refresh_layout);
        // A pull reloads both sections through the same initData path as the first load.
        lesson_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The spinner is closed after a fixed 2000 ms delay; it does not wait for the
                // background load, so it can close before or after the rows change.
                lesson_refresh_layout.finishRefresh(2000);
            }
        });
        // Load-more is turned off because initData only ever asks for the first page of three
        // items.
        lesson_refresh_layout.setEnableLoadMore(false);

        // First load when the view is created; until the posted task runs, both lists are empty.
        initData();

        return view;
    }

    // Fills the upcoming and past sections with up to three lessons each
    private Handler updateInfo = new Handler() {
        // Ignores the message and redraws both sections from the two lists alone. Each size from 0
        // to 3 has its own branch; a size above three matches none and leaves that section as it
        // was.
        @Override
        public void handleMessage(Message msg) {
            // Only the redraw below depends on the lists; the message is never inspected.
            super.handleMessage(msg);

            // Item rows beyond the current list size are hidden so that no row keeps a lesson
            // from an earlier fill.
            if (_list_start.size() == 0) {
                // An empty list hides the header as well, so the whole start section disappears.
                open_lesson_start_info_rel.setVisibility(View.GONE);
                open_lesson_start_rel_1.setVisibility(View.GONE);
                open_lesson_start_rel_2.setVisibility(View.GONE);
                open_lesson_start_rel_3.setVisibility(View.GONE);
            } else if (_list_start.size() == 1) {
                // With one lesson, rows 2 and 3 are hidden and the header and row 1 are shown
                // again, since an earlier fill with zero items may have hidden them.
                open_lesson_start_rel_2.setVisibility(View.GONE);
                open_lesson_start_rel_3.setVisibility(View.GONE);
                open_lesson_start_info_rel.setVisibility(View.VISIBLE);
                open_lesson_start_rel_1.setVisibility(View.VISIBLE);
                // The cover picture value of element 0 is handed to the project's image loader for
                // row 1's image view.
                CcImageLoaderUtil.getIns(getActivity()).display(_list_start.get(0).getCourse_pic(), open_lesson_start_image_1);
                open_lesson_start_title_1.setText(_list_start.get(0).getCourse_name());
                open_lesson_start_content_1.setText(_list_start.get(0).getFirst_section_name());
                open_lesson_start_name_1.setText(_list_start.get(0).getTeacher());
                // Builds the summary line from the section count and theme; for example a count of
                // 12 and a theme name of Math give "共12节   Math", with three spaces between the
                // parts.
                open_lesson_start_other_1.setText("共" + _list_start.get(0).getSection_count() + "节" + "   " + _list_start.get(0).getTheme_name());
            } else if (_list_start.size() == 2) {
                // With two lessons, only row 3 needs hiding; rows 1 and 2 are shown and filled
                // from elements 0 and 1.
                open_lesson_start_rel_3.setVisibility(View.GONE);
                open_lesson_start_info_rel.setVisibility(View.VISIBLE);
                open_lesson_start_rel_1.setVisibility(View.VISIBLE);
                CcImageLoaderUtil.getIns(getActivity()).display(_list_start.get(0).getCourse_pic(), open_lesson_start_image_1);
                open_lesson_start_title_1.setText(_list_start.get(0).getCourse_name());
                open_lesson_start_content_1.setText(_list_start.get(0).getFirst_section_name());
                open_lesson_start_name_1.setText(_list_start.get(0).getTeacher());
                open_lesson_start_other_1.setText("共" + _list_start.get(0).getSection_count() + "节" + "   " + _list_start.get(0).getTheme_name());
                open_lesson_start_rel_2.setVisibility(View.VISIBLE);
                CcImageLoaderUtil.getIns(getActivity()).display(_list_start.get(1).getCourse_pic(), open_lesson_start_image_2);
                open_lesson_start_title_2.setText(_list_start.get(1).getCourse_name());
                open_lesson_start_content_2.setText(_list_start.get(1).getFirst_section_name());
                open_lesson_start_name_2.setText(_list_start.get(1).getTeacher());
                open_lesson_start_other_2.setText("共" + _list_start.get(1).getSection_count() + "节" + "   " + _list_start.get(1).getTheme_name());
            } else if (_list_start.size() == 3) {
                // With three lessons, every row and the header are set visible, so no GONE call is
                // needed in this branch.
                open_lesson_start_info_rel.setVisibility(View.VISIBLE);
                open_lesson_start_rel_1.setVisibility(View.VISIBLE);
                CcImageLoaderUtil.getIns(getActivity()).display(_list_start.get(0).getCourse_pic(), open_lesson_start_image_1);
                open_lesson_start_title_1.setText(_list_start.get(0).getCourse_name());
                open_lesson_start_content_1.setText(_list_start.get(0).getFirst_section_name());
                open_lesson_start_name_1.setText(_list_start.get(0).getTeacher());
                open_lesson_start_other_1.setText("共" + _list_start.get(0).getSection_count() + "节" + "   " + _list_start.get(0).getTheme_name());
                open_lesson_start_rel_2.setVisibility(View.VISIBLE);
                CcImageLoaderUtil.getIns(getActivity()).display(_list_start.get(1).getCourse_pic(), open_lesson_start_image_2);
                open_lesson_start_title_2.setText(_list_start.get(1).getCourse_name());
                open_lesson_start_content_2.setText(_list_start.get(1).getFirst_section_name());
                open_lesson_start_name_2.setText(_list_start.get(1).getTeacher());
                open_lesson_start_other_2.setText("共" + _list_start.get(1).getSection_count() + "节" + "   " + _list_start.get(1).getTheme_name());
                open_lesson_start_rel_3.setVisibility(View.VISIBLE);
                CcImageLoaderUtil.getIns(getActivity()).display(_list_start.get(2).getCourse_pic(), open_lesson_start_image_3);
                open_lesson_start_title_3.setText(_list_start.get(2).getCourse_name());
                open_lesson_start_content_3.setText(_list_start.get(2).getFirst_section_name());
                open_lesson_start_name_3.setText(_list_start.get(2).getTeacher());
                open_lesson_start_other_3.setText("共" + _list_start.get(2).getSection_count() + "节" + "   " + _list_start.get(2).getTheme_name());
            }

            // As in the upcoming section, item rows beyond the current list size are hidden.
            if (_list_end.size() == 0) {
                // An empty end list hides its header and all three rows, removing the section.
                open_lesson_end_info_rel.setVisibility(View.GONE);
                open_lesson_end_rel_1.setVisibility(View.GONE);
                open_lesson_end_rel_2.setVisibility(View.GONE);
                open_lesson_end_rel_3.setVisibility(View.GONE);
            } else if (_list_end.size() == 1) {
                // One past lesson: rows 2 and 3 are hidden and row 1 is shown and filled from
                // element 0.
                open_lesson_end_rel_2.setVisibility(View.GONE);
                open_lesson_end_rel_3.setVisibility(View.GONE);
                open_lesson_end_info_rel.setVisibility(View.VISIBLE);
                open_lesson_end_rel_1.setVisibility(View.VISIBLE);
                CcImageLoaderUtil.getIns(getActivity()).display(_list_end.get(0).getCourse_pic(), open_lesson_end_image_1);
                open_lesson_end_title_1.setText(_list_end.get(0).getCourse_name());
                open_lesson_end_content_1.setText(_list_end.get(0).getFirst_section_name());
                open_lesson_end_name_1.setText(_list_end.get(0).getTeacher());
                open_lesson_end_other_1.setText("共" + _list_end.get(0).getSection_count() + "节" + "   " + _list_end.get(0).getTheme_name());
            } else if (_list_end.size() == 2) {
                // Two past lessons: row 3 is hidden and rows 1 and 2 are filled from elements 0
                // and 1.
                open_lesson_end_rel_3.setVisibility(View.GONE);
                open_lesson_end_info_rel.setVisibility(View.VISIBLE);
                open_lesson_end_rel_1.setVisibility(View.VISIBLE);
                CcImageLoaderUtil.getIns(getActivity()).display(_list_end.get(0).getCourse_pic(), open_lesson_end_image_1);
                open_lesson_end_title_1.setText(_list_end.get(0).getCourse_name());
                open_lesson_end_content_1.setText(_list_end.get(0).getFirst_section_name());
                open_lesson_end_name_1.setText(_list_end.get(0).getTeacher());
                open_lesson_end_other_1.setText("共" + _list_end.get(0).getSection_count() + "节" + "   " + _list_end.get(0).getTheme_name());
                open_lesson_end_rel_2.setVisibility(View.VISIBLE);
                CcImageLoaderUtil.getIns(getActivity()).display(_list_end.get(1).getCourse_pic(), open_lesson_end_image_2);
                open_lesson_end_title_2.setText(_list_end.get(1).getCourse_name());
                open_lesson_end_content_2.setText(_list_end.get(1).getFirst_section_name());
                open_lesson_end_name_2.setText(_list_end.get(1).getTeacher());
                open_lesson_end_other_2.setText("共" + _list_end.get(1).getSection_count() + "节" + "   " + _list_end.get(1).getTheme_name());
            } else if (_list_end.size() == 3) {
                // Three past lessons fill and show all three end rows.
                open_lesson_end_info_rel.setVisibility(View.VISIBLE);
                open_lesson_end_rel_1.setVisibility(View.VISIBLE);
                CcImageLoaderUtil.getIns(getActivity()).display(_list_end.get(0).getCourse_pic(), open_lesson_end_image_1);
                open_lesson_end_title_1.setText(_list_end.get(0).getCourse_name());
                open_lesson_end_content_1.setText(_list_end.get(0).getFirst_section_name());
                open_lesson_end_name_1.setText(_list_end.get(0).getTeacher());
                open_lesson_end_other_1.setText("共" + _list_end.get(0).getSection_count() + "节" + "   " + _list_end.get(0).getTheme_name());
                open_lesson_end_rel_2.setVisibility(View.VISIBLE);
                CcImageLoaderUtil.getIns(getActivity()).display(_list_end.get(1).getCourse_pic(), open_lesson_end_image_2);
                open_lesson_end_title_2.setText(_list_end.get(1).getCourse_name());
                open_lesson_end_content_2.setText(_list_end.get(1).getFirst_section_name());
                open_lesson_end_name_2.setText(_list_end.get(1).getTeacher());
                open_lesson_end_other_2.setText("共" + _list_end.get(1).getSection_count() + "节" + "   " + _list_end.get(1).getTheme_name());
                open_lesson_end_rel_3.setVisibility(View.VISIBLE);
                CcImageLoaderUtil.getIns(getActivity()).display(_list_end.get(2).getCourse_pic(), open_lesson_end_image_3);
                open_lesson_end_title_3.setText(_list_end.get(2).getCourse_name());
                open_lesson_end_content_3.setText(_list_end.get(2).getFirst_section_name());
                open_lesson_end_name_3.setText(_list_end.get(2).getTeacher());
                open_lesson_end_other_3.setText("共" + _list_end.get(2).getSection_count() + "节" + "   " + _list_end.get(2).getTheme_name());
            }
        }
    };

    /**
     * Headers open LessonMoreActivity, rows open LessonInfoActivity, and the three top icons fall
     * through the switch to the toast check at the end.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // These three cases only break; their toast is shown by the check after the switch.
            case R.id.open_lesson_now:
                break;
            case R.id.open_lesson_hot:
                break;
            case R.id.open_lesson_type:
                break;
            case R.id.open_lesson_start_info_rel:
                // The start header passes a title and a type of 1 as extras; the end header below
                // passes 2 with its own title.
                startActivity(new Intent(getActivity(), LessonMoreActivity.class).putExtra("_lesson_title", "即将开始").putExtra("_lesson_type", 1));
                break;
            case R.id.open_lesson_end_info_rel:
                startActivity(new Intent(getActivity(), LessonMoreActivity.class).putExtra("_lesson_title", "往期回顾").putExtra("_lesson_type", 2));
                break;
            case R.id.open_lesson_start_rel_1:
                // Row n reads index n-1, the same element handleMessage used to fill that row, so
                // the course opened is the one displayed.
                startActivity(new Intent(getActivity(), LessonInfoActivity.class).putExtra("_lesson_id", _list_start.get(0).getCourse_id()));
                break;
            case R.id.open_lesson_start_rel_2:
                startActivity(new Intent(getActivity(), LessonInfoActivity.class).putExtra("_lesson_id", _list_start.get(1).getCourse_id()));
                break;
            case R.id.open_lesson_start_rel_3:
                startActivity(new Intent(getActivity(), LessonInfoActivity.class).putExtra("_lesson_id", _list_start.get(2).getCourse_id()));
                break;
            case R.id.open_lesson_end_rel_1:
                // End rows map to _list_end by the same row n to index n-1 rule.
                startActivity(new Intent(getActivity(), LessonInfoActivity.class).putExtra("_lesson_id", _list_end.get(0).getCourse_id()));
                break;
            case R.id.open_lesson_end_rel_2:
                startActivity(new Intent(getActivity(), LessonInfoActivity.class).putExtra("_lesson_id", _list_end.get(1).getCourse_id()));
                break;
            case R.id.open_lesson_end_rel_3:
                startActivity(new Intent(getActivity(), LessonInfoActivity.class).putExtra("_lesson_id", _list_end.get(2).getCourse_id()));
                break;
        }

        // Shared follow-up for the three top icons, whose switch cases do nothing themselves.
        if (view.getId() == R.id.open_lesson_now || view.getId() == R.id.open_lesson_hot || view.getId() == R.id.open_lesson_type) {
            ToastUtils.showShortToast(getActivity(), "功能暂未开放，敬请期待！");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Runs both requests one after the other on a single pool thread, so the second starts only
     * after the first returns.
     */
    private void initData() {
        // The background task parses into its own lists. Both shared lists are replaced on the
        // main thread together with the rows, so onClick always sees the lists the rows show.
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // The query asks for page 1 with a page size of 3; the host comes from
                // CommonUtil.userInfo.kinder_domain and the branch from CommonUtil.kinderId, so
                // both must be set before this runs.
                String url = "http://" + CommonUtil.userInfo.kinder_domain + "/api/course/selectCoursePage?cObj={'status':'w'}" +
                        "&pageNo=1&pageSize=3&branch_id=" + CommonUtil.kinderId;
                // Logs the first query at error level under a fixed tag.
                Log.e("urlurlurl", url);
                // The second argument is passed as an empty string; the response text is parsed
                // below.
                String results = NetWorkUtils.request(url, "");

                // Identical to the first query except for the status value inside cObj, which
                // picks the end section's lessons.
                String url2 = "http://" + CommonUtil.userInfo.kinder_domain + "/api/course/selectCoursePage?cObj={'status':'f'}" +
                        "&pageNo=1&pageSize=3&branch_id=" + CommonUtil.kinderId;
                String results2 = NetWorkUtils.request(url2, "");
                try {
                    // The parsed lessons are collected in local lists first, so nothing shared is
                    // changed off the main thread.
                    final List<LessonModel> start = new ArrayList<>();
                    final List<LessonModel> end = new ArrayList<>();
                    // The expected shape is msg, then obj, then a list array; a missing key or a
                    // body that is not JSON throws and skips to the catch.
                    JSONObject jsonObject1 = new JSONObject(results);
                    JSONObject msg_ = jsonObject1.getJSONObject("msg");
                    JSONObject obj_ = msg_.getJSONObject("obj");
                    JSONArray list_ = obj_.getJSONArray("list");
                    for (int i = 0; i < list_.length(); i++) {
                        JSONObject object = list_.getJSONObject(i);
                        // Each array element is turned back into a string and mapped by Gson onto
                        // LessonModel fields by name.
                        LessonModel _lesson_model = new Gson().fromJson(object.toString(), LessonModel.class);
                        start.add(_lesson_model);
                    }

                    // The second response is parsed with the same shape and rules into the end
                    // list.
                    JSONObject jsonObject2 = new JSONObject(results2);
                    JSONObject msg_2 = jsonObject2.getJSONObject("msg");
                    JSONObject obj_2 = msg_2.getJSONObject("obj");
                    JSONArray list_2 = obj_2.getJSONArray("list");
                    for (int i = 0; i < list_2.length(); i++) {
                        JSONObject object = list_2.getJSONObject(i);
                        LessonModel _lesson_model = new Gson().fromJson(object.toString(), LessonModel.class);
                        end.add(_lesson_model);
                    }

                    // The views must only be touched on the main thread, so the pool thread posts
                    // a task that swaps in the new lists and has the Handler do the UI work. If
                    // either response fails to parse, the current lists and rows are kept.
                    updateInfo.post(new Runnable() {
                        @Override
                        public void run() {
                            _list_start.clear();
                            _list_start.addAll(start);
                            _list_end.clear();
                            _list_end.addAll(end);
                            // The redraw is called directly because this runnable already runs on
                            // the Handler's thread; the message's what value of 0 is never read.
                            updateInfo.handleMessage(updateInfo.obtainMessage(0));
                        }
                    });
                } catch (Exception e) {
                    // Both responses are parsed in one try, so a failure in either drops the
                    // results of both and leaves the shown rows unchanged.
                    e.printStackTrace();
                    // The toast is posted to the Handler's thread because the catch runs on the
                    // pool thread.
                    updateInfo.post(new Runnable() {
                        @Override
                        public void run() {
                            // getActivity returns null once the fragment is detached, which can
                            // happen while the requests are running, so the toast is skipped in
                            // that case.
                            if (getActivity() != null) {
                                ToastUtils.showShortToast(getActivity(), "加载失败，请稍后重试");
                            }
                        }
                    });
                }
            }
        });
    }
}
