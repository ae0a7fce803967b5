/*
 * Robolectric tests that drive the recommendation screens reached from 我的, with StandInServer
 * started before each test. earn opens the earn-points screen. recommend walks the add form: the
 * type picker, a three-step region picker, then the name and phone. It then opens 我的推荐 and returns
 * the texts of the list's last row. The tests check the link handed to the QQ share, the new row's
 * name, type, region and review status, the status filter, and a 普通用户 recommendation that carries
 * no name or region.
 */
package com.melsatia.anhui.mine.recommend

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melsatia.anhui.R
import com.melsatia.anhui.mine
import com.melsatia.anhui.shown
import com.melsatia.anhui.started
import com.melsatia.anhui.tap
import com.melsatia.anhui.texts
import com.melsatia.anhui.toasted

import hzkj.hzkj_data_library.data.awaitMain

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

import standin.server.StandInServer

/** Earning points by recommending, from 我的 against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class RecommendTest {

    /**
     * Runs before each test so that the backend is up before any screen sends a request.
     */
    @Before
    fun startServer() {
        StandInServer.start()
    }

    /**
     * Clicks the earn-points row on the home screen that mine returns, and hands back the activity
     * that the click started.
     */
    private fun earn(): RecommendEarnPointActivity = mine().let { home ->
        home.findViewById<View>(R.id.rl_earn_points).performClick()
        started(home)
    }

    @Test
    fun theShareDialogHandsTheLinkOn() {
        val earn = earn()
        earn.findViewById<View>(R.id.iv_recom_share).performClick()
        // The share sheet is the newest dialog shown; its QQ entry is tapped.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.share_qq).performClick()

        // the QQ stand-in, which finds no QQ app, reports the link it was handed
        assertTrue(ShadowLog.getLogsForTag("RecommendEarnPointActivity").any {
            it.msg == "share of http://www.portal.example/wx/productInfo?type=a&u_type=S&share_u=1001 to QQ for app YOUR_QQ_APP_ID"
        })
    }

    /** Recommends one of that type, named, in 安徽合肥市包河区; the texts of 我的推荐's newest row, scrolled to once the list shows. */
    private fun recommend(type: String, name: String): List<String> {
        val earn = earn()
        earn.findViewById<View>(R.id.iv_recom_input).performClick()
        // Each picker is a RecommendSelActivity started from the add screen. The area picker takes
        // province, city and district in turn on the same screen.
        val add = started<RecommendAddActivity>(earn)
        add.findViewById<View>(R.id.recommend_type_rel).performClick()
        tap(started<RecommendSelActivity>(add), type)
        add.findViewById<View>(R.id.recommend_area_rel).performClick()
        val area = started<RecommendSelActivity>(add)
        tap(area, "安徽")
        tap(area, "合肥市")
        tap(area, "包河区")
        add.findViewById<EditText>(R.id.recommend_name).setText(name)
        add.findViewById<EditText>(R.id.recommend_phone).setText("13900000099")
        // Waits until the area field reads the three names joined together, so the form is
        // complete before it is sent.
        awaitMain { add.findViewById<TextView>(R.id.recomment_area).text.takeIf { it.toString() == "安徽合肥市包河区" } }

        add.findViewById<View>(R.id.recommend_add).performClick()

        // The success toast must appear before the records are opened.
        toasted("推荐成功...")
        earn.findViewById<View>(R.id.tv_recommend_record).performClick()
        val list = started<RecommendListActivity>(earn)
        // the seeded first row: the list has been read
        shown(list, "星星幼儿园")
        val rows = list.findViewById<RecyclerView>(R.id.recommend_recyclerview)
        // The newest row is read at the end of the list, after the seeded rows. Scrolling there
        // and idling the main looper lets the RecyclerView bind a holder for that position.
        // Otherwise findViewHolderForAdapterPosition would give null and the !! would throw.
        val last = rows.adapter!!.itemCount - 1
        rows.scrollToPosition(last)
        shadowOf(Looper.getMainLooper()).idle()
        return texts(rows.findViewHolderForAdapterPosition(last)!!.itemView)
    }

    @Test
    fun aRecommendationShowsInMyRecommendations() {
        val row = recommend("幼儿园", "小太阳幼儿园")
        // the region's name comes from its code, and the recommendation waits for review
        assertTrue(row.toString(), listOf("小太阳幼儿园", "幼儿园      安徽合肥市包河区", "审核中").all { it in row })
    }

    @Test
    fun aStatusFilterListsOnlyThoseRecommendations() {
        val home = mine()
        home.findViewById<View>(R.id.rl_mine_commend).performClick()
        val list = started<RecommendListActivity>(home)
        shown(list, "星星幼儿园")
        list.findViewById<View>(R.id.recommend_sel).performClick()
        // The filter panel must be visible before a status in it can be chosen.
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.recommend_sel_show).visibility)

        list.findViewById<View>(R.id.recommend_sel_no_pass).performClick()

        val rows = list.findViewById<RecyclerView>(R.id.recommend_recyclerview)
        // Waits until the filtered reply leaves exactly one row; the idle that follows lets that
        // row's holder bind.
        awaitMain { rows.adapter!!.itemCount.takeIf { it == 1 } }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("已驳回" in texts(rows.findViewHolderForAdapterPosition(0)!!.itemView))
    }

    @Test
    fun aPlainUsersRecommendationLeavesMyRecommendationsReadable() {
        // the app sends neither the name nor the region of a 普通用户: the list still reads
        val row = recommend("普通用户", "刘洋")
        // A whole-text match on the type followed by its spaces and nothing else: with no region
        // sent, the region part of that text is empty.
        assertTrue(row.toString(), "普通用户      " in row && "审核中" in row)
    }
}
