/*
 * Robolectric tests of the lesson library reached from the home's 课程库 tile, each run against
 * StandInServer. Top-level helpers wait for a list's rows by a key taken from each row, lay out
 * and tap rows, and build a screen's options menu. Other helpers read what a web fragment loaded
 * and call a page's hzkj_js bridge the way its script would. The tests walk the domain lessons and
 * their filter, a lesson's records and teacher search, a record's page and attachments, the
 * standard page, the themes and the search screen. Each next screen is taken with next from the
 * one that started it.
 */
package com.melsatia.kotlin.lessonlibrary

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.Menu
import android.view.View
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView

import com.melsatia.anhui.R
import com.melsatia.kotlin.main.homeTile
import com.melsatia.kotlin.lessonlibrary.themelesson.search.LessonLibrarySearchLessonFragment
import com.melsatia.kotlin.lessonlibrary.themelesson.search.LessonLibrarySearchThemeFragment
import com.melsatia.kotlin.main.next
import com.melsatia.kotlin.util.preview.PreviewFileWebActivity
import com.melsatia.kotlin.util.web.HzkjJSMethod
import com.melsatia.kotlin.util.web.WebFragment

import hzkj.hzkj_data_library.base.global._presenter_lesson_library_recoder_list
import hzkj.hzkj_data_library.base.global._toast_space_time
import hzkj.hzkj_data_library.data.awaitMain
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryDomainListModel
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryRecoderListModel
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryThemeListModel
import hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary.ViewLessonLibraryRecoderListInterface
import hzkj.hzkj_data_library.ui.fragment.RecyclerFragment
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter

import java.net.URL

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import standin.server.StandInServer

/** The rows a list shows, once they are the ones expected. */
fun <T> awaitRows(list: RecyclerView, expected: List<Any?>, row: (T) -> Any?): List<T> = awaitMain {
    // An adapter that is not a BaseRecyclerNoAutoAdapter counts as having no rows. The block
    // yields the rows only when their keys, mapped by row, equal expected in order; after the
    // domain filter, for example, the titles must be [我会洗手].
    @Suppress("UNCHECKED_CAST")
    ((list.adapter as? BaseRecyclerNoAutoAdapter<T>)?.mList ?: listOf()).takeIf { rows -> rows.map(row) == expected }
}

/** Taps the row at a position once the list has laid it out. */
fun tapRow(list: RecyclerView, position: Int) {
    // The list is measured and laid out at 1080 × 1920 by hand, so that the holder for the
    // position is bound before it is looked up. A row outside that area has no holder, and the !!
    // would throw.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    // the pickers answer by broadcast
    shadowOf(Looper.getMainLooper()).idle()
}

/** The screen's options menu, made by the screen as the action bar has it made. */
fun menuOf(screen: Activity): Menu = MenuBuilder(screen).also { screen.onCreateOptionsMenu(it) }

/** The list of the screen's fragment. */
fun listIn(screen: AppCompatActivity, fragment: Int): RecyclerView =
    (screen.supportFragmentManager.findFragmentById(fragment) as RecyclerFragment)._recycler_view

/** The page that the screen's web view loaded, fetched from the stand-in as the web view would. */
fun pageOf(screen: AppCompatActivity, fragment: Int): Pair<String, String> {
    // lastLoadedUrl is the url the shadow recorded for the web view's last load. The page is then
    // read over HTTP from that same url.
    val url = shadowOf((screen.supportFragmentManager.findFragmentById(fragment) as WebFragment)._web_view).lastLoadedUrl
    return url to URL(url).readText()
}

/** Opens the page's first document as the page does, through the hzkj_js bridge: its path, and the preview the screen started. */
fun previewDocument(screen: AppCompatActivity, fragment: Int, page: String): Pair<String, Intent> {
    // The first data-path="…" data-type="file" pair in the page gives the path; the !! fails when
    // the page has none.
    val path = Regex("data-path=\"([^\"]*)\" data-type=\"file\"").find(page)!!.groupValues[1]
    val web: WebView = (screen.supportFragmentManager.findFragmentById(fragment) as WebFragment)._web_view!!
    (shadowOf(web).getJavascriptInterface("hzkj_js") as HzkjJSMethod)._preview_file(path, "file")
    // Pairs the path with the intent of the preview screen that the call started.
    return path to awaitMain { shadowOf(screen).nextStartedActivity }
}

/** The lesson library from the home's 课程库 tile, against the stand-in's records. */
@RunWith(RobolectricTestRunner::class)
class LessonLibraryTest {

    @Before
    fun startServer() {
        StandInServer.start()
        _toast_space_time = 0
    }

    private fun domainLessons(): AppCompatActivity {
        // Opens the lesson library from its home tile, then its domain lessons.
        val main = homeTile(R.id.main_home_lesson_library)
        main.findViewById<View>(R.id._lesson_library_main_domain).performClick()
        return next(main) as AppCompatActivity
    }

