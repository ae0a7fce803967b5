/*
 * Shows one chat room's messages in a bottom-anchored RecyclerView, paging locally through the
 * server items held in _http_data_list. _get_page_data cuts the next page from that list.
 * _get_chat_model turns the page into ChatModel rows, reversed, with the sender side, avatar and
 * date-header flags set. _get_chat_room_list reorders rows that are nearly simultaneous, then
 * creates the ChatAdapter on first use, or otherwise replaces all rows or prepends them as
 * history. _page is shared state: _get_page_data advances it and _get_chat_room_list overwrites it
 * with the value it is passed.
 */
package com.melsatia.kotlin.chat.room

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatia.anhui.R
import com.melsatia.kotlin.util.preview.PreviewFileWebActivity
import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global._hzkj_log
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_kinder_domain
import hzkj.hzkj_data_library.base.user.get_un_id
import hzkj.hzkj_data_library.base.user.get_user_head
import hzkj.hzkj_data_library.data.entity.ekinder.chat.ChatRoomModel
import hzkj.hzkj_data_library.ui.chat.ChatAdapter
import hzkj.hzkj_data_library.ui.chat.ChatClickListener
import hzkj.hzkj_data_library.ui.chat.ChatModel
import hzkj.hzkj_data_library.ui.chat.ChatMsgType
import hzkj.hzkj_data_library.ui.date.DateFormatUtil
import hzkj.hzkj_data_library.ui.fragment.RecyclerFragment
import hzkj.hzkj_data_library.ui.preview.PreImageViewActivity
import hzkj.hzkj_data_library.ui.recyclerview.RecyclerViewIsBottom
import hzkj.hzkj_data_library.ui.video.VideoPlayActivity
import java.util.Locale
import org.jetbrains.anko.startActivity

/**
 * _recycler_view, _smart_layout and _data_error come from RecyclerFragment; the layout manager is
 * only set up once _get_data has run.
 */
class ChatRoomListFragment : RecyclerFragment() {

    /**
     * Number of pages taken from _http_data_list so far; it falls back by one after a short final
     * page, so that page is read again next time.
     */
    var _page = 0
    /**
     * Complete server item list that pages are sliced from; while it is empty every page comes
     * back empty.
     */
    var _http_data_list: ArrayList<ChatRoomModel.MsgModel.ObjModel.ListModel> = arrayListOf()
    /**
     * Rows from the latest build; each build assigns a new list instead of clearing this one.
     */
    var _data_list: ArrayList<ChatModel> = arrayListOf()
    var _room_id: String? = null
    var _temp_recycler_view: RecyclerView? = null

    override fun _get_load_time(): Int = 0
    override fun _get_refresh_time(): Int = 1000
    /**
     * Makes the layout setup in _get_data happen only on the first call.
     */
    private var _load_first = true
    private var _adapter: ChatAdapter? = null
    /**
     * Reused by _activity_refresh_data to hold the first page; this same list object is passed to
     * _get_chat_room_list.
     */
    val _temp_list: ArrayList<ChatRoomModel.MsgModel.ObjModel.ListModel> = arrayListOf()

