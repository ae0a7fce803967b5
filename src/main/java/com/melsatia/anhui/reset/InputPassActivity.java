/*
 * Lets a user set a new password for the phone number received in the launching Intent, then sends
 * it to the server and returns to login. Both text fields share one rule: the button is clickable,
 * with the active background, only while both hold at least six characters and match. A click
 * disables the button and hides the keyboard, and one second later resetUserPass runs the request
 * on a worker thread. Results return through Handlers on the main thread: success opens
 * LoginActivity, and failure re-enables the button and shows the server's message or a network
 * message. user_login and handlerLoginSuccess form a separate path that fills CommonUtil.userInfo
 * and opens MainActivity.
 */
package com.melsatia.anhui.reset;

import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;
import android.widget.Toast;

import com.melsatia.anhui.R;
import com.melsatia.kotlin.login.LoginActivity;
import com.melsatia.anhui.main.MainActivity;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.NetWorkUtils;
import com.melsatia.anhui.util.model.UserInfo;
import com.melsatia.kotlin.base.BaseActivity;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class InputPassActivity extends BaseActivity implements View.OnClickListener {

    private TextView _action_title;
    private EditText input_pass,input_pass_sure;
    private Button reset_login;
    /**
     * The account sent to the server; it stays null when the Intent carries no extras.
     */
    private String phone;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _init_action(R.layout.activity_input_pass);
        _action_title = (TextView) findViewById(R.id._action_title);
        _action_title.setText("设置新密码");
        // The phone must be read here, before any click can reach resetUserPass.
        initBundle();
        initView();
        setViewClick();
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            phone = bundle.getString("phone");
        }
    }

    private void initView() {
        input_pass = (EditText)findViewById(R.id.input_pass);
        input_pass_sure = (EditText)findViewById(R.id.input_pass_sure);
        reset_login = (Button)findViewById(R.id.reset_login);
    }

    private void setViewClick() {
        // The button is switched on and off by attaching and detaching this activity as its click
        // listener, together with a background change.
        input_pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The same check runs in both watchers, since an edit to either field can change
                // the result; e.g. "abc123" in both enables the button, while "abc12" in either
                // field disables it.
                if (input_pass.getText().length() >= 6 && input_pass_sure.getText().length() >=6 && input_pass.getText().toString().equals(input_pass_sure.getText().toString())){
                    reset_login.setBackgroundResource(R.drawable.select_reset_pass);
                    reset_login.setOnClickListener(InputPassActivity.this);
                }else{
                    reset_login.setOnClickListener(null);
                    reset_login.setBackgroundResource(R.drawable.reset_pass_normal);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        input_pass_sure.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (input_pass.getText().length() >= 6 && input_pass_sure.getText().length() >=6 && input_pass.getText().toString().equals(input_pass_sure.getText().toString())){
                    reset_login.setBackgroundResource(R.drawable.select_reset_pass);
                    reset_login.setOnClickListener(InputPassActivity.this);
                }else {
                    reset_login.setOnClickListener(null);
                    reset_login.setBackgroundResource(R.drawable.reset_pass_normal);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void _get_user_permission() {

    }

    @Override
    protected String[] _set_user_permission() {
        // Requests no runtime permissions.
        return new String[0];
    }

    @Override
    public void _get_permission_success() {
        super._get_permission_success();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.reset_login:
                // Detached at once so repeated taps cannot send a second request;
                // handlerResetPassFail reattaches it.
                reset_login.setOnClickListener(null);
                reset_login.setText("正在为您修改密码...");
                closeInput();
                // The delayed call runs on the main thread and only hands the network work to
                // resetUserPass; the password is read at that moment, one second after the click.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetUserPass(phone,input_pass.getText().toString());
                    }
                },1000);
                break;
        }
    }

    /**
     * Built as a field while the activity is constructed on the main thread, so messages sent from
     * the worker are handled on that thread and may touch views and start activities.
     */
    private Handler handlerResetPassSuccess = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Toast.makeText(InputPassActivity.this,"密码修改成功，请登录",Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(InputPassActivity.this,LoginActivity.class);
            startActivity(intent);
            // Finishing removes this screen so Back from the login screen does not return to it.
            finish();

        }
    };

    private void resetUserPass(final String phone, final String pass) {
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // Both values are URL-encoded; encodeParam passes null through, and string
                // concatenation then writes it as the text "null".
                String url = "http://www.appserver.example/api/user/updatePassword?account="+encodeParam(phone)+"&password="+encodeParam(pass);
                try {
                    //修改密码
                    String response = NetWorkUtils.request(url, "");
                    // Expects the reply to hold a msg object with a boolean success; a parse
                    // failure or a missing key throws and is reported through the catch below.
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("msg");
                    boolean success = jsonObject.getBoolean("success");
                    Message message = Message.obtain();
                    if (success == true) {
                        handlerResetPassSuccess.sendEmptyMessage(0);
                    } else {
                        // The server's message becomes msg.obj for the failure toast.
                        message.obj = jsonObject.getString("message");
                        handlerResetPassFail.sendMessage(message);
                    }
                    Log.e("response", response);

                } catch (Exception e) {
                    // Every exception, including a malformed reply, ends here with the same
                    // network text.
                    Message message = Message.obtain();
                    message.obj = "请检查您的网络...";
                    handlerResetPassFail.sendMessage(message);
                }
            }
        });
    }

    /**
     * 密码重置失败
     */
    private Handler handlerResetPassFail = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Restores the button label and reattaches the listener that onClick detached, so the
            // user can retry.
            reset_login.setText("确认修改并登录");
            Toast.makeText(InputPassActivity.this,msg.obj.toString(),Toast.LENGTH_SHORT).show();
            reset_login.setOnClickListener(InputPassActivity.this);
        }
    };

    /**
     * Handles the message from user_login on the main thread and replaces this screen with
     * MainActivity.
     */
    private Handler handlerLoginSuccess = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent = new Intent(InputPassActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    };

    /**
     * Logs in with the given credentials and copies each field of msg.obj into a new UserInfo,
     * then publishes it and signals success; a rejected login reuses the reset failure handler.
     */
    private void user_login(final String phone, final String pass) {
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                String url = "http://www.appserver.example/api/user/userLogin?account="+encodeParam(phone)+"&password="+encodeParam(pass);
                try {
                    String response = NetWorkUtils.request(url, "");
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("msg");
                    boolean success = jsonObject.getBoolean("success");
                    Message message = Message.obtain();
                    if (success == true) {
                        JSONObject result = jsonObject.getJSONObject("obj");
                        UserInfo userInfo = new UserInfo();
                        userInfo.birth_date = result.getString("birth_date");
                        userInfo.un_id = result.getString("un_id");
                        userInfo.name = result.getString("name");
                        userInfo.mobile_phone = result.getString("mobile_phone");
                        userInfo.sex = result.getString("sex");
                        userInfo.pic_url = result.getString("pic_url");
                        userInfo.idcard_no = result.getString("idcard_no");
                        userInfo.email = result.getString("email");
                        userInfo.uuid = result.getString("uuid");
                        userInfo.token = result.getString("token");
                        userInfo.create_date = result.getString("create_date");
                        userInfo.user_id = result.getString("user_id");
                        userInfo.kinder_id = result.getString("kinder_id");
                        userInfo.kinder_name = result.getString("kinder_name");
                        userInfo.kinder_domain = result.getString("kinder_domain");
                        // Stored before the message is sent, so MainActivity opens with the user
                        // already set.
                        CommonUtil.userInfo = userInfo;

                        handlerLoginSuccess.sendEmptyMessage(0);
                    } else {
                        message.obj = jsonObject.getString("message");
                        handlerResetPassFail.sendMessage(message);
                    }

                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * URL 参数编码，null 原样返回
     */
    private static String encodeParam(String value) {
        // null comes back unchanged, and the callers concatenate it into the URL.
        if (value == null) {
            return null;
        }
        try {
            // Encodes as UTF-8 form text, e.g. a space becomes + and @ becomes %40.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so in practice the raw-value
            // fallback is not reached.
            return value;
        }
    }

    /**
     * 软键盘关闭
     */
    private void closeInput(){

        // Hides the keyboard using each field's window token in turn, so it closes whichever field
        // had focus.
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(input_pass.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(input_pass_sure.getWindowToken(), 0);
    }

    @Override
    public void finish() {
        super.finish();

        // Also hides the keyboard on every finish, including the one after a successful reset.
        closeInput();
    }

}