    /**
     * Waits for the domain list's titles to equal the given ones, in order.
     */
    private fun lessons(screen: AppCompatActivity, vararg titles: String) =
        awaitRows<LessonLibraryDomainListModel.MsgModel.ObjModel.ListModel>(listIn(screen, R.id._lesson_library_domain_list_fragment), titles.toList()) { it.title }

    private fun records(): AppCompatActivity {
        val domain = domainLessons()
        // The also clause waits for all four lessons before the tap, so row 0 is 我会洗手.
        tapRow(listIn(domain, R.id._lesson_library_domain_list_fragment).also { lessons(domain, "我会洗手", "好听的故事", "一起去郊游", "春天的花") }, 0)
        return next(domain) as AppCompatActivity
    }

    /**
     * Waits for the records list's preparer names, in order.
     */
    private fun preparers(screen: AppCompatActivity, vararg names: String) =
        awaitRows<LessonLibraryRecoderListModel.MsgModel.ObjModel.ListModel>(listIn(screen, R.id._lesson_library_info_recoder_fragment), names.toList()) { it.preparer_name }

    @Test
    fun aDomainFilterNarrowsTheLessons() {
        val domain = domainLessons()
        val rows = lessons(domain, "我会洗手", "好听的故事", "一起去郊游", "春天的花")
        // grade_name, tc_name and inst_count of the first two rows, joined by spaces; for example
        // 小班 健康 2 for 我会洗手.
        assertEquals(listOf("小班 健康 2", "中班 语言 1"), rows.take(2).map { "${it.grade_name} ${it.tc_name} ${it.inst_count}" })

        // The search-more item opens the domain filter, which must offer three choices.
        shadowOf(domain).clickMenuItem(R.id.action_search_more)
        val domains = domain.findViewById<RecyclerView>(R.id._lesson_library_domain_list_search_theme)
        awaitMain { domains.adapter?.itemCount?.takeIf { it == 3 } }
        tapRow(domains, 0)
        // Finishing the filter after choosing its first domain must narrow the list to 我会洗手.
        domain.findViewById<View>(R.id._lesson_library_domain_list_search_finish).performClick()
        lessons(domain, "我会洗手")

        // a pull-down keeps the filter: the rows are emptied so that only the new reply fills them
        val list = listIn(domain, R.id._lesson_library_domain_list_fragment)
        (list.adapter as BaseRecyclerNoAutoAdapter<*>).mList.clear()
        (domain.supportFragmentManager.findFragmentById(R.id._lesson_library_domain_list_fragment) as RecyclerFragment)._get_refresh()
        // _get_refresh is called on the fragment directly instead of with a drag. Had the rows not
        // been cleared, the old filtered rows would end the wait at once.
        lessons(domain, "我会洗手")
    }

    @Test
    fun aLessonsRecordsAndTheTeacherSearch() {
        val records = records()
        // 我会洗手 has two records, by 李晓华 and 王芳.
        preparers(records, "李晓华", "王芳")

        // Typing 王 into the menu's search view narrows the records to 王芳.
        val search = menuOf(records).findItem(R.id.action_search).actionView as SearchView
        search.setQuery("王", false)
        preparers(records, "王芳")
    }

    @Test
    fun aLessonsFurtherPagesAreOfThatLessonToo() {
        preparers(records(), "李晓华", "王芳")
        // Stays null until the presenter's callback runs, which is what awaitMain waits out.
        var heard: List<Int>? = null
        // the page after page 0: the load path's page 1 of 我会洗手 (201)
        _presenter_lesson_library_recoder_list(object : ViewLessonLibraryRecoderListInterface {
            override fun _get_lesson_library_recoder_list(_result: Boolean, _interface_name: String, _model: ArrayList<LessonLibraryRecoderListModel.MsgModel.ObjModel.ListModel>,
                                                          _error: String?, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?) {
                heard = _model.map { it.theme_id }
            }
        })._get_lesson_library_recoder_list_load("201", "", 0)
        // Both rows on that page belong to theme 201.
        assertEquals(listOf(201, 201), awaitMain { heard })
    }

