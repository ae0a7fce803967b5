/*
 * Runs login, the branch list and a file upload through the presenter factories against
 * StandInServer. startServer first calls signOut to drop any session an earlier test left in the
 * shared globals, then starts the server and sets the context; signOut also runs after each test.
 * login wraps the user info presenter and waits on awaitMain for its one callback. The later tests
 * call login first, so they run with the kindergarten and user that login caches.
 */
package hzkj.hzkj_data_library.data.presenter

import android.app.Application

import hzkj.hzkj_data_library.base.global._cache_kinder
import hzkj.hzkj_data_library.base.global._cache_user
import hzkj.hzkj_data_library.base.global._presenter_kinder_branch_list
import hzkj.hzkj_data_library.base.global._presenter_upload
import hzkj.hzkj_data_library.base.global._presenter_user_info
import hzkj.hzkj_data_library.base.global.get_kinder_domain
import hzkj.hzkj_data_library.base.global.get_kinder_id
import hzkj.hzkj_data_library.base.global.get_un_id
import hzkj.hzkj_data_library.base.global.set_app_context
import hzkj.hzkj_data_library.data.awaitMain
import hzkj.hzkj_data_library.data.entity.ekinder.kinder.KinderBranchListModel
import hzkj.hzkj_data_library.data.entity.ekinder.upload.FileModel
import hzkj.hzkj_data_library.data.entity.ekinder.upload.InsertFileModel
import hzkj.hzkj_data_library.data.entity.ekinder.user.UserLoginModel
import hzkj.hzkj_data_library.data.presenter.upload.ExceptionHzUploadThread
import hzkj.hzkj_data_library.data.view.ViewBaseUploadInterface
import hzkj.hzkj_data_library.data.view.ekinder.kinder.ViewKinderBranchListInterface
import hzkj.hzkj_data_library.data.view.ekinder.user.ViewUserLoginInfoInterface

import java.io.File
import java.net.URL

import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

import standin.server.StandInServer

/** The signed-in jobs through the library's presenters against the backend stand-in (stubs/server). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignedInSessionTest {

    @Before
    fun startServer() {
        // the session that an earlier test of the app left signed in
        signOut()
        StandInServer.start()
        set_app_context(RuntimeEnvironment.getApplication())
    }

    @After
    fun signOut() {
        ExceptionHzUploadThread._stop_upload()
        ExceptionHzUploadThread._array_list.clear()
        _cache_kinder(null, null, null, null)
        _cache_user(null, null, null)
        set_app_context(null)
    }

    /** What the login view heard: success, the user's un_id and the message. */
    private fun login(password: String): List<Any?> {
        // Set only inside the view callback; awaitMain keeps polling until it is non-null.
        var heard: List<Any?>? = null
        _presenter_user_info(object : ViewUserLoginInfoInterface {
            override fun _get_user_login_info(_result: Boolean, _interface_name: String, _model: UserLoginModel.MsgModel.ObjModel?, _error: String) {
                heard = listOf(_result, _model?.un_id, _error)
            }
        })._user_login("13800000001", password)
        return awaitMain { heard }
    }

    @Test
    fun loginKeepsTheKindergartenAndUserAndAWrongPasswordIsRefused() {
        // The wrong password fails with no model, hence a null un_id. get_un_id stays null, so
        // nothing of the failed login is cached.
        assertEquals(listOf(false, null, "账号或密码错误"), login("wrong"))
        assertNull(get_un_id())

        assertEquals(listOf(true, "1001", "请求成功"), login("teacher123"))
        // The successful login caches the kindergarten domain without a scheme, the kindergarten
        // id and the user's un_id from the reply.
        assertEquals(listOf("127.0.0.1:18090", "1", "1001"), listOf(get_kinder_domain(), get_kinder_id(), get_un_id()))
    }

    @Test
    fun branchListAfterLoginHoldsOnlyTheUsersBranches() {
        login("teacher123")
        var heard: List<Any?>? = null

        // The presenter gets no arguments, so which branches come back depends on the session that
        // login cached; only ids 11 and 12 are expected.
        _presenter_kinder_branch_list(object : ViewKinderBranchListInterface {
            override fun _get_kinder_branch_list(_result: Boolean, _interface_name: String, _model: ArrayList<KinderBranchListModel.MsgModel.ObjModel>, _error: String?,
                                                 _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?) {
                heard = listOf(_result, _model.map { it.id })
            }
        })._get_kinder_branch_list()

        assertEquals(listOf(true, listOf("11", "12")), awaitMain { heard })
    }

    @Test
    fun uploadedFileIsServedAtTheUrlTheAppBuilds() {
        login("teacher123")
        // nanoTime makes the content unique per run, so matching bytes read back prove the served
        // file is this upload and not an earlier one.
        val content = "观察记录 ${System.nanoTime()}".toByteArray()
        // The temp file is removed when the JVM ends.
        val file = File.createTempFile("note", ".txt").apply { writeBytes(content); deleteOnExit() }
        var heard: List<Any?>? = null

        _presenter_upload(object : ViewBaseUploadInterface {
            // Progress and insert callbacks are left empty; only the upload result is recorded.
            override fun _get_base_upload_param(_index: Int, _progress: Int) {}
            override fun _get_base_upload_result(_result: Boolean, _success_file_path: ArrayList<FileModel>, _error: String) {
                heard = listOf(_result, _success_file_path)
            }
            override fun _get_base_insert_upload_result(_result: Boolean, _file_model: InsertFileModel?, _error: String) {}
        })._upload_file(arrayListOf(file.path))

        // The two-element list destructures into the success flag and the list of uploaded files.
        val (result, files) = awaitMain { heard }
        assertEquals(true, result)
        val uploaded = (files as List<*>).single() as FileModel
        // _file_path must be a fixed base prefix followed by the relative _file_url the server
        // returned.
        assertEquals("http://res.upload-cdn.example/" + uploaded._file_url, uploaded._file_path)
        // Fetching that URL must return exactly the bytes written, so the path the app builds is
        // one the server really serves.
        assertArrayEquals(content, URL(uploaded._file_path).readBytes())
    }
}
