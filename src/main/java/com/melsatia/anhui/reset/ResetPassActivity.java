/*
 * Runs the first step of a password reset. It shows a four-digit code generated on the device and
 * enables the reset button only while a phone number is entered and the typed code equals that
 * shown code. A click hides the keyboard and disables the button, then after one second asks the
 * server whether the account exists. If it does, a second request asks the server to send a code.
 * The server's code and the phone number are then passed to PhoneCodeActivity, and this screen
 * closes. Work on the thread pool reports back through two Handlers created on the UI thread, so
 * their handleMessage bodies can touch views.
 */
package com.melsatia.anhui.reset;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melsatia.anhui.R;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.NetWorkUtils;
import com.melsatia.kotlin.base.BaseActivity;

import org.json.JSONObject;

/**
 * 当前界面可以重置密码;
 * 流程:
 * step1:输入手机号码即账号,并输入本地显示的验证码,二者一致后才可点击验证
 * step2:校验账号并向该账号发送验证码
 * step3:前往PhoneCodeActivity,输入手机收到的验证码,一致后则进入InputPassActivity,完成密码的重置操作
 */
public class ResetPassActivity extends BaseActivity implements View.OnClickListener{

    private TextView _action_title;
    private ImageView reset_phone_icon,reset_code_icon,reset_back;
    private EditText reset_phone,reset_code;
    private Button reset_code_view,reset;

