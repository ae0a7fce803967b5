/*
 * Shows one schedule entry, fetched from the server by the scheme id in the launching intent, and
 * offers edit, cancel and back actions. onCreate asks for calendar permissions, reads the id, and
 * binds views and listeners. onResume then reloads the entry each time the screen returns, fills
 * the text views, and marks the reminder row on or off by whether a calendar event with the same
 * title exists. Cancelling asks for confirmation, calls the delete endpoint, removes the matching
 * calendar event and closes. The loaded bean is the shared state that both editing and cancelling
 * read.
 */
package com.melsatia.anhui.schedule;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.melsatia.anhui.R;
import com.melsatia.anhui.app.BaseActivity;
import com.melsatia.anhui.schedule.model.ScheduleDetailBean;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.L;
import com.melsatia.anhui.util.NetWorkUtils;
import com.melsatia.anhui.util.calendar.CalendarUtils;
import com.melsatia.anhui.util.dialog.MessageDialog;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ScheduleDetailActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "ScheduleDetailActivity";

    private ImageView iv_remind;
    private TextView tv_title;
    private TextView tv_start_time;
    private TextView tv_end_time;
    private TextView tv_name;
    private TextView tv_send_message;
    private TextView tv_is_system_remind;
    private TextView tv_content_title;
    private HtmlTextView tv_content;
    private TextView tv_remind_time;
    private TextView tv_remind_ring;
    private ImageView iv_back;
    private RelativeLayout rl_modify;
    private RelativeLayout rl_cancel_date;
    /**
     * Kept as the string extra from the intent; it is sent only with the detail request, while the
     * delete request uses the id inside the loaded bean.
     */
    private String scheme_id;
    /**
     * Assigned only when a detail response passes NetWorkUtils.checkRequest; the modify and cancel
     * handlers read it, so they depend on a load having finished.
     */
    private ScheduleDetailBean scheduleDetailBean;
    private MessageDialog messageDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_detail);
        // This only starts the permission prompt; the user's answer arrives later in
        // onRequestPermissionsResult.
        checkPermission();
        initBundle();
        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means the details are fetched again after coming
        // back, for example from the edit screen opened by onClick, so changes appear without
        // restarting.
        initData();
    }

    private void initBundle() {
        scheme_id = getIntent().getStringExtra("scheme_id");
    }

    private void initView() {
        iv_remind = (ImageView) findViewById(R.id.iv_remind);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        tv_name = (TextView) findViewById(R.id.tv_name);

        tv_content = (HtmlTextView) findViewById(R.id.tv_content);

        tv_remind_time = (TextView) findViewById(R.id.tv_remind_time);
        tv_remind_ring = (TextView) findViewById(R.id.tv_remind_ring);
        tv_send_message = (TextView) findViewById(R.id.tv_send_message);
        tv_is_system_remind = (TextView) findViewById(R.id.tv_is_system_remind);
        iv_back = (ImageView) findViewById(R.id.iv_back);

        rl_modify = (RelativeLayout) findViewById(R.id.rl_modify);
        rl_cancel_date = (RelativeLayout) findViewById(R.id.rl_cancel_date);


    }

    private void initData() {
        // The request is started from a pool thread rather than from the calling thread.
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // The host is the logged-in user's kinder_domain. User id, source and the branch
                // from CommonUtil.kinderId go with the scheme id as query parameters.
                String url = "http://" + CommonUtil.userInfo.kinder_domain + "/api/selectScheduleInfoAjax";
                OkHttpUtils.get().url(url)
                        .addParams("scheme_id", scheme_id)
                        .addParams("user_id", CommonUtil.userInfo.user_id)
                        .addParams("source", CommonUtil.userInfo.source)
                        .addParams("branch_id", CommonUtil.kinderId)
                        .build().execute(new StringCallback() {
                    // Errors are ignored, so a failed request leaves the views as they were and
                    // scheduleDetailBean unchanged.
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        Log.i(TAG, response);
                        try {
                            // Only a response that NetWorkUtils.checkRequest accepts is parsed;
                            // otherwise nothing is shown, and a JSONException from that check is
                            // only printed.
                            if (NetWorkUtils.checkRequest(response)) {
                                Gson gson = new Gson();
                                scheduleDetailBean = gson.fromJson(response, ScheduleDetailBean.class);
                                tv_title.setText(scheduleDetailBean.msg.obj.scheme.title);
                                tv_start_time.setText(scheduleDetailBean.msg.obj.scheme.begin_time);
                                tv_end_time.setText(scheduleDetailBean.msg.obj.scheme.end_time);
                                tv_name.setText(scheduleDetailBean.msg.obj.scheme.name);
                                // The content is rendered as HTML, so markup in the scheme text
                                // appears formatted rather than as raw tags.
                                tv_content.setHtml(scheduleDetailBean.msg.obj.scheme.content);

                                // A calendar event matching the scheme title counts as an active
                                // reminder. The row then reads as on, in green with the filled
                                // icon; otherwise it reads as no reminder, in grey with the plain
                                // icon.
                                if (CalendarUtils.checkCalendarEvent(ScheduleDetailActivity.this, scheduleDetailBean.msg.obj.scheme.title)) {
                                    tv_remind_time.setText("打开");
                                    tv_remind_time.setTextColor(Color.parseColor("#209e70"));
                                    iv_remind.setImageResource(R.drawable.schedule_add_remind_fns);
                                } else {
                                    tv_remind_time.setText("不提醒");
                                    tv_remind_time.setTextColor(Color.parseColor("#b2b2b2"));
                                    iv_remind.setImageResource(R.drawable.schedule_add_remind);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

    }

    private void initListener() {
        rl_modify.setOnClickListener(this);
        rl_cancel_date.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == rl_modify) {
            Intent intent = new Intent(this, ScheduleAddActivity.class);
            // The mode and the whole loaded bean are passed under the keys "mode" and
            // "scheduleDetailBean" for the add screen to read.
            intent.putExtra("mode", "modify");
            intent.putExtra("scheduleDetailBean", scheduleDetailBean);
            startActivity(intent);
        } else if (v == rl_cancel_date) {
            // Both button labels are passed as null; the left button confirms the cancel and the
            // right one does nothing.
            messageDialog = MessageDialog.getIns(this, messageDialog)
                    .setDialogTitle("是否确定取消该日程?")
                    .setDoubleBtn(null, null, new MessageDialog.OnDoubleBtnClick() {
                        @Override
                        public void onClickLeft(View v) {
                            String url = "http://" + CommonUtil.userInfo.kinder_domain + "/api/deleteSchemeAjax";
                            // The id comes from the loaded bean and is turned into a string by
                            // concatenation.
                            OkHttpUtils.get().url(url)
                                    .addParams("scheme_id", scheduleDetailBean.msg.obj.scheme.id + "")
                                    .addParams("branch_id", CommonUtil.kinderId)
                                    .build().execute(new StringCallback() {

                                @Override
                                public void onError(Request request, Exception e) {

                                }

                                @Override
                                public void onResponse(String response) {
                                    L.i(TAG, response);
                                    try {
                                        // A rejected or unparseable response returns early, so the
                                        // calendar event is kept and the screen stays open.
                                        if (!NetWorkUtils.checkRequest(response)) {
                                            return;
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        return;
                                    }
                                    // The local calendar event is removed only after the server
                                    // accepts the delete. It is matched by the scheme title and by
                                    // the plain text currently shown in the content view.
                                    CalendarUtils.deleteCalendarEvent(ScheduleDetailActivity.this, scheduleDetailBean.msg.obj.scheme.title, tv_content.getText().toString());
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onClickRight(View v) {

                        }
                    });

        } else if (v == iv_back) {
            finish();
        }
    }

    /**
     * Request codes: 11 tags the app settings screen opened after a permanent denial, and 2 tags
     * the calendar request made in checkPermission.
     */
    private static final int REQUEST_PERMISSION_SETTING = 11;
    private static final int CALENDAR_PERMISSION = 2;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CALENDAR_PERMISSION) {
            // Each denied permission is handled on its own; both calendar permissions are
            // requested together, so denying both can open settings twice or re-request twice.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    //判断是否勾选禁止后不再询问
                    boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    // shouldShowRequestPermissionRationale returns false once the user has chosen
                    // not to be asked again. In that case the only remaining route is the app's
                    // details page in system settings; otherwise the permissions are requested
                    // again.
                    if (!showRequestPermission) {
                        //跳转到系统设置权限页面
                        showToast("点击权限，并打开全部权限");
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
                    } else {
                        // 权限拒绝，重新申请权限
                        checkPermission();
                    }
                }
                // The super call sits inside the loop, so it runs once per entry in grantResults.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    private void showToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    private void checkPermission() {
        // Both permissions are requested together whenever either one is missing; nothing is
        // requested once both are granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, CALENDAR_PERMISSION);
        }
    }
}
