/*
 * Drives the file preview screen's web file chooser under Robolectric. askForFile builds the
 * activity, takes the WebView out of its WebFragment and calls the chrome client's
 * onShowFileChooser with a callback that appends each delivered value to chosen. choose then
 * clicks an option in the newest dialog. Each test answers the started activity or the permission
 * request through the shadows and reads what the page's callback received. Each askForFile
 * registers a new callback, so a value's index in chosen tells which request it answers.
 */
package com.melsatia.kotlin.util.web

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.widget.TextView

import com.melsatia.anhui.R
import com.melsatia.kotlin.util.preview.PreviewFileWebActivity

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A web page's file chooser on the file preview screen: the page's callback gets the picture picked in the album or
 * shot with the camera, and nothing when the choice is cancelled or the camera is refused.
 */
@RunWith(RobolectricTestRunner::class)
class WebPickPhotoUtilTest {

    /**
     * Every value any chooser callback received, in order; null marks a choice that delivered
     * nothing to the page.
     */
    private val chosen = mutableListOf<Array<Uri>?>()

    /** Opens the screen and lets its page ask for a file: the choice dialog shows. */
    private fun askForFile(): PreviewFileWebActivity {
        val activity = Robolectric.buildActivity(PreviewFileWebActivity::class.java,
                Intent().putExtra(PreviewFileWebActivity._FILE_PATH, "http://res.docs-host.example/plan.docx")).setup().get()
        val webView = activity.supportFragmentManager
                .findFragmentById(R.id._preview_file_web_fragment).let { (it as WebFragment)._web_view!! }
        // The params ask for a single-file open of images with no capture. createIntent returns a
        // plain GET_CONTENT intent, and the album test checks the started intent against that same
        // action.
        shadowOf(webView).webChromeClient.onShowFileChooser(webView,
                ValueCallback<Array<Uri>> { chosen.add(it) }, object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        })
        return activity
    }

    private fun choose(id: Int) {
        // Reads the option from the most recently shown dialog, so it only works after an
        // askForFile has opened one.
        ShadowDialog.getLatestDialog().findViewById<TextView>(id).performClick()
    }

    @Test
    fun thePagesCallbackGetsTheAlbumPictureOrNothingWhenCancelled() {
        val activity = askForFile()
        choose(R.id.ablum)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val picture = Uri.parse("content://media/external/images/media/7")
        // Returning RESULT_OK with the picture as data is what hands the Uri to the page; single()
        // also proves the callback fired exactly once.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picture))
        assertArrayEquals(arrayOf(picture), chosen.single())

        askForFile()
        choose(R.id.cancel)
        // The cancel goes to the second callback as null, so the album result stays at index 0 and
        // the list grows to two.
        assertEquals(2, chosen.size)
        assertNull(chosen[1])
    }

    @Test
    fun theCameraShotReachesThePageOnlyWithTheCameraAllowed() {
        val refused = askForFile()
        choose(R.id.camera)
        val asked = shadowOf(refused).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), asked.requestedPermissions)
        shadowOf(refused).nextStartedActivityForResult // the permission dialog
        // The denial is answered with the same request code and permissions that were asked, and
        // single() shows the callback then fired once, with null.
        refused.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertNull(chosen.single())

        // With CAMERA granted beforehand, the camera option starts the capture without asking;
        // idling the main looper runs any posted work before the started activity is read.
        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.CAMERA)
        val activity = askForFile()
        choose(R.id.camera)
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        // No data intent comes back, yet the page still gets one Uri with the file scheme; it sits
        // at index 1 because the refused request took index 0.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertEquals("file", chosen[1]!!.single().scheme)
    }
}
