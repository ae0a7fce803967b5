/*
 * Shows one web page in a WebFragment, titled _title and loaded from the address the interface
 * manifest gives for _url_name. Subclasses override both values to show another page. When the
 * manifest has no such address, an empty address is passed on.
 */
package com.melsatia.kotlin.conceal

import android.os.Bundle
import android.widget.TextView

import com.melsatia.anhui.R
import com.melsatia.kotlin.base.BaseActivity
import com.melsatia.kotlin.util.web.WebFragment

import hzkj.hzkj_data_library.base.properties._get_hz_interface

/**
 * 隐私政策: the privacy policy page, at the address that the interface manifest names "_conceal_info_url"; the
 * software licence page shows its own the same way.
 */
open class ConcealInfoWebActivity : BaseActivity() {

    protected open val _title = "隐私政策"

    protected open val _url_name = "_conceal_info_url"

    /**
     * Needs no runtime permissions: the list is empty and the callback does nothing.
     */
    override fun _get_user_permission() {
    }

    override fun _set_user_permission(): Array<String> = arrayOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _init_action(R.layout.activity_conceal_info_web_layout_kt)
        findViewById<TextView>(R.id._action_title).text = _title
        val _web_fragment = supportFragmentManager.findFragmentById(R.id._conceal_info_web_fragment) as WebFragment
        _web_fragment.set_web_url(_get_hz_interface(_url_name) ?: "", null, true)
    }
}
