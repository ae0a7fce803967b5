/*
 * Runs a discussion chat screen. It loads a page of messages from the school server over HTTP,
 * shows them in a RecyclerView, and joins a chat room whose incoming messages trigger reloads.
 * Text, photos, picked files and recorded voice are first added to the shared talkMsg list as
 * local entries. Files are then uploaded with UploadManager, and sendMessage saves the text or
 * file address on the server and broadcasts it to the room. Background work runs on
 * CcThreadPoolUtils and reports back through the static MsgHandler, whose cases replace adapter
 * data, scroll or toast. Paging state lives in the static pageNo and pageSize fields, which
 * get_message and refreshMessage share.
 */
package com.melsatia.anhui.talk;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melsatia.anhui.R;
import com.melsatia.anhui.app.BaseActivity;
import com.melsatia.anhui.util.AndroidBug5497Workaround;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.L;
import com.melsatia.anhui.util.NetWorkUtils;
import com.melsatia.anhui.util.model.TalkInfo;
import com.melsatia.anhui.util.model.TalkMsg;
import com.melsatia.anhui.util.model.TalkingInfo;
import com.melsatia.anhui.util.photo.KeyBoardUtils;
import com.melsatia.anhui.util.widget.SpaceItemDecoration;
import com.melsatia.anhui.util.widget.newface.MessageInputLayout;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;

import org.json.JSONObject;

import hzkj.hzkj_data_library.ui.file.FileUriUtil;
import hzkj.hzkj_data_library.ui.voice.AudioRecoderDialog;
import hzkj.hzkj_data_library.ui.voice.AudioRecoderUtils;

/**
 * Implements OnAudioStatusUpdateListener so the recorder reports level updates to onUpdate and the
 * finished recording to onStop(String). onClick handles every view wired in initListener.
 */
