/*
 * Drives the open-lesson screens under Robolectric. Each test starts StandInServer, opens
 * MainLessonActivity from the home screen's tile, and checks what it shows against the server's
 * seeded lessons and enrolments. lessons() clicks the tile and returns the started screen.
 * lesson() builds LessonInfoActivity straight from a lesson id. mine() reads the enrolled-lessons
 * fragment row by row. Replies arrive after a screen is set up, so reads of loaded text go through
 * awaitMain with a takeIf that yields null until the expected state appears.
 */
package com.melsatia.anhui.lesson

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melsatia.anhui.R
import com.melsatia.anhui.home
import com.melsatia.anhui.lesson.fragment.MineLessonFragment
import com.melsatia.anhui.shown
import com.melsatia.anhui.started
import com.melsatia.anhui.texts
import com.melsatia.kotlin.main.MainActivity
import com.melsatia.anhui.toasted
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import hzkj.hzkj_data_library.data.awaitMain

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import standin.server.StandInServer

/** Open lessons from the home's 公开课 tile, against the stand-in backend (user 2001 has 601 and 603; 2002 has 601 and 602). */
@RunWith(RobolectricTestRunner::class)
class OpenLessonTest {

    @Before
    fun startServer() {
        // Runs before every test, so the server is up before any screen built in the test sends
        // its first request.
        StandInServer.start()
    }

    /**
     * Defaults to a fresh home screen. Passing an existing one lets a test come back to the lesson
     * list from the same home, as enrollingPutsALessonAmongMine does after enrolling.
     */
    private fun lessons(home: MainActivity = home()): MainLessonActivity {
        home.findViewById<View>(R.id.main_home_open_lesson).performClick()
        return started(home)
    }

    /**
     * Skips navigation by putting the id in the "_lesson_id" extra. setup() takes the activity
     * through create, start and resume, so its request is sent before the activity is returned.
     */
    private fun lesson(id: String): LessonInfoActivity =
        Robolectric.buildActivity(LessonInfoActivity::class.java, android.content.Intent().putExtra("_lesson_id", id)).setup().get()

    /** The texts of 我的课程's rows, each scrolled to. */
    private fun mine(lessons: MainLessonActivity): List<String> {
        // single() fails the test unless exactly one MineLessonFragment is attached, and
        // requireView() fails if that fragment has no view yet.
        val rows = lessons.supportFragmentManager.fragments.filterIsInstance<MineLessonFragment>().single().requireView()
            .findViewById<RecyclerView>(R.id.mine_lesson_recycle)
        // A RecyclerView binds only rows near the viewport, so each position is scrolled to and
        // the looper idled before its holder is read. A row that still has no holder adds no texts
        // rather than failing. With no adapter the range is empty and the result is an empty list.
        return (0 until (rows.adapter?.itemCount ?: 0)).flatMap { row ->
            rows.scrollToPosition(row)
            shadowOf(Looper.getMainLooper()).idle()
            rows.findViewHolderForAdapterPosition(row)?.let { texts(it.itemView) } ?: listOf()
        }
    }

    @Test
    fun upcomingAndPastLessonsComeByTheirStatus() {
        val lessons = lessons()
        val titles = listOf(R.id.open_lesson_start_title_1, R.id.open_lesson_start_title_2, R.id.open_lesson_end_title_1, R.id.open_lesson_end_title_2)
        // Waits until the fourth title has text; the checks below take that as the sign that the
        // lesson reply has been bound.
        awaitMain { lessons.findViewById<TextView>(R.id.open_lesson_end_title_2).text.takeIf { it.isNotEmpty() } }

        // Order matters: the first two ids are the upcoming slots and the last two the past ones.
        assertEquals(listOf("幼儿科学小实验", "绘本里的数学", "户外游戏设计", "自然角的观察"), titles.map { lessons.findViewById<TextView>(it).text.toString() })
        // the sections are counted from their records
        assertEquals("共2节   科学探索", lessons.findViewById<TextView>(R.id.open_lesson_start_other_1).text.toString())

        // a pull-down, and a tap on a past lesson before the new reply is in
        lessons.findViewById<SmartRefreshLayout>(R.id.lesson_refresh_layout).autoRefresh()
        // Idling lets the refresh send its request, so the tap below lands while the new reply is
        // still pending.
        shadowOf(Looper.getMainLooper()).idle()
        lessons.findViewById<View>(R.id.open_lesson_end_rel_1).performClick()
        started<LessonInfoActivity>(lessons)
    }

