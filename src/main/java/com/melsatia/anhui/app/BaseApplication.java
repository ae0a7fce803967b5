/*
 * Application entry point that sets up the app's libraries once per process: the chat SDK, the
 * emoji cache on a background thread, the image loaders, AutoLayout, the default
 * SmartRefreshLayout header and footer, and toasts. It keeps itself in a static field for getIns
 * and offers static helpers for display metrics. The first getProxy call creates a video cache
 * proxy, which is then shared through the application instance.
 */
package com.melsatia.anhui.app;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;

import androidx.multidex.MultiDexApplication;

import com.danikula.videocache.HttpProxyCacheServer;
import com.melsatia.anhui.util.CcImageLoaderUtil;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.widget.newface.FaceConversionUtil;
import com.melsatia.kotlin.util.hychat.HyChatUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.zhy.autolayout.config.AutoLayoutConifg;

import hzkj.hzkj_data_library.base.global.GlobalBaseKt;
import hzkj.hzkj_data_library.ui.toast.ToastClass;

import qqkj.qqkj_library.imageload.ImageUtil;

public class BaseApplication extends MultiDexApplication {
    /**
     * Set in onCreate; getIns builds a plain instance only if it is asked before that.
     */
    private static BaseApplication application;
    /**
     * Built on demand by getProxy and reused afterwards, so every caller shares one cache server.
     */
    private HttpProxyCacheServer proxy; //全局视频代理

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so that code run later in this method, or by other classes, can reach the
        // instance through getIns.
        application = this;
        GlobalBaseKt.set_app_context(this);
        new HyChatUtil()._openIM_init(new HyChatUtil.HyTokenInterface() {
            @Override
            public void _hy_token_result() {

            }
        }, getExternalCacheDir().getAbsolutePath()); //初始化羿聊

        //=====提前初始化表情加载  创建cache===
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                //初始化新业务表情
                FaceConversionUtil.getInstace().getFileText(BaseApplication.this);
            }
        });
        //=====提前初始化表情加载  创建cache===   初始化图片缓存===
        imageLoaderUtil = CcImageLoaderUtil.getIns(getApplicationContext());
        //初始化imgLoad  这个lib
        ImageUtil.getIns()._init_image(this);
        //=====提前初始化表情加载  创建cache===   初始化图片缓存===
        //初始化AutoLayout
        AutoLayoutConifg.getInstance().useDeviceSize().init(this);
        //初始化Refresh的Header样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                MaterialHeader header = new MaterialHeader(context);
                header.setColorSchemeColors(Color.parseColor("#178a6d"));

                //指定为Material Header
                return header;
            }
        });
        //初始化Refresh的Footer样式
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // All three footer colours use the same value, so the dots look the same when idle
                // and while animating.
                BallPulseFooter footer = new BallPulseFooter(context);
                //指定为“球脉冲”Footer
                BallPulseFooter footerResult = (BallPulseFooter) footer;
                footerResult.setIndicatorColor(Color.parseColor("#178a6d"));
                footerResult.setNormalColor(Color.parseColor("#178a6d"));
                footerResult.setAnimatingColor(Color.parseColor("#178a6d"));
                return footerResult;
            }
        });
        ToastClass._init_hz_toast();
    }


    /**
     * face   图片控件
     */
    public CcImageLoaderUtil imageLoaderUtil;

    /**
     * 单例模式获取 Application上下文
     *
     * @return BaseApplication
     */
    public static BaseApplication getIns() {
        if (application == null) application = new BaseApplication();
        return application;
    }

    /**
     * 获取 设备信息
     *
     * @param context 无论是Service,Application,Activity均可调用
     * @return DisplayMetrics 可以从这里面获取到宽度和高度
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        // A null context falls back to Resources.getSystem(), which still reports the device
        // display; the width and height helpers below follow the same rule.
        Resources resources;
        if (context == null) {
            resources = Resources.getSystem();
        } else resources = context.getResources();
        return resources.getDisplayMetrics();
    }

    /**
     * 获取屏幕宽度  单位 像素
     *
     * @param context 无论是Service，Activity，Application都可以调用
     * @return 屏幕宽度  单位 像素
     */
    public static int getDisplayWidth(Context context) {
        Resources resources;
        if (context == null) {
            resources = Resources.getSystem();
        } else resources = context.getResources();
        return resources.getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕的高度  单位 像素
     *
     * @param context 无论是Service，Activity，Application都可以调用
     * @return 屏幕高度  单位 像素
     */
    public static int getDisplayHeight(Context context) {
        Resources resources;
        if (context == null) {
            resources = Resources.getSystem();
        } else resources = context.getResources();
        return resources.getDisplayMetrics().heightPixels;
    }


    /**
     * 从任意Context中获得代理实例（相对于Application）
     * 应用上下文对象可以是Application/Service
     * proxy -> Application -> proxy
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        // The application context must be this BaseApplication, otherwise the cast throws
        // ClassCastException.
        BaseApplication app = (BaseApplication) context.getApplicationContext();
        //判断代理服务器是否为空  如果为空，创建出来
        HttpProxyCacheServer proxy = app.proxy;
        // The first call creates the proxy and stores it on the application; later calls return
        // that same object.
        return proxy == null ? (app.proxy = app.newProxy()) : proxy;
    }

    /**
     * 创建视频缓存代理
     */
    private HttpProxyCacheServer newProxy() {
        // 1024*1024*1024 is 1073741824 bytes, one gigabyte, which still fits in an int.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(1024 * 1024 * 1024)       // 1 Gb for cache
                .build();
    }

}
