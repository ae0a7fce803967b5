package com.melsatia.anhui

import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.melsatia.kotlin.login.logIn
import com.melsatia.kotlin.main.MainActivity

import hzkj.hzkj_data_library.data.awaitMain

import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * The home screen after logging in with a seeded account. The device has its storage card, so the home checks for
 * updates instead of toasting over the screens' own toasts.
 */
fun home(account: String = "13800000001"): MainActivity {
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    return Robolectric.buildActivity(MainActivity::class.java, logIn(account)).setup().get()
}

/** The home screen on its 我的 page, whose rows are then there. */
fun mine(account: String = "13800000001"): MainActivity = home(account).apply {
    findViewById<View>(R.id.mineLayout).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Waits until a toast has shown the text. */
fun toasted(text: String) = awaitMain { ShadowToast.showedToast(text).takeIf { it } }

/** The screen of class T that the caller starts next (it may start it after a reply), created and shown as the system would. */
inline fun <reified T : Activity> started(caller: Activity): T {
    val intent = awaitMain { shadowOf(caller).nextStartedActivity?.takeIf { it.component?.className == T::class.java.name } }
    return Robolectric.buildActivity(T::class.java, intent).setup().get()
}

/** The texts that the view and all within it show. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> listOf()
}

/** Waits until the screen shows the text; all that it shows then. */
fun shown(activity: Activity, text: String): List<String> =
    awaitMain { texts(activity.window.decorView).takeIf { shown -> shown.any { text in it } } }

/** The first view within that shows the text. */
fun View.withText(text: String): View = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()

/** Once the screen shows exactly the text, taps it: the nearest of its view and that view's parents that takes taps. */
fun tap(activity: Activity, text: String) {
    var view = awaitMain {
        ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { (it as TextView).text.toString() == text }
    }
    while (!view.hasOnClickListeners()) {
        view = view.parent as View
    }
    view.performClick()
}
