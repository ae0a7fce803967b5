/*
 * Handles an incoming broadcast by logging the call and showing a short toast on the given
 * context. Nothing is read from the intent, and no other work follows.
 */
package com.melsatia.anhui.schedule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.melsatia.anhui.util.L;

public class ScheduleAlarmReceiver extends BroadcastReceiver {

    private static final String TAG = "ScheduleAlarmReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
            L.i(TAG, "onReceive");

        Toast.makeText(context, "闹钟响了", Toast.LENGTH_SHORT).show();

    }
}
