/*
 * Calls CacheHzBridgImpl._bridg_object with a request map whose _interface_name picks the
 * interface. It checks both the form the local server received and the ChipListModel parsed from
 * the reply, and a failing status gives null. The context is set before LocalAnswer stores its
 * domain. Teardown closes the server, stops ExceptionHzUploadThread and empties its _array_list,
 * so nothing it held carries into the next test.
 */
package hzkj.hzkj_data_library.data.cache

import android.app.Application

import hzkj.hzkj_data_library.base.global.set_app_context
import hzkj.hzkj_data_library.data.LocalAnswer
import hzkj.hzkj_data_library.data.entity.ekinder.chip.ChipListModel
import hzkj.hzkj_data_library.data.presenter.upload.ExceptionHzUploadThread

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The bridge turns a request map into a parsed entity from the server that the interface's domain code names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CacheHzBridgTest {

    private lateinit var server: LocalAnswer

    @Before
    fun startServer() {
        set_app_context(RuntimeEnvironment.getApplication())
        server = LocalAnswer()
    }

    @After
    fun stopServer() {
        server.close()
        ExceptionHzUploadThread._stop_upload()
        ExceptionHzUploadThread._array_list.clear()
        set_app_context(null)
    }

    @Test
    fun requestMapBecomesAParsedEntity() {
        // The reply nests items as msg.obj.list[].frags[].attachList[], which is the path the
        // later asserts walk.
        server.answer(200, """{"msg":{"success":true,"obj":{"pageNumber":3,"list":[{"month":"2020-03",
            "frags":[{"id":41,"name":"Kite day","attachList":[{"file_path":"/f/kite.jpg","size":2048}]}]}]}}}""")

        // fragList is a 10002 interface: it goes to the kindergarten domain stored at login.
        val chips = CacheHzBridgImpl()._bridg_object(mapOf("_interface_name" to "/api/frag/fragList", "page_no" to 3, "keyword" to "春 天"),
            arrayOf(), ChipListModel()) as ChipListModel

        val request = server.nextRequest()
        assertEquals("/api/frag/fragList", request.path)
        assertEquals("POST", request.method)
        // The bridge posts a url-encoded UTF-8 form: the Int page_no arrives as "3", and the
        // keyword with its space and non-ASCII text comes through unchanged.
        assertEquals("application/x-www-form-urlencoded; charset=UTF-8", request.contentType)
        assertEquals("3", request.form["page_no"])
        assertEquals("春 天", request.form["keyword"])
        // The parsed model keeps the numbers from the reply: pageNumber 3 and attachment size
        // 2048.
        assertEquals(3, chips.msg.obj.pageNumber)
        val frag = chips.msg.obj.list[0].frags[0]
        assertEquals("Kite day", frag.name)
        assertEquals("/f/kite.jpg", frag.attachList[0].file_path)
        assertEquals(2048, frag.attachList[0].size)
    }

    @Test
    fun failedRequestGivesNull() {
        server.answer(500, """{"msg":{"success":false}}""")

        // The 500 reply makes the call return null. The request did reach the server, so the null
        // comes from the reply, not from a request that was never sent.
        assertNull(CacheHzBridgImpl()._bridg_object(mapOf("_interface_name" to "/api/frag/fragList"), arrayOf(), ChipListModel()))
        assertEquals("/api/frag/fragList", server.nextRequest().path)
    }
}
