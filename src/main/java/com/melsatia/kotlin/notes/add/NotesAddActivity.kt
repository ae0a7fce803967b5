/*
 * Collects a new observation note. The teacher, domain and grade come back from picker screens as
 * broadcasts on the actions named by the _BR_ fields, and row deletions in the adapters also
 * arrive as broadcasts. Voice clips are uploaded one at a time as soon as they are recorded,
 * through the same upload presenter as the save chain; _voice_upload tells the shared upload
 * callbacks which flow a result belongs to. The save chain ends in _get_base_result, which
 * releases the save guard whatever the outcome.
 */
package com.melsatia.kotlin.notes.add

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.entity.LocalMedia
import com.melsatia.anhui.R
import com.melsatia.kotlin.base.BaseActivity
import com.melsatia.kotlin.notes.type.domain.NotesDomainListActivity
import com.melsatia.kotlin.notes.type.domain.NotesDomainSelectListAdapter
import com.melsatia.kotlin.notes.type.grade.NotesGradeListActivity
import com.melsatia.kotlin.notes.type.teacher.NotesTeacherListActivity
import com.melsatia.kotlin.util.dialog.UploadNoCancelDialog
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
import hzkj.hzkj_data_library.ui.date.DateFormatUtil
import hzkj.hzkj_data_library.ui.date.DateSelectUtil
import hzkj.hzkj_data_library.ui.grid.GridSpacingItemDecoration
import hzkj.hzkj_data_library.ui.keyboard.KeyBoardUtil
import hzkj.hzkj_data_library.ui.pick.PickResConvertUtil
import hzkj.hzkj_data_library.ui.switchview.SwitchView
import hzkj.hzkj_data_library.ui.voice.AudioRecoderDialog
import hzkj.hzkj_data_library.ui.voice.AudioRecoderUtils
import hzkj.hzkj_data_library.ui.voice.VoicePlayUtil
import org.jetbrains.anko.startActivity
import org.json.JSONArray
import org.json.JSONObject
import qqkj.qqkj_library.broadcast.BroadCastUtil
import java.io.Serializable
import java.util.Date

/**
 * 新增笔记: the observation note form of NotesUpdateActivity, empty and dated today. Save runs the same chain:
 * check the fields, upload the local media of list 1, then of list 2, then send the note with no id, which
 * the server stores as a new note; the list screen is told to reload.
 */
class NotesAddActivity : BaseActivity(), View.OnClickListener, ViewBaseResultInterface, ViewBaseUploadInterface, AudioRecoderUtils.OnAudioStatusUpdateListener {
    /**
     * Resolved on first access, which must come after _init_action has set the layout in
     * _init_view.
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
    private val _notes_add_voice_recycler_1 by lazy { findViewById<RecyclerView>(R.id._notes_add_voice_recycler_1) }
    private val _notes_add_voice_recycler_2 by lazy { findViewById<RecyclerView>(R.id._notes_add_voice_recycler_2) }
    private val _notes_add_switch by lazy { findViewById<SwitchView>(R.id._notes_add_switch) }

    private val _activity_title = "新增笔记"

    /** 1: recording for voice list 1, 3: for voice list 2; 0: picking for media list 1, 2: for media list 2. */
    var _upload_state = 0
    /**
     * True while a voice clip's upload runs, so the shared callbacks show plain percentages and
     * send the result to a voice list instead of the picture chain.
     */
    private var _voice_upload = false
    /**
     * Which media list the save chain is uploading, 1 or 2.
     */
    private var _upload_pic_state = 0
    /**
     * Sent as is_public: 1 when the switch is on, 0 when it is off.
     */
    private var _switch_state = 0
    /**
     * Blocks a second Save until the chain ends in success, failure or a validation error.
     */
    private var _click_state = false

    private var _notes_grade_model: LessonLibraryDomainGradeTypeListModel.MsgModel.ObjModel? = null
    private var _notes_teacher_model: NotesTeacherListModel.MsgModel.ObjModel? = null
    /**
     * The chosen teacher, domains and grade; each is replaced whole by its picker's broadcast.
     */
    private var _notes_domain_model = ArrayList<NotesDomainListModel.MsgModel.ObjModel>()