    override fun _get_data() {
        if (_load_first) {
            _load_first = false
            val layout = LinearLayoutManager(activity)
            // stackFromEnd anchors rows to the bottom, so a short conversation sits low and the
            // last row, which _get_chat_model makes the first server item, stays in view.
            layout.stackFromEnd = true
            _recycler_view.layoutManager = layout
            _recycler_view?.setVerticalScrollBarEnabled(true)
            _temp_recycler_view = _recycler_view
            (_recycler_view.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }
    }

    /**
     * Pull-to-refresh takes the next page from the local list and, because _load_or_refresh is
     * false, prepends it to the adapter as history.
     */
    override fun _get_refresh() {
        var _temp_list2 = arrayListOf<ChatRoomModel.MsgModel.ObjModel.ListModel>()
        _temp_list2.clear()
        _temp_list2.addAll(_get_page_data())
        _get_chat_room_list(_temp_list2, _page, true, false)
    }

    override fun _get_load() {
    }

    /**
     * Advances _page and returns that page's slice. With a page size of 10 and 25 items there are
     * 3 pages, and calls return items 0–9, 10–19 and 20–24. That last slice has 5 < 10 items, so
     * _page drops back to 2 and the next call returns 20–24 again.
     */
    fun _get_page_data(): ArrayList<ChatRoomModel.MsgModel.ObjModel.ListModel> {
        _page++
        val _page_size = HttpRequestInterface._HZ_PAGE_SIZE
        val _total_page: Int
        var _end_p: Int
        val _star_p: Int
        val _temp_list = arrayListOf<ChatRoomModel.MsgModel.ObjModel.ListModel>()
        // _page has already been incremented even when nothing is returned.
        if (_http_data_list.isEmpty()) {
            return _temp_list
        }
        val _size = _http_data_list.size
        // Ceiling division: 20 items make 2 pages, 21 items make 3.
        _total_page = if (_size % _page_size == 0) {
            _size / _page_size
        } else {
            _size / _page_size + 1
        }
        // Both branches start at the same offset; only the final page is cut at the list end.
        if (_page != _total_page) {
            _star_p = (_page - 1) * _page_size
            _end_p = minOf(_star_p + _page_size, _size)
        } else {
            _star_p = (_page - 1) * _page_size
            _end_p = _size
        }
        _temp_list.clear()
        _temp_list.addAll(_http_data_list.subList(_star_p, _end_p))
        if (_temp_list.size < _page_size) {
            _page--
        }
        return _temp_list
    }

    /**
     * 刷新
     */
    @Synchronized
    fun _activity_refresh_data() {
        // Reloads only when the list is scrolled to the bottom or no adapter exists yet, so a
        // reader scrolled up to older rows is not moved.
        if (RecyclerViewIsBottom.isVisBottom(_recycler_view) || _adapter == null) {
            // Resetting to 0 makes _get_page_data return the first page again, and true, true
            // makes _get_chat_room_list replace all rows instead of prepending.
            _page = 0
            _temp_list.clear()
            _temp_list.addAll(_get_page_data())
            _get_chat_room_list(_temp_list, _page, true, true)
        }
    }

    /**
     * Ignores null. Copies the rows the adapter currently shows, or _data_list when there is no
     * adapter, appends the given rows at the bottom and scrolls there. With no adapter, only
     * _data_list changes and nothing is displayed.
     */
    fun _activity_add_local_data(_param_model: ArrayList<ChatModel>?) {
        if (_param_model != null) {
            _data_list = ArrayList<ChatModel>(_adapter?.mList ?: _data_list)
            _data_list.addAll(_param_model)
            _adapter?.refresh(_data_list)
            _scroll_bottom()
            Log.e("_recycler_view", _data_list.size.toString())
        }
    }

    /**
     * Scrolls to the last row; does nothing when there is no adapter or no rows.
     */
    fun _scroll_bottom() {
        if (_adapter?.mList?.size ?: 0 > 0) {
            _recycler_view?.scrollToPosition((_adapter?.mList?.size ?: 0) - 1)
        }
    }

    /**
     * Builds rows from a server page and shows them. A null _page resets the field to 0. Once the
     * adapter exists, a null _refresh returns at once. true/true replaces all rows, true/false
     * prepends them as history, and false changes no rows but still updates the refresh switch.
     */
    fun _get_chat_room_list(_model: ArrayList<ChatRoomModel.MsgModel.ObjModel.ListModel>, _page: Int?, _refresh: Boolean?, _load_or_refresh: Boolean) {
        _page.let {
            this._page = it ?: 0
        }
        // A new list, so the list given to the adapter on an earlier call is not changed here.
        _data_list = arrayListOf()
        _data_list.addAll(_get_chat_model(_model))

        //排序
        try {
            // Walks upward and swaps a pair when the lower row is mine, the upper is not, and they
            // are at most 1000 ms apart. Rows A(other), B(other), C(mine) in the same second
            // become A,C,B and then C,A,B, so one pass can lift a mine row several places.
            for (i in _data_list.size - 1 downTo 0) {
                if (i != _data_list.size - 1) {
                    // A gap that comes out negative also passes this test. If parsing fails or
                    // yields null, the catch below ends the pass and leaves the rows partly
                    // reordered.
                    if (DateFormatUtil()._get_date_3(_data_list[i + 1]._msg_date)!!.time - DateFormatUtil()._get_date_3(_data_list[i]._msg_date)!!.time <= 1000) {
                        if (!_data_list[i]._msg_mine && _data_list[i + 1]._msg_mine) {
                            val _temp_model = _data_list[i]
                            _data_list[i] = _data_list[i + 1]
                            _data_list[i + 1] = _temp_model
                        }
                    }
                }
            }
        } catch(e: Exception) {
        }

        // With no rows and no adapter, the error view is shown and the adapter stays null, so a
        // later call tries to create it again.
        if (_adapter == null) {
            if (_model.size == 0) {
                this._data_error.visibility = View.VISIBLE
                return
            } else {
                this._data_error.visibility = View.GONE
            }

            activity?.let {
                _adapter = ChatAdapter(object : ChatClickListener {
                    override fun _get_user_head_click(_user_id: String?) {
                    }

                    override fun _get_preview_click(_file_path: String?) {
                        _file_path?.let {
                            // Uses contains instead of an end match, so "a.jpg.zip" is treated as
                            // an image. Checks run image first, then audio/video, then anything
                            // else.
                            if (it.lowercase(Locale.getDefault()).contains(".jpg") ||
                                    it.lowercase(Locale.getDefault()).contains(".png") ||
                                    it.lowercase(Locale.getDefault()).contains(".gif") ||
                                    it.lowercase(Locale.getDefault()).contains(".bmp")) {//图片属性
                                // The image viewer gets a one-element array opened at index 0.
                                activity?.startActivity<PreImageViewActivity>(
                                        PreImageViewActivity._POSITION_NAME to 0,
                                        PreImageViewActivity._ARRAY_NAME to arrayOf(it)
                                )
                            } else if (it.lowercase(Locale.getDefault()).contains(".mp4") ||
                                    it.lowercase(Locale.getDefault()).contains(".wav") ||
                                    it.lowercase(Locale.getDefault()).contains(".avi") ||
                                    it.lowercase(Locale.getDefault()).contains(".mpeg") ||
                                    it.lowercase(Locale.getDefault()).contains(".mov") ||
                                    it.lowercase(Locale.getDefault()).contains(".flv")) {//视频属性
                                // Audio files such as .wav also open in the video player.
                                activity?.startActivity<VideoPlayActivity>(
                                        VideoPlayActivity._VIDEO_PATH to it
                                )
                            } else {//其他文件
                                activity?.startActivity<PreviewFileWebActivity>(
                                        PreviewFileWebActivity._FILE_PATH to it
                                )
                            }
                        }
                    }
                }, it, _data_list, R.layout.activity_chat_layout)
                _recycler_view?.adapter = _adapter
            } ?: return
        } else {
            // A null _refresh skips the refresh-switch update at the end as well.
            if (_refresh == null) {
                return
            }
            if (_refresh) {
                if (_load_or_refresh) {
                    Log.e("scrollToPosition", _data_list.size.toString())
                    // The bottom check runs before refresh because afterwards it would measure the
                    // new content.
                    val _temp_at_b = RecyclerViewIsBottom.isVisBottom(_recycler_view)
                    _adapter?.refresh(_data_list)
                    if (_temp_at_b) {
                        _scroll_bottom()
                    }
                } else {
                    // The older page goes in as history, and the view then jumps to the fixed
                    // position page size + 2 instead of the last row.
                    _adapter?._add_history_message(_data_list)
                    if (_adapter?.mList?.size ?: 0 > 0) {
                        _recycler_view?.scrollToPosition(HttpRequestInterface._HZ_PAGE_SIZE + 2)
                    }
                    Log.e("itemcount", _adapter?.itemCount.toString())
                }
            }
        }

        //判断是否是最后一页
        if (_model.size == HttpRequestInterface._HZ_PAGE_SIZE) {
            // A full page means more may remain, so pull-to-refresh stays enabled. A shorter page,
            // which _get_page_data returns only at the end of the list or when it is empty,
            // disables it.
            _smart_layout.setEnableRefresh(true)
            _hzkj_log("")
        } else {
            _smart_layout.setEnableRefresh(false)
        }
    }

    /**
     * Builds eight fixed sample rows covering text, picture, voice and file messages from both
     * sides; calling it also advances _page.
     */
    private fun _test(): ArrayList<ChatModel> {
        val _m1 = ChatModel()
        val _m11 = ChatModel()
        val _m2 = ChatModel()
        val _m3 = ChatModel()
        val _m4 = ChatModel()
        val _m5 = ChatModel()
        val _m6 = ChatModel()
        val _m7 = ChatModel()
        _m1._app_user_id = "12"
        _m1._send_user_id = "11"
        _m1._msg_content = _page.toString()
        _m1._msg_mine = false
        _m1._user_head = ""
        _m1._user_name = "王小明"
        _m1._msg_date = "2012-10-12 12:12"
        _m1._msg_type = ChatMsgType._CHAT_TXT
        _m11._app_user_id = "12"
        _m11._send_user_id = "12"
        _m11._msg_content = "你好"
        _m11._msg_mine = true
        _m11._user_head = ""
        _m11._user_name = "李华"
        _m11._msg_date = "2012-10-12 12:12"
        _m11._msg_type = ChatMsgType._CHAT_TXT

        _m2._app_user_id = "12"
        _m2._send_user_id = "13"
        _m2._msg_content = ""
        _m2._msg_mine = false
        _m2._user_head = ""
        _m2._user_name = "王小明"
        _m2._msg_date = "2012-10-12 12:12"
        _m2._msg_type = ChatMsgType._CHAT_PIC
        _m2._msg_path = "http://res.example/image/deBiHeIcon.png"

        _m3._app_user_id = "12"
        _m3._send_user_id = "14"
        _m3._msg_content = "你好"
        _m3._msg_mine = true
        _m3._user_head = ""
        _m3._user_name = "李华"
        _m3._msg_date = "2012-10-12 12:12"
        _m3._msg_type = ChatMsgType._CHAT_PIC
        _m3._msg_path = "http://res.example/image/deBiHeIcon.png"

        _m4._app_user_id = "12"
        _m4._send_user_id = "14"
        _m4._msg_content = "你好"
        _m4._msg_mine = true
        _m4._user_head = ""
        _m4._user_name = "李华"
        _m4._msg_date = "2012-10-12 12:12"
        _m4._msg_type = ChatMsgType._CHAT_VOICE
        _m4._msg_path = "http://res.example/192/upload/2018/12/20/10952.wav"
        _m4._msg_length = 20

        _m5._app_user_id = "12"
        _m5._send_user_id = "14"
        _m5._msg_content = "你好"
        _m5._msg_mine = false
        _m5._user_head = ""
        _m5._user_name = "李华"
        _m5._msg_date = "2012-10-12 12:12"
        _m5._msg_type = ChatMsgType._CHAT_VOICE
        _m5._msg_path = "http://res.example/192/upload/2018/12/20/10952.wav"
        _m5._msg_length = 120

        _m6._app_user_id = "12"
        _m6._send_user_id = "14"
        _m6._msg_content = "测试 x/dsadsa.doc"
        _m6._msg_mine = true
        _m6._user_head = ""
        _m6._user_name = "李华"
        _m6._msg_date = "2012-10-12 12:12"
        _m6._msg_type = ChatMsgType._CHAT_FILE
        _m6._msg_path = "http://res.example//data/upload_file/1/document/2018/2/1519635784306.doc"

        _m7._app_user_id = "12"
        _m7._send_user_id = "14"
        _m7._msg_content = "测试 x/dsadsa11.doc"
        _m7._msg_mine = false
        _m7._user_head = ""
        _m7._user_name = "李华"
        _m7._msg_date = "2012-10-12 12:12"
        _m7._msg_type = ChatMsgType._CHAT_FILE
        _m7._msg_path = "http://res.example//data/upload_file/file_1/znyp/document/2018/3/1520082346985_236384.docx"


        _page++
        return arrayListOf(_m1, _m11, _m2, _m3, _m4, _m5, _m6, _m7)
    }

    /**
     * Maps server items to rows in reverse order, so the first item ends up last and therefore at
     * the bottom. Each row gets its type, whether the current user sent it, an avatar, and whether
     * to show a date header.
     */
    fun _get_chat_model(_model: ArrayList<ChatRoomModel.MsgModel.ObjModel.ListModel>): ArrayList<ChatModel> {
        val _temp_list = arrayListOf<ChatModel>()

        // Starts at 0, so the first item's gap is measured from the epoch and always shows a date.
        var _last_time: Long? = 0
        for (i in 0 until _model.size) {
            val _temp_m1 = _model[i]
            val _temp_m2 = ChatModel()//新创建一个实例
            // A msgType not listed here leaves the row's type and sender fields at their defaults,
            // but the avatar, name and date are still filled in below.
            when (_temp_m1.msgType) {
                "0" -> {//文本聊天
                    // A row counts as mine when the current user's un_id equals the sender's
                    // un_id.
                    _temp_m2._app_user_id = get_app_context()?.let { get_un_id(it) }
                    _temp_m2._send_user_id = _temp_m1.un_id
                    _temp_m2._msg_content = _temp_m1.saying ?: ""
                    if (_temp_m2._app_user_id == _temp_m2._send_user_id) {
                        _temp_m2._msg_mine = true
                        _hzkj_log(_temp_m2._msg_mine.toString())
                    } else {
                        _temp_m2._msg_mine = false
                    }
                    _temp_m2._msg_type = ChatMsgType._CHAT_TXT
                }
                "1", "4" -> {//图片文件
                    _temp_m2._app_user_id = get_app_context()?.let { get_un_id(it) }
                    _temp_m2._send_user_id = _temp_m1.un_id
                    _temp_m2._msg_path = _temp_m1.saying ?: ""
                    if (_temp_m2._app_user_id == _temp_m2._send_user_id) {
                        _temp_m2._msg_mine = true
                        _hzkj_log("")
                    } else {
                        _temp_m2._msg_mine = false
                    }
                    // Types "1" and "4" are both shown as pictures.
                    _temp_m2._msg_type = ChatMsgType._CHAT_PIC//图片类型统一
                }
                "2" -> {//语音
                    _temp_m2._app_user_id = get_app_context()?.let { get_un_id(it) }
                    _temp_m2._send_user_id = _temp_m1.un_id
                    _temp_m2._msg_path = _temp_m1.saying ?: ""
                    try {
                        // If reading the voice length throws, the length becomes 0.
                        _temp_m2._msg_length = _temp_m1.voice_length
                    } catch(e: Exception) {
                        _temp_m2._msg_length = 0
                    }
                    if (_temp_m2._app_user_id == _temp_m2._send_user_id) {
                        _temp_m2._msg_mine = true
                        _hzkj_log(_temp_m2._msg_mine.toString())
                    } else {
                        _temp_m2._msg_mine = false
                    }
                    _temp_m2._msg_type = ChatMsgType._CHAT_VOICE
                }
                "3" -> {//其他文件
                    _temp_m2._app_user_id = get_app_context()?.let { get_un_id(it) }
                    _temp_m2._send_user_id = _temp_m1.un_id
                    _temp_m2._msg_path = _temp_m1.saying ?: ""
                    try {
                        _temp_m2._msg_content = (_temp_m1.saying.substring(_temp_m1.saying.lastIndexOf('/') + 1))
                    } catch(e: Exception) {
                        _temp_m2._msg_content = "暂无文件名称"
                    }
                    if (_temp_m2._app_user_id == _temp_m2._send_user_id) {
                        _temp_m2._msg_mine = true
                        _hzkj_log(_temp_m2._msg_mine.toString())
                    } else {
                        _temp_m2._msg_mine = false
                    }
                    _temp_m2._msg_type = ChatMsgType._CHAT_FILE
                }
            }
            if (_temp_m2._msg_mine) {
                _temp_m2._user_head = get_app_context()?.let { get_user_head(it) }
            } else {
                _temp_m2._user_head = _temp_m1.pic_url
                _temp_m1.pic_url?.let {
                    // Full http or https URLs are used as they are; any other path gets the kinder
                    // domain prefixed.
                    _temp_m2._user_head = if (_temp_m1.pic_url.contains("http:") || _temp_m1.pic_url.contains("https:")) {
                        _temp_m1.pic_url
                    } else {
                        get_app_context()?.let { get_kinder_domain(it) } + _temp_m1.pic_url
                    }
                }
            }
            Log.e("_user_head", _temp_m2._user_head.toString())
            _temp_m2._user_name = _temp_m1.user_name
            _temp_m2._msg_date = _temp_m1.create_date

            // A header is shown when the time is more than 180000 ms (3 minutes) from the last
            // header's time, and only then does _last_time move. Items at 10:00, 10:02 and 10:04
            // show headers on 10:00 and 10:04.
            if (Math.abs(DateFormatUtil()._get_date_3(_temp_m2._msg_date)!!.time - (_last_time ?: 0L)) > 180000) {
                _temp_m2._msg_show_date = true
                _last_time = DateFormatUtil()._get_date_3(_temp_m2._msg_date)!!.time
            } else {
                _temp_m2._msg_show_date = false
            }
            // Inserting at index 0 reverses the order, so header flags are computed in server
            // order but displayed in reverse.
            _temp_list.add(0, _temp_m2)
        }
        return _temp_list
    }
}
