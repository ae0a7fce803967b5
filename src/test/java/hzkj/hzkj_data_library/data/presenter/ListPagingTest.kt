/*
 * Drives the chip list presenter from _presenter_chip_list through the real bridge against
 * LocalAnswer, and records its single callback in heard. awaitMain waits for that callback on the
 * main looper, and nextRequest then shows the page_no and keyword sent. Refresh asks for page 1
 * and reports it. Load asks for the given page plus one; on an empty or failed reply it reports
 * the page passed in, not the one requested.
 */
package hzkj.hzkj_data_library.data.presenter

import android.app.Application

import hzkj.hzkj_data_library.base.global._presenter_chip_list
import hzkj.hzkj_data_library.base.global.set_app_context
import hzkj.hzkj_data_library.data.LocalAnswer
import hzkj.hzkj_data_library.data.awaitMain
import hzkj.hzkj_data_library.data.entity.ekinder.chip.ChipListModel
import hzkj.hzkj_data_library.data.presenter.upload.ExceptionHzUploadThread
import hzkj.hzkj_data_library.data.view.ekinder.chip.ViewChipListInterface

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The paging rules the list presenters share, shown on the chip list as its screen builds it: real model, cache
 * bridge and HTTP request against a local server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListPagingTest {

    /** What the view heard: success, message, item count, page and refresh flag. */
    private var heard: List<Any?>? = null

    /**
     * Keeps only the fields the asserts compare; _interface_name and _other are ignored.
     */
    private val view = object : ViewChipListInterface {
        override fun _get_chip_list(_result: Boolean, _interface_name: String, _model: ArrayList<ChipListModel.MsgModel.ObjModel.ListModel>, _error: String?,
                                    _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?) {
            heard = listOf(_result, _error, _model.size, _page, _refresh)
        }
    }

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

    /**
     * Builds a successful reply whose list holds count months with empty frags, so months(2)
     * yields two items.
     */
    private fun months(count: Int) =
        """{"msg":{"success":true,"obj":{"pageNumber":1,"list":[${List(count) { """{"month":"2020-0${it + 1}","frags":[]}""" }.joinToString(",")}]}}}"""

    @Test
    fun refreshAsksTheFirstPage() {
        server.answer(200, months(2))

        _presenter_chip_list(view)._get_chip_list_refresh("spring")

        // Two items on page 1, with the refresh flag true.
        assertEquals(listOf(true, "请求成功", 2, 1, true), awaitMain { heard })
        val request = server.nextRequest()
        assertEquals("1", request.form["page_no"])
        assertEquals("spring", request.form["keyword"])
    }

    @Test
    fun loadAsksTheNextPageAndKeepsTheOldPageWhenItIsEmpty() {
        server.answer(200, months(0))

        // Passing page 2 makes the request carry page_no 3, even with a null keyword.
        _presenter_chip_list(view)._get_chip_list_load(null, 2)

        // The empty page counts as a failure, reports zero items and keeps page 2, so the list
        // stays on the page it had.
        assertEquals(listOf(false, "数据为空", 0, 2, false), awaitMain { heard })
        assertEquals("3", server.nextRequest().form["page_no"])
    }

    @Test
    fun failedRequestIsAFailureWithAnEmptyListOnTheOldPage() {
        server.answer(500, "busy")

        // Same page as the empty case, but with an empty-string keyword instead of null.
        _presenter_chip_list(view)._get_chip_list_load("", 2)

        // A 500 reply is reported like the empty page, with page 2 kept and zero items, but with a
        // different message.
        assertEquals(listOf(false, "请求失败", 0, 2, false), awaitMain { heard })
        assertEquals("3", server.nextRequest().form["page_no"])
    }
}
