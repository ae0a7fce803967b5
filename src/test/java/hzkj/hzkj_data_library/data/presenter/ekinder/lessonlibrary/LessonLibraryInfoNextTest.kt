package hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary

import android.app.Application

import hzkj.hzkj_data_library.base.global._cache_branch
import hzkj.hzkj_data_library.base.global._cache_kinder
import hzkj.hzkj_data_library.base.global._presenter_lesson_library_next_info
import hzkj.hzkj_data_library.base.global.set_app_context
import hzkj.hzkj_data_library.data.awaitMain
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryInfoNextModel
import hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary.ViewLessonLibraryInfoNextInterface

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

import standin.server.StandInServer

/** The data library's previous and next lesson (/api/theme/selectPreAndNextTheme), which no screen asks, against the stand-in's lessons. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LessonLibraryInfoNextTest {

    @After
    fun signOut() {
        _cache_kinder(null, null, null, null)
        _cache_branch(null, null, null, null, null)
        set_app_context(null)
    }

    @Test
    fun theLessonsBeforeAndAfterOneAmongTheFilteredLessons() {
        StandInServer.start()
        set_app_context(RuntimeEnvironment.getApplication())
        _cache_kinder("1", "阳光幼儿园", "http://", "127.0.0.1:18090")
        _cache_branch("11", "阳光幼儿园总园", "2001", "李晓华", "")
        var heard: List<Any?>? = null

        // the lessons of the domain 语言 (102): 好听的故事 (202) and 春天的花 (204)
        _presenter_lesson_library_next_info(object : ViewLessonLibraryInfoNextInterface {
            override fun _get_lesson_library_next_info(_result: Boolean, _interface_name: String, _model: LessonLibraryInfoNextModel.MsgModel.ObjModel?,
                                                       _error: String, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?) {
                heard = listOf(_result, _model?.pre_id, _model?.curr_id, _model?.next_id, _model?.next_title)
            }
        })._get_lesson_library_next_info("202", "", "", null, "102", null, null, null)

        assertEquals(listOf(true, "", "202", "204", "春天的花"), awaitMain { heard })
    }
}
