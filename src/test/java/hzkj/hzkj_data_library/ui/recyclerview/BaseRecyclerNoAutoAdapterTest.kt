package hzkj.hzkj_data_library.ui.recyclerview

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melsatia.anhui.R
import com.melsatia.kotlin.chip.info.ChipInfoActivity
import com.melsatia.kotlin.chip.list.ChipListAdapter

import hzkj.hzkj_data_library.data.entity.ekinder.chip.ChipListModel.MsgModel.ObjModel.ListModel
import hzkj.hzkj_data_library.data.entity.ekinder.chip.ChipListModel.MsgModel.ObjModel.ListModel.FragsModel

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The chip list's month rows, each with its chips, bound through the list adapter base as the chip screen uses it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseRecyclerNoAutoAdapterTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }

    private fun month(name: String, vararg frags: FragsModel) = ListModel().apply { month = name; this.frags = arrayListOf(*frags) }

    private fun frag(id: Int, name: String, date: String?) =
        FragsModel().apply { this.id = id; this.name = name; create_date = date; attachList = arrayListOf() }

    private fun row(list: RecyclerView, position: Int): View {
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun monthRowsShowTheirChipsAndATapOpensTheChip() {
        activity.setContentView(list)
        list.adapter = ChipListAdapter(activity, arrayListOf(month("2021-08", frag(7, "春游", "2021-08-15 09:30:00"), frag(8, "画画", null))),
            R.layout.fragment_chip_list_month_layout)

        val month = row(list, 0)
        assertEquals("2021-08", text(month, R.id._chip_list_month_name))
        val chips = month.findViewById<RecyclerView>(R.id._chip_list_month_frags_list)
        val first = row(chips, 0)
        val last = row(chips, 1)
        assertEquals(listOf("7", "春游", "2021-08-15  0张", View.VISIBLE),
            listOf(text(first, R.id._chip_list_month_frags_id), text(first, R.id._chip_list_month_frags_name),
                text(first, R.id._chip_list_month_frags_date), first.findViewById<View>(R.id._chip_list_month_frags_driver).visibility))
        // no date: the count alone, and no line under the last chip
        assertEquals(listOf("0张", View.GONE),
            listOf(text(last, R.id._chip_list_month_frags_date), last.findViewById<View>(R.id._chip_list_month_frags_driver).visibility))

        last.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ChipInfoActivity::class.java.name, started.component!!.className)
        assertEquals(8, started.getIntExtra("_chip_info_id", 0))
    }

    @Test
    fun refreshReplacesTheRowsAndLoadMoreAddsAfterThem() {
        activity.setContentView(list)
        val first = arrayListOf(month("2021-08"), month("2021-07"))
        val adapter = ChipListAdapter(activity, first, R.layout.fragment_chip_list_month_layout)
        list.adapter = adapter
        // the adapter keeps its own rows: the caller's list may change under it
        first.clear()
        assertEquals("2021-07", text(row(list, 1), R.id._chip_list_month_name))

        adapter.refresh(arrayListOf(month("2021-06")))
        assertEquals(1, adapter.itemCount)
        assertEquals("2021-06", text(row(list, 0), R.id._chip_list_month_name))

        adapter.loadmore(arrayListOf(month("2021-05"), month("2021-04")))
        assertEquals(3, adapter.itemCount)
        assertEquals("2021-04", text(row(list, 2), R.id._chip_list_month_name))
    }
}
