/*
 * Checks that CcActivityStack.create().finishAllActivity() finishes every activity that joined the
 * stack as it started. Two VideoActivity instances serve as the open screens.
 */
package com.melsatia.anhui.util

import android.content.Intent

import com.melsatia.anhui.util.video.VideoActivity

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Signing out closes every screen that is still open, each having joined the stack as it started. */
@RunWith(RobolectricTestRunner::class)
class CcActivityStackTest {

    /**
     * Each call builds a new VideoActivity with the video path extra and runs setup(), which
     * drives it to the resumed state.
     */
    private fun open() = Robolectric.buildActivity(VideoActivity::class.java,
        Intent().putExtra("_video_file_path", "/sdcard/lesson.mp4")).setup().get()

    @Test
    fun signingOutClosesEveryOpenScreen() {
        val screens = listOf(open(), open())
        // Neither screen is finishing before the call, so the later check shows that
        // finishAllActivity did it.
        assertEquals(listOf(false, false), screens.map { it.isFinishing })

        CcActivityStack.create().finishAllActivity()

        assertEquals(listOf(true, true), screens.map { it.isFinishing })
    }
}
