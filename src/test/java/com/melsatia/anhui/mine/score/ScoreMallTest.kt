/*
 * Robolectric tests of the points history, the points mall, exchange orders, exchange records and
 * delivery addresses reached from 我的, each test run against a freshly started StandInServer. mall
 * opens the exchange screen for an account, and tapFirst taps a list's first row, or a view inside
 * it, once that row is bound. The balances checked across steps follow the seeded data: 王芳's 10
 * points, less 2 × 3 for two 绘画本, leave 4. Some tests rebuild a screen with Robolectric's recreate
 * to see what survives. One test swaps OkHttp's dispatcher to hold requests back, and one reads a
 * private field by reflection.
 */
package com.melsatia.anhui.mine.score

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.test.platform.app.InstrumentationRegistry

import com.melsatia.anhui.R
import com.melsatia.anhui.mine
import com.melsatia.anhui.shown
import com.melsatia.anhui.started
import com.melsatia.anhui.texts
import com.melsatia.anhui.toasted
import com.melsatia.anhui.withText
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.squareup.okhttp.Dispatcher
import com.zhy.http.okhttp.OkHttpUtils

import hzkj.hzkj_data_library.data.awaitMain
import hzkj.hzkj_data_library.ui.switchview.SwitchView

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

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

/**
 * Points and the points mall from 我的, against the stand-in backend: the seeded teacher (15 points, one exchange)
 * reads and keeps addresses, 王芳 (13800000002, 10 points) exchanges.
 */
@RunWith(RobolectricTestRunner::class)
class ScoreMallTest {

    @Before
    fun startServer() {
        StandInServer.start()
    }

    /**
     * Defaults to 13800000001, the seeded teacher. The exchange tests pass 王芳's number instead.
     */
    private fun mall(account: String = "13800000001"): ScoreExchangeActivity = mine(account).let { home ->
        home.findViewById<View>(R.id.rl_exchange_point).performClick()
        started(home)
    }

    /** Taps the list's first row (its view id, when given) once the rows are there. */
    private fun tapFirst(screen: Activity, list: Int, id: Int = View.NO_ID) {
        // The block gives null until the screen has its list and row 0 has a holder. awaitMain
        // hands back a non-null result, so .itemView is read from the bound row.
        val row = awaitMain { screen.findViewById<RecyclerView?>(list)?.findViewHolderForAdapterPosition(0) }.itemView
        (if (id == View.NO_ID) row else row.findViewById(id)).performClick()
    }

    @Test
    fun pointsHistoryListsWhatWasEarnedAndSpent() {
        val home = mine()
        home.findViewById<View>(R.id.rl_mine_score).performClick()
        val history = started<ScoreListActivity>(home)

        val shown = shown(history, "每日登录")
        // The seeded entries' titles and signed amounts must all appear among the screen's texts.
        assertTrue(listOf("+10", "发布碎片记录", "+20", "兑换商品", "-15").all { it in shown })

        // a pull-down loads the list again
        val rows = history.findViewById<RecyclerView>(R.id.score_recyclerview).adapter!!
        // The count is kept from before the refresh. The wait ends only when the reloaded list has
        // that same count, so a reload that added rows to the old ones would keep it waiting.
        val count = rows.itemCount
        history.findViewById<SmartRefreshLayout>(R.id.score_refresh_layout).autoRefresh()
        shadowOf(Looper.getMainLooper()).idle()
        awaitMain { rows.itemCount.takeIf { it == count } }
    }

    @Test
    fun theMallsGoodsStayWhenTheScreenIsMadeAgain() {
        val home = mine()
        home.findViewById<View>(R.id.rl_exchange_point).performClick()
        // The intent that the home screen started, caught so that the mall can be built by hand
        // and then recreated.
        val intent = awaitMain { shadowOf(home).nextStartedActivity?.takeIf { it.component?.className == ScoreExchangeActivity::class.java.name } }
        // as on turning the device: the pages come back without the category they were made with
        val mall = Robolectric.buildActivity(ScoreExchangeActivity::class.java, intent).setup().recreate().get()
        // The second goods item must be listed again in the rebuilt screen.
        assertTrue("绘画本" in shown(mall, "彩色铅笔（24色）"))
    }

