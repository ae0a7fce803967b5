/*
 * Creates an account for a phone number handed in by the launching Intent, then returns the new
 * credentials to the login flow by broadcast. A TextWatcher on the name and both password fields
 * keeps the confirm button disabled until both passwords have at least six characters and the name
 * is not blank. Each eye icon toggles between masked and visible text for one password field.
 * register checks that the two passwords match, disables the button and sends a GET request
 * through OkGo. On success the activity finishes and broadcasts "login_br" with phone and
 * password. Any failure restores the button through onRegisterFailed. user_login and loginEase are
 * a separate sign-in path: user_login reports failures through LoginHandler, and loginEase logs in
 * to chat.
 */
package com.melsatia.anhui.login;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.melsatia.anhui.R;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.L;
import com.melsatia.anhui.util.NetWorkUtils;
import com.melsatia.anhui.util.SPUtils;
import com.melsatia.anhui.util.model.UserInfo;
import com.melsatia.kotlin.main.MainActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import hzkj.hzkj_data_library.base.global.GlobalBaseKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册
 */
public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "RegisterActivity";
    /**
     * The message code LoginHandler matches in order to show a toast with msg.obj.
     */
    private static final int MESSAGE_LOGIN_FAILED = 1;
    private static Button btn_confirm;
    private EditText et_name, et_password, et_confirm_password;
    private ImageView iv_back, iv_confirm_password_eye, iv_password_user_eye;
    private LoginHandler loginHandler;
    /**
     * Read from the launching Intent; null if the extra was not supplied, and then sent as is in
     * the request body.
     */
    private String phone;
    /**
     * 0 means the confirm field is masked and 1 means visible; onClick flips it on each tap.
     */
    private int et_password_confirm_show;
    /**
     * Holds only 0 or 1, with the same meaning as the confirm-field toggle.
     */
    private double et_password_show;
    private TextView _action_title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must run before any registration, because register reads phone.
        initBundle();
        initView();

    }

    private void initBundle() {
        phone = getIntent().getStringExtra("phone");
    }

    private void initView() {
        // Built on the UI thread, so the handler posts to the main looper.
        loginHandler = new LoginHandler(this);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        et_name = (EditText) findViewById(R.id.et_name);
        et_password = (EditText) findViewById(R.id.et_password);
        iv_password_user_eye = (ImageView) findViewById(R.id.iv_password_user_eye);
        iv_password_user_eye.setOnClickListener(this);
        et_confirm_password = (EditText) findViewById(R.id.et_confirm_password);
        iv_confirm_password_eye = (ImageView) findViewById(R.id.iv_confirm_password_eye);
        iv_confirm_password_eye.setOnClickListener(this);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(this);
        // Stays disabled until MyTextWatcher finds every field filled well enough.
        btn_confirm.setEnabled(false);
        // Each field gets its own watcher, but all three run the same full check, so an edit to
        // any field re-evaluates the button.
        et_name.addTextChangedListener(new MyTextWatcher());
        et_password.addTextChangedListener(new MyTextWatcher());
        et_confirm_password.addTextChangedListener(new MyTextWatcher());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                register();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_password_user_eye:
                if (et_password_show == 0) {
                    et_password_show = 1;
                    iv_password_user_eye.setImageResource(R.drawable.register_eye_open);
                    // Switches the field to visible text; the else branch restores the masked
                    // text-password type.
                    et_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    et_password_show = 0;
                    iv_password_user_eye.setImageResource(R.drawable.register_eye_close);
                    et_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD |
                            InputType.TYPE_CLASS_TEXT);
                }
                Editable etable1 = et_password.getText();
                // Moves the cursor to the end after the input type changes, so typing continues
                // after the existing text.
                Selection.setSelection(etable1, etable1.length());
                break;
            case R.id.iv_confirm_password_eye:
                if (et_password_confirm_show == 0) {
                    et_password_confirm_show = 1;
                    iv_confirm_password_eye.setImageResource(R.drawable.register_eye_open);
                    et_confirm_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    et_password_confirm_show = 0;
                    iv_confirm_password_eye.setImageResource(R.drawable.register_eye_close);
                    et_confirm_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD |
                            InputType.TYPE_CLASS_TEXT);
                }
                Editable etable2 = et_confirm_password.getText();
                Selection.setSelection(etable2, etable2.length());
                break;

        }
    }

    private void register() {
        // Exact string comparison: "abc123" and "abc123 " differ, so the trailing space blocks
        // registration.
        if (!et_password.getText().toString().equals(et_confirm_password.getText().toString())) {
            Toast.makeText(this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        // Keeps the current label so that onRegisterFailed can put it back.
        final CharSequence confirmText = btn_confirm.getText();
        btn_confirm.setText("正在注册中");
        btn_confirm.setEnabled(false);
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // The name is trimmed and the password is not, so "  Li " is sent as "Li" while
                // password spaces are kept.
                JsonObject bodyObj = new JsonObject();
                bodyObj.addProperty("name", et_name.getText().toString().trim());
                bodyObj.addProperty("mobile_phone", phone);
                bodyObj.addProperty("password", et_password.getText().toString());
                // The whole user object travels as one JSON string in the "user" query parameter
                // of a GET request.
                GetRequest<String> request = OkGo.<String>get("http://www.campus-app.example/api/user/userRegister").params("user", bodyObj.toString());
                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        L.i(TAG, response.body());
                        try {
                            // NetWorkUtils.checkRequest decides from the body whether the server
                            // accepted; its JSONException counts as failure too.
                            if (NetWorkUtils.checkRequest(response.body())) {
                                // Finishes first, then broadcasts; setPackage limits delivery of
                                // "login_br" to receivers in this app, which get the phone and
                                // password.
                                finish();
                                Intent intent = new Intent("login_br").setPackage(getPackageName());
                                intent.putExtra("phone", phone);
                                intent.putExtra("password", et_password.getText().toString());
                                sendBroadcast(intent);
                            } else {
                                onRegisterFailed(confirmText);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            onRegisterFailed(confirmText);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Transport-level errors end the same way as a rejected registration.
                        onRegisterFailed(confirmText);
                    }
                });

            }
        });
    }

    /**
     * Undoes register's button changes so the user can retry, then shows a generic failure toast.
     */
    private void onRegisterFailed(CharSequence text) {
        btn_confirm.setText(text);
        btn_confirm.setEnabled(true);
        Toast.makeText(this, "注册失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * 登录
     */
    private void user_login(String phone, String pass) {
        // Button state changes are posted to the UI thread, because the network work below runs on
        // a pool thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                btn_confirm.setText("正在登录中");
                btn_confirm.setEnabled(false);
            }
        });
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                String url = "http://www.campus-app.example/api/user/userLogin?" +
                        "account=" + phone +
                        "&password=" + pass;
                try {
                    String response = NetWorkUtils.request(url, "");
                    // Same reply shape as the login screen expects: "msg" holds "success" and, on
                    // success, the user fields in "obj".
                    JSONObject msg = new JSONObject(response).getJSONObject("msg");
                    boolean success = msg.getBoolean("success");
                    //发送到handler
                    Message message = Message.obtain();

                    if (success) {

                        // Saves the credentials under the same preference keys that the login
                        // screen uses.
                        SPUtils.put(RegisterActivity.this, "account", phone);
                        SPUtils.put(RegisterActivity.this, "password", pass);

                        // Any missing field throws and falls to the catch, which shows the
                        // network-check toast.
                        JSONObject obj = msg.getJSONObject("obj");
                        UserInfo info = new UserInfo();
                        info.birth_date = obj.getString("birth_date");// 用户生日
                        info.un_id = obj.getString("un_id");
                        info.name = obj.getString("name");// 真实姓名
                        info.mobile_phone = obj.getString("mobile_phone");// 手机号码
                        info.sex = obj.getString("sex");// 性别
                        info.pic_url = obj.getString("pic_url");// 头像地址
                        info.idcard_no = obj.getString("idcard_no");// 身份证号
                        info.email = obj.getString("email");// 邮箱
                        info.uuid = obj.getString("uuid");// 用户uuid
                        info.token = obj.getString("token");// 用户token
                        info.create_date = obj.getString("create_date");// 用户创建时间
                        info.user_id = obj.getString("user_id");// 用户id
                        info.kinder_id = obj.getString("kinder_id");// 幼儿园id
                        info.kinder_name = obj.getString("kinder_name");// 幼儿园名称
                        info.kinder_domain = obj.getString("kinder_domain");// 域名
                        GlobalBaseKt.set_kinder_domain(info.kinder_domain);
                        GlobalBaseKt.set_user_id(info.user_id);
                        GlobalBaseKt.set_un_id(info.un_id);
                        GlobalBaseKt.set_user_name(info.name);
                        GlobalBaseKt.set_user_phone(info.mobile_phone);
                        GlobalBaseKt.set_user_head(info.pic_url);
                        GlobalBaseKt.set_branch_id("25");
                        // Goes straight to the main screen; this path does not call loginEase.
                        startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                        finish();
                    } else {
                        message.what = MESSAGE_LOGIN_FAILED;
                        // On rejection the server message is toasted and this screen is closed.
                        message.obj = msg.getString("message");
                        loginHandler.sendMessage(message);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Message message = Message.obtain();
                    message.what = MESSAGE_LOGIN_FAILED;
                    // Parse errors also land here, so they are reported with the network prompt.
                    message.obj = "请检查您的网络...";
                    loginHandler.sendMessage(message);

                }

            }
        });
    }

    /**
     * Unlike the login screen's version, a successful chat login here only loads local data and
     * does not navigate.
     */
    public void loginEase(String username, String passWord) {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // Same network test as the login screen: stops only for a connected-but-unavailable
        // network.
        if (info != null && !info.isAvailable() && info.isConnected()) {
            Toast.makeText(this, "network_isnot_available", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(username)) {
            Toast.makeText(this, "User_name_cannot_be_empty", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(passWord)) {
            Toast.makeText(this, "Password_cannot_be_empty", Toast.LENGTH_SHORT).show();
            return;
        }

        EMClient.getInstance().login(username, passWord, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "login: onSuccess");
                // ** manually load all local groups and conversation
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d(TAG, "login: onProgress");
            }

            @Override
            public void onError(final int code, final String message) {
                Log.i(TAG, "login: onError: " + code);
                // Callbacks may arrive off the main thread, so the toast is posted back to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(RegisterActivity.this.getApplicationContext(), "Login_failed" + message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Handles only MESSAGE_LOGIN_FAILED, toasting msg.obj; any other code is ignored.
     */
    private static class LoginHandler extends Handler {
        Context context;

        LoginHandler(Context context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_LOGIN_FAILED:
                    Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Its one working method gates the confirm button on field lengths; password matching is
     * checked only in register.
     */
    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Example: password "abc123", confirm "abc12" and name "Li" stay disabled, since the
            // confirm field has 5 characters; adding one character enables the button. A name of
            // only spaces trims to "" and keeps it disabled.
            if (((et_confirm_password.getText().toString().length() >= 6) &&
                    (et_password.getText().toString().length() >= 6) &&
                    !et_name.getText().toString().trim().equals(""))) {
                btn_confirm.setEnabled(true);
                // The background drawable is switched together with the enabled state, so the look
                // matches whether the button can be tapped.
                btn_confirm.setBackgroundResource(R.drawable.reset_pass);
            } else {
                btn_confirm.setEnabled(false);
                btn_confirm.setBackgroundResource(R.drawable.reset_pass_normal);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
