/*
 * Lets the user edit an existing note and resubmit it. _init_data fills the form from Intent
 * extras: date, title, two text fields, the observed person, domains, grade, a public switch, two
 * picture/video lists and two voice lists. The person, domain and grade pickers are separate
 * activities that report back through named broadcasts, and list adapters report deletions as
 * broadcasts carrying a position. On submit, local media in list 1 and then list 2 are uploaded,
 * their server paths replace the local items, and _insert_notes_info sends the payload.
 * _upload_state and _voice_upload tell the shared upload callbacks which list and kind of file a
 * result belongs to.
 */
package com.melsatia.kotlin.notes.update

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsatia.anhui.R
import com.melsatia.kotlin.base.BaseActivity
import com.melsatia.kotlin.notes.add.NotesAddVoiceAdpater
import com.melsatia.kotlin.notes.type.domain.NotesDomainListActivity
import com.melsatia.kotlin.notes.type.domain.NotesDomainSelectListAdapter
import com.melsatia.kotlin.notes.type.grade.NotesGradeListActivity
import com.melsatia.kotlin.notes.type.teacher.NotesTeacherListActivity
import com.melsatia.kotlin.util.dialog.UploadNoCancelDialog
import com.luck.picture.lib.entity.LocalMedia
import hzkj.hzkj_data_library.base.global._hzkj_toast
import hzkj.hzkj_data_library.base.global._hzkj_toast_error
import hzkj.hzkj_data_library.base.global._presenter_notes_result
import hzkj.hzkj_data_library.base.global._presenter_upload
import hzkj.hzkj_data_library.base.global.get_branch_id
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryDomainGradeTypeListModel
import hzkj.hzkj_data_library.data.entity.ekinder.notes.NotesDomainListModel
import hzkj.hzkj_data_library.data.entity.ekinder.notes.NotesTeacherListModel
import hzkj.hzkj_data_library.data.entity.ekinder.upload.FileModel
import hzkj.hzkj_data_library.data.entity.ekinder.upload.InsertFileModel
import hzkj.hzkj_data_library.data.entity.estimate.voice.VoiceListModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import hzkj.hzkj_data_library.data.view.ViewBaseUploadInterface
import hzkj.hzkj_data_library.ui.camera.CameraUtil
import hzkj.hzkj_data_library.ui.date.DateSelectUtil
import hzkj.hzkj_data_library.ui.grid.GridSpacingItemDecoration
import hzkj.hzkj_data_library.ui.keyboard.KeyBoardUtil
import hzkj.hzkj_data_library.ui.pick.PickImageAdpater
import hzkj.hzkj_data_library.ui.pick.PickResConvertUtil
import hzkj.hzkj_data_library.ui.switchview.SwitchView
import hzkj.hzkj_data_library.ui.voice.AudioRecoderDialog
import hzkj.hzkj_data_library.ui.voice.AudioRecoderUtils
import hzkj.hzkj_data_library.ui.voice.VoicePlayUtil
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.uiThread
import org.json.JSONArray
import org.json.JSONObject
import qqkj.qqkj_library.broadcast.BroadCastUtil
import java.io.Serializable

/**
 * One upload presenter serves both media and voice files, so the same _get_base_upload_param and
 * _get_base_upload_result callbacks handle both kinds. The recorder listener's onUpdate and onStop
 * drive the recording timer and start the voice upload.
 */
class NotesUpdateActivity : BaseActivity(), View.OnClickListener, ViewBaseResultInterface, ViewBaseUploadInterface, AudioRecoderUtils.OnAudioStatusUpdateListener {
    /**
     * These views are resolved on first access, so nothing may touch them before _init_action sets
     * the layout in _init_view; _init_data reads several of them and must stay after that call.
     */
    private val _notes_add_time_txt by lazy { findViewById<TextView>(R.id._notes_add_time_txt) }
    private val _notes_add_teacher_txt by lazy { findViewById<TextView>(R.id._notes_add_teacher_txt) }
    private val _notes_add_grade_txt by lazy { findViewById<TextView>(R.id._notes_add_grade_txt) }
    private val _notes_add_domain_recycler by lazy { findViewById<RecyclerView>(R.id._notes_add_domain_recycler) }
    private val _notes_add_name by lazy { findViewById<EditText>(R.id._notes_add_name) }
    private val _notes_add_content_1 by lazy { findViewById<EditText>(R.id._notes_add_content_1) }
    private val _notes_add_content_2 by lazy { findViewById<EditText>(R.id._notes_add_content_2) }
    private val _notes_add_pic_recycler_1 by lazy { findViewById<RecyclerView>(R.id._notes_add_pic_recycler_1) }
    private val _notes_add_pic_recycler_2 by lazy { findViewById<RecyclerView>(R.id._notes_add_pic_recycler_2) }
    private val _notes_add_voice_btn_1 by lazy { findViewById<View>(R.id._notes_add_voice_btn_1) }
    private val _notes_add_voice_btn_2 by lazy { findViewById<View>(R.id._notes_add_voice_btn_2) }
    private val _notes_add_voice_recycler_1 by lazy { findViewById<RecyclerView>(R.id._notes_add_voice_recycler_1) }
    private val _notes_add_voice_recycler_2 by lazy { findViewById<RecyclerView>(R.id._notes_add_voice_recycler_2) }
    private val _notes_add_switch by lazy { findViewById<SwitchView>(R.id._notes_add_switch) }

