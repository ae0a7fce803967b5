/*
 * Shows a searchable list of teachers in the recycler view provided by RecyclerFragment.
 * `_get_search_kinder` creates a presenter with this fragment as its view and starts a query. The
 * presenter's reply comes back through `_get_notes_teacher_list`. The first reply builds the
 * adapter and attaches it to `_recycler_view`. Later replies either replace the adapter's rows or
 * append to them, depending on the refresh flag, and the empty-state view is updated after each
 * one.
 */
package com.melsatia.kotlin.notes.type.teacher

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melsatia.anhui.R
import hzkj.hzkj_data_library.base.global._presenter_notes_teacher_list
import hzkj.hzkj_data_library.data.entity.ekinder.notes.NotesTeacherListModel
import hzkj.hzkj_data_library.data.view.ekinder.notes.ViewNotesTeacherListInterface
import hzkj.hzkj_data_library.ui.fragment.RecyclerFragment

class NotesTeacherListFragment: RecyclerFragment(), ViewNotesTeacherListInterface{

    private var _adapter: NotesTeacherListAdapter? = null
    /**
     * Handed to the adapter only when the adapter is first built, so values set after the first
     * result are not passed on through this fragment.
     */
    var _select_model: NotesTeacherListModel.MsgModel.ObjModel? = null
    var _page: Int = 1
    private var _br_tag = true
    /**
     * Passed to the adapter as its broadcast name when the adapter is constructed.
     */
    var _br_name = ""

    // fragment的初始化
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun _get_data() {
    }

    override fun _get_refresh() {
    }

    override fun _get_load() {
    }

    override fun _get_refresh_time(): Int {
        return 0
    }

    override fun _get_load_time(): Int {
        return 0
    }

    /**
     * A new presenter is created on every search, and results are delivered back to this fragment
     * asynchronously.
     */
    fun _get_search_kinder(_param_search_key: String) {
        val _presenter = _presenter_notes_teacher_list(this)
        _presenter._get_notes_teacher_list(_param_search_key)
    }

    override fun _get_notes_teacher_list(_result: Boolean,
                                         _interface_name: String, _model: ArrayList<NotesTeacherListModel.MsgModel.ObjModel>,
                                         _error: String?, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?) {

        // Stores the reported page in the field, falling back to 1 when the presenter sends no
        // page.
        _page?.run {
            this@NotesTeacherListFragment._page = this
        } ?: run {
            this@NotesTeacherListFragment._page = 1
        }
        if (this@NotesTeacherListFragment._adapter == null) {
            // If the fragment is detached, it returns before the empty-state check, so
            // `_data_error` keeps its previous visibility.
            activity ?: return
            this@NotesTeacherListFragment._adapter = NotesTeacherListAdapter(
                    _context = activity!!, _br_name = this@NotesTeacherListFragment._br_name, _param_select_model = this@NotesTeacherListFragment._select_model, _list = _model,
                    _layout = R.layout.item_department_list_kt)
            _recycler_view.adapter = this@NotesTeacherListFragment._adapter
        } else {
            // A null refresh flag skips both the adapter update and the empty-state update.
            _refresh ?: return
            if (_refresh == true) {
                this@NotesTeacherListFragment._adapter?.refresh(_model)
            } else {
                this@NotesTeacherListFragment._adapter?.loadmore(_model)
            }
        }
        // This `_page` is the parameter, not the field. The empty view appears only for an empty
        // first page. For example, an empty page 2 from a load-more hides it, because earlier rows
        // are still shown.
        if (_page != null && _page == 1 && _model.isEmpty()) {
            _data_error.visibility = View.VISIBLE
        } else {
            _data_error.visibility = View.GONE
        }
    }
}
