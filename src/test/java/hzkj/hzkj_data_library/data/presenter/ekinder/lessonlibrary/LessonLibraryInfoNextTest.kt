/*
 * Checks the previous-and-next lesson call against the lessons the server holds. The view object
 * stores what the presenter delivers in a local variable, and the assertion reads that variable
 * back through awaitMain. Sign-in before each test and sign-out after it wrap the call, so the
 * presenter always runs inside a session.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary

import android.app.Application

import hzkj.hzkj_data_library.base.global._presenter_lesson_library_next_info
import hzkj.hzkj_data_library.data.awaitMain
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryInfoNextModel
import hzkj.hzkj_data_library.data.presenter.signInAtStandIn
import hzkj.hzkj_data_library.data.presenter.signOutOfStandIn
import hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary.ViewLessonLibraryInfoNextInterface

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The data library's previous and next lesson (/api/theme/selectPreAndNextTheme), which no screen asks, against the stand-in's lessons. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LessonLibraryInfoNextTest {

    @Before
    fun signIn() = signInAtStandIn()

    @After
    fun signOut() = signOutOfStandIn()

    @Test
    fun theLessonsBeforeAndAfterOneAmongTheFilteredLessons() {
        var heard: List<Any?>? = null

        // the lessons of the domain 语言 (102): 好听的故事 (202) and 春天的花 (204)
        _presenter_lesson_library_next_info(object : ViewLessonLibraryInfoNextInterface {
            // The result flag, the three ids and the next title go into one list, so a single
            // assertEquals checks every field the call returns.
            override fun _get_lesson_library_next_info(_result: Boolean, _interface_name: String, _model: LessonLibraryInfoNextModel.MsgModel.ObjModel?,
                                                       _error: String, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?) {
                heard = listOf(_result, _model?.pre_id, _model?.curr_id, _model?.next_id, _model?.next_title)
            }
        })._get_lesson_library_next_info("202", "", "", null, "102", null, null, null)

        // pre_id is empty because nothing comes before lesson 202 among the lessons of domain 102.
        // curr_id repeats the id passed as the first argument, and next_id 204 is the lesson after
        // it.
        assertEquals(listOf(true, "", "202", "204", "春天的花"), awaitMain { heard })
    }
}
