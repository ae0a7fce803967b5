/*
 * Registration screen that checks a phone number and fetches a validation code before opening the
 * registration form. Tapping the code button validates the number locally, asks the server whether
 * the account already exists, and only for a new account requests a code on a pool thread. The
 * code returned by the server is stored through a main-thread handler, and a one-second timer
 * turns the button into a 60-second countdown. The register button only reacts once the typed code
 * equals that stored code, and then passes the phone number on to the next screen.
 */
package com.melsatia.anhui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melsatia.anhui.R;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.L;
import com.melsatia.anhui.util.NetWorkUtils;
import com.melsatia.kotlin.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 注册
 */
public class CheckPhoneActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "CheckPhoneActivity";
    public static final String REGEX_MOBILE = "^((13[0-9])|(15[^4])|(18[0,1,2,3,5-9])|(17[0-8])|(147))\\\\d{8}$";
    private TextView _action_title;
    private EditText reset_phone;
    private EditText reset_code;
    private ImageView reset_phone_icon;
    private ImageView reset_code_icon;
    private Button reset;
    private Button reset_code_view;
    private TextView tv_login;
    /**
     * Holds the code returned by the server; it is written by the handler below and read by the
     * text watcher, both on the main thread.
     */
    private String password;
    /**
     * Created while the activity is built on the main thread, so this handler runs there even
     * though background threads send to it.
     */
    private Handler handlerSendCodeSuccess = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            password = msg.obj.toString();
        }
    };
    private Handler handlerResetFail = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Toast.makeText(CheckPhoneActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
        }
    };
    private Timer timer;
    /**
     * Seconds left in the countdown; it is changed only inside runOnUiThread blocks, so the timer
     * and the send-code path never race on it.
     */
    private long time = 0;

    /**
     * Ticks every second from the moment the view is set up, not only during a countdown.
     */
    private TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    time--;
                    // Once time drops below zero the button is restored on every tick; starting
                    // from 0, the first tick gives -1 and restores it at once.
                    if (time < 0) {
                        L.i(TAG, time + "");
                        reset_code_view.setText("获取验证码");
                        reset_code_view.setEnabled(true);
                        reset_code_view.setBackgroundResource(R.drawable.shape_btn_get_code);
                        reset_code_view.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        // After a send, time is 60 and the ticks show 59 down to 0, then the next
                        // tick restores the button.
                        reset_code_view.setText("重新发送 " + time + "S");
                    }

                }
            });
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _init_action(R.layout.activity_check_phone);
        _action_title = (TextView) findViewById(R.id.expaction_title);
        _action_title.setText("注册");
        initView();
    }

    @Override
    public void _get_permission_success() {
        super._get_permission_success();
    }

    /**
     * Runs on the thread pool so the format check and network call stay off the main thread;
     * results come back through runOnUiThread or the fail handler.
     */
    private void resetCheckPhone(final String phone) {
        CcThreadPoolUtils.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        // A bad format only shows a toast and returns before any request is made.
                        if (!isMobiPhoneNum(phone)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(CheckPhoneActivity.this, "手机号有误,请检查", Toast.LENGTH_SHORT).show();
                                }
                            });
                            return;
                        }
                        String url = "http://www.school.example/api/user/checkAccount?account=" + phone;
                        String response;
                        try {
                            response = NetWorkUtils.request(url, "");
                            // A true success flag is treated as an existing account, so only a
                            // false flag leads on to sending a code.
                            boolean success = new JSONObject(response).getJSONObject("msg").getBoolean("success");
                            Message msg = Message.obtain();
                            if (success) {
                                msg.obj = "该手机已经注册";
                                handlerResetFail.sendMessage(msg);
                            } else {
                                // Starts a second pool task instead of sending the code on this
                                // thread.
                                resetSendCode(phone);
                            }
                            L.e("response", response);
                        } catch (Exception e) {
                            Message msg = Message.obtain();
                            msg.obj = "请检查您的网络...";
                            handlerResetFail.sendMessage(msg);
                        }
                    }
                }
        );
    }

    private void resetSendCode(final String phone) {
        CcThreadPoolUtils.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        String url = "http://www.school.example/api/user/getValidateCode?account=" + phone;
                        String response;
                        try {
                            response = NetWorkUtils.request(url, "");
                            JSONObject msg = new JSONObject(response).getJSONObject("msg");
                            boolean success = msg.getBoolean("success");
                            Message obj = Message.obtain();
                            if (success) {
                                // On success the obj field carries the code, which later unlocks
                                // the register button.
                                obj.obj = msg.getString("obj");
                                handlerSendCodeSuccess.sendMessage(obj);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Setting time to 60 starts the visible countdown; the
                                        // running timer does the rest.
                                        time = 60;
                                        reset_code_view.setEnabled(false);
                                        reset_code_view.setBackgroundResource(R.drawable.shape_btn_get_code_wait);
                                        reset_code_view.setTextColor(Color.parseColor("#999999"));
                                    }
                                });
                            } else {
                                // On failure the server's message field is shown as the toast
                                // text.
                                obj.obj = msg.getString("message");
                                handlerResetFail.sendMessage(obj);
                            }
                            Log.e("response", response);
                        } catch (Exception e) {
                            Message msg = Message.obtain();
                            msg.obj = "请检查您的网络...";
                            handlerResetFail.sendMessage(msg);
                        }
                    }
                }
        );
    }

    private void initView() {
        reset_phone = (EditText) findViewById(R.id.reset_phone);
        reset_code = (EditText) findViewById(R.id.reset_code);
        reset_phone_icon = (ImageView) findViewById(R.id.reset_phone_icon);
        reset_code_icon = (ImageView) findViewById(R.id.reset_code_icon);
        reset_code_view = (Button) findViewById(R.id.reset_code_view);
        reset_code_view.setOnClickListener(this);
        reset = (Button) findViewById(R.id.reset);
        // The register button starts with no listener, so tapping it does nothing until a matching
        // code is typed.
        reset.setOnClickListener(null);
        tv_login = (TextView) findViewById(R.id.tv_login);
        tv_login.setOnClickListener(this);
        reset_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                reset_phone_icon.setImageResource(R.drawable.reset_phone_icon_press);
                reset_code_icon.setImageResource(R.drawable.reset_code_icon);
            }
        });
        reset_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                reset_phone_icon.setImageResource(R.drawable.reset_phone_icon);
                reset_code_icon.setImageResource(R.drawable.reset_code_icon_press);
            }
        });
        timer = new Timer();
        // Scheduled with no delay and a 1000 ms period for the life of the activity.
        timer.schedule(task, 0, 1000);
        reset_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Matching needs a non-empty entry, a code already received and exact string
                // equality; any other text removes the listener and shows the normal background
                // again.
                if (reset_code.getText().length() > 0 && (password != null) && reset_code.getText().toString().equals(password)) {
                    reset.setBackgroundResource(R.drawable.select_reset_pass);
                    reset.setOnClickListener(CheckPhoneActivity.this);
                } else {
                    reset.setOnClickListener(null);
                    reset.setBackgroundResource(R.drawable.reset_pass_normal);
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reset_code_view:
                resetCheckPhone(reset_phone.getText().toString());
                break;
            case R.id.reset:
                // The phone field is read at tap time, so its current text, not the number that
                // was checked, is what gets passed on.
                Intent intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("phone", reset_phone.getText().toString());
                startActivity(intent);
                finish();
                break;
            case R.id.tv_login:
                finish();
                break;
        }
    }

    public static boolean isMobiPhoneNum(String mobiles) {
        // Accepts exactly 11 digits: a 1, then 3, 4, 5, 7 or 8, then any digit, then eight more
        // digits, so a number starting 13 with nine further digits matches and one starting 12
        // does not.
        Matcher m = Pattern.compile("^((13[0-9])|(15[0-9])|(18[0-9])|17[0-9]|14[0-9])\\d{8}$",2).matcher(mobiles);
        return m.matches();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the task stops the countdown ticks from touching the button after the
        // activity is gone.
        task.cancel();
    }

    @Override
    protected void _get_user_permission() {

    }

    @Override
    protected String[] _set_user_permission() {
        // Returns an empty array, so this screen asks for no user permissions.
        return new String[0];
    }
}
