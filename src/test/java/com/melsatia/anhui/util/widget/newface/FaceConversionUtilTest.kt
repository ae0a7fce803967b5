/*
 * Checks FaceConversionUtil in both directions. First, getExpressionString turns emoji code points
 * in a text into ImageSpans over those characters. Second, picking a face in MessageInputLayout's
 * grid appends that face's code along with its picture span. Drawables cannot be compared
 * directly, so each picture is identified by the colour of its centre pixel and matched against
 * the face resource it should be.
 */
package com.melsatia.anhui.util.widget.newface

import android.graphics.drawable.BitmapDrawable
import android.text.style.ImageSpan
import android.widget.GridView

import androidx.core.content.ContextCompat

import com.melsatia.anhui.R

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The chat's faces, read from the emoji data file as the application does at its start. */
@RunWith(RobolectricTestRunner::class)
class FaceConversionUtilTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The colour in the middle of a face's picture: each face has its own. */
    private fun colour(span: ImageSpan) = (span.drawable as BitmapDrawable).bitmap.let { it.getPixel(it.width / 2, it.height / 2) }

    /**
     * Takes the same centre-pixel colour from the drawable resource itself, so that a span can be
     * matched against face_1, face_2 or face_3.
     */
    private fun colour(face: Int) = (ContextCompat.getDrawable(app, face) as BitmapDrawable).bitmap.let { it.getPixel(it.width / 2, it.height / 2) }

    @Test
    fun faceCodesInAMessageBecomeTheirPictures() {
        // Each escaped emoji is a surrogate pair of two chars. 早上好 takes 0 to 3, the first face 3
        // to 5, "，今天" 5 to 8 and the second face 8 to 10, which gives the expected span ranges.
        val message = FaceConversionUtil.getInstace().getExpressionString(app, "早上好\uD83D\uDE0A，今天\uD83D\uDE03!")

        // The spans are sorted by their start, so the comparison does not depend on the order in
        // which getSpans returns them.
        val spans = message.getSpans(0, message.length, ImageSpan::class.java).sortedBy { message.getSpanStart(it) }
        assertEquals(listOf(3 to 5, 8 to 10), spans.map { message.getSpanStart(it) to message.getSpanEnd(it) })
        assertEquals(listOf(colour(R.drawable.face_1), colour(R.drawable.face_2)), spans.map { colour(it) })
        // A text with no face codes gets no spans; 4 is its length.
        assertEquals(0, FaceConversionUtil.getInstace().getExpressionString(app, "没有表情").getSpans(0, 4, ImageSpan::class.java).size)
    }

    @Test
    fun aFaceChosenInTheInputBarGoesIntoTheMessageAsItsCode() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val bar = MessageInputLayout(activity, null)
        bar.et_sendmessage.setText("好")
        bar.showFaceLayout()

        val faces: GridView = bar.faceLayout
        // Clicks position 2, the third face, which must come out as face_3.
        faces.performItemClick(null, 2, 2)
        // Idles the main looper so that the click's change to the input box is in place before the
        // box is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val text = bar.et_sendmessage.text
        // The face is appended after the existing text as its code, and it carries exactly one
        // picture span.
        assertEquals("好\uD83D\uDE09", text.toString())
        assertEquals(colour(R.drawable.face_3), colour(text.getSpans(0, text.length, ImageSpan::class.java).single()))
    }
}
