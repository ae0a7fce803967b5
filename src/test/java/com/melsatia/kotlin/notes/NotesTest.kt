/*
 * Drives the observation-notes screens end to end: the list from the home tile, its filter panel,
 * adding a note with a photo, a note's detail, editing and deleting. The private helpers read the
 * list's adapter data rather than its views: titles waits until a check passes, detail taps the
 * row whose title matches, and filled waits for a picker list to reach a row count. Each test
 * starts StandInServer and zeroes the toast interval. After each test, the upload thread is
 * stopped and its queue emptied, so queued uploads do not carry over into the next test.
 */
package com.melsatia.kotlin.notes

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.melsatia.anhui.R
import com.melsatia.kotlin.lessonlibrary.awaitRows
import com.melsatia.kotlin.lessonlibrary.listIn
import com.melsatia.kotlin.lessonlibrary.tapRow
import com.melsatia.kotlin.main.homeTile
import com.melsatia.kotlin.main.next
import com.melsatia.kotlin.notes.info.NotesInfoPicAdapter

import hzkj.hzkj_data_library.base.global._toast_space_time
import hzkj.hzkj_data_library.data.awaitMain
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryDomainGradeTypeListModel
import hzkj.hzkj_data_library.data.entity.ekinder.notes.NotesListModel.MsgModel.ObjModel.ListModel
import hzkj.hzkj_data_library.data.presenter.upload.ExceptionHzUploadThread
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter

import java.io.File
import java.net.URL

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

import standin.server.StandInServer

/** The observation notes from the home's 观察笔记 tile, against the stand-in's notes (user 2001 writes 501, 502 and 505). */
@RunWith(RobolectricTestRunner::class)
class NotesTest {

    @Before
    fun startServer() {
        StandInServer.start()
        _toast_space_time = 0
    }

    @After
    fun stopUploads() {
        ExceptionHzUploadThread._stop_upload()
        ExceptionHzUploadThread._array_list.clear()
    }

    private fun notes(): AppCompatActivity = homeTile(R.id.main_home_note) as AppCompatActivity

    private fun listOfNotes(screen: AppCompatActivity) = listIn(screen, R.id._notes_list_fragment_layout)

    /** The titles the list shows, once they satisfy the check. */
    private fun titles(screen: AppCompatActivity, check: (List<String>) -> Boolean): List<String> = awaitMain {
        // While no adapter is set, the title list is empty. takeIf gives null until the check
        // passes, so awaitMain keeps retrying.
        @Suppress("UNCHECKED_CAST")
        ((listOfNotes(screen).adapter as? BaseRecyclerNoAutoAdapter<ListModel>)?.mList?.map { it.title } ?: listOf()).takeIf(check)
    }

    /** Opens a note's detail from the list. */
    private fun detail(screen: AppCompatActivity, title: String): AppCompatActivity {
        // Waits until the title is listed, then taps the row at that title's index in the adapter
        // list.
        tapRow(listOfNotes(screen), titles(screen) { title in it }.indexOf(title))
        return next(screen) as AppCompatActivity
    }

    /**
     * Returns the list only once its adapter holds exactly that many rows, so a tap by index lands
     * on loaded data.
     */
    private fun filled(list: RecyclerView, rows: Int): RecyclerView = awaitMain { list.takeIf { it.adapter?.itemCount == rows } }

    private fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    @Test
    fun theNotesFilterByGradeDomainAndScope() {
        val notes = notes()
        // The first check runs on the unfiltered list: the three notes are listed and 午睡管理观察 is
        // not.
        titles(notes) { it.containsAll(listOf("绘本阅读观察", "户外活动观察", "区角材料观察")) && "午睡管理观察" !in it }

        shadowOf(notes).clickMenuItem(R.id.action_search_more)
        // The grade list has four entries; picking index 1 leaves only 绘本阅读观察.
        tapRow(filled(notes.findViewById(R.id._notes_list_search_grade), 4), 1)
        notes.findViewById<View>(R.id._notes_list_search_finish).performClick()
        titles(notes) { it == listOf("绘本阅读观察") }

        shadowOf(notes).clickMenuItem(R.id.action_search_more)
        // Index 0 resets the grade, and then domain 1 and range 1 narrow the list to 区角材料观察.
        tapRow(notes.findViewById(R.id._notes_list_search_grade), 0)
        tapRow(notes.findViewById(R.id._notes_list_search_domain), 1)
        tapRow(notes.findViewById(R.id._notes_list_search_range), 1)
        notes.findViewById<View>(R.id._notes_list_search_finish).performClick()
        titles(notes) { it == listOf("区角材料观察") }
    }

