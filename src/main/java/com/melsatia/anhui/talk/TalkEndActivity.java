/*
 * Shows the written summary of one discussion. On creation it reads the discussion id from the
 * "dis_id" extra and fetches the summary on a worker thread. The parsed title, author and content
 * are stored in fields, then an empty message to the main-thread handler puts them on screen. If
 * the request or parsing fails in any way, the screen shows a toast saying the discussion has not
 * ended yet and closes.
 */
package com.melsatia.anhui.talk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melsatia.anhui.R;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.NetWorkUtils;
import com.melsatia.anhui.util.string.StringUtils;
import com.melsatia.kotlin.base.BaseActivity;

import org.json.JSONObject;

public class TalkEndActivity extends BaseActivity implements View.OnClickListener{

    private String disId;
    private TextView talk_title;
    private TextView talk_author;
    private TextView talk_content;

    private String title;
    private String author;
    private String content;

    /**
     * Created on the main thread, so handleMessage runs there and may touch views. It reads fields
     * that the worker thread set just before sending the message.
     */
    private Handler updateInfo = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            talk_title.setText(title);
            talk_author.setText(author);
            // A null or empty summary shows a fixed placeholder text instead. Otherwise HTML tags
            // are stripped, because a TextView shows the raw markup.
            if(content!=null&&!"".equals(content)){
                talk_content.setText(StringUtils.delHTMLTag(content));
            }else{
                talk_content.setText("暂无总结内容");
            }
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
        // The layout must be set first, since the lookups below and initView search it for views.
        _init_action(R.layout.activity_talk_end);
        TextView titleView = (TextView) findViewById(R.id.toolbar_title);
        titleView.setText("总结");
        initBundle();
        initView();
        setViewClick();
        // This runs last, because the worker needs disId from initBundle and the handler needs the
        // views from initView.
        end_talk_info();
    }

    private void initBundle(){

        // The caller passes the discussion id here, and the request URL uses it as discId.
        disId=getIntent().getStringExtra("dis_id");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView(){
        talk_title=(TextView)findViewById(R.id.talk_title);
        talk_author=(TextView)findViewById(R.id.talk_author);
        talk_content=(TextView)findViewById(R.id.talk_content);
    }

    private void setViewClick(){

    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
        }
    }



    private void end_talk_info(){
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // The host comes from the logged-in user's kinder_domain, and branch_id from
                // CommonUtil.kinderId. Both must already be set, or this line fails inside the
                // worker.
                String url = "http://" + CommonUtil.userInfo.kinder_domain + "/api/discuss/selectDiscSum?discId="+disId+"&branch_id="+CommonUtil.kinderId;

                try {
                    String response = NetWorkUtils.request(url, "");
                    JSONObject jsonObject = new JSONObject(response);
                    // The summary sits three levels deep, under msg, obj and contentInfo. A
                    // missing level throws JSONException and leads to the catch below.
                    JSONObject obj = jsonObject.getJSONObject("msg").getJSONObject("obj").getJSONObject("contentInfo");
                    title = obj.getString("title");
                    author = obj.getString("author_name");
                    content = obj.getString("content");
                    // The fields are assigned before the message is sent, so the handler always
                    // sees the values from this response.
                    updateInfo.sendEmptyMessage(0);

                } catch (Exception e) {
                    // The toast and finish must run on the UI thread, because this catch runs on
                    // the pool thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(TalkEndActivity.this, "研讨尚未结束", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });

                    e.printStackTrace();
                }
            }
        });
    }
}
