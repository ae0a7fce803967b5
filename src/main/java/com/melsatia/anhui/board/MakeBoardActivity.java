/*
 * Collects a notice's title, subtitle, author, body, teaching area and optional number of days to
 * pin it to the top, then publishes it. On create it binds the views, wires the listeners and
 * fetches the list of areas. That list fills a drawer list through TeachChooseAdapter; the
 * adapter's selected index and makeBoardInfo are shared state that the submit path reads later.
 * The body is edited in MakeBoardContentActivity and comes back through onActivityResult. Tapping
 * next checks every field in a fixed order. It then builds a JSON content object on a pool thread,
 * URL-encodes it into a GET query, sends it through NetWorkUtils, and closes on success.
 */
package com.melsatia.anhui.board;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonObject;
import com.melsatia.anhui.R;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.NetWorkUtils;
import com.melsatia.anhui.util.WindowUtils;
import com.melsatia.anhui.util.model.MakeBoardInfo;
import hzkj.hzkj_data_library.ui.switchview.SwitchView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class MakeBoardActivity extends Activity implements View.OnClickListener {
    private static final String TAG = "MakeBoardActivity";
    /**
     * Request code used when opening MakeBoardContentActivity. onActivityResult compares the
     * returned resultCode against this same value.
     */
    private static final int REQUEST_CODE_CONTENT = 0x1;
    TextView boardMakeBack;
    ImageView ivIstop;
    DrawerLayout drawerLayout;
    TextView tvNext;
    ImageView ivSecTitle;
    EditText etSecTitle;
    ImageView ivAuthor;
    EditText etAuthor;
    ImageView ivContent;
    private TextView tv_content;
    ImageView ivRightarrow;
    TextView tvRightarrow;
    ImageView ivTopDay;
    private TextView tvTopDay;
    RelativeLayout rlTitle;
    RelativeLayout rlSecTitle;
    RelativeLayout rlAuthor;
    RelativeLayout rlContent;
    View viewFgContent;
    RelativeLayout rlTeach;
    RelativeLayout rlTop;
    RelativeLayout rlTopDay;
    SwitchView tgbTop;
    private EditText et_title;
    ListView lv_choose_teach;
    private ImageView iv_area_choose;
    /**
     * Stays null until the area list response parses; teachChooseAdapter is created at the same
     * moment. The submit path dereferences both.
     */
    private MakeBoardInfo makeBoardInfo;
    private TeachChooseAdapter teachChooseAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_board);
        initView();
        initListener();
        initListView();
    }

    /**
     * The query string is built by concatenation, with the two fixed filter values sent, quotes
     * included, exactly as written.
     */
    private void initListView() {
        String url = "http://" + CommonUtil.userInfo.kinder_domain + "/api/pub/selectSectorDefListAjax?user_id=" +
                CommonUtil.userInfo.user_id + "&branch_id=" + CommonUtil.kinderId + "&org_type='Pu'&present_extent='Be'";
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure the error is only logged; the list stays empty and
                        // makeBoardInfo stays null.
                        Log.i(TAG, request.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.i(TAG, response);
                        Gson gson = new Gson();
                        try {
                            // A body that Gson cannot parse is logged and the method returns
                            // before the adapter is made, so the drawer list stays empty.
                            makeBoardInfo = gson.fromJson(response, MakeBoardInfo.class);
                        } catch (JsonParseException e) {
                            Log.i(TAG, e.toString());
                            return;
                        }
                        // The adapter receives the parsed data, the drawer and the two area views.
                        // tvRightarrow's text is what the submit check later reads as the chosen
                        // area, and the adapter's selected index picks the sector id.
                        teachChooseAdapter = new TeachChooseAdapter(MakeBoardActivity.this, makeBoardInfo, drawerLayout, iv_area_choose,tvRightarrow);
                        lv_choose_teach.setAdapter(teachChooseAdapter);
                    }
                });
    }

    private void initListener() {
        boardMakeBack.setOnClickListener(this);
        ivRightarrow.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        tvRightarrow.setOnClickListener(this);
        tv_content.setOnClickListener(this);
        etSecTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Swaps between the empty and filled icon as the field moves between length zero
                // and non-zero. Spaces count as content here, though submit trims them.
                if (s.length() == 0) {
                    ivSecTitle.setImageResource(R.drawable.board_sectiticon);
                } else {
                    ivSecTitle.setImageResource(R.drawable.board_sectitfns);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etAuthor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    ivAuthor.setImageResource(R.drawable.board_authoricon);
                } else {
                    ivAuthor.setImageResource(R.drawable.board_authorfns);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // tv_content is not editable in place; its text changes only through setText in
        // onActivityResult, which still fires this watcher.
        tv_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    ivContent.setImageResource(R.drawable.board_addconticon);
                } else {
                    ivContent.setImageResource(R.drawable.board_addcontfns);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvTopDay.setOnClickListener(this);
        rlContent.setOnClickListener(this);
        // tvTopDay is filled only by the days dialog in onClick, and clearing it there brings back
        // the empty icon.
        tvTopDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    ivTopDay.setImageResource(R.drawable.board_zddaysicon);
                } else {
                    // The non-empty state reuses the author field's filled icon.
                    ivTopDay.setImageResource(R.drawable.board_authorfns);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // SwitchView states: 4 = on, 1 = off
        tgbTop.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn() {
                // The state set here is what onClick later reads with getState() to decide whether
                // the notice is pinned and whether days are required.
                tgbTop.toggleSwitch(4);
                ivIstop.setImageResource(R.drawable.board_placetopfns);
            }

            @Override
            public void toggleToOff() {
                tgbTop.toggleSwitch(1);
                ivIstop.setImageResource(R.drawable.board_placetopicon);
            }
        });
        // Every drawer callback is left empty, so opening and closing the drawer triggers nothing
        // here.
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowUtils.setTranslucentStatus(true, this);
        }
        drawerLayout = (DrawerLayout) findViewById(R.id.board_make_drawer);
        // Leaves the right drawer's lock mode undefined, so this call adds no lock of its own.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED, Gravity.RIGHT);
        ivIstop = (ImageView) findViewById(R.id.iv_istop);
        boardMakeBack = (TextView) findViewById(R.id.board_make_back);
        tvNext = (TextView) findViewById(R.id.tv_next);
        et_title = (EditText) findViewById(R.id.et_title);
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        ivSecTitle = (ImageView) findViewById(R.id.iv_sec_title);
        etSecTitle = (EditText) findViewById(R.id.et_sec_title);
        rlSecTitle = (RelativeLayout) findViewById(R.id.rl_sec_title);
        ivAuthor = (ImageView) findViewById(R.id.iv_author);
        etAuthor = (EditText) findViewById(R.id.et_author);
        rlAuthor = (RelativeLayout) findViewById(R.id.rl_author);
        ivContent = (ImageView) findViewById(R.id.iv_content);
        tv_content = (TextView) findViewById(R.id.tv_content);
        rlContent = (RelativeLayout) findViewById(R.id.rl_content);
        viewFgContent = findViewById(R.id.view_fg_content);
        ivRightarrow = (ImageView) findViewById(R.id.iv_rightarrow);
        tvRightarrow = (TextView) findViewById(R.id.tv_rightarrow);
        rlTeach = (RelativeLayout) findViewById(R.id.rl_teach);
        tgbTop = (SwitchView) findViewById(R.id.tgb_top);
        rlTop = (RelativeLayout) findViewById(R.id.rl_top);
        ivTopDay = (ImageView) findViewById(R.id.iv_top_day);
        tvTopDay = (TextView) findViewById(R.id.tv_top_day);
        rlTopDay = (RelativeLayout) findViewById(R.id.rl_top_day);
        lv_choose_teach = (ListView) findViewById(R.id.lv_teach_choose);
        iv_area_choose = (ImageView) findViewById(R.id.iv_area_choose);
    }

    @Override
    public void onClick(View v) {
        if (v == boardMakeBack) {
            finish();
        } else if (v == ivRightarrow || v == tvRightarrow) {
            // The arrow and its label both open the right-hand area drawer.
            drawerLayout.openDrawer(Gravity.RIGHT);
        } else if (v == tvNext) {
            // Checks run in the order title, subtitle, author, body, area, then pin days. The
            // first failure shows a toast and stops. Trimming makes whitespace-only input count as
            // empty.
            if (et_title.getText().toString().trim().equals("")) {
                Toast.makeText(MakeBoardActivity.this, "标题不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (etSecTitle.getText().toString().trim().equals("")) {
                Toast.makeText(MakeBoardActivity.this, "副标题不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (etAuthor.getText().toString().trim().equals("")) {
                Toast.makeText(MakeBoardActivity.this, "作者不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (tv_content.getText().toString().trim().equals("")) {
                Toast.makeText(MakeBoardActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
                return;
            }

            // The area counts as unset while the label is blank or still shows its placeholder
            // text.
            if (tvRightarrow.getText().toString().trim().equals("") || tvRightarrow.getText().toString().trim().equals("请选择")) {
                Toast.makeText(MakeBoardActivity.this, "请选择教学区域", Toast.LENGTH_SHORT).show();
                return;
            }
            // Pin days are required only when the switch is in state 4.
            if (tgbTop.getState() == 4) {
                if (tvTopDay.getText().toString().trim().equals("")) {
                    Toast.makeText(MakeBoardActivity.this, "请设置置顶天数", Toast.LENGTH_SHORT).show();
                    return;
                }
            }


            CcThreadPoolUtils.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://" + CommonUtil.userInfo.kinder_domain + "/api/pub/addContentAjax";
                    // The switch state is read again on the worker thread, so the value sent
                    // matches what is current when the task runs.
                    boolean isTop = (tgbTop.getState() == 4);

                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("title", et_title.getText().toString());
                    jsonObject.addProperty("sub_title", etSecTitle.getText().toString());
                    jsonObject.addProperty("creator_name", etAuthor.getText().toString());
                    jsonObject.addProperty("content_type", "Ar");
                    jsonObject.addProperty("content", tv_content.getText().toString());
                    // The sector id is taken from makeBoardInfo.msg.obj at the adapter's selected
                    // index; appending "" turns it into a string. The same id is also sent as its
                    // own query parameter below.
                    jsonObject.addProperty("sector_id",
                            makeBoardInfo.msg.obj.get(teachChooseAdapter.selected).id + "");

                    jsonObject.addProperty("status", "Pu");
                    jsonObject.addProperty("is_top", isTop ? "Y" : "N");
                    // When the notice is not pinned, "0" is sent; otherwise the digits typed in
                    // the dialog are sent unchanged.
                    jsonObject.addProperty("top_days", isTop ? tvTopDay.getText().toString() : "0");

                    // Uri.encode percent-escapes the JSON so it travels as a single query value.
                    // For example, {"a":"b c"} becomes %7B%22a%22%3A%22b%20c%22%7D.
                    String obj = Uri.encode(jsonObject.toString());
                    final String request = url +
                            "?contentObj=" + obj +
                            "&sector_id=" + makeBoardInfo.msg.obj.get(teachChooseAdapter.selected).id +
                            "&user_id=" + CommonUtil.userInfo.user_id +
                            "&branch_id=" + CommonUtil.kinderId;
                    Log.i(TAG, request);
                    // A blocking call made on this pool thread; its reply is parsed right after.
                    String response = NetWorkUtils.request(request, "");
                    try {
                        // Same reply shape as the comment screen: "msg" is a JSON string that
                        // holds "success".
                        JSONObject jsonObject1_m = new JSONObject(response);
                        String msg_m = jsonObject1_m.getString("msg");
                        JSONObject jsonObjectMsg = new JSONObject(msg_m);
                        if (jsonObjectMsg.getString("success").equals("true")) {
                            // The toast is posted to the UI thread, since this code runs on the
                            // pool thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(MakeBoardActivity.this, "发表公告成功", Toast.LENGTH_SHORT).show();
                                }
                            });
                            //隐藏键盘
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                            }
                            // Closes without setting a result. A reply whose success is not "true"
                            // leaves the screen open with no message.
                            finish();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Logged whatever the outcome, including after a parse failure.
                    Log.i(TAG, "request = " + response);
                }
            });
        } else if (v == tvTopDay) {
            // The number input type limits the dialog's keyboard to digits.
            final EditText et = new EditText(this);
            et.setInputType(InputType.TYPE_CLASS_NUMBER);
            new AlertDialog.Builder(this).setTitle("设置置顶天数").setView(et)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String s = et.getText().toString();
                            // Empty input clears tvTopDay, which fires its watcher and brings back
                            // the empty icon. Cancelling leaves the previous value as it was.
                            if (s.equals("")) {
                                tvTopDay.setText("");
                            } else {
                                tvTopDay.setText(s);
                            }
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        } else if(v == rlContent){
            // The current body is passed along so the editor opens with the existing text.
            Intent intent = new Intent(this, MakeBoardContentActivity.class);
            intent.putExtra("content",tv_content.getText().toString());
            startActivityForResult(intent, REQUEST_CODE_CONTENT);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Expects the returned Intent to carry the edited body under "content".
        if (resultCode == REQUEST_CODE_CONTENT) {
            String content = data.getStringExtra("content");
            tv_content.setText(content);
        }
    }
}
