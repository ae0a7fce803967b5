/*
 * Shows the list of announcement types so the user can pick one. onCreate first reads the current
 * selection and a broadcast action from the intent, then sets up the title and a vertical
 * RecyclerView, and finally asks the presenter to load the types. The result arrives through the
 * _get_announcement_type_list callback, which either installs a fresh adapter or shows the error
 * layout. The chosen type is sent back by the adapter as a broadcast, not by this activity.
 */
package com.melsatia.kotlin.announcement.type

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melsatia.anhui.R
import com.melsatia.kotlin.base.BaseActivity

import hzkj.hzkj_data_library.base.global._presenter_announcement_type_list
import hzkj.hzkj_data_library.data.entity.ekinder.announcement.AnnouncementTypeListModel
import hzkj.hzkj_data_library.data.view.ekinder.announcement.ViewAnnouncementTypeListInterface

class AnnouncementTypeListActivity : BaseActivity(), ViewAnnouncementTypeListInterface {

    /**缓存*/
    private var _adapter: AnnouncementTypeListAdapter? = null
    /**
     * Type already chosen by the caller. It stays null when the intent has no
     * "_announcement_type_model" extra, and then no row starts highlighted.
     */
    private var _select_model: AnnouncementTypeListModel.MsgModel.ObjModel? = null
    private val _activity_title = "选择公告栏目"
    /**
     * Action name for the broadcast the adapter sends on selection. It is null if the intent has
     * no "_GET_ANNOUNCEMENT_TYPE" extra.
     */
    private var _br_name: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bundle is read before the list is requested, so the selection and action name are in
        // place before the callback builds the adapter.
        _init_bundle()
        _init_view()
        _presenter_announcement_type_list(this@AnnouncementTypeListActivity)._get_announcement_type_list()
    }

    private fun _init_bundle() {
        val _bundle = intent.getSerializableExtra("_announcement_type_model")
        _br_name = intent.getStringExtra("_GET_ANNOUNCEMENT_TYPE")
        if (_bundle != null) {
            // A non-null extra of any other Serializable type fails this cast with
            // ClassCastException.
            _select_model = _bundle as AnnouncementTypeListModel.MsgModel.ObjModel
        }
    }

    private fun _init_view() {
        // Reuses the department list layouts, so the ids below come from those layouts.
        _init_action(R.layout.activity_department_list_layout_kt)
        findViewById<TextView>(R.id._action_title).text = _activity_title
        findViewById<RecyclerView>(R.id._department_list_recycle).layoutManager = LinearLayoutManager(this@AnnouncementTypeListActivity)
    }

    /**
     * An empty list is handled the same way as a failed request: the error view is shown. Each
     * successful call builds a new adapter. The error, page, refresh and extra arguments are not
     * read.
     */
    override fun _get_announcement_type_list(_result: Boolean, _interface_name: String, _model: ArrayList<AnnouncementTypeListModel.MsgModel.ObjModel>, _error: String?, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?) {
        if (_result && _model.isNotEmpty()) {
            findViewById<RecyclerView>(R.id._department_list_recycle).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id._department_list_error).visibility = View.GONE
            _adapter = AnnouncementTypeListAdapter(_br_name, this@AnnouncementTypeListActivity, _select_model, _model, R.layout.item_department_list_kt)
            findViewById<RecyclerView>(R.id._department_list_recycle).adapter = _adapter
        } else {
            findViewById<RecyclerView>(R.id._department_list_recycle).visibility = View.GONE
            findViewById<RelativeLayout>(R.id._department_list_error).visibility = View.VISIBLE
        }
    }

    override fun _get_user_permission() {
    }

    /**
     * No runtime permissions are requested for this screen.
     */
    override fun _set_user_permission(): Array<String> {
        return emptyArray()
    }
}
