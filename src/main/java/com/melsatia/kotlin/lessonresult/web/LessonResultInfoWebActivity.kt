/*
 * Opens one lesson record page in a WebFragment. The title and the id come from the launching
 * intent, and the address is built on get_kinder_domain. File links and downloads go through the
 * file client and the download listener, and a JavaScript bridge is added once the address is set.
 */
package com.melsatia.kotlin.lessonresult.web

import android.os.Bundle
import android.widget.TextView

import com.melsatia.anhui.R
import com.melsatia.kotlin.base.BaseActivity
import com.melsatia.kotlin.util.web.HzkjJSMethod
import com.melsatia.kotlin.util.web.WebDownLoadListener
import com.melsatia.kotlin.util.web.WebFileClient
import com.melsatia.kotlin.util.web.WebFragment

import hzkj.hzkj_data_library.base.user.get_kinder_domain

/**
 * One step of a topic's activities: its lesson record page (the "_id" extra), titled by "_activity_title"; the page
 * previews its files through hzkj_js.
 */
class LessonResultInfoWebActivity : BaseActivity() {

    override fun _get_user_permission() {
    }

    override fun _set_user_permission(): Array<String> = arrayOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _init_action(R.layout.activity_lesson_result_info_web_layout_kt)
        findViewById<TextView>(R.id._action_title).text = intent.getStringExtra("_activity_title")
        val _web_fragment = supportFragmentManager.findFragmentById(R.id._lesson_result_info_web_fragment) as WebFragment
        _web_fragment.set_web_url("http://${get_kinder_domain(this)}/api/theme/showThemeOrInstDetailView?phone_type=android" +
                "&inst_id=${intent.getStringExtra("_id")}", null, true,
                WebFileClient(this, _web_fragment), WebDownLoadListener(this, _web_fragment))
        // The bridge is attached only when the fragment already has its web view; when _web_view
        // is null the ?. call skips it.
        _web_fragment._web_view?.addJavascriptInterface(HzkjJSMethod(this), "hzkj_js")
    }
}
