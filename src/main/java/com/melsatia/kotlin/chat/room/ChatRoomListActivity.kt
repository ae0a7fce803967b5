/*
 * Shows a discussion room's chat history and sends new messages from the bottom input panel as
 * text, picked images, camera shots, files or recorded voice. A background loop refreshes the
 * whole list every five seconds by passing the presenter result to the embedded
 * ChatRoomListFragment. It pauses while _send_cache_count is above zero or a voice clip is
 * playing. Each send raises _send_cache_count; media first goes through upload and file-insert
 * callbacks, and _send_message then saves a chat record and forwards the content through
 * HyChatUtil. Broadcast receivers append face text, close panels, track voice playback and close
 * the screen, and they are released exactly once in finish() or onDestroy().
 */
package com.melsatia.kotlin.chat.room

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melsatia.anhui.R
import com.melsatia.kotlin.base.BaseActivity
import com.melsatia.kotlin.talk.info.TalkInfoActivity
import com.melsatia.kotlin.util.hychat.HyChatUtil
import com.luck.picture.lib.entity.LocalMedia

import hzkj.hzkj_data_library.base.global._hzkj_toast_error
import hzkj.hzkj_data_library.base.global._presenter_chat_face_list
import hzkj.hzkj_data_library.base.global._presenter_chat_room_list
import hzkj.hzkj_data_library.base.global._presenter_chat_room_result
import hzkj.hzkj_data_library.base.global._presenter_upload
import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.user.get_un_id
import hzkj.hzkj_data_library.base.user.get_user_head
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.base.user.get_user_name
import hzkj.hzkj_data_library.data.entity.ekinder.chat.ChatRoomModel
import hzkj.hzkj_data_library.data.entity.ekinder.upload.FileModel
import hzkj.hzkj_data_library.data.entity.ekinder.upload.InsertFileModel
import hzkj.hzkj_data_library.data.entity.face.FaceModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import hzkj.hzkj_data_library.data.view.ViewBaseUploadInterface
import hzkj.hzkj_data_library.data.view.ekinder.chat.ViewChatFaceListInterface
import hzkj.hzkj_data_library.data.view.ekinder.chat.ViewChatRoomListInterface
import hzkj.hzkj_data_library.ui.camera.CameraUtil
import hzkj.hzkj_data_library.ui.chat.ChatFaceAdpater
import hzkj.hzkj_data_library.ui.chat.ChatModel
import hzkj.hzkj_data_library.ui.chat.ChatMsgType
import hzkj.hzkj_data_library.ui.date.DateFormatUtil
import hzkj.hzkj_data_library.ui.file.FileSystemOpenUtil
import hzkj.hzkj_data_library.ui.file.FileUriUtil
import hzkj.hzkj_data_library.ui.grid.GridSpacingItemDecoration
import hzkj.hzkj_data_library.ui.keyboard.KeyBoardUtil
import hzkj.hzkj_data_library.ui.pick.PickResConvertUtil
import hzkj.hzkj_data_library.ui.voice.AudioRecoderDialog
import hzkj.hzkj_data_library.ui.voice.AudioRecoderUtils

import io.openim.android.sdk.OpenIMClient
import io.openim.android.sdk.listener.OnAdvanceMsgListener
import io.openim.android.sdk.models.Message
import io.openim.android.sdk.models.ReadReceiptInfo

import java.util.Date

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.uiThread
import org.json.JSONObject

import qqkj.qqkj_library.broadcast.BroadCastUtil
import qqkj.qqkj_library.permission.PermissionUtil

