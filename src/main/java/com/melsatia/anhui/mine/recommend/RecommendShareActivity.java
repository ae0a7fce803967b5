/*
 * Screen that offers sharing a product link to QQ, Qzone, a WeChat chat or the WeChat timeline,
 * and also opens the screens for writing a recommendation or viewing the recommendation record.
 * onCreate inflates the layout, binds the views and routes all of their clicks to this activity's
 * single onClick. It then creates the QQ and WeChat handles, which the share methods use. Every
 * share link ends with the current user's un_id from CommonUtil.userInfo. QQ and Qzone results go
 * to an inner listener that only logs them.
 */
package com.melsatia.anhui.mine.recommend;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melsatia.anhui.R;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.WindowUtils;
import com.melsatia.anhui.util.photo.CcImageUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

public class RecommendShareActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "RecommendShareActivity";
    private ImageView iv_recom_write;
    private ImageView iv_recom_qq;
    private ImageView iv_recom_space;
    private ImageView iv_recom_wx;
    private ImageView iv_recom_wx_friend;
    private ImageView iv_back;
    private TextView tv_recommend_record;

    /**
     * Both SDK handles stay null until onCreate assigns them, so the share methods work only after
     * onCreate has run.
     */
    private Tencent mTencent;
    private IWXAPI api;
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_share);
        //初始化view
        initView();
        //初始化listener
        initListener();

        /**
         * 注册分享
         */
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",getApplicationContext());
        // The WeChat handle is created with signature checking on, and then registered with the
        // same id before any sendReq in shareToWx.
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
    }

    /**
     * The translucent status bar is applied only on API level 19 and above; older devices keep the
     * default bar.
     */
    private void initView() {
        if (Build.VERSION.SDK_INT >= 19) {
            WindowUtils.setTranslucentStatus(true,this);
        }
        iv_recom_write = (ImageView) findViewById(R.id.iv_recom_write);
        iv_recom_qq = (ImageView) findViewById(R.id.iv_recom_qq);
        iv_recom_wx = (ImageView) findViewById(R.id.iv_recom_wx);
        iv_recom_space = (ImageView) findViewById(R.id.iv_recom_space);
        iv_recom_wx_friend = (ImageView) findViewById(R.id.iv_recom_wx_friend);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_recommend_record = (TextView) findViewById(R.id.tv_recommend_record);

    }
    /**
     * This must run after initView, because every listener is set on a field that initView fills;
     * otherwise each call would throw a NullPointerException.
     */
    private void initListener() {
        iv_recom_write.setOnClickListener(this);
        iv_recom_qq.setOnClickListener(this);
        iv_recom_space.setOnClickListener(this);
        iv_recom_wx.setOnClickListener(this);
        iv_recom_wx_friend.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_recommend_record.setOnClickListener(this);
    }

    /**
     * Clicks are matched by view identity rather than by id. Both WeChat buttons go to shareToWx:
     * the chat button passes 0 and the friend-circle button passes 1.
     */
    @Override
    public void onClick(View v) {
        if (v == iv_recom_write) {
            startActivity(new Intent(RecommendShareActivity.this, RecommendAddActivity.class));
        } else if (v == iv_recom_qq) {
            shareToQQ(v);
        } else if (v == iv_recom_space) {
            shareToQzone();
        } else if (v == iv_recom_wx) {
            shareToWx(0);
        } else if (v == iv_recom_wx_friend) {
            shareToWx(1);
        } else if (v == iv_back) {
            this.finish();
        } else if (v == tv_recommend_record) {
            //推荐记录
            startActivity(new Intent(RecommendShareActivity.this,RecommendListActivity.class));
            // This slide-in-from-right transition is the opposite of the one onBackPressed plays,
            // so leaving the screen reverses the entering motion.
            overridePendingTransition( R.anim.slide_right_in, R.anim.slide_left_out);

        }
    }


    public void shareToQQ(View v) {
        Bundle params = new Bundle();
        // With req_type 1, QQ shares a link card built from the title, summary, targetUrl and a
        // single imageUrl string.
        params.putInt("req_type", 1);
        params.putString("title", "【星禾软件】与您携手共创学前教育新世界" );
        params.putString("summary", "星禾致力于真正的互联网＋幼教解决方案，不同于一般意义上的信息化系统或+互联网解决方案。从第一代办公神器软件到现在的基于《幼儿园教育指导纲要》设计的幼儿园个性化教管系统“幼E+”，星禾团队已经完成了从IT从业向教育+IT从业的转变。");
        params.putString("targetUrl", "http://www.share-site.example/wx/productInfo?type=a&u_type=S&share_u="+ CommonUtil.userInfo.un_id);
        params.putString("imageUrl", "http://res.share-site.example/assets/logo.jpg");
        params.putString("appName",  "幼E智能办公软件YOUR_QQ_APP_ID" );
        mTencent.shareToQQ(this, params, new BaseUiListener());
    }

    private void shareToQzone() {
        final Bundle params = new Bundle();
        params.putString("title","【星禾软件】与您携手共创学前教育新世界" );
        params.putString("summary","星禾致力于真正的互联网＋幼教解决方案，不同于一般意义上的信息化系统或+互联网解决方案。从第一代办公神器软件到现在的基于《幼儿园教育指导纲要》设计的幼儿园个性化教管系统“幼E+”，星禾团队已经完成了从IT从业向教育+IT从业的转变。");
        params.putString("targetUrl","http://www.share-site.example/wx/productInfo?type=a&u_type=S&share_u="+CommonUtil.userInfo.un_id);
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add("http://res.share-site.example/assets/logo.jpg");
        // Unlike shareToQQ, Qzone takes its images as a string list stored under the same
        // "imageUrl" key.
        params.putStringArrayList("imageUrl", imageUrls);
        mTencent.shareToQzone(this, params, new BaseUiListener());
    }


    /**
     * Cancel and warning callbacks are ignored. Success and error details only go to the log, so
     * the user gets no on-screen feedback either way.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onCancel() { }
        @Override
        public void onComplete(Object response) {
            Log.i(TAG, response.toString());
        }
        @Override
        public void onError(UiError e) {
            Log.i(TAG, "" + e.errorDetail);
            Log.i(TAG, "" + e.errorMessage);
            Log.i(TAG, "" + e.errorCode);
        }
        @Override
        public void onWarning(int code) { }
    }

    private void shareToWx(int flag) {
        //step1：创建一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        //step2：初始化WXWebpageObject的url
        webpage.webpageUrl = "http://www.share-site.example/wx/productInfo?type=a&u_type=S&share_u="+ CommonUtil.userInfo.un_id;
        //step3：创建一个WXMediaMessage对象，并初始化
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "【星禾软件】与您携手共创学前教育新世界" ;
        msg.description = "星禾致力于真正的互联网＋幼教解决方案，不同于一般意义上的信息化系统或+互联网解决方案。从第一代办公神器软件到现在的基于《幼儿园教育指导纲要》设计的幼儿园个性化教管系统“幼E+”，星禾团队已经完成了从IT从业向教育+IT从业的转变。";

        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        // The thumbnail is encoded from the bundled logo on each share. The size check below uses
        // integer division: 33791 bytes gives 32 and passes, while 33792 bytes gives 33 and aborts
        // with a toast, so nothing reaches WeChat.
        msg.thumbData = CcImageUtil.bmpToByteArray(thumb, true);
        // 判断缩略图是否符合大小要求
        if (msg.thumbData.length / 1024 > 32) {
            Toast.makeText(this,"您分享的图片过大", Toast.LENGTH_SHORT).show();
            return;
        }

        //step4：创建一个SendMessageToWX.Req对象，并将之前创建的WXMediaMessage对象设置到WXMediaMessage设置message字段。
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is "webpage" followed by the current milliseconds, for example
        // "webpage123", so requests sent at different times get distinct tags.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        //step5：设置SendMessageToWX.Req的scene参数
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // A flag of 0 targets a chat session, and any other value posts to the timeline.
        api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // A null type yields only the millisecond count, with no prefix.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation is set after super.onBackPressed(), which is when the activity is
        // finishing, so it replaces the default transition.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }
}