    /**
     * Set once in initView and compared against the typed code by both text watchers.
     */
    private String code = "";//本地生成的验证码

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _init_action(R.layout.activity_reset_pass);
        _action_title = (TextView)findViewById(R.id.action_title);
        _action_title.setText("重置密码");
        initView();
        setViewClick();
    }

    @Override
    public void _get_permission_success() {
        super._get_permission_success();
    }

    private void initView(){
        reset_phone_icon = (ImageView) findViewById(R.id.reset_phone_icon);
        reset_code_icon = (ImageView) findViewById(R.id.reset_code_icon);

        reset_phone = (EditText) findViewById(R.id.reset_phone);
        reset_code = (EditText) findViewById(R.id.reset_code);

        reset_code_view = (Button) findViewById(R.id.reset_code_view);
        String number = "" + System.currentTimeMillis();
        // The code is the last four characters of the current time in milliseconds; if the number
        // ends in 5678 the code is "5678", and leading zeros such as "0042" are kept because it
        // stays a string.
        code = number.substring(number.length()-4,number.length());
        reset_code_view.setText(code);

        reset = (Button) findViewById(R.id.reset);

        // Runs on any focus change of the phone field, gained or lost, and shows the phone icon
        // pressed and the code icon normal; the code field's listener below does the reverse.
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

        // Both watchers apply the same rule so the button follows whichever field changes.
        // Enabling means attaching this activity as click listener, and disabling means removing
        // it, so a greyed button ignores taps. With a non-empty phone number and shown code
        // "1234", typing "1234" enables it and deleting one digit disables it again.
        reset_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(reset_phone.getText().length()>0 && reset_code.getText().toString().equals(code)){
                    reset.setBackgroundResource(R.drawable.select_reset_pass);
                    reset.setOnClickListener(ResetPassActivity.this);
                }else{
                    reset.setOnClickListener(null);
                    reset.setBackgroundResource(R.drawable.reset_pass_normal);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        reset_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
                if(reset_phone.getText().length()>0 && reset_code.getText().toString().equals(code)){
                    reset.setBackgroundResource(R.drawable.select_reset_pass);
                    reset.setOnClickListener(ResetPassActivity.this);
                }else{
                    reset.setOnClickListener(null);
                    reset.setBackgroundResource(R.drawable.reset_pass_normal);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * Left empty because the reset button's click listener is attached and removed by the text
     * watchers instead.
     */
    private void setViewClick(){
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.reset:
                closeInput();
                reset.setText("正在为您验证中....");
                // Detaching the listener blocks repeat requests while one is pending;
                // handlerResetFail reattaches it, and on success the screen closes.
                reset.setOnClickListener(null);
                // This Handler is created on the UI thread, so the phone text is read there after
                // the one-second delay and then handed to the background task.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetCheckPhone(reset_phone.getText().toString());
                    }
                },1000);
                break;
        }
    }

    /**
     * 步骤1：校验手机账号是否正确
     */
    private void resetCheckPhone(final String phone){
        //check account has been reg
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // Uri.encode escapes the phone number so any characters it holds stay inside the
                // query value.
                String request_url = "http://www.company.example/api/user/checkAccount?account=" + Uri.encode(phone);
                try {
                    // The reply must be JSON with a "msg" object holding a boolean "success"; a
                    // network error, malformed JSON or a missing key all land in the catch block
                    // and show the same network message.
                    String result = NetWorkUtils.request(request_url,"");
                    JSONObject jsonObject = new JSONObject(result);
                    jsonObject = jsonObject.getJSONObject("msg");
                    boolean flag = jsonObject.getBoolean("success");
                    final Message message = Message.obtain();
                    // When the account exists, the code request is submitted as a further pool
                    // task rather than run in this one.
                    if(flag){
                        //发送验证码
                        resetSendCode(phone);
                    }else{
                        String val = jsonObject.getString("message");
                        message.obj = val;
                        handlerResetFail.sendMessage(message);
                    }
                    Log.e("response",result);
                }catch (Exception e){
                    Message message = Message.obtain();
                    message.obj = "请检查您的网络...";
                    handlerResetFail.sendMessage(message);
                }
            }
        });
    }

    /**
     * 步骤2：给当前的账号发送验证码
     */
    private void resetSendCode(final String phone){
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                String request_url = "http://www.company.example/api/user/getValidateCode?account=" + Uri.encode(phone);
                try {
                    String result = NetWorkUtils.request(request_url,"");
                    JSONObject jsonObject = new JSONObject(result);
                    jsonObject = jsonObject.getJSONObject("msg");
                    boolean flag = jsonObject.getBoolean("success");
                    Message message = Message.obtain();
                    if(flag){
                        // The "obj" string is the server's code; PhoneCodeActivity later treats it
                        // as the expected code.
                        String obj = jsonObject.getString("obj");
                        message.obj = obj;
                        handlerSendCodeSuccess.sendMessage(message);
                    }else{
                        String val = jsonObject.getString("message");
                        message.obj = val;
                        handlerResetFail.sendMessage(message);
                    }
                }catch (Exception e){
                    Message message = Message.obtain();
                    message.obj = "请检查您的网络...";
                    handlerResetFail.sendMessage(message);
                }
            }
        });
    }

    /**
     * 验证码发送成功后的回调
     */
    private Handler handlerSendCodeSuccess = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // This local code is the server's code and shadows the field holding the locally shown
            // code.
            String code = msg.obj.toString();
            goPhoneCodeUI(code);
        }
    };

    private void goPhoneCodeUI(String code){
        Intent intent = new Intent(this,PhoneCodeActivity.class);
        // The phone number is read from the field again on the UI thread and passed with the code;
        // finish removes this screen, so Back does not return to it.
        intent.putExtra("phone",reset_phone.getText().toString());
        intent.putExtra("code",code);
        startActivity(intent);
        finish();
    }

    /**
     * 校验账号或发送验证码失败后的回调
     */
    private Handler handlerResetFail = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Restoring the label and click listener lets the user retry after the message shown
            // in the toast.
            reset.setText("立即验证");
            Toast.makeText(ResetPassActivity.this,msg.obj.toString(),Toast.LENGTH_SHORT).show();
            reset.setOnClickListener(ResetPassActivity.this);
        }
    };

    /**
     * 关闭键盘
     */
    private void closeInput(){
        InputMethodManager manager = (InputMethodManager)getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        // The phone field's window token identifies this activity's window, so the keyboard closes
        // even when the code field has focus.
        manager.hideSoftInputFromWindow(reset_phone.getWindowToken(),0);
    }

    @Override
    protected void _get_user_permission() {

    }

    @Override
    protected String[] _set_user_permission() {
        // Returns an empty array, so this screen lists no permissions for the base class.
        return new String[0];
    }


}
