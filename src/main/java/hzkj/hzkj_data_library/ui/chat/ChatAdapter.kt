/*
 * Binds chat messages into a RecyclerView. Each bind builds a fresh row view, using a mine or
 * other layout picked by the sender flag and the message type: text, image, voice or file.
 * onBindViewHolder clears the row's container and passes it to one of four _init_item_* builders.
 * These fill in the time, name, avatar and body, and route taps back through ChatClickListener.
 * Voice playback keeps one MediaPlayer and the playing row's icon in adapter fields, so the start
 * and stop methods toggle a single clip across all rows. _add_history_message adds messages at the
 * front of the list and _add_new_message adds them at the end.
 */
package hzkj.hzkj_data_library.ui.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.hzkj.pro.hzkj_android_data.R

import hzkj.hzkj_data_library.base.global._hzkj_toast
import hzkj.hzkj_data_library.ui.date.DateFormatUtil
import hzkj.hzkj_data_library.ui.preview.PreImageViewActivity
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter

import org.jetbrains.anko.startActivity

import qqkj.qqkj_library.imageload.ImageUtil
import qqkj.qqkj_library.toast.ToastUtil
import com.melsatia.anhui.util.adapter.SmartViewHolder

/**
 * Adapter whose rows are rebuilt on every bind. Nothing is cached in the holder apart from the
 * _chat_base_layout container it finds each time.
 */
class ChatAdapter constructor(_param_chat_listener: ChatClickListener, _param_context: Context?, _param_data: ArrayList<ChatModel>, _param_layout: Int) : BaseRecyclerNoAutoAdapter<ChatModel>(_param_data, _param_layout) {
    val _chat_listener = _param_chat_listener
    /**
     * Nullable context used for inflating, toasts, broadcasts and image loading. The builders pass
     * it to View.inflate and Glide without checking it, and the image click handler forces it with
     * !!.
     */
    val _context = _param_context
    /**
     * Holds the same list reference that was given to the base adapter. The add methods and the
     * time rule work through mList instead.
     */
    val _list = _param_data
    /**
     * Holders are recycled, so the container is emptied and refilled on every call. Without this,
     * the previous row's views would stay stacked underneath the new ones.
     */
    override fun onBindViewHolder(_holder: SmartViewHolder?, _model: ChatModel?, _index: Int) {
        if (_model == null) {
            return
        }
        val _view = _holder?.itemView ?: return
        val _base_layout = _view.findViewById<RelativeLayout>(R.id._chat_base_layout)
        // A new hidden EditText becomes the first child of the container on every bind. Because it
        // is GONE, it takes up no space in the row.
        val _base_edit = EditText(_context)
        _base_edit.visibility = View.GONE
        _base_layout.removeAllViews()
        _base_layout.addView(_base_edit)
        // the newest ten messages never show their time
        val _last_index = mList.size - _index - 1 < 10
        // A null type falls back to text, so every model gets some row view.
        when (_model._msg_type ?: ChatMsgType._CHAT_TXT) {
            ChatMsgType._CHAT_TXT -> _init_item_txt_view(_last_index, _base_layout, _model, _model._msg_mine)
            ChatMsgType._CHAT_PIC -> _init_item_image_view(_last_index, _base_layout, _model, _model._msg_mine)
            ChatMsgType._CHAT_VOICE -> _init_item_voice_view(_last_index, _base_layout, _model, _model._msg_mine)
            ChatMsgType._CHAT_FILE -> _init_item_file_view(_last_index, _base_layout, _model, _model._msg_mine)
        }
        // A tap anywhere on the row sends the "_close_bottom" broadcast. Inner views with their
        // own click listeners take their taps first.
        _view.setOnClickListener {
            _context?.sendBroadcast(Intent("_close_bottom"))
        }
    }

