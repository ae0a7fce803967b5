package com.melsatia.kotlin.login

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText

import com.melsatia.anhui.R

import hzkj.hzkj_data_library.base.global._toast_space_time
import hzkj.hzkj_data_library.base.user.get_class_name
import hzkj.hzkj_data_library.data.awaitMain

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

import standin.server.StandInServer

/** Fills the login screen with the account (the seeded one by default) and the password given and presses 登录. */
fun typeAndLogIn(password: String, phone: String = "13800000001"): LoginActivity {
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.findViewById<EditText>(R.id.login_user).setText(phone)
    login.findViewById<EditText>(R.id.login_pass).setText(password)
    login.findViewById<View>(R.id.login).performClick()
    return login
}

/** Logs in with a seeded account; the intent of the screen that the login goes on to. */
fun logIn(account: String = "13800000001"): Intent = typeAndLogIn("teacher123", account).let { login -> awaitMain { shadowOf(login).nextStartedActivity } }

/** The login screen under the app's manifest and application, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Before
    fun startServer() {
        StandInServer.start()
        _toast_space_time = 0
    }

    @Test
    fun aWrongPasswordStaysOnLoginWithTheServersMessage() {
        val login = typeAndLogIn("wrong")

        assertEquals("账号或密码错误", awaitMain { ShadowToast.getTextOfLatestToast() })
        assertTrue(login.findViewById<Button>(R.id.login).isEnabled)
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(login.isFinishing)
    }

    @Test
    fun anEmptyFieldIsRefused() {
        val login = typeAndLogIn("")

        assertEquals("请输入用户名或密码", ShadowToast.getTextOfLatestToast())
        assertTrue(login.findViewById<Button>(R.id.login).isEnabled)
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun aLoginKeepsTheTeachersClass() {
        logIn()

        assertEquals("大一班", awaitMain { RuntimeEnvironment.getApplication().get_class_name() })
    }
}
