/*
 * Holds the app's process-wide state as top-level mutable properties, with setter functions and,
 * for many values, getters that take a separate JVM name. Context extensions and plain functions
 * hand out helper objects from the imported library classes; the context is passed through only
 * where the library call takes one. The `_cache_` functions fill related fields (kinder, branch,
 * term and class, user) in one call by running the individual setters in order. The local-cache
 * readers at the end depend on `_app_context` having been set first, and the throttled toasts
 * share one timestamp.
 */
package hzkj.hzkj_data_library.base.global

import android.app.Activity
import android.content.Context
import android.util.Log

import hzkj.hzkj_data_library.ui.install.InstallUtil
import hzkj.hzkj_data_library.ui.toast.ToastClass
import hzkj.hzkj_data_library.ui.version.VersionUtil

import qqkj.qqkj_library.app.scheme.SchemeUtil
import qqkj.qqkj_library.app.stack.StackUtil
import qqkj.qqkj_library.app.storage.StorageUtil
import qqkj.qqkj_library.network.http.HttpDownloadUtil
import qqkj.qqkj_library.sensor.shake.ShakeUtil
import qqkj.qqkj_library.sensor.step.StepUtil
import qqkj.qqkj_library.storage.LocalDataUtil

//JAVA APP CONTEXT
private var _app_context: Context? = null

/**
 * Returns whatever `set_app_context` or `_set_app_context` last stored; it is null until one of
 * them runs.
 */
fun get_app_context(): Context? {
    return _app_context
}

fun set_app_context(_param_app_context: Context?) {
    _app_context = _param_app_context
}

/**
 * Reads the same field as `get_app_context`, so Kotlin callers can use property syntax.
 */
val app_context: Context? get() = _app_context

/**
 * Non-null counterpart of `set_app_context`; both write the same field, so the later call wins.
 */
fun _set_app_context(_param_context: Context){
    _app_context = _param_context
}

//hzkj_jar_context
//jar_hzkj_version
fun Context.get_hzkj_version(): VersionUtil {
    return VersionUtil.getIns(this)
}

//jar_hzkj_download
fun Context.get_hzkj_download(): HttpDownloadUtil {
    // The receiver is not passed on; every Context reaches the same argument-less
    // `HttpDownloadUtil.getIns()` call.
    return HttpDownloadUtil.getIns()
}

//jar_hzkj_install
fun Context.get_hzkj_install(): InstallUtil {
    return InstallUtil.getIns(this)
}

//jar_hzkj_scheme
fun Context.get_hzkj_scheme(): SchemeUtil {
    // As with the download helper, the receiver is ignored and `SchemeUtil.getIns()` takes no
    // context.
    return SchemeUtil.getIns()
}

//jar_hzkj_shake
fun Context.get_hzkj_shake(): ShakeUtil {
    // Nothing here stores the result, so each call goes to `ShakeUtil.getNew` again; keep the
    // returned object if later calls need the same one.
    return ShakeUtil.getNew(this)
}

//jar_hzkj_step
fun Context.get_hzkj_step(): StepUtil {
    return StepUtil.getNew(this)
}

//jar_hzkj_local_data
fun Context.get_hzkj_local_data(): LocalDataUtil {
    // The `_get_local_cache_*` readers below reach local storage through this extension, called on
    // `_app_context`.
    return LocalDataUtil.getNew(this)
}

// Also called as get_hzkj_local_data(context); the extension above has the same JVM signature.
@JvmName("get_hzkj_local_data_of_context") fun get_hzkj_local_data(_context: Context): LocalDataUtil = _context.get_hzkj_local_data()

//jar_hzkj_stack
fun get_hzkj_stack(): StackUtil {
    // Needs no Context, unlike the extensions above, so it can be called before `_app_context` is
    // set.
    return StackUtil.getIns()
}

/**
 * Evaluated on every read, so each access calls `StackUtil.getIns()` through `get_hzkj_stack`.
 */
val hzkj_stack: StackUtil get() = get_hzkj_stack()

//jar_hzkj_storage
fun get_hzkj_storage(): StorageUtil{
    return StorageUtil.getIns()
}

/****************************************************************************************/
//LOG
fun _hzkj_log(_log: String?) {
    // A null message is dropped silently; others go out at error level under the fixed tag,
    // whatever their severity.
    if (_log != null) {
        Log.e("_hzkj_log", _log)
    }
}

/****************************************************************************************/
//SHORT_TOAST
//time of the last throttled toast; such toasts are shown at most once per 2 seconds
var _toast_space_time: Long = 0

/**
 * Example with a stamp of 10000 ms: a call at 11500 ms gives a gap of 1500, which is not above
 * 2000, so it is skipped; a call at 12001 ms is shown and resets the stamp. A gap of exactly 2000
 * is also skipped, and a null context returns without touching the stamp.
 */
