package hzkj.hzkj_data_library.ui.fragment

import android.app.Application
import android.os.Looper
import android.view.View

import com.melsatia.anhui.R
import com.melsatia.kotlin.chip.list.ChipListActivity
import com.melsatia.kotlin.chip.list.ChipListFragment
import com.zhy.autolayout.config.AutoLayoutConifg

import hzkj.hzkj_data_library.base.global._cache_branch
import hzkj.hzkj_data_library.base.global._cache_kinder
import hzkj.hzkj_data_library.base.global.set_app_context
import hzkj.hzkj_data_library.data.awaitMain

import java.time.Duration

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

import standin.server.StandInServer

/**
 * The chip list screen against the stand-in backend (32 months for branch 11, user 2001; 30 rows a page): it
 * refreshes on opening, loads the next page at the end of the list, and stops loading once a page comes back short.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecyclerFragmentTest {

    @Before
    fun signIn() {
        StandInServer.start()
        // as the application does at its start
        AutoLayoutConifg.getInstance().init(RuntimeEnvironment.getApplication())
        set_app_context(RuntimeEnvironment.getApplication())
        _cache_kinder("1", "阳光幼儿园", "http://", "127.0.0.1:18090")
        _cache_branch("11", "阳光幼儿园总园", "2001", "李晓华", "")
    }

    @After
    fun signOut() {
        _cache_kinder(null, null, null, null)
        _cache_branch(null, null, null, null, null)
        set_app_context(null)
    }

    private fun open(): ChipListFragment {
        val activity = Robolectric.buildActivity(ChipListActivity::class.java).setup().get()
        return activity.supportFragmentManager.findFragmentById(R.id._chip_list_fragment) as ChipListFragment
    }

    private fun rows(fragment: ChipListFragment, count: Int) = awaitMain { fragment._recycler_view.adapter?.itemCount?.takeIf { it == count } }

    @Test
    fun opensOnTheFirstPageThenLoadsTheRestAndStops() {
        val fragment = open()
        rows(fragment, 30)
        assertEquals(View.GONE, fragment._data_error.visibility)
        assertTrue(fragment._smart_layout.isEnableLoadMore)

        // the refresh spinner closes after the screen's refresh time; then scrolling to the end loads more
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(fragment._get_refresh_time().toLong()))
        fragment._recycler_view.scrollBy(0, 100_000)
        rows(fragment, 32)
        assertEquals(2, fragment._page)
        assertFalse(fragment._smart_layout.isEnableLoadMore)
    }

    @Test
    fun aBranchWithoutChipsShowsTheEmptyNote() {
        _cache_branch("12", "阳光幼儿园东园", "2001", "李晓华", "")
        val fragment = open()

        awaitMain { fragment._data_error.visibility.takeIf { it == View.VISIBLE } }
        assertEquals(null, fragment._recycler_view.adapter)
        assertFalse(fragment._smart_layout.isEnableLoadMore)
    }
}
