/*
 * Shows a paged list of discussion activities. onResume and pull-to-refresh reset page_no to 1,
 * and load-more increments it. Each of them then calls find_community_list, which sends a GET
 * through OkHttpUtils from a CcThreadPoolUtils task and parses the reply with Gson into
 * CommunityListInfo. The parsed result goes to handerChipList, which appends the rows to
 * listCommunity and creates or updates the adapter. page_no and listCommunity are state shared by
 * these callbacks and the handler.
 */
package com.melsatia.anhui.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.melsatia.anhui.R;
import com.melsatia.anhui.community.bean.CommunityListInfo;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.kotlin.base.BaseActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CommunityListActivity extends BaseActivity implements
        View.OnClickListener,TextView.OnEditorActionListener {
    private static final int COMMON_REQUEST = 2;
    private static final String TAG = "ChipListActivity";

    private RecyclerView community_recyle_view;
    private RefreshLayout community_refresh_layout;

    /**
     * Page numbers start at 1. For example, after onResume two load-more gestures request pageNo
     * 3.
     */
    private int page_no = 1;
    private int page_size = 20;

    /**
     * Holds the rows gathered across pages. A refresh clears it, and onResume replaces it with a
     * new list.
     */
    private List<CommunityListInfo> listCommunity = new ArrayList<>();

    /**
     * Created on the first handler message and reused for later pages.
     */
    private CommunityListAdapter adapter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _init_action(R.layout.activity_community_list);

        TextView toolbar_title_txt = findViewById(R.id.toolbar_title_txt);
        toolbar_title_txt.setText("活动列表");

        initView();
        setViewClick();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        community_recyle_view = findViewById(R.id.community_recyclerview);
        community_recyle_view.setLayoutManager(new LinearLayoutManager(this));
        community_refresh_layout = findViewById(R.id.community_refresh_layout);
        community_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the page and clearing the rows before the fetch keeps the new page 1
                // from being appended to the old rows. finishRefresh(1500) ends the spinner after
                // that delay whether or not a reply has arrived.
                page_no = 1;
                listCommunity.clear();
                refreshLayout.finishRefresh(1500);
                find_community_list();
            }
        });
        community_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page_no++;
                refreshLayout.finishLoadMore(1500);
                find_community_list();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first display, so it performs the initial load. onCreate fetches
        // nothing itself.
        page_no = 1;
        listCommunity = new ArrayList<>();
        find_community_list();
    }

    private void setViewClick() {
    }

    @Override
    protected String[] _set_user_permission() {
        return new String[0];
    }

    @Override
    protected void _get_user_permission() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            default:
                break;
        }
    }

    private void find_community_list() {
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                String url = "http://" +
                        CommonUtil.userInfo.kinder_domain +
                         "/api/discuss/selectDiscussListByOrg";
                // These entries are sent as the discuObj query parameter in JSON form, next to the
                // separate org_id, paging and branch_id parameters.
                Map<String, Object> params = new HashMap<>();
                params.put("org_id", 171);
                params.put("act_code", "D-S");

                final JSONObject recordObj = new JSONObject(params);

                OkHttpUtils.
                        get().
                        url(url).
                        addParams("org_id", String.valueOf(171)).
                        addParams("pageNo", "" + page_no).
                        addParams("pageSize", "" + page_size).
                        addParams("branch_id", CommonUtil.kinderId).
                        addParams("discuObj", recordObj.toString()).
                        build().
                        execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Log.i(TAG, e.toString());
                            }

                            @Override
                            public void onResponse(String response) {
                                Log.i(TAG, response);
                                Gson gson = new Gson();

                                CommunityListInfo commuListResult;
                                // Malformed JSON returns here without a message. An empty body
                                // makes Gson return null, which is caught by the check below.
                                try {
                                    commuListResult = gson.fromJson(response, CommunityListInfo.class);
                                } catch (JsonParseException e) {
                                    Log.i(TAG, e.toString());
                                    return;
                                }
                                if (commuListResult == null) return;
                                // COMMON_REQUEST tags the message so the handler accepts only this
                                // parsed result type.
                                Message msg = new Message();
                                msg.what = COMMON_REQUEST;
                                msg.obj = commuListResult;
                                Log.i(TAG, commuListResult.toString());
                                handerChipList.sendMessage(msg);
                            }
                        });
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int status, KeyEvent event) {
        // The search key hides the keyboard and returns true to consume the event. Other actions
        // return false so the default handling runs.
        if (status == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            return true;
        }
        return false;
    }

    private Handler handerChipList = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each step of the info.msg.obj.list chain is checked for null, so a reply without
            // rows adds nothing but still reaches the adapter step below.
            if (msg.what == COMMON_REQUEST && msg.obj instanceof CommunityListInfo) {
                CommunityListInfo info = (CommunityListInfo) msg.obj;
                if (info.msg != null && info.msg.obj != null && info.msg.obj.list != null) {
                    ((List) listCommunity).addAll(info.msg.obj.list);
                }
            }
            // The first message binds an adapter to listCommunity. Later messages hand the current
            // listCommunity to addItemValue.
            if (adapter == null) {
                adapter = new CommunityListAdapter(CommunityListActivity.this, listCommunity, R.layout.community_list_item);
                community_recyle_view.setAdapter(adapter);
            } else {
                adapter.addItemValue(listCommunity);
            }
        }
    };
}
