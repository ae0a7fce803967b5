/*
 * Signs a user in with account and password, then signs the same user in to the Hyphenate chat
 * service before opening the main screen. user_login runs the HTTP request on a pool thread and
 * parses the reply. On success it saves the credentials, fills a UserInfo, copies key fields into
 * the global store and hands off to loginEase. loginEase opens MainActivity whether the chat login
 * succeeds or fails, and records the result in CommonUtil. A rejected or failed login is posted to
 * LoginHandler, which shows a toast on the main thread.
 */
package com.melsatia.anhui.login;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melsatia.anhui.R;
import com.melsatia.anhui.util.CcActivityStack;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.L;
import com.melsatia.anhui.util.NetWorkUtils;
import com.melsatia.anhui.util.SPUtils;
import com.melsatia.anhui.util.model.UserInfo;
import com.melsatia.kotlin.main.MainActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import hzkj.hzkj_data_library.base.global.GlobalBaseKt;

import org.json.JSONObject;

import java.net.URLEncoder;

/**
 *登录
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * The message code the worker thread sends to LoginHandler for both a server rejection and an
     * exception.
     */
    private static final int MESSAGE_LOGIN_FAILED = 1;
    private static final String TAG = "LoginActivity";
    private static Button login;
    private EditText login_pass;
    private EditText login_user;
    private LinearLayout login_remember_pass;// 记住密码布局
    private ImageView login_user_mail;
    private ImageView login_pass_pass;
    private ImageView login_select_softserver;
    private TextView login_forget_pass;// 忘记密码
    private RelativeLayout login_rel_all;
    private TextView login_softserver_text;
    private ImageView login_user_arr;
    private ImageView login_user_eye;
    private TextView login_conceal_text;
    private boolean _auto_agree;
    private boolean remember;
    private ImageView iv_remember_pass;//记住密码图片
    private TextView tv_register;
    private LoginHandler loginHandler;


    private int show_eye_val = 0;// 0 密文
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The Handler is built here, on the UI thread, so it binds to the main looper and
        // handleMessage can touch views.
        loginHandler = new LoginHandler(this);
        // Finishes every activity tracked by both activity stacks, so login is not left with
        // earlier screens behind it.
        GlobalBaseKt.get_hzkj_stack()._finish_all_activity();
        CcActivityStack.create().finishAllActivity();
    }
    //隐藏软键盘
    private void closeInput() {
        InputMethodManager imm = (InputMethodManager) getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both fields' window tokens are passed, so the keyboard is dismissed whichever field owns
        // it.
        imm.hideSoftInputFromWindow(login_pass.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(login_user.getWindowToken(), 0);
    }
    /**
     * Runs on the worker thread that called it from user_login; userInfo is stored globally only
     * once the chat callback fires.
     */
    public void loginEase(String username, String passWord, final UserInfo userInfo) {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // Stops only when there is an active network that reports connected but not available; a
        // null NetworkInfo falls through to the chat login.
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

        // The username is the server's user_id; either callback outcome ends in MainActivity.
        EMClient.getInstance().login(username, passWord, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "login: onSuccess");
                // ** manually load all local groups and conversation
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                // MainActivity can read this flag to tell whether chat features logged in.
                CommonUtil.hyChat = true;
                CommonUtil.userInfo = userInfo;
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
                finish();


            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d(TAG, "login: onProgress");
            }

            @Override
            public void onError(final int code, final String message) {
                Log.i(TAG, "login: onError: " + code);
                // A chat failure still admits the user; only hyChat differs from the success path.
                CommonUtil.hyChat = false;
                CommonUtil.userInfo = userInfo;
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
                finish();


            }
        });
    }

    /**
     * 登录
     */
    private void user_login(String phone, String pass) {
        // The network call and JSON parsing run off the UI thread; results return via loginHandler
        // or loginEase.
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Both values are URL-encoded, so an account such as "a&b" is sent as "a%26b"
                    // and cannot split the query string.
                    String url = "http://www.campus-app.example/api/user/userLogin?" +
                            "account=" + URLEncoder.encode(phone, "UTF-8") +
                            "&password=" + URLEncoder.encode(pass, "UTF-8");
                    String response = NetWorkUtils.request(url, "");
                    // Expects a top-level object with a "msg" object holding "success"; a missing
                    // key throws and lands in the catch below.
                    JSONObject msg = new JSONObject(response).getJSONObject("msg");
                    boolean success = msg.getBoolean("success");
                    //发送到handler
                    Message message = Message.obtain();

                    if (success) {

                        // Credentials are saved only after the server reports success.
                        SPUtils.put(LoginActivity.this, "account", phone);
                        SPUtils.put(LoginActivity.this, "password", pass);

                        // Each getString throws if its key is absent, which abandons the login and
                        // shows the generic failure toast.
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
                        // Publishes the session fields to the global store, which shared code
                        // reads after login.
                        GlobalBaseKt.set_kinder_domain(info.kinder_domain);
                        GlobalBaseKt.set_user_id(info.user_id);
                        GlobalBaseKt.set_un_id(info.un_id);
                        GlobalBaseKt.set_user_name(info.name);
                        GlobalBaseKt.set_user_phone(info.mobile_phone);
                        GlobalBaseKt.set_user_head(info.pic_url);
                        GlobalBaseKt.set_branch_id("25");

                        // Continues straight into the chat login on this same pool thread.
                        loginEase(info.user_id, "YOUR_CHAT_PASSWORD", info);
                        Log.e("userInfo", info.kinder_domain);

                    } else {
                        message.what = MESSAGE_LOGIN_FAILED;
                        // The server's own "message" text becomes the toast shown by the handler.
                        message.obj = msg.getString("message");
                        loginHandler.sendMessage(message);
                    }
                } catch (Exception e) {
                    // Covers encoding, network and JSON errors alike with one fixed failure text.
                    Log.e(TAG, "user_login", e);
                    Message failMessage = Message.obtain();
                    failMessage.what = MESSAGE_LOGIN_FAILED;
                    failMessage.obj = "登录失败";
                    loginHandler.sendMessage(failMessage);
                }

            }
        });
    }
    /**
     * 更新UI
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
                    // Returns the button to its idle label and re-enables it, but only when the
                    // static reference is set.
                    if (login != null) {
                        login.setText("登 录");
                        login.setEnabled(true);
                    }
                    Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;

                default:
                    break;
            }
        }
    }


}
