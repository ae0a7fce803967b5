/*
 * Shared setup and teardown for tests against StandInServer. signInAtStandIn starts the server,
 * sets the context and fills the kindergarten, branch, user and phone caches as login and the
 * branch choice would, so presenters can be called without logging in. signOutOfStandIn stops the
 * upload thread, empties its list, and clears each of those caches and the context. written runs a
 * write against a result view and waits on the main looper for its one callback.
 */
package hzkj.hzkj_data_library.data.presenter

import hzkj.hzkj_data_library.base.global._cache_branch
import hzkj.hzkj_data_library.base.global._cache_kinder
import hzkj.hzkj_data_library.base.global._cache_user
import hzkj.hzkj_data_library.base.global._set_user_phone
import hzkj.hzkj_data_library.base.global.set_app_context
import hzkj.hzkj_data_library.data.awaitMain
import hzkj.hzkj_data_library.data.presenter.upload.ExceptionHzUploadThread
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface

import java.util.HashMap

import org.robolectric.RuntimeEnvironment

import standin.server.StandInServer

/** The seeded teacher's session on the stand-in, as login and the branch choice leave it: kindergarten 1 at the stand-in's address, branch 11, user 2001 (1001). */
fun signInAtStandIn() {
    StandInServer.start()
    set_app_context(RuntimeEnvironment.getApplication())
    // Protocol and bare host are stored separately, the same shape a login reply leaves in the
    // cache.
    _cache_kinder("1", "阳光幼儿园", "http://", "127.0.0.1:18090")
    _cache_branch("11", "阳光幼儿园总园", "2001", "李晓华", null)
    _cache_user("2001", "李晓华", "1001")
    _set_user_phone("13800000001")
}

fun signOutOfStandIn() {
    ExceptionHzUploadThread._stop_upload()
    ExceptionHzUploadThread._array_list.clear()
    _cache_kinder(null, null, null, null)
    _cache_branch(null, null, null, null, null)
    _cache_user(null, null, null)
    _set_user_phone(null)
    set_app_context(null)
}

/** What a write told its result view: success and message. */
fun written(write: (ViewBaseResultInterface) -> Unit): List<Any?> {
    var heard: List<Any?>? = null
    // heard is set inside the callback; awaitMain returns it once non-null, or throws after its
    // deadline if the write never answers.
    write(object : ViewBaseResultInterface {
        override fun _get_base_result(_result: Boolean, _interface_name: String, _message: String?, _other: HashMap<String, Any>?) {
            heard = listOf(_result, _message)
        }
    })
    return awaitMain { heard }
}
