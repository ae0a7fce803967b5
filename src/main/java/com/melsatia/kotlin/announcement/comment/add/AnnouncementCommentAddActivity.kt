/*
 * Lets the user write a comment on an announcement and submit it. The announcement title, id and
 * type come from the launching intent. The menu's select item runs _commit_comment, which rejects
 * empty text and passes the id, type and text to a presenter created with this activity as its
 * result view. The presenter answers through _get_base_result, which shows a success toast and
 * closes the screen, or shows a failure toast and stays. finish is overridden so the keyboard tied
 * to the comment field is hidden whenever the activity closes.
 */
package com.melsatia.kotlin.announcement.comment.add

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView
import com.melsatia.anhui.R
import com.melsatia.kotlin.base.BaseActivity
import hzkj.hzkj_data_library.base.global._hzkj_toast
import hzkj.hzkj_data_library.base.global._presenter_announcement_comment_result
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import hzkj.hzkj_data_library.ui.keyboard.KeyBoardUtil
import org.jetbrains.anko.find
import java.util.HashMap

class AnnouncementCommentAddActivity : BaseActivity(), ViewBaseResultInterface {
    private val _activity_title = "写评论"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _init_view()
    }

    private fun _init_view() {
        _init_action(R.layout.activity_announcement_comment_add_layout_kt)

        find<TextView>(R.id._action_title).text = _activity_title

        // A missing title extra falls back to a placeholder text instead of leaving the view
        // blank.
        find<TextView>(R.id._announcement_comment_add_title).text =
                intent.getStringExtra("_announcement_title") ?: "暂无标题"
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.comment_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_select -> {
                _commit_comment()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun _commit_comment() {
        val _comment = find<EditText>(R.id._announcement_comment_add_comment).text?.toString()
        // Only null or zero-length text is rejected; text made only of spaces passes and is sent.
        if (_comment == null || _comment.isEmpty()) {
            _hzkj_toast(this, "请输入评论内容!")
            return
        }

        val _presenter = _presenter_announcement_comment_result(this)
        // The id defaults to 0 when the extra is missing, and the type extra may be null when
        // handed to the presenter.
        _presenter._insert_announcement_comment_info(
                intent.getIntExtra(
                        "_announcement_id", 0
                ),
                intent.getStringExtra("_announcement_type"),
                find<EditText>(R.id._announcement_comment_add_comment).text.toString()
        )
    }

    /**
     * Called back by the presenter; on failure the screen stays open, so the typed text remains
     * for another attempt.
     */
    override fun _get_base_result(_result: Boolean, _interface_name: String, _message: String?, _other: HashMap<String, Any>?) {
        if (_result) {
            _hzkj_toast(this, "评论成功!")
            finish()
        } else
            _hzkj_toast(this, "评论失败!")
    }

    override fun _get_user_permission() {

    }

    override fun finish() {
        // Hides the keyboard on every close, including the one that follows a successful post.
        KeyBoardUtil._close_key_board(this, find<EditText>(R.id._announcement_comment_add_comment))
        super.finish()
    }

    override fun _set_user_permission(): Array<String> {
        return arrayOf()
    }
}
