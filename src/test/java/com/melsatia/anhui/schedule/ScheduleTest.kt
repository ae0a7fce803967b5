/*
 * Registers an in-memory calendar provider under CalendarContract's authority before each test, so
 * that the schedule screens can write their reminders to the device's calendar. Each provider call
 * takes its table from the uri's first path segment and passes selections and values straight to
 * SQLite. The tests add, edit and delete a schedule in 我的日程 against StandInServer. They check the
 * day list, the detail's reminder and department, and that a schedule with no department is
 * refused.
 */
package com.melsatia.anhui.schedule

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.CalendarContract.AUTHORITY
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView

import com.melsatia.anhui.R
import com.melsatia.anhui.mine
import com.melsatia.anhui.shown
import com.melsatia.anhui.started
import com.melsatia.anhui.tap
import com.melsatia.anhui.texts
import com.melsatia.anhui.toasted
import com.melsatia.anhui.withText
import com.melsatia.kotlin.main.MainActivity

import hzkj.hzkj_data_library.data.awaitMain

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

import standin.server.StandInServer

/**
 * The device's calendar: its calendars, events and reminders in SQLite, as the system's provider keeps them; an
 * insert answers with the new row's uri.
 */
class DeviceCalendar : ContentProvider() {

    /**
     * Set in onCreate, which Robolectric's provider setup calls before any query or insert.
     */
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // A null path gives an in-memory database, so each provider that is set up starts with
        // empty tables.
        db = SQLiteDatabase.create(null)
        // Table names match the first path segment of CalendarContract's content uris. Each table
        // gets an _id key, the two id columns are INTEGER, and the other columns have no declared
        // type.
        mapOf("calendars" to listOf(Calendars.ACCOUNT_NAME, Calendars.ACCOUNT_TYPE, Calendars.NAME, Calendars.CALENDAR_DISPLAY_NAME,
                Calendars.OWNER_ACCOUNT, Calendars.CALENDAR_ACCESS_LEVEL, Calendars.VISIBLE, Calendars.SYNC_EVENTS, Calendars.CALENDAR_TIME_ZONE),
            "events" to listOf("${Events.CALENDAR_ID} INTEGER", Events.TITLE, Events.DESCRIPTION, Events.DTSTART, Events.DTEND, Events.HAS_ALARM, Events.EVENT_TIMEZONE),
            "reminders" to listOf("${Reminders.EVENT_ID} INTEGER", Reminders.MINUTES, Reminders.METHOD)
        ).forEach { (table, columns) -> db.execSQL("CREATE TABLE $table (_id INTEGER PRIMARY KEY, ${columns.joinToString()})") }
        return true
    }

    /**
     * Grouping and having are not supported; both are passed as null.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) =
        db.query(uri.pathSegments[0], projection, selection, selectionArgs, null, null, sortOrder)

    /**
     * The row id from db.insert is appended to the uri with its query removed. A first insert into
     * …/events?caller_is_syncadapter=true therefore answers …/events/1, and a failed insert
     * answers …/events/-1.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), db.insert(uri.pathSegments[0], null, values))

    /**
     * Any id segment in the uri is ignored; only the selection narrows the deleted rows. The count
     * removed is returned.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = db.delete(uri.pathSegments[0], selection, selectionArgs)

    /**
     * As with delete, only the selection picks the rows, and the number changed is returned.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) =
        db.update(uri.pathSegments[0], values, selection, selectionArgs)

    /**
     * No MIME types are reported.
     */
    override fun getType(uri: Uri): String? = null
}

/** 我的日程 from 我的, against the stand-in backend, on a device with its calendar. */
@RunWith(RobolectricTestRunner::class)
class ScheduleTest {

    @Before
    fun startServer() {
        StandInServer.start()
        // Content resolver calls to the calendar authority reach DeviceCalendar from here on.
        Robolectric.setupContentProvider(DeviceCalendar::class.java, AUTHORITY)
    }

    /**
     * Opens 我的日程 from the home screen and hands back the activity that started.
     */
    private fun schedules(home: MainActivity): ScheduleListActivity {
        home.findViewById<View>(R.id.rl_mine_date).performClick()
        return started(home)
    }

