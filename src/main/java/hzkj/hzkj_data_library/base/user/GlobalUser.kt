/*
 * Reads user values and the current kindergarten's address parts kept in base.global, and offers
 * each one as a Context, Activity or Fragment extension. For each value, a @Synchronized _get_*
 * function ignores its Context argument and returns the global value. The extensions only pass
 * themselves in; the Fragment ones pass context!!, which throws when the fragment has no context.
 * Being top-level, the synchronized functions all lock the same file class, so they run one at a
 * time across threads.
 */
package hzkj.hzkj_data_library.base.user

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment

import hzkj.hzkj_data_library.base.global._class_name
import hzkj.hzkj_data_library.base.global.get_branch_id
import hzkj.hzkj_data_library.base.global.get_class_id
import hzkj.hzkj_data_library.base.global.get_is_manager_position
import hzkj.hzkj_data_library.base.global.get_kinder_domain
import hzkj.hzkj_data_library.base.global.get_kinder_http
import hzkj.hzkj_data_library.base.global.get_term_id
import hzkj.hzkj_data_library.base.global.get_un_id
import hzkj.hzkj_data_library.base.global.get_user_head
import hzkj.hzkj_data_library.base.global.get_user_id
import hzkj.hzkj_data_library.base.global.get_user_name
import hzkj.hzkj_data_library.base.global.get_user_permission
import hzkj.hzkj_data_library.base.global.get_user_phone
import hzkj.hzkj_data_library.base.global.get_wps_config

/**
 * 用户信息获取
 */

////////////////////////获取当前园所url地址/////////////////////

@Synchronized
fun _get_user_kinder_http(_context: Context): String?{
    // Resolves to the imported no-argument base.global getter, because a top-level function has no
    // receiver for the extensions below.
    return get_kinder_http()
}
fun Context.get_kinder_http(): String?{
    return _get_user_kinder_http(this)
}
fun Activity.get_kinder_http(): String?{
    // Activity is a Context, so this overload is picked over the Context one for Activity
    // receivers, and it does the same thing.
    return _get_user_kinder_http(this)
}
fun Fragment.get_kinder_http(): String?{
    // Fragment.getContext() is null before attach and after detach, and the !! then throws
    // NullPointerException.
    return _get_user_kinder_http(context !!)
}

////////////////////////获取当前园所实际地址/////////////////////

@Synchronized
fun _get_user_kinder_domain(_context: Context): String?{
    // Same kind of lookup as the http part above; _get_hz_kinder_domain_url appends this domain to
    // that http part.
    return get_kinder_domain()
}
fun Context.get_kinder_domain(): String?{
    return _get_user_kinder_domain(this)
}
fun Activity.get_kinder_domain(): String?{
    return _get_user_kinder_domain(this)
}
fun Fragment.get_kinder_domain(): String?{
    return _get_user_kinder_domain(context !!)
}
// The plain form get_x(context): the extensions above compile to the same JVM signature, hence the JVM name.
@JvmName("get_kinder_domain_of_context") fun get_kinder_domain(_context: Context?): String? = get_kinder_domain()
///////////////////////当前用户ID////////////////////////////////

@Synchronized
fun _get_user_id(_context: Context): String?{
    return get_user_id()
}
fun Context.get_user_id(): String?{
    return _get_user_id(this)
}
fun Activity.get_user_id(): String?{
    return _get_user_id(this)
}
fun Fragment.get_user_id(): String?{
    return _get_user_id(context !!)
}
/**
 * Takes a nullable Context and never reads it, so null is accepted here, unlike the _get_* form.
 */
@JvmName("get_user_id_of_context") fun get_user_id(_context: Context?): String? = get_user_id()
///////////////////////获取用户权限////////////////////////////////

@Synchronized
fun _get_user_permission(_context: Context): Array<String>?{
    // The array is passed through unchanged, so callers must handle a null array.
    return get_user_permission()
}

fun Context.get_user_permission(): Array<String>?{
    return _get_user_permission(this)
}
fun Activity.get_user_permission(): Array<String>?{
    return _get_user_permission(this)
}
fun Fragment.get_user_permission(): Array<String>?{
    return _get_user_permission(context !!)
}


///////////////////////获取用户名称////////////////////////////////

@Synchronized
fun _get_user_name(_context: Context): String?{
    // The _context argument is never read, so any Context gives the same result.
    return get_user_name()
}

fun Context.get_user_name(): String?{
    return _get_user_name(this)
}
fun Activity.get_user_name(): String?{
    return _get_user_name(this)
}
fun Fragment.get_user_name(): String?{
    return _get_user_name(context !!)
}
/**
 * Lets callers holding a possibly null Context still get the name.
 */
