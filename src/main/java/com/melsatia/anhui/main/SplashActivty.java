/*
 * Runs the launch flow. Once the storage permission is granted through the base class callbacks,
 * it checks for an update when external storage is mounted, otherwise it goes straight to
 * initView. Update results arrive through the ViewBaseUpdateInterface callbacks: a result without
 * success goes to initView; a successful one shows a dialog whose click starts the download;
 * progress rewrites the dialog text; and a finished file is passed, after a two-second pause, to a
 * main-thread handler that installs it. initView then either counts down to the login screen when
 * no credentials are saved, or logs in automatically, publishes the user to global state and signs
 * in to the EMClient chat service before opening MainActivity.
 */
package com.melsatia.anhui.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melsatia.anhui.R;
import com.melsatia.anhui.login.LoginActivity;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.L;
import com.melsatia.anhui.util.NetWorkUtils;
import com.melsatia.anhui.util.SPUtils;
import com.melsatia.anhui.util.WindowUtils;
import com.melsatia.anhui.util.dialog.UpdateDialog;
import com.melsatia.anhui.util.model.UserInfo;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import hzkj.hzkj_data_library.base.global.GlobalBaseKt;
import hzkj.hzkj_data_library.base.global.GlobalClassKt;
import hzkj.hzkj_data_library.data.entity.update.UpdateModel;
import hzkj.hzkj_data_library.data.view.ViewBaseUpdateInterface;
import hzkj.hzkj_data_library.ui.install.InstallUtil;
import hzkj.hzkj_data_library.ui.version.VersionUtil;

import org.json.JSONObject;

import java.net.URLEncoder;

import qqkj.qqkj_library.app.version.VersionModel;
import qqkj.qqkj_library.permission.PermissionActivity;

