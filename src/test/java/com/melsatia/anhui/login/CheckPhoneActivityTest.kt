/*
 * Exercises sign-up with Robolectric. LoginActivity's register link leads to CheckPhoneActivity,
 * and a verified phone leads to RegisterActivity. Each next screen is built from the Intent the
 * previous one started. StandInServer answers the code request and the registration, and the first
 * test then checks what the login screen does with the new account.
 */
package com.melsatia.anhui.login

import android.view.View
import android.widget.EditText

import com.melsatia.anhui.R
import com.melsatia.kotlin.login.LoginActivity

import hzkj.hzkj_data_library.base.global._toast_space_time
import hzkj.hzkj_data_library.base.global.get_un_id
import hzkj.hzkj_data_library.data.awaitMain

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

import standin.server.StandInServer

/** Registration from the login screen's 注册, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class CheckPhoneActivityTest {

    @Before
    fun startServer() {
        StandInServer.start()
        // Set to 0 before each test; the assertions below read the latest toast.
        _toast_space_time = 0
    }

    private fun checkPhone(login: LoginActivity): CheckPhoneActivity {
        login.findViewById<View>(R.id.tv_register).performClick()
        // nextStartedActivity hands over the Intent the click started, and the next screen is
        // built from that Intent so it receives the same extras.
        return Robolectric.buildActivity(CheckPhoneActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
    }

    @Test
    fun aNewAccountLogsInWithIdsOfItsOwnAndNoBranch() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val check = checkPhone(login)
        check.findViewById<EditText>(R.id.reset_phone).setText("13900000021")
        check.findViewById<View>(R.id.reset_code_view).performClick()
        // the code that the server sends to the phone
        val code = awaitMain { CheckPhoneActivity::class.java.getDeclaredField("password").apply { isAccessible = true }.get(check) as String? }
        check.findViewById<EditText>(R.id.reset_code).setText(code)
        check.findViewById<View>(R.id.reset).performClick()

        // The confirm click on the phone screen started RegisterActivity, which is built from that
        // Intent.
        val register = Robolectric.buildActivity(RegisterActivity::class.java, shadowOf(check).nextStartedActivity).setup().get()
        register.findViewById<EditText>(R.id.et_name).setText("赵敏")
        register.findViewById<EditText>(R.id.et_password).setText("zhaomin1")
        register.findViewById<EditText>(R.id.et_confirm_password).setText("zhaomin1")
        register.findViewById<View>(R.id.btn_confirm).performClick()

        // the login screen logs the new account in: its own ids (past the seeded 1001 to 1003), no branch of its own
        assertEquals("当前账号分园错误，请联系管理员", awaitMain { ShadowToast.getTextOfLatestToast() })
        assertTrue(register.isFinishing)
        // The new account takes the next id after the seeded 1001 to 1003.
        assertEquals("1004", get_un_id())
        assertEquals("13900000021", login.findViewById<EditText>(R.id.login_user).text.toString())
        // Null means the refused login started no further screen.
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun alreadyHavingAnAccountReturnsToLogin() {
        val check = checkPhone(Robolectric.buildActivity(LoginActivity::class.java).setup().get())

        // The 已有账号 link just closes this screen.
        check.findViewById<View>(R.id.tv_login).performClick()

        assertTrue(check.isFinishing)
        // No screen is started, so the user falls back to the login screen underneath.
        assertNull(shadowOf(check).nextStartedActivity)
    }
}
