/*
 * Drives the campus notice screens under Robolectric against StandInServer. Each test logs in,
 * taps the board tile on MainActivity, and moves forward by building each next activity from the
 * intent the previous one started. Lists are read from their RecyclerViews after the main looper
 * has advanced. Web content is checked by fetching the URL a web view was told to load, because
 * the Robolectric web view renders nothing. The before hook starts the server, sets
 * _toast_space_time to 0 and mounts external storage. The helpers rows, openNotice, webView and
 * page are shared by all four tests.
 */
package com.melsatia.kotlin.announcement

import android.os.Environment
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.melsatia.anhui.R
import com.melsatia.kotlin.announcement.add.AnnouncementAddActivity
import com.melsatia.kotlin.announcement.comment.add.AnnouncementCommentAddActivity
import com.melsatia.kotlin.announcement.comment.list.AnnouncementCommentListActivity
import com.melsatia.kotlin.announcement.info.AnnouncementInfoActivity
import com.melsatia.kotlin.announcement.list.AnnouncementListActivity
import com.melsatia.kotlin.announcement.list.AnnouncementListFragment
import com.melsatia.kotlin.announcement.type.AnnouncementTypeListActivity
import com.melsatia.kotlin.login.logIn
import com.melsatia.kotlin.main.MainActivity
import com.melsatia.kotlin.util.web.WebFragment
import com.melsatia.org.util.file.GifViewActivity

import hzkj.hzkj_data_library.base.global._toast_space_time
import hzkj.hzkj_data_library.data.awaitMain
import hzkj.hzkj_data_library.ui.video.VideoPlayActivity

import java.net.URL
import java.time.Duration

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

import standin.server.StandInServer

/** Campus notices from the home's 园内公告栏, against the stand-in backend (branch 11: 32 notices, 30 a page). */
@RunWith(RobolectricTestRunner::class)
class AnnouncementTest {

    @Before
    fun startServer() {
        StandInServer.start()
        // _toast_space_time is a global, so it is set before every test; no test then depends on a
        // value left by another, and the toast checks later read ShadowToast.
        _toast_space_time = 0
        // a device with its storage card: the home checks for updates instead of toasting over the screens' own toasts
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    }

