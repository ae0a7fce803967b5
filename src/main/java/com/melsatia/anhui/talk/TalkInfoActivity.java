/*
 * Shows the details of one discussion and lets allowed users end it or open its summary. The
 * TalkInfo from the intent gives the id, and find_talk_info fetches the remaining fields and the
 * member list on a pool thread. It writes them into that same object and then signals updateInfo,
 * which fills the views on the main thread and picks the action button's role through btn_state.
 * Clicking the button either posts a status change through end_talk_info, whose result comes back
 * via endTalkInfoHandler, or opens TalkEndActivity. The member count opens TalkMemberActivity with
 * the same info object.
 */
package com.melsatia.anhui.talk;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.melsatia.anhui.R;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.NetWorkUtils;
import com.melsatia.anhui.util.model.TalkInfo;
import com.melsatia.anhui.util.model.UserInfo;
import com.melsatia.kotlin.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TalkInfoActivity extends BaseActivity implements View.OnClickListener{

    private static final String TAG = "TalkInfoActivity";
    private ImageView talk_back;
    private Button talk_online_type;
    private TextView talk_name;
    private TextView talk_create_date;
    private RelativeLayout talk_end_time_rel;
    private TextView talk_end_time;
    private TextView talk_status;
    private TextView talk_term;
    private TextView talk_user_sum;
    private WebView talk_remark;
    private Button talk_info_btn;
    private RecyclerView recyclerView;

    /**
     * Replaced in initBundle by the object from the intent. After that it is updated in place, and
     * the handler, the adapter and the member screen all read this one instance.
     */
    private TalkInfo info = new TalkInfo();
    /**
     * A scratch list refilled on each fetch and then copied into info.user_list.
     */
    private List<UserInfo> userList = new ArrayList<>();
    /**
     * Selects the action button's role: 0 ends the discussion, 1 opens the summary. Only
     * updateInfo sets it, at the same moment it shows the button.
     */
    private int btn_state = 0;
    /**
     * Written on the pool thread right before endTalkInfoHandler is signalled, and read only
     * inside that handler.
     */
    private boolean end_success = false;

    /**
     * Both branches close the screen. Only on success does it broadcast the "ref_talk_list"
     * action, so a listening list screen can reload.
     */
    private Handler endTalkInfoHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(end_success){
                Toast.makeText(TalkInfoActivity.this,"研讨结束成功!",Toast.LENGTH_SHORT).show();
                Intent intent = new Intent("ref_talk_list");
                sendBroadcast(intent);
            }else{
                Toast.makeText(TalkInfoActivity.this,"研讨结束失败!",Toast.LENGTH_SHORT).show();
            }
            finish();
        }
    };

    /**
     * Runs on the main thread once find_talk_info has filled info. Status codes map to labels: "p"
     * ongoing, "e" ended, "s" summarising, "f" finished. Any other code leaves the status view and
     * button as they are.
     */
    private Handler updateInfo = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if("On".equals(info.disc_type)){
                talk_online_type.setText("线上");
            }else{
                talk_online_type.setText("线下");
            }
            talk_name.setText(info.title);
            talk_create_date.setText("创建时间: "+info.create_date);

            // The end time row is hidden for every status except "f", because only a finished
            // discussion has a finish_date to show.
            if("p".equals(info.status)){
                talk_status.setText("进行中");
                talk_status.setTextColor(Color.parseColor("#209e70"));
                talk_end_time_rel.setVisibility(View.GONE);
                // The creator and the compere always get the end button. Any other user gets it
                // only if their own entry in user_list has position "H" or "N". For example, a
                // member listed with position "N" sees it, while one with some other position does
                // not.
                if(!info.creator.equals(CommonUtil.userInfo.user_id)&&!info.compere.equals(CommonUtil.userInfo.user_id)) {
                    boolean in_flag = false;
                    for (int i = 0; i < info.user_list.size(); i++) {
                        UserInfo userInfo = info.user_list.get(i);
                        if (("H".equals(userInfo.position)||"N".equals(userInfo.position))
                                && userInfo.user_id.equals(CommonUtil.userInfo.user_id)) {
                            in_flag = true;
                            break;
                        }
                    }
                    if (in_flag) {
                        talk_info_btn.setText("结束研讨");
                        talk_info_btn.setBackgroundResource(R.drawable.end_talk_btn);
                        talk_info_btn.setVisibility(View.VISIBLE);
                        talk_info_btn.setOnClickListener(TalkInfoActivity.this);
                        // The click listener is attached only when the button is shown, so a
                        // hidden button never reaches onClick.
                        btn_state = 0;
                    }
                }else{

                    talk_info_btn.setText("结束研讨");
                    talk_info_btn.setBackgroundResource(R.drawable.end_talk_btn);
                    talk_info_btn.setVisibility(View.VISIBLE);
                    talk_info_btn.setOnClickListener(TalkInfoActivity.this);
                    btn_state = 0;
                }
            }
            else if("e".equals(info.status)){
                talk_status.setText("已结束");
                talk_status.setTextColor(Color.parseColor("#0499c7"));
                talk_end_time_rel.setVisibility(View.GONE);
            }
            else if("s".equals(info.status)){
                talk_status.setText("总结中");
                talk_status.setTextColor(Color.parseColor("#0499c7"));
                talk_end_time_rel.setVisibility(View.GONE);
            }
            else if("f".equals(info.status)){
                talk_status.setText("已完成");
                talk_status.setTextColor(Color.parseColor("#0499c7"));
                // In this branch, btn_state 1 sends the button's click to goTalkEndText instead of
                // ending the discussion.
                talk_end_time.setText(info.finish_date);
                talk_end_time_rel.setVisibility(View.VISIBLE);
                talk_info_btn.setText("查看研讨总结");
                talk_info_btn.setBackgroundResource(R.drawable.select_reset_pass);
                talk_info_btn.setOnClickListener(TalkInfoActivity.this);
                talk_info_btn.setVisibility(View.VISIBLE);
                btn_state = 1;
            }
            talk_term.setText(info.term_id_str);
            // The member count is the size of the freshly fetched list, which the click on this
            // view also opens.
            talk_user_sum.setText(info.user_list.size() + "  ");
            // The remark is HTML. JavaScript is enabled so that imgReset's injected script can run
            // after each page load.
            if(info.remark!=null&&!"".equals(info.remark)){
                Log.i(TAG,info.remark);
                WebSettings webSettings = talk_remark.getSettings();
                // 单列布局
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                // 启用JS
                webSettings.setJavaScriptEnabled(true);
                // A null base URL loads the remark as inline HTML without an origin.
                talk_remark.loadDataWithBaseURL(null, info.remark, "text/html", "utf-8", null);
                talk_remark.setWebViewClient(new MyWebViewClient());
                talk_remark.getSettings().setBuiltInZoomControls(true);
                talk_remark.getSettings().setBuiltInZoomControls(true); // 设置显示缩放按钮

                talk_remark.getSettings().setDisplayZoomControls(false);
            }else{
                WebSettings webSettings = talk_remark.getSettings();
                // 单列布局
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                // 启用JS
                webSettings.setJavaScriptEnabled(true);

                talk_remark.loadDataWithBaseURL(null, info.remark, "text/html", "utf-8", null);
                talk_remark.setWebViewClient(new MyWebViewClient());
                talk_remark.getSettings().setBuiltInZoomControls(true);
                talk_remark.getSettings().setBuiltInZoomControls(true); // 设置显示缩放按钮

                talk_remark.getSettings().setDisplayZoomControls(false);
                // An empty remark still goes through the same setup, but this second load replaces
                // it with placeholder text.
                talk_remark.loadDataWithBaseURL(null,"暂无内容...", "text/html", "utf-8", null);
            }
            // A new adapter is built on every update. It picks up info.user_list, which
            // find_talk_info has just refilled.
            recyclerView.setAdapter(new TalkHeadAdapter(TalkInfoActivity.this,info));

        }
    };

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

        _init_action(R.layout.activity_talk_info);

        TextView titleView = (TextView) findViewById(R.id.toolbar_title);
        titleView.setText("研讨详情");
        // The order matters: initBundle supplies info.id for the fetch, and initView must find the
        // views before updateInfo can fire.
        initBundle();
        initView();
        find_talk_info();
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

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initBundle(){
        // The caller must put a Serializable TalkInfo under "talk_info". Its id is used in every
        // request URL here.
        info = (TalkInfo) getIntent().getSerializableExtra("talk_info");
    }

    public void initView(){
        talk_online_type = (Button)findViewById(R.id.talk_online_type);
        talk_name = (TextView)findViewById(R.id.talk_name);
        talk_end_time = (TextView)findViewById(R.id.talk_end_time);
        talk_term = (TextView)findViewById(R.id.talk_term);
        talk_end_time_rel = (RelativeLayout)findViewById(R.id.talk_end_time_rel);
        talk_create_date = (TextView)findViewById(R.id.talk_create_date);
        talk_status = (TextView)findViewById(R.id.talk_status);
        talk_user_sum = (TextView)findViewById(R.id.talk_user_sum);
        talk_remark = (WebView) findViewById(R.id.talk_remark);
        talk_info_btn = (Button)findViewById(R.id.talk_info_btn);
        recyclerView = (RecyclerView)findViewById(R.id.recyleview);
        // Five spans lay the member avatars out in five columns.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setViewClick(){
        // Only the member count is registered here. talk_info_btn gets this listener from
        // updateInfo when it is made visible.
        talk_user_sum.setOnClickListener(this);
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.talk_info_btn:
                // btn_state 0 is set with the end button and 1 with the summary button, so the
                // click follows the label shown.
                if(btn_state==0)
                    end_talk_info();
                else
                    goTalkEndText();
                break;
            case R.id.talk_user_sum:
                Intent intent = new Intent(this,TalkMemberActivity.class);
                // Passes info with whatever member list it holds at click time. Before the fetch
                // completes, that is the list from the intent.
                intent.putExtra("info",info);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void goTalkEndText(){
        Intent intent = new Intent(this,TalkEndActivity.class);
        // TalkEndActivity reads this under "dis_id" and queries the summary with it.
        intent.putExtra("dis_id",info.id);
        startActivity(intent);
    }

    /**
     * Asks the server to set the status to "e". If the request or parsing throws, only the stack
     * trace is printed and no message is sent, so the screen stays open unchanged.
     */
    private void end_talk_info(){
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                String url = "http://" + CommonUtil.userInfo.kinder_domain + "/api/discuss/updateDiscussStatus?" +"status=e"+
                        "&discussId="+info.id+"&branch_id="+CommonUtil.kinderId;
                Log.i(TAG,url);
                try {
                    String response = NetWorkUtils.request(url, "");
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject obj = jsonObject.getJSONObject("msg");

                    // The outcome is taken from msg.success, and a missing key throws into the
                    // catch below.
                    end_success = obj.getBoolean("success");
                    endTalkInfoHandler.sendEmptyMessage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }




    /**
     * Pulls the discussion's detail fields and member list into info on a pool thread, then
     * signals updateInfo. If any field or the member array is missing, the exception is only
     * printed and the views are never filled.
     */
    private void find_talk_info(){
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                String url =  "http://"+CommonUtil.userInfo.kinder_domain+"/api/discuss/showDiscussInfo?userId=" + CommonUtil.userInfo.user_id+"&disc_id="+info.id+"&branch_id="+CommonUtil.kinderId;
                try {
                    String response = NetWorkUtils.request(url,"");
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject obj = jsonObject.getJSONObject("discuss");
                    info.remark = obj.getString("remark");
                    info.term_id_str = obj.getString("term_id_str");
                    info.finish_date = obj.getString("finish_date");
                    info.compere = obj.getString("compere");
                    info.creator = obj.getString("creator");

                    info.create_date = obj.getString("create_date");
                    // The members sit at the top level of the response, beside "discuss", not
                    // inside it.
                    JSONArray user_array = jsonObject.getJSONArray("discMemList");
                    userList.clear();
                    for(int i = 0;i<user_array.length();i++){
                        JSONObject obj2 = user_array.getJSONObject(i);
                        UserInfo userInfo = new UserInfo();
                        userInfo.position = obj2.getString("position");
                        userInfo.name = obj2.getString("user_name");
                        userInfo.user_id = obj2.getString("user_id");
                        userInfo.pic_url = obj2.getString("pic_url");
                        userList.add(userInfo);
                    }
                    // The contents are replaced, not the list object, so any adapter built on
                    // info.user_list sees the new members.
                    info.user_list.clear();
                    info.user_list.addAll(userList);
                    updateInfo.sendEmptyMessage(0);
                    Log.e("response",response);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Keeps link navigation inside talk_remark and shrinks images to fit after every page load.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL here keeps navigation inside this WebView, so
            // no external browser opens.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // This runs after every finished load, including the placeholder and any pages opened
            // from links.
            imgReset();
            //重置webview中img标签的图片大小

        }
    }

    /**
     * Injects a script that caps each img at 100% of the page width and sets its height to auto,
     * so the aspect ratio is kept. It relies on JavaScript having been enabled in updateInfo.
     */
    private void imgReset() {
        talk_remark.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{"
                + "var img = objs[i];   " +
                " img.style.maxWidth = '100%';img.style.height='auto';" +
                "}" +
                "})()");
    }
}