    private val _pic_list_1 = ArrayList<LocalMedia>()
    private val _pic_list_2 = ArrayList<LocalMedia>()
    private val _voice_list_1 = ArrayList<VoiceListModel>()
    private val _voice_list_2 = ArrayList<VoiceListModel>()

    private val _recoder_util = AudioRecoderUtils()
    private var _recoder_dialog: AudioRecoderDialog? = null
    /**
     * _recoder_start_time stamps the press; _recoder_result_time is the elapsed milliseconds,
     * refreshed on each level update and used both to judge the clip and to set its duration.
     */
    private var _recoder_start_time = 0L
    private var _recoder_result_time = 0L
    private var _upload_dialog: UploadNoCancelDialog? = null
    /**
     * One player shared by both voice adapters, so adapters rebuilt after a change keep using the
     * same player.
     */
    private val _voice_play_util = VoicePlayUtil()
    /**
     * Makes the unregistering happen once, whichever of finish or onDestroy runs first.
     */
    private var _br_tag = true

    private val _BR_TEACHEAR_NAME = "_notes_add_br_teacher"
    private val _BR_DOMAIN_NAME = "_notes_add_br_domain"
    private val _BR_GRADE_NAME = "_notes_add_br_grade"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _recoder_dialog = AudioRecoderDialog(this)
        // Registers this activity for the recorder's level updates (onUpdate) and finished files
        // (onStop).
        _recoder_util.setOnAudioStatusUpdateListener(this)
        // The dialog's cancel only dismisses it; nothing here stops the upload already running.
        _upload_dialog = UploadNoCancelDialog(this, 0, object : UploadNoCancelDialog.OnUploadCancelClickListener {
            override fun _upload_cancel_click() {
                _upload_dialog?.dismiss()
            }
        })
        _init_view()