    @Test
    fun theMallShowsTheGoodsAndTheirDetail() {
        val mall = mall()
        // Waits for the seeded teacher's balance of 15.
        awaitMain { mall.findViewById<TextView>(R.id.tv_point).text.takeIf { it.toString() == "15" } }
        assertTrue("绘画本" in shown(mall, "彩色铅笔（24色）"))

        // Row 0 is 彩色铅笔（24色）; clicking its rl view opens the goods detail.
        tapFirst(mall, R.id.score_exchange_recyclerview, R.id.rl)
        val detail = started<ScoreGoodDetailActivity>(mall)
        awaitMain { detail.findViewById<TextView>(R.id.tv_name).text.takeIf { it.toString() == "彩色铅笔（24色）" } }
        // The detail shows the same 15-point price that the goods has in the mall.
        assertEquals("15", detail.findViewById<TextView>(R.id.tv_point).text.toString())
    }

    @Test
    fun anExchangeLowersThePointsAndShowsInTheRecords() {
        val mall = mall("13800000002")
        // 王芳 starts with 10 points.
        awaitMain { mall.findViewById<TextView>(R.id.tv_point).text.takeIf { it.toString() == "10" } }
        // 绘画本, 3 points
        awaitMain { mall.findViewById<RecyclerView?>(R.id.score_exchange_recyclerview)?.findViewHolderForAdapterPosition(1) }
            .itemView.findViewById<View>(R.id.btn_exchange).performClick()
        // Row 1's exchange button opens the order confirmation with one item.
        val order = started<ScoreConfirmOrderActivity>(mall)
        // Waits until the order shows the address 徽州大道8号.
        shown(order, "徽州大道8号")
        // two of them; the count and the sums stay after choosing the address
        order.findViewById<View>(R.id.btn_add).performClick()
        // The first child of ll_content opens the address chooser.
        order.findViewById<ViewGroup>(R.id.ll_content).getChildAt(0).performClick()
        started<ScoreAddressChooseActivity>(order)
        // The order screen is resumed by hand, as on coming back from the chooser, without an
        // address being picked. The checks that follow show that the resume keeps the count and
        // the sums.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(order)
        shown(order, "徽州大道8号")
        // Two of the 3-point item: count 2, line sum 2 × 3 = 6, and order total 6.
        assertEquals(listOf("2", "6", "6"), listOf(R.id.tv_number, R.id.tv_sum, R.id.tv_sum_all).map { order.findViewById<TextView>(it).text.toString() })

        order.findViewById<View>(R.id.btn_confirm).performClick()
        // The dialog is awaited until it is showing; its btn_check opens the new exchange's
        // detail.
        awaitMain { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.findViewById<View>(R.id.btn_check).performClick()
        val detail = started<ScoreExchangeDetailActivity>(order)
        val shown = shown(detail, "绘画本")
        // numbered as the seeded orders are: EX, the day, three digits
        assertTrue(shown.toString(), "待发货" in shown && shown.any { Regex("订单编号:EX\\d{11}").matches(it) })

        // A fresh mall for 王芳 reads the balance after the order: 10 − 6 = 4.
        val again = mall("13800000002")
        awaitMain { again.findViewById<TextView>(R.id.tv_point).text.takeIf { it.toString() == "4" } }
        // Tapping the balance opens the points history, where the exchange shows as -6.
        again.findViewById<View>(R.id.tv_point).performClick()
        assertTrue("-6" in shown(started<ScoreListActivity>(again), "兑换商品"))
        // The new exchange is also listed among the exchange records.
        again.findViewById<View>(R.id.ll_record).performClick()
        shown(started<ScoreExchangeRecordActivity>(again), "绘画本")
    }

    @Test
    fun anExchangeBeyondThePointsIsRefusedWithTheServersMessage() {
        val mall = mall("13800000002")
        // 彩色铅笔, 15 points, is more than 王芳 has
        tapFirst(mall, R.id.score_exchange_recyclerview, R.id.btn_exchange)
        val order = started<ScoreConfirmOrderActivity>(mall)
        shown(order, "徽州大道8号")

        // Confirming sends the order. The server's refusal comes back as the 积分不足 toast, and the
        // order screen stays open.
        order.findViewById<View>(R.id.btn_confirm).performClick()

        toasted("积分不足")
        assertFalse(order.isFinishing)
    }

    @Test
    fun aPullUpBeforeTheRecordsCameLetsThemCome() {
        val mall = mall()
        // a slow network: the records' requests wait at the gate
        val client = OkHttpUtils.getOkHttpClient()
        // The client's current dispatcher is kept so that it can be put back at the end.
        val network = client.dispatcher
        val gate = CountDownLatch(1)
        // The new dispatcher's only thread is taken at once by a task blocked on the gate. Every
        // request queued after it therefore waits until countDown.
        client.dispatcher = Dispatcher(Executors.newSingleThreadExecutor().apply { execute { gate.await() } })
        mall.findViewById<View>(R.id.ll_record).performClick()
        val records = started<ScoreExchangeRecordActivity>(mall)
        // up past the footer
        val layout = records.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
        // Touch events at y 400 and then 0 make a 400-pixel upward drag. They are fed straight to
        // the refresh layout while the records' first request is still held.
        listOf(MotionEvent.ACTION_DOWN to 400f, MotionEvent.ACTION_MOVE to 0f, MotionEvent.ACTION_UP to 0f).forEach { (action, y) ->
            layout.onTouchEvent(MotionEvent.obtain(0, 0, action, 0f, y, 0))
        }
        // Opening the gate lets the held requests run; the records must still show after the early
        // pull-up.
        gate.countDown()
        shown(records, "彩色铅笔（24色）")
        // Puts the kept dispatcher back on the client that OkHttpUtils shares.
        client.dispatcher = network
    }

    @Test
    fun theRecordsKeepTheirTabWhenTheScreenIsMadeAgain() {
        val mall = mall()
        mall.findViewById<View>(R.id.ll_record).performClick()
        val intent = awaitMain { shadowOf(mall).nextStartedActivity?.takeIf { it.component?.className == ScoreExchangeRecordActivity::class.java.name } }
        // Built by hand from the caught intent so that it can be recreated later.
        val screen = Robolectric.buildActivity(ScoreExchangeRecordActivity::class.java, intent).setup()
        // 已发货: the seeded order is still 待发货
        screen.get().findViewById<ViewPager>(R.id.viewpager).currentItem = 2
        // Idling lets the pager settle on the third tab before the rebuild.
        shadowOf(Looper.getMainLooper()).idle()
        // as on turning the device: the tabs' pages come back without the status they were made with
        val records = screen.recreate().get()
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>, so this
        // finds the third tab's page in the rebuilt screen. The wait ends once that page's list
        // has an adapter.
        val sent = awaitMain { records.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewpager}:2")
            ?.view?.findViewById<RecyclerView>(R.id.score_exchange_recyclerview)?.adapter }
        // Zero rows: after the rebuild, the 已发货 page still lists only its own status, which the
        // seeded 待发货 order does not have.
        assertEquals(0, sent.itemCount)
    }

