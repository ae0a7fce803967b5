/*
 * Shows one content item in an embedded WebFragment under a fixed title bar. onCreate inflates the
 * layout, finds the fragment and builds the page address from the stored domain, the branch id and
 * the "content_id" extra. The first onResume then builds a loading dialog, loads that address and
 * installs a chrome client. The client closes the dialog once progress reaches 99 and sends the
 * page's file-chooser requests to WebPickPhotoUtil, keeping the callbacks in PickPhotoUtil's
 * shared fields. The back key and the toolbar home button both go to the fragment's set_go_back
 * rather than finishing the activity directly.
 */
package com.melsatia.anhui.science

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

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global._hzkj_log
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_kinder_domain

import org.jetbrains.anko.find

class ScienceWebActivity : BaseActivity() {
    private val _activity_title = "详情"
    private var _loading_util : LoadingUtil? =null
    private var _web_fragment: WebFragment? = null
    private var _url: String? = null
    /**
     * Set after the first load, so that later resumes, such as returning from another activity,
     * neither reload the page nor rebuild the dialog.
     */
    private var _web_loaded = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _init_view()

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            _web_fragment?.set_go_back()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    private fun _init_view(){
        _init_action(R.layout.activity_science_web_layout_kt)
        val title = find<TextView>(R.id._action_title)
        title.text = _activity_title
      _init_web()
    }

    private fun _init_dialog(){
        _loading_util = LoadingUtil()
        _loading_util?._get_dialog(this,"Loading...")
    }

    private fun _init_web(){
        // The plain cast throws if the layout has no fragment with this id or holds another type
        // there.
        _web_fragment = supportFragmentManager.findFragmentById(R.id._science_web_fragment) as WebFragment
        _url = "http://${get_app_context()?.let { get_kinder_domain(it) } }/api/pub/contentPureInfoView" + "" + "?ct_id=${intent.getStringExtra("content_id")}" + "&branch_id=${get_app_context()?.let { get_branch_id(it)}}"
        _hzkj_log(_url)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key in every case, so leaving the screen depends on what set_go_back
        // does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            _web_fragment?.set_go_back()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        if (!_web_loaded) {
        _init_dialog()
        // The page is loaded and the loading dialog built on the first resume only. This needs
        // the fragment to be non-null, or the "!!" throws.
        _web_fragment?.set_web_url(_url?:"", null, true, WebFileClient(this,_fragment = _web_fragment!!), WebDownLoadListener(this,_fragment = _web_fragment!!))
        //获得当前web
        _web_fragment?._web_view?.webChromeClient = AnnouncementInfoWebChromeClient(WebPickPhotoUtil(this))
        _web_loaded = true
        }
    }

    inner class AnnouncementInfoWebChromeClient(val _pick: WebPickPhotoUtil) : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Progress runs from 0 to 100. Dismissing at 99 or more closes the dialog built in
            // onResume, and the null-safe call does nothing if it was never built.
            if (newProgress >= 99) {
               _loading_util?._get_dialog_dismiss()
            }
        }

        /**
         * Returning true tells the WebView that the app now owns filePathCallback. It is kept in
         * the shared PickPhotoUtil field, where the flow started by promptDialog can reach it.
         */
        override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
            super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
            _pick.promptDialog()
            PickPhotoUtil.mFilePathCallback = filePathCallback
            return true
        }

        /**
         * Older WebViews find these openFileChooser overloads by name; only the three-argument one
         * overrides a (hidden) member. All store a single-value callback.
         */
        fun openFileChooser(filePathCallback: ValueCallback<Uri>) {
            // Unlike the other overloads, the one-argument form skips the prompt dialog and opens
            // the file manager at once.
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


    override fun _get_user_permission() {
    }

    /**
     * No runtime permissions are listed, which matches the empty _get_user_permission above.
     */
    override fun _set_user_permission(): Array<String> = arrayOf()
}