        // These registrations pair with the unregister calls in finish and onDestroy; all five
        // delete actions share one receiver, which tells them apart by action.
        BroadCastUtil.getIns(this)._get_broadcast(_BR_TEACHEAR_NAME, _notes_teacher_br)
        BroadCastUtil.getIns(this)._get_broadcast(_BR_DOMAIN_NAME, _notes_domain_br)
        BroadCastUtil.getIns(this)._get_broadcast(_BR_GRADE_NAME, _notes_grade_br)
        BroadCastUtil.getIns(this)._get_broadcast("_delete_pick_list_1", _br_list)
        BroadCastUtil.getIns(this)._get_broadcast("_delete_pick_list_2", _br_list)
        BroadCastUtil.getIns(this)._get_broadcast("_delete_voice_list_1", _br_list)
        BroadCastUtil.getIns(this)._get_broadcast("_delete_voice_list_2", _br_list)
        BroadCastUtil.getIns(this)._get_broadcast("_delete_domain_info", _br_list)
    }

    private fun _init_view() {
        _init_action(R.layout.activity_notes_add_layout_kt)
        findViewById<TextView>(R.id._action_title).text = _activity_title
        _notes_add_time_txt.text = DateFormatUtil()._get_time_3(Date())

        _notes_add_voice_recycler_1.layoutManager = LinearLayoutManager(this)
        _notes_add_voice_recycler_2.layoutManager = LinearLayoutManager(this)
        _notes_add_pic_recycler_1.layoutManager = GridLayoutManager(this, 4)
        _notes_add_pic_recycler_2.layoutManager = GridLayoutManager(this, 4)
        _notes_add_pic_recycler_1.addItemDecoration(GridSpacingItemDecoration(4, 15, false))
        _notes_add_pic_recycler_2.addItemDecoration(GridSpacingItemDecoration(4, 15, false))
        _notes_add_domain_recycler.layoutManager = GridLayoutManager(this, 3)

        // Button 1 records into voice list 1 and button 2 into list 2, through _upload_state
        // values 1 and 3.
        _init_voice_button(R.id._notes_add_voice_btn_1, 1)
        _init_voice_button(R.id._notes_add_voice_btn_2, 3)

        // The switch starts in state 1; a toggle sets _switch_state to 0 or 1 and moves the switch
        // to the matching state.
        _notes_add_switch.toggleSwitch(1)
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

        // Empty adapters are set now, so the grids and voice lists exist before anything is added;
        // empty voice lists stay hidden.
        _update_pic_list()
        _update_voice_list()
    }

    /** Press to record into the list of _state, release to stop; the clip arrives in onStop. */
    private fun _init_voice_button(_id: Int, _state: Int) {
        // _upload_state is set on every event, before the press is handled, so the clip that
        // finishes later goes to this button's list; every event is consumed.
        findViewById<View>(_id).setOnTouchListener { _view, _event ->
            _upload_state = _state
            // Releasing stops the recorder; the finished file reaches onStop, which decides
            // whether to upload it.
            if (_event.action == MotionEvent.ACTION_UP) {
                _view.setBackgroundResource(R.mipmap.notes_add_voice_btn)
                _recoder_util.stopRecord()
                _recoder_dialog?.dismiss()
            }
            if (_event.action == MotionEvent.ACTION_DOWN) {
                _view.setBackgroundResource(R.mipmap.notes_add_voice_btn_sel)
                // Both permissions must already be granted to record; otherwise this press only
                // asks for them, with request code 1, and records nothing.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    // The start time feeds the elapsed-time count in onUpdate.
                    _recoder_start_time = System.currentTimeMillis()
                    _recoder_dialog?.setTime(0)
                    _recoder_util.startRecord()
                    _recoder_dialog?.showAtLocation(_view, Gravity.CENTER, 0, 0)
                } else {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO), 1)
                }
            }
            true
        }
    }

    /**
     * The adapters are rebuilt from the lists on every change rather than notified; each one gets
     * its delete action, so its rows can broadcast removals back here.
     */
    private fun _update_voice_list() {
        _notes_add_voice_recycler_1.visibility = if (_voice_list_1.size == 0) View.GONE else View.VISIBLE
        _notes_add_voice_recycler_1.adapter = NotesAddVoiceAdpater(_voice_play_util, "_delete_voice_list_1", this, _voice_list_1, R.layout.item_notes_add_voice_layout)
        _notes_add_voice_recycler_2.visibility = if (_voice_list_2.size == 0) View.GONE else View.VISIBLE
        _notes_add_voice_recycler_2.adapter = NotesAddVoiceAdpater(_voice_play_util, "_delete_voice_list_2", this, _voice_list_2, R.layout.item_notes_add_voice_layout)
    }

    /**
     * Each picture adapter receives its list converted by PickResConvertUtil, tagged with that
     * list's delete action.
     */
    private fun _update_pic_list() {
        _notes_add_pic_recycler_1.adapter = NotesAddImageAdpater(this, "_delete_pick_list_1", this,
                PickResConvertUtil._get_local_media_to_select_file_model(_pic_list_1), R.layout.item_picker_list_pic_layout, NotesAddImageAdpater._pick_image_type_all)
        _notes_add_pic_recycler_2.adapter = NotesAddImageAdpater(this, "_delete_pick_list_2", this,
                PickResConvertUtil._get_local_media_to_select_file_model(_pic_list_2), R.layout.item_picker_list_pic_layout, NotesAddImageAdpater._pick_image_type_all)
    }

    private fun _update_domain_list() {
        _notes_add_domain_recycler.visibility = if (_notes_domain_model.size == 0) View.GONE else View.VISIBLE
        _notes_add_domain_recycler.adapter = NotesDomainSelectListAdapter(this, _notes_domain_model, R.layout.item_base_select_layout)
    }

    override fun onClick(_view: View?) {
        when (_view?.id) {
            // The date picker writes its chosen text straight into the date field, which is later
            // sent as note_date.
            R.id._notes_add_time_rel -> DateSelectUtil()._select_hz_material_date(supportFragmentManager, object : DateSelectUtil.MaterialDateInterface {
                override fun _get_date_all(_date: String?) {
                    _notes_add_time_txt.text = _date
                }
            })
            // Each picker gets the current choice and the broadcast action to answer on; its
            // answer lands in the matching receiver below.
            R.id._notes_add_teacher_rel -> startActivity<NotesTeacherListActivity>("_GET_NOTES_TEACHER" to _BR_TEACHEAR_NAME, "_notes_teacher_model" to _notes_teacher_model)
            R.id._notes_add_domain_rel -> startActivity<NotesDomainListActivity>("_GET_NOTES_DOMAIN" to _BR_DOMAIN_NAME, "_notes_domain_model" to _notes_domain_model as Serializable)
            R.id._notes_add_grade_rel -> startActivity<NotesGradeListActivity>("_GET_NOTES_GRADE" to _BR_GRADE_NAME, "_notes_grade_model" to _notes_grade_model)
        }
    }

    private val _notes_teacher_br = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing extra, or one of the wrong type, clears the choice, and validation then
            // reports it.
            _notes_teacher_model = intent?.getSerializableExtra("_notes_teacher_model") as? NotesTeacherListModel.MsgModel.ObjModel
            _notes_add_teacher_txt.text = _notes_teacher_model?.user_name ?: ""
        }
    }

    private val _notes_domain_br = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing list becomes an empty one rather than null, which hides the domain grid.
            @Suppress("UNCHECKED_CAST")
            _notes_domain_model = intent?.getSerializableExtra("_notes_domain_model") as? ArrayList<NotesDomainListModel.MsgModel.ObjModel> ?: ArrayList()
            _update_domain_list()
        }
    }

    private val _notes_grade_br = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            _notes_grade_model = intent?.getSerializableExtra("_notes_grade_model") as? LessonLibraryDomainGradeTypeListModel.MsgModel.ObjModel
            _notes_add_grade_txt.text = _notes_grade_model?.name ?: ""
        }
    }

    /** A row's delete: the picture lists send "position", the domain list "_index". */
    private val _br_list = object : BroadcastReceiver() {
        // Lists are indexed by the position extra, with 0 when it is absent; afterwards every list
        // view is rebuilt, whichever list changed.
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "_delete_pick_list_1" -> _pic_list_1.removeAt(intent.getIntExtra("position", 0))
                "_delete_pick_list_2" -> _pic_list_2.removeAt(intent.getIntExtra("position", 0))
                "_delete_voice_list_1" -> _voice_list_1.removeAt(intent.getIntExtra("position", 0))
                "_delete_voice_list_2" -> _voice_list_2.removeAt(intent.getIntExtra("position", 0))
                "_delete_domain_info" -> _notes_domain_model.removeAt(intent.getIntExtra("_index", 0))
            }
            _update_pic_list()
            _update_voice_list()
            _update_domain_list()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.announcement_add_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Save runs only when no chain is in progress; any failure, or the final result, clears
        // the flag again.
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

    private fun _upload_notes_info() {
        // Checks run in order and only the first failure is shown; an empty name is reported even
        // when no teacher is chosen either. A name of 25 characters passes, 26 does not.
        val _error = when {
            _notes_add_name.text.isEmpty() -> "活动名称不能为空"
            _notes_add_name.text.length > 25 -> "活动名称长度不能超出25字"
            _notes_teacher_model == null -> "请选择观察对象"
            _notes_domain_model.size == 0 -> "请选择领域"
            _notes_grade_model == null -> "请选择年级"
            else -> null
        }
        if (_error != null) {
            _click_state = false
            _hzkj_toast_error(this, _error)
            return
        }
        KeyBoardUtil._close_key_board(this, _notes_add_name)
        // Starting in state 2 skips list 1 when it has no local files; _upload_pic then treats
        // list 2 the same way.
        _upload_pic_state = if (PickResConvertUtil._get_local_media_to_path(_pic_list_1).size > 0) 1 else 2
        _upload_pic()
    }

    /** Uploads the local files of the list in _upload_pic_state, or goes on when it has none. */
    private fun _upload_pic() {
        val _local_path = PickResConvertUtil._get_local_media_to_path(if (_upload_pic_state == 1) _pic_list_1 else _pic_list_2)
        // With no local files there is nothing to upload, so the chain moves on at once with an
        // empty result.
        if (_local_path.size == 0) {
            _uploaded_pic(ArrayList())
            return
        }
        // Marks this as a picture upload, so the progress shows the item number and the result
        // continues the chain.
        _voice_upload = false
        _upload_dialog?.show()
        _upload_dialog?._set_file_name("正在上传图片/视频文件...")
        _upload_dialog?._set_file_progress("0% / 第1张")
        // The results arrive in _get_base_upload_param and _get_base_upload_result.
        _presenter_upload(this)._upload_file(_local_path)
    }

    /** The server copies join their list; after list 1 comes list 2, after list 2 the note itself. */
    private fun _uploaded_pic(_success_file_path: ArrayList<FileModel>) {
        // The list is picked again from _upload_pic_state, the same one that _upload_pic uploaded.
        val _pic_list = if (_upload_pic_state == 1) _pic_list_1 else _pic_list_2
        val _uploaded_path = PickResConvertUtil._get_local_media_to_path(_pic_list)
        // Local entries of the current list are removed, matched by original or compressed path,
        // and the server copies are added at the end; entries that were already on the server stay
        // where they are.
        _pic_list.removeAll { _uploaded_path.contains(it.path) || _uploaded_path.contains(it.compressPath) }
        for (_model in _success_file_path) {
            val _local_media = LocalMedia()
            _local_media.path = _model._file_path
            _local_media.compressPath = _model._file_path
            _local_media.mimeType = _model._file_type
            (if (_upload_pic_state == 1) _pic_list_1 else _pic_list_2).add(_local_media)
        }
        if (_upload_pic_state == 1) {
            _upload_pic_state = 2
            _upload_pic()
        } else {
            _insert_notes_info()
        }
    }

    private fun _insert_notes_info() {
        val _voice_array_1 = JSONArray()
        // Each clip becomes an object with its path and its duration in seconds, as in
        // [{"path":"p","duration":4}]; domains likewise become field_id and field_name pairs.
        _voice_list_1.forEach { _voice_array_1.put(JSONObject(mapOf("path" to it.path, "duration" to it.duration))) }
        val _voice_array_2 = JSONArray()
        _voice_list_2.forEach { _voice_array_2.put(JSONObject(mapOf("path" to it.path, "duration" to it.duration))) }
        val _domain_array = JSONArray()
        _notes_domain_model.forEach { _domain_array.put(JSONObject(mapOf("field_id" to it.id, "field_name" to it.field_name))) }

        // is_public carries the switch state and note_date the date field's text as shown; the
        // teacher and grade fall back to "0" when unset.
        val _notes_info = JSONObject(mapOf("title" to _notes_add_name.text.toString(),
                "observe_user" to (_notes_teacher_model?.user_id ?: "0"),
                "grade" to (_notes_grade_model?.id ?: "0"),
                "is_public" to _switch_state,
                "technology" to _notes_add_content_1.text.toString(),
                "attainment" to _notes_add_content_2.text.toString(),
                "note_date" to _notes_add_time_txt.text.toString(),
                "branch_id" to get_branch_id()))

        // Arguments in order: id, note, domains, voice lists 1 and 2, then media lists 1 and 2 as
        // comma-joined server paths, such as "a.jpg,b.mp4".
        _presenter_notes_result(this)._insert_notes_info("",
                _notes_info.toString(),
                _domain_array.toString(),
                _voice_array_1.toString(),
                _voice_array_2.toString(),
                PickResConvertUtil._get_http_media_to_path(_pic_list_1).joinToString(","),
                PickResConvertUtil._get_http_media_to_path(_pic_list_2).joinToString(","))
    }

    override fun _get_base_result(_result: Boolean, _interface_name: String, _message: String?, _other: HashMap<String, Any>?) {
        // The last step of Save. Success asks the notes list to reload and closes this screen;
        // failure re-enables Save and leaves the form as it is, including any server copies
        // already swapped in.
        _click_state = false
        _upload_dialog?.dismiss()
        if (_result) {
            _hzkj_toast(this, "添加笔记成功")
            sendBroadcast(Intent("_get_notes_list"))
            finish()
        } else {
            _hzkj_toast_error(this, _message ?: "添加笔记失败")
        }
    }

    override fun _get_base_insert_upload_result(_result: Boolean, _file_model: InsertFileModel?, _error: String) {}

    override fun _get_base_upload_param(_index: Int, _progress: Int) {
        // Voice uploads show a bare percentage; picture uploads add the item index, as in "40% /
        // 第2张".
        if (_voice_upload) {
            _upload_dialog?._set_file_progress("$_progress%")
        } else {
            _upload_dialog?._set_file_progress("$_progress% / 第$_index" + "张")
        }
    }

    /**
     * One callback serves both flows: a failure ends either one and re-enables Save, while a
     * success goes to a voice list or continues the picture chain, depending on _voice_upload.
     */
    override fun _get_base_upload_result(_result: Boolean, _success_file_path: ArrayList<FileModel>, _error: String) {
        _upload_dialog?.dismiss()
        if (!_result) {
            _click_state = false
            _hzkj_toast_error(this, "文件上传失败")
        } else if (_voice_upload) {
            // Duration in seconds is the whole seconds plus one, so 3400 ms gives 4 and 3000 ms
            // also gives 4. The new clip goes first in list 1 when _upload_state is 1, and first
            // in list 2 for any other value.
            val _voice = VoiceListModel(_success_file_path[0]._file_path, (_recoder_result_time / 1000 + 1).toInt())
            (if (_upload_state == 1) _voice_list_1 else _voice_list_2).add(0, _voice)
            _update_voice_list()
        } else {
            _uploaded_pic(_success_file_path)
        }
    }

    /** A clip of more than a second is uploaded into the voice list being recorded. */
    override fun onStop(_file_path: String?) {
        // A null path leaves nothing to send.
        if (_file_path == null) {
            return
        }
        // Uses the last elapsed time from onUpdate: 1000 ms or less is rejected, while 1001 ms is
        // uploaded.
        if (_recoder_result_time > 1000) {
            _voice_upload = true
            _upload_dialog?.show()
            _upload_dialog?._set_file_name("正在处理语音文件...")
            _upload_dialog?._set_file_progress("0%")
            _presenter_upload(this)._upload_file(arrayListOf(_file_path))
        } else {
            _hzkj_toast_error(this, "说话时间太短")
        }
    }

    override fun onUpdate(_double: Double, _time: Long) {
        // The elapsed time is measured here from the press rather than taken from _time.
        _recoder_result_time = System.currentTimeMillis() - _recoder_start_time
        _recoder_dialog?.setLevel(_double.toInt())
        _recoder_dialog?.setTime(_recoder_result_time)
    }

    /** Request 188 is the picker's (CameraUtil); the files join the media list being picked for. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker results join list 2 only when _upload_state is 2; any other value, including a 1
        // or 3 left by a recording, sends them to list 1.
        if (requestCode == 188) {
            val _select_list = CameraUtil()._get_result(data)
            if (_select_list.isNullOrEmpty()) {
                return
            }
            (if (_upload_state == 2) _pic_list_2 else _pic_list_1).addAll(_select_list)
            _update_pic_list()
        }
    }

    override fun _set_user_permission(): Array<String> = arrayOf()

    override fun _get_user_permission() {
    }

    override fun finish() {
        KeyBoardUtil._close_key_board(this, _notes_add_name)
        // Dismisses the dialog and unregisters only once; onDestroy repeats the unregistering only
        // when finish never ran.
        if (_br_tag) {
            _br_tag = false
            _upload_dialog?.dismiss()
            BroadCastUtil.getIns(this)._get_un_broadcast(_notes_teacher_br)
            BroadCastUtil.getIns(this)._get_un_broadcast(_notes_domain_br)
            BroadCastUtil.getIns(this)._get_un_broadcast(_notes_grade_br)
            BroadCastUtil.getIns(this)._get_un_broadcast(_br_list)
        }
        super.finish()
    }

    override fun onDestroy() {
        // Covers an activity that is destroyed without finish being called, for instance by the
        // system.
        if (_br_tag) {
            _br_tag = false
            BroadCastUtil.getIns(this)._get_un_broadcast(_notes_teacher_br)
            BroadCastUtil.getIns(this)._get_un_broadcast(_notes_domain_br)
            BroadCastUtil.getIns(this)._get_un_broadcast(_notes_grade_br)
            BroadCastUtil.getIns(this)._get_un_broadcast(_br_list)
        }
        super.onDestroy()
    }
}
