/*
 * Shows the comment list for one piece of content in an embedded WebFragment and offers a button
 * to write a new comment. onCreate reads the content id, type and title from the intent extras,
 * builds the comment page URL from the user's domain and the kindergarten id, and looks up the
 * fragment. onResume then loads that URL, so the list reloads each time the screen comes back to
 * the front, including when the write-comment screen closes.
 */
package com.melsatia.anhui.board

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.melsatia.anhui.R
import com.melsatia.anhui.kotlin.base.BaseActivity
import com.melsatia.kotlin.base.hzkj_status_bar
import com.melsatia.kotlin.base.hzkj_log
import com.melsatia.anhui.util.CommonUtil

import org.jetbrains.anko.startActivity

import com.melsatia.kotlin.util.web.WebFragment

class BoardCommentListActivity : BaseActivity() {
    private var _url: String? = null//评论网页
    private var _fragment: WebFragment? = null//webFragment

    private var _content_id: String? = null//内容id
    private var _content_type: String? = null//内容类型
    private var _content_title: String? = null//内容标题

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.hzkj_status_bar.set_status_bar_translucent()

        setContentView(R.layout.activity_board_comment_list_kt_layout)

        // The extras must be read before _init_view, because the URL built in _init_web embeds
        // _content_id and _content_type.
        _init_bundle()
        _init_view()
    }

    override fun _get_user_permission() {

    }

    override fun _set_user_permission(): Array<String> {
        return arrayOf()
    }

    /**
     * 初始化参数
     */
    private fun _init_bundle() {
        _content_id = intent.getStringExtra("content_id")
        _content_type = intent.getStringExtra("content_type")
        _content_title = intent.getStringExtra("content_title")
    }

    /**
     * 初始化页面
     */
    private fun _init_view() {
        findViewById<ImageView>(R.id._board_comment_list_back).setOnClickListener {
            finish()
        }
        /**
         * 写评论
         */
        findViewById<TextView>(R.id._board_comment_list_write_comment).setOnClickListener {
            // A missing extra becomes the text "null" through toString(). The values go out under
            // the keys title, context_id and context_type.
            startActivity<BoardMakeCommentActivity>("title" to _content_title.toString(),
                "context_id" to _content_id.toString(),
                "context_type" to _content_type.toString())
        }

        _init_web()
    }

    /**
     * 初始化webview
     */
    private fun _init_web() {
        _url = "http://${CommonUtil.userInfo.kinder_domain}/api/pub/userCommentView?content_id=${_content_id}"+
                "&content_type=${_content_type}&branch_id=${CommonUtil.kinderId}"

        hzkj_log(_url!!)

        // The cast throws if the layout holds no fragment with this id or holds one that is not a
        // WebFragment.
        _fragment = supportFragmentManager.findFragmentById(R.id._board_comment_list_fragment) as WebFragment
    }

    override fun onResume() {
        super.onResume()

        // onCreate always runs before onResume and sets both _fragment and _url, so these non-null
        // assertions hold once onCreate has finished.
        _fragment!!.set_web_url(_url!!, null, true)
    }
}
