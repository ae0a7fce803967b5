/*
 * Shows a notice detail page in an embedded WebFragment, with a loading dialog, a link to the
 * comment list and file uploads from the page. onCreate reads the content extras, shows the
 * dialog, then builds the page URL and loads it. The custom chrome client closes the dialog near
 * the end of loading and answers the page's file-chooser requests. Those requests are parked in
 * PickPhotoUtil's static fields: mFilePathCallback holds the array form and mFilePathCallback4
 * holds the single-Uri form. onActivityResult later returns the picked or captured file through
 * whichever of the two is set.
 */
package com.melsatia.anhui.board

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.melsatia.anhui.R
import com.melsatia.anhui.kotlin.base.BaseActivity
import com.melsatia.kotlin.base.hzkj_status_bar
import com.melsatia.kotlin.base.hzkj_log
import com.melsatia.kotlin.util.web.WebFragment
import com.melsatia.anhui.util.CommonUtil
import com.melsatia.anhui.util.web.FileWebClient
import com.melsatia.anhui.util.web.PickPhotoUtil
import com.melsatia.org.util.web.DownLoadWebListener
import com.zyao89.view.zloading.ZLoadingDialog
import com.zyao89.view.zloading.Z_TYPE

import java.io.File

import hzkj.hzkj_data_library.ui.file.FileUriUtil

import org.jetbrains.anko.startActivity

class BoardDetailActivity : BaseActivity() {
    private var _fragment: WebFragment? = null//webFragment

    private var _content_id: String? = null//内容id
    private var _content_type: String? = null//内容类型
    private var _content_title: String? = null//内容标题

    private var dialog: ZLoadingDialog? = null//加载dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.hzkj_status_bar.set_status_bar_translucent()

        setContentView(R.layout.activity_board_detail_kt_layout)