    private val _activity_title = "修改笔记"

    /**
     * onActivityResult adds picker results to list 1 only when this is 0 and to list 2 only when
     * it is 2. Any other value, such as 1 left over from recording, drops the selection. Voice
     * results use 1 and 3 the same way.
     */
    var _upload_state = 0 //1：语音列表1 录音，3：语音列表2 录音；0：图片/视频列表1 选择，2：图片/视频列表2 选择
    /**
     * Set true in onStop just before a voice upload and false in _upload_pic. Progress text and
     * the routing of upload results both branch on it.
     */
    private var _voice_upload = false //语音类文件上传标识
    /**
     * Kept in step with the switch by its listener and sent as is_public: 1 when on, 0 when off.
     */
    private var _switch_state = 0 //是否公开
    private var _notes_grade_model: LessonLibraryDomainGradeTypeListModel.MsgModel.ObjModel? = null //年级实体类
    private var _notes_teacher_model: NotesTeacherListModel.MsgModel.ObjModel? = null //观察对象实体类
    /**
     * Replaced whole by the domain broadcast or by _init_data, and shrunk by the domain delete
     * broadcast. Submit is refused while it is empty.
     */
    private var _notes_domain_model = ArrayList<NotesDomainListModel.MsgModel.ObjModel>()

    /**
     * Names the media list whose upload is in flight. A submit goes 1 then 2, or straight to 2
     * when list 1 has nothing local.
     */
    private var _upload_pic_state = 0 //1：图片/视频列表1   2：图片/视频列表2

    private var _pic_list_1 = ArrayList<LocalMedia>()
    private var _pic_list_2 = ArrayList<LocalMedia>()
    private var _voice_list_1 = ArrayList<VoiceListModel>()
    private var _voice_list_2 = ArrayList<VoiceListModel>()

    private var _recoder_util: AudioRecoderUtils? = null
    private var _recoder_dialog: AudioRecoderDialog? = null
    /**
     * Set on button press in checkPermission. onUpdate measures elapsed time from here rather than
     * from the recorder's own time argument.
     */
    private var _recoder_start_time = 0L
    /**
     * Elapsed recording time in milliseconds. onStop requires more than 1000. The stored duration
     * is whole seconds rounded up by adding one, e.g. 2500 ms gives 2500 / 1000 + 1 = 3.
     */
    var _recoder_result_time = 0L
    var _upload_dialog: UploadNoCancelDialog? = null

    private var _upload_upload_index = 0

    private val _upload_temp_index = 1
    private var _pick_image_adapter_1: NotesUpdateImageAdpater? = null
    private var _pick_image_adapter_2: NotesUpdateImageAdpater? = null
    /**
     * finish and onDestroy both check and clear this, so the eight receivers are unregistered only
     * once, whichever runs first.
     */
    private var _br_tag = true
    private var _voice_play_util = VoicePlayUtil()

    /**
     * Set true on submit and cleared on each validation failure, failed upload and server reply,
     * which lets the menu item submit again.
     */
    private var _click_state = false //标题点击状态，true：正在上传中，请稍后

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The recorder and upload dialog are created before the views, so the touch handlers and
        // the dialog calls set up later find them ready.
        _init_recoder()
        _init_upload_dialog()
        _init_view()

