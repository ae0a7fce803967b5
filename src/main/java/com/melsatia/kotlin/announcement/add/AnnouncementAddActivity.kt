/*
 * Screen for writing and publishing an announcement. On creation it registers a receiver for the
 * chosen type, builds the form and asks the presenter for the type list, and a list with exactly
 * one type selects it at once. Tapping the type row opens AnnouncementTypeListActivity with the
 * receiver's action name. The receiver then stores the type that arrives in the broadcast. The
 * menu action checks the fields and sends them as JSON through the presenter, and _get_base_result
 * reacts to the outcome. _br_tag makes sure the receiver is unregistered only once, whether finish
 * or onDestroy runs first.
 */
package com.melsatia.kotlin.announcement.add

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.melsatia.anhui.R
import com.melsatia.kotlin.announcement.type.AnnouncementTypeListActivity
import com.melsatia.kotlin.base.BaseActivity

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global._presenter_announcement_result
import hzkj.hzkj_data_library.base.global._presenter_announcement_type_list
import hzkj.hzkj_data_library.base.user.get_user_name
import hzkj.hzkj_data_library.data.entity.ekinder.announcement.AnnouncementTypeListModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import hzkj.hzkj_data_library.data.view.ekinder.announcement.ViewAnnouncementTypeListInterface
import hzkj.hzkj_data_library.ui.keyboard.KeyBoardUtil
import hzkj.hzkj_data_library.ui.switchview.SwitchView

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

import org.jetbrains.anko.startActivity
import org.json.JSONObject

import qqkj.qqkj_library.broadcast.BroadCastUtil
import qqkj.qqkj_library.toast.ToastUtil

class AnnouncementAddActivity : BaseActivity(), View.OnClickListener, ViewBaseResultInterface, ViewAnnouncementTypeListInterface {

    /**
     * Selected type, null until a broadcast or an auto-selection sets it; submission is refused
     * while it is null, and its id becomes the sector id.
     */
    private var _announcement_type_model: AnnouncementTypeListModel.MsgModel.ObjModel? = null
    /**
     * Mirrors the switch; it decides is_top and whether the top-days field is checked.
     */
    private var _select_top: Boolean = false
    private val _activity_title = "发布公告"

