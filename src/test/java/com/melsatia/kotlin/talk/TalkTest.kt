/*
 * Tests the discussion screens: my discussion list from the home tile, a discussion's chat room,
 * and its info screen with ending, members and files, followed by the file viewer. The top-level
 * rows function waits for a RecyclerView to have laid-out item views and returns them, and text
 * reads a TextView's string from a view or from an activity's whole window; other tests share
 * both. The room helper opens the list through fromHome, clicks the row whose title ends with the
 * given name, and returns the list together with the chat activity it started.
 */
package com.melsatia.kotlin.talk

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.melsatia.anhui.R
import com.melsatia.kotlin.chat.room.ChatRoomListActivity
import com.melsatia.kotlin.chat.room.ChatRoomListFragment
import com.melsatia.kotlin.chip.fromHome
import com.melsatia.kotlin.chip.started
import com.melsatia.kotlin.talk.file.TalkFileListActivity
import com.melsatia.kotlin.talk.info.TalkInfoActivity
import com.melsatia.kotlin.talk.list.TalkListActivity
import com.melsatia.kotlin.talk.list.TalkListFragment
import com.melsatia.kotlin.talk.list.TalkPersonListActivity
import com.melsatia.kotlin.util.preview.PreviewFileWebActivity
import com.melsatia.kotlin.util.web.WebFragment

import hzkj.hzkj_data_library.data.awaitMain
import hzkj.hzkj_data_library.ui.chat.ChatModel

import java.net.URL

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import standin.server.StandInServer

/** The rows that a list shows, once it shows some. */
fun rows(list: RecyclerView) = awaitMain { (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }.takeIf { it.isNotEmpty() } }

/**
 * Returns a String, so the result compares directly with string literals.
 */
fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

/**
 * Searches the whole window, so ids inside fragments are found too.
 */
fun text(screen: Activity, id: Int) = text(screen.window.decorView, id)

/** Discussions (研讨, from the home tile) against the stand-in: mine, the chat room, ending one, its members and files. */
@RunWith(RobolectricTestRunner::class)
class TalkTest {

    @Before
    fun startServer() {
        StandInServer.start()
    }

    // The list lives in TalkListFragment, which is looked up by its container id.
    private fun list(activity: TalkListActivity) = (activity.supportFragmentManager.findFragmentById(R.id._talk_list_fragment) as TalkListFragment)._recycler_view

    /** Opens my discussions and the chat room of the one with that title. */
    private fun room(title: String): Pair<TalkListActivity, ChatRoomListActivity> {
        val talks = fromHome<TalkListActivity>(R.id.main_home_discuss)
        // The titles put the kindergarten name before the discussion name, hence endsWith; single
        // fails unless exactly one row matches.
        rows(list(talks)).single { text(it, R.id._item_talk_title).endsWith(title) }.performClick()
        return talks to started(talks)
    }

    @Test
    fun myDiscussionsAreTheOnlineOnesThatIAmIn() {
        val talks = fromHome<TalkListActivity>(R.id.main_home_discuss)

        // Only the two discussions the user is in are listed, in the order the server gives.
        assertEquals(listOf("阳光幼儿园--大班科学区材料投放研讨", "阳光幼儿园--小班生活活动研讨"), rows(list(talks)).map { text(it, R.id._item_talk_title) })
    }

    @Test
    fun aSentMessageComesBackOnTheNextPoll() {
        val chat = room("大班科学区材料投放研讨").second
        val messages = chat.supportFragmentManager.findFragmentById(R.id._chat_list_fragment) as ChatRoomListFragment
        // Waits for at least the two existing messages before sending.
        awaitMain { messages._data_list.takeIf { it.size >= 2 } }

        chat.findViewById<EditText>(R.id._chat_bottom_input).setText("材料清单已更新。")
        chat.findViewById<View>(R.id._chat_bottom_send).performClick()
        // The sent message counts only once it is last in the list with _msg_load false.
        val sent = awaitMain { messages._data_list.lastOrNull()?.takeIf { it._msg_content == "材料清单已更新。" && !it._msg_load } }
        assertEquals(listOf("李晓华", true), listOf(sent._user_name, sent._msg_mine))
        chat.finish()
    }

