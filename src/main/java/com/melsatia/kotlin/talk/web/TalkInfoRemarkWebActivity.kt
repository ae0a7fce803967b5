/*
 * Fetches one discussion's details through the talk-info presenter and shows its remark as HTML in
 * the embedded web fragment. onCreate sets up the layout, the title and the web view, then asks
 * the presenter for the discussion named by the intent. The presenter answers through
 * _get_talk_info, which loads the remark or a placeholder, or shows an error toast. The request
 * goes out last so that the fragment is already found when the answer writes into it.
 */
package com.melsatia.kotlin.talk.web

import android.os.Bundle
import android.widget.TextView

import com.melsatia.anhui.R
import com.melsatia.kotlin.base.BaseActivity
import com.melsatia.kotlin.util.web.HzkjJSMethod
import com.melsatia.kotlin.util.web.WebFragment

import hzkj.hzkj_data_library.base.global._hzkj_toast_error
import hzkj.hzkj_data_library.base.global._presenter_talk_info
import hzkj.hzkj_data_library.data.entity.ekinder.talk.TalkInfoModel
import hzkj.hzkj_data_library.data.view.ekinder.talk.ViewTalkInfoInterface

/**
 * The remark of a discussion (the "_discuss_id" extra), an HTML text that another user wrote, shown in a web page
 * where no script runs, so that its markup cannot reach hzkj_js.
 */
class TalkInfoRemarkWebActivity : BaseActivity(), ViewTalkInfoInterface {

    /**
     * Null until onCreate finds the fragment in the layout; the presenter callback reaches the web
     * view only through this field.
     */
    private var _web_fragment: WebFragment? = null

    override fun _get_user_permission() {
    }

    override fun _set_user_permission(): Array<String> = arrayOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _init_action(R.layout.activity_talk_info_remark_web_layout_kt)
        findViewById<TextView>(R.id._action_title).text = "研讨说明"
        _web_fragment = supportFragmentManager.findFragmentById(R.id._talk_info_remark_web_fragment) as WebFragment
        _web_fragment?._web_view?.settings?.javaScriptEnabled = false
        _web_fragment?._web_view?.addJavascriptInterface(HzkjJSMethod(this), "hzkj_js")
        // Sent after the web view is set up. A missing extra is passed on as null.
        _presenter_talk_info(this)._get_talk_info(intent.getStringExtra("_discuss_id"))
    }

    override fun _get_talk_info(_result: Boolean, _interface_name: String, _model: TalkInfoModel?, _error: String?) {
        if (_result) {
            // An empty or null remark, and a null model, are replaced by the placeholder 暂无内容....
            // Either way the string is loaded as UTF-8 HTML with no base URL.
            _web_fragment?._web_view?.loadDataWithBaseURL(null,
                    if (_model?.discuss?.remark.isNullOrEmpty()) "暂无内容..." else _model?.discuss?.remark,
                    "text/html", "utf-8", null)
        } else {
            // Falls back to a fixed message when the presenter gives no error text.
            _hzkj_toast_error(this, _error ?: "研讨详情错误，请联系管理员")
        }
    }
}
