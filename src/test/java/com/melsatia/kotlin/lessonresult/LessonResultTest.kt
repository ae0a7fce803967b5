/*
 * Drives the lesson-result flow end to end under Robolectric against StandInServer. The test opens
 * the home tile, waits for the list to show the two topic titles, taps the first row and follows
 * the activity that row starts. It then reads the detail screen's web fragment through the
 * lessonlibrary helpers pageOf and previewDocument to check the loaded address, the page body and
 * the linked document.
 */
package com.melsatia.kotlin.lessonresult

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.melsatia.anhui.R
import com.melsatia.kotlin.lessonlibrary.awaitRows
import com.melsatia.kotlin.lessonlibrary.pageOf
import com.melsatia.kotlin.lessonlibrary.previewDocument
import com.melsatia.kotlin.lessonlibrary.tapRow
import com.melsatia.kotlin.main.homeTile
import com.melsatia.kotlin.main.next

import hzkj.hzkj_data_library.data.entity.ekinder.lessonresult.LessonResultListModel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import standin.server.StandInServer

/** 成果分享 from the home: the topic results and a result's page, against the stand-in's records. */
@RunWith(RobolectricTestRunner::class)
class LessonResultTest {

    @Test
    fun aResultsPageWithItsReport() {
        StandInServer.start()
        val results = homeTile(R.id.main_home_lesson_result)
        val list = results.findViewById<RecyclerView>(R.id._lesson_result_recycler)
        // The titles are listed in order, so the row tapped next, index 0, is the first of them.
        awaitRows<LessonResultListModel.MsgModel.ObjModel>(list, listOf("幼儿自主游戏的观察与支持", "绘本阅读中的提问策略")) { it.title }
        tapRow(list, 0)
        val result = next(results) as AppCompatActivity

        // The address and the page are passed as the assertion messages below, so a failed check
        // prints what was actually loaded.
        val (url, page) = pageOf(result, R.id._lesson_result_info_web_fragment)
        assertTrue(url, url.endsWith("/api/theme/showThemeOrInstDetailView?phone_type=android&inst_id=304"))
        assertTrue(page, page.contains("课题成果：形成自主游戏观察记录表与支持策略。"))
        assertEquals("http://127.0.0.1:18090/files/inst/304-report.pdf", previewDocument(result, R.id._lesson_result_info_web_fragment, page).first)
    }
}
