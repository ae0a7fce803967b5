/*
 * Base for the app's activities that adds each one to the shared activity stack when it is
 * created.
 */
package com.melsatia.kotlin.base

import android.os.Bundle

import hzkj.hzkj_data_library.ui.base.BaseAllActivity

abstract class BaseActivity : BaseAllActivity() {

    //是否检测标记
    protected var _is_check: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hzkj_stack.addActivity(this)
    }

}