    @Test
    fun myLessonsAreTheOnesIAmEnrolledIn() {
        val lessons = lessons()
        // mine() is read again on each attempt until the list holds the lesson the checks rely on.
        // The full list of row texts is then kept for the assertions.
        val mine = awaitMain { mine(lessons).takeIf { "户外游戏设计" in it } }

        assertTrue("幼儿科学小实验" in mine)
        // 602 has another teacher's enrolment only
        assertFalse("绘本里的数学" in mine)
    }

    @Test
    fun enrollingPutsALessonAmongMine() {
        val home = home()
        val lessons = lessons(home)
        awaitMain { lessons.findViewById<TextView>(R.id.open_lesson_end_title_2).text.takeIf { it.isNotEmpty() } }
        // Opens the second past lesson; the later lesson("604") check reads this same lesson back
        // after enrolling.
        lessons.findViewById<View>(R.id.open_lesson_end_rel_2).performClick()
        val info = started<LessonInfoActivity>(lessons)
        val enrol = info.findViewById<Button>(R.id.lesson_info_start_study)
        // The button offers enrolment only once the detail has loaded for a lesson the user has
        // not joined.
        awaitMain { enrol.takeIf { it.text.toString() == "我要报名" } }

        enrol.performClick()

        toasted("报名成功！")
        // A successful enrolment closes the detail screen.
        assertTrue(info.isFinishing)
        // the enrolment waits for approval, I am among its learners, and the lesson is among mine
        val learning = lesson("604")
        val enrolled = learning.findViewById<Button>(R.id.lesson_info_start_study)
        awaitMain { enrolled.takeIf { it.text.toString() == "审核中" } }
        assertEquals("1人", learning.findViewById<TextView>(R.id.lesson_info_study_sum).text.toString())
        shown(learning, "李晓华")
        // Re-enters through the same home, so the enrolled-lessons list is fetched again after the
        // enrolment.
        val again = lessons(home)
        awaitMain { mine(again).takeIf { "自然角的观察" in it } }
    }

    @Test
    fun aRatingIsKept() {
        val lessons = lessons()
        awaitMain { lessons.findViewById<TextView>(R.id.open_lesson_end_title_1).text.takeIf { it.isNotEmpty() } }
        lessons.findViewById<View>(R.id.open_lesson_end_rel_1).performClick()
        val info = started<LessonInfoActivity>(lessons)
        val sections = info.findViewById<RecyclerView>(R.id.lesson_info_section_list)
        // The first section row is clicked once it has a view holder, which opens the player for
        // that section.
        awaitMain { sections.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val play = started<LessonPlayActivity>(info)
        // the section's length is kept in minutes
        assertEquals("10分钟   播放12次", play.findViewById<TextView>(R.id.lesson_play_count).text.toString())

        play.findViewById<View>(R.id.lesson_play_give).performClick()
        // The rating dialog is the latest dialog, taken once it is actually showing.
        val stars = awaitMain { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        stars.findViewById<View>(R.id.lesson_star_4).performClick()
        stars.findViewById<View>(R.id.btn_double_right).performClick()
        toasted("评分成功!")

        // A second rating of the same section is refused with its own toast.
        play.findViewById<View>(R.id.lesson_play_give).performClick()
        toasted("该章节您已评分!")
    }
}
