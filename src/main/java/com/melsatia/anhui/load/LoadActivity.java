/*
 * Activity with no content or behaviour beyond what its base class supplies.
 */
package com.melsatia.anhui.load;

import android.os.Bundle;

import com.zhy.autolayout.AutoLayoutActivity;

public class LoadActivity extends AutoLayoutActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