    @Test
    fun anOrderShowsItsGoodsAddressAndSum() {
        val mall = mall()
        mall.findViewById<View>(R.id.ll_record).performClick()
        val records = started<ScoreExchangeRecordActivity>(mall)
        shown(records, "彩色铅笔（24色）")
        // Opens the first record through its rl_content view.
        tapFirst(records, R.id.score_exchange_recyclerview, R.id.rl_content)

        val detail = started<ScoreExchangeDetailActivity>(records)
        val shown = shown(detail, "彩色铅笔（24色）")
        // The seeded order's status, consignee and full address, followed by a sum of 15 for the
        // one 15-point item.
        assertTrue(listOf("待发货", "李晓华", "安徽合肥市蜀山区长江西路100号").all { it in shown })
        assertEquals("15", detail.findViewById<TextView>(R.id.tv_sum).text.toString())
    }

    @Test
    fun aNewDefaultAddressIsInTheListAndMarkedThere() {
        val mall = mall()
        mall.findViewById<View>(R.id.tv_address).performClick()
        val addresses = started<ScoreAddressManageActivity>(mall)
        // Waits until the list shows the teacher's phone, which means the addresses have been
        // read.
        shown(addresses, "13800000001")
        addresses.findViewById<View>(R.id.btn_add_address).performClick()
        val add = started<ScoreAddAddressActivity>(addresses)
        add.findViewById<EditText>(R.id.et_consignee).setText("李晓华")
        add.findViewById<EditText>(R.id.et_phone).setText("13800000001")
        add.findViewById<EditText>(R.id.et_address).setText("新街口1号5#楼")
        // the picker opens on 江苏省南京市白下区; its code is found from the regions' names
        add.findViewById<View>(R.id.tv_area).performClick()
        // The picker's 确定 button is found by its text in the dialog's decor view, which confirms
        // the region the picker opened on.
        ShadowDialog.getLatestDialog().window!!.decorView.withText("确定").performClick()
        // areaCode is private, so it is read by reflection. The wait ends once the code has been
        // looked up from the region names.
        val areaCode = ScoreAddAddressActivity::class.java.getDeclaredField("areaCode").apply { isAccessible = true }
        awaitMain { areaCode.get(add) }

        add.findViewById<SwitchView>(R.id.sv_default_address).setState(true)
        // Saved with the default switch turned on.
        add.findViewById<View>(R.id.btn_save).performClick()

        // The add screen finishes once the save is accepted.
        awaitMain { add.takeIf { it.isFinishing } }
        // back on the list, the new address is the one marked as default
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(addresses)
        // The list's laid-out children are searched for the row with the new address, written as
        // province, city and district names followed by the street. That row must also carry 默认地址.
        assertTrue("默认地址" in awaitMain { addresses.findViewById<ListView>(R.id.lv_address_manage).let { list ->
            (0 until list.childCount).map { texts(list.getChildAt(it)) }.find { "江苏南京市白下区新街口1号5#楼" in it } } })
        // A second visit from the mall reads the list again and must still hold the new address.
        mall.findViewById<View>(R.id.tv_address).performClick()
        shown(started<ScoreAddressManageActivity>(mall), "江苏南京市白下区新街口1号5#楼")
    }

