/*
 * Shows one discussion record with its members, status and HTML remark, and links to related
 * screens. onCreate reads the record id from the intent, binds the views, and then calls initData,
 * which fetches and parses the record on a CcThreadPoolUtils task. The task fills the shared info
 * and userList fields and then signals the updateInfo Handler, which writes every view. initView
 * must therefore run before initData, because the handler uses the view fields. onClick builds
 * intents from the same info object, so before the fetch finishes it only has the values a new
 * TalkInfo starts with.
 */
package com.melsatia.anhui.community;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.melsatia.anhui.R;
import com.melsatia.anhui.talk.TalkEndActivity;
import com.melsatia.anhui.talk.TalkHeadAdapter;
import com.melsatia.anhui.talk.TalkMemberActivity;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.NetWorkUtils;
import com.melsatia.anhui.util.model.TalkInfo;
import com.melsatia.anhui.util.model.UserInfo;
import com.melsatia.kotlin.base.BaseActivity;
import com.melsatia.kotlin.chat.room.ChatRoomListActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommunityInfoActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "CommunityInfoActivity";

    private TextView talk_title,talk_status,talk_create_date;
    private Button talk_online_type,talk_info_btn;
    private RelativeLayout rl_choose_1, rl_choose_2, rl_choose_3, rl_choose_4;

    private TextView talk_name,talk_end_time, talk_term,talk_user_sum;
    private RecyclerView recyleview;
    private RelativeLayout talk_end_time_rel;
    private WebView talk_remark;
    /**
     * Created once and filled in place by the background task. The handler and onClick then read
     * it, and the same object is given to TalkMemberActivity and TalkHeadAdapter.
     */
    private TalkInfo info = new TalkInfo();

    /**
     * Used as disc_id in the request and as dis_id for TalkEndActivity. It keeps this value only
     * when the intent has no "id" string extra.
     */
    private String id = "22";
    /**
     * Rebuilt from discMemList on every fetch, then copied into info.user_list, which is the list
     * the handler and adapter read.
     */
    private List<UserInfo> userList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        _init_action(R.layout.activity_community_info);

        TextView toolbar_title_txt = findViewById(R.id.toolbar_title_txt);
        toolbar_title_txt.setText("共同体");

        // The order matters: the id must be set before initData builds the URL, and the views must
        // be bound before the handler can fire.
        initBundle();
        initView();
        initData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initBundle() {
        String str_id = getIntent().getStringExtra("id");
        // A missing extra keeps the default id rather than sending a null disc_id.
        if (str_id != null) {
            id = str_id;
        }
    }

    private void initView() {
        talk_title = findViewById(R.id.talk_title);

        talk_online_type = findViewById(R.id.talk_online_type);
        talk_online_type.setOnClickListener(this);

        talk_name = findViewById(R.id.talk_name);
        talk_create_date = findViewById(R.id.talk_create_date);
        talk_status = findViewById(R.id.talk_status);
        talk_end_time = findViewById(R.id.talk_end_time);
        talk_end_time_rel =findViewById(R.id.talk_end_time_rel);
        talk_term = findViewById(R.id.talk_term);
        talk_user_sum = findViewById(R.id.talk_user_sum);
        talk_user_sum.setOnClickListener(this);

        recyleview = findViewById(R.id.recyleview);
        // Five columns in a vertical grid, used for the member head images that TalkHeadAdapter
        // supplies.
        StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        recyleview.setLayoutManager(layoutManager);

        talk_remark = findViewById(R.id.talk_remark);

        talk_info_btn = findViewById(R.id.talk_info_btn);
        talk_info_btn.setOnClickListener(this);

        rl_choose_1 = findViewById(R.id.rl_choose_1);
        rl_choose_1.setOnClickListener(this);
        rl_choose_2 = findViewById(R.id.rl_choose_2);
        rl_choose_2.setOnClickListener(this);
        rl_choose_3 = findViewById(R.id.rl_choose_3);
        rl_choose_3.setOnClickListener(this);
        rl_choose_4 = findViewById(R.id.rl_choose_4);
        rl_choose_4.setOnClickListener(this);
    }

    private void initData() {
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                String requestURL = "http://" + CommonUtil.userInfo.kinder_domain + "/api/discuss/showDiscussInfo?" +
                        "userId=" + CommonUtil.userInfo.user_id + "&disc_id=" + id;

                // getString and getJSONObject throw JSONException when a key is missing. Any
                // failure, including a network error, is only printed, the handler is never
                // signalled, and the views keep their layout defaults.
                try {
                    String result = NetWorkUtils.request(requestURL, "");
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject discuss = jsonObject.getJSONObject("discuss");

                    info.remark = discuss.getString("remark");
                    info.term_id_str = discuss.getString("term_id_str");
                    info.finish_date = discuss.getString("finish_date");
                    info.compere = discuss.getString("compere");
                    info.creator = discuss.getString("creator");
                    info.create_date = discuss.getString("create_date");
                    info.status = discuss.getString("status");
                    info.title = discuss.getString("title");
                    info.disc_type = discuss.getString("disc_type");

                    info.id = discuss.getString("id");
                    info.chatroom_id = discuss.getString("chatroom_id");
                    info.status = discuss.getString("status");

                    JSONArray discMemList = jsonObject.getJSONArray("discMemList");
                    // Cleared first so that a repeated fetch replaces the member list instead of
                    // appending duplicates to it.
                    userList.clear();
                    for (int i = 0; i < discMemList.length(); i++) {
                        JSONObject discMem = discMemList.getJSONObject(i);
                        UserInfo u = new UserInfo();
                        u.position = discMem.getString("position");
                        u.name = discMem.getString("user_name");
                        u.user_id = discMem.getString("user_id");
                        u.pic_url = discMem.getString("pic_url");
                        userList.add(u);
                    }

                    info.user_list.clear();
                    info.user_list.addAll(userList);

                    // Sent only after every field is set, so the handler never sees a record that
                    // is partly filled. The what value is not checked.
                    updateInfo.sendEmptyMessage(0);
                    Log.e("response", result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A Handler built without a Looper attaches to the thread that constructs the activity, which
     * is the main thread, so handleMessage can change views.
     */
    private Handler updateInfo = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only the exact value "On" shows the online label. Any other value, including null,
            // shows offline.
            if ("On".equals(info.disc_type)){
                talk_online_type.setText("线上");
            }else {
                talk_online_type.setText("线下");
            }
            talk_name.setText(info.title);
            talk_create_date.setText("创建时间: " + info.create_date);
            // Status codes: "p" in progress, "e" ended, "s" summarising, "f" finished. Any other
            // value leaves the status text and the button as the layout set them.
            if ("p".equals(info.status)){
                //进行中：创建者、主持人或H/N成员可结束研讨
                talk_status.setText("进行中");
                talk_status.setTextColor(Color.parseColor("#209e70"));
                talk_end_time_rel.setVisibility(View.GONE);
                // The creator or compere check runs first. The member scan runs only when the
                // current user is neither.
                if (info.creator.equals(CommonUtil.userInfo.user_id)
                        || info.compere.equals(CommonUtil.userInfo.user_id) ){

                    talk_info_btn.setText("结束研讨");
                    talk_info_btn.setBackgroundResource(R.drawable.end_talk_btn);
                    talk_info_btn.setVisibility(View.VISIBLE);
                    talk_info_btn.setOnClickListener(CommunityInfoActivity.this);
                    // 0 marks the end-discussion label on talk_info_btn and 1 marks the
                    // view-summary label, as chosen in the "f" branch.
                    btn_state=0;
                }else{
                    boolean isOrg = false;
                    // Stops at the first member whose position is "H" or "N" and whose user_id
                    // matches. For example, members [(M,5),(H,7)] with current user 7 set isOrg at
                    // index 1.
                    for (int i = 0; i < info.user_list.size(); i++) {
                        UserInfo userInfo = info.user_list.get(i);
                        if (("H".equals(userInfo.position) || "N".equals(userInfo.position))&&
                                userInfo.user_id.equals(CommonUtil.userInfo.user_id)){
                            isOrg = true;
                            break;
                        }
                    }
                    if (isOrg){
                        talk_info_btn.setText("结束研讨");
                        talk_info_btn.setBackgroundResource(R.drawable.end_talk_btn);
                        talk_info_btn.setVisibility(View.VISIBLE);
                        talk_info_btn.setOnClickListener(CommunityInfoActivity.this);
                        btn_state=0;
                    }
                }
            }else if ("e".equals(info.status)){
                talk_status.setText("已结束");
                talk_status.setTextColor(Color.parseColor("#0499c7"));
                talk_end_time_rel.setVisibility(View.GONE);
            }else if ("s".equals(info.status)){
                talk_status.setText("总结中");
                talk_status.setTextColor(Color.parseColor("#0499c7"));
                talk_end_time_rel.setVisibility(View.GONE);
            }else if ("f".equals(info.status)){
                talk_status.setText("已完成");
                talk_status.setTextColor(Color.parseColor("#0499c7"));
                // Only finished records show the finish-date row. Every other status hides it.
                talk_end_time.setText(info.finish_date);
                talk_end_time_rel.setVisibility(View.VISIBLE);
                talk_info_btn.setText("查看研讨总结");
                talk_info_btn.setBackgroundResource(R.drawable.select_reset_pass);
                talk_info_btn.setOnClickListener(CommunityInfoActivity.this);
                talk_info_btn.setVisibility(View.VISIBLE);
                btn_state=1;
            }

            talk_term.setText(info.term_id_str);
            talk_user_sum.setText(info.user_list.size() + "  ");
            // A non-empty remark is rendered as HTML with a null base URL, so the images are sized
            // by imgReset after the load.
            if (info.remark!=null && !"".equals(info.remark)) {
                Log.i(TAG, info.remark);
                WebSettings webSettings = talk_remark.getSettings();
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                webSettings.setJavaScriptEnabled(true);
                talk_remark.loadDataWithBaseURL(null, info.remark, "text/html", "utf-8",null);
                talk_remark.setWebViewClient(new MyWebViewClient());
                talk_remark.getSettings().setBuiltInZoomControls(true); //设置可缩放
                talk_remark.getSettings().setBuiltInZoomControls(true); //设置缩放工具
                talk_remark.getSettings().setDisplayZoomControls(false); //隐藏缩放工具

            }else {
                WebSettings webSettings = talk_remark.getSettings();
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                webSettings.setJavaScriptEnabled(true);
                // This first load is replaced at once by the placeholder load below, so "暂无内容..."
                // is what the user sees.
                talk_remark.loadDataWithBaseURL(null, info.remark, "text/html", "utf-8",null);
                talk_remark.setWebViewClient(new MyWebViewClient());
                talk_remark.getSettings().setBuiltInZoomControls(true); //设置可缩放
                talk_remark.getSettings().setBuiltInZoomControls(true); //设置缩放工具
                talk_remark.getSettings().setDisplayZoomControls(false); //隐藏缩放工具

                talk_remark.loadDataWithBaseURL(null, "暂无内容...", "text/html", "utf-8",null);
            }
            // A new adapter is set on every update, built from info, which now holds the fetched
            // members.
            recyleview.setAdapter(new TalkHeadAdapter(CommunityInfoActivity.this, info));
        }
    };

    private int btn_state = 0;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Each case that starts a screen replaces the empty intent with its own. talk_info_btn and
        // talk_online_type fall through to a bare break here.
        switch (v.getId()) {
            case R.id.talk_info_btn:
            case R.id.talk_online_type:
                break;
            case R.id.talk_user_sum:
                intent = new Intent(this, TalkMemberActivity.class);
                intent.putExtra("info", info);
                startActivity(intent);
                break;
            case R.id.rl_choose_1:
                intent = new Intent(this, CommunityTeachObActivity.class);
                intent.putExtra("act_id", info.id);
                startActivity(intent);
                break;
            case R.id.rl_choose_2:
                intent = new Intent(this, CommunityExpertGuideActivity.class);
                intent.putExtra("act_id", info.id);
                startActivity(intent);
                break;
            case R.id.rl_choose_3:
                if (info==null)
                    return;
                // Blocked only while the status is "p". A null status counts as not in progress
                // and opens TalkEndActivity.
                if (info.status!=null && info.status.equals("p")){
                    Toast.makeText(this, "活动尚未结束", Toast.LENGTH_SHORT).show();
                }else{
                    intent = new Intent(this, TalkEndActivity.class);
                    intent.putExtra("dis_id", id);
                    startActivity(intent);
                }
                break;
            case R.id.rl_choose_4:
                intent = new Intent(this, ChatRoomListActivity.class);
                // Passes the chat room id together with the discussion id, title and status, so
                // the room screen can show the title and state.
                intent.putExtra("_recv_id", info.chatroom_id);
                intent.putExtra("_discuss_id", info.id);
                intent.putExtra("_room_name", info.title);
                intent.putExtra("_room_state", info.status);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected String[] _set_user_permission() {
        return new String[0];
    }

    @Override
    protected void _get_user_permission() {}

    /**
     * Keeps every link inside talk_remark: it loads the URL itself and returns true, so no other
     * app is asked to handle it.
     */
    private class MyWebViewClient extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every finished page, so images are resized again after in-view navigation
            // too.
            imgReset();
        }
    }

    /**
     * Injects a script that caps every img at the column width with automatic height, so wide
     * images fit the single-column layout.
     */
    private void imgReset() {
        talk_remark.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img');" +
                " for(var i=0;i<objs.length;i++)  " +
                "{"
                + "var img = objs[i];   " +
                " img.style.maxWidth = '100%';img.style.height='auto';" +
                "}" +
                "})()");
    }
}
