/*
 * Shows a list of notes held by a fragment, which is queried either by free text or by three
 * filters: grade, domain and range. Grade and domain options come from two presenters, and their
 * callbacks build the grid adapters. Range options are four fixed entries that are built locally.
 * When an option is tapped, a broadcast arrives that stores the chosen id and rebuilds that grid.
 * The stored ids reach the fragment only through the Finish button or a refresh broadcast. Back
 * presses first close the search field, then the filter panel, and only then unregister the
 * receivers and finish.
 */
package com.melsatia.kotlin.notes.list

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amsen.par.searchview.AutoCompleteSearchView
import com.melsatia.anhui.R
import com.melsatia.kotlin.base.BaseActivity
import com.melsatia.kotlin.lessonlibrary.domain.list.LessonLibraryDomainGradeTypeListAdapter
import com.melsatia.kotlin.notes.add.NotesAddActivity

import hzkj.hzkj_data_library.base.global._presenter_lesson_library_domain_grade_type_list
import hzkj.hzkj_data_library.base.global._presenter_notes_domain_list
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryDomainGradeTypeListModel
import hzkj.hzkj_data_library.data.entity.ekinder.notes.NotesDomainListModel
import hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary.ViewLessonLibraryDomainGradeTypeListInterface
import hzkj.hzkj_data_library.data.view.ekinder.notes.ViewNotesDomainListInterface
import hzkj.hzkj_data_library.ui.grid.GridSpacingItemDecoration
import hzkj.hzkj_data_library.ui.keyboard.KeyBoardUtil
import hzkj.hzkj_data_library.ui.visable.VisableUtil

import org.jetbrains.anko.startActivity

import qqkj.qqkj_library.broadcast.BroadCastUtil