        // The picker activities are handed these same action names as extras, so the names used
        // here and in onClick must match. The delete actions must equal the keys passed to the
        // list adapters.
        BroadCastUtil.getIns(this)._get_broadcast(_BR_TEACHEAR_NAME, _notes_teacher_br)
        BroadCastUtil.getIns(this)._get_broadcast(_BR_DOMAIN_NAME, _notes_domain_br)
        BroadCastUtil.getIns(this)._get_broadcast(_BR_GRADE_NAME, _notes_grade_br)
        BroadCastUtil.getIns(this)._get_broadcast("_delete_pick_list_1", _br_1)
        BroadCastUtil.getIns(this)._get_broadcast("_delete_voice_list_1", _br_voice_1)
        BroadCastUtil.getIns(this)._get_broadcast("_delete_pick_list_2", _br_2)
        BroadCastUtil.getIns(this)._get_broadcast("_delete_voice_list_2", _br_voice_2)
        BroadCastUtil.getIns(this)._get_broadcast("_delete_domain_info",_delete_notes_domain_br)
    }

    private fun _init_view() {
        // Sets the content layout that every lazy view below resolves against.
        _init_action(R.layout.activity_notes_add_layout_kt)
        findViewById<TextView>(R.id._action_title).text = _activity_title

        // Must run before _update_pic_list and _get_voice_list at the end of this method, so their
        // adapters see the lists loaded from the Intent.
        _init_data()

        _notes_add_voice_recycler_1.layoutManager = LinearLayoutManager(this)
        _notes_add_voice_recycler_2.layoutManager = LinearLayoutManager(this)

        // Four columns with 15 spacing and no outer edge spacing. The same values are used in both
        // grids.
        _notes_add_pic_recycler_1.layoutManager = GridLayoutManager(this, 4)
        _notes_add_pic_recycler_2.layoutManager = GridLayoutManager(this, 4)
        _notes_add_pic_recycler_1.addItemDecoration(GridSpacingItemDecoration(4, 15, false))
        _notes_add_pic_recycler_2.addItemDecoration(GridSpacingItemDecoration(4, 15, false))

        // Both picture grids always stay visible. The voice lists instead hide themselves when
        // empty in _get_voice_list.
        _notes_add_pic_recycler_1.visibility = View.VISIBLE
        _notes_add_pic_recycler_2.visibility = View.VISIBLE

        _notes_add_domain_recycler.layoutManager = GridLayoutManager(this, 3)

        // Every event sets the target to voice list 1. DOWN starts recording through the
        // permission check; UP stops the recorder and closes its dialog, after which the
        // recorder's onStop performs the upload. Returning true consumes the event so the UP still
        // arrives.
        _notes_add_voice_btn_1.setOnTouchListener(view@ { _view, _event ->
            _upload_state = 1
            if (_event?.action == MotionEvent.ACTION_UP) {
                Log.e("MotionEvent", "UP")
                _notes_add_voice_btn_1.setBackgroundResource(R.mipmap.notes_add_voice_btn)
                _recoder_util?.stopRecord()
                _recoder_dialog?.dismiss()
            }
            if (_event?.action == MotionEvent.ACTION_DOWN) {
                Log.e("MotionEvent", "DOWN")
                _notes_add_voice_btn_1.setBackgroundResource(R.mipmap.notes_add_voice_btn_sel)
                // Without both permissions this only asks for them and no recording starts, but
                // the later UP still calls stopRecord.
                checkPermission(_view)
            }
            return@view true
        })
        // This button starts recording after the same permission check used by the first
        // button. Its press and release handling is otherwise the same, with target 3.
        _notes_add_voice_btn_2.setOnTouchListener(view@ { _view, _event ->
            _upload_state = 3
            if (_event?.action == MotionEvent.ACTION_UP) {
                Log.e("MotionEvent", "UP")
                _notes_add_voice_btn_2.setBackgroundResource(R.mipmap.notes_add_voice_btn)
                _recoder_util?.stopRecord()
                _recoder_dialog?.dismiss()
            }
            if (_event?.action == MotionEvent.ACTION_DOWN) {
                Log.e("MotionEvent", "DOWN")
                _notes_add_voice_btn_2.setBackgroundResource(R.mipmap.notes_add_voice_btn_sel)
                checkPermission(_view)
            }
            return@view true
        })

        // Each callback records the new state and calls toggleSwitch with the same argument
        // _init_data uses for that state.
        _notes_add_switch.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOff() {
                _switch_state = 0
                _notes_add_switch.toggleSwitch(1)
            }

            override fun toggleToOn() {
                _switch_state = 1
                _notes_add_switch.toggleSwitch(4)
            }

        })

        // The adapters are built only after the layout managers above are set.
        _update_pic_list()
        _get_voice_list()
    }

    /**
     * Rebuilds both voice adapters from scratch on every call and hides a list when it is empty.
     * The delete keys given here are the actions _br_voice_1 and _br_voice_2 listen for, and both
     * lists share one VoicePlayUtil.
     */
    fun _get_voice_list() {
        if (_voice_list_1.size == 0) {
            _notes_add_voice_recycler_1.visibility = View.GONE
        } else {
            _notes_add_voice_recycler_1.visibility = View.VISIBLE
        }
        _notes_add_voice_recycler_1.adapter = NotesAddVoiceAdpater(_voice_play_util,
                "_delete_voice_list_1",
                this,
                _voice_list_1,
                R.layout.item_notes_add_voice_layout)

        if (_voice_list_2.size == 0) {
            _notes_add_voice_recycler_2.visibility = View.GONE
        } else {
            _notes_add_voice_recycler_2.visibility = View.VISIBLE
        }
        _notes_add_voice_recycler_2.adapter = NotesAddVoiceAdpater(_voice_play_util,
                "_delete_voice_list_2",
                this,
                _voice_list_2,
                R.layout.item_notes_add_voice_layout)
    }

    /**
     * The recorder reports level updates and its stop to this activity through onUpdate and
     * onStop.
     */
    private fun _init_recoder() {
        _recoder_dialog = AudioRecoderDialog(this)
        _recoder_dialog?.setShowAlpha(0.98f)
        _recoder_util = AudioRecoderUtils()
        _recoder_util?.setOnAudioStatusUpdateListener(this)
    }

    /**
     * The cancel button only dismisses the dialog. It does not stop the presenter or clear
     * _click_state, so upload callbacks still arrive afterwards.
     */
    private fun _init_upload_dialog() {
        _upload_dialog = UploadNoCancelDialog(this,
                0,
                object : UploadNoCancelDialog.OnUploadCancelClickListener {
                    override fun _upload_cancel_click() {
                        _upload_dialog?.dismiss()
                    }
                })
    }

    /**
     * Each picker row opens a list activity. It passes the broadcast action name the result must
     * come back on, plus the current selection when one exists. The chosen value returns through
     * the matching receiver, not through onActivityResult.
     */
    override fun onClick(_view: View?) {
        when (_view?.id) {
            R.id._notes_add_time_rel ->
                DateSelectUtil()._select_hz_material_date(supportFragmentManager, object : DateSelectUtil.MaterialDateInterface{
                    // The chosen date string goes straight into the label, and _insert_notes_info
                    // later sends that text as note_date.
                    override fun _get_date_all(_date: String?) {
                        _notes_add_time_txt.text = _date
                    }
                })
            R.id._notes_add_teacher_rel -> {
                if (_notes_teacher_model != null) {
                    startActivity<NotesTeacherListActivity>("_GET_NOTES_TEACHER" to _BR_TEACHEAR_NAME, "_notes_teacher_model" to _notes_teacher_model as Serializable)
                } else {
                    startActivity<NotesTeacherListActivity>("_GET_NOTES_TEACHER" to _BR_TEACHEAR_NAME)
                }
            }
            R.id._notes_add_domain_rel -> {
                if (_notes_domain_model.size > 0) {
                    startActivity<NotesDomainListActivity>("_GET_NOTES_DOMAIN" to _BR_DOMAIN_NAME, "_notes_domain_model" to _notes_domain_model as Serializable)
                } else {
                    startActivity<NotesDomainListActivity>("_GET_NOTES_DOMAIN" to _BR_DOMAIN_NAME)
                }
            }
            R.id._notes_add_grade_rel -> {
                if (_notes_grade_model != null) {
                    startActivity<NotesGradeListActivity>("_GET_NOTES_GRADE" to _BR_GRADE_NAME, "_notes_grade_model" to _notes_grade_model as Serializable)
                } else {
                    startActivity<NotesGradeListActivity>("_GET_NOTES_GRADE" to _BR_GRADE_NAME)
                }
            }
        }
    }

    private val _notes_teacher_br = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing or wrongly typed extra becomes null through the safe cast. The old label
            // then stays on screen, but submit refuses the null model.
            _notes_teacher_model = intent?.getSerializableExtra("_notes_teacher_model") as? NotesTeacherListModel.MsgModel.ObjModel
            if (_notes_teacher_model != null) {
                _notes_add_teacher_txt.text = _notes_teacher_model?.user_name.toString()
            }
        }
    }

    private val _notes_domain_br = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing extra yields an empty list. The grid is hidden first and shown again with
            // a new adapter only when the list has items.
            _notes_domain_model = intent?.getSerializableExtra("_notes_domain_model") as? ArrayList<NotesDomainListModel.MsgModel.ObjModel>
                    ?: ArrayList()
            _notes_add_domain_recycler.visibility = View.GONE
            if (_notes_domain_model.size > 0) {
                _notes_add_domain_recycler.visibility = View.VISIBLE
                _notes_add_domain_recycler.adapter = NotesDomainSelectListAdapter(this@NotesUpdateActivity,
                        _notes_domain_model,
                        R.layout.item_base_select_layout)
            }
        }

    }

    private val _delete_notes_domain_br = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, _intent: Intent?) {
            // Only _index is used; a missing index removes the first domain. The grid is rebuilt
            // but not hidden, so it can show empty while submit then refuses the empty list.
            val _type = _intent?.getIntExtra("_type", 0)
            val _position = _intent?.getIntExtra("_index", 0)
            _notes_domain_model.removeAt(_position?:0)
            _notes_add_domain_recycler.adapter = NotesDomainSelectListAdapter(this@NotesUpdateActivity,
                    _notes_domain_model,
                    R.layout.item_base_select_layout)
        }
    }

    private val _notes_grade_br = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Same pattern as the person receiver: a null result keeps the old label and leaves
            // the model null.
            _notes_grade_model = intent?.getSerializableExtra("_notes_grade_model") as? LessonLibraryDomainGradeTypeListModel.MsgModel.ObjModel
            if (_notes_grade_model != null) {
                _notes_add_grade_txt.text = _notes_grade_model?.name.toString()
            }
        }
    }

    /**
     * Checks run in order: name present, name at most 25 characters (26 fails), person, domain,
     * grade. Each failure clears _click_state so the menu can submit again. Then it either inserts
     * directly when neither list has local media, or starts uploading with list 1, or with list 2
     * when only that list has local media.
     */
    private fun _upload_notes_info() {
        if (_notes_add_name.text.isEmpty()) {
            _click_state = false
            _hzkj_toast_error(this, "活动名称不能为空")
            return
        }
        if (_notes_add_name.text.length > 25) {
            _click_state = false
            _hzkj_toast_error(this, "活动名称长度不能超出25字")
            return
        }
        if (_notes_teacher_model == null) {
            _click_state = false
            _hzkj_toast_error(this, "请选择观察对象")
            return
        }
        if (_notes_domain_model.size == 0) {
            _click_state = false
            _hzkj_toast_error(this, "请选择领域")
            return
        }
        if (_notes_grade_model == null) {
            _click_state = false
            _hzkj_toast_error(this, "请选择年级")
            return
        }

        KeyBoardUtil._close_key_board(this, _notes_add_name)

        // Only items the util reports as local paths count, so lists holding only server items
        // from the Intent need no upload.
        if (PickResConvertUtil._get_local_media_to_path(_pic_list_1).size == 0 && PickResConvertUtil._get_local_media_to_path(_pic_list_2).size == 0) {
            _insert_notes_info()
        } else if (PickResConvertUtil._get_local_media_to_path(_pic_list_1).size > 0) {
            _upload_pic_state = 1
            _upload_pic()
        } else {
            _upload_pic_state = 2
            _upload_pic()
        }
    }

    private fun _upload_pic() {
        // Clearing the voice flag makes the shared callbacks treat this upload's progress and
        // result as media.
        _voice_upload = false
        _upload_dialog?.show()
        _upload_dialog?._set_file_name("正在上传图片/视频文件...")
        _upload_dialog?._set_file_progress("0% / 第1张")

        when (_upload_pic_state) {
            1 -> _presenter_upload(this)._upload_file(PickResConvertUtil._get_local_media_to_path(_pic_list_1))
            2 -> _presenter_upload(this)._upload_file(PickResConvertUtil._get_local_media_to_path(_pic_list_2))
        }
    }

    /**
     * The server reply to _insert_notes_info arrives here. On success it broadcasts the two
     * refresh actions before finish, which also dismisses the dialog and unregisters the
     * receivers. On failure it shows the server message or a default.
     */
    override fun _get_base_result(_result: Boolean, _interface_name: String, _message: String?, _other: HashMap<String, Any>?) {
        if (_result) {
            _click_state = false
            _hzkj_toast(this, "修改笔记成功")
            sendBroadcast(Intent("_get_notes_list"))
            sendBroadcast(Intent("_get_notes_info"))
            finish()
        } else {
            _click_state = false
            _upload_dialog?.dismiss()
            _hzkj_toast_error(this, _message ?: "修改笔记失败")
        }
    }

    override fun _get_base_insert_upload_result(_result: Boolean, _file_model: InsertFileModel?, _error: String) {}

    /**
     * Media uploads show the percent and the item number, e.g. progress 40 at index 2. Voice
     * uploads show only the percent.
     */
    override fun _get_base_upload_param(_index: Int, _progress: Int) {
        if (!_voice_upload) {
            _upload_dialog?._set_file_name("正在上传图片/视频文件...")
            _upload_dialog?._set_file_progress("$_progress% / 第$_index" + "张")
        } else {
            _upload_dialog?._set_file_name("正在处理语音文件...")
            _upload_dialog?._set_file_progress("$_progress%")
        }
    }

    /**
     * A voice result is placed by _upload_state: 1 goes to list 1, 3 to list 2, and other values
     * drop it. Only the first returned path is used, and it is inserted at the top. Any failure,
     * voice or media, clears _click_state and ends the submit chain.
     */
    override fun _get_base_upload_result(_result: Boolean, _success_file_path: ArrayList<FileModel>, _error: String) {
        if (_result) {
            if (_voice_upload) {
                // Nothing runs in the background here. The block only posts the list change and
                // the rebuild to the UI thread.
                doAsync {
                    uiThread {
                        _upload_dialog?.dismiss()
                        when (_upload_state) {
                            1 -> {
                                _voice_list_1.add(0,
                                        VoiceListModel(_success_file_path.get(0)._file_path,
                                                (_recoder_result_time / 1000 + 1).toInt()))
                            }
                            3 -> {
                                _voice_list_2.add(0,
                                        VoiceListModel(_success_file_path.get(0)._file_path,
                                                (_recoder_result_time / 1000 + 1).toInt()))
                            }
                        }
                        _get_voice_list()
                    }
                }
            } else {
                _upload_dialog?.dismiss()
                // The returned server paths replace the uploaded local items in the same list, so
                // the http filter in _insert_notes_info sends only the server copies.
                _upload_notes_pic(_success_file_path)
            }
        } else {
            _upload_dialog?.dismiss()
            _click_state = false
            _hzkj_toast_error(this, "文件上传失败")
        }
    }

    /**
     * Continues the submit chain after one list's upload. The list's local items are removed and
     * the returned server files are appended at the end, so order changes: [server A, local B,
     * server C] becomes [A, C, B'] with B' the uploaded copy. List 1 then hands over to list 2 if
     * that has local media; otherwise, and always after list 2, the note is sent.
     */
    private fun _upload_notes_pic(_success_file_path: ArrayList<FileModel>) {
        when (_upload_pic_state) {
            1 -> {
                // Each item is tested alone through the same util used for the counts in
                // _upload_notes_info, so exactly the items that were uploaded are dropped.
                _pic_list_1.removeAll { PickResConvertUtil._get_local_media_to_path(arrayListOf(it)).size > 0 }
                for (i in 0.._success_file_path.size - 1) {
                    val _model = _success_file_path.get(i)
                    if (_model != null) {
                        val _local_media = LocalMedia()
                        // Path and compress path both take the server path, and the mime type
                        // comes from the upload reply.
                        _local_media.setPath(_model._file_path)
                        _local_media.setCompressPath(_model._file_path)
                        _local_media.setMimeType(_model._file_type)
                        _pic_list_1.add(_local_media)
                    }
                }
                _update_pic_list()
                if (PickResConvertUtil._get_local_media_to_path(_pic_list_2).size > 0) {
                    _upload_pic_state = 2
                    _upload_pic()
                } else {
                    _insert_notes_info()
                }
            }
            2 -> {
                _pic_list_2.removeAll { PickResConvertUtil._get_local_media_to_path(arrayListOf(it)).size > 0 }
                for (i in 0.._success_file_path.size - 1) {
                    val _model = _success_file_path.get(i)
                    if (_model != null) {
                        val _local_media = LocalMedia()
                        _local_media.setPath(_model._file_path)
                        _local_media.setCompressPath(_model._file_path)
                        _local_media.setMimeType(_model._file_type)
                        _pic_list_2.add(_local_media)
                    }
                }
                _update_pic_list()
                _insert_notes_info()
            }
        }
    }

    /**
     * Builds the request: each voice list becomes an array of {path, duration}, the domains become
     * an array of {field_id, field_name}, and the form fields go into one object. Pictures are
     * sent as comma-joined server paths. Ids fall back to "0", though validation has already
     * required both models.
     */
    private fun _insert_notes_info() {

        val _voice_list_array_1 = JSONArray()
        for (i in 0 until _voice_list_1.size) {
            val _json = mapOf(Pair("path", _voice_list_1[i].path),
                    Pair("duration", _voice_list_1[i].duration))
            _voice_list_array_1.put(JSONObject(_json))
        }

        val _voice_list_array_2 = JSONArray()
        for (i in 0 until _voice_list_2.size) {
            val _json = mapOf(Pair("path", _voice_list_2[i].path),
                    Pair("duration", _voice_list_2[i].duration))
            _voice_list_array_2.put(JSONObject(_json))
        }

        val _domain_array = JSONArray()
        // An empty domain list gives the range 0..-1, which runs no iterations.
        for (i in 0.._notes_domain_model.size - 1) {
            var _json = mapOf(Pair("field_id", _notes_domain_model[i].id), Pair("field_name", _notes_domain_model[i].field_name))
            _domain_array.put(JSONObject(_json))
        }

        val _notes_info: Map<String, Any?> = mapOf(Pair("title", _notes_add_name.text.toString()),
                Pair("observe_user", _notes_teacher_model?.user_id ?: "0"),
                Pair("grade", _notes_grade_model?.id ?: "0"),
                Pair("is_public", _switch_state),
                Pair("technology", _notes_add_content_1.text?.toString() ?: ""),
                Pair("attainment", _notes_add_content_2.text?.toString() ?: ""),
                Pair("note_date", _notes_add_time_txt.text.toString()),
                Pair("branch_id", get_branch_id()))

        val _update_json = JSONObject(_notes_info)

        // Reset before building, so a second submit after a failure does not append to the old
        // string. Two server paths "a" and "b" give "a,b"; none gives an empty string.
        _pic_path_1 = ""
        val _http_path_1 = PickResConvertUtil._get_http_media_to_path(_pic_list_1)
        for (i in 0.._http_path_1.size - 1) {
            if (i == _http_path_1.size - 1) {
                _pic_path_1 += _http_path_1.get(i)
            } else {
                _pic_path_1 += _http_path_1.get(i) + ","
            }
        }

        _pic_path_2 = ""
        val _http_path_2 = PickResConvertUtil._get_http_media_to_path(_pic_list_2)
        for (i in 0.._http_path_2.size - 1) {
            if (i == _http_path_2.size - 1) {
                _pic_path_2 += _http_path_2.get(i)
            } else {
                _pic_path_2 += _http_path_2.get(i) + ","
            }
        }
        // The reply comes back through _get_base_result.
        _presenter_notes_result(this)._insert_notes_info(_note_id,
                _update_json.toString(),
                _domain_array.toString(),
                _voice_list_array_1.toString(),
                _voice_list_array_2.toString(), _pic_path_1, _pic_path_2)
    }

    private var _pic_path_1 = ""
    private var _pic_path_2 = ""
    private var _note_id = ""
    /**
     * Reads every field from the Intent with empty fallbacks. The public state arrives as a string
     * and is parsed to an int, defaulting to 0 when absent.
     */
    private fun _init_data() {
        _note_id = intent.getStringExtra(_NOTES_INFO_ID) ?: ""
        _notes_add_time_txt.text = intent.getStringExtra(_NOTES_INFO_DATE) ?: ""
        _notes_add_name.setText(intent.getStringExtra(_NOTES_INFO_NAME) ?: "")
        _notes_add_content_1.setText(intent.getStringExtra(_NOTES_INFO_CONTENT_1) ?: "")
        _notes_add_content_2.setText(intent.getStringExtra(_NOTES_INFO_CONTENT_2) ?: "")
        _notes_teacher_model = intent.getSerializableExtra(_NOTES_INFO_TEACHER) as? NotesTeacherListModel.MsgModel.ObjModel
        _notes_domain_model = intent.getSerializableExtra(_NOTES_INFO_DOMAIN) as? ArrayList<NotesDomainListModel.MsgModel.ObjModel>
                ?: ArrayList()
        _notes_grade_model = intent.getSerializableExtra(_NOTES_INFO_GRADE) as? LessonLibraryDomainGradeTypeListModel.MsgModel.ObjModel
        _switch_state = intent.getStringExtra(_NOTES_INFO_STATE)?.toInt() ?: 0

        if (_switch_state == 1) {
            _notes_add_switch.toggleSwitch(4)
        } else {
            _notes_add_switch.toggleSwitch(1)
        }

        // Missing id, person, domain or grade closes the screen with an error. No return follows,
        // so the rest of this method and of _init_view still runs.
        if ("" == _note_id || (_notes_teacher_model == null) || _notes_domain_model.size == 0 || _notes_grade_model == null) {
            _hzkj_toast_error(this, "ID/观察对象/领域/年级参数错误，请联系管理员")
            finish()
        }

        _notes_add_teacher_txt.text = _notes_teacher_model?.user_name ?: ""
        _notes_add_grade_txt.text = _notes_grade_model?.name ?: ""

        // These lists must be in place before _init_view calls _update_pic_list and
        // _get_voice_list.
        _pic_list_1 = intent?.getParcelableArrayListExtra(_NOTES_INFO_PIC_LIST_1)
                ?: ArrayList()
        _pic_list_2 = intent?.getParcelableArrayListExtra(_NOTES_INFO_PIC_LIST_2)
                ?: ArrayList()

        _voice_list_1 = intent?.getSerializableExtra(_NOTES_INFO_VOICE_LIST_1) as? ArrayList<VoiceListModel>
                ?: ArrayList()
        _voice_list_2 = intent?.getSerializableExtra(_NOTES_INFO_VOICE_LIST_2) as? ArrayList<VoiceListModel>
                ?: ArrayList()

        // Only a non-empty domain list shows the grid. An empty one has already triggered finish
        // above.
        if (_notes_domain_model.size > 0) {
            _notes_add_domain_recycler.visibility = View.VISIBLE
            _notes_add_domain_recycler.adapter = NotesDomainSelectListAdapter(this,
                    _notes_domain_model,
                    R.layout.item_base_select_layout)
        }
    }

    /**
     * A null path is ignored. Exactly 1000 ms or less counts as too short, so nothing uploads.
     * Otherwise the voice flag is set before the upload so the result lands in the list chosen by
     * _upload_state when the reply arrives.
     */
    override fun onStop(_file_path: String?) {
        if (_file_path != null) {
            if (_recoder_result_time > 1000) {
                Log.e("voice_path", _recoder_result_time.toString())
                _voice_upload = true
                _upload_dialog?.show()
                _upload_dialog?._set_file_name("正在处理语音文件...")
                _upload_dialog?._set_file_progress("0%")
                _presenter_upload(this)._upload_file(arrayListOf(_file_path))
            } else {
                _hzkj_toast_error(this, "说话时间太短")
            }
        }
    }

    override fun onUpdate(_double: Double, _time: Long) {
        // Elapsed time is taken from the wall clock since the press; the _time argument is not
        // used.
        _recoder_result_time = System.currentTimeMillis() - _recoder_start_time
        _recoder_dialog?.setLevel(_double.toInt())
        _recoder_dialog?.setTime(_recoder_result_time)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.announcement_add_menu, menu)
        return true
    }

    /**
     * Submit is blocked while _click_state is true. The super call runs for every item, including
     * this one.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_select) {
            if (_click_state) {
                _hzkj_toast(this, "正在处理中，请稍后...")
            } else {
                _click_state = true
                _upload_notes_info()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Broadcast action names handed to the picker activities and registered in onCreate.
     */
    private val _BR_TEACHEAR_NAME = "_notes_add_br_teacher"
    private val _BR_DOMAIN_NAME = "_notes_add_br_domain"
    private val _BR_GRADE_NAME = "_notes_add_br_grade"
    /**
     * Intent extra keys the caller must fill for _init_data. The state is read as a string, both
     * picture lists as Parcelable lists, and the rest as strings or Serializable.
     */
    private val _NOTES_INFO_TEACHER = "_notes_info_teacher"
    private val _NOTES_INFO_DOMAIN = "_notes_info_domain"
    private val _NOTES_INFO_GRADE = "_notes_info_grade"
    private val _NOTES_INFO_STATE = "_notes_info_state"
    private val _NOTES_INFO_ID = "_notes_info_id"
    private val _NOTES_INFO_NAME = "_notes_info_name"
    private val _NOTES_INFO_DATE = "_notes_info_date"
    private val _NOTES_INFO_CONTENT_1 = "_notes_info_content_1"
    private val _NOTES_INFO_CONTENT_2 = "_notes_info_content_2"
    private val _NOTES_INFO_PIC_LIST_1 = "_notes_info_pic_list_1"
    private val _NOTES_INFO_PIC_LIST_2 = "_notes_info_pic_list_2"
    private val _NOTES_INFO_VOICE_LIST_1 = "_notes_info_voice_list_1"
    private val _NOTES_INFO_VOICE_LIST_2 = "_notes_info_voice_list_2"

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Request code 1 is the one checkPermission uses. A denied permission for which no
        // rationale should be shown, as after "don't ask again", gets a toast pointing to
        // settings. Nothing here starts recording, so the user must press again after granting.
        if (requestCode == 1) {
            for (i in 0..grantResults.size - 1) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) // 被禁止授权
                {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        _hzkj_toast(this, "请在设置中打开全部权限")
                    }
                }
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    override fun _set_user_permission(): Array<String> {
        return arrayOf()
    }

    override fun _get_user_permission() {

    }

    /**
     * Recording starts only when storage and audio are both granted. The start time is recorded
     * first so the dialog opens at zero and onUpdate measures from this press. Otherwise both
     * permissions are requested under code 1.
     */
    private fun checkPermission(_view: View) {
        if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                        Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            _recoder_start_time = System.currentTimeMillis()
            _recoder_dialog?.setTime(System.currentTimeMillis() - _recoder_start_time)
            _recoder_util?.startRecord()
            _recoder_dialog?.showAtLocation(_view,
                    Gravity.CENTER,
                    0,
                    0)
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO), 1)
        }
    }

    //<editor-fold desc="PICTURE_PICKER">
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // A null or empty picker result returns early, but super is then skipped for this
            // code. Otherwise the items are appended to the list chosen by _upload_state and both
            // grids are rebuilt.
            188 -> {
                val _select_list = CameraUtil()._get_result(data)
                if (_select_list == null || _select_list.isEmpty()) {
                    return
                }

                when (_upload_state) {
                    0 -> {
                        _pic_list_1.addAll(_select_list)
                    }
                    2 -> {
                        _pic_list_2.addAll(_select_list)
                    }
                }
                _update_pic_list()
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Rebuilds both picture adapters on every change from models converted out of the current
     * lists. The delete keys given here are the actions _br_1 and _br_2 listen for.
     */
    private fun _update_pic_list() {
        _pick_image_adapter_1 = NotesUpdateImageAdpater(this,
                "_delete_pick_list_1",
                this,
                PickResConvertUtil._get_local_media_to_select_file_model(_pic_list_1),
                R.layout.item_picker_list_pic_layout,
                PickImageAdpater._pick_image_type_all)
        _notes_add_pic_recycler_1.adapter = _pick_image_adapter_1

        _pick_image_adapter_2 = NotesUpdateImageAdpater(this,
                "_delete_pick_list_2",
                this,
                PickResConvertUtil._get_local_media_to_select_file_model(_pic_list_2),
                R.layout.item_picker_list_pic_layout,
                PickImageAdpater._pick_image_type_all)
        _notes_add_pic_recycler_2.adapter = _pick_image_adapter_2
    }

    private val _br_1 = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                // Removes the item at the broadcast position, defaulting to 0, then rebuilds both
                // grids.
                _pic_list_1.removeAt(intent.getIntExtra("position", 0))
                _update_pic_list()
            }
        }
    }

    private val _br_2 = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                _pic_list_2.removeAt(intent.getIntExtra("position", 0))
                _update_pic_list()
            }
        }
    }

    private val _br_voice_1 = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                // Voice deletions follow the same pattern and rebuild both voice lists through
                // _get_voice_list.
                _voice_list_1.removeAt(intent.getIntExtra("position", 0))
                _get_voice_list()
            }
        }
    }
    private val _br_voice_2 = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                _voice_list_2.removeAt(intent.getIntExtra("position", 0))
                _get_voice_list()
            }
        }
    }
    //</editor-fold>

    override fun finish() {
        // Closes the keyboard. Then, only once, dismisses and drops the upload dialog and
        // unregisters all eight receivers, so later _upload_dialog calls do nothing.
        KeyBoardUtil._close_key_board(this, _notes_add_name)

        if (_br_tag) {
            _upload_dialog?.dismiss()
            _upload_dialog = null

            _br_tag = false
            BroadCastUtil.getIns(this)._get_un_broadcast(_br_1)
            BroadCastUtil.getIns(this)._get_un_broadcast(_br_2)
            BroadCastUtil.getIns(this)._get_un_broadcast(_br_voice_1)
            BroadCastUtil.getIns(this)._get_un_broadcast(_br_voice_2)

            BroadCastUtil.getIns(this)._get_un_broadcast(_notes_teacher_br)
            BroadCastUtil.getIns(this)._get_un_broadcast(_notes_domain_br)
            BroadCastUtil.getIns(this)._get_un_broadcast(_delete_notes_domain_br)
            BroadCastUtil.getIns(this)._get_un_broadcast(_notes_grade_br)
        }
        super.finish()
    }

    override fun onDestroy() {
        // Covers destruction that never went through finish. _br_tag skips this if finish already
        // unregistered.
        if (_br_tag) {
            _br_tag = false
            BroadCastUtil.getIns(this)._get_un_broadcast(_br_1)
            BroadCastUtil.getIns(this)._get_un_broadcast(_br_2)
            BroadCastUtil.getIns(this)._get_un_broadcast(_br_voice_1)
            BroadCastUtil.getIns(this)._get_un_broadcast(_br_voice_2)

            BroadCastUtil.getIns(this)._get_un_broadcast(_notes_teacher_br)
            BroadCastUtil.getIns(this)._get_un_broadcast(_notes_domain_br)
            BroadCastUtil.getIns(this)._get_un_broadcast(_delete_notes_domain_br)
            BroadCastUtil.getIns(this)._get_un_broadcast(_notes_grade_br)
        }
        super.onDestroy()
    }
}
