/*
 * This class wraps the OpenIM client singleton, and _openIM_init must run first. It signals
 * HyTokenInterface only when the connection succeeds. A failed connection produces no callback at
 * all, so the caller hears nothing. After that, _hy_chat_login signs in and reports either success
 * or the SDK's error text to HyLoginInterface. Logout and text sending ignore both of their
 * outcomes. _hy_chat_get_login_stutus reads the client's current status directly.
 */
package com.melsatia.kotlin.util.hychat;

import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.listener.OnBase;
import io.openim.android.sdk.listener.OnConnListener;
import io.openim.android.sdk.listener.OnMsgSendCallback;
import io.openim.android.sdk.models.Message;

import hzkj.hzkj_data_library.base.global.GlobalBaseKt;

/**
 * The app's chat service (OpenIM): set up at start, logged in with the token the server gives for the user's un_id,
 * logged out with the account; discussion rooms send their messages through it.
 */
public class HyChatUtil {

    public interface HyTokenInterface {
        /** The SDK is set up, so a login token can be used. */
        void _hy_token_result();
    }

    public interface HyLoginInterface {
        void _hy_login_result(boolean _result, String _message);
    }

    public void _openIM_init(final HyTokenInterface _token_interface, String _data_dir) {
        OpenIMClient.getInstance().initSDK(GlobalBaseKt.get_app_context(), _data_dir, new OnConnListener() {
            @Override
            public void onConnectSuccess() {
                _token_interface._hy_token_result();
            }

            @Override
            public void onConnectFailed(int code, String error) {
            }
        });
    }

    public void _hy_chat_login(final HyLoginInterface _login_interface, String _token) {
        // The user id always comes from the stored un_id rather than a parameter, so that value
        // must be set before login.
        OpenIMClient.getInstance().login(new OnBase<String>() {
            @Override
            public void onError(int code, String error) {
                _login_interface._hy_login_result(false, error);
            }

            @Override
            public void onSuccess(String data) {
                // On success, the data string from the SDK is passed through as the message.
                _login_interface._hy_login_result(true, data);
            }
        }, GlobalBaseKt._get_un_id(), _token);
    }

    public void _hy_chat_login_out() {
        OpenIMClient.getInstance().logout(new OnBase<String>() {
            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onSuccess(String data) {
            }
        });
    }

    /** 101 once logged in. */
    public int _hy_chat_get_login_stutus() {
        return OpenIMClient.getInstance().getLoginStatus();
    }

    /**
     * The receiver id and the group id are both handed to sendMessage unchanged.
     */
    public void _send_text_message(String _content, String _recv_id, String _group_id) {
        Message _message = OpenIMClient.getInstance().getMessageManager().createTextMessage(_content);
        // Errors and successes are both dropped, so callers never learn whether the message was
        // delivered.
        OpenIMClient.getInstance().getMessageManager().sendMessage(new OnMsgSendCallback() {
            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onSuccess(Message message) {
            }
        }, _message, _recv_id, _group_id);
    }
}
