/*
 * Shows the comments of one announcement in an embedded web page, with a button that opens
 * AnnouncementCommentAddActivity using the same title, id and type extras. onCreate finds the
 * WebFragment and builds the page URL from the domain, announcement id, type and branch id. Each
 * onResume then creates a fresh loading dialog, loads that URL into the fragment and installs a
 * chrome client. That client dismisses the dialog once loading reaches 99 percent and sends page
 * file pickers to WebPickPhotoUtil, parking the WebView's callback in static fields of
 * PickPhotoUtil. Both the back key and the home item go to the fragment's set_go_back.
 */
package com.melsatia.kotlin.announcement.comment.list

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.melsatia.anhui.R
import com.melsatia.anhui.util.web.PickPhotoUtil
import com.melsatia.kotlin.announcement.comment.add.AnnouncementCommentAddActivity
import com.melsatia.kotlin.base.BaseActivity
import com.melsatia.kotlin.util.dialog.LoadingUtil
import com.melsatia.kotlin.util.web.WebDownLoadListener
import com.melsatia.kotlin.util.web.WebFileClient
import com.melsatia.kotlin.util.web.WebFragment
import com.melsatia.kotlin.util.web.WebPickPhotoUtil
import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_kinder_domain
import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity

class AnnouncementCommentListActivity : BaseActivity() {
    private val _activity_title = "公告评论"

    /**
     * Set in _init_web during onCreate; onResume dereferences it with !!, so it relies on that
     * order.
     */
    private var _web_fragment: WebFragment? = null
    private var _url: String? = null

    private var _loading_util: LoadingUtil? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _init_view()
    }

    private fun _init_view() {
        _init_action(R.layout.activity_announcement_comment_list_layout_kt)

        find<TextView>(R.id._action_title).text = _activity_title

        _init_web()

        find<FloatingActionButton>(R.id._announcement_comment_list_add).setOnClickListener {
            startActivity<AnnouncementCommentAddActivity>(
                    "_announcement_title" to
                            intent.getStringExtra("_announcement_title"),
                    "_announcement_id" to
                            intent.getIntExtra("_announcement_id", 0),
                    "_announcement_type" to
                            intent.getStringExtra("_announcement_type"))
        }
    }

    private fun _init_dialog() {
        _loading_util = LoadingUtil()
        _loading_util?._get_dialog(this, "Loading...")
    }

    private fun _init_web() {
        _web_fragment = supportFragmentManager

                .findFragmentById(R.id._announcement_comment_list_fragment) as WebFragment
        _url = "http://" +
                get_app_context()?.let { get_kinder_domain(it) } +
                "/api/pub/userCommentView?" +
                "content_id=" + intent.getIntExtra("_announcement_id", 0) +
                "&content_type=" + intent.getStringExtra("_announcement_type") +
                "&branch_id=" + get_app_context()?.let { get_branch_id(it) }
    }

    override fun onResume() {
        super.onResume()
        // Each resume makes a new LoadingUtil, replacing the previous reference, and loads the
        // page again, so returning from the add screen reloads the comment list.
        _init_dialog()
        _web_fragment?.set_web_url(
                _url ?: "",
                null,
                true,
                WebFileClient(this, _web_fragment!!),
                WebDownLoadListener(this, _web_fragment!!))
        // This client is what dismisses the dialog created just above, once the page reports
        // enough progress.
        _web_fragment?._web_view?.setWebChromeClient(
                AnnouncementInfoWebChromeClient(WebPickPhotoUtil(this))
        )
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
        return when (keyCode) {
            // Back is always consumed here, so leaving the screen depends on what set_go_back
            // does.
            KeyEvent.KEYCODE_BACK -> {
                _web_fragment?.set_go_back()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returns true without inflating anything, so the options menu has no items.
        return true
    }

    override fun _get_user_permission() {
    }

    override fun _set_user_permission(): Array<String> {
        return arrayOf()
    }

    inner class AnnouncementInfoWebChromeClient(private val _pick: WebPickPhotoUtil) : WebChromeClient() {

        fun get_pick(): WebPickPhotoUtil {
            return _pick
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Progress of 99 or 100 dismisses the dialog; any lower value leaves it showing.
            if (newProgress >= 99)
                _loading_util?._get_dialog_dismiss()
        }

        override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
            super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
            _pick.promptDialog()
            // The callback is kept in a static field so the photo picking code can answer the page
            // later; returning true tells the WebView the request is being handled.
            PickPhotoUtil.mFilePathCallback = filePathCallback
            return true
        }

        /**
         * Overloads for older WebViews that call these methods by name. All of them store their
         * callback in mFilePathCallback4.
         */
        fun openFileChooser(filePathCallback: ValueCallback<Uri>) {
            // Unlike the other overloads, this one opens the file manager instead of the prompt
            // dialog.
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