fun _hzkj_toast(_param_context: Context?, _toast: String) {
    if (_param_context != null) {
        if ((System.currentTimeMillis() - _toast_space_time) > 2 * 1000) {
            _toast_space_time = System.currentTimeMillis()
            ToastClass._toast_info(_param_context, _toast)
        }
    }
}

/**
 * Not throttled: it neither checks nor updates `_toast_space_time`, so it shows even right after a
 * short toast.
 */
fun _hzkj_toast_long(_param_context: Context, _toast: String) {
    ToastClass._toast_long_info(_param_context, _toast)
}

/**
 * Shares `_toast_space_time` with `_hzkj_toast`, so an info toast also holds back an error toast
 * for 2 seconds, and the reverse.
 */
fun _hzkj_toast_error(_param_context: Context?, _toast: String) {
    if (_param_context != null) {
        if ((System.currentTimeMillis() - _toast_space_time) > 2 * 1000) {
            _toast_space_time = System.currentTimeMillis()
            ToastClass._toast_error(_param_context, _toast)
        }
    }
}

fun _hzkj_toast_error_long(_param_context: Context, _toast: String) {
    ToastClass._toast_error_long(_param_context, _toast)
}

/****************************************************************************************/
//OBJECT_IS_NULL
fun _object_is_null(_param: Array<Any?>?): Boolean {
    // Returns true at the first null element; a null array, an empty array and an array with no
    // nulls all give false, e.g. `arrayOf("a", null)` gives true.
    if (_param != null) {
        for (_param_item: Any? in _param) {
            if (_param_item == null) {
                return true
            }
        }
    }
    return false
}

//STRING_IS_NULL
/****************************************************************************************/
fun _string_is_null(_param: Array<String?>?): Boolean {
    // Also counts "" as missing, but a blank string such as " " is not empty and passes; a null or
    // empty array gives false.
    if (_param != null) {
        for (_param_item: String? in _param) {
            if (_param_item == null || _param_item.isEmpty()) {
                return true
            }
        }
    }
    return false
}

/****************************************************************************************/
//APP_CONSTANT(Boolean)
var _hy_chat_online: Boolean = false

/**
 * Plain flag store with no other side effect; it starts as false.
 */
fun _set_hy_chat_online(_param_chat_on_line: Boolean) {
    _hy_chat_online = _param_chat_on_line
}

/****************************************************************************************/
//COMMON_JAVA_ID
var _kinder_http: String? = "http://"

fun _set_kinder_http(_param_kinder_http: String?) {
    // After this setter runs, the scheme prefix is never null or empty, which keeps
    // `_get_kinder_url` starting with a scheme.
    if (_param_kinder_http == null || _param_kinder_http.isEmpty()) {
        _kinder_http = "http://"
    } else {
        _kinder_http = _param_kinder_http
    }
}

// Kotlin reads each value through get_x(); Java reads the var's own accessor GlobalBaseKt.get_x(), so the
// function takes another JVM name.
@JvmName("_get_kinder_http") fun get_kinder_http(): String? = _kinder_http

var _kinder_domain: String? = null

fun _set_kinder_domain(_param_kinder_domain: String?) {
    _kinder_domain = _param_kinder_domain
}

@JvmName("_get_kinder_domain") fun get_kinder_domain(): String? = _kinder_domain

fun _get_kinder_url(): String {
    return "$_kinder_http$_kinder_domain"
}

var _kinder_name: String? = null

fun _set_kinder_name(_param_kinder_name: String?) {
    _kinder_name = _param_kinder_name
}

@JvmName("_get_kinder_name") fun get_kinder_name(): String? = _kinder_name

var _term_id: String? = null

fun _set_term_id(_param_term_id: String?) {
    _term_id = _param_term_id
}

@JvmName("_get_term_id") fun get_term_id(): String? = _term_id

var _class_id: String? = null

fun _set_class_id(_param_class_id: String?) {
    _class_id = _param_class_id
}

@JvmName("_get_class_id") fun get_class_id(): String? = _class_id

var _class_name: String? = null

fun _set_class_name(_param_class_name: String?) {
    _class_name = _param_class_name
}

var _branch_id: String? = null

fun _set_branch_id(_param_branch_id: String?) {
    _branch_id = _param_branch_id
}

@JvmName("_get_branch_id") fun get_branch_id(): String? = _branch_id

var _branch_name: String? = null

fun _set_branch_name(_param_branch_name: String?) {
    _branch_name = _param_branch_name
}

var _kinder_id: String? = null

fun _set_kinder_id(_param_kinder_id: String?) {
    _kinder_id = _param_kinder_id
}

