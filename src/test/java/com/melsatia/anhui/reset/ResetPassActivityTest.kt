/*
 * Robolectric test that walks a password reset against StandInServer: the login screen's 忘记密码
 * link, the phone number and on-screen code, the SMS-code screen, and the new password. It ends
 * with a login using that new password. Each screen is built from the intent the previous one
 * started, because Robolectric starts no activity by itself. pressAndWait moves the main looper on
 * by one second after a click, since the screens delay their requests.
 */
package com.melsatia.anhui.reset

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText

import com.melsatia.anhui.R
import com.melsatia.anhui.util.number.NumberInputView
import com.melsatia.kotlin.login.LoginActivity
import com.melsatia.kotlin.login.typeAndLogIn
import com.melsatia.kotlin.main.MainActivity

import hzkj.hzkj_data_library.base.global._toast_space_time
import hzkj.hzkj_data_library.data.awaitMain

import java.time.Duration

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

import standin.server.StandInServer

/** Password reset from the login screen's 忘记密码, against the stand-in backend (account 13800000003). */
@RunWith(RobolectricTestRunner::class)
class ResetPassActivityTest {

    @Before
    fun startServer() {
        StandInServer.start()
        _toast_space_time = 0
    }

    /** The screens wait a second before they ask the server. */
    private fun pressAndWait(view: View) {
        view.performClick()
        // idleFor runs the main looper's tasks that fall due within the next second, which covers
        // the delayed request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun theNewPasswordLogsIn() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.login_forget_pass).performClick()
        // The reset screen is built from the intent that the login screen started.
        val reset = Robolectric.buildActivity(ResetPassActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        reset.findViewById<EditText>(R.id.reset_phone).setText("13800000003")
        // the code that the screen shows
        reset.findViewById<EditText>(R.id.reset_code).setText(reset.findViewById<Button>(R.id.reset_code_view).text)
        pressAndWait(reset.findViewById(R.id.reset))

        // The code screen is built from the next intent that the reset screen starts.
        val phoneCode = awaitMain { shadowOf(reset).nextStartedActivity }.let { Robolectric.buildActivity(PhoneCodeActivity::class.java, it).setup().get() }
        // once the time is up, a new code is asked for, and it is the one that counts
        phoneCode.findViewById<View>(R.id.code_send).performClick()
        // code_sure is private and read by reflection. The wait ends when it differs from the code
        // the screen was started with, which means the resent code has arrived.
        val code = PhoneCodeActivity::class.java.getDeclaredField("code_sure").apply { isAccessible = true }
        val resent = awaitMain { (code.get(phoneCode) as String).takeIf { it != phoneCode.intent.getStringExtra("code") } }
        // Typing the resent code is enough to start the password screen; no button is clicked.
        phoneCode.findViewById<NumberInputView>(R.id.code_input).setText(resent)
        val input = awaitMain { shadowOf(phoneCode).nextStartedActivity }.let { Robolectric.buildActivity(InputPassActivity::class.java, it).setup().get() }

        // empty boxes change nothing
        val confirm = input.findViewById<Button>(R.id.reset_login)
        // performClick returns false when no click listener ran, so the button does nothing while
        // both boxes are empty.
        assertFalse(confirm.performClick())
        input.findViewById<EditText>(R.id.input_pass).setText("zhaojing9")
        input.findViewById<EditText>(R.id.input_pass_sure).setText("zhaojing9")
        // Both boxes hold the same new password before confirming.
        pressAndWait(confirm)

        // A successful change returns the user to LoginActivity with the success toast.
        assertEquals(LoginActivity::class.java.name, awaitMain { shadowOf(input).nextStartedActivity }.component?.className)
        assertEquals("密码修改成功，请登录", ShadowToast.getTextOfLatestToast())
        // typeAndLogIn logs in again with the new password, and the login must lead to
        // MainActivity.
        val again = typeAndLogIn("zhaojing9", "13800000003")
        assertEquals(MainActivity::class.java.name, awaitMain { shadowOf(again).nextStartedActivity }.component?.className)
    }
}