    @Test
    fun theDefaultAddressKeepsItsMarkWhenARowAboveIsDeleted() {
        val mall = mall()
        mall.findViewById<View>(R.id.tv_address).performClick()
        val list = started<ScoreAddressManageActivity>(mall).findViewById<ListView>(R.id.lv_address_manage)
        // Read again on each call, because the ListView's children change when the list redraws.
        val rows = { (0 until list.childCount).map { list.getChildAt(it) } }
        // At least two rows are needed, so that deleting the first row still leaves the marked
        // last row.
        val before = awaitMain { rows().takeIf { it.size > 1 } }.size
        // the last row becomes the default, then the first row is deleted
        val chosen = rows().last().findViewById<TextView>(R.id.tv_address).text.toString()
        // The mark is set through the row's tv_is_default_address view.
        rows().last().findViewById<View>(R.id.tv_is_default_address).performClick()
        // the list shows the new mark before the delete changes its rows from another thread
        awaitMain { rows().last().takeIf { "默认地址" in texts(it) } }
        rows().first().findViewById<View>(R.id.ll_delete).performClick()

        // before − 1 rows: exactly one row was removed.
        val after = awaitMain { rows().takeIf { it.size == before - 1 } }
        // Exactly one row carries the mark, and it is the chosen address. With three rows, for
        // example, the last row is marked and the first is deleted. The mark must then stay on the
        // address that is now the second row.
        assertEquals(listOf(chosen), after.filter { "默认地址" in texts(it) }.map { it.findViewById<TextView>(R.id.tv_address).text.toString() })
    }
}