public class TalkingActivity extends BaseActivity implements View.OnClickListener, AudioRecoderUtils.OnAudioStatusUpdateListener{
    private static final String TAG = "TalkingActivity";
    /**
     * Page index sent as pageNo. The shown code only ever sets it to 1, so paging works by growing
     * pageSize on page 1.
     */
    private static int pageNo = 1;
    /**
     * Rows requested per page. It starts at 10, grows by 10 on pull-down refresh, grows by 1 for
     * each own message echoed back, and returns to 10 on a full reload. Being static, it carries
     * over between instances of this screen.
     */
    private static int pageSize = 10;
    /**
     * Default chat room id, replaced in initBundle when the TalkInfo extra carries chatroom_id.
     */
    public String ChatRoomId = "30848465305601";
    private MessageInputLayout box;
    private static RecyclerView talking_recyclerview;
    private static TalkingAdapter mTalkingAdapter;
    private TextView tv_title;
    private static Timer mTimer;
    private ImageView talking_back, talking_detail;
    private RefreshLayout talking_refresh_layout;
    /**
     * Discussion passed in as the "talk_info" extra. Its id is the discussId for every fetch and
     * the act_id for every save, and its title fills the header.
     */
    private static TalkInfo info;
    /**
     * These codes overlap in use: TOAST_REQUEST (1) and COMMON_REQUEST (2) are also the type
     * values passed to get_message and MsgHandler case labels. Changing one number changes all
     * three meanings.
     */
    private static final int COMMON_REQUEST = 2;
    private static final int REC_REQUESTCODE = 6;
    private static final int REFRESH_POSITION = 7;
    private static final int PICTRUE_REQUEST_CODE = 9;
    public static final int ALBUM_REQUEST_CODE = 1;
    public static final int CAMERA_REQUEST_CODE = 3;
    public static final int CROP_REQUEST = 2;
    /**
     * Directory under external storage where camera shots are written; onClick appends a
     * timestamped file name.
     */
    public static String SAVED_IMAGE_DIR_PATH = Environment.getExternalStorageDirectory().getPath() + "/hwazhan/camera/";
    private static final int FRIST_INIT = 4;
    private static final int MESSAGE_PROGRESS_OVER = 5;
    private AudioRecoderDialog recoderDialog;
    private AudioRecoderUtils recoderUtils;
    private TalkingInfo talkingInfo;
    private boolean isOpen = false;
    private EMMessageListener msgListener;
    private LinearLayout inputLayout;
    private static long msgCount = 1;
    private static final int ADD_DATA = 3;
    private static final int PHOTO_PERMISSION = 10;
    private static final int REQUEST_PERMISSION_SETTING = 11;
    private EMValueCallBack<EMChatRoom> callback;
    /**
     * Currently loaded message page, shared by every callback and handler case. New local entries
     * go in at index 0. REFRESH_POSITION maps list index i to row size - 1 - i, so index 0 is the
     * bottom row, which is why scrolls target size - 1.
     */
    private static TalkMsg talkMsg;
    /**
     * Created in initView, before any fetch can post to it. Pool threads send every UI change
     * through it.
     */
    private static MsgHandler msgHandler;
    /**
     * Time in ms when the voice button went down; onUpdate shows the elapsed time from it.
     */
    long start;
    private static final int TOAST_REQUEST = 1;
    /**
     * Upload token fetched in initBundle. Each upload reads it when it starts, so an upload begun
     * before the fetch returns passes whatever value the field holds then.
     */
    private String token;
    /**
     * Kept between launching the camera and onActivityResult, which forwards the Uri and path to
     * PictureSendActivity.
     */
    private Uri imageUri;
    String cameraPath;
    /**
     * Set by the upload callbacks from the server's "key". file_path is that key under the file
     * host, and it is what sendMessage saves and broadcasts.
     */
    private String file_url;
    private String file_path;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talking);

        AndroidBug5497Workaround.assistActivity(findViewById(R.id.content));
        // initBundle must run first: initView reads info.title, and every fetch and save reads
        // info.id.
        initBundle();
        initView();
        initSoftListen();
        initListener();
        checkPermission();
        // Joins the room asynchronously; the message listener is registered only once the join
        // succeeds.
        initHx();
        // COMMON_REQUEST is type 2 here, so this resets paging and loads the newest 10 rows.
        get_message(COMMON_REQUEST);

    }

    /**
     * Builds the join callback and joins ChatRoomId. The same callback object is reused by
     * sendMessage to rejoin after a failed send, so it must exist before any send runs.
     */
    private void initHx() {
        callback = new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom value) {
                msgListener = new EMMessageListener() {
                    @Override
                    public void onMessageReceived(List<EMMessage> messages) {
                        L.i(TAG, "client onMessage");
                        // An SDK callback with a null list is ignored.
                        if (messages == null) return;
                        for (int i = 0; i < messages.size(); i++) {
                            final EMMessage message = messages.get(i);
                            EMMessage.Type type = message.getType();
                            L.i(TAG, "type" + type.toString());
                            // Messages from the current user trigger refreshMessage, which
                            // refetches with one more row. Messages from anyone else go through
                            // get_message(2), which resets paging and reloads the newest 10 rows.
                            if(message.getUserName().equals(CommonUtil.userInfo.user_id)){
                                switch (type) {
                                    case TXT:
                                        refreshMessage();
                                        break;
                                    case IMAGE:
                                        refreshMessage();
                                        // return, unlike break, ends the whole callback, so later
                                        // messages in the same batch are not processed.
                                        return;
                                    case VOICE:
                                        refreshMessage();
                                        break;
                                }
                            }else{
                                get_message(COMMON_REQUEST);
                            }
                        }
                    }

                    @Override
                    public void onCmdMessageReceived(List<EMMessage> messages) {

                    }

                    @Override
                    public void onMessageRead(List<EMMessage> messages) {

                    }

                    @Override
                    public void onMessageDelivered(List<EMMessage> message) {

                    }

                    @Override
                    public void onMessageRecalled(List<EMMessage> messages) {

                    }

                    @Override
                    public void onMessageChanged(EMMessage message, Object change) {

                    }
                };
                // Removed again in onDestroy; if the join fails, msgListener stays null.
                EMClient.getInstance().chatManager().addMessageListener(msgListener);
            }

            @Override
            public void onError(int error, String errorMsg) {

            }
        };
        EMClient.getInstance().chatroomManager().joinChatRoom(ChatRoomId, callback);
    }

    private void initSoftListen() {
        inputLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Gap between the root view and the input layout; it grows when the keyboard
                // shrinks the window. Example: root 2000 px, layout 1300 px, density 3, so 200 dp
                // = 600 px; 700 > 600 counts as open.
                int heightDiff = inputLayout.getRootView().getHeight() - inputLayout.getHeight();
                if (heightDiff > dpToPx(TalkingActivity.this, 200)) {//Soft keyboard pops up.
                    // Global layout fires on every layout pass, so isOpen makes each branch act
                    // once per open or close transition.
                    if (!isOpen) {
                        isOpen = true;
                        L.i(TAG, "软键盘弹出");
                        // Keeps the newest row, at position size - 1, in view after the resize.
                        if (talkMsg != null)
                            talking_recyclerview.scrollToPosition(talkMsg.msg.obj.list.size() - 1);
                        // Clears padding on the input box while the keyboard is up.
                        box.setPadding(0, 0, 0, 0);
                    }
                } else {//Soft keyboard retracted.
                    if (isOpen) {
                        isOpen = false;
                        L.i(TAG, "软键盘收回");
                        if (talkMsg != null)
                            talking_recyclerview.scrollToPosition(talkMsg.msg.obj.list.size() - 1);
                    }
                }
            }
        });
    }

    /**
     * Converts dp to pixels with the display density; at density 2.0, 200 dp gives 400 px.
     */
    public static float dpToPx(Context context, float dp) {
        Resources r = context.getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }
    //setTranslucentStatus
    private void setTranslucentStatus(boolean on) {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            // Sets or clears only the translucent-status bit, leaving every other window flag
            // unchanged.
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //init Bundle.
    private void initBundle() {
        // The TalkInfo extra supplies the title, the discussion id and an optional room id.
        info = (TalkInfo) getIntent().getSerializableExtra("talk_info");
        if (info.chatroom_id != null) {
            ChatRoomId = info.chatroom_id;
        }
        // Fetches the upload token off the main thread. A failed request is only logged, and token
        // keeps its previous value.
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // The host is the user's kinder_domain, and branch_id selects the branch.
                String url = "http://" + CommonUtil.userInfo.kinder_domain + "/uptoken" + "?branch_id=" + CommonUtil.kinderId;
                try {
                    String response = NetWorkUtils.request(url, "");
                    JSONObject jsonObject = new JSONObject(response);
                    token = jsonObject.getString("uptoken");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initView() {
        View view = View.inflate(this, R.layout.layout_recoder_dialog, null);
        recoderDialog = new AudioRecoderDialog(TalkingActivity.this);
        recoderDialog.setShowAlpha(0.98f);
        // Translucent status bar is applied only from API 19 up.
        if (Build.VERSION.SDK_INT >= 19) {
            TalkingActivity.this.setTranslucentStatus(true);
        }

        recoderUtils = new AudioRecoderUtils();
        //设置监听
        recoderUtils.setOnAudioStatusUpdateListener(this);
        // Must be created before get_message in onCreate, since fetch callbacks post to it.
        msgHandler = new MsgHandler(this);
        inputLayout = (LinearLayout) findViewById(R.id.inputLayout);
        //Top title.
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(info.title);

        box = (MessageInputLayout) findViewById(R.id.messageInputLayout);
        //Top back.
        talking_back = (ImageView) findViewById(R.id.talking_back);
        //Top detail.
        talking_detail = (ImageView) findViewById(R.id.talking_detail);
        //Main recyclerview.
        talking_recyclerview = (RecyclerView) findViewById(R.id.talking_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        talking_recyclerview.setLayoutManager(layoutManager);
        talking_recyclerview.addItemDecoration(new SpaceItemDecoration(30));
        // talkMsg may still be null here, or hold data from an earlier instance because it is
        // static. The first fetch replaces it through setData.
        mTalkingAdapter = new TalkingAdapter(this, talkMsg);
        talking_recyclerview.setAdapter(mTalkingAdapter);
        //Refresh recyclerview.
        talking_refresh_layout = (RefreshLayout) findViewById(R.id.talking_refresh_layout);

        talking_refresh_layout.setEnableScrollContentWhenLoaded(true);
        talking_refresh_layout.setEnableAutoLoadMore(true);
        // Load-more is turned off, so onLoadMore and get_message type 0 run only if it is enabled
        // again.
        talking_refresh_layout.setEnableLoadMore(false);
        talking_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(1500) ends the refresh animation after a fixed delay, not when the
                // fetch returns.
                refreshLayout.finishRefresh(1500);
                // Type 1 grows pageSize so older rows are included; see get_message.
                get_message(TOAST_REQUEST);
            }
        });
        talking_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                get_message(0);
            }
        });
    }

    /**
     * Shared progress callback for all uploads. It finds entries whose upLoadKey equals the upload
     * key, so each placeholder must carry exactly the key passed to put.
     */
    private UpProgressHandler progressHandler = new UpProgressHandler(){

        @Override
        public void progress(String key, double percent) {
            // percent arrives as a fraction: 0.42 becomes 42 and is stored truncated as an int.
            percent = percent * 100;
            for (int i=0;i<talkMsg.msg.obj.list.size();i++){
                TalkMsg.MsgBean.ObjBean.ListBean objBean = talkMsg.msg.obj.list.get(i);
                if (objBean.upLoadKey!=null&&objBean.upLoadKey.equals(key)){
                    objBean.progress = (int) percent;
                    L.i(TAG,objBean.progress+"");
                    Message message = new Message();
                    // List index, not adapter row; MsgHandler converts it.
                    message.obj = i;
                    message.what = REFRESH_POSITION;
                    msgHandler.sendMessage(message);
                }
            }
        }
    };

    private void initListener() {
        talking_detail.setOnClickListener(this);
        talking_back.setOnClickListener(this);
        box.btn_send.setOnClickListener(this);
        box.rc_ic_camera.setOnClickListener(this);
        box.rc_ic_pic.setOnClickListener(this);
        box.ll_location.setOnClickListener(this);
        box.iv_more.setOnClickListener(this);
        box.iv_face.setOnClickListener(this);
        // Dragging down more than 200 px from the touch-down point closes the face panel and the
        // keyboard. Returning false leaves the event to the RecyclerView, so scrolling still
        // works.
        talking_recyclerview.setOnTouchListener(new View.OnTouchListener() {
            private float moveY;
            private float startY;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveY = motionEvent.getY();
                        if (moveY - startY > 200) {
                            box.hideFaceLayout();
                            // 收起键盘
                            InputMethodManager imm = (InputMethodManager) TalkingActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(TalkingActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                            }
                        }
                        break;
                }
                return false;
            }
        });
        // Press-and-hold recording: down checks permissions, records the start time, starts
        // recording and shows the dialog; up stops recording and hides the dialog. The finished
        // file arrives through onStop(String).
        box.btn_voice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // CommonUtil.hyChat gates every sending action on this screen; without it only a
                // toast is shown.
                if (!CommonUtil.hyChat) {
                    showToast("您的账号暂未加入聊天！");
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    checkPermission();
                    start = System.currentTimeMillis();
                    recoderUtils.startRecord();
                    recoderDialog.showAtLocation(view, Gravity.CENTER,0,0);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    recoderUtils.stopRecord();
                    recoderDialog.dismiss();
                    L.i(TAG, "" + (System.currentTimeMillis() - start));
                }
                return false;
            }
        });
    }

    /**
     * Builds an intent for this app's details page in system settings. From API 9 it uses the
     * settings action with a package Uri; at API 8 and below it names the settings component and
     * passes the package as an extra.
     */
    private Intent getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", this.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", this.getPackageName());
        }
        return localIntent;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                //Send text.
                if (!CommonUtil.hyChat) {
                    showToast("您的账号暂未加入聊天！");
                    return;
                }
                // Builds a local entry so the text appears at once, before the server save.
                TalkMsg.MsgBean.ObjBean.ListBean entity = new TalkMsg.MsgBean.ObjBean.ListBean();
                entity.user_id = Integer.parseInt(CommonUtil.userInfo.user_id);
                entity.saying = box.et_sendmessage.getText().toString();
                entity.sayer_name = CommonUtil.userInfo.name;
                entity.pic_url = CommonUtil.userInfo.pic_url;
                // "10" is the msgType this screen gives local text entries; the server type passed
                // to sendMessage below is 0.
                entity.msgType = "10";
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                entity.create_date = sdf.format(new Date(System.currentTimeMillis()));
                // With no page loaded yet, nothing is added or sent, and the typed text stays in
                // the box.
                if (talkMsg == null) { showToast("消息加载中，请稍后再试"); return; }
                // Index 0 is the newest entry and is shown as the bottom row.
                talkMsg.msg.obj.list.add(0, entity);
                Message msg = new Message();
                msg.obj = talkMsg;
                msg.what = FRIST_INIT;
                // FRIST_INIT redraws the list and scrolls to the newest row.
                msgHandler.sendMessage(msg);
                // The text is read again here, so clearing the box must stay after this call.
                sendMessage(box.et_sendmessage.getText().toString(), 0);
                box.et_sendmessage.setText("");


                break;
            case R.id.iv_face:
                if (!CommonUtil.hyChat) {
                    showToast("您的账号暂未加入聊天！");
                    return;
                }
                if (box.faceLayout.getVisibility() == View.VISIBLE) {
                    box.hideFaceLayout();
                } else {
                    box.showFaceLayout();
                }
                // The 100 ms delay lets the panel change take effect before scrolling to the
                // newest row.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (talkMsg != null && talkMsg.msg != null && talkMsg.msg.obj != null && talkMsg.msg.obj.list != null && talkMsg.msg.obj.list.size() != 0) {
                            talking_recyclerview.smoothScrollToPosition(talkMsg.msg.obj.list.size() - 1);
                        }
                    }
                }, 100);
                break;
            case R.id.iv_more:
                if (!CommonUtil.hyChat) {
                    showToast("您的账号暂未加入聊天！");
                    return;
                }
                if (box.moreLayout.getVisibility() == View.VISIBLE) {

                    box.hideFaceLayout();
                } else {
                    // Leaves voice mode first, so the text edit row shows together with the more
                    // panel.
                    if (box.btn_voice.getVisibility() == View.VISIBLE) {
                        box.iv_voice.setImageResource(R.drawable.rc_message_bar_vioce_icon);
                        box.btn_voice.setVisibility(View.GONE);
                        box.edit_layout.setVisibility(View.VISIBLE);
                    }
                    box.showMoreLayout();
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (talkMsg != null && talkMsg.msg != null && talkMsg.msg.obj != null && talkMsg.msg.obj.list != null && talkMsg.msg.obj.list.size() != 0) {
                            talking_recyclerview.smoothScrollToPosition(talkMsg.msg.obj.list.size() - 1);
                        }
                    }
                }, 100);
                break;
            case R.id.ll_location:
                //Send location.
                if (!CommonUtil.hyChat) {
                    showToast("您的账号暂未加入聊天！");
                    return;
                }
                // Opens a picker for openable text/plain documents. The result is handled as a
                // file upload under REC_REQUESTCODE.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("text/plain");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, REC_REQUESTCODE);
                break;
            case R.id.rc_ic_camera:
                if (!CommonUtil.hyChat) {
                    showToast("您的账号暂未加入聊天！");
                    return;
                }
                // Requests any missing permission, but the camera is launched anyway without
                // waiting for the answer.
                checkPermission();
                //打开照相机
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    //判断是否挂载了SD卡
                    cameraPath = SAVED_IMAGE_DIR_PATH + (System.currentTimeMillis() + ".png");//照片命名
                    // The photo name is the current millisecond time with .png, and cameraPath
                    // keeps it for onActivityResult.
                    Intent openCameraIntent = new Intent();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        File file = new File(SAVED_IMAGE_DIR_PATH);
                        //如果文件路径不存在
                        if (!file.exists()) {
                            //创建路径
                            file.mkdirs();
                        }
                        // The authority must match a FileProvider declared for this app, or
                        // getUriForFile throws.
                        imageUri = FileProvider.getUriForFile(this, "anhui.hwazhan.fileprovider", new File(cameraPath));
                        //通过FileProvider创建一个content类型的Uri,进行封装
                        openCameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                        openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        // If no app can take the capture intent, the exception is only logged.
                        try {
                            startActivityForResult(openCameraIntent, CAMERA_REQUEST_CODE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {//7.0以下
                        openCameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                        File file1 = new File(SAVED_IMAGE_DIR_PATH);
                        //如果文件路径不存在
                        if (!file1.exists()) {
                            //创建路径
                            file1.mkdirs();
                        }
                        //指定图片存放位置
                        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraPath)));
                        try {
                            startActivityForResult(openCameraIntent, CAMERA_REQUEST_CODE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.rc_ic_pic:
                if (!CommonUtil.hyChat) {
                    showToast("您的账号暂未加入聊天！");
                    return;
                }
                //实现跳转实现选择图片的代码
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        ALBUM_REQUEST_CODE);// 打开相册
                break;
            case R.id.talking_back:
                finish();
                break;
            case R.id.talking_detail:
                //Top detail.
                Intent talkIntent = new Intent(this, TalkInfoActivity.class);
                // Passes the same TalkInfo on to the details screen.
                talkIntent.putExtra("talk_info", info);
                startActivity(talkIntent);
                break;
        }
    }

    /**
     * Runs in two steps on a pool thread. It first saves the message on the server through
     * saveDiscSpeak, and only if that succeeds sends a JSON text message into the chat room so
     * other clients reload. msgType is the server-side type, not the local entry msgType.
     */
    private void sendMessage(final String msg, final int msgType) {
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("msg_type", msgType);                 //0：文本 1：图片 2：语音 3：附件
                jsonObject.addProperty("act_id", info.id);
                jsonObject.addProperty("user_id", CommonUtil.userInfo.user_id);
                jsonObject.addProperty("saying", msg);
                // create_date is sent as a millisecond timestamp string, while local entries use
                // "yyyy-MM-dd HH:mm".
                jsonObject.addProperty("create_date", System.currentTimeMillis() + "");
                // The whole JSON object travels URL-encoded in the dsObj query parameter.
                String url = "http://" + CommonUtil.userInfo.kinder_domain + "/api/discuss/saveDiscSpeak?dsObj=" + urlEncode(jsonObject.toString()) + "&branch_id=" + CommonUtil.kinderId;
                L.i(TAG, url);
                String response = null;
                try {
                    response = NetWorkUtils.request(url, "");
                    L.i(TAG + "response", response);
                    // A "network_over" response or one rejected by checkRequest posts a toast and
                    // skips the chat send.
                    if ("network_over".equals(response) || !NetWorkUtils.checkRequest(response)) {
                        msgHandler.obtainMessage(TOAST_REQUEST, "消息发送失败，请重试").sendToTarget();
                        return;
                    }
                    JsonObject objBean = new JsonObject();
                    objBean.addProperty("type", "2");
                    objBean.addProperty("sender", CommonUtil.userInfo.user_id);
                    objBean.addProperty("niceName", CommonUtil.userInfo.name);
                    objBean.addProperty("body", msg);
                    objBean.addProperty("msgType", msgType);
                    // rooms is kinder_name followed directly by the discussion id; for example,
                    // "ABC" and 17 give "ABC17".
                    objBean.addProperty("rooms", CommonUtil.userInfo.kinder_name + info.id);
                    //创建一条文本消息
                    EMMessage message = EMMessage.createTxtSendMessage(objBean.toString(), ChatRoomId);
                    // Marked as GroupChat and addressed to ChatRoomId.
                    message.setChatType(EMMessage.ChatType.GroupChat);
                    //发送消息
                    EMClient.getInstance().chatManager().sendMessage(message);
                } catch (Exception e) {
                    // Any exception, including one from the chat send, rejoins the room with the
                    // shared callback before posting the failure toast.
                    EMClient.getInstance().chatroomManager().joinChatRoom(ChatRoomId, callback);
                    Message failMessage = new Message();
                    failMessage.what = TOAST_REQUEST;
                    failMessage.obj = "消息发送失败，请重试";
                    msgHandler.sendMessage(failMessage);
                }
            }
        });
    }

    /**
     * Refetches page pageNo with pageSize one larger, so the rows already shown plus the new one
     * fit on one page; for example, 20 becomes 21. Unlike get_message, it updates the adapter
     * directly in onResponse and always scrolls to the newest row.
     */
    private void refreshMessage() {
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                String url = "http://" + CommonUtil.userInfo.kinder_domain + "/api/discuss/selectDiscussSpeak";
                // Incremented on the pool thread before the request and kept afterwards, so
                // repeated echoes keep growing the page.
                pageSize = pageSize + 1;
                OkHttpUtils
                        .get()
                        .url(url)
                        .addParams("pageNo", pageNo + "")
                        .addParams("pageSize", pageSize + "")
                        .addParams("discussId", info.id)
                        .addParams("branch_id",CommonUtil.kinderId)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {

                            }

                            @Override
                            public void onResponse(String s) {
                                L.i(TAG, s);
                                talkMsg = new Gson().fromJson(s, TalkMsg.class);
                                L.i(TAG, talkMsg.toString());
                                mTalkingAdapter.setData(talkMsg);
                                mTalkingAdapter.notifyDataSetChanged();
                                if (talkMsg != null && talkMsg.msg != null && talkMsg.msg.obj != null && talkMsg.msg.obj.list != null && talkMsg.msg.obj.list.size() != 0) {
                                    talking_recyclerview.smoothScrollToPosition(talkMsg.msg.obj.list.size() - 1);
                                }
                            }
                        });
            }
        });
    }

    /**
     * Applies results on the looper of the thread that created it, which is the main thread from
     * initView. It reaches the list and adapter through the static fields rather than through
     * context.
     */
    private static class MsgHandler extends Handler {
        Context context;

        MsgHandler(Context context){
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TOAST_REQUEST:
                    // obj carries the toast text.
                    Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;
                // Replaces data without scrolling, so the user's place is kept after older rows
                // load.
                case COMMON_REQUEST:
                    talkMsg = (TalkMsg) msg.obj;
                    mTalkingAdapter.setData(talkMsg);
                    mTalkingAdapter.notifyDataSetChanged();
                    break;
                // Redraws the current talkMsg; obj is ignored.
                case ADD_DATA:
                    mTalkingAdapter.setData(talkMsg);
                    mTalkingAdapter.notifyDataSetChanged();
                    break;
                case FRIST_INIT:
                    talkMsg = (TalkMsg) msg.obj;
                    mTalkingAdapter.setData(talkMsg);
                    mTalkingAdapter.notifyDataSetChanged();
                    // Same as COMMON_REQUEST, but also scrolls to the newest row when the list is
                    // non-empty.
                    if (talkMsg != null && talkMsg.msg != null && talkMsg.msg.obj != null && talkMsg.msg.obj.list != null && talkMsg.msg.obj.list.size() != 0) {
                        talking_recyclerview.smoothScrollToPosition(talkMsg.msg.obj.list.size() - 1);
                    }
                    break;
                case REFRESH_POSITION:
                    // Converts the list index from progressHandler to a row in reverse order:
                    // index 0 of 5 entries is row 4. Passing payload 8 lets the adapter rebind
                    // only part of that row.
                    int position= (int) msg.obj;
                    mTalkingAdapter.setData(talkMsg);
                    mTalkingAdapter.notifyItemChanged(talkMsg.msg.obj.list.size()-1-position, 8);
                    break;
            }
        }
    }

    /**
     * type selects how pageNo and pageSize change before fetching: 0 and 1 grow pageSize to
     * include older rows, and 2 resets to the newest 10. The Message is created here and filled in
     * the callback, where its what depends on the final pageSize.
     */
    private static void get_message(final int type) {
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                final Message message = new Message();
                if (type == 0) {
                    if (pageNo <= 1) {
                        message.what = TOAST_REQUEST;
                        message.obj = "已经是最后一页了";
                        msgHandler.sendMessage(message);
                        return;
                    }
                    // Grows by 10 while more than 10 rows lie beyond it; otherwise it asks for
                    // every row on page 1. Example: totalRow 35 and pageSize 10 give 20, then 30,
                    // then 35 - 30 = 5, so pageSize becomes 35.
                    if (talkMsg.msg.obj.totalRow - pageSize > 10) {
                        pageSize = pageSize + 10;
                    } else {
                        pageNo = 1;
                        pageSize = talkMsg.msg.obj.totalRow;
                    }
                    L.i(TAG, pageSize + "");
                } else if (type == 1) {
                    // Type 1 does nothing until a first page has loaded.
                    if(talkMsg == null){
                        return;
                    }
                    // Stops with a toast once the server reports no page beyond pageNo.
                    if (pageNo >= talkMsg.msg.obj.totalPage) {
                        message.what = TOAST_REQUEST;
                        message.obj = "没有更多页了";
                        msgHandler.sendMessage(message);
                        return;
                    }
                    // Same growth rule as type 0: +10, or everything once 10 or fewer rows remain.
                    if (talkMsg.msg.obj.totalRow - pageSize > 10) {
                        pageSize = pageSize + 10;
                    } else {
                        pageNo = 1;
                        pageSize = talkMsg.msg.obj.totalRow;
                    }
                    L.i(TAG, pageSize + "");
                } else if (type == 2) {
                    // Full reset, used on open, for messages from others and after a file upload.
                    pageNo = 1;
                    pageSize = 10;
                }
                String url = "http://" + CommonUtil.userInfo.kinder_domain + "/api/discuss/selectDiscussSpeak";
                OkHttpUtils
                        .get()
                        .url(url)
                        .addParams("pageNo", pageNo + "")
                        .addParams("pageSize", pageSize + "")
                        .addParams("discussId", info.id)
                        .addParams("branch_id",CommonUtil.kinderId)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {

                            }

                            @Override
                            public void onResponse(String s) {
                                L.i(TAG, s);
                                // The whole page replaces talkMsg, so local placeholder entries
                                // not yet on the server disappear.
                                talkMsg = new Gson().fromJson(s, TalkMsg.class);
                                L.i(TAG, talkMsg.toString());
                                // A pageSize of 10, as after a type 2 reset, gets FRIST_INIT and
                                // scrolls to the newest row; larger pages get COMMON_REQUEST and
                                // keep the user's position.
                                if (pageSize == 10) {
                                    message.what = FRIST_INIT;
                                } else {
                                    message.what = COMMON_REQUEST;
                                }

                                message.obj = talkMsg;
                                msgHandler.sendMessage(message);
                            }
                        });
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch below needs RESULT_OK; a cancelled picker or camera does nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == CAMERA_REQUEST_CODE) {// 发送照片
                // On Android 7 and later the content Uri goes along with the path; earlier
                // versions send only the path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    Intent intent = new Intent(this,PictureSendActivity.class);
                    intent.putExtra("imageUri",imageUri);
                    intent.putExtra("imgPath",cameraPath);
                    startActivityForResult(intent,PICTRUE_REQUEST_CODE);
                }else{
                    L.i(TAG,"path="+cameraPath);

                    Intent intent = new Intent(this,PictureSendActivity.class);
                    intent.putExtra("imgPath",cameraPath);
                    startActivityForResult(intent,PICTRUE_REQUEST_CODE);
                }
            } else if (requestCode == ALBUM_REQUEST_CODE) {// 发送本地图片
                try {
                    Uri uri = data.getData();
                    L.i(TAG, "uri=" + uri);
                    // Resolves the gallery Uri to a file path; exceptions are only logged.
                    String path = getAbsolutePath(TalkingActivity.this, uri);
                    L.i(TAG, "path=" + path);
                    Intent intent = new Intent(this,PictureSendActivity.class);
                    intent.putExtra("imgPath",path);
                    startActivityForResult(intent,PICTRUE_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            else if(requestCode == REC_REQUESTCODE){
                Uri uri = data.getData();
                // A null path means the Uri could not be resolved, so only a toast is shown.
                String d = FileUriUtil.getPath(TalkingActivity.this, uri);
                L.i(TAG, "path"+uri.toString());
                if (d == null) {
                    Toast.makeText(TalkingActivity.this, "文件路径解析失败！", Toast.LENGTH_SHORT).show();
                } else {
                    File file = new File(d);
                    L.i(TAG, "filepath=" + file.getAbsolutePath());
                    String path = file.getAbsolutePath();
                    String group_name = CommonUtil.userInfo.kinder_domain;
                    String[] bucketarr = group_name.split("\\.");
                    Date mDate = new Date();
                    String _random = new File(path).getName();
                    // Storage key is domain, "upload", year, month and the file's own name.
                    // Date.getYear counts from 1900 and getMonth from 0, so a file picked in March
                    // becomes "<domain>/upload/<year>/3/notes.txt".
                    String savekey = group_name + "/upload/" + (mDate.getYear() + 1900) + "/" + (mDate.getMonth() + 1) + "/" + _random;
                    final String finalPath = path;
                    final String key = savekey;
                    String picName = new File(path).getName();
                    box.hideFaceLayout();
                    // Placeholder with progress 0 and upLoadKey equal to the upload key, so
                    // progressHandler can find it and update its row.
                    TalkMsg.MsgBean.ObjBean.ListBean entity = new TalkMsg.MsgBean.ObjBean.ListBean();
                    entity.user_id = Integer.parseInt(CommonUtil.userInfo.user_id);
                    entity.saying = d;
                    entity.sayer_name = CommonUtil.userInfo.name;
                    entity.pic_url = CommonUtil.userInfo.pic_url;
                    // "12" is the local msgType for file entries; the broadcast below uses server
                    // type 3.
                    entity.msgType = "12";
                    entity.progress = 0;
                    entity.upLoadKey = savekey;
                    // The check comes before insertion; with no page loaded yet, the file is
                    // neither shown nor uploaded.
                    if (talkMsg == null) { showToast("消息加载中，请稍后再试"); return; }
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    entity.create_date = sdf.format(new Date(System.currentTimeMillis()));
                    talkMsg.msg.obj.list.add(0, entity);
                    Message msg = new Message();
                    msg.obj = talkMsg;
                    msg.what = FRIST_INIT;
                    msgHandler.sendMessage(msg);
                    CcThreadPoolUtils.execute(new Runnable() {
                        @Override
                        public void run() {
                            UploadManager uploadManager = new UploadManager();
                            // Uploads from a pool thread with the token from initBundle and
                            // reports progress to progressHandler.
                            uploadManager.put(finalPath, key, token,   // 调用put方法上传
                                    new UpCompletionHandler() { // 上传完成之后的回调
                                        @Override
                                        public void complete(String key, ResponseInfo info, JSONObject res) {
                                            // On success, the returned key becomes the file
                                            // address. It is broadcast as type 3, and
                                            // get_message(2) rebuilds the list from the server. A
                                            // failed upload leaves the placeholder in place.
                                            if (info.isOK()) {
                                                try {
                                                    file_url = res.getString("key");
                                                    file_path = "http://res.appfiles.example/" + file_url;
                                                    L.i("file_url", file_url);
                                                    L.i("file_path", file_path);
                                                    Message message = new Message();
                                                    message.what = MESSAGE_PROGRESS_OVER;
                                                    msgHandler.sendMessage(message);
                                                    sendMessage(file_path, 3);
                                                    get_message(2);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }, new UploadOptions(null, null, false, progressHandler, null, null));
                        }
                    });
                }
            } else if (requestCode == PICTRUE_REQUEST_CODE) {
                // PictureSendActivity returns the chosen path and whether to send the original; a
                // null path ends here.
                String path = data.getStringExtra("imgPath");
                boolean isOrigin = data.getBooleanExtra("isOrigin", false);
                if (path == null) {
                    return;
                }
                L.i(TAG,isOrigin+"");
                // Unless the original was chosen, the picture is re-encoded smaller by
                // compressPictures before upload.
                if(!isOrigin){
                    path = compressPictures(path);
                }
                String group_name = CommonUtil.userInfo.kinder_domain;
                String[] bucketarr = group_name.split("\\.");
                Date mDate = new Date();
                // The key name is the millisecond timestamp plus the file's last dot segment; an
                // original "photo.png" at time 1000 gives ".../1000.png".
                String _random = mDate.getTime() + "";
                String[] picarr = new File(path).getName().split("\\.");
                String prefix = picarr[picarr.length - 1];
                String savekey = group_name + "/upload/" + (mDate.getYear() + 1900) + "/" + (mDate.getMonth() + 1) + "/" + _random + ".";
                final String fileName = savekey + prefix;
                final String picturePath = path;
                box.hideFaceLayout();
                TalkMsg.MsgBean.ObjBean.ListBean entity = new TalkMsg.MsgBean.ObjBean.ListBean();
                entity.user_id = Integer.parseInt(CommonUtil.userInfo.user_id);
                entity.saying = "file://" + picturePath;
                entity.sayer_name = CommonUtil.userInfo.name;
                entity.pic_url = CommonUtil.userInfo.pic_url;
                entity.msgType = "9";
                entity.progress = 0;
                entity.upLoadKey = fileName;
                if (talkMsg == null) { showToast("消息加载中，请稍后再试"); return; }
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                entity.create_date = sdf.format(new Date(System.currentTimeMillis()));
                talkMsg.msg.obj.list.add(0, entity);
                Message msg = new Message();
                msg.obj = talkMsg;
                msg.what = FRIST_INIT;
                msgHandler.sendMessage(msg);
                CcThreadPoolUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        UploadManager uploadManager = new UploadManager();
                        uploadManager.put(picturePath, fileName, token,   // 调用put方法上传
                                new UpCompletionHandler() { // 上传完成之后的回调
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject res) {
                                        // On success, the address is broadcast as type 1; unlike
                                        // the file branch, no reload follows here.
                                        if (info.isOK()) {
                                            try {
                                                file_url = res.getString("key");
                                                file_path = "http://res.appfiles.example/" + file_url;
                                                L.i("file_url", file_url);
                                                L.i("file_path", file_path);
                                                sendMessage(file_path, 1);
                                                Message message = new Message();
                                                message.what = MESSAGE_PROGRESS_OVER;
                                                msgHandler.sendMessage(message);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }, new UploadOptions(null, null, false, progressHandler, null, null));
                    }
                });
            }
        }else if(resultCode == REQUEST_PERMISSION_SETTING){
            checkPermission();
        }
    }

    /**
     * 根据uri获取图片绝对路径
     *
     * @param imageUri
     */
    public String getAbsolutePath(final Context context, final Uri imageUri) {
        // Returns the path as-is for file or scheme-less Uris and queries the DATA column for
        // content Uris. It gives null for other schemes or when no row or column is found.
        if (imageUri == null)
            return null;
        String filePath = null;
        String scheme = imageUri.getScheme();
        L.i(TAG, scheme);
        if (scheme == null)
            filePath = imageUri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            filePath = imageUri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(imageUri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        filePath = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return filePath;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The level is db truncated to int; the shown time is measured from start rather than taken
     * from the time argument.
     */
    @Override
    public void onUpdate(double db, long time) {
        recoderDialog.setLevel((int) db);
        recoderDialog.setTime(System.currentTimeMillis() - start);
    }

    /**
     * Called with the recorded file when recording ends. It adds a local voice entry ("11"), then
     * uploads the file and broadcasts its address as server type 2.
     */
    @Override
    public void onStop(final String filePath) {
        box.hideFaceLayout();
        TalkMsg.MsgBean.ObjBean.ListBean entity = new TalkMsg.MsgBean.ObjBean.ListBean();
        entity.user_id = Integer.parseInt(CommonUtil.userInfo.user_id);
        entity.saying = filePath;
        entity.sayer_name = CommonUtil.userInfo.name;
        entity.pic_url = CommonUtil.userInfo.pic_url;
        entity.msgType = "11";
        // With no page loaded yet, the recording is neither shown nor uploaded.
        if (talkMsg == null) { showToast("消息加载中，请稍后再试"); return; }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        entity.create_date = sdf.format(new Date(System.currentTimeMillis()));
        talkMsg.msg.obj.list.add(0, entity);
        Message msg = new Message();
        msg.obj = talkMsg;
        msg.what = FRIST_INIT;
        msgHandler.sendMessage(msg);
        String group_name = CommonUtil.userInfo.kinder_domain;
        String[] bucketarr = group_name.split("\\.");
        Date mDate = new Date();
        String _random = mDate.getTime() + "";
        // Key is domain, "upload", year, month (getYear from 1900, getMonth from 0) and the
        // millisecond timestamp.
        String savekey = group_name + "/upload/" + (mDate.getYear() + 1900) + "/" + (mDate.getMonth() + 1) + "/" + _random;
        String[] picarr = new File(filePath).getName().split("\\.");
        // Suffix is a dot plus the last dot segment of the file name; "rec.amr" gives ".amr", and
        // a name without a dot gives the whole name.
        String suffix = "." + picarr[picarr.length - 1];
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                UploadManager uploadManager = new UploadManager();
                uploadManager.put(filePath, savekey + suffix, token,   // 调用put方法上传
                        new UpCompletionHandler() { // 上传完成之后的回调
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                if (info.isOK()) {
                                    try {
                                        file_url = res.getString("key");
                                        file_path = "http://res.appfiles.example/" + file_url;
                                        L.i("file_url", file_url);
                                        L.i("file_path", file_path);
                                        Message message = new Message();
                                        message.what = MESSAGE_PROGRESS_OVER;
                                        msgHandler.sendMessage(message);
                                        sendMessage(file_path, 2);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }else{
                                    // A failed voice upload is only logged; the local entry stays.
                                    L.i(TAG,"上传失败");
                                }
                            }
                        }, new UploadOptions(null, null, false, progressHandler, null, null));
            }
        });
    }

    /**
     * Decodes at half width and height (inSampleSize 2, a quarter of the pixels: 4000×3000 becomes
     * 2000×1500). It re-encodes as JPEG quality 70 into path + "temp" and returns that path,
     * leaving the original file untouched. If decoding returns null, the temp file is still
     * created but left empty.
     */
    private String compressPictures(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;
        Bitmap gallery = BitmapFactory.decodeFile(path, options);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(path + "temp");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (gallery != null) {
            try {
                gallery.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return path + "temp";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener added after joining; the chat room itself is not left here.
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For each denied permission: if the system will no longer show its prompt, it toasts and
        // opens this app's settings page; otherwise it asks again through checkPermission.
        if(requestCode == PHOTO_PERMISSION){
            for(int i= 0;i<grantResults.length;i++){
                if(grantResults[i] == PackageManager.PERMISSION_DENIED){
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(TalkingActivity.this,permissions[i])){
                        showToast("点击权限，并打开全部权限");
                        Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        settingsIntent.setData(Uri.fromParts("package",getPackageName(),null));
                        startActivityForResult(settingsIntent,REQUEST_PERMISSION_SETTING);
                    }else{
                        checkPermission();
                    }
                }
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    private void showToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Falls back to the raw string if UTF-8 were unsupported, which Java platforms are required to
     * support.
     */
    private static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /**
     * Asks for storage, camera and microphone together if any one is missing; the answer arrives
     * in onRequestPermissionsResult under PHOTO_PERMISSION.
     */
    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(TalkingActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(TalkingActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(TalkingActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            //1 请求权限   一次请求多个权限, 如果其他有权限是已经授予的将会自动忽略掉
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, PHOTO_PERMISSION);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Hides the soft keyboard tied to the message box as the screen closes.
        KeyBoardUtils.closeKeybord(box.et_sendmessage,this);
    }
}
