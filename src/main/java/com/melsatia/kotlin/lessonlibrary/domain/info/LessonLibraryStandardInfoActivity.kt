/*
 * Shows a lesson's detail page in an embedded web fragment, built from the school domain and the
 * lesson id passed in the launching intent. On creation, the layout is set, the fragment is looked
 * up, a loading dialog is created, and then the URL is loaded together with file and download
 * handlers. A JavaScript bridge and a custom chrome client are attached. The chrome client closes
 * the dialog as loading nears completion and routes page file pickers to the photo picking helper.
 * Back presses are sent to the web fragment instead of closing the screen.
 */
package com.melsatia.kotlin.lessonlibrary.domain.info

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView

import com.melsatia.anhui.R
import com.melsatia.anhui.util.web.PickPhotoUtil
import com.melsatia.kotlin.base.BaseActivity
import com.melsatia.kotlin.util.dialog.LoadingUtil
import com.melsatia.kotlin.util.web.HzkjJSMethod
import com.melsatia.kotlin.util.web.WebDownLoadListener
import com.melsatia.kotlin.util.web.WebFileClient
import com.melsatia.kotlin.util.web.WebFragment
import com.melsatia.kotlin.util.web.WebPickPhotoUtil

import hzkj.hzkj_data_library.base.user.get_kinder_domain

import org.jetbrains.anko.startActivity

class LessonLibraryStandardInfoActivity : BaseActivity(), View.OnClickListener {

    private var _url: String? = null
    private var _loading_util: LoadingUtil? = null
    private var _web_fragment: WebFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _init_view()
    }

    override fun _get_user_permission() {
    }

    override fun _set_user_permission(): Array<String> = arrayOf()

    private fun _init_view() {
        _init_action(R.layout.activity_lesson_library_standard_info_layout_kt)

        val _title = findViewById<TextView>(R.id._action_title)
        // A missing "_activity_title" extra yields null, which leaves the title empty.
        _title.text = (intent.getStringExtra("_activity_title"))

        val _recoder = findViewById<TextView>(R.id._lesson_library_standard_info_recoder)
        _recoder.setOnClickListener(this)

        // The fragment must be looked up before the URL is built and loaded below, because every
        // later _web_fragment call depends on it.
        _init_web()
        _init_dialog()

        _url = "http://" + get_kinder_domain(this) + "/api/theme/showThemeOrInstDetailView?" +
                "phone_type=android" +
                "&theme_id=" + intent.getStringExtra("_lesson_id")

        // The cast in _init_web throws if the fragment is absent, so the !! here cannot meet a
        // null.
        _web_fragment?.set_web_url(_url ?: "", null, true, WebFileClient(this, _web_fragment!!), WebDownLoadListener(this, _web_fragment!!))

        _web_fragment?._web_view?.addJavascriptInterface(HzkjJSMethod(this), "hzkj_js")   //给H5添加与本地交互的桥梁，前端通过 hzkj_js.XXXX() 调用
        _web_fragment?._web_view?.webChromeClient = LessonLibraryInfoWebChromeClient(WebPickPhotoUtil(this))
    }

    /**
     * Returns true without inflating anything, so the menu is enabled but holds no items.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    override fun onClick(_view: View?) {
        when (_view?.id) {
            R.id._action_left_back -> this@LessonLibraryStandardInfoActivity.finish()
            // The record list screen receives the same title and lesson id extras this screen was
            // opened with.
            R.id._lesson_library_standard_info_recoder -> startActivity<LessonLibraryRecoderListActivity>(
                    "_activity_title" to intent.getStringExtra("_activity_title"),
                    "_lesson_id" to intent.getStringExtra("_lesson_id"))
        }
    }

    private fun _init_dialog() {
        _loading_util = LoadingUtil()
        _loading_util?._get_dialog(this, "Loading...")
    }

    private fun _init_web() {
        _web_fragment = supportFragmentManager.findFragmentById(R.id._lesson_library_standard_web_fragment) as WebFragment
        _url = "http://www.baidu.com/"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                _web_fragment?.set_go_back()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is always consumed here, so super never sees it and the activity does not
        // finish through it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            _web_fragment?.set_go_back()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    inner class LessonLibraryInfoWebChromeClient(val _pick: WebPickPhotoUtil) : WebChromeClient() {

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)

            // Using 99 rather than 100 lets the dialog close at either value. A page at 50 keeps
            // it open, while 99 and then 100 each call dismiss.
            if (newProgress >= 99) {
                _loading_util?._get_dialog_dismiss()
            }
        }

        override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
            super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
            //调用系统的文件管理选文件，或者直接打开系统摄像头、相册
            _pick.promptDialog()
            // Returning true below obliges someone to invoke this callback later, so it is kept in
            // the static PickPhotoUtil field for the picking code.
            PickPhotoUtil.mFilePathCallback = filePathCallback
            return true
        }

        // 旧版 WebView 的文件选择回调
        fun openFileChooser(filePathCallback: ValueCallback<Uri>) {
            // This one-argument variant opens the file manager directly, whereas the other two
            // variants show the choice dialog. All three store their callback in
            // mFilePathCallback4.
            _pick.openFileManager()
            PickPhotoUtil.mFilePathCallback4 = filePathCallback
        }


        fun openFileChooser(filePathCallback: ValueCallback<*>, acceptType: String) {
            _pick.promptDialog()
            PickPhotoUtil.mFilePathCallback4 = filePathCallback
        }

        override fun openFileChooser(filePathCallback: ValueCallback<Uri>, acceptType: String, capture: String) {
            _pick.promptDialog()
            PickPhotoUtil.mFilePathCallback4 = filePathCallback
        }
    }
}
