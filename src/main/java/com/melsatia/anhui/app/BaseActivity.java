/*
 * Base for the app's activities: each one registers itself with CcActivityStack when it is created
 * and, on Android 4.4 and above, switches to a translucent status bar.
 */
package com.melsatia.anhui.app;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melsatia.anhui.util.CcActivityStack;
import com.melsatia.anhui.util.WindowUtils;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CcActivityStack.create().addActivity(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//Android 4.4及以上使用透明状态栏
            WindowUtils.setTranslucentStatus(true, this);
        }

    }


}
