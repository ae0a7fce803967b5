/*
 * A rating dialog: the user taps one of five stars, then presses one of two buttons. The
 * constructor looks up the star images and gives each a tap handler that lights that star and
 * every star before it, storing the count in score. setDoubleBtn shows and wires the button row,
 * and only the right button passes score to the OnDoubleBtnClick listener. getIns creates or
 * reuses a dialog and stores it in the companion instance, which both button handlers use to
 * dismiss.
 */
package com.cyranix.org.baby.view

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import com.melsatia.anhui.R
import com.melsatia.anhui.util.dialog.DialogBuilder

/**
 * 课程评分
 */
class LessonStarDialog @JvmOverloads constructor(context: Context, theme: Int = R.style.dialog_untran) : DialogBuilder(context, theme) {
    /**
     * Star images in left-to-right rating order; tapping star k lights stars 1 to k.
     */
    var lesson_star1: ImageView? = null
    var lesson_star2: ImageView? = null
    var lesson_star3: ImageView? = null
    var lesson_star4: ImageView? = null
    var lesson_star5: ImageView? = null
    var btn_double_left: Button? = null
    var btn_double_right: Button? = null
    var linear_double: LinearLayout? = null
    /**
     * Rating from 1 to 5 set by the star taps; it stays 0 if no star was tapped, and it is kept
     * when getIns reuses this instance.
     */
    var score = 0
    /**
     * Set from the third setDoubleBtn argument; while null, the buttons only dismiss.
     */
    private var onDoubleBtnClick: OnDoubleBtnClick? = null