    @Test
    fun aNoteAddedWithAPhotoIsInTheList() {
        val notes = notes()
        notes.findViewById<View>(R.id._notes_list_add).performClick()
        val add = next(notes) as AppCompatActivity
        add.findViewById<EditText>(R.id._notes_add_name).setText("晨间接待观察")

        add.findViewById<View>(R.id._notes_add_teacher_rel).performClick()
        val teachers = next(add) as AppCompatActivity
        // The teacher picker lists two people, and row 1 is the one whose name the add screen then
        // shows.
        tapRow(filled(listIn(teachers, R.id._notes_teacher_list_fragment), 2), 1)
        assertEquals("王芳", text(add, R.id._notes_add_teacher_txt))

        add.findViewById<View>(R.id._notes_add_domain_rel).performClick()
        val domains = next(add) as AppCompatActivity
        // Row 2 of the three domains is picked, and action_select confirms the choice.
        tapRow(filled(domains.findViewById(R.id._department_list_recycle), 3), 2)
        shadowOf(domains).clickMenuItem(R.id.action_select)

        // the grade picker leaves out the list's first entry, 全部
        add.findViewById<View>(R.id._notes_add_grade_rel).performClick()
        val grades = next(add) as AppCompatActivity
        val gradeList = grades.findViewById<RecyclerView>(R.id._department_list_recycle)
        // Waits for exactly these three grades in order, so row 1 is 中班.
        awaitRows<LessonLibraryDomainGradeTypeListModel.MsgModel.ObjModel>(gradeList, listOf("小班", "中班", "大班")) { it.name }
        tapRow(gradeList, 1)
        assertEquals("中班", text(add, R.id._notes_add_grade_txt))

        // a photo from the gallery
        tapRow(add.findViewById(R.id._notes_add_pic_recycler_1), 0)
        // Choosing a photo starts the gallery for a result, and the test answers that request
        // itself.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id._pick_dialog_photo_rel).performClick()
        // A three-byte temporary file is used as the photo, and its bytes are compared with the
        // uploaded copy at the end.
        val photo = File.createTempFile("morning", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }
        // The add screen receives its own started intent back with a PictureSelector result
        // holding that file, as if the gallery had answered.
        shadowOf(add).receiveResult(shadowOf(add).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            PictureSelector.putIntentResult(arrayListOf(LocalMedia().apply { path = photo.path; mimeType = "image/jpeg" })))

        shadowOf(add).clickMenuItem(R.id.action_select)
        // Saving goes through the server, so the success toast is awaited.
        assertEquals("添加笔记成功", awaitMain { ShadowToast.getTextOfLatestToast()?.takeIf { it == "添加笔记成功" } })
        // the photo went to the file storage and the note keeps it as a picture
        val saved = detail(notes, "晨间接待观察")
        // The detail's picture adapter is set only once the note has loaded, so it is awaited.
        val photos = awaitMain { saved.findViewById<RecyclerView>(R.id._notes_info_pic_list_1).adapter as? NotesInfoPicAdapter }
        assertEquals(listOf("image/jpeg"), photos._list.map { it.file_type })
        // Fetching the saved file path must return exactly the three bytes written above.
        assertEquals(photo.readBytes().toList(), URL(photos._list[0].file_path).readBytes().toList())
    }

    @Test
    fun aNotesDetailNamesItsDomainsGradeAndPeople() {
        val notes = notes()
        val detail = detail(notes, "区角材料观察")

        awaitMain { text(detail, R.id._notes_info_title).takeIf { it == "区角材料观察" } }
        // The header lines use fixed labels with five spaces between the fields.
        assertEquals("作者：王芳     记录时间：2024-03-09", text(detail, R.id._notes_info_author))
        assertEquals("领域：社会、语言     年级：中班", text(detail, R.id._notes_info_domain))
        assertEquals("观察对象：李晓华", text(detail, R.id._notes_info_teacher))
        assertEquals(1, detail.findViewById<RecyclerView>(R.id._notes_info_pic_list_1).adapter?.itemCount)

        // another teacher's note is hers to change
        _toast_space_time = 0
        // Editing another teacher's note is refused with a toast.
        shadowOf(detail).clickMenuItem(R.id.action_update)
        assertEquals("抱歉，您没有权限进行操作", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEditShowsOnTheDetail() {
        val notes = notes()
        val detail = detail(notes, "户外活动观察")
        awaitMain { text(detail, R.id._notes_info_title).takeIf { it == "户外活动观察" } }

        shadowOf(detail).clickMenuItem(R.id.action_update)
        val update = next(detail) as AppCompatActivity
        // The update screen uses the add screen's field ids, and only the title is changed here.
        update.findViewById<EditText>(R.id._notes_add_name).setText("户外游戏观察")
        shadowOf(update).clickMenuItem(R.id.action_select)

        // The detail screen that is already open shows the new title without being reopened, and
        // the list picks up the new title as well.
        awaitMain { text(detail, R.id._notes_info_title).takeIf { it == "户外游戏观察" } }
        // The domain and grade keep their earlier values.
        assertEquals("领域：健康     年级：大班", text(detail, R.id._notes_info_domain))
        titles(notes) { "户外游戏观察" in it }
    }

    @Test
    fun aDeletedNoteLeavesTheList() {
        val notes = notes()
        val detail = detail(notes, "教具使用观察")
        awaitMain { text(detail, R.id._notes_info_title).takeIf { it == "教具使用观察" } }

        // Deletion asks for confirmation, and the positive button goes ahead with it.
        shadowOf(detail).clickMenuItem(R.id.action_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The detail closes itself once the deletion has gone through.
        awaitMain { detail.isFinishing.takeIf { it } }
        // titles returns only after the note is gone, so the assertion runs on the refreshed list.
        assertFalse("教具使用观察" in titles(notes) { "教具使用观察" !in it })
    }
}
