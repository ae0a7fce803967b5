/*
 * Creates or edits a schedule entry and saves it to the server. The user fills in a title, start
 * and end times from a picker dialog, and content from a separate screen. A department comes from
 * a drawer list loaded over the network; range, importance and reminder are checkboxes and
 * switches. Text watchers and the range listener keep the save button enabled only while every
 * required field is filled. Saving URL-encodes a JSON object into the add or update endpoint's
 * query string on a pool thread; on success it adds or removes a device calendar event, shows a
 * toast and finishes. The picker, the save paths and initBundle share the time fields: Date copies
 * for order checks, and the server-format strings kept as view tags.
 */
package com.melsatia.anhui.schedule;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melsatia.anhui.R;
import com.melsatia.anhui.app.BaseActivity;
import com.melsatia.anhui.board.MakeBoardContentActivity;
import com.melsatia.anhui.schedule.model.ScheduleDetailBean;
import com.melsatia.anhui.schedule.model.SchedulePartMentBean;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.L;
import com.melsatia.anhui.util.NetWorkUtils;
import com.melsatia.anhui.util.WindowUtils;
import com.melsatia.anhui.util.calendar.CalendarUtils;
import com.melsatia.anhui.util.dialog.MessageDialog;
import hzkj.hzkj_data_library.ui.switchview.SwitchView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click and checkbox listener: onClick tells the source apart by view identity,
 * and onCheckedChanged serves both range boxes.
 */