@JvmName("_get_kinder_id") fun get_kinder_id(): String? = _kinder_id

/****************************************************************************************/
//COMMON_ACTIVITY
var _activity_list: ArrayList<Activity> = ArrayList()

/**
 * Appends with no duplicate check, so adding the same Activity twice keeps two entries; nothing in
 * this file removes entries.
 */
fun _set_activity(_param_activity: Activity) {
    _activity_list.add(_param_activity)
}

/****************************************************************************************/
//COMMON_JAVA_SCAN
var _scan_elk_id: String? = null

fun _set_scan_elk_id(_param_scan_elk_id: String?) {
    _scan_elk_id = _param_scan_elk_id
}

/****************************************************************************************/
//COMMON_USER
var _user_id: String? = null

fun _set_user_id(_param_user_id: String?) {
    _user_id = _param_user_id
}

@JvmName("_get_user_id") fun get_user_id(): String? = _user_id
/**
 * Same value as `get_user_id`, in property form for Kotlin callers.
 */
val user_id: String? get() = _user_id

var _user_flag: String? = null

fun _set_user_flag(_param_user_flag: String?) {
    _user_flag = _param_user_flag
}

@JvmName("_get_user_flag") fun get_user_flag(): String? = _user_flag
val user_flag: String? get() = _user_flag

var _user_app_title: String? = null

fun _set_user_app_title(_param_user_app_title: String?) {
    _user_app_title = _param_user_app_title
}

var _user_sys: String? = null

fun _set_user_sys(_param_user_sys: String?) {
    _user_sys = _param_user_sys
}

var _un_id: String? = null

fun _set_un_id(_param_un_id: String?) {
    _un_id = _param_un_id
}

@JvmName("_get_un_id") fun get_un_id(): String? = _un_id

var _user_permission: Array<String?>? = null

fun _set_user_permission(_param_user_permission: Array<String?>?) {
    _user_permission = _param_user_permission
}

/**
 * On the JVM both array types are `String[]`, so the cast succeeds without checking the elements;
 * null entries stored through the setter remain in the returned array.
 */
@Suppress("UNCHECKED_CAST") @JvmName("_get_user_permission") fun get_user_permission(): Array<String>? = _user_permission as Array<String>?

var _user_name: String? = null

fun _set_user_name(_param_user_name: String?) {
    _user_name = _param_user_name
}

@JvmName("_get_user_name") fun get_user_name(): String? = _user_name

var _user_phone: String? = null

fun _set_user_phone(_param_user_phone: String?) {
    _user_phone = _param_user_phone
}

@JvmName("_get_user_phone") fun get_user_phone(): String? = _user_phone

var _wps_config: String? = null

fun _set_wps_config(_param_wps_config: String?) {
    _wps_config = _param_wps_config
}

@JvmName("_get_wps_config") fun get_wps_config(): String? = _wps_config

/**
 * Nullable although it starts as false: the setter stores null as given, so readers must handle
 * three states.
 */
var _is_manager_position: Boolean? = false

fun _set_manager_position(_manager_position: Boolean?) {
    _is_manager_position = _manager_position
}

@JvmName("_get_is_manager_position") fun get_is_manager_position(): Boolean? = _is_manager_position

var _user_pass: String? = null

fun _set_user_pass(_param_user_pass: String?) {
    _user_pass = _param_user_pass
}

var _user_position: String? = null

fun _set_user_position(_param_user_position: String?) {
    _user_position = _param_user_position
}

var _user_head: String? = null

fun _set_user_head(_param_user_head: String?) {
    _user_head = _param_user_head
}

@JvmName("_get_user_head") fun get_user_head(): String? = _user_head

var _work_message: String? = null

fun _set_work_message(_param_work_message: String?) {
    _work_message = _param_work_message
}

/****************************************************************************************/
//PUSH_CONSTANT
var _push_type: String? = null

fun _set_push_type(_param_push_type: String?) {
    _push_type = _param_push_type
}

@JvmName("_get_push_type") fun get_push_type(): String? = _push_type

/****************************************************************************************/
var _ali_token: String? = ""

fun _set_ali_token(_param_ali_token: String?) {
    _ali_token = _param_ali_token
}

@JvmName("_get_ali_token") fun get_ali_token(): String? = _ali_token

/****************************************************************************************/
//KINDER_CHANGE_CONSTANT
var _switch_kinder: Boolean = true

fun _set_switch_kinder(_param_switch_kinder: Boolean?) {
    // Null becomes false, while the field starts as true, so passing null is not the same as never
    // calling the setter.
    _switch_kinder = _param_switch_kinder ?: false
}

/****************************************************************************************/
//SERVER_PUSH_UPDATE_CONSTANT(Boolean)
var _server_version_update: Boolean = false

