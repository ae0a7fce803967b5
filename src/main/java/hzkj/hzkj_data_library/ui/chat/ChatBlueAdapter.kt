/*
 * Renders a chat message list in which every bound row is rebuilt from scratch. The row's base
 * layout is emptied, a hidden EditText is added, and then a text, image, voice or file bubble is
 * inflated according to the message type and whether the message is the user's own. Each bubble
 * fills in time, name, avatar and content, and routes avatar and preview clicks to the
 * ChatClickListener passed in. Voice rows share one MediaPlayer across the adapter, and the fields
 * holding the player, the animating icon and its side let any tap or player callback stop the
 * current clip and restore its icon. History is prepended and new messages are appended to the
 * backing list, each followed by a full refresh.
 */
package hzkj.hzkj_data_library.ui.chat

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.hzkj.pro.hzkj_android_data.R
import com.zhy.autolayout.utils.AutoUtils

import hzkj.hzkj_data_library.ui.date.DateFormatUtil
import hzkj.hzkj_data_library.ui.preview.PreImageViewActivity
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter

import org.jetbrains.anko.startActivity

import qqkj.qqkj_library.imageload.ImageUtil
import qqkj.qqkj_library.toast.ToastUtil
import com.melsatia.anhui.util.adapter.SmartViewHolder

/**
 * 蓝色气泡样式的聊天列表适配器
 */