    init {
        init(context)
        lesson_star1 = mDialogView.findViewById<View>(R.id.lesson_star_1) as ImageView
        lesson_star2 = mDialogView.findViewById<View>(R.id.lesson_star_2) as ImageView
        lesson_star3 = mDialogView.findViewById<View>(R.id.lesson_star_3) as ImageView
        lesson_star4 = mDialogView.findViewById<View>(R.id.lesson_star_4) as ImageView
        lesson_star5 = mDialogView.findViewById<View>(R.id.lesson_star_5) as ImageView
        // Each handler repaints all five stars, so a lower tap after a higher one dims the extra
        // stars: tapping star 4 and then star 2 leaves stars 1 and 2 lit and score at 2.
        lesson_star1?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                lesson_star1?.setBackgroundResource(R.mipmap.lesson_star_choose_img)
                lesson_star2?.setBackgroundResource(R.mipmap.lesson_star_no_choose_img)
                lesson_star3?.setBackgroundResource(R.mipmap.lesson_star_no_choose_img)
                lesson_star4?.setBackgroundResource(R.mipmap.lesson_star_no_choose_img)
                lesson_star5?.setBackgroundResource(R.mipmap.lesson_star_no_choose_img)
                score = 1
            }
        })
        lesson_star2?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                lesson_star1?.setBackgroundResource(R.mipmap.lesson_star_choose_img)
                lesson_star2?.setBackgroundResource(R.mipmap.lesson_star_choose_img)
                lesson_star3?.setBackgroundResource(R.mipmap.lesson_star_no_choose_img)
                lesson_star4?.setBackgroundResource(R.mipmap.lesson_star_no_choose_img)
                lesson_star5?.setBackgroundResource(R.mipmap.lesson_star_no_choose_img)
                score = 2
            }
        })
        lesson_star3?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                lesson_star1?.setBackgroundResource(R.mipmap.lesson_star_choose_img)
                lesson_star2?.setBackgroundResource(R.mipmap.lesson_star_choose_img)
                lesson_star3?.setBackgroundResource(R.mipmap.lesson_star_choose_img)
                lesson_star4?.setBackgroundResource(R.mipmap.lesson_star_no_choose_img)
                lesson_star5?.setBackgroundResource(R.mipmap.lesson_star_no_choose_img)
                score = 3
            }
        })
        lesson_star4?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                lesson_star1?.setBackgroundResource(R.mipmap.lesson_star_choose_img)
                lesson_star2?.setBackgroundResource(R.mipmap.lesson_star_choose_img)
                lesson_star3?.setBackgroundResource(R.mipmap.lesson_star_choose_img)
                lesson_star4?.setBackgroundResource(R.mipmap.lesson_star_choose_img)
                lesson_star5?.setBackgroundResource(R.mipmap.lesson_star_no_choose_img)
                score = 4
            }
        })
        lesson_star5?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                lesson_star1?.setBackgroundResource(R.mipmap.lesson_star_choose_img)
                lesson_star2?.setBackgroundResource(R.mipmap.lesson_star_choose_img)
                lesson_star3?.setBackgroundResource(R.mipmap.lesson_star_choose_img)
                lesson_star4?.setBackgroundResource(R.mipmap.lesson_star_choose_img)
                lesson_star5?.setBackgroundResource(R.mipmap.lesson_star_choose_img)
                score = 5
            }
        })
    }

    /**
     * params are read by position: 0 is an Array<String> of left and right labels, 1 is an
     * Array<Int> of color resource ids, and 2 is the OnDoubleBtnClick. A null at 0 or 1 keeps the
     * current labels or colors, and entries after index 2 are ignored. For example,
     * setDoubleBtn(arrayOf("No", "Yes"), null, listener) sets both labels and the listener but
     * leaves the colors as they are. The dialog is returned for chaining.
     */
    fun setDoubleBtn(vararg params: Any?): LessonStarDialog {
        if (linear_double == null) {
            linear_double = mDialogView.findViewById<View>(R.id.linear_double) as LinearLayout
        }

        if (btn_double_left == null) {
            btn_double_left = mDialogView.findViewById<View>(R.id.btn_double_left) as Button
        }

        if (btn_double_right == null) {
            btn_double_right = mDialogView.findViewById<View>(R.id.btn_double_right) as Button
        }
        linear_double!!.visibility = View.VISIBLE
        val length = params.size
        for (i in 0 until length) {
            val obj = params[i]
            when(i) {
                0 -> if (obj != null) {
                    // Element 0 goes to the left button and element 1 to the right, so the array
                    // needs at least two entries.
                    val btnString = obj as Array<String>
                    btn_double_left!!.text = btnString[0].toString()
                    btn_double_right!!.text = btnString[1].toString()
                }
                1 -> if (params[i] != null) {
                    val btnColor = obj as Array<Int>
                    btn_double_left!!.setTextColor(DialogBuilder.tmpContext.resources.getColor(btnColor[0]))
                    btn_double_right!!.setTextColor(DialogBuilder.tmpContext.resources.getColor(btnColor[1]))
                }
                // Only reached when three or more params are passed; otherwise any listener from
                // an earlier call stays.
                2 -> onDoubleBtnClick = obj as OnDoubleBtnClick
            }
        }

        // Both handlers dismiss through the companion instance, which is the dialog last returned
        // by getIns, and only then call the listener.
        btn_double_left!!.setOnClickListener { view ->
            instance!!.dismiss()
            if (onDoubleBtnClick != null) {
                onDoubleBtnClick!!.onClickLeft(view)
            }
        }
        btn_double_right!!.setOnClickListener { view ->
            instance!!.dismiss()
            if (onDoubleBtnClick != null) {
                // Only the right button passes the rating, which is 0 if no star was tapped.
                onDoubleBtnClick!!.onClickRight(view, score)
            }
        }

        return this
    }

    interface OnDoubleBtnClick {
        fun onClickLeft(v: View)
        fun onClickRight(v: View, score: Int)
    }

    interface OnSelectBaby

    companion object {

        internal var instance: LessonStarDialog? = null

        /**
         * With null, it builds a new dialog without showing it; with an existing dialog, it shows
         * that one again, keeping its stars and score. Either way, the result becomes the
         * companion instance.
         */
        fun getIns(context: Context, messageDialog: LessonStarDialog?): LessonStarDialog {
            val instance: LessonStarDialog
            if (messageDialog == null) {
                // tmpContext and layoutId are assigned before the constructor runs, so they are
                // set by the time its init block calls init(context).
                tmpContext = context
                layoutId = R.layout.view_baby_change_dialog
                instance = LessonStarDialog(context, R.style.dialog_untran)
            } else {
                instance = messageDialog
                messageDialog.show()
            }
            LessonStarDialog.instance = instance
            return instance
        }
    }
}