//SERVER_PUSH_UPDATE_CONSTANT(String)
var _server_version_platform: String = ""

fun _set_server_version_update( _param_server_version_update: Boolean?, _param_server_version_platform: String?){
    // Null inputs fall back to false and "", so both fields stay non-null.
    _server_version_update = _param_server_version_update ?: false
    _server_version_platform = _param_server_version_platform ?: ""
}

/****************************************************************************************/
//DEVICE_CONSTANT(String)

var _device_id: String? = null

fun _set_device_id(_param_device_id: String?) {
    _device_id = _param_device_id
}

//SOFTWARE_PLATFORM
var _device_os_code: String? = null

fun _set_device_os_code(_param_device_os_code: String?) {
    _device_os_code = _param_device_os_code
}

//SOFTWARE_PX
var _device_px: String? = null

fun _set_device_px(_param_device_px: String?) {
    _device_px = _param_device_px
}

@JvmName("_get_device_px") fun get_device_px(): String? = _device_px

//SOFTWARE_PX_HEIGHT
var _device_px_height: Int = 0

/**
 * Height and width stay 0 until set, so a 0 means the size has not been recorded yet.
 */
fun _set_device_px_height(_param_device_px_height: Int) {
    _device_px_height = _param_device_px_height
}

//SOFTWARE_PX_WIDTH
var _device_px_width: Int = 0

fun _set_device_px_width(_param_device_px_width: Int) {
    _device_px_width = _param_device_px_width
}

/****************************************************************************************/
//KINDER_CACHE
fun _cache_kinder(_param_kinder_id: String?, _param_kinder_name: String?, _param_kinder_http: String?, _param_kinder_domain: String?) {
    _set_kinder_id(_param_kinder_id)
    _set_kinder_name(_param_kinder_name)
    _set_kinder_http(_param_kinder_http)
    val _domain = _param_kinder_domain?.replace("http://", "")?.replace("https://", "")
    // `toString()` on a null String gives the text "null", so a null domain is stored as that text
    // rather than as null.
    _set_kinder_domain(_domain.toString())
}

/****************************************************************************************/
//YOU_E_BRANCH
fun _cache_you_e_branch(_param_branch_id: String?, _param_branch_name: String?) {
    _set_branch_id(_param_branch_id)
    _set_branch_name(_param_branch_name)

}

/****************************************************************************************/
//TERM_CLASS
fun _cache_term_and_class(_param_term_id: String?, _param_class_id: String?, _param_class_name: String?) {
    // Term and class are always replaced together; passing null for one clears it even when the
    // others are set.
    _set_term_id(_param_term_id)
    _set_class_id(_param_class_id)
    _set_class_name(_param_class_name)

}

/****************************************************************************************/
//BRANCH
fun _cache_branch(_param_branch_id: String?, _param_branch_name: String?, _param_user_id: String?, _param_user_name: String?, _param_pic_url: String?) {
    _set_branch_id(_param_branch_id)
    _set_branch_name(_param_branch_name)
    // Unlike `_cache_user`, null falls back to defaults here: a null user id becomes "0" and a
    // null name becomes "".
    _set_user_id(_param_user_id ?: "0")
    _set_user_name(_param_user_name ?: "")
}

/****************************************************************************************/
//USER
fun _cache_user(_param_user_id: String?, _param_user_name: String?, _param_un_id: String?) {
    // Writes nulls through unchanged, overwriting any values set earlier by `_cache_branch`.
    _set_user_id(_param_user_id)
    _set_user_name(_param_user_name)
    _set_un_id(_param_un_id)
}

/****************************************************************************************/
//GET_CACHE_U_USER_ID
//GET_CACHE_U_USER_NAME
//GET_CACHE_U_USER_UNID
fun _get_local_cache_user_id(): String {
    // When `_app_context` is null, the safe-call chain yields null; `toString()` then gives
    // "null", and `replace` turns it into "", so callers get an empty string, never null.
    val  _user_id = _app_context?.get_hzkj_local_data()?._get_object("_user", "_user_user_id")
    return _user_id.toString().replace("null", "")
}

fun _get_local_cache_user_name(): String {
    // Reads the same "_user" store as the id reader, under its own key, with the same
    // null-to-empty handling.
    val _user_name = _app_context?.get_hzkj_local_data()?._get_object("_user", "_user_user_name")
    return _user_name.toString().replace("null", "")
}

fun _get_local_cache_user_unid(): String {
    // Mirrors the two readers above: a missing context or entry comes back as "".
    val _user_unid = _app_context?.get_hzkj_local_data()?._get_object("_user", "_user_un_id")
    return _user_unid.toString().replace("null", "")
}
