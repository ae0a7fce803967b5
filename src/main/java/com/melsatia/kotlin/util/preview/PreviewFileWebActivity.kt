/*
 * Shows a file from a path passed in the launching intent by loading it through an online preview
 * page inside an embedded web fragment. onCreate builds the layout and computes the preview URL
 * once. Each onResume then creates a loading dialog and hands the URL, a link handler and a
 * download handler to the fragment. It also installs a chrome client that dismisses the dialog
 * near full progress and routes the page's file-picker requests to a photo-picking helper. The
 * toolbar home button and the hardware back key both step back inside the web fragment instead of
 * leaving the screen directly.
 */
package com.melsatia.kotlin.util.preview

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView

import com.melsatia.anhui.R
import com.melsatia.anhui.util.web.PickPhotoUtil
import com.melsatia.kotlin.base.BaseActivity
import com.melsatia.kotlin.util.dialog.LoadingUtil
import com.melsatia.kotlin.util.web.WebDownLoadListener
import com.melsatia.kotlin.util.web.WebFileClient
import com.melsatia.kotlin.util.web.WebFragment
import com.melsatia.kotlin.util.web.WebPickPhotoUtil

class PreviewFileWebActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra key read in _init_web; HzkjJSMethod puts the file path or URL under it.
         */
        val _FILE_PATH: String = "_file_path"
    }

    /**
     * Recreated on every onResume by _init_dialog and dismissed by the chrome client once progress
     * reaches 99.
     */
    private var _loading_util: LoadingUtil? = null
    /**
     * Set once in _init_web and stays null until then; onResume turns a null value into an empty
     * URL.
     */
    private var _url: String? = null

    private var _web_fragment: WebFragment? = null
    private val _activity_title = "预览文件"

    override fun _set_user_permission(): Array<String> =
            arrayOf()

    override fun _get_user_permission() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _init_view()
    }

    private fun _init_view() {
        _init_action(R.layout.activity_preview_file_web_layout_kt)
        findViewById<TextView>(R.id._action_title).text = _activity_title
        _init_web()
    }

    private fun _init_dialog() {
        _loading_util = LoadingUtil()
        _loading_util?._get_dialog(this, "Loading...")
    }

    private fun _init_web() {
        // The cast throws if the layout's fragment is missing or is not a WebFragment.
        _web_fragment = supportFragmentManager
                .findFragmentById(R.id._preview_file_web_fragment) as WebFragment
        // A missing intent or extra gives an empty path, which still produces a preview URL with
        // an empty file parameter.
        val _path = intent?.getStringExtra(_FILE_PATH) ?: ""
        // 通过在线预览服务打开文件
        val _encoded_path = Uri.encode(_path)
        if (_path.contains("https://")) {
            _url = "https://ow365.cn/?i=OW365_APP_ID&ssl=1&furl=$_encoded_path"
        } else {
            _url = "https://ow365.cn/?i=OW365_APP_ID&furl=$_encoded_path"
        }
    }

    override fun onResume() {
        super.onResume()
        // The dialog is shown before the page loads, so the progress callback has something to
        // dismiss.
        _init_dialog()
        _web_fragment?.apply {
            set_web_url(_url ?: "", null, true,
                    WebFileClient(this@PreviewFileWebActivity, _web_fragment!!),
                    WebDownLoadListener(this@PreviewFileWebActivity, _web_fragment!!))
        }
        // 传递上下文对象
        _web_fragment?._web_view?.apply {
            // Set after set_web_url, so this client, and not any client set by the fragment,
            // receives progress and file-chooser events.
            webChromeClient =
                    ReportInfoWebChromeClient(WebPickPhotoUtil(this@PreviewFileWebActivity))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returning true without inflating anything shows an empty options menu.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                _web_fragment?.set_go_back()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // 重写手机返回键的行为
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Back is always consumed here, so the activity's default finishing never runs,
                // and leaving depends on what set_go_back does.
                _web_fragment?.set_go_back()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    inner class ReportInfoWebChromeClient(val _pick: WebPickPhotoUtil) : WebChromeClient() {

        // 监听网页加载进度
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // A progress of 99 or 100 closes the dialog, and each later call at that level calls
            // dismiss again.
            if (newProgress >= 99) {
                _loading_util?._get_dialog_dismiss()
            }
        }

        // 浏览器调用文件管理
        override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
            // The super result is ignored. Returning true tells the WebView the app will answer
            // through the callback, which is stored statically in PickPhotoUtil so the picker
            // result can reach it later.
            super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
            _pick.promptDialog()
            PickPhotoUtil.mFilePathCallback = filePathCallback
            return true
        }

        // 调用文件管理
        fun openFileChooser(filePathCallback: ValueCallback<Uri>) {
            // Only this overload opens the file manager directly; the other two show the pick
            // prompt dialog instead. All three store their callback in the same static slot, so a
            // newer request overwrites an older one.
            _pick.openFileManager()
            PickPhotoUtil.mFilePathCallback4 = filePathCallback
        }

        // 调用文件管理
        fun openFileChooser(filePathCallback: ValueCallback<*>, acceptType: String) {
            _pick.promptDialog()
            PickPhotoUtil.mFilePathCallback4 = filePathCallback
        }

        // 调用文件管理
        override fun openFileChooser(filePathCallback: ValueCallback<Uri>, acceptType: String, capture: String) {
            _pick.promptDialog()
            PickPhotoUtil.mFilePathCallback4 = filePathCallback
        }
    }
}
