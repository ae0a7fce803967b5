/*
 * Shows one discussion's details and lets a member whose position is "H" or "N" end it. onResume
 * asks the talk-info presenter for the discussion named by "_discuss_id". The answer arrives in
 * _get_talk_info, which fills the views and wires clicks to the member list, attachment list and
 * remark screens. Ending goes through a confirmation dialog to the result presenter. Its answer
 * arrives in _get_base_result, which broadcasts two actions and closes the screen.
 */
package com.melsatia.kotlin.talk.info

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.melsatia.anhui.R
import com.melsatia.kotlin.base.BaseActivity
import com.melsatia.kotlin.talk.file.TalkFileListActivity
import com.melsatia.kotlin.talk.list.TalkPersonListActivity
import com.melsatia.kotlin.talk.web.TalkInfoRemarkWebActivity
import hzkj.hzkj_data_library.base.global._hzkj_toast
import hzkj.hzkj_data_library.base.global._hzkj_toast_error
import hzkj.hzkj_data_library.base.global._presenter_talk_info
import hzkj.hzkj_data_library.base.global._presenter_talk_result
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.talk.TalkInfoModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import hzkj.hzkj_data_library.data.view.ekinder.talk.ViewTalkInfoInterface
import org.jetbrains.anko.startActivity
import qqkj.qqkj_library.view.dialog.DialogUtil

/**
 * Implements both view interfaces so each presenter, built with this activity, can call back into
 * it.
 */
class TalkInfoActivity : BaseActivity(), ViewTalkInfoInterface, ViewBaseResultInterface {
    /**标题*/
    private val _activity_title = "研讨详情"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _init_view()
    }

    private fun _init_view() {
        _init_action(R.layout.activity_talk_info_layout_kt)
        findViewById<TextView>(R.id._action_title).text = _activity_title
    }

    override fun _set_user_permission(): Array<String> = arrayOf<String>()

    override fun _get_user_permission() {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on creation, so coming back from a child screen fetches
        // and binds the data again.
        _presenter_talk_info(this)._get_talk_info(intent.getStringExtra("_discuss_id"))
    }

    override fun _get_talk_info(_result: Boolean, _interface_name: String, _model: TalkInfoModel?, _error: String?) {
        if (_result) {
            val _discuss = _model?.discuss
            findViewById<TextView>(R.id._talk_info_title).text = _discuss?.title ?: "暂无标题"
            findViewById<TextView>(R.id._talk_info_date).text = _discuss?.create_date ?: "暂无时间"
            // isNullOrEmpty also covers a null discuss, which shows the placeholder.
            if (_discuss?.term_id_str.isNullOrEmpty()) {
                findViewById<TextView>(R.id._talk_info_term)?.text = "暂无"
            } else {
                // A null week_id_str is shown as "null" in this text.
                findViewById<TextView>(R.id._talk_info_term)?.text = "${_discuss?.term_id_str}---第${_discuss?.week_id_str}周"
            }
            // If discMemList is null, the size is null and the count reads "null".
            findViewById<TextView>(R.id._talk_info_user_count)?.text = "共${_model?.discMemList?.size}位研讨成员"

            // Anything other than exactly "On", including a null discuss, shows the offline label.
            if (_discuss?.disc_type != "On") {
                findViewById<TextView>(R.id._talk_info_type).text = "线下"
            } else {
                findViewById<TextView>(R.id._talk_info_type).text = "线上"
            }

            // The elvis operator binds tighter than !=, so this compares (status ?: "") with "p".
            // Only "p" counts as in progress, and null counts as ended.
            if (_discuss?.status ?: "" != "p") {
                findViewById<TextView>(R.id._talk_info_state).text = "研讨已结束"
                findViewById<TextView>(R.id._talk_info_state).setTextColor(Color.parseColor("#c62828"))
            } else {
                findViewById<TextView>(R.id._talk_info_state).text = "研讨进行中"
                findViewById<TextView>(R.id._talk_info_state).setTextColor(Color.parseColor("#148f70"))
            }
            // The finish button is only ever made visible here, and nothing hides it, so its
            // hidden state comes from the layout. Example: members [N/other user, H/current user]
            // with status "p" show the button at the second member and stop the loop.
            for (_student in 0 until (_model?.discMemList?.size ?: 0)) {
                val _member = _model?.discMemList?.get(_student)
                if (_member?.position == "H" || _member?.position == "N") {
                    if (_member?.user_id == get_user_id(this) && _discuss?.status == "p") {
                        findViewById<TextView>(R.id._talk_info_finish).visibility = View.VISIBLE
                        break
                    }
                }
            }
            // The listener is set whether or not the button is visible, and each new result
            // replaces the earlier listener.
            findViewById<TextView>(R.id._talk_info_finish).setOnClickListener {
                DialogUtil.getIns(this@TalkInfoActivity)._get_dialog_two_btn("提示",
                        "确认结束研讨吗？","确定", "取消",
                        DialogInterface.OnClickListener { _d, _i ->
                            _presenter_talk_result(this).apply {
                                // Ends the discussion with the same id, and the outcome comes back
                                // through _get_base_result.
                                _delete_talk_info(intent.getStringExtra("_discuss_id"))
                            }
                        }, null).let {
                    // Recolours both buttons of the dialog returned above to the same green used
                    // for the in-progress state.
                    DialogUtil.getIns(this@TalkInfoActivity)._get_dialog_button_positive(it).setTextColor(Color.parseColor("#148f70"))
                    DialogUtil.getIns(this@TalkInfoActivity)._get_dialog_button_negative(it).setTextColor(Color.parseColor("#148f70"))
                }
            }
            findViewById<RelativeLayout>(R.id._talk_info_person).setOnClickListener {
                startActivity<TalkPersonListActivity>(
                        "_talk_person_list" to (_model?.discMemList ?: arrayListOf())
                )
            }
            findViewById<RelativeLayout>(R.id._talk_info_file).setOnClickListener {
                // A null list is replaced with an empty ArrayList, so TalkFileListActivity shows
                // its empty state rather than failing the cast.
                startActivity<TalkFileListActivity>(
                        "_talk_info_file_list" to (_model?.contextAttachs ?: arrayListOf())
                )
            }
            findViewById<RelativeLayout>(R.id._talk_info_remark).setOnClickListener {
                startActivity<TalkInfoRemarkWebActivity>(
                        "_discuss_id" to intent.getStringExtra("_discuss_id")
                )
            }
        } else {
            // On a failed load the screen closes right after the toast.
            _hzkj_toast_error(this, "研讨详情错误，请联系管理员")
            finish()
        }
    }

    override fun _get_base_result(_result: Boolean, _interface_name: String, _message: String?, _other: HashMap<String, Any>?) {
        if (_result) {
            // Both broadcasts are sent before finish, so any receiver registered for these actions
            // gets them.
            sendBroadcast(Intent("_refresh_talk_list"))
            sendBroadcast(Intent("_close_chat_room_activity"))
            _hzkj_toast(this, "处理成功，已退出当前研讨")
            finish()
        } else {
            // On failure the screen stays open, so the user can try again.
            _hzkj_toast_error(this, "结束研讨失败，请联系管理员")
        }
    }
}
