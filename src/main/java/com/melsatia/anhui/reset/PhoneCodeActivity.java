/*
 * Runs the password-reset step where the user proves they own the bound phone by entering a
 * verification code. The phone number and expected code arrive as intent extras, and entered codes
 * arrive as a broadcast with action "code_val". A match opens InputPassActivity with the phone
 * number, and a mismatch shows a toast and clears the input. A one-second timer counts down a
 * 60-second window before the resend button reappears, and resending fetches a new expected code
 * on a worker pool. The receiver listens only between onResume and onPause, and finish stops the
 * timer.
 */
package com.melsatia.anhui.reset;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.melsatia.anhui.R;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.NetWorkUtils;
import com.melsatia.anhui.util.number.NumberInputView;
import com.melsatia.kotlin.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 通过手机发送的验证码去校验身份
 */
public class PhoneCodeActivity extends BaseActivity implements View.OnClickListener {

    private TextView _action_title;
    private TextView code_time_info, code_time,code_phone,reset_back;
    private NumberInputView code_input;
    private Button code_clear, code_send;

    /**
     * code_sure is the code that incoming input is compared against, and a successful resend
     * replaces it.
     */
    private String phone = "", code_sure = "";//绑定的手机号码，当前的验证码
    private Timer timer;//定时器

    /**
     * Shared countdown, written by the timer tick and by onClick, both on the main thread; each
     * tick decrements before display, so the first tick at delay 0 shows "59S".
     */
    private int time = 60;
    private TimerTask task = new TimerTask() {
        @Override
        public void run() {
            PhoneCodeActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    time--;
                    // Starting from 60, the 60th tick shows "0S" and the 61st drops to -1, which
                    // hides the countdown and shows the resend button again.
                    if (time<0){
                        code_time.setVisibility(View.GONE);
                        code_time_info.setVisibility(View.GONE);
                        code_send.setVisibility(View.VISIBLE);
                    }else{
                        code_time.setText(time+"S");
                    }
                }
            });
        }
    };

    //广播接收器
    private IntentFilter intentFilter;
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            // Compares against the current code_sure, so after a resend only the newly fetched
            // code is accepted.
            if(intent.getStringExtra("code").equals(code_sure)){
                Intent intent1 = new Intent(PhoneCodeActivity.this,InputPassActivity.class);
                intent1.putExtra("phone",phone);
                startActivity(intent1);
                // finish also closes the input method and cancels the timer.
                finish();
            }else{
                Toast.makeText(PhoneCodeActivity.this,"验证码输入错误,请重新输入!",Toast.LENGTH_SHORT).show();
                code_input.deleteAll();
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _init_action(R.layout.activity_phone_code);
        _action_title = (TextView)findViewById(R.id.action_title);
        _action_title.setText("重置密码");
        initBundle();
        initBr();
        initView();
        setViewClick();
    }

    @Override
    public void _get_permission_success() {
        super._get_permission_success();
    }

    private void initBundle(){
        Bundle bundle = getIntent().getExtras();
        // phone is shown on screen and sent as the account in resendCode; code_sure is the first
        // expected code.
        phone = bundle.getString("phone");
        code_sure = bundle.getString("code");
    }

    private void initBr(){
        intentFilter = new IntentFilter("code_val");
    }

    private void initView(){
        code_time_info = (TextView) findViewById(R.id.code_time_info);
        code_time = (TextView) findViewById(R.id.code_time);
        code_phone = (TextView) findViewById(R.id.code_phone);
        code_phone.setText(phone);
        code_input = (NumberInputView) findViewById(R.id.code_input);

        code_clear = (Button) findViewById(R.id.code_clear);
        code_send = (Button) findViewById(R.id.code_send);

        timer = new Timer();
        // A java.util.TimerTask can be scheduled only once, so resends reset time instead of
        // rescheduling the task; delay 0 and period 1000 ms.
        timer.schedule(task,0,1000);
    }

    private void setViewClick(){
        code_clear.setOnClickListener(this);
        code_send.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.code_clear:
                code_input.deleteAll();
                break;
            case R.id.code_send:
                // Resetting time restarts the countdown in the already running task; the next tick
                // shows "59S", matching the text set here.
                time = 60;
                code_send.setVisibility(View.GONE);
                code_time.setText("59S");
                code_time.setVisibility(View.VISIBLE);
                code_time_info.setVisibility(View.VISIBLE);
                resendCode();
                break;
        }
    }

    /**
     * 给当前的账号重新发送验证码
     */
    private void resendCode(){
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                String request_url = "http://www.company.example/api/user/getValidateCode?account=" + Uri.encode(phone);
                try {
                    // The response is expected to hold a "msg" object whose boolean "success"
                    // selects the field read next: "obj" holds the new code, and "message" holds
                    // error text.
                    final JSONObject jsonObject = new JSONObject(NetWorkUtils.request(request_url,"")).getJSONObject("msg");
                    final boolean flag = jsonObject.getBoolean("success");
                    final String val = jsonObject.getString(flag ? "obj" : "message");
                    // code_sure and the toast are handled on the UI thread, the same thread the
                    // receiver runs on.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(flag){
                                code_sure = val;
                            }else{
                                Toast.makeText(PhoneCodeActivity.this,val,Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }catch (Exception e){
                    // Network or JSON failures are only logged, so the previous expected code
                    // stays in force.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // From API 33 a receiver registered at runtime must declare whether it is exported;
        // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver,intentFilter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so codes are only handled while the screen is
        // in front.
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void finish() {
        super.finish();
        code_input.closeInputMethod();
        timer.cancel();
    }

    @Override
    protected void _get_user_permission() {

    }

    /**
     * An empty array, so this screen asks for no runtime permissions.
     */
    @Override
    protected String[] _set_user_permission() {
        return new String[0];
    }
}