    @Test
    fun aRecordsPageWithItsAttachmentsAndTheStepToTheNextRecord() {
        val records = records()
        // The first record is tapped once both preparers are listed.
        tapRow(listIn(records, R.id._lesson_library_info_recoder_fragment).also { preparers(records, "李晓华", "王芳") }, 0)
        val record = next(records) as AppCompatActivity

        val (url, page) = pageOf(record, R.id._lesson_library_recoder_web_fragment)
        // The record page is that of inst 301, requested with phone_type=android.
        assertTrue(url, url.endsWith("/api/theme/showThemeOrInstDetailView?phone_type=android&inst_id=301"))
        // The page lists both attachments and calls hzkj_js._preview_file.
        assertTrue(page.contains("洗手教案.docx") && page.contains("洗手步骤图.jpg") && page.contains("hzkj_js._preview_file"))
        val (path, preview) = previewDocument(record, R.id._lesson_library_recoder_web_fragment, page)
        // The first document's path is an absolute URL on the local server, and the preview screen
        // opened is PreviewFileWebActivity.
        assertEquals(listOf("http://127.0.0.1:18090/files/inst/301-plan.docx", PreviewFileWebActivity::class.java.name),
            listOf(path, preview.component?.className))
        // The bridge passes the path on unchanged as the preview's _FILE_PATH extra.
        assertEquals(path, preview.getStringExtra(PreviewFileWebActivity._FILE_PATH))
        // the viewer's page names the attachment, and the file is kept
        val viewer = pageOf(Robolectric.buildActivity(PreviewFileWebActivity::class.java, preview).setup().get(), R.id._preview_file_web_fragment).second
        assertTrue(viewer, viewer.contains("<h1>洗手教案.docx</h1>"))
        // The document itself is served at that path.
        assertEquals("stand-in file: 洗手教案", URL(path).readText())

        // 下一课 once the record's neighbours have come back
        awaitMain {
            // The click is repeated on each try, because the record's neighbours may not have
            // loaded yet. The wait ends when the web view has loaded inst_id=302.
            record.findViewById<View>(R.id._lesson_library_recoder_info_last_lesson).performClick()
            pageOf(record, R.id._lesson_library_recoder_web_fragment).takeIf { it.first.endsWith("inst_id=302") }
        }.let { (_, next) -> assertTrue(next.contains("王芳") && next.contains("洗手儿歌.mp3")) }
    }

    @Test
    fun aStandardPage() {
        val records = records()
        // Opens the lesson's standard page from the records screen.
        records.findViewById<View>(R.id._lesson_library_info_standard).performClick()
        val standard = next(records) as AppCompatActivity

        val (url, page) = pageOf(standard, R.id._lesson_library_standard_web_fragment)
        // The standard page is requested by theme_id 201.
        assertTrue(url, url.endsWith("/api/theme/showThemeOrInstDetailView?phone_type=android&theme_id=201"))
        // The page's summary line and its content must both be present.
        assertTrue(page, page.contains("领域：健康　年级：小班　备课记录：2") && page.contains("七步洗手法"))

        // 备课记录 leads to the lesson's records
        standard.findViewById<View>(R.id._lesson_library_standard_info_recoder).performClick()
        // 备课记录 leads to the same two records.
        preparers(next(standard) as AppCompatActivity, "李晓华", "王芳")
    }

    private fun themes(): AppCompatActivity {
        val main = homeTile(R.id.main_home_lesson_library)
        main.findViewById<View>(R.id._lesson_library_main_theme).performClick()
        return next(main) as AppCompatActivity
    }

    @Test
    fun themeSubThemeAndLessons() {
        val themes = themes()
        val themeList = listIn(themes, R.id._lesson_library_theme_list_fragment)
        // The themes list holds the two top themes; tapping the first opens its sub-themes.
        awaitRows<LessonLibraryThemeListModel.MsgModel.ObjModel>(themeList, listOf("春天来了", "我的家")) { it.name }
        tapRow(themeList, 0)
        val second = next(themes) as AppCompatActivity
        val secondList = listIn(second, R.id._lesson_library_theme_second_list_fragment)
        awaitRows<LessonLibraryThemeListModel.MsgModel.ObjModel>(secondList, listOf("找春天")) { it.name }
        tapRow(secondList, 0)
        val lessons = next(second) as AppCompatActivity
        // The sub-theme's lessons, each with its record count: 我会洗手 has 2 and 春天的花 has 0.
        awaitRows<LessonLibraryDomainListModel.MsgModel.ObjModel.ListModel>(listIn(lessons, R.id._lesson_library_theme_lesson_list_fragment),
            listOf("我会洗手 2", "春天的花 0")) { "${it.title} ${it.inst_count}" }
    }

    @Test
    fun theSearch() {
        val themes = themes()
        // The search menu item starts the search screen.
        shadowOf(themes).clickMenuItem(R.id.action_search)
        val search = next(themes) as AppCompatActivity
        (menuOf(search).findItem(R.id.action_search).actionView as SearchView).setQuery("春", false)

        // The query 春 fills both result fragments; single() needs exactly one fragment of each
        // type.
        val fragments = search.supportFragmentManager.fragments
        awaitRows<LessonLibraryThemeListModel.MsgModel.ObjModel>(fragments.filterIsInstance<LessonLibrarySearchThemeFragment>().single()._recycler_view,
            listOf("春天来了", "找春天")) { it.name }
        // The lesson fragment holds only 春天的花, while the theme fragment holds 春天来了 and 找春天.
        awaitRows<LessonLibraryDomainListModel.MsgModel.ObjModel.ListModel>(fragments.filterIsInstance<LessonLibrarySearchLessonFragment>().single()._recycler_view,
            listOf("春天的花")) { it.title }
    }
}