    /**
     * True while the receiver is registered; the first unregistration clears it so a second call
     * is skipped.
     */
    private var _br_tag = true
    /**
     * Action name the receiver listens on; it is passed to the type list as
     * "_GET_ANNOUNCEMENT_TYPE" so the reply reaches this screen.
     */
    private val _BR_TYPE_NAME = "_announcement_add_br_type"
    private val _announcement_type_br = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The safe cast yields null when the extra is missing or of another type, and in that
            // case the label is left unchanged.
            _announcement_type_model = intent?.getSerializableExtra("_announcement_type_model") as? AnnouncementTypeListModel.MsgModel.ObjModel
            if (_announcement_type_model != null) {
                findViewById<TextView>(R.id._announcement_add_type_name).text = _announcement_type_model?.name.toString()
            }


        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the form is shown, so it is in place before the user can open the type
        // list.
        BroadCastUtil.getIns(this)._get_broadcast(this._BR_TYPE_NAME, this._announcement_type_br)
        _init_view()
        // The reply comes back through _get_announcement_type_list.
        _presenter_announcement_type_list(this)._get_announcement_type_list()
    }

    override fun _set_user_permission() = arrayOf<String>()

    override fun _get_user_permission() {

    }

    private fun _init_view() {
        _init_action(R.layout.activity_announcement_add_layout_kt)
        findViewById<TextView>(R.id._action_title).text = _activity_title
        findViewById<RelativeLayout>(R.id._announcement_add_type_rel).setOnClickListener(this)
        findViewById<SwitchView>(R.id._announcement_add_top).setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn() {
                _select_top = true
                findViewById<SwitchView>(R.id._announcement_add_top).toggleSwitch(4)
                // The top-days row is visible only while the announcement is pinned.
                findViewById<View>(R.id._announcement_add_top_day_line).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id._announcement_add_top_day_rel).visibility = View.VISIBLE
            }

            override fun toggleToOff() {
                _select_top = false
                findViewById<SwitchView>(R.id._announcement_add_top).toggleSwitch(1)
                findViewById<View>(R.id._announcement_add_top_day_line).visibility = View.GONE
                findViewById<RelativeLayout>(R.id._announcement_add_top_day_rel).visibility = View.GONE
            }
        })
    }

    override fun onClick(_view: View?) {
        when (_view?.id) {
            R.id._announcement_add_type_rel -> {
                if (_announcement_type_model != null) {
                    // The current selection is passed only when it exists, because casting null to
                    // the non-null Serializable type would throw.
                    startActivity<AnnouncementTypeListActivity>("_GET_ANNOUNCEMENT_TYPE" to this._BR_TYPE_NAME, "_announcement_type_model" to _announcement_type_model as Serializable)
                } else {
                    startActivity<AnnouncementTypeListActivity>("_GET_ANNOUNCEMENT_TYPE" to this._BR_TYPE_NAME)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Checks run in a fixed order: title, content, type, then top days when pinned. The first
     * failure shows a toast and returns without sending anything.
     */
    private fun _commit_announcement() {

        // isNullOrEmpty counts only length, so a title of spaces passes.
        if (findViewById<EditText>(R.id._announcement_add_title).text.isNullOrEmpty()) {
            ToastUtil.getIns(this).get_toast_short("请输入公告标题!")
            return
        }

        if (findViewById<EditText>(R.id._announcement_add_content).text.isNullOrEmpty()) {
            ToastUtil.getIns(this).get_toast_short("请输入公告内容!")
            return
        }

        if (_announcement_type_model == null) {
            ToastUtil.getIns(this).get_toast_short("请选择公告栏目!")
            return
        }

        if (_select_top) {
            if (findViewById<EditText>(R.id._announcement_add_top_day).text.isNullOrEmpty()) {
                ToastUtil.getIns(this).get_toast_short("请输入置顶时间!")
                return
            }
            // toInt throws on non-numeric or overflowing text, for example "abc" or "99999999999",
            // and the catch reports this. "0" or "-3" parse but are rejected by the check below.
            try {
                if (findViewById<EditText>(R.id._announcement_add_top_day).text.toString().toInt() <= 0) {
                    ToastUtil.getIns(this).get_toast_short("置顶时间不能小于0!")
                    return
                }
            } catch (e: Exception) {
                ToastUtil.getIns(this).get_toast_short("请输入正确的置顶时间!")
                return
            }
        }

        // A blank author field falls back to the stored user name, or to null when no app context
        // is available.
        val _author = if (findViewById<EditText>(R.id._announcement_add_author).text.isNullOrEmpty()) {
            if (get_app_context() != null) get_user_name(get_app_context()!!) else null
        } else {
            findViewById<EditText>(R.id._announcement_add_author).text.toString()
        }

        // The type id goes both as the first argument and as sector_id. top_days is sent even when
        // not pinned: an unpinned form with an empty field sends is_top "N" and top_days "0".
        _presenter_announcement_result(this)._insert_announcement_info(_announcement_type_model?.id, JSONObject(mapOf("title" to findViewById<EditText>(R.id._announcement_add_title).text.toString(),
                "sub_title" to findViewById<EditText>(R.id._announcement_add_second_title).text.toString(),
                "creator_name" to _author,
                "content_type" to "Ar",
                "content" to findViewById<EditText>(R.id._announcement_add_content).text.toString(),
                "sector_id" to _announcement_type_model?.id,
                "status" to "Pu",
                "is_top" to if (_select_top) "Y" else "N",
                "top_days" to if (findViewById<EditText>(R.id._announcement_add_top_day).text.isNullOrEmpty()) {
                    "0"
                } else {
                    findViewById<EditText>(R.id._announcement_add_top_day).text.toString()
                },
                "result" to "a")).toString())
    }

    /**
     * Presenter callback for the insert. On success it broadcasts "_refresh_announcement_list" so
     * listening screens can reload, then closes. On failure the form stays open for another try.
     */
    override fun _get_base_result(_result: Boolean, _interface_name: String, _message: String?, _other: HashMap<String, Any>?) {
        if (_result) {
            this@AnnouncementAddActivity.sendBroadcast(Intent("_refresh_announcement_list"))
            ToastUtil.getIns(this@AnnouncementAddActivity).get_toast_short("发布成功!")
            finish()
        } else {
            ToastUtil.getIns(this@AnnouncementAddActivity).get_toast_short("发布失败!")
        }
    }


    /**
     * A failed request is ignored. Only a list of exactly one type selects it; with zero or
     * several types the user must choose from the type list.
     */
    override fun _get_announcement_type_list(_result: Boolean, _interface_name: String, _model: ArrayList<AnnouncementTypeListModel.MsgModel.ObjModel>, _error: String?, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?) {
        if (_result) {
            if (_model.size == 1) {
                _announcement_type_model = _model[0]
                if (_announcement_type_model != null) {
                    findViewById<TextView>(R.id._announcement_add_type_name).text = _announcement_type_model?.name.toString()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.announcement_add_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Publishing starts from this menu item; the event still goes on to the superclass.
        if (item.itemId == R.id.action_select) {
            _commit_announcement()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        // The keyboard is closed before the activity goes away.
        KeyBoardUtil._close_key_board(this, findViewById<EditText>(R.id._announcement_add_author))
        if (_br_tag) {
            _br_tag = false
            BroadCastUtil.getIns(this)._get_un_broadcast(_announcement_type_br)
        }
        super.finish()
    }

    /**
     * Covers destruction that happens without finish, and unregisters only if finish has not done
     * so already.
     */
    override fun onDestroy() {
        if (_br_tag) {
            _br_tag = false
            BroadCastUtil.getIns(this)._get_un_broadcast(_announcement_type_br)
        }
        super.onDestroy()
    }
}
