/*
 * Tests the chip record screens against StandInServer. The file also defines started and fromHome,
 * two top-level helpers that build the next activity from the intent the current one started. Each
 * test reaches the list from a logged-in home and reads the month groups out of
 * ChipListAdapter.mList. It reaches the detail, add, edit or delete screens in the same way. The
 * server keeps its records for the whole run, so the chip created by the add test is deleted
 * through the server's API afterwards, using the id saved in added.
 */
package com.melsatia.kotlin.chip

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.melsatia.anhui.R
import com.melsatia.kotlin.chip.add.ChipAddActivity
import com.melsatia.kotlin.chip.info.ChipInfoActivity
import com.melsatia.kotlin.chip.list.ChipListActivity
import com.melsatia.kotlin.chip.list.ChipListAdapter
import com.melsatia.kotlin.chip.list.ChipListFragment
import com.melsatia.kotlin.chip.update.ChipUpdateActivity
import com.melsatia.kotlin.login.logIn
import com.melsatia.kotlin.main.MainActivity

import hzkj.hzkj_data_library.data.awaitMain
import hzkj.hzkj_data_library.ui.preview.PreImageViewActivity

import java.io.File
import java.net.URL

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import standin.server.StandInServer

/** Builds the screen that [from] started, with the intent that it built. */
inline fun <reified T : Activity> started(from: Activity): T {
    // Waits until the screen has started something. The test fails if that is not the expected
    // activity; otherwise the activity is built and set up from the intent.
    val intent = awaitMain { shadowOf(from).nextStartedActivity }
    assertEquals(T::class.java.name, intent.component?.className)
    return Robolectric.buildActivity(T::class.java, intent).setup().get()
}

/** Logs in with the seeded account and taps the home tile; the screen that it opens. */
inline fun <reified T : Activity> fromHome(tile: Int): T {
    val home = Robolectric.buildActivity(MainActivity::class.java, logIn()).setup().get()
    home.findViewById<View>(tile).performClick()
    // The tile click only queues an intent, and started builds the screen from it.
    return started(home)
}

/** Chip records (碎片记录, from the home tile) against the stand-in: its months of chips, the search, add, detail, edit and delete. */
@RunWith(RobolectricTestRunner::class)
class ChipRecordsTest {

    /**
     * Only the add test sets this, to the new chip's id, so that the after hook knows what to
     * delete. In every other test it stays null and nothing is deleted.
     */
    private var added: String? = null

    @Before
    fun startServer() {
        StandInServer.start()
    }

    @After
    fun removeTheAddedChip() {
        // the stand-in keeps its records for the whole run: the other tests count the seeded months
        added?.let { URL("http://127.0.0.1:18090/api/frag/deleteFrag?frag_id=$it&user_id=2001").readText() }
    }

