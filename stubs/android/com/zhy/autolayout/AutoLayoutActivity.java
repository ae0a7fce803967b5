// Stand-in for AutoLayout's AutoLayoutActivity (library not served): an AppCompatActivity whose content views,
// laid out in the pixels of the design draft, are scaled to the screen with AutoUtils.auto when they are set.
package com.zhy.autolayout;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.zhy.autolayout.utils.AutoUtils;

public class AutoLayoutActivity extends AppCompatActivity {

    /**
     * Scales each content view once when it is set, unlike AutoLayout, which inflates its Auto
     * layouts instead.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ViewGroup content = findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            AutoUtils.auto(content.getChildAt(i));
        }
    }
}
