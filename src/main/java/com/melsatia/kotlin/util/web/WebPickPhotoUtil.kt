/*
 * PickPhotoUtil holds the WebView's pending file-chooser callbacks, and this class answers them.
 * promptDialog offers three choices: camera, album or cancel. Every path ends in _hand_on, which
 * should run once per request so that the page's chooser is released. Each step starts through
 * _launch, which registers a one-shot result launcher at call time instead of during activity
 * creation.
 */
package com.melsatia.kotlin.util.web

import android.Manifest
import android.net.Uri

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider

import com.melsatia.anhui.util.web.PickPhotoUtil

import java.io.File

/**
 * A web page's file chooser: asks for a camera shot or a picture from the album and hands the chosen file (or none)
 * to the page's waiting callback in PickPhotoUtil.
 */
class WebPickPhotoUtil(private val _activity: ComponentActivity) {

    fun promptDialog() {
        val _dialog = WebPickDialog(_activity,
                { it.dismiss(); _take_photo() },
                { it.dismiss(); openFileManager() },
                { it.dismiss(); _hand_on(null) })
        // Cancelling with back or an outside tap also answers the page with no file, so the
        // chooser does not stay waiting.
        _dialog.setOnCancelListener { _hand_on(null) }
        _dialog.show()
    }

    fun openFileManager() {
        _launch(ActivityResultContracts.GetContent(), "image/*") { _hand_on(it) }
    }

    private fun _take_photo() {
        _launch(ActivityResultContracts.RequestPermission(), Manifest.permission.CAMERA) { _granted ->
            if (_granted) {
                // The timestamped name gives each shot a new file. The external cache is used when
                // present, otherwise the internal cache.
                val _file = File(_activity.externalCacheDir ?: _activity.cacheDir, "web_photo_${System.currentTimeMillis()}.jpg")
                // This authority must match a FileProvider declared in the manifest, or
                // getUriForFile throws.
                val _uri = FileProvider.getUriForFile(_activity, "anhui.hwazhan.fileprovider", _file)
                _launch(ActivityResultContracts.TakePicture(), _uri) { _taken ->
                    if (_taken) PickPhotoUtil.photoPath = _file.absolutePath
                    _hand_on(if (_taken) Uri.fromFile(_file) else null)
                }
            } else {
                _hand_on(null)
            }
        }
    }

    private fun <I, O> _launch(_contract: ActivityResultContract<I, O>, _input: I, _result: (O) -> Unit) {
        var _launcher: ActivityResultLauncher<I>? = null
        _launcher = _activity.activityResultRegistry.register("_web_pick_photo", _contract) {
            // The launcher unregisters itself as soon as its result arrives, so each launch is
            // used only once.
            _launcher?.unregister()
            _result(it)
        }
        _launcher.launch(_input)
    }

    private fun _hand_on(_uri: Uri?) {
        // Newer callbacks take an array and older ones a bare Uri. Null tells both that nothing
        // was chosen.
        PickPhotoUtil.mFilePathCallback?.onReceiveValue(_uri?.let { arrayOf(it) })
        PickPhotoUtil.mFilePathCallback4?.onReceiveValue(_uri)
        // Both callbacks are cleared, so further answers do nothing until the page registers a new
        // chooser.
        PickPhotoUtil.mFilePathCallback = null
        PickPhotoUtil.mFilePathCallback4 = null
    }
}
