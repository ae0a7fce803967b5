package hzkj.hzkj_data_library.data.presenter.upload

import android.app.Application

import hzkj.hzkj_data_library.base.global._presenter_upload
import hzkj.hzkj_data_library.base.global.set_app_context
import hzkj.hzkj_data_library.data.LocalAnswer
import hzkj.hzkj_data_library.data.awaitMain
import hzkj.hzkj_data_library.data.entity.ekinder.upload.FileModel
import hzkj.hzkj_data_library.data.entity.ekinder.upload.InsertFileModel
import hzkj.hzkj_data_library.data.view.ViewBaseUploadInterface

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** An upload starts with a token from /uptoken; without one the view hears the failure and nothing is uploaded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UploadTokenTest {

    @After
    fun clearState() {
        ExceptionHzUploadThread._stop_upload()
        ExceptionHzUploadThread._array_list.clear()
        set_app_context(null)
    }

    @Test
    fun failedTokenRequestReachesTheView() {
        set_app_context(RuntimeEnvironment.getApplication())
        var heard: List<Any>? = null
        val view = object : ViewBaseUploadInterface {
            override fun _get_base_upload_param(_index: Int, _progress: Int) {}
            override fun _get_base_upload_result(_result: Boolean, _success_file_path: ArrayList<FileModel>, _error: String) {
                heard = listOf(_result, _success_file_path.size, _error)
            }
            override fun _get_base_insert_upload_result(_result: Boolean, _file_model: InsertFileModel?, _error: String) {}
        }

        LocalAnswer().answer(500, "no token").use { server ->
            _presenter_upload(view)._upload_file(arrayListOf("/sdcard/kite.jpg"))

            assertEquals(listOf(false, 0, "获取Token错误"), awaitMain { heard })
            assertEquals("/uptoken", server.nextRequest().path)
        }
    }
}