class ChatBlueAdapter(
        val _chat_listener: ChatClickListener,
        val _context: Context,
        val _list: ArrayList<ChatModel>,
        _layout: Int) : BaseRecyclerNoAutoAdapter<ChatModel>(_list, _layout) {

    /**
     * media
     */
    private var _media_play: MediaPlayer? = null

    /**
     * view
     */
    private var _voice_play_view: ImageView? = null

    /**
     * bool
     */
    private var _voice_play_msg_mine = false

    /**
     * init
     */
    override fun onBindViewHolder(_holder: SmartViewHolder?, _model: ChatModel?, _index: Int) {
        // Returns without binding when the model, the holder or its item view is missing, so the
        // row keeps whatever a previous binding left in it.
        if (_model == null || _holder == null || _holder.itemView == null) return
        /**
         * init
         */
        val _base_layout = _holder.itemView.findViewById<RelativeLayout>(R.id._chat_base_layout)
        /**
         * 隐藏的输入框
         */
        val _keyboard_view = EditText(_context)
        // GONE keeps the hidden field from taking any space in the row.
        _keyboard_view.visibility = View.GONE
        // Holders are recycled, so the previous message's bubble must be removed before a new one
        // is added; without this, bubbles from earlier bindings would pile up in the same row.
        _base_layout.removeAllViews()
        _base_layout.addView(_keyboard_view)
        /**
         * type
         */
        when (_model._msg_type ?: ChatMsgType._CHAT_TXT) {
            // A null message type falls back to text; any type outside these four leaves the row
            // holding only the hidden field.
            ChatMsgType._CHAT_TXT -> _init_item_txt_view(_base_layout, _model, _model._msg_mine)
            ChatMsgType._CHAT_PIC -> _init_item_image_view(_base_layout, _model, _model._msg_mine)
            ChatMsgType._CHAT_VOICE -> _init_item_voice_view(_base_layout, _model, _model._msg_mine)
            ChatMsgType._CHAT_FILE -> _init_item_file_view(_base_layout, _model, _model._msg_mine)
            else -> {
            }
        }
        /**
         * 关闭底部视图
         */
        _holder.itemView.setOnClickListener {
            // A tap anywhere on the row sends the _close_bottom broadcast to whatever receiver
            // listens for it; the adapter does not handle it itself.
            _context.sendBroadcast(Intent("_close_bottom"))
        }
    }

    /**
     * item_文本聊天
     */
    fun _init_item_txt_view(_base_layout: RelativeLayout, _model: ChatModel, _msg_mine: Boolean) {
        val _item_view: View
        /**
         * 判断样式
         */
        if (_msg_mine) {
            // Own messages use the blue layout and others the other-side layout; both layouts must
            // define every id looked up below, since the lookups are not null-checked.
            _item_view = View.inflate(_context, R.layout.activity_chat_mine_blue_txt_layout, null)
        } else {
            _item_view = View.inflate(_context, R.layout.activity_chat_other_txt_layout, null)
        }
        /**
         * init
         */
        val _item_chat_time = _item_view.findViewById<TextView>(R.id._item_chat_time)
        val _item_chat_user_head = _item_view.findViewById<ImageView>(R.id._item_chat_user_head)
        val _item_chat_user_name = _item_view.findViewById<TextView>(R.id._item_chat_user_name)
        val _item_chat_txt = _item_view.findViewById<TextView>(R.id._item_chat_txt)
        /**
         * time
         */
        if (_model._msg_show_date) {
            // INVISIBLE rather than GONE keeps the time label's space, so a row has the same
            // height whether or not its time is shown.
            _item_chat_time.visibility = View.VISIBLE
        } else {
            _item_chat_time.visibility = View.INVISIBLE
        }
        // A null or empty date leaves the label blank instead of passing it through the two
        // DateFormatUtil conversions.
        if (!_model._msg_date.isNullOrEmpty()) {
            val _date_str = DateFormatUtil()._get_time_2(DateFormatUtil()._get_date_3(_model._msg_date))
            _item_chat_time.text = _date_str
        } else {
            _item_chat_time.text = ""
        }
        // The avatar below is loaded as a circle by ImageUtil, with user_default_head passed as
        // the placeholder resource.
        _item_chat_user_name.text = _model._user_name
        /**
         * head
         */
        ImageUtil.getIns()._load_http_image_circle(_model._user_head, _item_chat_user_head, R.mipmap.user_default_head)
        /**
         * content
         */
        _item_chat_txt.text = _model._msg_content
        /**
         * 适配并添加
         */
        AutoUtils.auto(_item_view)
        // The bubble is added after the hidden field, so it becomes the second child of the base
        // layout.
        _base_layout.addView(_item_view)
        /**
         * 监听头像
         */
        _item_chat_user_head.setOnClickListener {
            // The click reports the sender's id, not the row index, so the listener does not
            // depend on list position.
            _chat_listener._get_user_head_click(_model._send_user_id)
        }
    }

    /**
     * item_图片
     */
    fun _init_item_image_view(_base_layout: RelativeLayout, _model: ChatModel, _msg_mine: Boolean) {
        val _item_view: View
        /**
         * 判断样式
         */
        if (_msg_mine) {
            _item_view = View.inflate(_context, R.layout.activity_chat_mine_image_layout, null)
        } else {
            _item_view = View.inflate(_context, R.layout.activity_chat_other_image_layout, null)
        }
        /**
         * init
         */
        val _item_chat_time = _item_view.findViewById<TextView>(R.id._item_chat_time)
        val _item_chat_user_head = _item_view.findViewById<ImageView>(R.id._item_chat_user_head)
        val _item_chat_user_name = _item_view.findViewById<TextView>(R.id._item_chat_user_name)
        val _item_chat_image = _item_view.findViewById<ImageView>(R.id._item_chat_image)
        // The load overlay is shown only while _msg_load is true; in that case the full path is
        // loaded, and otherwise the same path with a thumbnail query suffix appended.
        val _item_chat_load = _item_view.findViewById<RelativeLayout>(R.id._item_chat_image_load)
        /**
         * time
         */
        if (_model._msg_show_date) {
            _item_chat_time.visibility = View.VISIBLE
        } else {
            _item_chat_time.visibility = View.INVISIBLE
        }
        if (!_model._msg_date.isNullOrEmpty()) {
            val _date_str = DateFormatUtil()._get_time_2(DateFormatUtil()._get_date_3(_model._msg_date))
            _item_chat_time.text = _date_str
        } else {
            _item_chat_time.text = ""
        }
        _item_chat_user_name.text = _model._user_name
        /**
         * head
         */
        ImageUtil.getIns()._load_http_image_circle(_model._user_head, _item_chat_user_head, R.mipmap.user_default_head)
        /**
         * 判断是否加载
         */
        if (!_model._msg_load) {
            /**
             * 隐藏加载
             */
            _item_chat_load.visibility = View.GONE
            /**
             * 缩略图
             */
            Glide.with(_context).load(_model._msg_path + "?imageView2/2/w/320/h/320").into(_item_chat_image)
        } else {
            /**
             * load_show
             */
            _item_chat_load.visibility = View.VISIBLE
            /**
             * 原图
             */
            Glide.with(_context).load(_model._msg_path).into(_item_chat_image)
        }
        /**
         * 适配并添加
         */
        AutoUtils.auto(_item_view)
        _base_layout.addView(_item_view)
        /**
         * 监听域 图片预览
         */
        _item_chat_image.setOnClickListener {
            // The preview receives a one-item array holding this message's path and starts at
            // position 0, so only this image can be browsed.
            _context.startActivity<PreImageViewActivity>(
                    PreImageViewActivity._POSITION_NAME to 0,
                    PreImageViewActivity._ARRAY_NAME to arrayOf(_model._msg_path))
        }
        /**
         * 监听头像
         */
        _item_chat_user_head.setOnClickListener {
            _chat_listener._get_user_head_click(_model._send_user_id)
        }
    }

    /**
     * item_语音
     */
    fun _init_item_voice_view(_base_layout: RelativeLayout, _model: ChatModel, _msg_mine: Boolean) {
        val _item_view: View
        /**
         * 判断样式
         */
        if (_msg_mine) {
            _item_view = View.inflate(_context, R.layout.activity_chat_mine_blue_voice_layout, null)
        } else {
            _item_view = View.inflate(_context, R.layout.activity_chat_other_voice_layout, null)
        }
        /**
         * init
         */
        val _item_chat_time = _item_view.findViewById<TextView>(R.id._item_chat_time)
        val _item_chat_user_head = _item_view.findViewById<ImageView>(R.id._item_chat_user_head)
        val _item_chat_user_name = _item_view.findViewById<TextView>(R.id._item_chat_user_name)
        val _item_chat_voice_length = _item_view.findViewById<TextView>(R.id._item_chat_length)
        val _item_chat_voice_play = _item_view.findViewById<ImageView>(R.id._item_chat_voice_play)
        // This layout is the tap target for playback, and _item_chat_voice_play is the icon whose
        // AnimationDrawable runs while the clip plays.
        val _item_chat_load = _item_view.findViewById<RelativeLayout>(R.id._item_chat_voice_play_layout)
        /**
         * time
         */
        if (_model._msg_show_date) {
            _item_chat_time.visibility = View.VISIBLE
        } else {
            _item_chat_time.visibility = View.INVISIBLE
        }
        if (!_model._msg_date.isNullOrEmpty()) {
            val _date_str = DateFormatUtil()._get_time_2(DateFormatUtil()._get_date_3(_model._msg_date))
            _item_chat_time.text = _date_str
        } else {
            _item_chat_time.text = ""
        }
        _item_chat_user_name.text = _model._user_name
        /**
         * head
         */
        ImageUtil.getIns()._load_http_image_circle(_model._user_head, _item_chat_user_head, R.mipmap.user_default_head)
        /**
         * 适配并添加
         */
        AutoUtils.auto(_item_view)
        _base_layout.addView(_item_view)
        /**
         * 监听头像
         */
        _item_chat_user_head.setOnClickListener {
            _chat_listener._get_user_head_click(_model._send_user_id)
        }
        /**
         * 判断是否发送
         */
        if (!_model._msg_load) {
            /**
             * 语音时长
             */
            _item_chat_voice_length.text = "${_model._msg_length / 1000}s"
            /**
             * 播放语音
             */
            _item_chat_load.setOnClickListener {
                // Only messages with _msg_load false get a length label (the stored length divided
                // by 1000 with an s suffix) and a play handler; a null path makes
                // _start_voice_play return at once.
                _start_voice_play(_item_chat_voice_play, _msg_mine, _model._msg_path)
            }
        } else {
            /**
             * 发送中
             */
            _item_chat_voice_length.text = "发送中..."
            /**
             * 发送中不可播放
             */
            _item_chat_load.setOnClickListener(null)
        }
    }

    /**
     * 开始语音播放
     */
    fun _start_voice_play(_param_view: ImageView, _msg_mine: Boolean, _voice_path: String?) {
        // Toggles playback: with no remembered view it starts a new clip, otherwise it stops the
        // current one, so tapping any voice bubble while one plays stops it instead of switching
        // to the tapped clip.
        if (_voice_path == null) return
        /**
         * start
         */
        if (null == _voice_play_view) {
            /**
             * play
             */
            try {
                // A fresh player is created for each clip; the previous one was released in
                // _stop_voice_play, which also cleared the field.
                _media_play = MediaPlayer()
                _media_play?.setDataSource(_voice_path)
                // prepareAsync returns immediately; playback starts only in the prepared callback
                // registered below.
                _media_play?.prepareAsync()
                /**
                 * 播放事件
                 */
                _media_play?.setOnPreparedListener {
                    _media_play?.start()
                }
                /**
                 * 播放异常
                 */
                _media_play?.setOnErrorListener({ mp, what, extra ->
                    _stop_voice_play(_param_view, _msg_mine, _voice_path)
                    // Returning false leaves the error unhandled, so MediaPlayer then also calls
                    // the completion listener; _stop_voice_play then runs a second time and finds
                    // the player field already null.
                    ToastUtil.getIns(_context).get_toast_short("语音资源错误...")
                    false
                })
                /**
                 * 播放完成
                 */
                _media_play?.setOnCompletionListener {
                    _stop_voice_play(_param_view, _msg_mine, _voice_path)
                }
            } catch (e: Exception) {
                // A failure while setting the source or preparing releases the player through
                // _stop_voice_play and shows a toast.
                _stop_voice_play(_param_view, _msg_mine, _voice_path)
                ToastUtil.getIns(_context).get_toast_short("语音播放异常...")
            }
            /**
             * anim
             */
            (_param_view.drawable as AnimationDrawable).start()
            /**
             * value_init
             */
            _voice_play_view = _param_view
            // Remembering the view and its side lets a later stop, from any row or callback,
            // restore the correct static icon on the bubble that was playing.
            _voice_play_msg_mine = _msg_mine
            /**
             * stop
             */
        } else {
            // The tapped view may differ from the playing one; both are reset.
            _stop_voice_play(_param_view, _msg_mine, _voice_path)
        }
    }

    /****
     * 停止播放语音

     */
    fun _stop_voice_play(_param_view: ImageView, _msg_mine: Boolean, _voice_path: String?) {
        // The player is stopped if playing, then released before the reference is dropped.
        if (_media_play != null) {
            // stop is called only while playing, but release runs either way, so the player's
            // resources are freed whenever the field is set.
            if (_media_play!!.isPlaying) {
                _media_play!!.stop()
            }
            _media_play!!.release()
        }
        // Clearing the field turns repeated stop calls, such as an error followed by completion,
        // into no-ops for the player.
        _media_play = null
        /*
          停止
         */
        (_voice_play_view?.drawable as? AnimationDrawable)?.stop()
        /*
          restore
         */
        if (_msg_mine) {
            // The passed view is reset by its own side and the remembered view by the side saved
            // when playback began; for example, tapping another user's bubble while one's own clip
            // plays sets the tapped icon to chat_left_voice_play and the playing icon to
            // chat_right_blue_voice_play.
            _param_view.setImageResource(R.drawable.chat_right_blue_voice_play)
        } else {
            _param_view.setImageResource(R.drawable.chat_left_voice_play)
        }
        if (_voice_play_msg_mine) {
            _voice_play_view?.setImageResource(R.drawable.chat_right_blue_voice_play)
        } else {
            _voice_play_view?.setImageResource(R.drawable.chat_left_voice_play)
        }
        /*
          value_restore
         */
        _voice_play_view = null
        // With the view cleared, the next _start_voice_play call begins a new clip.
        _voice_play_msg_mine = false
    }

    /**
     * item_文件
     */
    fun _init_item_file_view(_base_layout: RelativeLayout, _model: ChatModel, _msg_mine: Boolean) {
        val _item_view: View
        /**
         * 判断样式
         */
        if (_msg_mine) {
            _item_view = View.inflate(_context, R.layout.activity_chat_mine_file_layout, null)
        } else {
            _item_view = View.inflate(_context, R.layout.activity_chat_other_file_layout, null)
        }
        /**
         * init
         */
        val _item_chat_time = _item_view.findViewById<TextView>(R.id._item_chat_time)
        val _item_chat_user_head = _item_view.findViewById<ImageView>(R.id._item_chat_user_head)
        val _item_chat_user_name = _item_view.findViewById<TextView>(R.id._item_chat_user_name)
        // _msg_content supplies the file name shown here, while _msg_path is what the preview
        // click hands to the listener.
        val _item_chat_file = _item_view.findViewById<TextView>(R.id._item_chat_file)
        val _item_file_layout = _item_view.findViewById<RelativeLayout>(R.id._item_chat_file_layout)
        // This overlay is shown only while _msg_load is true, the same rule the image bubble uses.
        val _item_file_load = _item_view.findViewById<RelativeLayout>(R.id._item_chat_file_load_layout)
        /**
         * time
         */
        if (_model._msg_show_date) {
            _item_chat_time.visibility = View.VISIBLE
        } else {
            _item_chat_time.visibility = View.INVISIBLE
        }
        /**
         * check_load
         */
        if (!_model._msg_load) {
            /**
             * 隐藏加载
             */
            _item_file_load.visibility = View.GONE
        } else {
            /**
             * 显示加载
             */
            _item_file_load.visibility = View.VISIBLE
        }
        if (!_model._msg_date.isNullOrEmpty()) {
            val _date_str = DateFormatUtil()._get_time_2(DateFormatUtil()._get_date_3(_model._msg_date))
            _item_chat_time.text = _date_str
        } else {
            _item_chat_time.text = ""
        }
        _item_chat_user_name.text = _model._user_name
        /**
         * head
         */
        ImageUtil.getIns()._load_http_image_circle(_model._user_head, _item_chat_user_head, R.mipmap.user_default_head)
        /**
         * 文件名称
         */
        _item_chat_file.text = _model._msg_content
        /**
         * 适配并添加
         */
        AutoUtils.auto(_item_view)
        _base_layout.addView(_item_view)
        /**
         * 监听
         */
        _item_file_layout.setOnClickListener {
            /**
             * 监听回调 files
             */
            _chat_listener._get_preview_click(_model._msg_path)
        }
        /**
         * 监听头像
         */
        _item_chat_user_head.setOnClickListener {
            _chat_listener._get_user_head_click(_model._send_user_id)
        }
    }

    /**
     * 添加历史记录
     */
    fun _add_history_message(_param_message_list: ArrayList<ChatModel>?) {
        // Null or empty input returns without any refresh.
        if (_param_message_list == null || _param_message_list.isEmpty()) return
        /**
         * add_message
         */
        mList.addAll(0, _param_message_list)
        /**
         * 通知数据改变
         */
        notifyDataSetChanged()
        // Inserting at index 0 puts older history above the existing messages; the full refresh
        // rebinds every row, which rebuilds each bubble.
        notifyListDataSetChanged()
    }

    /**
     * 添加新消息
     */
    fun _add_new_message(_param_message: ArrayList<ChatModel>?) {
        // Only null is rejected; an empty list still triggers both refresh calls.
        if (_param_message == null) return
        /**
         * add_message
         */
        mList.addAll(_param_message)
        /**
         * 通知数据改变
         */
        notifyDataSetChanged()
        // New messages go to the end of the list, below all existing ones.
        notifyListDataSetChanged()
    }

}
