/*
 * Follows a picture from the album into a CcPhotoGridView. The PopBottomPhoto menu's album button
 * starts ImagePopActivity, which asks for content with ACTION_GET_CONTENT. The result it receives
 * ends up in ImageMoreValue.selectPath, and the grid's adapter counts that selection.
 * ImageMoreValue is static state, read at the end of the test, so it is refreshed after every
 * test.
 */
package com.melsatia.anhui.util.photo.imageutil

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.Button

import com.melsatia.anhui.R
import com.melsatia.anhui.util.photo.CcPhotoGridView
import com.melsatia.anhui.util.photo.imageutil.popup.PopBottomPhoto
import com.melsatia.anhui.util.photo.imageutil.utils.ImageMoreValue

import java.io.File

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A chip record's photo grid: its menu's album button opens the picker, and the picture chosen there joins the grid. */
@RunWith(RobolectricTestRunner::class)
class ImagePopActivityTest {

    /**
     * selectPath outlives any one screen, so ImageMoreValue.refresh() runs after each test and no
     * later test starts from this test's picture.
     */
    @After
    fun forgetPictures() = ImageMoreValue.refresh()

    @Test
    fun aPictureFromTheAlbumJoinsThePhotoGrid() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // first_init is set to false before initData(9, false). With no pictures chosen, the
        // adapter holds only the add cell, so the count is 1.
        val grid = CcPhotoGridView(screen).apply { first_init = false; initData(9, false) }
        assertEquals(1, grid.adapter.count) // the add cell alone

        // the menu that the grid's add cell shows
        val menu = PopBottomPhoto(screen, 1).setReturn("refreshPhoto").setMax(9)
        // The menu is built as the grid's add cell builds it, with the return name refreshPhoto
        // and a maximum of 9. Its album button only records a start request.
        menu.contentView.findViewById<Button>(R.id.pop_l2_btn).performClick()
        // The test builds ImagePopActivity from the intent that the album button started, so the
        // flow can continue.
        val picker = Robolectric.buildActivity(ImagePopActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()

        val album = shadowOf(picker).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.action)
        val chosen = File(screen.cacheDir, "album.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Hands the picker a file URI as the album's answer. Idling the main looper lets the
        // picker finish handling the result before the checks run.
        shadowOf(picker).receiveResult(album.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(chosen)))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(picker.isFinishing)
        assertEquals(listOf(listOf<Byte>(1, 2, 3)), ImageMoreValue.selectPath.map { File(it.path).readBytes().toList() })
        // The count goes from 1 to 2: the chosen picture, then the add cell.
        assertEquals(2, grid.adapter.count) // the picture, then the add cell
    }
}