    /** The first view of that kind on the screen, such as the search box of the action bar. */
    private fun <T : View> find(view: View, kind: Class<T>): T? = if (kind.isInstance(view)) kind.cast(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), kind) } }

    private fun list(activity: ChipListActivity) = activity.supportFragmentManager.findFragmentById(R.id._chip_list_fragment) as ChipListFragment

    /** The months that the list shows, each with its chips' names, once they pass [ready]. */
    private fun months(fragment: ChipListFragment, ready: (List<Pair<String, List<String>>>) -> Boolean) = awaitMain {
        (fragment._recycler_view.adapter as? ChipListAdapter)?.mList?.map { it.month to it.frags.map { frag -> frag.name } }?.takeIf(ready)
    }

    /** Opens the list from home and taps the chip with that name in its first month; the detail, once it shows the chip. */
    private fun openChip(name: String): Pair<ChipListActivity, ChipInfoActivity> {
        val activity = fromHome<ChipListActivity>(R.id.main_home_chip)
        // Waits for the first load; the months helper keeps waiting while the list has no month at
        // all.
        months(list(activity)) { it.isNotEmpty() }
        // Row 0 of the outer list is the first month, and it holds its own RecyclerView of chips.
        // single() fails the test unless exactly one chip there has the given name.
        val chips = list(activity)._recycler_view.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id._chip_list_month_frags_list)
        (0 until chips.adapter!!.itemCount).map { chips.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { it.findViewById<TextView>(R.id._chip_list_month_frags_name).text == name }.performClick()
        val info = started<ChipInfoActivity>(activity)
        // Returns only after the detail shows the chip's title, so callers see a loaded screen.
        awaitMain { info.findViewById<TextView>(R.id._chip_info_title).text.takeIf { it == name } }
        return activity to info
    }

    @Test
    fun theListShowsChipsByMonthAndTheSearchFindsThem() {
        val activity = fromHome<ChipListActivity>(R.id.main_home_chip)
        val fragment = list(activity)
        // Waits for 30 months. The first month is 2021-08, and its first chip is 春游放风筝.
        val first = months(fragment) { it.size == 30 }
        assertEquals("2021-08" to "春游放风筝", first[0].first to first[0].second[0])

        // The search box sits in the action bar, so it is found by walking the window's view tree.
        // Setting the query without submitting it is enough to filter the list.
        awaitMain { find(activity.window.decorView, SearchView::class.java) }.setQuery("科学", false)
        // Only chips whose names contain 科学 remain, one in each of four months.
        assertEquals(listOf("2021-05" to listOf("科学小实验 5"), "2020-09" to listOf("科学小实验 13"),
            "2020-01" to listOf("科学小实验 21"), "2019-05" to listOf("科学小实验 29")), months(fragment) { it.size == 4 })
    }

    @Test
    fun aChipAddedWithTwoPhotosLeadsTheList() {
        val activity = fromHome<ChipListActivity>(R.id.main_home_chip)
        // Waits for the list's first load before tapping the add button.
        months(list(activity)) { it.isNotEmpty() }
        activity.findViewById<View>(R.id._chip_list_add).performClick()
        // The add button opens a dialog, and its photo row starts the picture picker.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id._pick_dialog_photo_rel).performClick()
        // Two temporary PNG files are wrapped as LocalMedia, the form the picker hands back. Each
        // file is removed when the JVM exits.
        val photos = (1..2).map { n ->
            LocalMedia().apply {
                path = File.createTempFile("photo$n", ".png").apply { writeText("photo $n"); deleteOnExit() }.path
                mimeType = "image/png"
            }
        }
        // Answers the picker's start with RESULT_OK and the two photos packed by
        // PictureSelector.putIntentResult. The list screen then starts ChipAddActivity.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, PictureSelector.putIntentResult(photos))

        val add = started<ChipAddActivity>(activity)
        add.findViewById<EditText>(R.id._chip_add_title).setText("雨后找蜗牛")
        add.findViewById<EditText>(R.id._chip_add_label).setText("自然")
        add.findViewById<Button>(R.id._chip_add_btn).performClick()

        // The add screen finishes once the chip has been saved.
        awaitMain { add.isFinishing.takeIf { it } }
        // Waits until the first chip of the newest month is the one just added.
        val newest = awaitMain { (list(activity)._recycler_view.adapter as ChipListAdapter).mList[0].frags[0].takeIf { it.name == "雨后找蜗牛" } }
        // The id is saved before the checks, so the after hook deletes the chip even if an
        // assertion below fails.
        added = newest.id.toString()
        // The label is stored as flag, both photos are attached, and the second photo keeps its
        // image/png type.
        assertEquals(listOf("自然", 2, "image/png"), listOf(newest.flag, newest.attachList.size, newest.attachList[1].file_type))
    }

    @Test
    fun aChipShowsItsTextAndOpensItsPhoto() {
        val info = openChip("春游放风筝").second
        // The creator and date come from the seeded record, and the spacing between them is part
        // of the expected text.
        assertEquals("创建人：李晓华   创建时间：2021-08-20 10:00:00", info.findViewById<TextView>(R.id._chip_info_date).text.toString())
        val pictures = info.findViewById<RecyclerView>(R.id._chip_info_pic_list)
        assertEquals(2, pictures.adapter!!.itemCount)
        // Tapping the first picture opens the image preview with that one picture's address.
        pictures.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val preview = shadowOf(info).nextStartedActivity
        assertEquals(PreImageViewActivity::class.java.name, preview.component?.className)
        assertEquals("http://127.0.0.1:18090/files/kite.png", preview.getStringArrayExtra(PreImageViewActivity._ARRAY_NAME)!!.single())
    }

    @Test
    fun anEditShowsOnTheChip() {
        val info = openChip("春游放风筝").second
        // action_update opens the edit screen for the current chip.
        shadowOf(info).clickMenuItem(R.id.action_update)
        val update = started<ChipUpdateActivity>(info)
        update.findViewById<EditText>(R.id._chip_add_content).setText("风筝飞得比树还高。")
        update.findViewById<Button>(R.id._chip_add_btn).performClick()

        // After the edit screen finishes, the detail shows the new text. The photo count stays at
        // 2 because only the text changed.
        awaitMain { update.isFinishing.takeIf { it } }
        awaitMain { info.findViewById<TextView>(R.id._chip_info_content).text.takeIf { it == "风筝飞得比树还高。" } }
        assertEquals(2, info.findViewById<RecyclerView>(R.id._chip_info_pic_list).adapter!!.itemCount)
    }

    @Test
    fun theFirstPhotoOfAnEditCanBeTakenOff() {
        val info = openChip("春游放风筝").second
        shadowOf(info).clickMenuItem(R.id.action_update)
        val update = started<ChipUpdateActivity>(info)
        val grid = update.findViewById<RecyclerView>(R.id._chip_add_pic)
        // The count is taken before the delete, so the check does not depend on how many tiles the
        // grid starts with.
        val before = grid.adapter!!.itemCount
        // the add tile leads the grid, the first photo follows it
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id._pick_image_item_del).performClick()
        // Idles the main looper so that the removal has reached the adapter before the count.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before - 1, update.findViewById<RecyclerView>(R.id._chip_add_pic).adapter!!.itemCount)
    }

    @Test
    fun aDeletedChipLeavesTheList() {
        // 区角活动 2 is in the first month along with 春游放风筝, so deleting it leaves that month with one
        // chip.
        val (activity, info) = openChip("区角活动 2")
        shadowOf(info).clickMenuItem(R.id.action_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the dialog deletes the chip and closes the detail. The list is then awaited
        // until its first month has shrunk to a single chip.
        awaitMain { info.isFinishing.takeIf { it } }
        assertEquals("2021-08" to listOf("春游放风筝"), months(list(activity)) { it[0].second.size == 1 }[0])
    }
}
