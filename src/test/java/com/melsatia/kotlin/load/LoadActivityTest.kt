/*
 * Tests the launch screen from two starting states. In the first, an account is already logged in
 * with consent saved, and the screen logs in again and goes to MainActivity. In the second,
 * nothing is saved, and the screen shows the consent panel, links to its two pages and goes to
 * LoginActivity once the user agrees. StandInServer is started before each test so every request
 * the launcher makes has a backend. awaitMain is used wherever the next activity depends on a
 * reply, while starts caused directly by a click are read straight from the shadow.
 */
package com.melsatia.kotlin.load

import android.os.Looper
import android.view.View
import android.widget.TextView

import com.melsatia.anhui.R
import com.melsatia.anhui.util.CommonUtil
import com.melsatia.kotlin.conceal.ConcealInfoWebActivity
import com.melsatia.kotlin.login.LoginActivity
import com.melsatia.kotlin.login.logIn
import com.melsatia.kotlin.main.MainActivity
import com.melsatia.kotlin.softserver.SoftServerInfoWebActivity
import com.melsatia.kotlin.util.web.WebFragment

import hzkj.hzkj_data_library.base.global.get_hzkj_local_data
import hzkj.hzkj_data_library.data.awaitMain

import java.net.URL

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import standin.server.StandInServer

/** The launcher under the app's manifest and application, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class LoadActivityTest {

    @Before
    fun startServer() = StandInServer.start()

    @Test
    fun anAccountLoggedInBeforeIsLoggedInAgainAndLandsOnHome() {
        // Consent is saved before the login, so the launcher built below skips the consent panel.
        get_hzkj_local_data(RuntimeEnvironment.getApplication())._save_object(true, "_user", "_is_agree_private_policy")
        assertEquals(MainActivity::class.java.name, logIn().component?.className)
        // Cleared after the login, so the final assertion shows that the launcher itself set the
        // branch id again.
        CommonUtil.kinderId = ""

        val load = Robolectric.buildActivity(LoadActivity::class.java).setup().get()

        assertEquals(View.GONE, load.findViewById<View>(R.id._private_policy_lin).visibility)
        assertEquals(MainActivity::class.java.name, awaitMain { shadowOf(load).nextStartedActivity }.component?.className)
        // The launcher must finish once it has started the home.
        assertTrue(load.isFinishing)
        // the first branch of the account's list is the current one
        assertEquals("11", CommonUtil.kinderId)
    }

    @Test
    fun theConsentPanelsLinksOpenTheirPagesAndAgreeingWithNothingSavedGoesToLogin() {
        val load = Robolectric.buildActivity(LoadActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, load.findViewById<View>(R.id._private_policy_lin).visibility)
        // the countdown's last tick and one more run late, as on a slow first start: 同意 ends enabled
        load._time = 1
        // The real sleep gives the countdown time to pass its last tick, and idle() then runs
        // whatever it posted to the main thread.
        Thread.sleep(2500)
        shadowOf(Looper.getMainLooper()).idle()
        val agree = load.findViewById<TextView>(R.id._agree_txt)
        assertEquals("同意" to true, agree.text.toString() to agree.isEnabled)

        // For each link, the test checks the activity it starts, the title that screen shows, and
        // that the web view's last URL, fetched directly, returns a page headed by that title.
        for ((link, screen, title) in listOf(Triple(R.id.login_conceal_text, ConcealInfoWebActivity::class.java, "隐私政策"),
                Triple(R.id.login_softserver_text, SoftServerInfoWebActivity::class.java, "软件服务条款"))) {
            load.findViewById<View>(link).performClick()
            val started = shadowOf(load).nextStartedActivity
            assertEquals(screen.name, started.component?.className)
            // The recorded intent is passed on, so the page activity gets the same extras it would
            // get from the system.
            val page = Robolectric.buildActivity(screen, started).setup().get()
            assertEquals(title, page.findViewById<TextView>(R.id._action_title).text)
            val web = page.supportFragmentManager.fragments.filterIsInstance<WebFragment>().single()._web_view
            // the web view loads the stand-in's page
            assertTrue(URL(shadowOf(web).lastLoadedUrl).readText().contains("<h1>$title</h1>"))
        }

        // With consent given and no saved account, agreeing leads to LoginActivity; the start is
        // awaited because it may follow background work.
        load.findViewById<View>(R.id._agree_txt).performClick()
        assertEquals(LoginActivity::class.java.name, awaitMain { shadowOf(load).nextStartedActivity }.component?.className)
    }
}