    fun _init_item_txt_view(_last_index: Boolean, _base_layout: RelativeLayout, _model: ChatModel, _msg_mine: Boolean) {
        val _txt_view: View
        if (_msg_mine) {
            _txt_view = View.inflate(_context, R.layout.activity_chat_mine_txt_layout, null)
        } else {
            _txt_view = View.inflate(_context, R.layout.activity_chat_other_txt_layout, null)
        }
        val _chat_time = _txt_view.findViewById<TextView>(R.id._item_chat_time)
        val _chat_head = _txt_view.findViewById<ImageView>(R.id._item_chat_user_head)
        val _chat_name = _txt_view.findViewById<TextView>(R.id._item_chat_user_name)
        val _chat_txt = _txt_view.findViewById<TextView>(R.id._item_chat_txt)
        // The time needs both the model's show-date flag and a position outside the newest ten.
        // INVISIBLE still reserves the label's space, so rows keep the same layout either way.
        if (_model._msg_show_date && !_last_index) {
            _chat_time.visibility = View.VISIBLE
        } else {
            _chat_time.visibility = View.INVISIBLE
        }
        // A null or empty date gives a blank label, so the date helpers are only called with a
        // non-empty string.
        if (_model._msg_date.isNullOrEmpty()) {
            _chat_time.text = ""
        } else {
            _chat_time.text = DateFormatUtil()._get_time_2(DateFormatUtil()._get_date_3(_model._msg_date))
        }
        _chat_name.text = _model._user_name
        ImageUtil.getIns()._load_http_image_circle(_model._user_head, _chat_head, R.mipmap.user_default_head)
        _chat_txt.text = _model._msg_content
        _base_layout.addView(_txt_view)
        _chat_head.setOnClickListener {
            _chat_listener._get_user_head_click(_model._send_user_id)
        }
        // A long press copies the raw message text to the clipboard as plain text with a null
        // label. Returning true consumes the event, so no click follows it.
        _chat_txt.setOnLongClickListener {
            val _system_manager = _context?.getSystemService(Context.CLIPBOARD_SERVICE)
            val _clip_manager = _system_manager as? ClipboardManager
            val _clip_data = ClipData.newPlainText(null, _model._msg_content)
            _clip_manager?.setPrimaryClip(_clip_data)
            _hzkj_toast(_context, "复制内容成功")
            true
        }
    }

    fun _init_item_image_view(_last_index: Boolean, _base_layout: RelativeLayout, _model: ChatModel, _msg_mine: Boolean) {
        val _image_view: View
        if (_msg_mine) {
            _image_view = View.inflate(_context, R.layout.activity_chat_mine_image_layout, null)
        } else {
            _image_view = View.inflate(_context, R.layout.activity_chat_other_image_layout, null)
        }
        val _chat_time = _image_view.findViewById<TextView>(R.id._item_chat_time)
        val _chat_head = _image_view.findViewById<ImageView>(R.id._item_chat_user_head)
        val _chat_name = _image_view.findViewById<TextView>(R.id._item_chat_user_name)
        val _chat_image = _image_view.findViewById<ImageView>(R.id._item_chat_image)
        val _image_load = _image_view.findViewById<RelativeLayout>(R.id._item_chat_image_load)
        if (_model._msg_show_date && !_last_index) {
            _chat_time.visibility = View.VISIBLE
        } else {
            _chat_time.visibility = View.INVISIBLE
        }
        if (_model._msg_date.isNullOrEmpty()) {
            _chat_time.text = ""
        } else {
            _chat_time.text = DateFormatUtil()._get_time_2(DateFormatUtil()._get_date_3(_model._msg_date))
        }
        _chat_name.text = _model._user_name
        ImageUtil.getIns()._load_http_image_circle(_model._user_head, _chat_head, R.mipmap.user_default_head)
        // While _msg_load is false, the loading overlay is hidden and a size-limited URL variant
        // is requested. While it is true, the overlay shows and the bare _msg_path is loaded.
        if (!_model._msg_load) {
            _image_load.visibility = View.GONE
            // sent images are loaded as a 320px thumbnail
            Glide.with(_context ?: return).load("${_model._msg_path}?imageView2/2/w/320/h/320").into(_chat_image)
        } else {
            _image_load.visibility = View.VISIBLE
            Glide.with(_context ?: return).load(_model._msg_path).into(_chat_image)
        }
        _base_layout.addView(_image_view)
        // Opens the previewer with a one-element array, so position 0 always points at this image.
        _chat_image.setOnClickListener {
            _context!!.startActivity<PreImageViewActivity>(
                    PreImageViewActivity._POSITION_NAME to 0,
                    PreImageViewActivity._ARRAY_NAME to arrayOf(_model._msg_path))
        }
        _chat_head.setOnClickListener {
            _chat_listener._get_user_head_click(_model._send_user_id)
        }
    }

