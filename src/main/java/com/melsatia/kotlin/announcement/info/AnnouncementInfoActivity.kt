/*
 * Shows one announcement's detail page inside an embedded WebFragment and lets the user open that
 * announcement's comment list. onCreate runs _init_view, which sets up the layout and title, then
 * creates the loading dialog, then builds the page URL from the stored user, branch and domain
 * values plus the intent extras and hands it to the fragment. The AnnouncementInfoWebChromeClient
 * dismisses that dialog when loading nearly finishes. It also routes the page's file-picker
 * requests to WebPickPhotoUtil. The toolbar home button and the hardware back key both go to the
 * fragment's set_go_back instead of closing the screen directly.
 */
package com.melsatia.kotlin.announcement.info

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
import com.melsatia.kotlin.announcement.comment.list.AnnouncementCommentListActivity
import com.melsatia.kotlin.base.BaseActivity
import com.melsatia.kotlin.util.dialog.LoadingUtil
import com.melsatia.kotlin.util.web.WebDownLoadListener
import com.melsatia.kotlin.util.web.WebFileClient
import com.melsatia.kotlin.util.web.WebFragment
import com.melsatia.kotlin.util.web.WebPickPhotoUtil

import hzkj.hzkj_data_library.base.global._hzkj_log
import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_kinder_domain
import hzkj.hzkj_data_library.base.user.get_user_id

import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity

//公告详情页
class AnnouncementInfoActivity : BaseActivity()
{
    private val _activity_title="公告详情" //标题

    private var _web_fragment: WebFragment? =null //公告详情内嵌页

    /**
     * Created in _init_dialog and dismissed by the chrome client's progress callback, so it must
     * exist before the page starts loading.
     */
    private var _loading_util: LoadingUtil? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        _init_view()
    }

    override fun _get_user_permission()
    {

    }

    override fun _set_user_permission(): Array<String>
    {
        return arrayOf()
    }

    //初始化界面
    private fun _init_view()
    {
        //设置contentView与ActionBar
        _init_action(R.layout.activity_announcement_info_layout_kt)
        //设置标题
        val title= find<TextView>(R.id._action_title)
        title.text= _activity_title

        // Runs before _init_web so that _loading_util is already set when the first progress
        // events arrive.
        _init_dialog()

        //加载内嵌页
        _init_web()
    }

    //初始化Dialog
    private fun _init_dialog()
    {
        _loading_util = LoadingUtil()
        _loading_util?._get_dialog(this, "Loading...")
    }

    private fun _init_web()
    {
        // The cast is non-null, so the layout must contain a WebFragment with this id, or this
        // line throws; the later _web_fragment!! calls rely on it.
        _web_fragment=supportFragmentManager.findFragmentById(R.id._announcement_info_fragment) as WebFragment
        val _url= StringBuilder("")
                .append("http://")
                .append(get_app_context()?.get_kinder_domain())
                .append("/api/selectCampusNoticeInfoView?")
                .append("")
                .append("user_id=")
                .append(get_app_context()?.get_user_id())
                .append("&content_id=")
                .append(intent.getStringExtra("_announcement_id"))
                .append("")
                .append("&content_type=")
                .append(intent.getStringExtra("_announcement_type"))
                .append("&branch_id=")
                .append(get_app_context()?.get_branch_id())
                .append("")
                .append("&sector_id=")
                .append(intent.getStringExtra("_announcement_sector_id"))
                .toString()

        _hzkj_log(_url)

        _web_fragment?.set_web_url(_url,null,true, WebFileClient(this,_web_fragment!!),
            WebDownLoadListener(this,_web_fragment!!))

        //获取WebView，设置WebViewChromeClient
        _web_fragment?._web_view?.webChromeClient = AnnouncementInfoWebChromeClient(WebPickPhotoUtil(this))
    }

    inner class AnnouncementInfoWebChromeClient(val _pick: WebPickPhotoUtil) : WebChromeClient()
    {
        override fun onProgressChanged(view: WebView?, newProgress: Int)
        {
            super.onProgressChanged(view, newProgress)
            // WebView progress runs from 0 to 100, so the dialog is dismissed once progress
            // reaches 99 or 100; a page that stalls below that keeps the dialog open.
            if(newProgress>=99)
            {
                _loading_util?._get_dialog_dismiss()
            }
        }


        /**
         * Returning true tells WebView that this client now owns filePathCallback and will invoke
         * it. The callback is stored in PickPhotoUtil's shared field after the choice prompt is
         * shown.
         */
        override fun onShowFileChooser( webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams ): Boolean {
            super.onShowFileChooser( webView, filePathCallback, fileChooserParams )
            _pick.promptDialog()
            PickPhotoUtil.mFilePathCallback = filePathCallback
            return true
        }

        /**
         * These openFileChooser forms take a single-Uri callback and store it in
         * mFilePathCallback4 rather than mFilePathCallback.
         */
        fun openFileChooser(filePathCallback: ValueCallback<*>, acceptType: String )
        {
            _pick.promptDialog()
            PickPhotoUtil.mFilePathCallback4 = filePathCallback
        }

        fun openFileChooser( filePathCallback: ValueCallback<Uri>)
        {
            // Unlike the other forms, the one-argument form opens the file manager directly
            // instead of showing the choice prompt.
            _pick.openFileManager()
            PickPhotoUtil.mFilePathCallback4 = filePathCallback
        }

        override fun openFileChooser(filePathCallback: ValueCallback<Uri>, acceptType: String, capture: String )
        {
            _pick.promptDialog()
            PickPhotoUtil.mFilePathCallback4 = filePathCallback
        }
    }

    //设置ActionBar样式
    override fun onCreateOptionsMenu(menu: Menu?): Boolean
    {
        menuInflater.inflate(R.menu.announcement_info_menu, menu)
        return true
    }

    //设置ActionBar事件
    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        if (item.itemId == android.R.id.home)
        {
            _web_fragment?.set_go_back() //返回按钮
            return true
        }
        else if(item.itemId== R.id.action_comment)
        {
            // The id extra is converted to an Int. For example, "12" becomes 12, while a missing
            // or non-numeric value becomes 0. getStringExtra also yields null, and therefore 0,
            // when the extra was stored as a non-string type.
            startActivity<AnnouncementCommentListActivity>("_announcement_id" to (intent.getStringExtra("_announcement_id")?.toIntOrNull() ?: 0),"_announcement_type" to intent.getStringExtra("_announcement_type"),"_announcement_title" to intent.getStringExtra("_announcement_title"))
        }
        return super.onOptionsItemSelected(item)
    }

    //WebView返回事件设置
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean
    {
        // The back key is always consumed here, so whether the activity ever closes on back
        // depends entirely on set_go_back.
        if(keyCode==KeyEvent.KEYCODE_BACK)
        {
            _web_fragment?.set_go_back()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
