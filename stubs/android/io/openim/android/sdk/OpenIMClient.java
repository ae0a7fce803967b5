// Stand-in for the OpenIM SDK's client (a chat service on a Go-built native core and a chat server, not served): no
// server is rebuilt or reached; init, login, logout, the login status and sending run in this process and report
// through their callbacks.
package io.openim.android.sdk;

import android.content.Context;

import io.openim.android.sdk.listener.OnBase;
import io.openim.android.sdk.listener.OnConnListener;
import io.openim.android.sdk.manager.MessageManager;

import java.io.File;

public class OpenIMClient {

    /** Login status before a login and after a logout. */
    public static final int LOGIN_STATUS_LOGOUT = 100;
    /** Login status after a login succeeded. */
    public static final int LOGIN_STATUS_LOGGED = 101;

    /** Error code: the SDK was not initialised, or not logged in. */
    public static final int ERROR_STATE = 10001;
    /** Error code: a required argument is empty. */
    public static final int ERROR_ARGS = 10002;

    private static final OpenIMClient INSTANCE = new OpenIMClient();

    private final MessageManager messageManager = new MessageManager(this);
    private String dataDir;
    private String userID;
    private int loginStatus = LOGIN_STATUS_LOGOUT;

    public static OpenIMClient getInstance() {
        return INSTANCE;
    }

    /** Keeps its data under dataDir; connected once that folder exists. */
    public boolean initSDK(Context context, String dataDir, OnConnListener listener) {
        File dir = dataDir == null ? null : new File(dataDir);
        if (dir == null || !(dir.isDirectory() || dir.mkdirs())) {
            listener.onConnectFailed(ERROR_ARGS, "no data folder: " + dataDir);
            return false;
        }
        this.dataDir = dataDir;
        listener.onConnectSuccess();
        return true;
    }

    public void login(OnBase<String> callback, String userID, String token) {
        if (dataDir == null) {
            callback.onError(ERROR_STATE, "the SDK is not initialised");
        } else if (userID == null || userID.isEmpty() || token == null || token.isEmpty()) {
            callback.onError(ERROR_ARGS, "userID and token are required");
        } else {
            // Any non-empty token is accepted, whereas the OpenIM SDK checks the token with its
            // server and fails on a bad one.
            this.userID = userID;
            loginStatus = LOGIN_STATUS_LOGGED;
            callback.onSuccess(userID);
        }
    }

    public void logout(OnBase<String> callback) {
        if (loginStatus != LOGIN_STATUS_LOGGED) {
            callback.onError(ERROR_STATE, "not logged in");
            return;
        }
        String loggedOut = userID;
        userID = null;
        loginStatus = LOGIN_STATUS_LOGOUT;
        callback.onSuccess(loggedOut);
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    /** The logged-in user's id, or null. */
    public String getLoginUserID() {
        return userID;
    }

    public MessageManager getMessageManager() {
        return messageManager;
    }
}
