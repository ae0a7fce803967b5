/*
 * Shows lessons ten per page in a refreshable list of LessonMore1Adapter rows. onCreate points
 * pull-to-refresh at page 1 and load-more at _page_no + 1. _get_lesson_list builds the address
 * with the filter from _get_condition, then fetches and parses on the shared pool. It returns to
 * the main thread to close the refresh indicators and update the rows. _page_no changes only after
 * a page parsed, and a short page switches load-more off.
 */
package com.melsatia.anhui.lesson;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melsatia.anhui.R;
import com.melsatia.anhui.lesson.model.LessonModel;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.NetWorkUtils;
import com.melsatia.kotlin.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多公开课: every lesson of one kind, page by page: "_lesson_type" 1 the upcoming ones, 2 the past ones
 * (the open lesson page's "more"), 3 those of the theme "_lesson_theme_id" (a lesson's recommendations);
 * "_lesson_title" is the title. A row opens the lesson.
 */
public class LessonMoreActivity extends BaseActivity {

    /**
     * Sent as pageSize and also used to spot the last page: fewer rows than this means there are
     * no more.
     */
    private static final int PAGE_SIZE = 10;

    private SmartRefreshLayout lesson_more_refresh;
    private LessonMore1Adapter _adapter;
    /**
     * The last page shown; a failed request leaves it unchanged, so the next load-more tries the
     * same page again.
     */
    private int _page_no = 1;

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
        _init_action(R.layout.activity_lesson_more);
        ((TextView) findViewById(R.id.action_title)).setText(getIntent().getStringExtra("_lesson_title"));

        RecyclerView lesson_more_recycle = findViewById(R.id.lesson_more_recycle);
        lesson_more_recycle.setLayoutManager(new LinearLayoutManager(this));
        _adapter = new LessonMore1Adapter(this, new ArrayList<Object>(), R.layout.mine_lesson_list_item);
        lesson_more_recycle.setAdapter(_adapter);

        lesson_more_refresh = findViewById(R.id.lesson_more_refresh);
        lesson_more_refresh.setOnRefreshListener(refreshLayout -> _get_lesson_list(1));
        lesson_more_refresh.setOnLoadMoreListener(refreshLayout -> _get_lesson_list(_page_no + 1));
        _get_lesson_list(1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Asks for one page of the lessons; page 1 replaces the list, a later page is added to it. */
    private void _get_lesson_list(final int _page) {
        // The filter from _get_condition goes in as cObj; the address is built before the worker
        // starts, so the intent is read on the main thread.
        final String url = "http://" + CommonUtil.userInfo.kinder_domain + "/api/course/selectCoursePage?cObj=" + _get_condition()
                + "&pageNo=" + _page + "&pageSize=" + PAGE_SIZE + "&branch_id=" + CommonUtil.kinderId;
        CcThreadPoolUtils.execute(() -> {
            final List<Object> _list = new ArrayList<>();
            boolean _result = true;
            try {
                // A failed request, bad JSON or any missing level of msg.obj.list lands in the
                // catch. Each item is written back to text and parsed on its own into LessonModel.
                JSONArray list = new JSONObject(NetWorkUtils.request(url, "")).getJSONObject("msg").getJSONObject("obj").getJSONArray("list");
                for (int i = 0; i < list.length(); i++) {
                    _list.add(new Gson().fromJson(list.getJSONObject(i).toString(), LessonModel.class));
                }
            } catch (Exception e) {
                // One bad item fails the whole page, since _list is ignored when _result is false.
                _result = false;
            }
            // A final copy of _result for the lambda, because _result is reassigned.
            final boolean _success = _result;
            runOnUiThread(() -> {
                // Both indicators close on success and on failure; finishRefresh(0) closes the
                // header at once.
                lesson_more_refresh.finishRefresh(0);
                lesson_more_refresh.finishLoadMore();
                if (!_success) {
                    return;
                }
                _page_no = _page;
                if (_page == 1) {
                    _adapter.refresh(_list);
                } else {
                    _adapter.loadmore(_list);
                }
                // For example, 10 rows keep load-more on and 7 turn it off. A last page of exactly
                // 10 leaves it on; the next request then returns 0 rows and turns it off.
                lesson_more_refresh.setEnableLoadMore(_list.size() == PAGE_SIZE);
            });
        });
    }

    /** The page's filter, written as the open lesson page writes it. */
    private String _get_condition() {
        // An absent "_lesson_type" counts as 1, and any value but 2 or 3 falls to the upcoming
        // filter.
        switch (getIntent().getIntExtra("_lesson_type", 1)) {
            case 2:
                return "{'status':'f'}";
            case 3:
                // The theme id is put between quotes exactly as the extra holds it.
                return "{'theme_id':'" + getIntent().getStringExtra("_lesson_theme_id") + "'}";
            default:
                return "{'status':'w'}";
        }
    }
}
