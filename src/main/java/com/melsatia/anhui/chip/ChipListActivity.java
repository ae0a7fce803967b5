/*
 * Shows a paged list of chip records loaded from the kindergarten's server, with three
 * dropdown-style filters for term, range and scope that share one selection RecyclerView. Network
 * calls run on CcThreadPoolUtils workers and hand their results back to the UI thread through
 * Handlers or runOnUiThread. The paging state (page_no) and the filter fields (scope, term_id,
 * grade_type) are shared by those worker runnables, the refresh listeners and a "chip_param"
 * broadcast receiver that applies chosen filters and refetches. onCreate builds the views, starts
 * loading the zone codes (which triggers a list fetch), fills the term and range options and
 * registers the receiver, which onDestroy unregisters.
 */
package com.melsatia.anhui.chip;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatia.anhui.R;
import com.melsatia.anhui.app.BaseActivity;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.L;
import com.melsatia.anhui.util.NetWorkUtils;
import com.melsatia.anhui.util.model.ChipInfo;
import com.melsatia.anhui.util.model.ChipPicInfo;
import com.melsatia.anhui.util.model.ChipRangeInfo;
import com.melsatia.anhui.util.model.ChipScopeInfo;
import com.melsatia.anhui.util.model.ChipTermInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for every filter button and arrow icon, and as the editor-action
 * listener of the search box.
 */
public class ChipListActivity extends BaseActivity implements View.OnClickListener , TextView.OnEditorActionListener{

