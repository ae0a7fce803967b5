/*
 * Shows a two-button prompt for when studying ends, built on DialogBuilder with the layout and
 * context that getIns assigns. getIns either creates a dialog or re-shows one passed in, and
 * records it in the companion instance. setDoubleBtn then fills in the button labels, colours and
 * callback by argument position. Clicking either button cancels that recorded instance before
 * calling the callback, and the right button also passes the current score.
 */
package com.cyranix.org.baby.view

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.melsatia.anhui.R
import com.melsatia.anhui.util.dialog.DialogBuilder

/***
 * 自定义学习结束的提示框
 */
class LessonStudyDialog @JvmOverloads constructor(context: Context, theme: Int = R.style.dialog_untran) : DialogBuilder(context, theme) {

    /**
     * These views are looked up from mDialogView on the first setDoubleBtn call and reused after
     * that.
     */
    var linear_double: LinearLayout? = null
    var btn_double_left: Button? = null
    var btn_double_right: Button? = null

    private var onDoubleBtnClick: OnDoubleBtnClick? = null

    /**
     * This is read when the right button is clicked, not when the listener is set, so changes made
     * after setDoubleBtn still reach onClickRight.
     */
    var score: Int = 0

    init {
        init(context)
    }

    /**
     * Arguments are positional: 0 is a two-item label array, 1 is two colour resource ids, and 2
     * is the callback. For example, setDoubleBtn(arrayOf("A", "B")) only sets the labels and
     * leaves the colours and callback as they were. A null at position 0 or 1 is skipped.
     */
    fun setDoubleBtn(vararg params: Any?): LessonStudyDialog {
        if (linear_double == null) linear_double = mDialogView.findViewById(R.id.linear_double) as LinearLayout
        if (btn_double_left == null) btn_double_left = mDialogView.findViewById(R.id.btn_double_left) as Button
        if (btn_double_right == null) btn_double_right = mDialogView.findViewById(R.id.btn_double_right) as Button
        linear_double!!.visibility = View.VISIBLE
        val length = params.size
        for (i in 0 until length) {
            when (i) {
                0 //按钮文字
                -> if (params[0] != null) {
                    val textArr = params[0] as Array<String>
                    btn_double_left!!.text = textArr[0].toString()
                    btn_double_right!!.text = textArr[1].toString()
                }
                1 //按钮颜色
                -> if (params[1] != null) {
                    val textColorArr = params[1] as Array<Int>
                    // The array holds colour resource ids, which are resolved through tmpContext's
                    // resources, not raw colour values.
                    btn_double_left!!.setTextColor(tmpContext.resources.getColor(textColorArr[0]))
                    btn_double_right!!.setTextColor(tmpContext.resources.getColor(textColorArr[1]))
                }
                2 //回调
                -> onDoubleBtnClick = params[2] as OnDoubleBtnClick
            }
        }
        btn_double_left!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // This cancels the companion instance rather than this object, and the !! means
                // getIns must have run first.
                instance!!.cancel()
                if (null != onDoubleBtnClick) {
                    onDoubleBtnClick!!.onClickLeft(v)
                }
            }
        })

        btn_double_right!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                instance!!.cancel()
                if (null != onDoubleBtnClick) {
                    onDoubleBtnClick!!.onClickRight(v, score)
                }
            }
        })

        return this
    }


    /**双个按钮的回调接口  */
    interface OnDoubleBtnClick {
        fun onClickLeft(v: View)

        fun onClickRight(v: View, score: Int)
    }

    /**选择宝贝的回调接口  */
    interface OnSelectBaby


    companion object {

        /**
         * Holds the dialog most recently returned by getIns.
         */
        internal var instance: LessonStudyDialog? = null
        /**
         * 获取单例引用
         *
         * @param context
         * @param messageDialog 已有的对话框，为空时新建
         */
        fun getIns(context: Context, messageDialog: LessonStudyDialog?): LessonStudyDialog {
            var messageDialog = messageDialog
            // tmpContext and layoutId are assigned before the constructor runs. An existing dialog
            // is shown again instead of being rebuilt.
            if (messageDialog == null) {
                tmpContext = context
                layoutId = R.layout.view_study_change_dialog
                messageDialog = LessonStudyDialog(context, R.style.dialog_untran)
            } else {
                messageDialog.show()
            }
            instance = messageDialog
            return messageDialog
        }
    }
}
