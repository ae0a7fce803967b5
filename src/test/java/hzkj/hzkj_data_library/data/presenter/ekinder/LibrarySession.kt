package hzkj.hzkj_data_library.data.presenter.ekinder

import hzkj.hzkj_data_library.base.global._cache_branch
import hzkj.hzkj_data_library.base.global._cache_kinder
import hzkj.hzkj_data_library.base.global._cache_user
import hzkj.hzkj_data_library.base.global._set_user_phone
import hzkj.hzkj_data_library.base.global.set_app_context
import hzkj.hzkj_data_library.data.presenter.upload.ExceptionHzUploadThread

import org.robolectric.RuntimeEnvironment

import standin.server.StandInServer

/** The seeded teacher's session as login and the branch choice leave it: kindergarten 1 on the stand-in, branch 11, user 2001 (1001). */
fun signIn() {
    StandInServer.start()
    set_app_context(RuntimeEnvironment.getApplication())
    _cache_kinder("1", "阳光幼儿园", "http://", "127.0.0.1:18090")
    _cache_branch("11", "阳光幼儿园总园", "2001", "李晓华", "")
    _cache_user("2001", "李晓华", "1001")
    _set_user_phone("13800000001")
}

fun signOut() {
    ExceptionHzUploadThread._stop_upload()
    ExceptionHzUploadThread._array_list.clear()
    _cache_kinder(null, null, null, null)
    _cache_branch(null, null, null, null, null)
    _cache_user(null, null, null)
    _set_user_phone(null)
    set_app_context(null)
}
