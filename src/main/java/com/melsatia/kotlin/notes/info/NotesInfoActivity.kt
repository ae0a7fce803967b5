/*
 * Shows one note in detail: a public or private badge, title, author and date, domains and grade,
 * the observed person, two text sections and each section's pictures and voice clips. onCreate
 * reads the note id from the intent, asks the notes-info presenter for the data and listens for a
 * "_get_notes_info" broadcast that repeats the same request. Replies are handled in
 * _get_notes_info, which fills the views and keeps the note in _notes_model. The options menu uses
 * that stored note either to delete it, with the outcome reported to _get_base_result, or to open
 * NotesUpdateActivity prefilled with its data.
 */
package com.melsatia.kotlin.notes.info

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melsatia.anhui.R
import com.melsatia.kotlin.base.BaseActivity
import com.melsatia.kotlin.notes.update.NotesUpdateActivity
import com.luck.picture.lib.entity.LocalMedia

import hzkj.hzkj_data_library.base.global._hzkj_log
import hzkj.hzkj_data_library.base.global._hzkj_toast
import hzkj.hzkj_data_library.base.global._hzkj_toast_error
import hzkj.hzkj_data_library.base.global._presenter_notes_info
import hzkj.hzkj_data_library.base.global._presenter_notes_result
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryDomainGradeTypeListModel
import hzkj.hzkj_data_library.data.entity.ekinder.notes.NotesDomainListModel
import hzkj.hzkj_data_library.data.entity.ekinder.notes.NotesInfoModel
import hzkj.hzkj_data_library.data.entity.ekinder.notes.NotesTeacherListModel
import hzkj.hzkj_data_library.data.entity.estimate.voice.VoiceListModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import hzkj.hzkj_data_library.data.view.ekinder.notes.ViewNotesInfoInterface
import hzkj.hzkj_data_library.ui.grid.GridSpacingItemDecoration
import hzkj.hzkj_data_library.ui.voice.VoicePlayUtil

import java.util.ArrayList
import java.util.HashMap

import org.jetbrains.anko.startActivity

import qqkj.qqkj_library.broadcast.BroadCastUtil
import qqkj.qqkj_library.view.dialog.DialogUtil

/**
 * Acts as the view for two presenters: the notes-info presenter that loads the note, and the
 * notes-result presenter that deletes it.
 */
class NotesInfoActivity : BaseActivity(), ViewNotesInfoInterface, ViewBaseResultInterface {
    /**
     * Each view is looked up lazily on first use, so none of these may be touched before
     * _init_view has set the layout.
     */
    private val _notes_info_state by lazy { findViewById<TextView>(R.id._notes_info_state) }
    private val _notes_info_title by lazy { findViewById<TextView>(R.id._notes_info_title) }
    private val _notes_info_author by lazy { findViewById<TextView>(R.id._notes_info_author) }
    private val _notes_info_domain by lazy { findViewById<TextView>(R.id._notes_info_domain) }
    private val _notes_info_teacher by lazy { findViewById<TextView>(R.id._notes_info_teacher) }
    private val _notes_info_content_1 by lazy { findViewById<TextView>(R.id._notes_info_content_1) }
    private val _notes_info_content_2 by lazy { findViewById<TextView>(R.id._notes_info_content_2) }
    private val _notes_info_pic_list_1 by lazy { findViewById<RecyclerView>(R.id._notes_info_pic_list_1) }
    private val _notes_info_pic_list_2 by lazy { findViewById<RecyclerView>(R.id._notes_info_pic_list_2) }
    private val _notes_info_voice_list_1 by lazy { findViewById<RecyclerView>(R.id._notes_info_voice_list_1) }
    private val _notes_info_voice_list_2 by lazy { findViewById<RecyclerView>(R.id._notes_info_voice_list_2) }

    /**
     * Holds the delete confirmation dialog so its two buttons can be recoloured after it is built.
     */
    private var _dialog: AlertDialog? = null

    /**
     * Set once the grid spacing decorations are added, so a reload does not stack another spacing
     * on top of the first.
     */
    private var _item_space_first: Boolean = false
    /**
     * Stays null until the first successful load; both menu actions treat null as "still loading"
     * and do nothing else.
     */
    private var _notes_model: NotesInfoModel.MsgModel.ObjModel? = null
    private var _pic_adapter_1: NotesInfoPicAdapter? = null
    private var _pic_adapter_2: NotesInfoPicAdapter? = null

    private val _activity_title = "详情"

    /**
     * Filled from the "_notes_info_id" intent extra; the broadcast receiver reuses it to reload
     * the same note.
     */
    private var _notes_id: String = ""
    /**
     * True while _br is registered; cleared on the first unregister so that finish() and
     * onDestroy() do not unregister twice.
     */
    private var _br_tag: Boolean = true

