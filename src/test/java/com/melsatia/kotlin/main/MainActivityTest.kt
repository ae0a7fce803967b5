/*
 * Provides navigation helpers that other suites use: open builds the activity an intent names,
 * next opens whatever an activity started last, and homeTile logs in and taps a home tile. It also
 * tests the home screen itself. Before each test, it starts StandInServer, mounts external storage
 * and empties FileProvider's cached roots, because the update test writes the downloaded package
 * to storage and shares it through FileProvider. The home is built from the intent that logIn
 * returns, so the login's extras reach MainActivity.
 */
package com.melsatia.kotlin.main

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager

import com.melsatia.anhui.R
import com.melsatia.anhui.home
import com.melsatia.anhui.main.fragment.MineFragment
import com.melsatia.anhui.util.dialog.UpdateDialog
import com.melsatia.kotlin.login.LoginActivity
import com.melsatia.kotlin.login.logIn

import hzkj.hzkj_data_library.base.global.get_hzkj_local_data
import hzkj.hzkj_data_library.data.awaitMain

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

import standin.server.StandInServer

/** Opens the screen that an intent names, as the system does. */
fun open(intent: Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

/** Opens the screen that the activity started last. */
fun next(from: Activity): Activity = open(awaitMain { shadowOf(from).nextStartedActivity })

/** Logs in with the seeded account and taps a tile of the home's first page: the screen it opens. */
fun homeTile(tile: Int): Activity = home().also { it.findViewById<View>(tile).performClick() }.let(::next)

/** The home under the app's manifest and application, against the stand-in backend (its newest release is 2). */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun startServer() {
        StandInServer.start()
        // a device with its storage card, where the update is downloaded
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // FileProvider keeps the roots it read first, and Robolectric gives each test another storage folder
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.set(null, HashMap<String, Any>())
    }

    // This member takes precedence over the imported home() inside this class, and builds
    // MainActivity from logIn()'s intent.
    private fun home(): MainActivity = Robolectric.buildActivity(MainActivity::class.java, logIn()).setup().get()

    @Test
    fun meShowsTheUserAndPointsTotalAndLogoutReturnsToLogin() {
        val home = home()
        home.findViewById<View>(R.id.mineLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // idle() lets the page switch settle, and index 2 is the page that the mine layout
        // selects.
        assertEquals(2, home.findViewById<ViewPager>(R.id.myViewPager).currentItem)
        val mine = home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().requireView()
        assertEquals("李晓华", mine.findViewById<TextView>(R.id.user_name).text.toString())
        // 10 + 20 - 15 points of the seeded account
        awaitMain { mine.findViewById<TextView>(R.id.user_score).text.toString().takeIf { it == "15积分" } }

        mine.findViewById<View>(R.id.user_out).performClick()
        // Pressing the dialog's left button carries out the logout checked below.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_double_left).performClick()

        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        assertTrue(home.isFinishing)
        // the saved account is cleared, so the next start asks for a login
        awaitMain { get_hzkj_local_data(home)._get_object("_user", "_user_login_pass")?.takeIf { it == "" } }
    }

    @Test
    fun aNewerReleaseIsOfferedDownloadedAndHandedToTheInstaller() {
        val app = RuntimeEnvironment.getApplication()
        // Lowering the installed version code to 1 makes the server's release 2 newer, so the home
        // offers the update.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 1
        val home = home()

        // The dialog appears only after the version check answers, so it is awaited and cast to
        // UpdateDialog.
        val dialog = awaitMain { ShadowDialog.getLatestDialog() as? UpdateDialog }
        dialog.findViewById<View>(R.id._dialog_update_btn).performClick()

        val install = awaitMain { shadowOf(home).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The package is shared through FileProvider under the app's authority, which is why the
        // setup clears FileProvider's cached roots.
        assertEquals("anhui.hwazhan.fileprovider", install.data?.authority)
        // Reading through the content resolver shows that the downloaded bytes reached the file
        // the intent points at.
        assertEquals("stand-in package of ahyey, version 2", app.contentResolver.openInputStream(install.data!!)!!.reader().readText())
    }

    @Test
    fun noUpdateIsOfferedWhenTheVersionsMatch() {
        val home = home()
        // the check's answer comes back long before this
        val end = System.currentTimeMillis() + 2000
        // Runs the main looper for two seconds of real time, so any dialog the check would post
        // has had its chance to appear.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNull(home._update_dialog)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