//聊天面板
class ChatRoomListActivity : BaseActivity()
        , ViewBaseResultInterface
        , ViewChatRoomListInterface
        , ViewChatFaceListInterface
        , View.OnClickListener
        , AudioRecoderUtils.OnAudioStatusUpdateListener
        , ViewBaseUploadInterface {

    //聊天列表fragment
    private var _chat_list_fragment_model: ChatRoomListFragment? = null

    // Popup shown while the record button is held; onUpdate feeds it the level and elapsed time,
    // and ACTION_UP dismisses it.
    private var _recoder_dialog: AudioRecoderDialog? = null

    // Recorder created in _init_recoder with this activity as its status listener, so onUpdate and
    // onStop below receive its progress and the recorded file path.
    private var _recoder_util: AudioRecoderUtils? = null


    //录音开始时间
    private var _recoder_start_time: Long = 0
    //录音结果时间
    private var _recoder_result_time: Long = 0
    //表情adpater
    private var _adapter_face: ChatFaceAdpater? = null

    //是否正在播放语音
    internal var _play_voice = false
    //待发送完成的消息数
    internal var _send_cache_count = 0
    //发送类型
    private var _base_msg_type = 0

    //广播是否已注册
    private var _br_tag = true

    //选择文件的请求码
    private val _reqest_file_result_code = 1234
    //当前媒体的路径
    private var _base_file_path = ""
    //base 语音播放时间
    private var _base_voice_length: Long = 1
    //base 图片，文件上传结果
    private var _file_upload_result = true

    // Order matters: the view must be set up before the bottom controls look up their ids, and
    // _init_view also starts the polling loop. Receivers are registered last and released in
    // finish() or onDestroy().
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Installs the OpenIM advanced message listener before the view exists; its callbacks are
        // empty, so new messages only appear through the five second polling.
        _init_hy_chat_listener()
        _init_view()
        _init_chat_bottom_view()
        _init_recoder()
        //获取接收广播
        BroadCastUtil.getIns(this)._get_broadcast("_play_voice", _br_play_voice)
        // Each of these four registrations has a matching unregister in finish() and onDestroy(),
        // guarded by _br_tag so that only one of them runs.
        BroadCastUtil.getIns(this)._get_broadcast("_close_bottom", _br_close_bottom)
        BroadCastUtil.getIns(this)._get_broadcast("_GET_CHAT_FACE_NAME", _br_face)
        BroadCastUtil.getIns(this)._get_broadcast(
            "_close_chat_room_activity",
            _br_close_chat_room_activity
        )
    }

    //初始化界面
    private fun _init_view() {
        //初始化activity 界面
        _init_action(R.layout.activity_chat_room_list_layout_kt)
        //初始化界面
        val _tv_title = findViewById<TextView>(R.id._action_title)
        //设置默认标题
        _tv_title.text = "研讨记录"
        //获取fragment 对象
        _chat_list_fragment_model =
            supportFragmentManager.findFragmentById(R.id._chat_list_fragment) as ChatRoomListFragment
        //设置研讨组id
        _chat_list_fragment_model?._room_id = intent.getStringExtra("_discuss_id")
        //model,获取表情
        _presenter_chat_face_list(this, "_kinder")._get_chat_face_list()
        //获取数据，消息获取
        _get_room_chat_data()
    }

    //获取聊天信息，每5秒轮询一次，发送中或播放语音时跳过
    private fun _get_room_chat_data() {
        // This loop runs on a background thread until the activity is finishing or destroyed. Each
        // pass only posts the request to the UI thread, so the presenter and the fragment are
        // touched on the main thread.
        doAsync {
            // Checked once per pass, so after the activity starts finishing the loop can still
            // sleep up to 5000 ms before it notices and ends.
            while (!this@ChatRoomListActivity.isFinishing && !this@ChatRoomListActivity.isDestroyed) {
                // A refresh is skipped while any send is pending or a voice clip plays. For
                // example, with _send_cache_count at 1 the list is not replaced until the save
                // callback brings the count back to 0, which keeps the local placeholder message
                // on screen.
                if (_send_cache_count <= 0 && !_play_voice) {
                    uiThread {
                        _get_data()
                    }
                }
                // The sleep runs on the background thread, so it never blocks the UI. The first
                // request goes out at once in onCreate and the next ones every 5 seconds after
                // that.
                Thread.sleep(5000)
            }
        }
    }

    //请求聊天记录
    internal fun _get_data() {
        // A new presenter is built on every call with this activity as its view. The reply comes
        // back through _get_chat_room_list below, and _get_base_result also calls this right after
        // a successful save.
        _presenter_chat_room_list(
            this
        )._get_chat_room_list_refresh(intent.getStringExtra("_discuss_id"))
    }

    // Callback for the refresh request. On success the fragment's whole list is replaced with the
    // returned page rather than merged.
    override fun _get_chat_room_list(
        _result: Boolean,
        _interface_name: String,
        _model: ArrayList<ChatRoomModel.MsgModel.ObjModel.ListModel>,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any>?
    ) {
        // On failure nothing is touched, so the fragment keeps showing its last list, including
        // any local placeholders.
        if (_result) {
            _chat_list_fragment_model?._http_data_list?.clear()
            _chat_list_fragment_model?._http_data_list?.addAll(_model)
            _chat_list_fragment_model?._activity_refresh_data()
        }
    }


    //初始化录音
    private fun _init_recoder() {
        // Near-opaque popup; it is positioned later at the center of the touched view on
        // ACTION_DOWN.
        _recoder_dialog = AudioRecoderDialog(this);
        _recoder_dialog?.setShowAlpha(0.98f)
        _recoder_util = AudioRecoderUtils()
        // Registering this activity is what routes recorder events to onUpdate and onStop; without
        // it a finished recording would never be uploaded.
        _recoder_util?.setOnAudioStatusUpdateListener(this)
    }

    //初始化聊天listener
    private fun _init_chat_bottom_view() {
        //输入
        findViewById<EditText>(R.id._chat_bottom_input)
            .setOnClickListener(this)
        //表情
        findViewById<ImageView>(R.id._chat_bottom_face_icon)
            .setOnClickListener(this)
        //加号图标
        findViewById<ImageView>(R.id._chat_bottom_add_icon)
            .setOnClickListener(this)
        //选中图片
        findViewById<RelativeLayout>(R.id._chat_bottom_picture_layout)
            .setOnClickListener(this)
        //相机图片
        findViewById<RelativeLayout>(R.id._chat_bottom_camera_layout)
            .setOnClickListener(this)
        //文件选取
        findViewById<RelativeLayout>(R.id._chat_bottom_file_layout)
            .setOnClickListener(this)
        //输入语音
        findViewById<ImageView>(R.id._chat_bottom_voice_icon)
            .setOnClickListener(this)
        //键盘
        findViewById<ImageView>(R.id._chat_bottom_keyboard_icon)
            .setOnClickListener(this)
        //发送
        findViewById<TextView>(R.id._chat_bottom_send)
            .setOnClickListener(this)

        //录音button 触摸
        val _tv_record = findViewById<TextView>(R.id._chat_bottom_input_voice)
        // Press-and-hold recording: ACTION_DOWN starts recording and shows the popup, ACTION_UP
        // stops it and hides the popup. Other actions such as MOVE are ignored.
        _tv_record.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(_view: View?, _event: MotionEvent?): Boolean {
                // Storage and audio permissions are requested through PermissionUtil with request
                // code 98 on every touch event. While they are not granted, no recording starts or
                // stops.
                val _chat_premission = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
                )
                //读写文件，同时允许录音
                if (PermissionUtil.getNew(this@ChatRoomListActivity)._req_premission(
                        _chat_premission,
                        98
                    )
                ) {
                    // Stopping the recorder is what leads to onStop with the file path, where the
                    // length check decides whether anything is sent.
                    if (_event != null && _event.action == MotionEvent.ACTION_UP) {
                        _recoder_util?.stopRecord()
                        _recoder_dialog?.dismiss()
                    }
                    // The start time is reset first, so the popup shows about 0 ms, and onUpdate
                    // measures the elapsed time from this moment.
                    if (_event != null && _event.action == MotionEvent.ACTION_DOWN) {
                        _recoder_start_time = System.currentTimeMillis()
                        _recoder_dialog?.setTime(System.currentTimeMillis() - _recoder_start_time)
                        _recoder_util?.startRecord()
                        _recoder_dialog?.showAtLocation(_view, Gravity.CENTER, 0, 0)
                    }
                }

                // The event is always consumed, even without permission, so the view never gets a
                // normal click from this gesture.
                return true
            }

        })

        //输入框内容变化，控制发送按钮显示
        val _tv_record_bottom = findViewById<EditText>(R.id._chat_bottom_input)
        // Only onTextChanged does work. It runs on typed text, on face text set by _br_face and on
        // the clear after sending.
        _tv_record_bottom.addTextChangedListener(object : TextWatcher {
            // Moves the cursor to the end after every change. This matters when _br_face replaces
            // the whole text with setText, which would otherwise leave the cursor at the start.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                findViewById<EditText>(R.id._chat_bottom_input)
                    .setSelection(p0?.length ?: 0)
                // The send button is shown only for non-empty text. For example, clearing the box
                // after a send hides it again.
                if (p0 == null || p0.length == 0) {
                    findViewById<TextView>(R.id._chat_bottom_send)
                        .visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id._chat_bottom_send)
                        .visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
    }

    // Result of the chat record save started in _send_message. Every save lowers the pending-send
    // counter by one, whether it succeeds or fails.
    override fun _get_base_result(
        _result: Boolean,
        _interface_name: String,
        _message: String?,
        _other: HashMap<String, Any>?
    ) {
        // Lowering the counter here is what lets polling resume. If this callback were skipped,
        // the five second loop would stay paused for the rest of the session.
        _send_cache_count--
        if (_result) {
            _get_data()
        } else {
            // A failed save only shows a toast. The message is not retried and the local
            // placeholder is left as it is.
            _hzkj_toast_error(this, "发送失败")

        }
    }

    //表情列表回调
    override fun _get_chat_face_list(
        _result: Boolean,
        _interface_name: String,
        _model: ArrayList<FaceModel.ObjModel>,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any>?
    ) {
        // Builds the face grid only when the face list request succeeds. On failure the face panel
        // stays empty.
        if (_result) {
            //初始化表情
            findViewById<RecyclerView>(R.id._chat_bottom_face_recycle)
                .layoutManager =
                GridLayoutManager(this, 7)
            findViewById<RecyclerView>(R.id._chat_bottom_face_recycle)
                .addItemDecoration(GridSpacingItemDecoration(7, 15, true))

            // The adapter receives the face models as returned. The selected face text comes back
            // to this screen through the _GET_CHAT_FACE_NAME broadcast handled by _br_face.
            _adapter_face = ChatFaceAdpater(
                this
                , _model
                , R.layout.activity_chat_face_item_layout
            )
            findViewById<RecyclerView>(R.id._chat_bottom_face_recycle)
                .adapter = _adapter_face
        }
    }

    // Second step of a media send, after the upload succeeded and the file record was inserted.
    // Its outcome decides whether the message is actually sent.
    override fun _get_base_insert_upload_result(
        _result: Boolean,
        _file_model: InsertFileModel?,
        _error: String
    ) {
        //用于确定什么时候进入发送状态
        if (_file_model?.msg?.obj != null) {
            _file_upload_result = true
            // Sends using the type stored when the media was picked or recorded (1 image, 2 voice,
            // 3 file), with the server path of the first returned file as the body.
            _send_message(
                _base_msg_type
                , _file_model?.msg?.obj?.get(0)?.file_path ?: ""
            )
        } else {
            // Without a returned file record nothing is sent, so the counter raised when the media
            // was picked is released here to let polling resume.
            _send_cache_count--
        }
    }

    // Requests no permissions from the base class; recording asks for its own permissions in the
    // touch listener.
    override fun _set_user_permission(): Array<String> {
        return arrayOf()
    }

    override fun _get_user_permission() {
    }

    //上传结果，成功后插入文件记录
    override fun _get_base_upload_result(
        _result: Boolean,
        _success_file_path: ArrayList<FileModel>,
        _error: String
    ) {
        // First step of a media send: the uploaded file list is passed on to be recorded, and the
        // reply arrives in _get_base_insert_upload_result.
        if (_result) {
            // A failed upload stops here. Nothing calls _get_base_result, so _send_cache_count
            // is lowered in the else branch to let polling resume.
            _presenter_upload(this)
                ._insert_file(_success_file_path)
        } else {
            _send_cache_count--
        }
    }

    //上传进度回调
    override fun _get_base_upload_param(_index: Int, _progress: Int) {
    }

    //选择结果返回，根据requestcode 判断
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //判断否是PictureSelector.requestCode
        if (requestCode == 188) {
            // Reads the picker or camera selection. Pressing back yields null or an empty list,
            // and the early return then leaves the counter and type unchanged.
            val _res = CameraUtil()._get_result(data)
            // Returning before _send_cache_count++ matters: a cancelled pick must not raise the
            // counter, because no callback would ever lower it.
            if (_res == null || _res.isEmpty()) {
                return
            }
            _file_upload_result = false
            val selectList = ArrayList<LocalMedia>()
            selectList.addAll(_res)
            //文件都是1个，为避免影响其他，在里面进行上传
            _base_msg_type = 1
            // Only the first selected item is used for the path and the placeholder, which matches
            // the single-item pickers opened in onClick.
            val _file_path = selectList[0].path
            _base_file_path = _file_path
            //标记发送消息
            _send_cache_count++
            //进行上传
            _presenter_upload(this)
                ._upload_file(PickResConvertUtil._get_local_media_to_path(selectList))
            //添加加载中消息
            _get_image_load_msg(selectList[0].path)
        } else if (requestCode == _reqest_file_result_code) {
            // The picked document URI is turned into a local file path. A cancelled pick gives a
            // null data intent and so a null uri.
            val uri = data?.getData()
            //将uri装换成文件路径
            val _file_path = FileUriUtil.getPath(this, uri)

            // When the path cannot be resolved, the method returns before the counter is raised,
            // so polling stays active.
            if (_file_path == null || _file_path.isEmpty()) {
                return
            }
            _base_file_path = _file_path
            //标记发送消息
            _send_cache_count++

            //必须等待文件发送之后。
            _file_upload_result = false
            // Logs the resolved local path at error level before the upload starts.
            Log.e("file_path", _file_path)
            //上传文件
            _base_msg_type = 3
            _presenter_upload(this)
                ._upload_file(arrayListOf(_file_path))
            //添加加载中消息
            _get_file_load_msg(_file_path)
        }

        // The base class is still called for every request code, including ones handled above and
        // unrelated ones.
        super.onActivityResult(requestCode, resultCode, data)
    }


    //按钮监听
    override fun onClick(v: View?) {
        // Every bottom-panel click, including tapping the input box, is refused unless the
        // _room_state extra equals "p". A missing extra also counts as ended.
        if (intent.getStringExtra("_room_state") != "p") {
            _hzkj_toast_error(this, "研讨已经结束，无法发送消息")
            return
        }
        // Most branches first scroll the fragment to the bottom, so the latest messages stay
        // visible when a panel opens.
        when (v?.id) {
        //底部对应的按钮

            R.id._chat_bottom_input -> {
                _chat_list_fragment_model?._scroll_bottom()
                //显示输入框，关闭表情和选项
                _click_input()
            }
            //底部表情键盘
            R.id._chat_bottom_face_icon -> {
                _chat_list_fragment_model?._scroll_bottom()
                //展示表情，关闭输入法
                _click_face()
            }
            //底部加号
            R.id._chat_bottom_add_icon -> {
                _chat_list_fragment_model?._scroll_bottom()
                //展示选项，关闭输入法
                _click_select()
            }

            //照片
            R.id._chat_bottom_picture_layout -> {
                _chat_list_fragment_model?._scroll_bottom()
                // Opens the image picker; its result is read back in the first branch of
                // onActivityResult.
                CameraUtil()._get_image_picker(
                    this@ChatRoomListActivity
                    , 1
                    , 1
                )
            }
            //拍照
            R.id._chat_bottom_camera_layout -> {
                _chat_list_fragment_model?._scroll_bottom()
                CameraUtil()._get_image_camera(
                    this@ChatRoomListActivity
                    , 1
                    , 1
                )
            }
            //文件
            R.id._chat_bottom_file_layout -> {
                _chat_list_fragment_model?._scroll_bottom()
                // Opens the system file chooser with _reqest_file_result_code, which
                // onActivityResult matches to start a type 3 file upload.
                FileSystemOpenUtil()._open_system_file(this@ChatRoomListActivity, _reqest_file_result_code)
            }
            //语音按钮
            R.id._chat_bottom_voice_icon -> {
                _chat_list_fragment_model?._scroll_bottom()
                //关闭键盘，选项，表情
                _click_voice()
            }

            //语音键盘按钮
            R.id._chat_bottom_keyboard_icon -> {
                _chat_list_fragment_model?._scroll_bottom()
                //切换回文字输入
                _click_keyboard()
            }

            //发送按钮
            R.id._chat_bottom_send -> {
                // Order matters here: the counter is raised before the save request so polling
                // stops at once, and the text is read for both the send and the placeholder before
                // the box is cleared.
                _send_cache_count++
                _send_message(0, findViewById<EditText>(R.id._chat_bottom_input).text.toString())

                //添加本地消息
                _get_text_load_msg(findViewById<EditText>(R.id._chat_bottom_input).text.toString())
                // Clearing the box triggers the TextWatcher, which hides the send button again.
                findViewById<EditText>(R.id._chat_bottom_input).setText("")
            }
        }
    }

    //发送消息，调用http上传
    private fun _send_message(_param_msg_type: Int, _param_saying: String) {
        // Saves the chat record first and only then checks the chat login. A message is therefore
        // recorded even when it cannot be delivered live, and the save result always reaches
        // _get_base_result.
        Log.e("_presenter_insert", "_presenter_insert")
        //保存聊天记录
        _presenter_chat_room_result(this)
            ._insert_chat_room_info(
                JSONObject(
                    mapOf(
                        "msg_type" to _param_msg_type,
                        "act_id" to (intent.getStringExtra("_discuss_id") ?: "0"),
                        "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                        "saying" to if (_param_saying == null) "" else _param_saying,
                        "create_date" to DateFormatUtil()._get_time_4(Date())
                    )
                ).toString()
            )

        //发送服务器前进行判断，未登陆直接退出
        if (HyChatUtil()._hy_chat_get_login_stutus() != 101) {
            // Any login status other than 101 stops here, after the record request has been made,
            // so the pending counter is still lowered by the save callback.
            return
        }

        //发送聊天室
        var _content_map: String? = null

        // The live message goes to the _recv_id extra, while the saved record uses _discuss_id as
        // act_id.
        val _send_id = intent.getStringExtra("_recv_id")

        //不同的类型，组合内部信息
        when (_param_msg_type) {
        //文字
            0 -> {
                // The four branches build the same JSON and differ only in msgType, which repeats
                // the numeric type as a string. A type outside 0..3 leaves _content_map null, and
                // that null is passed to the send call.
                _content_map = JSONObject(
                    mapOf(
                        "body" to _param_saying
                        , "msgType" to "0"
                        , "type" to "2"
                        , "sender" to get_user_id(this)
                        , "niceName" to get_user_name(this)
                        , "rooms" to _send_id
                        , "context_type" to "DISCUSS"
                    )
                ).toString()
            }
        //图片

            1 -> {
                _content_map = JSONObject(
                    mapOf(
                        "body" to _param_saying
                        , "msgType" to "1"
                        , "type" to "2"
                        , "sender" to get_user_id(this)
                        , "niceName" to get_user_name(this)
                        , "rooms" to _send_id
                        , "context_type" to "DISCUSS"
                    )
                ).toString()
            }
        //语音信息

            2 -> {
                _content_map = JSONObject(
                    mapOf(
                        "body" to _param_saying
                        , "msgType" to "2"
                        , "type" to "2"
                        , "sender" to get_user_id(this)
                        , "niceName" to get_user_name(this)
                        , "rooms" to _send_id
                        , "context_type" to "DISCUSS"
                    )
                ).toString()
            }
        //文件

            3 -> {
                _content_map = JSONObject(
                    mapOf(
                        "body" to _param_saying
                        , "msgType" to "3"
                        , "type" to "2"
                        , "sender" to get_user_id(this)
                        , "niceName" to get_user_name(this)
                        , "rooms" to _send_id
                        , "context_type" to "DISCUSS"
                    )
                ).toString()

            }
        }

        // Passes the JSON content, the receiver id and an empty string to HyChatUtil.
        HyChatUtil()._send_text_message(_content_map,_send_id,"")
    }

    //设置加载中图片消息
    private fun _get_image_load_msg(_pic_path: String) {
        // Adds a placeholder for the picked image right after the upload starts, marked as mine
        // and loading, with the local path so it can be shown before the server path exists.
        val message_model = ChatModel()
        message_model._app_user_id = get_app_context()?.let { get_un_id(it) } ?: "0"
        message_model._send_user_id = get_app_context()?.let { get_un_id(it) } ?: "0"
        message_model._msg_content = ""
        message_model._msg_mine = true
        message_model._user_head =
            get_app_context()?.let { get_user_head(it) } ?: ""
        message_model._user_name =
            get_app_context()?.let { get_user_name(it) } ?: "暂无名称"
        message_model._msg_date = DateFormatUtil()._get_time_4(Date())
        //设置类型
        message_model._msg_type = ChatMsgType._CHAT_PIC
        message_model._msg_path = _pic_path
        message_model._msg_load = true
        //添加到列表
        _chat_list_fragment_model?._activity_add_local_data(arrayListOf(message_model))

    }

    //设置加载中文件消息
    private fun _get_file_load_msg(_pic_path: String) {
        // Same placeholder as for images, but typed as a file with a fixed sending caption. The
        // local path is kept in _msg_path.
        val message_model = ChatModel()
        message_model._app_user_id = get_app_context()?.let { get_un_id(it) } ?: "0"
        message_model._send_user_id = get_app_context()?.let { get_un_id(it) } ?: "0"
        message_model._msg_content = "文件发送中..."
        message_model._msg_mine = true
        message_model._user_head =
            get_app_context()?.let { get_user_head(it) } ?: ""
        message_model._user_name =
            get_app_context()?.let { get_user_name(it) } ?: "暂无名称"
        message_model._msg_date = DateFormatUtil()._get_time_4(Date())
        //设置类型
        message_model._msg_type = ChatMsgType._CHAT_FILE
        message_model._msg_path = _pic_path
        message_model._msg_load = true
        //添加到列表
        _chat_list_fragment_model?._activity_add_local_data(arrayListOf(message_model))
    }

    //设置加载中语音消息
    private fun _get_voice_load_msg(_pic_path: String) {
        // Voice placeholder added after a recording longer than one second starts uploading, with
        // a fixed sending caption and the local recording path.
        val message_model = ChatModel()
        message_model._app_user_id = get_app_context()?.let { get_un_id(it) } ?: "0"
        message_model._send_user_id = get_app_context()?.let { get_un_id(it) } ?: "0"
        message_model._msg_content = "发送中..."
        message_model._msg_mine = true
        message_model._user_head =
            get_app_context()?.let { get_user_head(it) } ?: ""
        message_model._user_name =
            get_app_context()?.let { get_user_name(it) } ?: "暂无名称"
        message_model._msg_date = DateFormatUtil()._get_time_4(Date())
        //设置类型
        message_model._msg_type = ChatMsgType._CHAT_VOICE
        message_model._msg_path = _pic_path
        message_model._msg_load = true
        //添加到列表
        _chat_list_fragment_model?._activity_add_local_data(arrayListOf(message_model))
    }

    //设置加载中文字消息
    private fun _get_text_load_msg(_message: String) {
        // Text placeholder shown at once on send. Like the others it uses get_un_id for both user
        // ids and falls back to "0" when there is no app context.
        val message_model = ChatModel()
        message_model._app_user_id = get_app_context()?.let { get_un_id(it) } ?: "0"
        message_model._send_user_id = get_app_context()?.let { get_un_id(it) } ?: "0"
        message_model._msg_content = _message
        message_model._msg_mine = true
        message_model._user_head =
            get_app_context()?.let { get_user_head(it) } ?: ""
        message_model._user_name =
            get_app_context()?.let { get_user_name(it) } ?: "暂无名称"
        message_model._msg_date = DateFormatUtil()._get_time_4(Date())
        //设置类型
        message_model._msg_type = ChatMsgType._CHAT_TXT
        message_model._msg_path = ""
        message_model._msg_load = true
        //添加到列表
        _chat_list_fragment_model?._activity_add_local_data(arrayListOf(message_model))
    }

    //语音录制结束，设置语音消息，传送上传消息
    override fun onStop(_file_path: String?) {
        // Recorder stop callback. A null path does nothing, and the length check below uses the
        // elapsed time last set by onUpdate.
        Log.e("voice_path", _file_path ?: "")
        if (_file_path != null) {
            Log.e("voice_path", _file_path)
            //进行判断时间
            if (_recoder_result_time > 1000) {
                Log.e("voice_path", _file_path)
                //文件都是1个，为避免影响其他，在里面进行上传
                _base_msg_type = 2
                _base_file_path = _file_path
                // Integer division truncates the length to whole seconds. For example, 3500 ms
                // gives 3 and 1999 ms gives 1.
                _base_voice_length = _recoder_result_time / 1000
                _send_cache_count++
                //必须等待文件发送之后。
                _file_upload_result = false
                //进行上传
                _presenter_upload(this)
                    ._upload_file(arrayListOf(_file_path))
                //加载中消息
                _get_voice_load_msg(_file_path)
            } else {
                _hzkj_toast_error(this, "说话时间太短")
            }
        }

    }

    // Recorder progress callback. The dialog level is the truncated amplitude, and the elapsed
    // time is measured from the ACTION_DOWN timestamp rather than taken from the _time argument.
    override fun onUpdate(_double: Double, _time: Long) {
        _recoder_dialog?.setLevel(_double.toInt())
        // This value is the one onStop compares against 1000. If no update arrives during a
        // recording, the previous recording's value is used.
        _recoder_result_time = System.currentTimeMillis() - _recoder_start_time
        _recoder_dialog?.setTime(_recoder_result_time)
    }

    //点击输入框带来的功能；
    private fun _click_input() {
        // Text mode: shows the input and voice icon, hides the panels, keyboard icon and record
        // button. The send button follows whether there is text.
        findViewById<EditText>(R.id._chat_bottom_input)
            .visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id._chat_bottom_face_layout)
            .visibility = View.GONE
        findViewById<RelativeLayout>(R.id._chat_bottom_select_layout)
            .visibility = View.GONE
        findViewById<ImageView>(R.id._chat_bottom_voice_icon)
            .visibility = View.VISIBLE
        findViewById<ImageView>(R.id._chat_bottom_keyboard_icon)
            .visibility = View.GONE
        //输入框有内容，显示发送按钮，无，隐藏按钮
        if (findViewById<EditText>(R.id._chat_bottom_input)
                .text.length > 0
        ) {
            findViewById<TextView>(R.id._chat_bottom_send)
                .visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id._chat_bottom_send)
                .visibility = View.GONE
        }
        findViewById<TextView>(R.id._chat_bottom_input_voice)
            .visibility = View.GONE
    }

    //点击表情带来的功能；
    private fun _click_face() {
        //关闭键盘，延时切换表情面板
        KeyBoardUtil._close_key_board(this, findViewById(R.id._chat_bottom_input))
        // The panel change is delayed 200 ms so the keyboard finishes closing before the face
        // panel appears. Tapping again within that window queues a second toggle.
        Handler().postDelayed({
            findViewById<EditText>(R.id._chat_bottom_input).visibility = View.VISIBLE
            findViewById<EditText>(R.id._chat_bottom_input).isCursorVisible = true
            findViewById<EditText>(R.id._chat_bottom_input).isFocusable = true
            findViewById<EditText>(R.id._chat_bottom_input).isFocusableInTouchMode = true
            findViewById<EditText>(R.id._chat_bottom_input).requestFocus()

            // Toggles the face panel, so a second tap on the face icon closes it. The option panel
            // is always closed.
            if (findViewById<RelativeLayout>(R.id._chat_bottom_face_layout).visibility
                == View.VISIBLE
            ) {
                findViewById<RelativeLayout>(R.id._chat_bottom_face_layout).visibility = View.GONE
            } else {
                findViewById<RelativeLayout>(R.id._chat_bottom_face_layout).visibility = View.VISIBLE
            }
            findViewById<RelativeLayout>(R.id._chat_bottom_select_layout).visibility = View.GONE
            findViewById<ImageView>(R.id._chat_bottom_voice_icon).visibility = View.VISIBLE
            findViewById<ImageView>(R.id._chat_bottom_keyboard_icon).visibility = View.GONE

            if (findViewById<EditText>(R.id._chat_bottom_input).text.length > 0) {
                findViewById<TextView>(R.id._chat_bottom_send).visibility =
                    View.VISIBLE
            } else {
                findViewById<TextView>(R.id._chat_bottom_send).visibility = View.GONE
            }
            findViewById<TextView>(R.id._chat_bottom_input_voice).visibility = View.GONE
        }, 200)
    }

    //点击添加
    private fun _click_select() {
        //关闭键盘，延时切换选项面板
        KeyBoardUtil._close_key_board(this, findViewById(R.id._chat_bottom_input))
        // Same 200 ms delay after closing the keyboard as in _click_face, here for the option
        // panel.
        Handler().postDelayed({
            findViewById<EditText>(R.id._chat_bottom_input).visibility = View.VISIBLE
            findViewById<EditText>(R.id._chat_bottom_input).isCursorVisible = true
            findViewById<EditText>(R.id._chat_bottom_input).isFocusable = true
            findViewById<EditText>(R.id._chat_bottom_input).isFocusableInTouchMode = true
            findViewById<EditText>(R.id._chat_bottom_input).requestFocus()

            findViewById<RelativeLayout>(R.id._chat_bottom_face_layout).visibility = View.GONE
            // Toggles the option panel while forcing the face panel closed, so the two panels are
            // never open together after this runs.
            if (findViewById<RelativeLayout>(R.id._chat_bottom_select_layout).visibility
                == View.VISIBLE
            ) {
                findViewById<RelativeLayout>(R.id._chat_bottom_select_layout).visibility =
                    View.GONE
            } else {
                findViewById<RelativeLayout>(R.id._chat_bottom_select_layout).visibility =
                    View.VISIBLE
            }
            findViewById<ImageView>(R.id._chat_bottom_voice_icon).visibility = View.VISIBLE
            findViewById<ImageView>(R.id._chat_bottom_keyboard_icon).visibility = View.GONE

            //输入框有内容，显示发送按钮，无，隐藏按钮
            if (findViewById<EditText>(R.id._chat_bottom_input).text.length > 0) {
                findViewById<TextView>(R.id._chat_bottom_send).visibility =
                    View.VISIBLE
            } else {
                findViewById<TextView>(R.id._chat_bottom_send).visibility = View.GONE
            }
            findViewById<TextView>(R.id._chat_bottom_input_voice).visibility = View.GONE
        }, 200)
    }

    // Switches to voice mode with no delay: the text box, both panels and the send button are
    // hidden, and the hold-to-record button and keyboard icon are shown.
    private fun _click_voice() {
        // The keyboard is closed before the input is hidden so the soft keyboard does not stay
        // open over a view that is gone.
        KeyBoardUtil._close_key_board(this, findViewById(R.id._chat_bottom_input))
        //无论何时 输入框和功能list关闭，录音按钮打开
        findViewById<EditText>(R.id._chat_bottom_input).visibility = View.GONE
        findViewById<RelativeLayout>(R.id._chat_bottom_face_layout).visibility = View.GONE
        findViewById<RelativeLayout>(R.id._chat_bottom_select_layout).visibility = View.GONE
        findViewById<ImageView>(R.id._chat_bottom_voice_icon).visibility = View.GONE
        findViewById<ImageView>(R.id._chat_bottom_keyboard_icon).visibility = View.VISIBLE
        findViewById<TextView>(R.id._chat_bottom_send).visibility = View.GONE
        findViewById<TextView>(R.id._chat_bottom_input_voice).visibility = View.VISIBLE

    }

    //点击键盘
    private fun _click_keyboard() {
        //底部弹出文字输入，隐藏录音按钮
        KeyBoardUtil._close_key_board(this, findViewById(R.id._chat_bottom_input))
        // Returns from voice mode to text mode. The keyboard is only reopened and focused when
        // text is already present; an empty box stays without a keyboard.
        findViewById<EditText>(R.id._chat_bottom_input)
            .visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id._chat_bottom_face_layout)
            .visibility = View.GONE
        findViewById<RelativeLayout>(R.id._chat_bottom_select_layout)
            .visibility = View.GONE
        findViewById<ImageView>(R.id._chat_bottom_voice_icon)
            .visibility = View.VISIBLE
        findViewById<ImageView>(R.id._chat_bottom_keyboard_icon)
            .visibility = View.GONE
        //输入框有内容，显示发送按钮，无，隐藏按钮
        if (findViewById<EditText>(R.id._chat_bottom_input)
                .text.length > 0
        ) {
            //打开键盘
            KeyBoardUtil._open_key_board(this, findViewById(R.id._chat_bottom_input))
            findViewById<EditText>(R.id._chat_bottom_input).isCursorVisible = true
            findViewById<EditText>(R.id._chat_bottom_input).isFocusable = true
            findViewById<EditText>(R.id._chat_bottom_input).isFocusableInTouchMode = true
            findViewById<EditText>(R.id._chat_bottom_input).requestFocus()
            findViewById<TextView>(R.id._chat_bottom_send)
                .visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id._chat_bottom_send)
                .visibility = View.GONE
        }
        findViewById<TextView>(R.id._chat_bottom_input_voice)
            .visibility = View.GONE
    }

    //注册消息监听（回调均为空实现）
    private fun _init_hy_chat_listener() {
        // Sets the advanced message listener on the shared OpenIM message manager. All four
        // callbacks are empty, so messages received here are not shown.
        OpenIMClient.getInstance().messageManager.setAdvancedMsgListener(object :
            OnAdvanceMsgListener {
            override fun onRecvNewMessage(msg: Message) {

            }

            override fun onRecvMessageRevoked(msgId: String) {

            }

            override fun onRecvGroupMessageReadReceipt(list: MutableList<ReadReceiptInfo>?) {

            }

            override fun onRecvC2CReadReceipt(list: List<ReadReceiptInfo>) {

            }

        });


    }

    // Inflates the group menu whose action_group item is handled in onOptionsItemSelected.
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        getMenuInflater().inflate(R.menu.base_group_menu, menu)
        return true
    }

    //action 点击事件
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_group -> {
                // Opens the discussion info screen for the same _discuss_id. This screen stays in
                // the back stack behind it.
                startActivity<TalkInfoActivity>(
                    "_discuss_id" to intent.getStringExtra("_discuss_id")
                )
            }
        }
        // The base class result is returned even for the handled item.
        return super.onOptionsItemSelected(item)
    }


    // Broadcasts are unregistered here, or in onDestroy if finish() never ran. _br_tag makes sure
    // a second finish() call, such as the close broadcast followed by back, does not unregister
    // twice.
    override fun finish() {
        // The keyboard is closed on every finish call, including repeated ones, before the guarded
        // unregister.
        KeyBoardUtil._close_key_board(this, findViewById(R.id._chat_bottom_input))
        if (_br_tag) {
            _br_tag = false
            BroadCastUtil.getIns(this)._get_un_broadcast(_br_play_voice)
            BroadCastUtil.getIns(this)._get_un_broadcast(_br_close_bottom)
            BroadCastUtil.getIns(this)._get_un_broadcast(_br_face)
            BroadCastUtil.getIns(this)._get_un_broadcast(
                _br_close_chat_room_activity
            )
        }
        super.finish()
    }

    // Reached without finish() when the system destroys the activity. The _br_tag guard makes this
    // a no-op after finish() has already unregistered.
    override fun onDestroy() {
        if (_br_tag) {
            _br_tag = false
            BroadCastUtil.getIns(this)._get_un_broadcast(_br_play_voice)
            BroadCastUtil.getIns(this)._get_un_broadcast(_br_close_bottom)
            BroadCastUtil.getIns(this)._get_un_broadcast(_br_face)
            BroadCastUtil.getIns(this)._get_un_broadcast(
                _br_close_chat_room_activity
            )
        }
        super.onDestroy()
    }

    ///接收广播数据（1.表情  2.关闭底部  3.语音播放）
    private val _br_face = object : BroadcastReceiver() {
        // Appends the face text from the _chat_face_model extra to the current input. A missing
        // extra appends nothing, and the TextWatcher then moves the cursor to the end.
        override fun onReceive(p0: Context?, _intent: Intent?) {
            //将表情文本追加到输入框
            findViewById<EditText>(R.id._chat_bottom_input).setText(
                findViewById<EditText>(R.id._chat_bottom_input).text.toString() + (_intent?.getStringExtra(
                    "_chat_face_model"
                )?:"")
            )
        }
    }

    //关闭底部面板
    private val _br_close_bottom = object : BroadcastReceiver() {
        // Closes the keyboard and both bottom panels. The input mode and the send button
        // visibility are left unchanged.
        override fun onReceive(p0: Context?, p1: Intent?) {
            KeyBoardUtil._close_key_board(
                this@ChatRoomListActivity, findViewById
                    (R.id._chat_bottom_input)
            )
            findViewById<RelativeLayout>(R.id._chat_bottom_face_layout).visibility = View.GONE
            findViewById<RelativeLayout>(R.id._chat_bottom_select_layout).visibility = View.GONE
        }
    }
    //播放语音状态索引
    private val _br_play_voice = object : BroadcastReceiver() {
        // Stores the playback state that the polling loop reads. A missing extra or a null intent
        // counts as not playing, so polling resumes.
        override fun onReceive(p0: Context?, _intent: Intent?) {
            //记录播放情况
            _play_voice = _intent?.getBooleanExtra("_play", false) ?: false
        }
    }

    ///关闭当前chat activity 关闭广播
    private val _br_close_chat_room_activity = object : BroadcastReceiver() {
        // Closing goes through finish(), which also unregisters all four receivers, including this
        // one.
        override fun onReceive(p0: Context?, p1: Intent?) {
            KeyBoardUtil._close_key_board(
                this@ChatRoomListActivity, findViewById
                    (R.id._chat_bottom_input)
            )
            finish()
        }
    }
}