    /** Picks the time that the time picker offers. */
    private fun pickTime(add: ScheduleAddActivity, row: Int) {
        add.findViewById<View>(row).performClick()
        // The picker's 确认 button is found by its text in the dialog and clicked, which keeps the
        // time the picker opened on.
        ShadowDialog.getLatestDialog().window!!.decorView.withText("确认").performClick()
    }

    private fun save(add: ScheduleAddActivity, done: String) {
        add.findViewById<View>(R.id.btn_save).performClick()
        // The toast must appear first, and then the add screen must finish.
        toasted(done)
        awaitMain { add.takeIf { it.isFinishing } }
    }

    /**
     * Every text in the schedule list, used to check which titles remain.
     */
    private fun titles(list: ScheduleListActivity) = texts(list.findViewById(R.id.rv_schedule))

    @Test
    fun aScheduleAddedEditedAndDeletedShowsInTheDayList() {
        val home = mine()
        val list = schedules(home)
        shown(list, "教研活动")
        list.findViewById<View>(R.id.tv_add).performClick()
        val add = started<ScheduleAddActivity>(list)
        add.findViewById<EditText>(R.id.et_title).setText("观摩课")
        pickTime(add, R.id.rl_start_time)
        pickTime(add, R.id.rl_end_time)
        // A save without a department is refused, as aNewScheduleAsksForItsDepartment shows. So
        // after cb_person is ticked, the first department row is awaited and picked.
        add.findViewById<CheckBox>(R.id.cb_person).isChecked = true
        awaitMain { add.findViewById<ListView>(R.id.lv_department_choose).getChildAt(0) }.performClick()
        // with a reminder in the device's calendar
        add.findViewById<View>(R.id.sv_remind).performClick()
        save(add, "新增日程成功")

        // A new list screen from home reads the schedules again after the save.
        val added = schedules(home)
        tap(added, "观摩课")
        val detail = started<ScheduleDetailActivity>(added)
        shown(detail, "观摩课")
        // The reminder switched on while adding reads 打开 on the detail.
        assertEquals("打开", detail.findViewById<TextView>(R.id.tv_remind_time).text.toString())
        detail.findViewById<View>(R.id.rl_modify).performClick()
        val edit = started<ScheduleAddActivity>(detail)
        edit.findViewById<EditText>(R.id.et_title).setText("观摩课（改）")
        // moved to the teacher's other department
        awaitMain { edit.findViewById<ListView>(R.id.lv_department_choose).getChildAt(1) }.performClick()
        save(edit, "修改日程成功")

        val edited = schedules(home)
        tap(edited, "观摩课（改）")
        // `in` compares whole texts, so 观摩课（改） does not count as 观摩课; the old title must be gone
        // from the list.
        assertFalse("观摩课" in titles(edited))
        val again = started<ScheduleDetailActivity>(edited)
        shown(again, "观摩课（改）")
        again.findViewById<View>(R.id.rl_modify).performClick()
        // Reopening the editor shows the department picked second, written as the school and the
        // department joined by --.
        assertEquals("阳光幼儿园东园--保教部", started<ScheduleAddActivity>(again).findViewById<TextView>(R.id.tv_department).text.toString())
        again.findViewById<View>(R.id.rl_cancel_date).performClick()
        // btn_double_left of the confirmation dialog carries out the delete, and the detail then
        // finishes.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_double_left).performClick()
        awaitMain { again.takeIf { it.isFinishing } }

        val left = schedules(home)
        shown(left, "教研活动")
        // Back on a fresh list, the seeded 教研活动 is still shown, but the deleted schedule is not.
        assertFalse("观摩课（改）" in titles(left))
    }

    @Test
    fun aNewScheduleAsksForItsDepartment() {
        val list = schedules(mine())
        list.findViewById<View>(R.id.tv_add).performClick()
        val add = started<ScheduleAddActivity>(list)
        add.findViewById<EditText>(R.id.et_title).setText("观摩课")
        // Saved with only a title: the toast asks for a department and the screen stays open.
        add.findViewById<View>(R.id.btn_save).performClick()
        toasted("请选择部门")
        assertFalse(add.isFinishing)
    }
}
