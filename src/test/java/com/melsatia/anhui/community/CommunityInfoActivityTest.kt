package com.melsatia.anhui.community

import android.view.View

import com.melsatia.anhui.R
import com.melsatia.anhui.talk.TalkEndActivity
import com.melsatia.anhui.talk.TalkMemberActivity
import com.melsatia.kotlin.chip.fromHome
import com.melsatia.kotlin.chip.started
import com.melsatia.kotlin.talk.rows
import com.melsatia.kotlin.talk.text
import com.melsatia.kotlin.together.list.TogetherActListActivity
import com.melsatia.kotlin.together.list.TogetherActListFragment

import hzkj.hzkj_data_library.data.awaitMain

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import standin.server.StandInServer

/** Group activities (在线组团, from the home tile) against the stand-in: the list, an activity's page, members, contents and summary. */
@RunWith(RobolectricTestRunner::class)
class CommunityInfoActivityTest {

    @Before
    fun startServer() {
        StandInServer.start()
    }

    /** Opens the group activities and the page of the one with that title, once the page shows it. */
    private fun activity(title: String): CommunityInfoActivity {
        val list = fromHome<TogetherActListActivity>(R.id.main_home_community)
        val fragment = list.supportFragmentManager.findFragmentById(R.id._together_act_list_fragment) as TogetherActListFragment
        rows(fragment._recycler_view).single { text(it, R.id.community_name) == title }.performClick()
        val page = started<CommunityInfoActivity>(list)
        awaitMain { text(page, R.id.talk_name).takeIf { it == title } }
        return page
    }

    @Test
    fun theListShowsTheOrganisationsActivitiesWithTheirState() {
        val list = fromHome<TogetherActListActivity>(R.id.main_home_community)
        val fragment = list.supportFragmentManager.findFragmentById(R.id._together_act_list_fragment) as TogetherActListFragment

        assertEquals(listOf("大班科学区材料投放研讨 进行中", "户外自主游戏观摩 已完成"),
            rows(fragment._recycler_view).map { text(it, R.id.community_name) + " " + text(it, R.id.community_statu) })
    }

    @Test
    fun anOnlineActivityShowsItsTypeMembersAndContents() {
        val page = activity("大班科学区材料投放研讨")
        assertEquals(listOf("线上", "进行中", "2  "), listOf(R.id.talk_online_type, R.id.talk_status, R.id.talk_user_sum).map { text(page, it) })
        page.findViewById<View>(R.id.talk_user_sum).performClick()
        val members = started<TalkMemberActivity>(page)
        assertEquals(listOf("王芳", "李晓华"), listOf(R.id.ll_compere, R.id.ll_recorder).map { text(members.findViewById(it), R.id.tv_name) })

        page.findViewById<View>(R.id.rl_choose_1).performClick()
        assertEquals("科学区材料投放观摩课", text(rows(started<CommunityTeachObActivity>(page).findViewById(R.id.community_recyclerview)).single(), R.id.tv_title))
        page.findViewById<View>(R.id.rl_choose_2).performClick()
        assertEquals("专家点评：科学区的层次性", text(rows(started<CommunityExpertGuideActivity>(page).findViewById(R.id.community_recyclerview)).single(), R.id.tv_title))
    }

    @Test
    fun aFinishedActivityShowsItsSummary() {
        val page = activity("户外自主游戏观摩")
        assertEquals(listOf("线下", "已完成", "2024-03-08 11:30:00"), listOf(R.id.talk_online_type, R.id.talk_status, R.id.talk_end_time).map { text(page, it) })

        page.findViewById<View>(R.id.rl_choose_3).performClick()
        val summary = started<TalkEndActivity>(page)
        assertEquals(listOf("户外自主游戏观摩总结", "李晓华", "幼儿在自主游戏中表现出较强的合作意识。"),
            awaitMain { listOf(R.id.talk_title, R.id.talk_author, R.id.talk_content).map { text(summary, it) }.takeIf { it[0].isNotEmpty() } })
    }
}