    private fun noticeList(): AnnouncementListActivity {
        // The intent from logIn() opens MainActivity as a signed-in home.
        val home = Robolectric.buildActivity(MainActivity::class.java, logIn()).setup().get()
        home.findViewById<View>(R.id.main_home_board).performClick()
        // The tile click only records a start request; the list activity is built here from that
        // intent.
        return Robolectric.buildActivity(AnnouncementListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    private fun AnnouncementListActivity.fragment() = supportFragmentManager.findFragmentById(R.id._announcement_list_fragment) as AnnouncementListFragment

    /** The rows that a list lays out, once it has any. */
    private fun rows(list: RecyclerView): List<View> = awaitMain {
        // Each attempt advances the looper by 50 ms so that posted layout and the list's reply can
        // run. takeIf gives null while the list has no children, so awaitMain does not return yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        (0 until list.childCount).map(list::getChildAt).takeIf { it.isNotEmpty() }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun openNotice(title: String): AnnouncementInfoActivity {
        val list = noticeList()
        // The row's name is trimmed before it is compared with the title. first() sees only the
        // rows laid out so far, and it fails the test if none of them matches.
        rows(list.fragment()._recycler_view).first { it.text(R.id._item_announcement_name).trim() == title }.performClick()
        return Robolectric.buildActivity(AnnouncementInfoActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
    }

    /**
     * The !! fails the test at once if the fragment has no web view.
     */
    private fun webView(screen: FragmentActivity, fragment: Int): WebView =
        (screen.supportFragmentManager.findFragmentById(fragment) as WebFragment)._web_view!!

    /** The page that a web view was given, fetched as it would fetch it. */
    private fun page(web: WebView): String = URL(shadowOf(web).lastLoadedUrl).readText()

    @Test
    fun theListLoadsItsSecondPage() {
        val fragment = noticeList().fragment()
        // Waits until the first page holds exactly 30 items, the page size.
        awaitMain { fragment._recycler_view.adapter?.itemCount?.takeIf { it == 30 } }

        // Lets the fragment's own refresh time pass before scrolling. The scroll to the far end is
        // what asks for the next page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(fragment._get_refresh_time().toLong()))
        fragment._recycler_view.scrollBy(0, 100_000)

        awaitMain { fragment._recycler_view.adapter?.itemCount?.takeIf { it > 30 } }
        // There are 32 notices at 30 per page, so the second page holds the last 2. _page is then
        // 2, and loading more is switched off because nothing remains.
        assertEquals(2, fragment._page)
        assertFalse(fragment._smart_layout.isEnableLoadMore)
    }

    @Test
    fun aNoticesPageLinksItsAttachmentsToTheirViewers() {
        val info = openNotice("关于开展春季运动会的通知")
        val web = webView(info, R.id._announcement_info_fragment)
        val page = page(web)
        assertTrue(page, page.contains("春季运动会定于3月29日上午在操场举行"))

        // a picture, a video, a sound and a document, each opened by the screen's link handler
        val links = Regex("href=\"([^\"]+)\"").findAll(page).map { it.groupValues[1] }.toList()
        // The notice's page carries exactly four links, one for each kind of attachment.
        assertEquals(4, links.size)
        // shouldOverrideUrlLoading returns true for each link, which means the screen's client
        // handles the link itself rather than letting the web view load it.
        links.forEach { assertTrue(it, shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, it)) }
        // nextStartedActivity removes the most recent start, so the drained sequence is reversed
        // into click order. The order is the picture viewer, the video player, then an intent with
        // no component and an audio type.
        val opened = generateSequence { shadowOf(info).nextStartedActivity }.toList().reversed()
        assertEquals(listOf(GifViewActivity::class.java.name, VideoPlayActivity::class.java.name, null), opened.map { it.component?.className })
        assertEquals("audio/*", opened[2].type)
        // The document link starts no activity. Instead, the web view loads a viewer page whose
        // address carries the document's location.
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("http://ow365.cn/?i=YOUR_OW365_ID&furl=http://res.docs-host.example/"))
        // the document viewer's page names the notice's document and links to it
        val viewer = page(web)
        // page(web) reads lastLoadedUrl again, so this time it fetches the viewer page rather than
        // the notice.
        assertTrue(viewer, viewer.contains("<h1>运动会报名表.docx</h1>"))
        // Follows the viewer's first link and reads the file that the server serves for the
        // notice's document.
        assertEquals("stand-in file: the sign-up form of notice 1", URL(Regex("href=\"([^\"]+)\"").find(viewer)!!.groupValues[1]).readText())
    }

    @Test
    fun aWrittenCommentIsOnTheCommentsPage() {
        val info = openNotice("家长开放日活动方案")
        // The info screen's comment action opens the comment list, and that list's add button
        // opens the editor.
        shadowOf(info).clickMenuItem(R.id.action_comment)
        val comments = Robolectric.buildActivity(AnnouncementCommentListActivity::class.java, shadowOf(info).nextStartedActivity).setup().get()
        comments.findViewById<View>(R.id._announcement_comment_list_add).performClick()
        val add = Robolectric.buildActivity(AnnouncementCommentAddActivity::class.java, shadowOf(comments).nextStartedActivity).setup().get()
        add.findViewById<EditText>(R.id._announcement_comment_add_comment).setText("开放日我们班负责签到。")
        // action_select submits the comment. The test then waits for the editor to finish before
        // it checks the success toast.
        shadowOf(add).clickMenuItem(R.id.action_select)

        awaitMain { add.isFinishing.takeIf { it } }
        assertTrue(ShadowToast.showedToast("评论成功!"))
        // The comment list is a web page, so the new text is looked for in the HTML fetched from
        // the list's web view, next to the names of the two seeded commenters.
        val page = page(webView(comments, R.id._announcement_comment_list_fragment))
        assertTrue(page, page.contains("<b>王芳</b>") && page.contains("<b>李晓华</b>") && page.contains("开放日我们班负责签到。"))
    }

    @Test
    fun aPublishedPinnedNoticeHeadsTheListUnderItsColumn() {
        val list = noticeList()
        // Waits until the list has loaded once, and lets its refresh time pass, before opening the
        // add screen.
        rows(list.fragment()._recycler_view)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(list.fragment()._get_refresh_time().toLong()))
        list.findViewById<View>(R.id._announcement_list_add).performClick()
        val add = Robolectric.buildActivity(AnnouncementAddActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        add.findViewById<EditText>(R.id._announcement_add_title).setText("关于调整午睡时间的通知")
        add.findViewById<EditText>(R.id._announcement_add_content).setText("自下周一起午睡时间调整为12:10至14:30。")
        add.findViewById<View>(R.id._announcement_add_type_rel).performClick()
        val types = Robolectric.buildActivity(AnnouncementTypeListActivity::class.java, shadowOf(add).nextStartedActivity).setup().get()
        // The columns appear in a department-list layout; the row named 教研通知 is picked, and the
        // add screen shows that name once the choice comes back.
        rows(types.findViewById(R.id._department_list_recycle)).first { it.text(R.id._department_list_item_name) == "教研通知" }.performClick()
        awaitMain { add.findViewById<TextView>(R.id._announcement_add_type_name).text.toString().takeIf { it == "教研通知" } }
        // Turns pinning on and pins the notice for 3 days.
        add.findViewById<View>(R.id._announcement_add_top).performClick()
        add.findViewById<EditText>(R.id._announcement_add_top_day).setText("3")
        shadowOf(add).clickMenuItem(R.id.action_select)

        awaitMain { add.isFinishing.takeIf { it } }
        assertTrue(ShadowToast.showedToast("发布成功!"))
        // the list refreshes: the new pinned notice comes first, under its column
        val first = awaitMain { rows(list.fragment()._recycler_view).first().takeIf { it.text(R.id._item_announcement_name).trim() == "关于调整午睡时间的通知" } }
        // The row's date line starts with the column's name, and its pin marker is visible.
        assertTrue(first.text(R.id._item_announcement_day).startsWith("教研通知"))
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id._item_announcement_top).visibility)
    }
}
