import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import com.melsatia.anhui.R

import hzkj.hzkj_data_library.data.awaitMain

import java.io.File

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

import standin.server.StandInServer

/**
 * The README's start command (mvn -B test -Dtest=StartApp): the app from its launcher against the stand-in backend,
 * consent given, logged in with the seeded account; prints what the home screen shows and writes target/start-home.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    private fun next(from: Activity) = open(awaitMain { shadowOf(from).nextStartedActivity })

    private fun texts(view: View): List<String> = when {
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> listOf()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    @Test
    fun start() {
        StandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        val load = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        load.findViewById<View>(R.id._agree_txt).performClick()
        val login = next(load)
        login.findViewById<EditText>(R.id.login_user).setText("13800000001")
        login.findViewById<EditText>(R.id.login_pass).setText("teacher123")
        login.findViewById<View>(R.id.login).performClick()
        val home = next(login)

        val screen = home.window.decorView.rootView
        println("${home.javaClass.name} shows: ${texts(screen).joinToString(" | ")}")
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(picture))
        File("target/start-home.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: ${File("target/start-home.png").absolutePath}")
    }
}
