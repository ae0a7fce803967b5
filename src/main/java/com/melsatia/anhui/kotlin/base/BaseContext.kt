/*
 * Provides top-level helpers for toasts, hiding the soft keyboard and reading the current user,
 * plus getHzkj_ accessors that hand out library utilities. Some accessors call getIns, others call
 * getNew or a constructor, so callers should not assume repeated calls return the same object.
 * User data and the base address both come from CommonUtil.userInfo at the moment of the call.
 */
package com.melsatia.anhui.kotlin.base

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import com.melsatia.anhui.kotlin.util.request.RequestUtil
import com.melsatia.anhui.util.CcActivityStack
import com.melsatia.anhui.util.CommonUtil
import com.melsatia.anhui.util.model.UserInfo

import hzkj.hzkj_data_library.ui.install.InstallUtil
import qqkj.qqkj_library.app.scheme.SchemeUtil
import hzkj.hzkj_data_library.ui.version.VersionUtil
import qqkj.qqkj_library.broadcast.BroadCastUtil
import qqkj.qqkj_library.imageload.ImageUtil
import qqkj.qqkj_library.network.http.HttpDownloadUtil
import qqkj.qqkj_library.sensor.shake.ShakeUtil
import qqkj.qqkj_library.sensor.step.StepUtil
import qqkj.qqkj_library.storage.LocalDataUtil
import qqkj.qqkj_library.toast.ToastUtil
import qqkj.qqkj_library.view.dialog.DialogUtil
import qqkj.qqkj_library.view.fragment.FragmentUtil
import qqkj.qqkj_library.view.statusbar.StatusBarUtil

/**
 * The body is empty, so calls produce no log output.
 */
fun hzkj_log(log: String) {
}

fun hzkj_toast(_context: Context, _msg: String?) {
    // A null message is silently skipped instead of shown.
    if (_msg == null) {
        return
    }
    ToastUtil.getIns(_context).get_toast_short(_msg)
}

/**
 * This overload takes a string resource id rather than text.
 */
fun hzkj_toast(_context: Context, _msg: Int) {
    Toast.makeText(_context,_msg,Toast.LENGTH_SHORT).show()
}

fun hzkj_close_input(_context: Context,_view_array: Array<View>) {
    val _input_manager = _context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Each view's window token is passed in turn, and an empty array hides nothing.
    for (_view in _view_array) {
        _input_manager.hideSoftInputFromWindow(_view.windowToken, 0)
    }
}

fun Context.getHzkj_version(): VersionUtil {
    return VersionUtil.getIns(this)
}

/**
 * Builds a new RequestUtil on every call.
 */
fun getHzkj_request(): RequestUtil {
    return RequestUtil()
}

fun Context.getHzkj_download(): HttpDownloadUtil {
    return HttpDownloadUtil.getIns()
}

fun Context.getHzkj_dialog(): DialogUtil {
    return DialogUtil.getIns(this)
}

fun Context.getHzkj_broadcast(): BroadCastUtil {
    return BroadCastUtil.getIns(this)
}

fun Context.getHzkj_install(): InstallUtil {
    return InstallUtil.getIns(this)
}

fun Context.getHzkj_scheme(): SchemeUtil {
    return SchemeUtil.getIns()
}

fun Context.getHzkj_toast() : ToastUtil {
    return ToastUtil.getIns(this)
}

fun Context.getHzkj_shake() : ShakeUtil {
    return ShakeUtil.getNew(this)
}

fun Context.getHzkj_step() : StepUtil {
    return StepUtil.getNew(this)
}
fun Context.getHzkj_local_data() : LocalDataUtil {
    return LocalDataUtil.getNew(this)
}

fun getHzkj_image(): ImageUtil {
    return ImageUtil.getIns()
}

fun getHzkj_fragment(): FragmentUtil {
    return FragmentUtil.getIns()
}

fun Activity.getHzkj_status_bar(): StatusBarUtil {
    return StatusBarUtil.getIns(this)
}

/**
 * Calls CcActivityStack.create each time. BaseActivity registers every new activity through it.
 */
fun getHzkj_stack(): CcActivityStack {
    return CcActivityStack.create()
}

fun getHzkj_userinfo(): UserInfo {
    return CommonUtil.userInfo
}

fun getHzkj_url(): String {
    // Adds the http scheme in front of the current user's kinder_domain, with no trailing slash.
    return "http://${CommonUtil.userInfo.kinder_domain}"
}
