/*
 * Checks that NumberInputView broadcasts its code under the action code_val, in the extra code,
 * only when all six digits are present. A receiver registered on a bare activity collects every
 * code it hears. The main looper is idled after each edit so that any broadcast sent has been
 * delivered before the list is checked.
 */
package com.melsatia.anhui.util.number

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The password reset's code box hands the code to the screen that checks it once all six digits are in. */
@RunWith(RobolectricTestRunner::class)
class NumberInputViewTest {

    @Test
    fun theCodeGoesToTheCheckOnceComplete() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val codes = mutableListOf<String?>()
        activity.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                codes.add(intent.getStringExtra("code"))
            }
        }, IntentFilter("code_val"))
        val box = NumberInputView(activity, null)

        // Five digits are not a complete code, so nothing may be broadcast yet.
        box.setText("12345")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), codes)

        // A seventh digit follows the sixth, yet only 123456 arrives: the extra digit neither
        // changes the code nor sends a second broadcast.
        box.append("6")
        box.append("7")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("123456"), codes)

        // After the box is cleared, a new complete code is broadcast again, so completing the code
        // is not a one-time event.
        box.deleteAll()
        box.setText("654321")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("123456", "654321"), codes)
    }
}
