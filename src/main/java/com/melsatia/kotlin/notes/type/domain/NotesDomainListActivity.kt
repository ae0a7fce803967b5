/*
 * Lets the user pick one or more domains from a list and sends the picked ones back by broadcast.
 * onCreate reads the earlier selection and the broadcast action from the intent, sets up the list
 * and asks the presenter for the domains. The callback marks each domain whose id matches an
 * earlier pick and binds an adapter over that list. The adapter flips each item's state when it is
 * tapped. The menu's select action collects the items whose state is true, refuses an empty choice
 * with a toast, and otherwise broadcasts the list under the action in _br_name and closes.
 */
package com.melsatia.kotlin.notes.type.domain

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melsatia.anhui.R
import com.melsatia.kotlin.base.BaseActivity

import hzkj.hzkj_data_library.base.global._hzkj_toast_error
import hzkj.hzkj_data_library.base.global._presenter_notes_domain_list
import hzkj.hzkj_data_library.data.entity.ekinder.notes.NotesDomainListModel.MsgModel
import hzkj.hzkj_data_library.data.view.ekinder.notes.ViewNotesDomainListInterface

class NotesDomainListActivity : BaseActivity(), ViewNotesDomainListInterface {

    // 标题
    private val _activity_title = "选择领域"

    private var _adapter: NotesDomainListAdapter? = null

    /**
     * Holds the domains chosen earlier, as passed in the intent; on confirm it is rebuilt from the
     * flagged entries of _area_list_model.
     */
    private var _select_list_model = ArrayList<MsgModel.ObjModel>()
    /**
     * Holds the full domain list from the last callback; its state flags are the working
     * selection, shared with the adapter, which toggles them on tap.
     */
    private var _area_list_model = ArrayList<MsgModel.ObjModel>()
    /**
     * Action string used for the result broadcast, and also handed to the adapter.
     */
    private var _br_name: String? = ""
    private var _br_tag = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化Bundle
        _init_bundle()

        // 初始化View
        _init_view()

        // 获取数据
        _presenter_notes_domain_list(this)._get_notes_domain_list()

    }

    private fun _init_bundle() {
        // The extra is cast unchecked to a list of domain models; when it is absent the selection
        // stays an empty list.
        var _bundle = intent?.getSerializableExtra("_notes_domain_model")
        _br_name = intent.getStringExtra("_GET_NOTES_DOMAIN")

        if (_bundle != null)
            _select_list_model = _bundle as ArrayList<MsgModel.ObjModel>
    }

    // 初始化View
    private fun _init_view() {
        // 头部布局
        _init_action(R.layout.activity_department_list_layout_kt)
        findViewById<TextView>(R.id._action_title).text = _activity_title
        // The list and the error view both start hidden until the presenter answers.
        findViewById<RecyclerView>(R.id._department_list_recycle).visibility = View.GONE
        findViewById<RelativeLayout>(R.id._department_list_error).visibility = View.GONE


        // 布局管理
        val _mgr = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id._department_list_recycle).layoutManager = _mgr
    }

    // 业务回调
    override fun _get_notes_domain_list(
            _result: Boolean, _type: String,
            _list: ArrayList<MsgModel.ObjModel>,
            _msg: String?,
            _page: Int?,
            _refresh: Boolean?,
            _param: HashMap<String, Any>?
    ) {
        // A failed call and a successful but empty one are treated the same way: the list is
        // hidden and the error view is shown.
        if (_result && _list.size > 0) {
            _area_list_model.clear()
            _area_list_model.addAll(_list)

            findViewById<RecyclerView>(R.id._department_list_recycle).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id._department_list_error).visibility = View.GONE

            // Pre-marks earlier picks by comparing the id of every domain with every earlier pick;
            // 5 domains and 2 picks make 10 comparisons. State is only set to true here and never
            // cleared.
            for (i in 0 until _area_list_model.size) {
                for (k in 0 until _select_list_model.size) {
                    if (_area_list_model[i].id == _select_list_model[k].id) {
                        _area_list_model[i].state = true
                    }
                }
            }

            // A new adapter is built on each successful callback, wrapping the same
            // _area_list_model object.
            _adapter = NotesDomainListAdapter(
                    _br_name, this,
                    _area_list_model,
                    R.layout.item_department_list_kt
            )

            findViewById<RecyclerView>(R.id._department_list_recycle).adapter = _adapter
        } else {
            findViewById<RecyclerView>(R.id._department_list_recycle).visibility = View.GONE
            findViewById<RelativeLayout>(R.id._department_list_error).visibility = View.VISIBLE

        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.announcement_add_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_select -> {
                // Rebuilds the selection from the current flags, so domains deselected in the list
                // drop out.
                _select_list_model.clear()
                for (i in 0 until _area_list_model.size) {
                    if (_area_list_model[i].state) {
                        _select_list_model.add(_area_list_model[i])
                    }
                }

                // An empty selection keeps the screen open and shows an error toast; nothing is
                // broadcast.
                if (_select_list_model.size == 0) {
                    "请至少选择一个区域".apply {
                        _hzkj_toast_error(this@NotesDomainListActivity, this)
                    }
                } else {
                    // The extra key matches the one read in _init_bundle, so a receiver can pass
                    // the same list back in when it opens this screen again.
                    sendBroadcast(
                        Intent(_br_name).putExtra(
                            "_notes_domain_model",
                            _select_list_model
                        )
                    )
                    finish()
                }
            }
        }
        // Every item, including action_select, also falls through to the superclass.
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        if (_br_tag) {
            _br_tag = false

        }
        super.finish()
    }

    // 用户权限申请
    override fun _get_user_permission() {
    }

    override fun _set_user_permission(): Array<String> {
        return arrayOf()
    }

}