    fun _init_item_voice_view(_last_index: Boolean, _base_layout: RelativeLayout, _model: ChatModel, _param_msg_mine: Boolean) {
        val _voice_view: View
        if (_param_msg_mine) {
            _voice_view = View.inflate(_context, R.layout.activity_chat_mine_voice_layout, null)
        } else {
            _voice_view = View.inflate(_context, R.layout.activity_chat_other_voice_layout, null)
        }
        val _chat_time = _voice_view.findViewById<TextView>(R.id._item_chat_time)
        val _chat_head = _voice_view.findViewById<ImageView>(R.id._item_chat_user_head)
        val _chat_name = _voice_view.findViewById<TextView>(R.id._item_chat_user_name)
        val _chat_length = _voice_view.findViewById<TextView>(R.id._item_chat_length)
        val _chat_play_view = _voice_view.findViewById<ImageView>(R.id._item_chat_voice_play)
        val _chat_play_layout = _voice_view.findViewById<RelativeLayout>(R.id._item_chat_voice_play_layout)
        if (_model._msg_show_date && !_last_index) {
            _chat_time.visibility = View.VISIBLE
        } else {
            _chat_time.visibility = View.INVISIBLE
        }
        if (_model._msg_date.isNullOrEmpty()) {
            _chat_time.text = ""
        } else {
            _chat_time.text = DateFormatUtil()._get_time_2(DateFormatUtil()._get_date_3(_model._msg_date))
        }
        _chat_name.text = _model._user_name
        ImageUtil.getIns()._load_http_image_circle(_model._user_head, _chat_head, R.mipmap.user_default_head)
        _base_layout.addView(_voice_view)
        _chat_head.setOnClickListener {
            _chat_listener._get_user_head_click(_model._send_user_id)
        }
        // While _msg_load is true, the row shows a fixed label and its click listener is cleared,
        // so it cannot be played.
        if (!_model._msg_load) {
            _chat_length.text = "语音"
            _chat_play_layout.setOnClickListener {
                _start_voice_play(_chat_play_view, _param_msg_mine, _model._msg_path)
            }
        } else {
            _chat_length.text = "发送中..."
            _chat_play_layout.setOnClickListener(null)
        }
    }

    /**
     * These three fields are shared by all rows and track the single clip that is playing.
     * _voice_play_view being non-null is what marks playback as active.
     */
    private var _voice_play_view: ImageView? = null
    private var _voice_play_msg_mine: Boolean = false
    private var _media_play: MediaPlayer? = null

    /**
     * Works as a toggle. If any clip is active, even one in another row, the tap only stops it and
     * does not start the clip that was tapped. A null path returns before anything happens.
     */
    fun _start_voice_play(_param_view: ImageView, _msg_mine: Boolean, _voice_path: String?) {
        if (_voice_path == null) {
            return
        }
        // Sends a "_play_voice" broadcast with _play true before playback starts. _stop_voice_play
        // sends the matching false.
        _context?.sendBroadcast(Intent("_play_voice").putExtra("_play", true))
        if (_voice_play_view == null) {
            try {
                // Each start creates a new player. prepareAsync returns immediately, and start
                // runs later in the prepared callback.
                _media_play = MediaPlayer()
                _media_play?.setAudioStreamType(AudioManager.STREAM_MUSIC)
                _media_play?.setDataSource(_voice_path)
                _media_play?.prepareAsync()
                _media_play?.setOnPreparedListener { _param_media ->
                    _media_play?.start()
                }
                // Returning false from the error listener makes MediaPlayer also call the
                // completion listener. In that case _stop_voice_play runs twice, and the second
                // run finds _media_play already null.
                _media_play?.setOnErrorListener { _param_media, _param_what, _param_extra ->
                    _stop_voice_play(_param_view, _msg_mine, _voice_path)
                    ToastUtil.getIns(_context).get_toast_short("语音资源错误...")
                    false
                }
                _media_play?.setOnCompletionListener { _param_media ->
                    _stop_voice_play(_param_view, _msg_mine, _voice_path)
                }
            } catch (_exception: Exception) {
                _stop_voice_play(_param_view, _msg_mine, _voice_path)
                ToastUtil.getIns(_context).get_toast_short("语音播放异常...")
            }
            (_param_view.drawable as AnimationDrawable).start()
            // The playing icon and its side are recorded here, so a later stop can reset the icon
            // even when the stopping tap comes from a different row.
            _voice_play_view = _param_view
            _voice_play_msg_mine = _msg_mine
        } else {
            _stop_voice_play(_param_view, _msg_mine, _voice_path)
        }
    }