@JvmName("get_user_name_of_context") fun get_user_name(_context: Context?): String? = get_user_name()
///////////////////////获取用户头像////////////////////////////////

@Synchronized
fun _get_user_head(_context: Context): String?{
    // Returns whatever head value base.global holds; this file does not check or format it.
    return get_user_head()
}

fun Context.get_user_head(): String?{
    return _get_user_head(this)
}
fun Activity.get_user_head(): String?{
    return _get_user_head(this)
}
fun Fragment.get_user_head(): String?{
    return _get_user_head(context !!)
}
@JvmName("get_user_head_of_context") fun get_user_head(_context: Context?): String? = get_user_head()
///////////////////////获取UN_ID////////////////////////////////

@Synchronized
fun _get_un_id(_context: Context): String?{
    // Each call reads base.global afresh; nothing is cached in this file.
    return get_un_id()
}

fun Context.get_un_id(): String?{
    return _get_un_id(this)
}
fun Activity.get_un_id(): String?{
    return _get_un_id(this)
}
fun Fragment.get_un_id(): String?{
    return _get_un_id(context !!)
}
@JvmName("get_un_id_of_context") fun get_un_id(_context: Context?): String? = get_un_id()

///////////////////////获取BranchId////////////////////////////////

@Synchronized
fun _get_branch_id(_context: Context): String?{
    return get_branch_id()
}

fun Context.get_branch_id(): String?{
    return _get_branch_id(this)
}
fun Activity.get_branch_id(): String?{
    return _get_branch_id(this)
}
fun Fragment.get_branch_id(): String?{
    return _get_branch_id(context !!)
}
@JvmName("get_branch_id_of_context") fun get_branch_id(_context: Context?): String? = get_branch_id()

///////////////////////获取TermId////////////////////////////////

@Synchronized
fun _get_term_id(_context: Context): String?{
    // Term id has no plain get_term_id(context) form in this file; use an extension or
    // _get_term_id.
    return get_term_id()
}

fun Context.get_term_id(): String?{
    return _get_term_id(this)
}
fun Activity.get_term_id(): String?{
    return _get_term_id(this)
}
fun Fragment.get_term_id(): String?{
    return _get_term_id(context !!)
}

///////////////////////获取classId////////////////////////////////

@Synchronized
fun _get_class_id(_context: Context): String?{
    return get_class_id()
}

fun Context.get_class_id(): String?{
    return _get_class_id(this)
}
fun Activity.get_class_id(): String?{
    return _get_class_id(this)
}
fun Fragment.get_class_id(): String?{
    // As with the other Fragment forms, call it only while the fragment is attached.
    return _get_class_id(context !!)
}

///////////////////////获取班级Name////////////////////////////////

@Synchronized
fun _get_class_name(_context: Context): String?{
    // The class name cached with the term and class id.
    return _class_name
}

fun Context.get_class_name(): String?{
    // Goes through _get_class_name, which reads the _class_name value imported from base.global
    // instead of calling a getter.
    return _get_class_name(this)
}
fun Activity.get_class_name(): String?{
    return _get_class_name(this)
}
fun Fragment.get_class_name(): String?{
    return _get_class_name(context !!)
}

///////////////////////获取电话号码////////////////////////////////

@Synchronized
fun _get_user_phone(_context: Context): String?{
    return get_user_phone()
}

fun Context.get_user_phone(): String?{
    return _get_user_phone(this)
}
fun Activity.get_user_phone(): String?{
    return _get_user_phone(this)
}
fun Fragment.get_user_phone(): String?{
    return _get_user_phone(context !!)
}
@JvmName("get_user_phone_of_context") fun get_user_phone(_context: Context?): String? = get_user_phone()

///////////////////////获取wps配置////////////////////////////////

@Synchronized
fun _get_wps_config(_context: Context): String?{
    // The string is passed through exactly as base.global holds it; any parsing is up to the
    // caller.
    return get_wps_config()

}

fun Context.get_wps_config(): String?{
    return _get_wps_config(this)
}
fun Activity.get_wps_config(): String?{
    return _get_wps_config(this)

}
fun Fragment.get_wps_config(): String?{
    return _get_wps_config(context !!)

}

///////////////////////获取IsManagerPosition////////////////////////////////

@Synchronized
fun _get_manager_position(_context: Context): Boolean?{
    // Boolean? passes null through, so check for null before using it as true or false.
    return get_is_manager_position()
}

fun Context.get_is_manager_position(): Boolean?{
    return _get_manager_position(this)
}
fun Activity.get_is_manager_position(): Boolean?{
    return _get_manager_position(this)
}
fun Fragment.get_is_manager_position(): Boolean?{
    // Throws NullPointerException when the fragment is detached, before the flag is read.
    return _get_manager_position(context !!)
}
