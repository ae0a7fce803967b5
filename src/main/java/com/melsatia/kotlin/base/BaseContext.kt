/*
 * Top-level helpers that give short access to toasts, keyboard hiding, and the utility singletons
 * for dialogs, broadcasts, storage, sensors, images and more. Most helpers are Context or Activity
 * extension properties, and each access calls the utility's factory. The user-related values are
 * read from CommonUtil.userInfo every time they are accessed, so they reflect the current user.
 */
package com.melsatia.kotlin.base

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
 * A null message shows nothing.
 */
fun Context.hzkj_toast(_msg: String?) {
    if (_msg != null) ToastUtil.getIns(this).get_toast_short(_msg)
}

/**
 * Hides the soft keyboard for the window of each given view. If no views are passed, nothing
 * happens.
 */
fun Context.hzkj_close_input(vararg _view_array: View) {
    val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    _view_array.forEach {
        imm.hideSoftInputFromWindow(it.windowToken, 0)
    }
}

/**
 * The Int overload treats its argument as a string resource id and shows it through the platform
 * Toast.
 */
fun Context.hzkj_toast(_msg: Int) {
    Toast.makeText(this, _msg, Toast.LENGTH_SHORT).show()
}

val Context.hzkj_version: VersionUtil
    get() = VersionUtil.getIns(this)

/**
 * Builds a new RequestUtil on every access, so no state carries over between uses.
 */
val hzkj_request: RequestUtil
    get() = RequestUtil()

val Context.hzkj_download: HttpDownloadUtil
    get() = HttpDownloadUtil.getIns()

val Context.hzkj_dialog: DialogUtil
    get() = DialogUtil.getIns(this)

val Context.hzkj_broadcast: BroadCastUtil
    get() = BroadCastUtil.getIns(this)

val Context.hzkj_install: InstallUtil
    get() = InstallUtil.getIns(this)

val Context.hzkj_scheme: SchemeUtil
    get() = SchemeUtil.getIns()

val Context.hzkj_toast: ToastUtil
    get() = ToastUtil.getIns(this)

val Context.hzkj_shake: ShakeUtil
    get() = ShakeUtil.getNew(this)

val Context.hzkj_step: StepUtil
    get() = StepUtil.getNew(this)

val Context.hzkj_local_data: LocalDataUtil
    get() = LocalDataUtil.getNew(this)

val hzkj_image: ImageUtil
    get() = ImageUtil.getIns()

val hzkj_fragment: FragmentUtil
    get() = FragmentUtil.getIns()

val Activity.hzkj_status_bar: StatusBarUtil
    get() = StatusBarUtil.getIns(this)

val hzkj_stack: CcActivityStack
    get() = CcActivityStack.create()

val hzkj_userinfo: UserInfo
    get() = CommonUtil.userInfo

val hzkj_url: String
    get() = "http://" + CommonUtil.userInfo.kinder_domain

fun hzkj_log(_log: String) {
}