    private static final String TAG = "ChipListActivity";
    private ImageView chip_back,chip_add;
    private ImageView chip_term_icon, chip_range_icon, chip_scope_icon;
    private EditText chip_search;
    private Button chip_term, chip_range, chip_scope;
    private RecyclerView chip_recyle_view, chip_recyle_sel_view;
    private RefreshLayout chip_refresh_layout;
    private ObjectAnimator animator;
    /**
     * One-based page index sent with each list request. Refresh, onResume and the broadcast
     * receiver reset it to 1, and load-more increments it before fetching.
     */
    private int page_no = 1;
    /**
     * Fixed number of records requested per page; it is never changed.
     */
    private int page_size = 20;
    /**
     * Option lists are typed as Object because they are handed to ChipSelListAdapter together with
     * a mode number (1 term, 2 range, 3 scope).
     */
    private List<Object> listChipTerm = new ArrayList<>();
    private List<Object> listChipRange = new ArrayList<>();
    private List<Object> listChipScope = new ArrayList<>();
    private List<ChipInfo> listChip = new ArrayList<>();
    /**
     * Open/closed flags for the three filter dropdowns, where 0 means closed and 1 means open.
     * Each click branch closes the other two, so after any click at most one of them is 1.
     */
    private int term_type, range_type, scope_type;
    /**
     * Created lazily by handerChipList when the first page arrives, then reused for later pages.
     */
    private ChipListAdapter adapter = null;
    /**
     * scope is the comma-joined zone-code string sent as zone_id; "0" means the server reported no
     * zones, and null or empty sends an empty zone_id. term_id and grade_type are set only by the
     * broadcast receiver, which turns "-1" into null.
     */
    private String scope,term_id,grade_type;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chip_list);
        // Views must be looked up before setViewClick attaches listeners to them.
        initView();
        setViewClick();
        // Runs asynchronously and calls find_chip_list itself once the zone codes are known, so
        // the scoped list load depends on it.
        initScope();
        find_chip_term_list();
        find_chip_range_list();
        // Registered last, after the views it touches exist. onDestroy undoes this.
        regBr();
    }
    private void initScope() {
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // Same zone-list endpoint as find_chip_scope_list, but without term or grade
                // filters, so it returns every zone of the branch.
                String  url = "http://" + CommonUtil.userInfo.kinder_domain
                        + "/api/pub/selectTeachZoneListAjax?branch_id=" + CommonUtil.kinderId;
                // Blocking request. It is allowed here only because this runs on a pool thread.
                final String response = NetWorkUtils.request(url, "");
                L.i("ChipListActivityscope",url);
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    JSONObject msg = jsonResponse.getJSONObject("msg");
                    JSONObject temp = msg.getJSONObject("obj");
                    // An empty "obj" object means the branch has no zones. It is detected by
                    // comparing the serialized form with "{}".
                    if (temp.toString().equals("{}")) {
                        // With no zones, later list requests send zone_id=0 instead of a code
                        // list. In this branch find_chip_list is not called here; onResume's fetch
                        // supplies the list.
                        scope ="0";

                        // No zones: the filter buttons are disabled
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                chip_term.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                });
                                chip_range.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                });
                                chip_scope.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                });
                            }
                        });

                    } else {
                        // Reset to empty before appending so the loop can build the list by
                        // concatenation.
                        scope = "";
                        Iterator<String> it = temp.keys();
                        // Walks the keys by count alongside the iterator. Each value is a JSON
                        // object in string form, parsed again. Example: two zones with codes A1
                        // and B2 give scope "A1,B2", with no comma after the last one.
                        for (int i = 0; i < temp.length(); i++) {
                            JSONObject zone = new JSONObject(temp.getString(it.next()));
                            if (i != temp.length() - 1) {
                                scope += zone.getString("zone_code") + ",";
                            } else {
                                scope += zone.getString("zone_code");
                            }
                        }
                        // Fetches the list now that scope holds the full code list. Being page_no
                        // 1 after onResume, the result replaces what the earlier unscoped fetch
                        // showed.
                        find_chip_list();
                    }
                } catch (JSONException localJSONException) {
                    // On a parse failure the list is still fetched with whatever scope holds: null
                    // if parsing failed before the loop, or a partial code list if it failed
                    // midway.
                    find_chip_list();
                }
            }
        });
    }
    private void initView() {
        chip_back = findViewById(R.id.chip_back);
        chip_add = findViewById(R.id.chip_add);
        chip_term_icon = findViewById(R.id.chip_term_icon);
        chip_range_icon = findViewById(R.id.chip_range_icon);
        chip_scope_icon = findViewById(R.id.chip_scope_icon);
        chip_search = findViewById(R.id.chip_search);
        chip_term = findViewById(R.id.chip_term);
        chip_range = findViewById(R.id.chip_range);
        chip_scope = findViewById(R.id.chip_scope);

        chip_recyle_view = findViewById(R.id.chip_recyclerview);
        chip_recyle_sel_view = findViewById(R.id.chip_sel_recyclerview);
        // Both lists are vertical; the selection list is reused for all three filter dropdowns.
        chip_recyle_sel_view.setLayoutManager(new LinearLayoutManager(ChipListActivity.this));
        chip_recyle_view.setLayoutManager(new LinearLayoutManager(ChipListActivity.this));
        chip_refresh_layout = findViewById(R.id.chip_refresh_layout);
        chip_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1 and empties the current records before
                // requesting.
                page_no = 1;
                listChip.clear();
                // Closes the refresh header after a fixed 1.5-second delay, independent of when
                // the request actually finishes.
                refreshlayout.finishRefresh(1500);
                find_chip_list();
            }
        });

        chip_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. If that page comes back empty, no
                // message is posted, the shown list stays as it was, and page_no remains advanced.
                page_no = page_no + 1;
                refreshlayout.finishLoadMore(1500);
                find_chip_list();
            }
        });
    }
    private void setViewClick() {
        // Each filter's button and arrow icon share one listener so that tapping either toggles
        // the same dropdown.
        chip_back.setOnClickListener(this);
        chip_add.setOnClickListener(this);
        chip_term_icon.setOnClickListener(this);
        chip_range_icon.setOnClickListener(this);
        chip_scope_icon.setOnClickListener(this);
        chip_term.setOnClickListener(this);
        chip_range.setOnClickListener(this);
        chip_scope.setOnClickListener(this);
        chip_search.setOnEditorActionListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads from page 1. handerChipList later hands the new list
        // to the adapter through addItemValue.
        page_no = 1;
        listChip = new ArrayList<>();
        // Because onResume follows onCreate immediately, this first fetch usually runs before
        // initScope has set scope, so it sends an empty zone_id. initScope's page-1 fetch then
        // clears and replaces those records.
        find_chip_list();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chip_back:
                finish();
                break;
            case R.id.chip_add:
                Intent chip_add_intent = new Intent(ChipListActivity.this, ChipAddActivity.class);
                // ac_type 0 is passed to ChipAddActivity; its meaning is decided there.
                chip_add_intent.putExtra("ac_type",0);
                startActivity(chip_add_intent);
                break;
            case R.id.chip_term_icon:
            case R.id.chip_term:
                // Toggles the term dropdown. Opening rotates the arrow 0→180, highlights the
                // button and shows the term options in mode 1. Closing rotates it 180→360 back to
                // its resting look, restores the grey style and hides the selection list.
                if (term_type == 0) {
                    term_type = 1;
                    animator = ObjectAnimator.ofFloat(chip_term_icon, "rotation", 0f, 180f);
                    animator.setDuration(500);
                    animator.start();
                    chip_term.setBackgroundColor(Color.parseColor("#ffffff"));
                    chip_term.setTextColor(Color.parseColor("#000000"));
                    // Built from listChipTerm as it is at click time, so terms still loading on
                    // the worker thread may be missing.
                    chip_recyle_sel_view.setAdapter(new ChipSelListAdapter(ChipListActivity.this, listChipTerm, R.layout.chip_sel_list_item, 1));
                    chip_recyle_sel_view.setVisibility(View.VISIBLE);
                } else {
                    term_type = 0;
                    animator = ObjectAnimator.ofFloat(chip_term_icon, "rotation", 180f, 360f);
                    animator.setDuration(500);
                    animator.start();
                    chip_term.setBackgroundColor(0);
                    chip_term.setTextColor(Color.parseColor("#575757"));
                    chip_recyle_sel_view.setAdapter(null);
                    chip_recyle_sel_view.setVisibility(View.GONE);

                }
                // Closing another open dropdown only resets its style and arrow. The shared
                // selection list has already been replaced or hidden above.
                if (range_type == 1) {
                    range_type = 0;
                    chip_range.setBackgroundColor(0);
                    chip_range.setTextColor(Color.parseColor("#575757"));
                    animator = ObjectAnimator.ofFloat(chip_range_icon, "rotation", 180f, 360f);
                    animator.setDuration(500);
                    animator.start();
                }
                if (scope_type == 1) {
                    scope_type = 0;
                    chip_scope.setBackgroundColor(0);
                    chip_scope.setTextColor(Color.parseColor("#575757"));
                    animator = ObjectAnimator.ofFloat(chip_scope_icon, "rotation", 180f, 360f);
                    animator.setDuration(500);
                    animator.start();
                }
                break;
            // Same toggle as the term case, but for the five fixed range options in mode 2.
            case R.id.chip_range:
            case R.id.chip_range_icon:
                if (range_type == 0) {
                    range_type = 1;
                    chip_range.setBackgroundColor(Color.parseColor("#ffffff"));
                    chip_range.setTextColor(Color.parseColor("#000000"));
                    animator = ObjectAnimator.ofFloat(chip_range_icon, "rotation", 0f, 180f);
                    animator.setDuration(500);
                    animator.start();
                    chip_recyle_sel_view.setAdapter(new ChipSelListAdapter(ChipListActivity.this, listChipRange, R.layout.chip_sel_list_item, 2));
                    chip_recyle_sel_view.setVisibility(View.VISIBLE);
                } else {
                    range_type = 0;
                    chip_range.setBackgroundColor(0);
                    chip_range.setTextColor(Color.parseColor("#575757"));
                    animator = ObjectAnimator.ofFloat(chip_range_icon, "rotation", 180f, 360f);
                    animator.setDuration(500);
                    animator.start();
                    chip_recyle_sel_view.setAdapter(null);
                    chip_recyle_sel_view.setVisibility(View.GONE);
                }
                if (term_type == 1) {
                    term_type = 0;
                    chip_term.setBackgroundColor(0);
                    chip_term.setTextColor(Color.parseColor("#575757"));
                    animator = ObjectAnimator.ofFloat(chip_term_icon, "rotation", 180f, 360f);
                    animator.setDuration(500);
                    animator.start();
                }
                if (scope_type == 1) {
                    scope_type = 0;
                    chip_scope.setBackgroundColor(0);
                    chip_scope.setTextColor(Color.parseColor("#575757"));
                    animator = ObjectAnimator.ofFloat(chip_scope_icon, "rotation", 180f, 360f);
                    animator.setDuration(500);
                    animator.start();
                }
                break;
            case R.id.chip_scope:
            case R.id.chip_scope_icon:
                // Opening the scope dropdown empties the loaded chip records and starts a fresh
                // zone fetch. The selection list is shown later by scopeHandler, once that fetch
                // finishes.
                if (scope_type == 0) {
                    scope_type = 1;
                    chip_scope.setBackgroundColor(Color.parseColor("#ffffff"));
                    chip_scope.setTextColor(Color.parseColor("#000000"));
                    animator = ObjectAnimator.ofFloat(chip_scope_icon, "rotation", 0f, 180f);
                    animator.setDuration(500);
                    animator.start();
                    listChip.clear();
                    find_chip_scope_list();
                } else {
                    scope_type = 0;
                    chip_scope.setBackgroundColor(0);
                    chip_scope.setTextColor(Color.parseColor("#575757"));
                    animator = ObjectAnimator.ofFloat(chip_scope_icon, "rotation", 180f, 360f);
                    animator.setDuration(500);
                    animator.start();
                    // Closing hides the selection list right away; no scope request is made.
                    chip_recyle_sel_view.setAdapter(null);
                    chip_recyle_sel_view.setVisibility(View.GONE);
                }
                if (term_type == 1) {
                    term_type = 0;
                    chip_term.setBackgroundColor(0);
                    chip_term.setTextColor(Color.parseColor("#575757"));
                    animator = ObjectAnimator.ofFloat(chip_term_icon, "rotation", 180f, 360f);
                    animator.setDuration(500);
                    animator.start();
                }
                if (range_type == 1) {
                    range_type = 0;
                    chip_range.setBackgroundColor(0);
                    chip_range.setTextColor(Color.parseColor("#575757"));
                    animator = ObjectAnimator.ofFloat(chip_range_icon, "rotation", 180f, 360f);
                    animator.setDuration(500);
                    animator.start();
                }
                break;
        }
    }

    private void find_chip_term_list() {
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // Asks the server for the branch's terms. The fixed term_name_str value is sent as
                // written, without encodeParam.
                String  sURL = "http://" + CommonUtil.userInfo.kinder_domain
                        + "/api/pub/selectTermsAjax?term_name_str=学期" + "&branch_id=" + CommonUtil.kinderId;
                try {
                    String response = NetWorkUtils.request(sURL, "");
                    L.i(TAG, response);
                    JSONObject jsonResponse = new JSONObject(response);
                    JSONObject msg = jsonResponse.getJSONObject("msg");
                    JSONArray jsonArray = msg.getJSONArray("obj");
                    // Each array entry becomes a ChipTermInfo; term_str and other_name are both
                    // filled from "other_name". A missing key throws and stops the loop, keeping
                    // the entries already added.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ChipTermInfo info = new ChipTermInfo();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        info.week_cnt = jsonObject.getString("week_cnt");
                        info.id = jsonObject.getString("id");
                        info.term_str = jsonObject.getString("other_name");
                        info.create_date = jsonObject.getString("create_date");
                        info.status = jsonObject.getString("status");
                        info.other_name = jsonObject.getString("other_name");
                        info.is_default = jsonObject.getString("is_default");
                        info.begin_date = jsonObject.getString("begin_date");
                        info.status_date = jsonObject.getString("status_date");
                        info.school_year = jsonObject.getString("school_year");
                        info.creator = jsonObject.getString("creator");
                        // Appended on the worker thread with no UI refresh. The items become
                        // visible when the term dropdown is next opened and an adapter is built
                        // from this list.
                        listChipTerm.add(info);
                    }
                    Log.e("response", response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void find_chip_range_list() {
        // Builds five fixed range options locally, with no network call.
        for (int i = 0; i < 5; i++) {
            ChipRangeInfo rangeInfo = new ChipRangeInfo();
            // Arithmetic happens before string conversion, so ids run "-1" to "3". Example: i=0
            // gives "-1" for the first option, and i=2 gives "1". The "-1" id matches the value
            // the broadcast receiver turns into a null grade_type.
            rangeInfo.id = i - 1 + "";
            if (i == 0) {
                rangeInfo.name = "全部";
            } else if (i == 1) {
                rangeInfo.name = "公用";
            } else if (i == 2) {
                rangeInfo.name = "小班";
            } else if (i == 3) {
                rangeInfo.name = "中班";
            } else if (i == 4) {
                rangeInfo.name = "大班";
            }
            listChipRange.add(rangeInfo);
        }
    }


    public void find_chip_scope_list() {
        // A new list is allocated before each fetch so scopeHandler shows only this fetch's zones,
        // not those from an earlier opening.
        listChipScope = new ArrayList<>();
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                String  sURL = "http://" + CommonUtil.userInfo.kinder_domain
                        + "/api/pub/selectTeachZoneListAjax?branch_id=" + CommonUtil.kinderId;
                // Adds the term and grade filters only when they are present. The three branches
                // give both parameters, term only, or grade only; with neither, every zone of the
                // branch is requested.
                if (term_id != null && term_id.length() > 0 && grade_type !=null && grade_type.length() > 0 && grade_type != "-1"){
                    sURL = sURL + "&term_id=" + encodeParam(term_id) + "&grade_type=" + encodeParam(grade_type);
                }else if (term_id != null && term_id.length() > 0){
                    sURL = sURL + "&term_id=" + encodeParam(term_id);
                }else if (grade_type != null && grade_type.length() > 0 && grade_type != "-1" ){
                    sURL = sURL + "&grade_type=" + encodeParam(grade_type);
                }
                try {
                    String response = NetWorkUtils.request(sURL, "");
                    L.i(TAG, response);
                    JSONObject jsonResponse = new JSONObject(response);
                    JSONObject msg = jsonResponse.getJSONObject("msg");
                    JSONObject obj = msg.getJSONObject("obj");
                    // Each key of "obj" is one zone. The key itself is kept in info.no, and the
                    // zone fields are read from its string value parsed as JSON.
                    Iterator<String> it = obj.keys();
                    while (it.hasNext()){
                        String key = it.next();
                        String value  = obj.getString(key);
                        JSONObject temp = new JSONObject(value);
                        ChipScopeInfo info = new ChipScopeInfo();
                        info.no = key;
                        info.grade_type = temp.getString("grade_type");
                        info.remark = temp.getString("remark");
                        info.status = temp.getString("status");
                        info.term_id = temp.getString("term_id");
                        info.del_date = temp.getString("del_date");
                        info.class_name = temp.getString("class_name");
                        info.creator = temp.getString("creator");
                        info.id = temp.getString("id");
                        info.zone_ip = temp.getString("zone_ip");
                        info.deleter = temp.getString("deleter");
                        info.class_id = temp.getString("class_id");
                        info.create_date = temp.getString("create_date");
                        info.zone_name = temp.getString("zone_name");
                        info.creator_name = temp.getString("creator_name");
                        // The server's "area_pic" field is stored under area_pic_img.
                        info.area_pic_img = temp.getString("area_pic");
                        info.zone_code= temp.getString("zone_code");
                        listChipScope.add(info);
                    }
                    Log.e("response", response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
               // Posted even after a failure, so the dropdown then shows whatever zones were
               // parsed, possibly none.
               scopeHandler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * Created during activity construction on the main thread, so the no-argument Handler is bound
     * to the main looper and handleMessage runs on the UI thread. It shows the loaded zones in
     * mode 3.
     */
    private Handler scopeHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ChipSelListAdapter chipSelListAdapter = new ChipSelListAdapter(ChipListActivity.this, listChipScope, R.layout.chip_sel_list_item, 3);
            chip_recyle_sel_view.setAdapter(chipSelListAdapter);
            chip_recyle_sel_view.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Receives one page of parsed records from find_chip_list on the UI thread. arg1 carries the
     * page number the request used.
     */
    private Handler handerChipList = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Page 1 replaces the shown records; any later page appends. Example: after page 1
            // gives 20 records, page 2 with 20 more grows listChip from 20 to 40.
            if (msg.arg1 == 1) {
                listChip.clear();
            }
            listChip.addAll((List<ChipInfo>) msg.obj);
            // The first delivery creates the adapter over listChip, and later ones pass the list
            // again through addItemValue.
            if (adapter == null) {
                adapter = new ChipListAdapter(ChipListActivity.this, listChip, R.layout.chip_list_item);
                chip_recyle_view.setAdapter(adapter);
            } else {
                adapter.addItemValue(listChip);
            }
        }
    };

    private void find_chip_list() {
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // The page number is captured when the request is built, so the reply reports the
                // page requested even if page_no changes meanwhile.
                int page = page_no;
                String  sURL = "http://" + CommonUtil.userInfo.kinder_domain
                        + "/api/selectUserFragListAjax?frag_type=p_frag&page_no=" + page + "&page_size=" + page_size
                        + "&user_id=" + CommonUtil.userInfo.user_id;
                // A non-empty scope is URL-encoded, so "A1,B2" is sent as "A1%2CB2". Otherwise
                // zone_id is sent with no value.
                if (scope != null && !"".equals(scope)){
                    sURL = sURL + "&zone_id=" + encodeParam(scope);
                }
                else{
                    sURL = sURL + "&zone_id=";
                }
                sURL = sURL + "&branch_id=" + CommonUtil.kinderId;

                Log.e("find_chip_list",sURL);
                try {
                    String response = NetWorkUtils.request(sURL, "");
                    L.i(TAG, response);
                    JSONObject jsonResponse = new JSONObject(response);
                    JSONObject msg = jsonResponse.getJSONObject("msg");
                    JSONObject obj = msg.getJSONObject("obj");
                    JSONArray jsonArray = obj.getJSONArray("list");
                    List<ChipInfo> page_list = new ArrayList<>();
                    // An empty page posts nothing, so the shown list and the adapter are left
                    // unchanged.
                    if (jsonArray.length()>0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ChipInfo info = new ChipInfo();
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            info.id = jsonObject.getString("id");
                            info.create_date = jsonObject.getString("create_date");
                            info.status = jsonObject.getString("status");
                            info.zone_id = jsonObject.getString("zone_id");
                            info.zone_name = jsonObject.getString("zone_name");
                            info.name = jsonObject.getString("name");
                            info.creator_name = jsonObject.getString("creator_name");
                            // Each record's picList entries become ChipPicInfo objects. The
                            // server's "file_path" is stored as file_url.
                            JSONArray picList = jsonObject.getJSONArray("picList");
                            List<ChipPicInfo> picInfos = new ArrayList<>();
                            for (int j = 0; j < picList.length(); j++) {
                                ChipPicInfo chipPicInfo = new ChipPicInfo();
                                JSONObject chipObject = picList.getJSONObject(j);
                                chipPicInfo.attach_id = chipObject.getString("attach_id");
                                chipPicInfo.attach_name = chipObject.getString("attach_name");
                                chipPicInfo.file_url = chipObject.getString("file_path");
                                picInfos.add(chipPicInfo);
                            }
                            info.listPic = picInfos;
                            page_list.add(info);
                        }
                        // Posts what=0, arg1=page, arg2=0 and the page's records to
                        // handerChipList, which uses arg1 to decide between replacing and
                        // appending.
                        handerChipList.obtainMessage(0, page, 0, page_list).sendToTarget();
                    }
                    L.e("response", response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // The search key only hides the soft keyboard; the typed text is not used to filter here.
        // Returning true consumes the action, while other actions fall through to the default
        // handling.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            return true;
        }
        return false;
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any incoming filter choice restarts paging at page 1 and marks all three dropdowns
            // closed.
            page_no = 1;
            term_type = 0;
            range_type = 0;
            scope_type = 0;
            String temp_term_id = intent.getStringExtra("term_id");
            String temp_grade_type = intent.getStringExtra("grade_type");
            String temp_scope = intent.getStringExtra("scope");

            // Each extra is applied only when present and non-empty. A value of "-1" clears the
            // filter to null; any other value is stored. The matching arrow is rotated back to its
            // closed position.
            if (temp_term_id != null && !"".equals(temp_term_id)) {
                    if (temp_term_id.equals("-1")){
                        term_id = null;
                    }else {
                        term_id = temp_term_id;
                    }
                animator = ObjectAnimator.ofFloat(chip_term_icon, "rotation", 180f, 360f);
                animator.setDuration(500);
                animator.start();
            }
            // The stored grade_type is read by the next find_chip_scope_list, not by the chip list
            // request.
            if (temp_grade_type != null && !"".equals(temp_grade_type)) {
                if (temp_grade_type.equals("-1")){
                    grade_type = null;
                }else {
                    grade_type = temp_grade_type;
                }
                animator = ObjectAnimator.ofFloat(chip_range_icon, "rotation", 180f, 360f);
                animator.setDuration(500);
                animator.start();
            }
            // Only a scope choice triggers an immediate list fetch. Term and grade choices just
            // change the fields used by the next zone lookup. A "-1" scope gives a null scope and
            // therefore an empty zone_id.
            if (temp_scope != null && !"".equals(temp_scope)){
                if (temp_scope.equals("-1")){
                   scope = null;
                }else {
                    scope = temp_scope;
                }
                animator = ObjectAnimator.ofFloat(chip_scope_icon, "rotation", 180f, 360f);
                animator.setDuration(500);
                animator.start();
                find_chip_list();
            }
            // Hides the selection list and restores all three button styles, whichever extra
            // arrived.
            chip_recyle_sel_view.setVisibility(View.GONE);
            chip_term.setBackgroundColor(0);
            chip_term.setTextColor(Color.parseColor("#575757"));
            chip_range.setBackgroundColor(0);
            chip_range.setTextColor(Color.parseColor("#575757"));
            chip_scope.setBackgroundColor(0);
            chip_scope.setTextColor(Color.parseColor("#575757"));
        }
    };

    private void regBr(){
        IntentFilter intentFilter = new IntentFilter("chip_param");
        // On Android 13 and later the receiver is registered as not exported, so only broadcasts
        // from this app reach it. Older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with regBr in onCreate. Without it, the receiver would stay registered against a
        // destroyed activity.
        unregisterReceiver(broadcastReceiver);
    }

    private static String encodeParam(String value) {
        try {
            // Callers check for null first, because String.valueOf(null) would send the text
            // "null". Commas become %2C and spaces become "+".
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported on Java platforms, so this checked exception cannot occur
            // in practice. It is rethrown as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