    /**
     * Resets both the icon passed in and the recorded playing icon. These can belong to different
     * rows when a second row is tapped during playback.
     */
    fun _stop_voice_play(_param_view: ImageView, _msg_mine: Boolean, _voice_path: String?) {
        _context?.sendBroadcast(Intent("_play_voice").putExtra("_play", false))
        if (_media_play != null) {
            if (_media_play?.isPlaying!!) {
                _media_play?.stop()
            }
        }
        // The player is released and dropped. A later start always builds a fresh
        // MediaPlayer.
        _media_play?.release()
        _media_play = null
        (_voice_play_view?.drawable as? AnimationDrawable)?.stop()
        // Each icon is reset to the static right or left drawable chosen by its own side. The next
        // start casts the icon's drawable to AnimationDrawable, so these resources must be
        // animation lists.
        if (_msg_mine) {
            _param_view.setImageResource(R.drawable.chat_right_voice_play)
        } else {
            _param_view.setImageResource(R.drawable.chat_left_voice_play)
        }
        if (_voice_play_msg_mine) {
            _voice_play_view?.setImageResource(R.drawable.chat_right_voice_play)
        } else {
            _voice_play_view?.setImageResource(R.drawable.chat_left_voice_play)
        }
        // Clearing the record returns the adapter to its idle state, so the next _start_voice_play
        // call builds a new player.
        _voice_play_view = null
        _voice_play_msg_mine = false
    }

    /**
     * Follows the same layout as the other builders. The file row also shows a loading overlay
     * while _msg_load is true, and its body shows _msg_content.
     */
    fun _init_item_file_view(_last_index: Boolean, _base_layout: RelativeLayout, _model: ChatModel, _msg_mine: Boolean) {
        val _file_view: View
        if (_msg_mine) {
            _file_view = View.inflate(_context, R.layout.activity_chat_mine_file_layout, null)
        } else {
            _file_view = View.inflate(_context, R.layout.activity_chat_other_file_layout, null)
        }
        val _chat_time = _file_view.findViewById<TextView>(R.id._item_chat_time)
        val _chat_head = _file_view.findViewById<ImageView>(R.id._item_chat_user_head)
        val _chat_name = _file_view.findViewById<TextView>(R.id._item_chat_user_name)
        val _chat_file = _file_view.findViewById<TextView>(R.id._item_chat_file)
        val _chat_file_layout = _file_view.findViewById<RelativeLayout>(R.id._item_chat_file_layout)
        val _chat_file_load_layout = _file_view.findViewById<RelativeLayout>(R.id._item_chat_file_load_layout)
        if (_model._msg_show_date && !_last_index) {
            _chat_time.visibility = View.VISIBLE
        } else {
            _chat_time.visibility = View.INVISIBLE
        }
        if (!_model._msg_load) {
            _chat_file_load_layout.visibility = View.GONE
        } else {
            _chat_file_load_layout.visibility = View.VISIBLE
        }
        if (_model._msg_date.isNullOrEmpty()) {
            _chat_time.text = ""
        } else {
            _chat_time.text = DateFormatUtil()._get_time_2(DateFormatUtil()._get_date_3(_model._msg_date))
        }
        _chat_name.text = _model._user_name
        ImageUtil.getIns()._load_http_image_circle(_model._user_head, _chat_head, R.mipmap.user_default_head)
        _chat_file.text = _model._msg_content
        _base_layout.addView(_file_view)
        // Preview handling belongs to the listener, which receives _msg_path even when it is null.
        _chat_file_layout.setOnClickListener {
            _chat_listener._get_preview_click(_model._msg_path)
        }
        _chat_head.setOnClickListener {
            _chat_listener._get_user_head_click(_model._send_user_id)
        }
    }

    /**
     * Adds older messages before the existing ones. Null and empty lists are ignored, so neither
     * causes a refresh.
     */
    fun _add_history_message(_param_message_list: ArrayList<ChatModel>?) {
        if (_param_message_list == null) {
            return
        }
        if (_param_message_list.isEmpty()) {
            return
        }
        // Inserting at index 0 shifts every existing index up by the batch size. The newest-ten
        // time rule still applies, because it counts from the end of the list.
        mList.addAll(0, _param_message_list)
        notifyDataSetChanged()
        notifyListDataSetChanged()
    }

    /**
     * Adds messages at the end. Only null is rejected, so an empty list still triggers both
     * refresh calls.
     */
    fun _add_new_message(_param_message: ArrayList<ChatModel>?) {
        if (_param_message == null) {
            return
        }
        mList.addAll(_param_message)
        notifyDataSetChanged()
        notifyListDataSetChanged()
    }
}
