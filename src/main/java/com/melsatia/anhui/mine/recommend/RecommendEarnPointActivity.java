/*
 * Shows a screen whose buttons open the recommendation-code entry screen, open the recommendation
 * record list, or share a link through QQ, Qzone or WeChat. onCreate sets up the views and click
 * listeners, then creates the Tencent instance and registers the WeChat API object that the share
 * methods later use. The share button opens a RecommendShareDialog whose four item callbacks go to
 * shareToQQ, shareToQzone, or shareToWx with scene 0 or 1. Each share link ends with the current
 * user's un_id from CommonUtil.userInfo. QQ and Qzone results come back to BaseUiListener, which
 * only logs them.
 */
package com.melsatia.anhui.mine.recommend;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melsatia.anhui.R;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.WindowUtils;
import com.melsatia.anhui.util.photo.CcImageUtil;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

public class RecommendEarnPointActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView iv_recom_input,iv_recom_share,iv_back;

    private TextView tv_recommend_record;


    /**
     * Created in onCreate; shareToQQ and shareToQzone both send through it, so neither may run
     * before onCreate.
     */
    private Tencent mTencent;
    private static final String TAG = "RecommendEarnPointActivity";

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * Created and registered with WX_APP_ID in onCreate; shareToWx sends every WeChat request
     * through this object.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn_point);
        // The translucent status bar is set only on API 19 and above; older devices keep the
        // default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowUtils.setTranslucentStatus(true, this);
        }
        // initView must run before initListener, because the listeners attach to the fields
        // initView fills; the other order throws a NullPointerException.
        initView();
        initListener();
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());

        // IWXAPI 是第三方app和微信通信的openapi接口
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        // 将应用的appId注册到微信
        api.registerApp(WX_APP_ID);
    }
    // 获取View
    private void initView(){
        iv_recom_input = (ImageView) findViewById(R.id.iv_recom_input);
        iv_recom_share = (ImageView) findViewById(R.id.iv_recom_share);
        tv_recommend_record = (TextView) findViewById(R.id.tv_recommend_record);
        iv_back = (ImageView) findViewById(R.id.iv_back);
    }
    // 绑定View
    private void initListener() {
        iv_recom_input.setOnClickListener(this);
        iv_recom_share.setOnClickListener(this);
        tv_recommend_record.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference, so only the four views wired in initListener do anything
        // here; any other view falls through every branch.
        if (v == iv_recom_input) { // 点击跳转到录入推荐码的界面
            Intent intent = new Intent(this,RecommendAddActivity.class);
            startActivity(intent);
        } else if (v == iv_recom_share) { // 增加分享功能
            // A new dialog is built on each tap, and because it is not cancelable, the back key
            // does not close it.
            final RecommendShareDialog shareDialog = new RecommendShareDialog.Builder(this).create();
            shareDialog.setCancelable(false);
            Window toLogin = shareDialog.getWindow();
            // The window attributes are read, widened to the full screen width in pixels, and
            // written back with setAttributes; together with bottom gravity this makes the dialog
            // a full-width bottom panel.
            WindowManager.LayoutParams attributes = toLogin.getAttributes();
            attributes.width = getResources().getDisplayMetrics().widthPixels;
            toLogin.setGravity(Gravity.BOTTOM);
            toLogin.setAttributes(attributes);
            // Routes the four share items: QQ, Qzone, WeChat chat (type 0) and WeChat Moments
            // (type 1).
            shareDialog.setOnItemClickListener(new RecommendShareDialog.OnItemClickListener() {
                @Override
                public void onShareqqClick() {
                    shareToQQ();
                }

                @Override
                public void onShareqqzoneClick() {
                    shareToQzone();
                }

                @Override
                public void onShareWxClick() {
                    shareToWx(0);
                }

                @Override
                public void onShareWxFriendClick() {
                    shareToWx(1);
                }
            });
            shareDialog.show();

        } else if(v == tv_recommend_record) {
            Intent intent = new Intent(this,RecommendListActivity.class);
            startActivity(intent);
            // Slides the list in from the right; RecommendListActivity plays the reverse slide
            // when the user goes back.
            overridePendingTransition(R.anim.slide_right_in,R.anim.slide_left_out);
        } else if(v == iv_back) {
            finish();
        }
    }

    /**
     * 分享到QQ
     */
    public void shareToQQ() {
        // The default share type sends a link card with a title, summary, target URL and network
        // image URL. The result arrives at a new BaseUiListener.
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, "【明远软件】与您携手共创学前教育新世界");
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "明远致力于真正的互联网＋幼教解决方案，不同于一般意义上的信息化系统或+互联网解决方案。从第一代办公神器软件到现在的基于《幼儿园教育指导纲要》设计的幼儿园个性化教管系统“幼E+”，明远团队已经完成了从IT从业向教育+IT从业的转变。");
        // Appending un_id ties the shared link to the current user; a null CommonUtil.userInfo
        // throws here before anything is sent.
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "http://www.portal.example/wx/productInfo?type=a&u_type=S&share_u="+CommonUtil.userInfo.un_id);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "http://res.portal.example/assets/logo.jpg");
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "幼E智能办公软件YOUR_QQ_APP_ID");
        mTencent.shareToQQ(this, params, new BaseUiListener());
    }

    /**
     * 分享到QQ空间
     */
    private void shareToQzone() {
        Bundle params = new Bundle();
        params.putString(QzoneShare.SHARE_TO_QQ_TITLE, "【明远软件】与您携手共创学前教育新世界");
        params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY,"明远致力于真正的互联网＋幼教解决方案，不同于一般意义上的信息化系统或+互联网解决方案。从第一代办公神器软件到现在的基于《幼儿园教育指导纲要》设计的幼儿园个性化教管系统“幼E+”，明远团队已经完成了从IT从业向教育+IT从业的转变。");
        params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL,  "http://www.portal.example/wx/productInfo?type=a&u_type=S&share_u="+CommonUtil.userInfo.un_id);
        // Qzone takes its images as a list of URLs rather than a single string, so the one logo
        // URL is wrapped in a list.
        ArrayList<String> imgUrls = new ArrayList<>();
        imgUrls.add("http://res.portal.example/assets/logo.jpg");
        params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, imgUrls);
        mTencent.shareToQzone(this, params, new BaseUiListener());//这里调用Tencent的分享
    }
    /**
     * type=0是分享给朋友 type=1是分享到朋友圈
     *
     */
    private void shareToWx(int type) {
        // Type 0 picks the chat scene; any other value picks Moments, not only 1.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://www.portal.example/wx/productInfo?type=a&u_type=S&share_u="+CommonUtil.userInfo.un_id;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "【明远软件】与您携手共创学前教育新世界";
        msg.description = "明远致力于真正的互联网＋幼教解决方案，不同于一般意义上的信息化系统或+互联网解决方案。从第一代办公神器软件到现在的基于《幼儿园教育指导纲要》设计的幼儿园个性化教管系统“幼E+”，明远团队已经完成了从IT从业向教育+IT从业的转变。";
        Bitmap bmp = BitmapFactory.decodeResource(RecommendEarnPointActivity.this.getResources(), R.drawable.logo);
        msg.thumbData = CcImageUtil.bmpToByteArray(bmp, true);
        // Integer division rounds down, so 20,480 bytes gives 20 and is sent, while 34,000 bytes
        // gives 33, shows the toast and returns without sending.
        int size = msg.thumbData.length / 1024;  //微信分享的图片不能超过32kb
        if (size > 32) {
            Toast.makeText(RecommendEarnPointActivity.this,"您分享的图片过大",Toast.LENGTH_SHORT).show();
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // For example, this gives "webpage" followed by the current millisecond time, so requests
        // made in different milliseconds get distinct transactions.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene =type==0?SendMessageToWX.Req.WXSceneSession:SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
    // 生成唯一的事务标识
    private String buildTransaction(final String type) {
        // A null type gives only the millisecond time; two calls in the same millisecond return
        // the same string.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
    /**
     * 自定义监听器实现IUiListener接口后，需要实现的4个方法
     * onComplete完成 onError错误 onCancel取消 onWarning警告
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onWarning(int i){

        }
        @Override
        public void onComplete(Object response) {
            Log.i(TAG,response.toString());
        }

        @Override
        public void onError(UiError e) {
            // Concatenating with "" turns the int code and any null text field into a string
            // before it is logged.
            Log.i(TAG,e.errorDetail+"");
            Log.i(TAG,e.errorMessage+"");
            Log.i(TAG,e.errorCode+"");

        }

        @Override
        public void onCancel() {
        }
    }
}