    //工具类
    private var _voice_play_util: VoicePlayUtil = VoicePlayUtil()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, because the lazy view fields and the title lookup need it.
        _init_view()
        _init_bundle()
        // The result comes back asynchronously through _get_notes_info, not as a return value.
        _presenter_notes_info(this)._get_notes_info(_notes_id)
        // Registers _br for the "_get_notes_info" action. The matching unregister is in finish() or onDestroy().
        BroadCastUtil.getIns(this)._get_broadcast("_get_notes_info", _br)

    }

    private fun _init_bundle() {
        // A missing intent or a missing extra both fall back to the empty string, which the check
        // below treats as an error.
        _notes_id = intent?.getStringExtra("_notes_info_id") ?: ""
        if (_notes_id == "") {
            _hzkj_toast_error(this, "详情ID错误，请联系管理员")
            finish()
        }
    }

    private fun _init_view() {

        _init_action(R.layout.activity_notes_info_layout_kt)
        findViewById<TextView>(R.id._action_title).text = _activity_title


    }

    /**
     * Runs on the first load and again on each "_get_notes_info" broadcast, so it rebuilds every
     * list instead of appending to it. On failure or a null model nothing changes, and any earlier
     * content stays on screen.
     */
    override fun _get_notes_info(_result: Boolean, _interface_name: String, _model: NotesInfoModel.MsgModel.ObjModel?, _error: String?) {
        if (_result && _model != null) {
            _notes_model = _model
            // Only "0" and "1" change the badge; any other value leaves it as it was before.
            when (_model.is_public) {
                "0" -> {
                    _notes_info_state.setBackgroundResource(R.drawable.border_red_background_white)
                    _notes_info_state.setTextColor(Color.parseColor("#f06c65"))
                    _notes_info_state.text = "私密"
                }
                "1" -> {
                    _notes_info_state.setBackgroundResource(R.drawable.border_green_background_white)
                    _notes_info_state.setTextColor(Color.parseColor("#0aad85"))
                    _notes_info_state.text = "公开"
                }
            }
            _notes_info_title.text = _model.title
            _notes_info_author.text = "作者：${_model.creator_name}     记录时间：${_model.note_date}"
            // Joins the domain names with "、" and puts no separator after the last one: for names
            // A, B, C the loop gives "A、", then "A、B、", then "A、B、C". An empty list leaves s
            // empty.
            var s = ""
            for (i in 0 until _model.field_list.size) {
                s = if (i == _model.field_list.size - 1) {
                    s + _model.field_list[i].field_name
                } else {
                    "$s${_model.field_list[i].field_name}、"
                }
            }
            _notes_info_domain.text = "领域：${s}     年级：${_model.grade_name}"
            _notes_info_teacher.text = "观察对象：${_model.observe_name}"
            _notes_info_content_1.text = _model.technology
            _notes_info_content_2.text = _model.attainment
            // Both picture grids use three columns; the layout managers are replaced on every
            // load, but the spacing decorations are added only once.
            _notes_info_pic_list_1.layoutManager = GridLayoutManager(baseContext, 3)
            _notes_info_pic_list_2.layoutManager = GridLayoutManager(baseContext, 3)
            if (!_item_space_first) {
                _notes_info_pic_list_1.addItemDecoration(GridSpacingItemDecoration(3, 5, true))
                _notes_info_pic_list_2.addItemDecoration(GridSpacingItemDecoration(3, 5, true))
                _item_space_first = true
            }

            // A null or empty picture list hides its grid. Otherwise a new adapter replaces the
            // old one, so a reload shows only the new pictures.
            if (_model.technology_pic != null && _model.technology_pic.size > 0) {
                _pic_adapter_1 = NotesInfoPicAdapter(this, _model.technology_pic, R.layout.activity_notes_info_pic_layout)
                _notes_info_pic_list_1.adapter = _pic_adapter_1
                _notes_info_pic_list_1.visibility = View.VISIBLE
            } else {
                _notes_info_pic_list_1.visibility = View.GONE
            }

            if (_model.attainment_pic != null && _model.attainment_pic.size > 0) {
                _pic_adapter_2 = NotesInfoPicAdapter(this, _model.attainment_pic, R.layout.activity_notes_info_pic_layout)
                _notes_info_pic_list_2.adapter = _pic_adapter_2
                _notes_info_pic_list_2.visibility = View.VISIBLE
            } else {
                _notes_info_pic_list_2.visibility = View.GONE
            }

            // The server voice entries are copied into VoiceListModel items, keeping only the file
            // path and duration that the voice adapter uses.
            if (_model.technology_voice != null && _model.technology_voice.size > 0) {
                _notes_info_voice_list_1.layoutManager = LinearLayoutManager(this)
                val _voice_list: ArrayList<VoiceListModel> = ArrayList()
                for (i in 0 until _model.technology_voice.size) {
                    val _info = VoiceListModel()
                    _info.path = _model.technology_voice[i].file_path
                    _info.duration = _model.technology_voice[i].duration
                    _voice_list.add(_info)
                }
                // Both voice lists get the same _voice_play_util, so they share one player.
                _notes_info_voice_list_1.adapter = NotesInfoVoiceAdpater(_voice_play_util, this, _voice_list, R.layout.item_notes_add_voice_layout)
                _notes_info_voice_list_1.visibility = View.VISIBLE
            } else {
                _notes_info_voice_list_1.visibility = View.GONE
            }

            if (_model.attainment_voice != null && _model.attainment_voice.size > 0) {
                _notes_info_voice_list_2.layoutManager = LinearLayoutManager(this)
                val _voice_list: ArrayList<VoiceListModel> = ArrayList()
                for (i in 0 until _model.attainment_voice.size) {
                    val _info = VoiceListModel()
                    _info.path = _model.attainment_voice[i].file_path
                    _info.duration = _model.attainment_voice[i].duration
                    _voice_list.add(_info)
                }
                _notes_info_voice_list_2.adapter = NotesInfoVoiceAdpater(_voice_play_util, this, _voice_list, R.layout.item_notes_add_voice_layout)
                _notes_info_voice_list_2.visibility = View.VISIBLE
            } else {
                _notes_info_voice_list_2.visibility = View.GONE
            }
        }
    }

    /**
     * Receives the delete outcome. On success the server message is shown, or a default when it is
     * null. A "_get_notes_list" broadcast is then sent for other screens to react to, and this
     * screen closes. On failure the screen stays open.
     */
    override fun _get_base_result(_result: Boolean, _interface_name: String, _message: String?, _other: HashMap<String, Any>?) {
        if (_result) {
            _hzkj_toast(this, _message ?: "删除成功！")
            sendBroadcast(Intent("_get_notes_list"))
            finish()
        } else {
            _hzkj_toast(this, _message ?: "删除失败！")
        }
    }

    /**
     * Adds the menu that holds the delete and update actions handled below.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.chip_info_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_delete -> {
                _hzkj_log("点击了删除按钮")
                // Both actions check the same two guards: no note yet, and then edit_perm equal to
                // "0". Any other edit_perm value, null included, lets the action go ahead.
                if (_notes_model == null) {
                    _hzkj_toast_error(this, "正在加载，请稍后")
                } else if (_notes_model?.edit_perm == "0") {
                    _hzkj_toast_error(this, "抱歉，您没有权限进行操作")
                } else {
                    // The delete request is sent only from the positive button; the negative
                    // button has no listener.
                    _dialog = DialogUtil.getIns(this)._get_dialog_two_btn("提示", "确认删除吗？", "确定", "取消", DialogInterface.OnClickListener { _, _ ->
                        _presenter_notes_result(this)._delete_notes_info(_notes_id)
                    }, null)
                    // Both buttons get the same colour once the dialog has been built.
                    DialogUtil.getIns(this)._get_dialog_button_positive(_dialog).setTextColor(Color.parseColor("#148f70"))
                    DialogUtil.getIns(this)._get_dialog_button_negative(_dialog).setTextColor(Color.parseColor("#148f70"))

                }

            }
            R.id.action_update -> {
                if (_notes_model == null) {
                    _hzkj_toast_error(this, "正在加载，请稍后")
                } else if (_notes_model?.edit_perm == "0") {
                    _hzkj_toast_error(this, "抱歉，您没有权限进行操作")
                } else {
                    // Converts the stored picture entries into LocalMedia items for the update
                    // screen. Null entries are skipped with continue, so the list can be shorter
                    // than the source.
                    val _pic_list_1: ArrayList<LocalMedia> = ArrayList()
                    for (i in 0 until (_notes_model?.technology_pic?.size ?: 0)) {
                        val _pic_info = _notes_model?.technology_pic?.get(i) ?: continue
                        val _info = LocalMedia()
                        _info.path = _pic_info.file_path
                        // compressPath gets the same remote path as path, because the server keeps
                        // no separate compressed copy.
                        _info.compressPath = _pic_info.file_path
                        _info.mimeType = _pic_info.file_type
                        _pic_list_1.add(_info)
                    }

                    val _pic_list_2: ArrayList<LocalMedia> = ArrayList()
                    for (i in 0 until (_notes_model?.attainment_pic?.size ?: 0)) {
                        val _pic_info = _notes_model?.attainment_pic?.get(i) ?: continue
                        val _info = LocalMedia()
                        _info.path = _pic_info.file_path
                        _info.compressPath = _pic_info.file_path
                        _info.mimeType = _pic_info.file_type
                        _pic_list_2.add(_info)
                    }

                    // Rebuilds the teacher, grade and domain choices as the selection models that
                    // the update screen uses, taking the ids and names from the loaded note.
                    val _teacher = NotesTeacherListModel.MsgModel.ObjModel()
                    _teacher.user_id = _notes_model?.observe_user
                    _teacher.user_name = _notes_model?.observe_name
                    val _grade = LessonLibraryDomainGradeTypeListModel.MsgModel.ObjModel()
                    // The grade is kept as a string and parsed to an int here; a null grade gives
                    // id 0.
                    _grade.id = _notes_model?.grade?.toInt() ?: 0
                    _grade.name = _notes_model?.grade_name ?: ""
                    val _domain: ArrayList<NotesDomainListModel.MsgModel.ObjModel> = ArrayList()
                    // Each domain becomes one selection entry; a null field_id or field_name falls
                    // back to 0 or the empty string.
                    for (i in 0 until (_notes_model?.field_list?.size ?: 0)) {
                        val _domain_info = NotesDomainListModel.MsgModel.ObjModel()
                        _domain_info.id = _notes_model?.field_list?.get(i)?.field_id ?: 0
                        _domain_info.field_name = _notes_model?.field_list?.get(i)?.field_name ?: ""
                        _domain.add(_domain_info)
                    }

                    // Voice clips get the same path and duration copy as in _get_notes_info; a
                    // null duration becomes 0 here.
                    val _voice_list_1: ArrayList<VoiceListModel> = ArrayList()
                    for (i in 0 until (_notes_model?.technology_voice?.size ?: 0)) {
                        val _info = VoiceListModel()
                        _info.path = _notes_model?.technology_voice?.get(i)?.file_path
                        _info.duration = _notes_model?.technology_voice?.get(i)?.duration ?: 0
                        _voice_list_1.add(_info)
                    }
                    val _voice_list_2: ArrayList<VoiceListModel> = ArrayList()
                    for (i in 0 until (_notes_model?.attainment_voice?.size ?: 0)) {
                        val _info = VoiceListModel()
                        _info.path = _notes_model?.attainment_voice?.get(i)?.file_path
                        _info.duration = _notes_model?.attainment_voice?.get(i)?.duration ?: 0
                        _voice_list_2.add(_info)
                    }

                    // These extra keys must match the ones NotesUpdateActivity reads. Nullable
                    // values such as the id, date, title and content are passed even when they are
                    // null.
                    val _info = arrayOf(
                            "_notes_info_id" to _notes_model?.id,
                            "_notes_info_pic_list_1" to _pic_list_1,
                            "_notes_info_pic_list_2" to _pic_list_2,
                            "_notes_info_date" to _notes_model?.note_date,
                            "_notes_info_name" to _notes_model?.title,
                            "_notes_info_content_1" to _notes_model?.technology,
                            "_notes_info_content_2" to _notes_model?.attainment,
                            "_notes_info_state" to _notes_model?.is_public,
                            "_notes_info_teacher" to _teacher,
                            "_notes_info_grade" to _grade,
                            "_notes_info_domain" to _domain,
                            "_notes_info_voice_list_1" to _voice_list_1,
                            "_notes_info_voice_list_2" to _voice_list_2
                    )
                    // The spread operator hands the pairs to Anko's startActivity, which puts each
                    // pair into the intent as an extra.
                    startActivity<NotesUpdateActivity>(*_info)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun _get_user_permission() {
    }

    override fun _set_user_permission(): Array<String> = arrayOf()

    override fun finish() {
        // Checking and clearing the flag first means that whichever of finish() or onDestroy()
        // runs first does the unregister, and the other skips it.
        if (_br_tag) {
            _br_tag = false
            BroadCastUtil.getIns(this)._get_un_broadcast(_br)
        }
        super.finish()
    }

    override fun onDestroy() {
        if (_br_tag) {
            _br_tag = false
            BroadCastUtil.getIns(this)._get_un_broadcast(_br)
        }
        super.onDestroy()
    }

    /**
     * 广播 接收
     */
    private val _br = object : BroadcastReceiver() {
        // Asks for the same note again using the current _notes_id; the fresh data is applied by
        // _get_notes_info.
        override fun onReceive(context: Context?, intent: Intent?) {
            _presenter_notes_info(this@NotesInfoActivity)._get_notes_info(_notes_id)
        }
    }
}