public class SplashActivty
        extends PermissionActivity
        implements ViewBaseUpdateInterface {

    private TextView tv_number;
    /**
     * Seconds left on the skip countdown, decremented once per second by the runnable in initView.
     * It is static, so the value lives on the class rather than on each activity instance.
     */
    static int number = 3;
    private Handler handler;
    private String account;
    private String password;
    private static final String TAG = "SplashActivty";

    /**
     * Created only in _get_base_update_info. The progress, download and install callbacks all use
     * it, so they depend on that dialog having been built first.
     */
    private UpdateDialog _update_dialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        //启用状态栏系统透明
        if (Build.VERSION.SDK_INT >= 19) {
            /***开启沉浸式*/
            WindowUtils.setTranslucentStatus(true,this);
        }
    }

    @Override
    public String[] _set_permission_array() {
        // This is the only permission requested; the flow continues in _get_permission_success
        // once it is granted.
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }

    @Override
    public void _get_permission_success() {
        // Without mounted external storage, the update step is skipped entirely.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            //获取更新信息
            checkUpdate();
        } else {
            initView();
        }
    }

    @Override
    public void _get_permission_fail(String _not_permission_str) {
    }

    @Override
    public boolean _set_permission_fail_to_setting() {
        return true;
    }

    /**
     * 自动更新
     */
    private void checkUpdate(){

        // The current version code is sent together with the app tag. The answer comes back
        // asynchronously in _get_base_update_info, not as a return value.
        VersionModel versionModel = VersionUtil.getIns(this)._get_version();

        GlobalClassKt._presenter_update(this)._get_update_info(
                versionModel._version_code,                     //当前版本号
                "ahyey");                                       //应用识别ID
    }

    @Override
    public void _get_base_update_info(boolean _all_success, String _success_str, UpdateModel.MsgModel _model, String _success_tag) {

        if (!_all_success) {
            initView();
            return;
        }

        // The dialog's click starts a download of _model.obj into the named folder and file; its
        // progress is reported to _get_base_update_param and its result to
        // _get_base_download_result.
        _update_dialog = new UpdateDialog(this, 0, new UpdateDialog.OnUpdateClickListener() {
            @Override
            public void _update_click() {
                //下载文件
                GlobalClassKt._presenter_update(SplashActivty.this)._download_file(
                        _model.obj,
                        "hz_anhui",
                        "_anhui_ins_release.apk"
                );
            }
        });
        _update_dialog.show();
    }

    @Override
    public void _get_base_update_param(int _total, int _other) {
        Log.e("testdown", _other + "%");
        // _other is shown as the percentage; _total is not used here.
        _update_dialog._set_dialog_content("正在为您下载中，"+ _other +"%");
    }

    @Override
    public void _get_base_download_result(boolean _all_success, final String _success_file_path, String _success_tag) {
        if (_all_success) {
            Log.e("file_path", _success_file_path);
            _update_dialog._set_dialog_content("正在为您安装中，请稍后");

            // The two-second wait runs on a pool thread so the UI stays responsive. The message
            // then carries the file path to _install, which handles it on the main thread.
            CcThreadPoolUtils.execute(new Runnable() {
                @Override
                public void run() {
                    try{
                        Thread.sleep(2000);

                        Message _msg = Message.obtain();
                        _msg.obj = _success_file_path;

                        _install.sendMessage(_msg);
                    }catch (Exception _io) {

                    }
                }
            });
        } else {
            // A failed download still lets startup continue to the login or countdown step.
            initView();
            _update_dialog.dismiss();
        }
    }

    /**
     * do something to install apk file
     */
    private Handler _install = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message _msg) {
            // initView runs after the install call whatever it returns, so startup continues while
            // the installer is shown.
            boolean _is_success = InstallUtil
                    .getIns(SplashActivty.this)
                    ._get_install_apk(_msg.obj.toString(), "anhui.hwazhan.fileprovider");


            initView();


            _update_dialog.dismiss();
            return false;
        }
    });



    private void initView() {
        tv_number = (TextView) findViewById(R.id.tv_number);
        account = (String) SPUtils.get(this, "account", "");
        password = (String) SPUtils.get(this, "password", "");
        Log.i(TAG, "account" + account);
        // A null or empty account or password leads to the countdown; only when both are present
        // does auto-login start.
        if (account == null || password == null || account.equals("") || password.equals("")) {
            handler = new Handler();
            Runnable countdown = new Runnable() {
                @Override
                public void run() {
                    // Trace: number 3 becomes 2 after one second, the runnable is reposted and the
                    // text shows 跳过 (2). At three seconds number reaches 0, so LoginActivity opens
                    // and the early return skips setText. A click that sets number to 0 makes the
                    // next tick drop it to -1, so it leaves within a second.
                    number--;
                    if (number <= 0) {
                        Intent intent = new Intent(SplashActivty.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                        return;
                    } else {
                        handler.postDelayed(this, 1000);
                    }
                    tv_number.setText("跳过 (" + number + ")");
                }
            };
            // The first tick fires after one second. onDestroy removes any pending tick so it
            // cannot start LoginActivity after the splash is gone.
            handler.postDelayed(countdown, 1000);
            tv_number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    number = 0;
                }
            });
        } else {
            tv_number.setText("正在自动登录中...请稍候");
            user_login(account, password);
        }
    }

    /**
     * 用户登录请求
     *
     * @param account
     * @param password
     */
    private void user_login(final String account, final String password) {
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Both credentials are URL-encoded into the query string so special characters
                    // reach the server intact.
                    String url = "http://api.example/api/user/userLogin?account=" + URLEncoder.encode(account, "UTF-8")
                            + "&password=" + URLEncoder.encode(password, "UTF-8");
                    String response = NetWorkUtils.request(url, "");
                    L.i(TAG, response);
                    // A network failure, invalid JSON or missing field throws into the catch
                    // below, which sends the user to LoginActivity.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("msg");
                    boolean success = jsonObject1.getBoolean("success");
                    Message message = Message.obtain();
                    if (success) {
                        // Saving the credentials again on success lets the next launch take the
                        // auto-login path.
                        SPUtils.put(SplashActivty.this, "account", account);
                        SPUtils.put(SplashActivty.this, "password", password);
                        JSONObject userInfoObject = jsonObject1.getJSONObject("obj");
                        final UserInfo userInfo = new UserInfo();
                        userInfo.birth_date = userInfoObject.getString("birth_date");
                        userInfo.un_id = userInfoObject.getString("un_id");
                        userInfo.name = userInfoObject.getString("name");
                        userInfo.mobile_phone = userInfoObject.getString("mobile_phone");
                        userInfo.sex = userInfoObject.getString("sex");
                        userInfo.pic_url = userInfoObject.getString("pic_url");
                        userInfo.idcard_no = userInfoObject.getString("idcard_no");
                        userInfo.email = userInfoObject.getString("email");
                        userInfo.uuid = userInfoObject.getString("uuid");
                        userInfo.token = userInfoObject.getString("token");
                        userInfo.create_date = userInfoObject.getString("create_date");
                        userInfo.user_id = userInfoObject.getString("user_id");
                        userInfo.kinder_id = userInfoObject.getString("kinder_id");
                        userInfo.kinder_name = userInfoObject.getString("kinder_name");
                        userInfo.kinder_domain = userInfoObject.getString("kinder_domain");

                        GlobalBaseKt.set_kinder_domain(userInfo.kinder_domain);
                        GlobalBaseKt.set_user_id(userInfo.user_id);
                        GlobalBaseKt.set_un_id(userInfo.un_id);
                        GlobalBaseKt.set_user_name(userInfo.name);
                        GlobalBaseKt.set_user_head(userInfo.pic_url);
                        // The branch id is set to a fixed value rather than taken from the
                        // response.
                        GlobalBaseKt.set_branch_id("25");

                        // userInfo is only assigned to CommonUtil.userInfo inside the chat-login
                        // callbacks, so it is in place before MainActivity reads it in
                        // getKinderId.
                        loginEase(userInfo.user_id, "EASE_PASSWORD_PLACEHOLDER", userInfo); //环信登录
                    } else {
                        startActivity(new Intent(SplashActivty.this, LoginActivity.class));
                        finish();
                    }
                    L.e("response", response);
                } catch (Exception e) {
                    startActivity(new Intent(SplashActivty.this, LoginActivity.class));
                    finish();
                }
            }
        });
    }

    /**
     * 环信登录
     */
    public void loginEase(final String userId, String passWord, final UserInfo userInfo) {
        //网络监测判断
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && !activeNetInfo.isAvailable() && activeNetInfo.isConnected()) {
            Toast.makeText(this, "network_isnot_available", Toast.LENGTH_SHORT).show();
            return;
        }
        // On an empty user id or password this returns without navigating, so the splash screen
        // stays up.
        if (TextUtils.isEmpty(userId)) {
            Toast.makeText(this, "User_name_cannot_be_empty", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(passWord)) {
            Toast.makeText(this, "Password_cannot_be_empty", Toast.LENGTH_SHORT).show();
            return;
        }
        EMClient.getInstance().login(userId, passWord, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "login: onSuccess");
                // Groups and conversations are loaded before MainActivity opens, so they are ready
                // when the chat screens use them.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                CommonUtil.hyChat = true;
                CommonUtil.userInfo = userInfo;
                Intent intent = new Intent(SplashActivty.this,MainActivity.class);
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
                // A chat-login error still opens MainActivity with the same user; only
                // CommonUtil.hyChat is false.
                CommonUtil.hyChat = false;
                CommonUtil.userInfo = userInfo;
                startActivity(new Intent(SplashActivty.this,MainActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // handler exists only on the countdown path, so the auto-login path reaches here with it
        // null.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