public class ScheduleAddActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private RelativeLayout rl_start_time;
    private TextView tv_start_time;
    private RelativeLayout rl_end_time;
    private TextView tv_end_time;
    private RelativeLayout rl_content;
    private TextView tv_content;
    private RelativeLayout rl_department;
    private ImageView iv_back;
    private static final String TAG = "ScheduleAddActivity";
    private TimePickerView pvTime;
    /**
     * Range code sent as sc_range: "P" while the person box is checked, "S" for the garden box,
     * null when neither is; null keeps save disabled.
     */
    private String range;
    private CheckBox cb_person;
    private CheckBox cb_garden;
    private SwitchView sv_important;
    /**
     * Department list parsed from the server response; stays null until initListView's request
     * succeeds, and both save paths index its msg.obj list with the drawer's selected position.
     */
    private SchedulePartMentBean schedulePartMentBean;
    private ScheduleDepartmentChooseAdapter scheduleDepartmentChooseAdapter;
    private DrawerLayout schedule_add_drawer;
    private ListView lv_department_choose;
    /**
     * Chosen times kept as Dates so the picker can reject an end before the start or a start after
     * the end; each stays null until picked or parsed from an edited schedule.
     */
    private Date end_time;
    private Date start_time;
    private TextView tv_department;
    /**
     * Request code for the content screen; onActivityResult compares it against the returned
     * result code.
     */
    private static final int REQUEST_CODE_CONTENT = 1;
    private SwitchView sv_remind;
    /**
     * Request code for the calendar permission prompt, matched in onRequestPermissionsResult.
     */
    private static final int CALENDAR_PERMISSION = 2;
    private ImageView iv_department;
    private ImageView iv_start_time;
    private ImageView iv_end_time;
    private ImageView iv_content;
    private ImageView iv_important;
    private ImageView iv_range;
    private ImageView iv_remind;
    private ImageView iv_remind_ring;
    private ImageView iv_remind_message;
    private SwitchView sv_remind_ring;
    private SwitchView sv_remind_message;
    private Button btn_save;
    private EditText et_title;
    private TextView tv_title;
    /**
     * Either "add" or "modify"; initBundle replaces it with the intent extra and falls back to
     * "add" when the extra is absent.
     */
    private String mode = "add";
    /**
     * Set only in modify mode; supplies the schedule id and the fallback department when saving an
     * edit.
     */
    private ScheduleDetailBean scheduleDetailBean;
    /**
     * Request code used when sending the user to the app's system settings page after a permanent
     * permission denial.
     */
    private static final int REQUEST_PERMISSION_SETTING = 11;
    /**
     * Kept so that later back presses pass the previous dialog instance to MessageDialog.getIns.
     */
    private MessageDialog messageDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_add);
        // The translucent status bar is only applied from KitKat on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowUtils.setTranslucentStatus(true, this);
        }
        // initView must run first because every later step dereferences the view fields.
        // initBundle runs after initListener so the texts it fills in fire the watchers and switch
        // each field icon to its filled state.
        initView();
        initListener();
        initListView();
        initBundle();
    }

    /**
     * Reads the mode from the launching intent; for an edit it fills every field from the
     * serialized ScheduleDetailBean, and for an add it leaves them empty.
     */
    private void initBundle() {
        Intent intent = getIntent();
        // nothing is picked in the drawer yet: an add asks for a department, an edit keeps the schedule's own
        ScheduleDepartmentChooseAdapter.selected = -1;
        mode = intent.getStringExtra("mode");
        // A launch without the "mode" extra is treated as a new schedule.
        if (mode == null) {
            mode = "add";
        }
        if (mode.equals("modify")) {
            tv_title.setText("编辑日程");
            // In modify mode the extra must be present, since every following line dereferences
            // it.
            scheduleDetailBean = (ScheduleDetailBean) intent.getSerializableExtra("scheduleDetailBean");
            et_title.setText(scheduleDetailBean.msg.obj.scheme.title);
            // The server exchanges times as "yyyy-MM-dd HH:mm"; labels show year年month月day日, a
            // line break, then HH:mm.
            SimpleDateFormat sdr = new SimpleDateFormat("yyyy年MM月dd日\nHH:mm");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String begin_date = scheduleDetailBean.msg.obj.scheme.begin_time;
            String end_date = scheduleDetailBean.msg.obj.scheme.begin_time;
            // If either parse fails, the labels keep the raw server text and the matching Date
            // field stays null, so the picker skips its order check for that side.
            try {
                Date date1 = simpleDateFormat.parse(scheduleDetailBean.msg.obj.scheme.begin_time);
                begin_date = sdr.format(date1);
                start_time = date1;
                Date date2 = simpleDateFormat.parse(scheduleDetailBean.msg.obj.scheme.end_time);
                end_date = sdr.format(date2);
                end_time = date2;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tv_start_time.setText(begin_date);
            // The tag holds the server-format string that save reads back as begin_date; the
            // visible text is only for display.
            tv_start_time.setTag(scheduleDetailBean.msg.obj.scheme.begin_time);
            tv_end_time.setText(end_date);
            tv_end_time.setTag(scheduleDetailBean.msg.obj.scheme.end_time);
            tv_content.setText(scheduleDetailBean.msg.obj.scheme.content);
            // The department label is "branch_name--name" from the first userDepts entry, so that
            // list must not be empty.
            tv_department.setText(scheduleDetailBean.msg.obj.userDepts.get(0).branch_name + "--" + scheduleDetailBean.msg.obj.userDepts.get(0).name);
            // Checking a box fires onCheckedChanged, which sets range again and re-evaluates the
            // save button.
            range = scheduleDetailBean.msg.obj.scheme.sc_range;
            if (range.equals("P")) {
                cb_person.setChecked(true);
            } else if (range.equals("S")) {
                cb_garden.setChecked(true);
            }
            // Priority 1 marks an important schedule; save sends 1 when the switch is on and 2
            // otherwise. The icon is set here alongside the state.
            if (scheduleDetailBean.msg.obj.scheme.priority == 1) {
                sv_important.setState(true);
                iv_important.setImageResource(R.drawable.schedule_add_important_fns);
            }
        }
    }

    /**
     * Binds all view fields; nothing else may run before this.
     */
    private void initView() {
        cb_person = (CheckBox) findViewById(R.id.cb_person);
        cb_garden = (CheckBox) findViewById(R.id.cb_garden);
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_title = (EditText) findViewById(R.id.et_title);
        rl_start_time = (RelativeLayout) findViewById(R.id.rl_start_time);
        tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        rl_end_time = (RelativeLayout) findViewById(R.id.rl_end_time);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        rl_content = (RelativeLayout) findViewById(R.id.rl_content);
        tv_content = (TextView) findViewById(R.id.tv_content);
        rl_department = (RelativeLayout) findViewById(R.id.rl_department);
        schedule_add_drawer = (DrawerLayout) findViewById(R.id.schedule_add_drawer);
        lv_department_choose = (ListView) findViewById(R.id.lv_department_choose);
        iv_department = (ImageView) findViewById(R.id.iv_department);
        tv_department = (TextView) findViewById(R.id.tv_department);
        iv_start_time = (ImageView) findViewById(R.id.iv_start_time);
        iv_end_time = (ImageView) findViewById(R.id.iv_end_time);
        iv_content = (ImageView) findViewById(R.id.iv_content);
        iv_important = (ImageView) findViewById(R.id.iv_important);
        iv_range = (ImageView) findViewById(R.id.iv_range);
        iv_remind = (ImageView) findViewById(R.id.iv_remind);
        iv_remind_ring = (ImageView) findViewById(R.id.iv_remind_ring);
        iv_remind_message = (ImageView) findViewById(R.id.iv_remind_message);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        sv_remind = (SwitchView) findViewById(R.id.sv_remind);
        sv_important = (SwitchView) findViewById(R.id.sv_important);
        sv_remind_ring = (SwitchView) findViewById(R.id.sv_remind_ring);
        sv_remind_message = (SwitchView) findViewById(R.id.sv_remind_message);
        btn_save = (Button) findViewById(R.id.btn_save);
    }

    /**
     * Each text field gets a watcher that rechecks whether save may be enabled; the time, content
     * and department watchers also swap their field icon between filled and empty.
     */
    private void initListener() {
        iv_back.setOnClickListener(this);
        rl_start_time.setOnClickListener(this);
        rl_end_time.setOnClickListener(this);
        rl_content.setOnClickListener(this);
        rl_department.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        cb_person.setOnCheckedChangeListener(this);
        cb_garden.setOnCheckedChangeListener(this);
        // The title only needs the shared completeness check, so it uses the base watcher.
        et_title.addTextChangedListener(new MyTextWathcer());
        // Each anonymous subclass calls super first so the save-button check still runs, then
        // updates its own icon.
        tv_start_time.addTextChangedListener(new MyTextWathcer() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!s.equals("")) {
                    iv_start_time.setImageResource(R.drawable.schedule_add_start_time_fns);
                } else {
                    iv_start_time.setImageResource(R.drawable.schedule_detail_start_time);
                }
            }
        });
        tv_end_time.addTextChangedListener(new MyTextWathcer() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!s.equals("")) {
                    iv_end_time.setImageResource(R.drawable.schedule_add_end_time_fns);
                } else {
                    iv_end_time.setImageResource(R.drawable.schedule_detail_end_time);
                }
            }
        });
        tv_content.addTextChangedListener(new MyTextWathcer() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!s.equals("")) {
                    iv_content.setImageResource(R.drawable.board_addcontfns);
                } else {
                    iv_content.setImageResource(R.drawable.board_addconticon);
                }
            }
        });
        tv_department.addTextChangedListener(new MyTextWathcer() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!s.equals("")) {
                    iv_department.setImageResource(R.drawable.board_areacosfns);
                } else {
                    iv_department.setImageResource(R.drawable.board_areacosicon);
                }
            }
        });
        // toggleSwitch(4) moves a switch to on and toggleSwitch(1) to off; the save paths read
        // getState() == 4 as on.
        sv_important.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn() {
                sv_important.toggleSwitch(4);
                iv_important.setImageResource(R.drawable.schedule_add_important_fns);
            }

            @Override
            public void toggleToOff() {
                sv_important.toggleSwitch(1);
                iv_important.setImageResource(R.drawable.schedule_add_important);
            }
        });
        // Turning the reminder on asks for calendar access at once, so the prompt can be answered
        // before save writes to the calendar.
        sv_remind.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn() {
                sv_remind.toggleSwitch(4);
                iv_remind.setImageResource(R.drawable.schedule_add_remind_fns);
                checkPermission();
            }

            @Override
            public void toggleToOff() {
                sv_remind.toggleSwitch(1);

                iv_remind.setImageResource(R.drawable.schedule_add_remind);
            }
        });
        // The ring and message switches each flip their state and swap their own icon.
        sv_remind_ring.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn() {
                sv_remind_ring.toggleSwitch(4);
                iv_remind_ring.setImageResource(R.drawable.shcedule_add_remind_ring_fns);
            }

            @Override
            public void toggleToOff() {
                sv_remind_ring.toggleSwitch(1);
                iv_remind_ring.setImageResource(R.drawable.schedule_add_remind_ring);
            }
        });
        sv_remind_message.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn() {
                sv_remind_message.toggleSwitch(4);
                iv_remind_message.setImageResource(R.drawable.schedule_add_remind_message_fns);
            }

            @Override
            public void toggleToOff() {
                sv_remind_message.toggleSwitch(1);
                iv_remind_message.setImageResource(R.drawable.schedule_add_remind_message);
            }
        });
    }

    /**
     * Loads the departments on a pool thread. The callback builds the drawer adapter and hands it
     * the drawer, icon and label so a pick can update them. In add mode this must finish before
     * save can index the list.
     */
    private void initListView() {
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // The host comes from the signed-in user's domain; all_branch=true is sent
                // together with the user and kindergarten branch ids.
                String url = "http://" + CommonUtil.userInfo.kinder_domain + "/api/pub/selectMyDeptListAjax";
                OkHttpUtils.get().url(url)
                        .addParams("user_id", CommonUtil.userInfo.user_id)
                        .addParams("all_branch", "true")
                        .addParams("branch_id", CommonUtil.kinderId)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A failed request is only logged; the drawer stays empty and
                        // schedulePartMentBean stays null.
                        L.i(TAG, request.toString());
                    }

                    @Override
                    public void onResponse(String json) {
                        L.i(TAG, json);
                        Gson gson = new Gson();
                        // The whole response body is mapped onto SchedulePartMentBean with Gson.
                        schedulePartMentBean = gson.fromJson(json, SchedulePartMentBean.class);
                        scheduleDepartmentChooseAdapter = new ScheduleDepartmentChooseAdapter(ScheduleAddActivity.this, schedulePartMentBean, schedule_add_drawer, iv_department, tv_department);
                        lv_department_choose.setAdapter(scheduleDepartmentChooseAdapter);
                    }
                });
            }
        });
    }

    /**
     * Builds and shows a picker dialog for one time label. The same method serves start and end,
     * told apart by comparing the passed view with the two fields.
     */
    private void getTime(final TextView view) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January and 11 is December. The upper bound is
        // the last day of the year four years after the current one; in year Y the picker stops at
        // the end of Y+4.
        startDate.set(2017, 0, 1);
        endDate.set(selectedDate.get(Calendar.YEAR) + 4, 11, 31);
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The comparison is strict, so equal times pass. With a start of 10:00, an end of
                // 09:59 gets a toast and nothing is stored, while 10:00 is accepted.
                if (view == tv_end_time) {
                    if (start_time != null) {
                        if (date.getTime() < start_time.getTime()) {
                            Toast.makeText(ScheduleAddActivity.this, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    end_time = date;
                } else if (view == tv_start_time) {
                    if (end_time != null) {
                        if (end_time.getTime() < date.getTime()) {
                            Toast.makeText(ScheduleAddActivity.this, "开始时间不能在结束时间之后", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    start_time = date;
                }
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日\nHH:mm");
                SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // The label gets the two-line display form; the tag keeps the server form that
                // save sends.
                String time = sdr.format(date);
                String text = simpleDateFormat.format(date);
                view.setText(text);
                view.setTag(time);
            }

        }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确认")
                .setContentSize(18)
                .setTitleSize(20)
                .setTitleText("选择时间")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        pvTime.show();
    }

    /**
     * Dispatches on which view was clicked; only the save button starts network work.
     */
    @Override
    public void onClick(View v) {
        if (v == rl_start_time) {
            getTime(tv_start_time);
        } else if (v == rl_end_time) {
            getTime(tv_end_time);
        } else if (v == rl_content) {
            // The current content is passed in so the editor starts from what the label already
            // shows.
            Intent intent = new Intent(ScheduleAddActivity.this, MakeBoardContentActivity.class);
            intent.putExtra("content", tv_content.getText().toString());
            intent.putExtra("title", "新增日程");
            intent.putExtra("hint", "请在此输入日程的内容...");
            startActivityForResult(intent, REQUEST_CODE_CONTENT);
        } else if (v == rl_department) {
            // Opens the department list from the right; its rows come from initListView.
            schedule_add_drawer.openDrawer(Gravity.RIGHT);
        } else if (v == iv_back) {
            finish();
        } else if (v == btn_save) {
            // An add needs a drawer pick, because initBundle reset selected to -1; an edit may
            // keep the schedule's own department.
            if (!mode.equals("modify") && ScheduleDepartmentChooseAdapter.selected < 0) {
                Toast.makeText(ScheduleAddActivity.this, "请选择部门", Toast.LENGTH_SHORT).show();
            } else if (mode.equals("modify")) {
                // Runs on a pool thread because NetWorkUtils.request returns the response body
                // directly.
                CcThreadPoolUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        String url = "http://" + CommonUtil.userInfo.kinder_domain + "/api/updateScheduleAjax";
                        JsonObject root = new JsonObject();
                        // The edited schedule's id is appended to "" so it goes out as a string.
                        root.addProperty("scheme_id", scheduleDetailBean.msg.obj.scheme.id + "");
                        root.addProperty("status", "Pu");
                        root.addProperty("title", et_title.getText().toString());
                        root.addProperty("content", tv_content.getText().toString());
                        root.addProperty("begin_date", (String) tv_start_time.getTag());
                        root.addProperty("end_date", (String) tv_end_time.getTag());
                        int selected = ScheduleDepartmentChooseAdapter.selected;
                        // deptId and branchId come from the drawer pick when one was made,
                        // otherwise from the first of the schedule's userDepts.
                        root.addProperty("deptId", (selected >= 0 ? schedulePartMentBean.msg.obj.get(selected).id : scheduleDetailBean.msg.obj.userDepts.get(0).id) + "");
                        root.addProperty("branchId", (selected >= 0 ? schedulePartMentBean.msg.obj.get(selected).branch_id : scheduleDetailBean.msg.obj.userDepts.get(0).branch_id) + "");
                        // Logged before priority and sc_range are added, so this log line lacks
                        // them.
                        L.i(TAG, root.toString());
                        if (sv_important.getState() == 4) {
                            root.addProperty("priority", 1);
                        } else {
                            root.addProperty("priority", 2);
                        }
                        root.addProperty("sc_range", range);
                        try {
                            // The whole JSON is URL-encoded as UTF-8 and sent as the schemeObj
                            // query parameter next to user_id and branch_id.
                            String repl = URLEncoder.encode(root.toString(), "UTF-8");
                            String newUrl = url + "?user_id=" + CommonUtil.userInfo.user_id + "&schemeObj=" + repl + "&branch_id=" + CommonUtil.kinderId;
                            String json = NetWorkUtils.request(newUrl, "");
                            try {
                                // The top-level msg field holds another JSON string that is parsed
                                // again. Only a success value of "true" continues; anything else,
                                // or a missing key, leaves the screen open without a toast.
                                JSONObject jsonObject = new JSONObject(json);
                                String msg = jsonObject.getString("msg");
                                JSONObject msgObject = new JSONObject(msg);
                                String success = msgObject.getString("success");
                                if (success.equals("true")) {
                                    // With the reminder on, the tags are parsed back into Dates to
                                    // give the event's start and end milliseconds.
                                    if (sv_remind.getState() == 4) {
                                        String start_time = (String) tv_start_time.getTag();
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                        Date date = sdf.parse(start_time);
                                        Date date1 = sdf.parse((String) tv_end_time.getTag());
                                        L.i(TAG, "setAlarm" + date.toString());
                                        // This only requests permission and does not wait for the
                                        // answer; the calendar calls below run right away.
                                        checkPermission();

                                        CalendarUtils.checkAndAddCalendarAccount(ScheduleAddActivity.this);

                                        // An event matched by the current title and content is
                                        // deleted before the new one is added.
                                        CalendarUtils.deleteCalendarEvent(ScheduleAddActivity.this, et_title.getText().toString(), tv_content.getText().toString());

                                        CalendarUtils.addCalendarEvent(ScheduleAddActivity.this, et_title.getText().toString(), tv_content.getText().toString(), date.getTime(), date1.getTime());

                                    } else {
                                        CalendarUtils.checkAndAddCalendarAccount(ScheduleAddActivity.this);
                                        CalendarUtils.deleteCalendarEvent(ScheduleAddActivity.this, et_title.getText().toString(), tv_content.getText().toString());
                                    }
                                    // The toast is posted to the UI thread because this code runs
                                    // on a pool thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(ScheduleAddActivity.this, "修改日程成功", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    //隐藏键盘
                                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                    if (imm != null) {
                                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                                    }
                                    // The screen closes only after a successful save.
                                    finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            L.i(TAG, json);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });

            } else {
                // Same flow as the edit branch, but with no scheme_id and the department always
                // taken from the drawer pick.
                CcThreadPoolUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        String url = "http://" + CommonUtil.userInfo.kinder_domain + "/api/addScheduleAjax";
                        JsonObject root = new JsonObject();
                        root.addProperty("status", "Pu");
                        root.addProperty("title", et_title.getText().toString());
                        root.addProperty("content", tv_content.getText().toString());
                        root.addProperty("begin_date", (String) tv_start_time.getTag());
                        root.addProperty("end_date", (String) tv_end_time.getTag());
                        // selected is static and was checked to be at least 0 above;
                        // schedulePartMentBean must already be loaded.
                        root.addProperty("deptId", schedulePartMentBean.msg.obj.get(scheduleDepartmentChooseAdapter.selected).id + "");
                        root.addProperty("branchId", schedulePartMentBean.msg.obj.get(scheduleDepartmentChooseAdapter.selected).branch_id + "");
                        L.i(TAG, root.toString());
                        try {
                            if (sv_important.getState() == 4) {
                                root.addProperty("priority", 1);
                            } else {
                                root.addProperty("priority", 2);
                            }
                            // range is non-null here only if the button was enabled, which the
                            // range check guarantees.
                            root.addProperty("sc_range", range);
                            String repl = URLEncoder.encode(root.toString(), "UTF-8");
                            String newUrl = url + "?user_id=" + CommonUtil.userInfo.user_id + "&schemeObj=" + repl + "&branch_id=" + CommonUtil.kinderId;
                            String json = NetWorkUtils.request(newUrl, "");
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                String msg = jsonObject.getString("msg");
                                JSONObject msgObject = new JSONObject(msg);
                                String success = msgObject.getString("success");
                                if (success.equals("true")) {
                                    if (sv_remind.getState() == 4) {
                                        String start_time = (String) tv_start_time.getTag();
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                        Date date = sdf.parse(start_time);
                                        Date date1 = sdf.parse((String) tv_end_time.getTag());
                                        L.i(TAG, "setAlarm" + date.toString());
                                        checkPermission();

                                        CalendarUtils.checkAndAddCalendarAccount(ScheduleAddActivity.this);

                                        CalendarUtils.deleteCalendarEvent(ScheduleAddActivity.this, et_title.getText().toString(), tv_content.getText().toString());

                                        CalendarUtils.addCalendarEvent(ScheduleAddActivity.this, et_title.getText().toString(), tv_content.getText().toString(), date.getTime(), date1.getTime());
                                    } else {
                                        CalendarUtils.checkAndAddCalendarAccount(ScheduleAddActivity.this);
                                        CalendarUtils.deleteCalendarEvent(ScheduleAddActivity.this, et_title.getText().toString(), tv_content.getText().toString());
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(ScheduleAddActivity.this, "新增日程成功", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                    if (imm != null) {
                                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                                    }
                                    finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // The raw response is logged after handling, whether or not it
                            // reported success.
                            L.i(TAG, json);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        }
    }

    /**
     * The match is on resultCode, so the content screen must finish with result code 1 for its
     * text to be taken; data must then be non-null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == REQUEST_CODE_CONTENT) {
            String content = data.getStringExtra("content");
            tv_content.setText(content);
        }
    }

    /**
     * The two boxes act as a radio pair.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == cb_person) {
            if (isChecked) {
                // Unchecking the other box first fires this listener for it and sets range to
                // null; the next line then sets "P". Reversing the two steps would leave range
                // null.
                cb_garden.setChecked(false);
                range = "P";
                iv_range.setImageResource(R.drawable.schedule_add_range_clk);
            } else {
                range = null;
                iv_range.setImageResource(R.drawable.schedule_add_range);
            }
        } else if (buttonView == cb_garden) {
            if (isChecked) {
                // Same ordering as the person branch, so range ends as "S".
                cb_person.setChecked(false);
                range = "S";
                iv_range.setImageResource(R.drawable.schedule_add_range_clk);
            } else {
                range = null;
                iv_range.setImageResource(R.drawable.schedule_add_range);
            }
        }

        // The same completeness rule as the text watcher, rerun here because checkbox changes do
        // not fire text watchers.
        if (et_title.getText().toString().trim().equals("") || tv_start_time.getText().toString().trim().equals("") || tv_end_time.getText().toString().trim().equals("") || tv_content.getText().toString().trim().equals("") || tv_department.getText().toString().trim().equals("") || range == null) {
            btn_save.setBackground(getResources().getDrawable(R.drawable.shape_btn_addaddress_background));
            btn_save.setEnabled(false);
        } else {
            btn_save.setBackground(getResources().getDrawable(R.drawable.select_reset_pass));
            btn_save.setEnabled(true);
        }
    }

    /**
     * Schedules a broadcast to ScheduleAlarmReceiver at five seconds from now. nid is the
     * PendingIntent request code, so different nids give separate pending intents; flags are
     * passed through.
     */
    public void setAlarm(Date date, int nid, int flags) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        c.add(Calendar.SECOND, 5);
        //获取AlarmManager系统服务
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        //包装需要发送广播的Intent
        Intent intent = new Intent(this, ScheduleAlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, nid, intent, flags);
        //五秒后触发
        if (Build.VERSION.SDK_INT >= 19) {
            // From API 19 on, set() may be batched and delayed, so setExact keeps the trigger
            // time.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pendingIntent);
        }
    }

    /**
     * For each denied permission, asks again if the system still allows a rationale. Otherwise the
     * user chose not to be asked again, so a toast is shown and the app details settings page
     * opens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CALENDAR_PERMISSION) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    //判断是否勾选禁止后不再询问
                    boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    if (showRequestPermission) {
                        checkPermission();
                    } else {
                        showToast("点击权限，并打开全部权限");
                        //跳转设置页面，设置权限
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
                    }
                }
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Uses the application context so the toast does not depend on this activity's window.
     */
    private void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }


    /**
     * Requests read and write together if either is missing; the answer arrives later in
     * onRequestPermissionsResult.
     */
    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, CALENDAR_PERMISSION);
        }
    }

    /**
     * Save is enabled only when the title, both times, content and department are non-blank after
     * trimming and a range is chosen.
     */
    private class MyTextWathcer implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The changed text itself must also be non-empty; otherwise save is disabled.
            if (!s.equals("") && (!et_title.getText().toString().trim().equals("") && !tv_start_time.getText().toString().trim().equals("") && !tv_end_time.getText().toString().trim().equals("") && !tv_content.getText().toString().trim().equals("") && !tv_department.getText().toString().trim().equals("") && range != null)) {
                btn_save.setBackground(getResources().getDrawable(R.drawable.select_reset_pass));
                btn_save.setEnabled(true);
            } else {
                btn_save.setBackground(getResources().getDrawable(R.drawable.shape_btn_addaddress_background));
                btn_save.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }

    /**
     * Asks for confirmation instead of closing at once.
     */
    @Override
    public void onBackPressed() {
        // The left button finishes the screen; the right button's handler is empty.
        messageDialog = MessageDialog.getIns(this, messageDialog).setDialogTitle("是否放弃编辑日程?").setDoubleBtn(null, null, new MessageDialog.OnDoubleBtnClick() {
            @Override
            public void onClickLeft(View v) {
                finish();
            }

            @Override
            public void onClickRight(View v) {

            }
        });
        messageDialog.show();
    }
}
