// Stand-in for AutoLayout's AutoLayoutConifg (library not served; the misspelt name is the callers'). init reads
// the design size from the app manifest's <meta-data android:name="design_width"/"design_height"> (integers, in
// the pixels of the design draft) and the screen size of the device.
package com.zhy.autolayout.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class AutoLayoutConifg {

    private static final String KEY_DESIGN_WIDTH = "design_width";
    private static final String KEY_DESIGN_HEIGHT = "design_height";
    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    private boolean useDeviceSize;
    private int screenWidth;
    private int screenHeight;
    private int designWidth;
    private int designHeight;

    private AutoLayoutConifg() {
    }

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    /** Measures the whole display, system bars included, instead of the part that the app is given. */
    public AutoLayoutConifg useDeviceSize() {
        useDeviceSize = true;
        return this;
    }

    public void init(Context context) {
        Bundle metaData;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (metaData == null || metaData.getInt(KEY_DESIGN_WIDTH) <= 0 || metaData.getInt(KEY_DESIGN_HEIGHT) <= 0) {
            throw new IllegalStateException("AutoLayout needs <meta-data android:name=\"design_width\" android:value=\"...\"/>"
                    + " and design_height in the <application> of AndroidManifest.xml");
        }
        designWidth = metaData.getInt(KEY_DESIGN_WIDTH);
        designHeight = metaData.getInt(KEY_DESIGN_HEIGHT);
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (useDeviceSize) {
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            windowManager.getDefaultDisplay().getMetrics(metrics);
        }
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    private void checkInit() {
        if (designWidth <= 0) {
            throw new IllegalStateException("AutoLayoutConifg.getInstance().init(context) has not run");
        }
    }

    public int getScreenWidth() {
        checkInit();
        return screenWidth;
    }

    public int getScreenHeight() {
        checkInit();
        return screenHeight;
    }

    public int getDesignWidth() {
        checkInit();
        return designWidth;
    }

    public int getDesignHeight() {
        checkInit();
        return designHeight;
    }
}
