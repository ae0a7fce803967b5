package com.melsatia.anhui.mine.recommend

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

import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

import standin.server.StandInServer

/** Earning points by recommending, from 我的 against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class RecommendTest {

    @Before
    fun startServer() {
        StandInServer.start()
    }

    private fun earn(): RecommendEarnPointActivity = mine().let { home ->
        home.findViewById<View>(R.id.rl_earn_points).performClick()
        started(home)
    }

    @Test
    fun theShareDialogHandsTheLinkOn() {
        val earn = earn()
        earn.findViewById<View>(R.id.iv_recom_share).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.share_qq).performClick()

        // the QQ stand-in, which finds no QQ app, reports the link it was handed
        assertTrue(ShadowLog.getLogsForTag("RecommendEarnPointActivity").any {
            it.msg == "share of http://www.portal.example/wx/productInfo?type=a&u_type=S&share_u=1001 to QQ for app YOUR_QQ_APP_ID"
        })
    }

    @Test
    fun aRecommendationShowsInMyRecommendations() {
        val earn = earn()
        earn.findViewById<View>(R.id.iv_recom_input).performClick()
        val add = started<RecommendAddActivity>(earn)
        add.findViewById<View>(R.id.recommend_type_rel).performClick()
        tap(started<RecommendSelActivity>(add), "幼儿园")
        add.findViewById<View>(R.id.recommend_area_rel).performClick()
        val area = started<RecommendSelActivity>(add)
        tap(area, "安徽")
        tap(area, "合肥市")
        tap(area, "包河区")
        add.findViewById<EditText>(R.id.recommend_name).setText("小太阳幼儿园")
        add.findViewById<EditText>(R.id.recommend_phone).setText("13900000099")
        awaitMain { add.findViewById<TextView>(R.id.recomment_area).text.takeIf { it.toString() == "安徽合肥市包河区" } }

        add.findViewById<View>(R.id.recommend_add).performClick()

        toasted("推荐成功...")
        earn.findViewById<View>(R.id.tv_recommend_record).performClick()
        val list = started<RecommendListActivity>(earn)
        shown(list, "小太阳幼儿园")
        val rows = list.findViewById<RecyclerView>(R.id.recommend_recyclerview)
        val row = (0 until rows.childCount).map { texts(rows.getChildAt(it)) }.single { "小太阳幼儿园" in it }
        // the region's name comes from its code, and the recommendation waits for review
        assertTrue(listOf("幼儿园      安徽合肥市包河区", "审核中").all { it in row })
    }
}
