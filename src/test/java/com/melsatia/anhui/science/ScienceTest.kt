/*
 * Drives the 微科研 screens end to end under Robolectric. The home's tile opens the activity list,
 * that list's first row opens the article list, and that list's first row opens the web screen.
 * Each screen is built from the intent the one before it started. StandInServer is started before
 * each test so that the lists and the final page have data to fetch.
 */
package com.melsatia.anhui.science

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.melsatia.anhui.R
import com.melsatia.anhui.home
import com.melsatia.anhui.shown
import com.melsatia.anhui.started
import com.melsatia.kotlin.util.web.WebFragment

import hzkj.hzkj_data_library.data.awaitMain

import java.net.URL

import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import standin.server.StandInServer

/** 微科研 from the home's tile, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ScienceTest {

    @Before
    fun startServer() {
        StandInServer.start()
    }

    /**
     * The list fills only after its request answers, so awaitMain is used to wait until row 0 has
     * a view holder; then that row is clicked.
     */
    private fun tapFirst(screen: Activity) =
        awaitMain { screen.findViewById<RecyclerView>(R.id._science_list_recycler).findViewHolderForAdapterPosition(0) }.itemView.performClick()

    @Test
    fun anArticlesPageShowsItsText() {
        val home = home()
        home.findViewById<View>(R.id.main_home_science).performClick()
        val activities = started<ScienceListActivity>(home)
        shown(activities, "幼儿自主游戏的观察研究")
        tapFirst(activities)
        val articles = started<ScienceSecondListActivity>(activities)
        shown(articles, "研究方案")
        tapFirst(articles)

        val article = started<ScienceWebActivity>(articles)
        // The web screen must host exactly one WebFragment, and single() fails the test if there
        // are none or several.
        val web = article.supportFragmentManager.fragments.filterIsInstance<WebFragment>().single()._web_view
        // The Robolectric web view renders nothing, so the test fetches the last URL the view was
        // told to load and checks the HTML that the server returns.
        val page = URL(awaitMain { shadowOf(web).lastLoadedUrl }).readText()
        assertTrue(page.contains("<h2>研究方案</h2>"))
        assertTrue(page.contains("观察幼儿在自主游戏中的合作行为，每周记录两次。"))
    }
}