class NotesListActivity : BaseActivity(), View.OnClickListener, ViewLessonLibraryDomainGradeTypeListInterface,
    ViewNotesDomainListInterface {

    //  action
    private var _show_search: Int = 0
    private var _search_view: AutoCompleteSearchView? = null
    private val _activity_title = "教师信息素养观察笔记"

    //  grade
    private var _grade_adapter: LessonLibraryDomainGradeTypeListAdapter? = null
    /**
     * 0 means no grade has been chosen. The value is passed to each new grade adapter as its
     * current selection and sent to the fragment as text on Finish.
     */
    private var _grade_id: Int = 0

    //  range
    private var _range_id: Int = 0
    /**
     * The range key sent to the fragment. It stays null until a range option with id 1 to 4 is
     * chosen, and the Clear button sets it back to null.
     */
    private var _range_result: String? = null
    private var _range_adapter : NotesDomainListAdapter? = null

    //  domain
    private var _domain_id: Int = 0
    private var _domain_adapter : NotesDomainListAdapter? = null


    /**
     * No runtime permissions are requested, so the array is empty.
     */
    override fun _set_user_permission(): Array<String> =  arrayOf()

    override fun _get_user_permission() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both receivers are registered before _init_view, so selections made by adapters built
        // during init are never missed. They are unregistered in finish() or onDestroy(), guarded
        // by _br_tag.
        BroadCastUtil.getIns(this)._get_broadcast(_notes_type_br_name, _search_br)
        BroadCastUtil.getIns(this)._get_broadcast("_get_notes_list", _br)
        _init_view()
    }

    private fun _init_view() {
        _init_action(R.layout.activity_notes_list_layout_kt)
        val _title :  TextView =  findViewById(R.id._action_title)
        _title.text =  _activity_title
        //  fragment
        _notes_list_fragment = supportFragmentManager.findFragmentById(R.id._notes_list_fragment_layout) as NotesListFragment
        //  search more
        val clear : TextView = findViewById(R.id._notes_list_search_clear)
        clear.setOnClickListener(this)
        val finish : TextView= findViewById(R.id._notes_list_search_finish)
        finish.setOnClickListener(this)
        // All three filter grids use the same three-column layout and decoration. Their adapters
        // are attached later, inside the presenter callbacks.
        val _search_grade : RecyclerView = findViewById(R.id._notes_list_search_grade)
        _search_grade .layoutManager = GridLayoutManager(baseContext , 3)
        _search_grade.addItemDecoration(GridSpacingItemDecoration(3, 5, true))
        val _search_range : RecyclerView = findViewById(R.id._notes_list_search_range)
        _search_range .layoutManager = GridLayoutManager(baseContext , 3)
        _search_range.addItemDecoration(GridSpacingItemDecoration(3, 5, true))
        val _search_domain : RecyclerView = findViewById(R.id._notes_list_search_domain)
        _search_domain .layoutManager = GridLayoutManager(baseContext , 3)
        _search_domain.addItemDecoration(GridSpacingItemDecoration(3, 5, true))
        //  grade
        _presenter_lesson_library_domain_grade_type_list(this)._get_lesson_library_domain_grade_type_list()
        //  domain
        _presenter_notes_domain_list(this)._get_notes_domain_list()
        //  initial list
        _notes_list_fragment?._get_search(null , null , null , null)
    }

    private var _grade_list : ArrayList<LessonLibraryDomainGradeTypeListModel.MsgModel.ObjModel> =  arrayListOf()
    override fun _get_lesson_library_domain_grade_type_list(
        _result: Boolean,
        _interface_name: String,
        _model: java.util.ArrayList<LessonLibraryDomainGradeTypeListModel.MsgModel.ObjModel>,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any>?
    ) {
        // The model replaces the list without checking _result. The grid is then rebuilt so the
        // new adapter gets both the list and the current _grade_id.
        _grade_list = _model
        _init_grade_adapter()
    }

    private fun _init_grade_adapter() {
        // A new adapter is created on every grade selection rather than updating the old one.
        // Because it is given _notes_type_br_name, its taps come back through _search_br.
        _grade_adapter = LessonLibraryDomainGradeTypeListAdapter(_notes_type_br_name  , _grade_id , this , _grade_list , R.layout.item_search_button)
        val _grade : RecyclerView = findViewById(R.id._notes_list_search_grade)
        _grade.adapter = _grade_adapter
    }

    private var _range_list : ArrayList<NotesDomainListModel.MsgModel.ObjModel> =  arrayListOf()
    private var _domain_list : ArrayList<NotesDomainListModel.MsgModel.ObjModel>  =  arrayListOf()
    override fun _get_notes_domain_list(
        _result: Boolean,
        _interface_name: String,
        _model: java.util.ArrayList<NotesDomainListModel.MsgModel.ObjModel>,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any>?
    ) {
        // The domain callback also builds the range grid, because the range list is fixed and has
        // no request of its own. As a result, the range grid appears only after the domain list
        // has returned.
        _domain_list =  _model
        _init_domain_adapter()
        _init_range_adapter()
    }

    private fun _init_range_adapter() {
        // This method runs on every range selection and on every domain callback. Without the
        // clear, each call would append again, for example giving eight entries on the second
        // call.
        _range_list.clear()
       val _all : NotesDomainListModel.MsgModel.ObjModel =  NotesDomainListModel.MsgModel.ObjModel()
        _all.id = 1
        _all.field_name = "全部"
        val _other : NotesDomainListModel.MsgModel.ObjModel  =   NotesDomainListModel.MsgModel.ObjModel()
        _other.id = 2
        _other.field_name = "其他人的"
        val _public  : NotesDomainListModel.MsgModel.ObjModel =   NotesDomainListModel.MsgModel.ObjModel()
        _public.id = 3
        _public.field_name = "我的公开"
        val _private : NotesDomainListModel.MsgModel.ObjModel  =    NotesDomainListModel.MsgModel.ObjModel()
        _private.id = 4
        _private.field_name = "我的私密"
        _range_list.add(_all)
        _range_list.add(_other)
        _range_list.add(_public)
        _range_list.add(_private)
        // The 3 matches the range branch of _search_br, and the 2 passed to the domain adapter
        // matches its domain branch.
        _range_adapter =  NotesDomainListAdapter(_notes_type_br_name  , 3 ,_range_id , this , _range_list , R.layout.item_search_button)
        val _range : RecyclerView = findViewById(R.id._notes_list_search_range)
        _range.adapter = _range_adapter
    }

    private fun _init_domain_adapter() {
        _domain_adapter =  NotesDomainListAdapter(_notes_type_br_name  , 2 ,_domain_id , this , _domain_list , R.layout.item_search_button)
        val _domain : RecyclerView = findViewById(R.id._notes_list_search_domain)
        _domain.adapter = _domain_adapter
    }



    override fun onClick(_view: View?) {
        when(_view?.id) {
            R.id._notes_list_search_clear -> {
                // Clear resets all three ids and the range key, then asks again for both lists.
                // The grids are rebuilt with id 0 when the callbacks arrive. The notes list itself
                // is not queried again until Finish is pressed.
                _grade_id = 0
                _domain_id = 0
                _range_id = 0
                _range_result = null
                _presenter_lesson_library_domain_grade_type_list(this)._get_lesson_library_domain_grade_type_list()
                _presenter_notes_domain_list(this)._get_notes_domain_list()
            }
            R.id._notes_list_search_finish -> {
                // Finish hides the panel and queries with all three filters and no text. An
                // unchosen grade or domain is sent as "0", not null, unlike the initial query in
                // _init_view.
                _search_more_show = false
                VisableUtil._gone_alpha(findViewById(R.id._notes_list_search_more))
                _notes_list_fragment?._get_search(null , _domain_id.toString() , _grade_id.toString() , _range_result)
            }
            R.id._notes_list_add -> {
                startActivity<NotesAddActivity>()
            }
        }
    }

    //  search
    private var _search_more_show : Boolean = false

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.lesson_library_domain_list_menu, menu)
        val _search_item: MenuItem? = menu?.findItem(R.id.action_search)
        // The safe cast leaves _search_view null if the action view has another type. In that case
        // every call below is skipped through ?.
        _search_view = _search_item?.actionView as? AutoCompleteSearchView
        _search_view?.queryHint = "搜索观察笔记..."
        _search_view?.setOnQueryTextFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // Any focus change, gained or lost, hides the filter panel.
                _search_more_show = false
                findViewById<RelativeLayout>(R.id._notes_list_search_more).visibility = View.GONE
                if (!hasFocus) {
                    // Losing focus resets the list to the unfiltered query, restores the title and
                    // hides the search field.
                    _notes_list_fragment?._get_search(null , null , null , null)
                    val _title :  TextView =  findViewById(R.id._action_title)
                    _title.text =  _activity_title
                    _search_view?.visibility = View.GONE
                    _search_view?.isIconified = true
                    _show_search = 0
                } else  {
                    val _title :  TextView =  findViewById(R.id._action_title)
                    _title.text =  ""
                    _search_view?.visibility = View.VISIBLE
                    _search_view?.isIconified = false
                    _show_search = 1
                }
            }
        })
        _search_view?.setOnCloseListener(object : SearchView.OnCloseListener {
            override fun onClose(): Boolean {
                // Returning true consumes the close, so the view stays visible. Collapsing is
                // handled by the focus listener.
                _search_view?.visibility = View.VISIBLE
                return true
            }
        })
        _search_view?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submit is consumed without doing anything, because the search already runs on every
            // text change.
            override fun onQueryTextSubmit(_query: String): Boolean {  return true  }

            override fun onQueryTextChange(_text: String): Boolean {
                // Each text change queries with the text alone and drops the filters chosen in the
                // panel.
                _notes_list_fragment?._get_search(_text , null , null , null)
                return true
            }
        })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search_more -> {
                // The action toggles the filter panel. The keyboard is closed only when the panel
                // opens.
                if (_search_more_show) {
                    _search_more_show = false
                    VisableUtil._gone_alpha(findViewById(R.id._notes_list_search_more))
                } else  {
                    _search_more_show = true
                    VisableUtil._visable_alpha(findViewById(R.id._notes_list_search_more))
                    KeyBoardUtil._close_key_board(this , findViewById(R.id._notes_list_keyboard))
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        KeyBoardUtil._close_key_board(this , findViewById(R.id._notes_list_keyboard))
        // Back is handled in stages. First the search field is hidden, then the visible panel, and
        // only when neither is showing are the receivers released and the activity finished.
        if (_show_search == 1) {
            _search_view?.visibility = View.GONE
            _search_view?.isIconified = true
            return
        }
        if (findViewById<RelativeLayout>(R.id._notes_list_search_more).visibility == View.VISIBLE) {
            _search_more_show = false
            VisableUtil._gone_alpha(findViewById(R.id._notes_list_search_more))
            return
        }
        // _br_tag makes sure the receivers are unregistered only once, whichever of finish() or
        // onDestroy() runs first.
        if (_br_tag) {
            _br_tag = false
            BroadCastUtil.getIns(this)._get_un_broadcast(_search_br)
            BroadCastUtil.getIns(this)._get_un_broadcast(_br)
        }
        super.finish()
    }

    override fun onDestroy() {
        if (_br_tag) {
            _br_tag = false
            BroadCastUtil.getIns(this)._get_un_broadcast(_search_br)
            BroadCastUtil.getIns(this)._get_un_broadcast(_br)
        }
        super.onDestroy()
    }
    private var _br_tag = true

    private val _notes_type_br_name = "_get_notes_type_select_id"
    //  filter selection: _type 1 = grade, 2 = domain, 3 = range
    private val _search_br = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, _intent: Intent?) {
            // Missing extras default to 0, and ?: 0 covers a null intent. A _type of 0 matches no
            // branch, so nothing changes.
            var _notes_list = _intent?.getIntExtra("_type" , 0)
            var _notes_list_type_id = _intent?.getIntExtra("_id" , 0)
            when(_notes_list) {
                1 ->  {
                    _grade_id = _notes_list_type_id ?: 0
                    _init_grade_adapter()
                }
                2 ->  {
                    _domain_id = _notes_list_type_id ?: 0
                    _init_domain_adapter()
                }
                3 ->  {
                    _range_id = _notes_list_type_id ?: 0
                    // For example, an id of 3 stores 3 in _range_id and sets _range_result to
                    // "public". An id outside 1 to 4 is still stored, but the previous key is
                    // kept.
                    when(_notes_list_type_id) {
                        1 -> _range_result = "all"
                        2 -> _range_result = "other"
                        3 -> _range_result = "public"
                        4 -> _range_result = "private"
                    }
                    _init_range_adapter()
                }
            }
        }
    }

    private val _br = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, _intent: Intent?) {
            // This reruns the fragment query with the stored filters and no search text.
            _notes_list_fragment?._get_search(null , _domain_id.toString() , _grade_id.toString() , _range_result)
        }
    }

    /**
     * Set in _init_view and null before that point. Every use goes through ?.
     */
    private var _notes_list_fragment : NotesListFragment?  = null
}