    @Test
    fun aMessageSentAfterReadingOlderOnesJoinsTheWholeList() {
        val chat = room("大班科学区材料投放研讨").second
        val messages = chat.supportFragmentManager.findFragmentById(R.id._chat_list_fragment) as ChatRoomListFragment
        awaitMain { messages._data_list.takeIf { it.size >= 2 } }
        // a pull-down for older messages, then one of my own added as a send adds it before its reply
        messages._get_refresh()
        // The count after the refresh is the baseline that the added message is measured against.
        val shown = messages._recycler_view.adapter!!.itemCount

        // An empty ChatModel added as the user's own message must raise the adapter's count by
        // exactly one.
        messages._activity_add_local_data(arrayListOf(ChatModel()))
        assertEquals(shown + 1, messages._recycler_view.adapter!!.itemCount)
        chat.finish()
    }

    @Test
    fun endingADiscussionShowsItEnded() {
        val (talks, chat) = room("小班生活活动研讨")
        // The group menu item opens the discussion's info screen.
        shadowOf(chat).clickMenuItem(R.id.action_group)
        val info = started<TalkInfoActivity>(chat)
        // The finish control shows only once the info has loaded, so its visibility is awaited.
        val finish = awaitMain { info.findViewById<View>(R.id._talk_info_finish).takeIf { it.visibility == View.VISIBLE } }
        assertEquals("研讨进行中", text(info, R.id._talk_info_state))

        finish.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { info.isFinishing.takeIf { it } }
        // Ending the discussion also finishes the chat room behind the info screen.
        assertTrue(chat.isFinishing)
        // Back on the list, the ended discussion's state changes while the other one stays in
        // progress, in list order.
        awaitMain { rows(list(talks)).map { text(it, R.id._item_talk_state) }.takeIf { it == listOf("进行中", "已结束") } }
    }

    @Test
    fun aDiscussionsMembersAndItsFileThroughTheViewer() {
        // Built directly with discussion id 1, skipping the list and the chat room.
        val info = Robolectric.buildActivity(TalkInfoActivity::class.java, Intent().putExtra("_discuss_id", "1")).setup().get()
        // The member count line is filled in once the details load.
        awaitMain { text(info, R.id._talk_info_user_count).takeIf { it == "共2位研讨成员" } }
        assertEquals("线上", text(info, R.id._talk_info_type))

        info.findViewById<View>(R.id._talk_info_person).performClick()
        val people = started<TalkPersonListActivity>(info)
        assertEquals(listOf("王芳", "李晓华"), rows(people.findViewById(R.id._talk_person_recycler)).map { text(it, R.id._item_talk_person_name) })

        info.findViewById<View>(R.id._talk_info_file).performClick()
        val files = started<TalkFileListActivity>(info)
        // single fails unless the discussion has exactly one file.
        val file = rows(files.findViewById(R.id._talk_file_list_recycler)).single()
        assertEquals("科学区观察记录表.docx (点击查看)", text(file, R.id._item_talk_file_name))
        file.performClick()
        val viewer = started<PreviewFileWebActivity>(files)
        // The viewer's web view sits in a WebFragment, and !! fails the test if the fragment has
        // none.
        val web = (viewer.supportFragmentManager.findFragmentById(R.id._preview_file_web_fragment) as WebFragment)._web_view!!
        // Robolectric's WebView fetches nothing: the page that the viewer's address gives, and the file that it links
        val page = URL(shadowOf(web).lastLoadedUrl).readText()
        assertTrue(page, page.contains("<h1>科学区观察记录表.docx</h1>"))
        // The first href in the page is the file link, which is fetched to check the file's own
        // content.
        val link = Regex("href=\"([^\"]+)\"").find(page)!!.groupValues[1]
        assertEquals("stand-in file: 科学区观察记录表", URL(link).readText())
    }
}