        _init_bundle()
        // The dialog is shown before the page starts loading so that it covers the whole load.
        // MyWebChromeClient dismisses it.
        _init_dialog()
        _init_view()
    }

    override fun _get_user_permission() {

    }

    override fun _set_user_permission(): Array<String> {
        return arrayOf()
    }

    private fun _init_dialog() {
        dialog = ZLoadingDialog(this)
        if (dialog != null) {
            dialog!!.setLoadingBuilder(Z_TYPE.STAR_LOADING)//设置类型
                .setLoadingColor(Color.parseColor("#49B993"))//颜色
                .setHintText("Loading...")
                .setHintTextSize(16f) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#209e70"))  // 设置字体颜色
                .setDurationTime(0.5)// 设置动画时间百分比 - 0.5倍
                .show()
        }
    }

    /**
     * 初始化参数
     */
    private fun _init_bundle() {
        _content_id = intent.getStringExtra("content_id")
        _content_type = intent.getStringExtra("content_type")
        _content_title = intent.getStringExtra("content_title")
    }

    /**
     * 初始化页面
     */
    private fun _init_view() {
        findViewById<ImageView>(R.id._board_detail_back).setOnClickListener {
            _fragment?.set_go_back()
        }
        /**
         * 评论
         */
        findViewById<TextView>(R.id._board_detail_comment).setOnClickListener {
            // The extras are passed on under the same keys this screen reads, so the comment list
            // receives the same content id, type and title.
            startActivity<BoardCommentListActivity>("content_title" to _content_title.toString(),
                "content_id" to _content_id.toString(),
                "content_type" to _content_type.toString())
        }

        _init_web()
    }

    /**
     * 返回键
     */
    override fun onBackPressed() {
        // Only the fragment's set_go_back runs here, the same action as the back arrow. The
        // default back handling is not called.
        if (_fragment != null) {
            _fragment!!.set_go_back()
        }
    }

    /**
     * 初始化webview
     */
    private fun _init_web() {
        // Unlike the comment list URL, this one also carries user_id. Values are inserted as they
        // are, so a null content id appears as the text null.
        var url = "http://${CommonUtil.userInfo.kinder_domain}/api/selectCampusNoticeInfoView?user_id=${CommonUtil.userInfo.user_id}" +
                "&content_id=${_content_id}&content_type=${_content_type}&branch_id=${CommonUtil.kinderId}"

        hzkj_log(url)

        _fragment = supportFragmentManager.findFragmentById(R.id._board_detail_fragment) as WebFragment

        _fragment!!.set_web_url(url, null, true, FileWebClient(baseContext,_fragment!!), DownLoadWebListener(baseContext,_fragment!!))

        if (_fragment != null && _fragment?._web_view != null) {
            // The chrome client is installed after set_web_url, and only when the fragment already
            // holds a web view. PickPhotoUtil is built with this activity.
            _fragment!!._web_view!!.setWebChromeClient(
                MyWebChromeClient(
                    PickPhotoUtil(
                        this
                    )
                )
            )
        }
    }

    /**
     * Bridges page events to native UI. Loading progress ends the dialog. Each file-chooser entry
     * point opens a PickPhotoUtil picker and stores the WebView's callback in a static field,
     * where onActivityResult can answer it later.
     */
    inner class MyWebChromeClient constructor(private val pickPhotoUtil: PickPhotoUtil) : WebChromeClient() {

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Progress runs from 0 to 100. At 99 or above the page counts as loaded, and dismiss
            // may run several times as further progress events arrive.
            if (newProgress>=99&&dialog!=null){
                dialog?.dismiss()
            }
        }

        override fun onShowFileChooser(
            webView: WebView, filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        ): Boolean {
            super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
            //弹出显示界面
            pickPhotoUtil.promptDialog()
            // Returning true tells the WebView that the app will answer filePathCallback itself.
            // The callback is stored statically so pickPhotoResult or takePhotoResult can reach it
            // after the picker activity returns.
            PickPhotoUtil.mFilePathCallback=filePathCallback
            return true
        }

        /**
         * The openFileChooser forms take a callback for one Uri, so all of them store into
         * mFilePathCallback4. Only this one opens the file manager directly; the others show the
         * choice dialog.
         */
        fun openFileChooser(filePathCallback: ValueCallback<Uri>) {
            //打开图库
            pickPhotoUtil.openFileManager()
            PickPhotoUtil.mFilePathCallback4 = filePathCallback
        }

        fun openFileChooser(filePathCallback: ValueCallback<*>, acceptType: String) {
            pickPhotoUtil.promptDialog()
            PickPhotoUtil.mFilePathCallback4 = filePathCallback as ValueCallback<Uri>?
        }

        override fun openFileChooser(filePathCallback: ValueCallback<Uri>, acceptType: String, capture: String) {
            pickPhotoUtil.promptDialog()
            PickPhotoUtil.mFilePathCallback4 = filePathCallback
        }
    }

    /**
     * 接受回调信息
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request codes 273 and 274 both carry a picked file back, 275 only cancels the pending
        // callback, and REQUEST_CODE_PERMISSION is handled as a camera capture result.
        when (requestCode) {
            273 -> pickPhotoResult(resultCode, data)
            274 -> pickPhotoResult(resultCode, data)
            275 -> cancelFilePathCallback()
            REQUEST_CODE_PERMISSION -> takePhotoResult(resultCode)
            else -> {
            }
        }
    }


    /****************图库 */
    private fun pickPhotoResult(resultCode: Int, data: Intent?) {
        // The array callback is checked first, so if both fields are set only mFilePathCallback
        // gets an answer.
        if (PickPhotoUtil.mFilePathCallback!=null){
            var result: Uri? = null
            if (data != null && resultCode === RESULT_OK) {
                result = data.data
            }
            if (result != null) {
                // The content Uri is turned into a file path and back into a file Uri. The !!
                // throws if FileUriUtil.getPath returns no path. The path is also kept in
                // photoPath.
                var path: String = FileUriUtil.getPath(this, result)!!
                var uri = Uri.fromFile(File(path))
                PickPhotoUtil.mFilePathCallback!!.onReceiveValue(arrayOf(uri))
                PickPhotoUtil.photoPath=path
            } else {
                // Answering null tells the page that nothing was chosen. Clearing the field keeps
                // a later result from reaching this spent callback.
                PickPhotoUtil.mFilePathCallback!!.onReceiveValue(null)
                PickPhotoUtil.mFilePathCallback = null
            }
        }else if (PickPhotoUtil.mFilePathCallback4!=null){
            var result: Uri? = null
            if (data != null && resultCode === RESULT_OK) {
                result = data.data
            }

            if (result != null) {
                val path: String = FileUriUtil.getPath(this, result)!!
                var uri = Uri.fromFile(File(path))
                PickPhotoUtil.mFilePathCallback4?.onReceiveValue(uri)
            } else {
                PickPhotoUtil.mFilePathCallback4?.onReceiveValue(null)
                PickPhotoUtil.mFilePathCallback4 = null
            }
        }
    }

    /**
     * 拍照回调
     */
    private fun takePhotoResult(resultCode: Int) {
        // Success is judged by resultCode alone. The file comes from PickPhotoUtil.photoPath, not
        // from the returned intent.
        if (PickPhotoUtil.mFilePathCallback!=null){
            if (resultCode===RESULT_OK) {
                var uri = Uri.fromFile(File(PickPhotoUtil.photoPath))
                PickPhotoUtil.mFilePathCallback!!.onReceiveValue(arrayOf(uri))
            } else {
                PickPhotoUtil.mFilePathCallback!!.onReceiveValue(null)
                PickPhotoUtil.mFilePathCallback = null
            }
        }else if (PickPhotoUtil.mFilePathCallback4!=null){
            if (resultCode===RESULT_OK) {
                var uri = Uri.fromFile(File(PickPhotoUtil.photoPath))
                PickPhotoUtil.mFilePathCallback4?.onReceiveValue(uri)
            } else {
                PickPhotoUtil.mFilePathCallback4?.onReceiveValue(null)
                PickPhotoUtil.mFilePathCallback4 = null
            }
        }
    }

    /**
     * 取消回调
     */
    private fun cancelFilePathCallback() {
        // This handler checks the single-Uri callback first, the reverse of the order used by the
        // result handlers.
        if (PickPhotoUtil.mFilePathCallback4!=null){
            PickPhotoUtil.mFilePathCallback4!!.onReceiveValue(null)
            PickPhotoUtil.mFilePathCallback4 = null
        }else if (PickPhotoUtil.mFilePathCallback!=null){
            PickPhotoUtil.mFilePathCallback!!.onReceiveValue(null)
            PickPhotoUtil.mFilePathCallback = null
        }
    }

    /**************** 摄像头权限处理 */
    private val REQUEST_CODE_PERMISSION = 0x110

    private fun initPermissionForCamera() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !== PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CODE_PERMISSION)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first grant result is read, which matches the single CAMERA permission
        // requested. If the user denied but can still be asked, the request is repeated. Otherwise
        // a toast asks the user to change the permission in the system's permission management.
        if (REQUEST_CODE_PERMISSION === requestCode && grantResults[0] === PackageManager.PERMISSION_DENIED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CODE_PERMISSION)
            } else {
                Toast.makeText(this, "拍照权限被禁用，请在权限管理修改", Toast.LENGTH_SHORT).show()
            }
        }
    }
    /**************** 摄像头权限处理结束 */
}
