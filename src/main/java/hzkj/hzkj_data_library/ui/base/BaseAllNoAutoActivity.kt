/*
 * Offers the same base as BaseAllActivity but extends BasePermissionNoAutoActivity. Each created
 * screen joins hzkj_stack, and permission results are forwarded to the subclass hooks. The action
 * bar is set to overlay with an up arrow. The time spent between onResume and onPause is handed to
 * StatisticsHzUploadThread, keyed by class name. It adds a helper that draws the layout under the
 * status bar with dark status bar text.
 */
package hzkj.hzkj_data_library.ui.base

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window

import hzkj.hzkj_data_library.base.global.hzkj_stack
import hzkj.hzkj_data_library.data.presenter.upload.StatisticsHzUploadThread
import hzkj.hzkj_data_library.ui.permission.BasePermissionNoAutoActivity

/**
 * 描述：用于手动获取权限的基础页面
 */
abstract class BaseAllNoAutoActivity : BasePermissionNoAutoActivity() {
    /**
     * Holds the start time in milliseconds after onResume and the elapsed milliseconds after
     * onPause; resuming at 2000 and pausing at 2600 reports 600.
     */
    var _remain_time = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hzkj_stack._add_activity(this)
    }

    override fun _get_permission_fail(error: String) {
    }

    /**
     * 权限获取失败时是否跳转设置页
     */
    override fun _set_permission_fail_to_setting(): Boolean {
        return true
    }

    /**
     * 需要获取的权限
     */
    override fun _set_permission_array(): Array<String> {
        // The permission list comes from the subclass, so each screen decides what it asks for.
        return this._set_user_permission()
    }

    /**
     * 设置权限，有权限时候调用
     */
    override fun _get_permission_success() {
        this._get_user_permission()
    }

    /**
     * 获取权限成功后调用
     */
    protected abstract fun _get_user_permission()

    /**
     * 设置权限
     */
    protected abstract fun _set_user_permission(): Array<String>

    /**
     * 初始化操作
     */
    fun _init_action(_layout: Int) {
        // This must precede setContentView, since window features cannot be requested once content
        // is added.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        setContentView(_layout)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 布局延伸到状态栏，状态栏文字深色显示
     */
    protected fun _set_statu_bars_text_show() {
        val decorView = window.decorView
        // Lets content draw under the status bar and asks for dark status bar icons; the light
        // status bar flag only takes effect from API 23.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    override fun onResume() {
        this._remain_time = System.currentTimeMillis()
        Log.e("baseResume", localClassName)
        super.onResume()
    }

    override fun onPause() {
        this._remain_time = System.currentTimeMillis() - this._remain_time
        Log.e("baseResume", _remain_time.toString())
        StatisticsHzUploadThread._add_data(localClassName, _remain_time.toString())
        super.onPause()
    }
}
