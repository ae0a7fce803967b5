/*
 * Shows a feedback form whose submit button only shows a thank-you toast and closes the screen.
 * The finish override dismisses the soft keyboard before the activity closes.
 */
package com.melsatia.kotlin.advice

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.melsatia.anhui.R
import com.melsatia.kotlin.base.BaseActivity

import hzkj.hzkj_data_library.base.global._hzkj_toast
import hzkj.hzkj_data_library.ui.keyboard.KeyBoardUtil

class AdviceAddActivity : BaseActivity(), View.OnClickListener {

    private val _activity_title = "意见反馈"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _init_view()
    }

    /**
     * An empty array means the screen asks for no runtime permissions, so the permission callback
     * below has nothing to do.
     */
    override fun _set_user_permission() = arrayOf<String>()

    override fun _get_user_permission() {

    }

    private fun _init_view() {
        _init_action(R.layout.activity_advice_add_layout_kt)
        findViewById<TextView>(R.id._action_title).text = _activity_title
    }

    override fun onClick(_view: View?) {
        when (_view) {
            // Compares the clicked view with the button instance itself, so any other view falls
            // through to the empty branch.
            findViewById<Button>(R.id._advice_add_btn) -> {
                _hzkj_toast(this, "意见提交成功，感谢您的反馈")
                finish()
            }
            else -> {
            }
        }
    }


    override fun finish() {
        KeyBoardUtil._close_key_board(this, findViewById<EditText>(R.id._announcement_comment_add_comment))
        super.finish()
    }
}
