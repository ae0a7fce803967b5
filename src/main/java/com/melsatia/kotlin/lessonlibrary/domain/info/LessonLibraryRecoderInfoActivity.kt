/*
 * Shows one lesson record as an embedded web page and lets the user step to the previous or next
 * record. onCreate reads the record and lesson ids from the intent and asks the presenter for the
 * neighbouring ids. It then builds the view. The presenter answers through
 * _get_lesson_library_recoder_next_info, which stores pre_id and next_id. Each step button
 * replaces _param_inst_id with a stored neighbour id, asks the presenter again and reloads the
 * page. A loading dialog opens on every load, and the inner chrome client closes it once progress
 * reaches 99; that client also sends page file choosers to the photo picker.
 */
package com.melsatia.kotlin.lessonlibrary.domain.info

import android.net.Uri
import android.os.Bundle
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

import hzkj.hzkj_data_library.base.global._presenter_lesson_library_recoder_next_info
import hzkj.hzkj_data_library.base.user.get_kinder_domain
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryRecoderInfoNextModel
import hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary.ViewLessonLibraryRecoderInfoNextInterface
import hzkj.hzkj_data_library.ui.toast.ToastClass

class LessonLibraryRecoderInfoActivity : BaseActivity(),
        View.OnClickListener,
        ViewLessonLibraryRecoderInfoNextInterface {

    /**
     * Id of the record on screen; it goes into the page URL and is replaced by a neighbour id on
     * each step.
     */
    private var _param_inst_id: String? = null
    private var _param_lesson_id: String? = null
    private var _web_fragment: WebFragment? = null
    private var _url: String? = null
    private var _loading_util: LoadingUtil? = null
    /**
     * Neighbour ids from the last successful presenter answer; null, empty or "0" means there is
     * no neighbour in that direction.
     */
    private var _prepare_id: String? = null
    private var _next_id: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _param_inst_id = intent.getStringExtra("_inst_id")
        _param_lesson_id = intent.getStringExtra("_lesson_id")

        // Requested before the view is built; the answer only fills _prepare_id and _next_id, so
        // the step buttons have ids to use once it arrives.
        _presenter_lesson_library_recoder_next_info(this).
                _get_lesson_library_recoder_next_info(_param_inst_id, _param_lesson_id)

        _init_view()
    }

    override fun _get_user_permission() {
    }

    override fun _set_user_permission(): Array<String> {
        return arrayOf()
    }

    /**
     * Returns true without inflating anything, so the action bar shows no menu items.
     */
    override fun onCreateOptionsMenu(_menu: Menu?): Boolean {
        return true
    }

    override fun onOptionsItemSelected(_item: MenuItem): Boolean {
        when (_item.itemId) {
            android.R.id.home -> {
                // The home arrow closes the screen, the same as the back button in the layout.
                this@LessonLibraryRecoderInfoActivity!!.finish()
                return true
            }
        }
        return super.onOptionsItemSelected(_item)
    }

    /**
     * INIT_VIEW
     */

    private fun _init_view() {
        _init_action(R.layout.activity_lesson_library_recoder_info_layout_kt)
        findViewById<TextView>(R.id._action_title).text = intent.getStringExtra("_activity_title")
        _init_web()
        findViewById<TextView>(R.id._lesson_library_recoder_info_pre_lesson).setOnClickListener(this@LessonLibraryRecoderInfoActivity)
        findViewById<TextView>(R.id._lesson_library_recoder_info_last_lesson).setOnClickListener(this@LessonLibraryRecoderInfoActivity)
        findViewById<TextView>(R.id._lesson_library_recoder_info_back).setOnClickListener(this@LessonLibraryRecoderInfoActivity)
        _load_web()
    }

    /**
     * Builds the detail URL from the kinder domain and the current _param_inst_id, so record 57
     * gives .../showThemeOrInstDetailView?phone_type=android&inst_id=57. It hands the URL to the
     * fragment with file and download handlers. _init_web must run first, because the handlers
     * take _web_fragment with !!.
     */
    private fun _load_web() {
        _init_dialog()
        _url = "http://${get_kinder_domain(this@LessonLibraryRecoderInfoActivity)}/api/theme/showThemeOrInstDetailView?phone_type=android&inst_id=${_param_inst_id}"
        _web_fragment?.set_web_url(_url ?: "",
                null,
                true,
                WebFileClient(this@LessonLibraryRecoderInfoActivity, _web_fragment!!),
                WebDownLoadListener(this@LessonLibraryRecoderInfoActivity, _web_fragment!!))

        // Exposes HzkjJSMethod to the page's scripts under the name hzkj_js.
        _web_fragment?._web_view?.addJavascriptInterface(
                HzkjJSMethod(this@LessonLibraryRecoderInfoActivity),
                "hzkj_js")

        // A new chrome client is set on each load; it dismisses the dialog that _init_dialog just
        // opened.
        _web_fragment?._web_view?.setWebChromeClient(
                LessonLibraryInfoWebChromeClient(WebPickPhotoUtil(this@LessonLibraryRecoderInfoActivity)))
    }

    /**
     * INIT_DATA
     */

    override fun _get_lesson_library_recoder_next_info(_result: Boolean, _interface_name: String, _model: LessonLibraryRecoderInfoNextModel.MsgModel.ObjModel?, _error: String?, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?) {
        // On a failed answer the earlier neighbour ids are kept unchanged.
        if (_result) {
            _prepare_id = _model?.pre_id
            _next_id = _model?.next_id
        }
    }

    override fun onClick(_view: View?) {
        when (_view?.id) {
            R.id._lesson_library_recoder_info_back -> {
                finish()
            }
            R.id._lesson_library_recoder_info_last_lesson -> {
                // Example: with _next_id "57" this shows record 57 and requests 57's own
                // neighbours. With "0" or no id it only shows a toast saying there is no next
                // lesson.
                if (!_next_id.isNullOrEmpty() && "0" != _next_id) {
                    _param_inst_id = _next_id

                    _presenter_lesson_library_recoder_next_info(this).
                            _get_lesson_library_recoder_next_info(_param_inst_id, _param_lesson_id)

                    _load_web()
                } else {
                    ToastClass._toast_info(this@LessonLibraryRecoderInfoActivity, "没有下一课了！")
                }
            }
            R.id._lesson_library_recoder_info_pre_lesson -> {
                // Same flow as the other step button, using the previous id and its own toast.
                if (!_prepare_id.isNullOrEmpty() && "0" != _prepare_id) {
                    _param_inst_id = _prepare_id

                    _presenter_lesson_library_recoder_next_info(this).
                            _get_lesson_library_recoder_next_info(_param_inst_id, _param_lesson_id)

                    _load_web()
                } else {
                    ToastClass._toast_info(this@LessonLibraryRecoderInfoActivity, "没有上一课了！")
                }
            }
        }
    }

    /**
     * Creates a fresh LoadingUtil on each load and shows its dialog; the field keeps only the
     * newest one, which the chrome client dismisses.
     */
    private fun _init_dialog() {
        _loading_util = LoadingUtil()
        _loading_util?._get_dialog(this@LessonLibraryRecoderInfoActivity, "Loading...")
    }

    private fun _init_web() {
        // The layout must hold a WebFragment under this id; if none is found the activity throws
        // here, inside onCreate.
        val f = supportFragmentManager?.findFragmentById(R.id._lesson_library_recoder_web_fragment)
        if (f == null)
            throw TypeCastException("null cannot be cast to non-null type com.melsatia.kotlin.util.web.WebFragment")
        else
            _web_fragment = f!! as WebFragment
        // This value is overwritten by _load_web before any page is loaded.
        _url = "http://www.baidu.com/"
    }

    inner class LessonLibraryInfoWebChromeClient(val _pick: WebPickPhotoUtil) : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Treats 99 rather than 100 as the point where the page counts as loaded.
            if (newProgress >= 99) {
                if (_loading_util != null) {
                    _loading_util?._get_dialog_dismiss()
                }
            }
        }

        override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>,
                                       fileChooserParams: FileChooserParams): Boolean {
            super.onShowFileChooser(webView, filePathCallback, fileChooserParams)

            // Shows the picker dialog and parks the callback in a static field of PickPhotoUtil,
            // where the picked files are delivered later. Returning true tells the WebView that
            // this callback will be answered.
            _pick.promptDialog()
            PickPhotoUtil.mFilePathCallback = filePathCallback

            return true
        }

        /**
         * These overloads serve older WebView file-chooser entry points that pass a single-Uri
         * callback, stored in mFilePathCallback4. This one opens the file manager directly; the
         * others show the picker dialog.
         */
        fun openFileChooser(valueCallback: ValueCallback<Uri>) {
            _pick.openFileManager()
            PickPhotoUtil.mFilePathCallback4 = valueCallback
        }

        fun openFileChooser(valueCallback: ValueCallback<*>, acceptType: String) {
            _pick.promptDialog()
            PickPhotoUtil.mFilePathCallback4 = valueCallback
        }

        override fun openFileChooser(valueCallback: ValueCallback<Uri>, acceptType: String, capture: String) {
            _pick.promptDialog()
            PickPhotoUtil.mFilePathCallback4 = valueCallback
        }
    }

}
