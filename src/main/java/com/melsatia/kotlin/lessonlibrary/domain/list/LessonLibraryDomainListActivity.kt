/*
 * Shows the domain-course list screen with a filter panel and a search box, and passes the chosen
 * filters and the typed text to the embedded list fragment. Grade and theme options come back from
 * presenters through the two view-interface callbacks, which store each list and rebuild its grid
 * adapter. Selections made in the grids arrive as broadcasts on one shared action name. They
 * update the stored ids and, for theme levels, request the next level down. The theme callback
 * routes each result by the current _theme_level, so that field must be set before every theme
 * request.
 */
package com.melsatia.kotlin.lessonlibrary.domain.list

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

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amsen.par.searchview.AutoCompleteSearchView
import com.melsatia.anhui.R
import com.melsatia.kotlin.base.BaseActivity

import hzkj.hzkj_data_library.base.global._presenter_lesson_library_domain_grade_type_list
import hzkj.hzkj_data_library.base.global._presenter_lesson_library_domain_theme_class_list
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryDomainGradeTypeListModel
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryDomainThemeClassListModel
import hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary.ViewLessonLibraryDomainGradeTypeListInterface
import hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary.ViewLessonLibraryDomainThemeClassListInterface
import hzkj.hzkj_data_library.ui.grid.GridSpacingItemDecoration
import hzkj.hzkj_data_library.ui.keyboard.KeyBoardUtil
import hzkj.hzkj_data_library.ui.visable.VisableUtil

import qqkj.qqkj_library.broadcast.BroadCastUtil

class LessonLibraryDomainListActivity : BaseActivity(), View.OnClickListener, ViewLessonLibraryDomainGradeTypeListInterface, ViewLessonLibraryDomainThemeClassListInterface {

    private val _activity_title = "领域课程"
    /**
     * True while _search_br is registered; finish and onDestroy both check it, so the receiver is
     * unregistered only once.
     */
    private var _br_tag = true
    /**
     * Action name passed to every adapter and used to register _search_br, so selections from all
     * four grids reach the same receiver.
     */
    private val _lesson_library_domain_grade_type_br_name = "_get_lesson_library_domain_select_id"
    /**
     * Set to 1 while the search view is focused and shown, and 0 otherwise; finish reads it to
     * decide whether back should only close the search.
     */
    private var _show_search = 0
    private lateinit var _grade_adapter: LessonLibraryDomainGradeTypeListAdapter
    private lateinit var _theme_adapter: LessonLibraryDomainThemeClassListAdapter
    private lateinit var _theme_1_adapter: LessonLibraryDomainThemeClassListAdapter
    private lateinit var _theme_2_adapter: LessonLibraryDomainThemeClassListAdapter
    private var _grade_list: ArrayList<LessonLibraryDomainGradeTypeListModel.MsgModel.ObjModel> = ArrayList()
    private var _theme_list: ArrayList<LessonLibraryDomainThemeClassListModel.MsgModel.ObjModel> = ArrayList()
    private var _theme_1_list: ArrayList<LessonLibraryDomainThemeClassListModel.MsgModel.ObjModel> = ArrayList()
    private var _theme_2_list: ArrayList<LessonLibraryDomainThemeClassListModel.MsgModel.ObjModel> = ArrayList()
    private var _lesson_list_fragment: LessonLibraryDomainListFragment? = null
    /**
     * Theme level, "1" to "3", of the newest theme request; the theme callback fills the grid for
     * whichever level this holds when a result arrives.
     */
    private var _theme_level = "1"
    /**
     * Selected id per filter; 0 means nothing is picked, which is also what the clear button
     * restores.
     */
    private var _grade_id = 0
    private var _theme_id = 0
    private var _theme_1_id = 0
    private var _theme_2_id = 0
    /**
     * Tracks whether the filter panel is shown, so the menu item can toggle it.
     */
    private var _search_more_show = false
    private var _search_view: AutoCompleteSearchView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered before the adapters exist so that no grid selection is missed; it is released
        // in finish or onDestroy.
        BroadCastUtil.getIns(this)._get_broadcast(_lesson_library_domain_grade_type_br_name,_search_br)

        _init_view()
    }

    private fun _init_view(){
        _init_action(R.layout.activity_lesson_library_domain_list_layout_kt)
        findViewById<TextView>(R.id._action_title).text = _activity_title

        // A plain cast, so it throws if the layout does not hold this fragment type under that id.
        _lesson_list_fragment = supportFragmentManager.findFragmentById(R.id._lesson_library_domain_list_fragment) as LessonLibraryDomainListFragment

        findViewById<TextView>(R.id._lesson_library_domain_list_search_clear).setOnClickListener(this)
        findViewById<TextView>(R.id._lesson_library_domain_list_search_finish).setOnClickListener(this)

        // All four filter grids use three columns with the same spacing decoration; their adapters
        // are attached only when their data arrives.
        findViewById<RecyclerView>(R.id._lesson_library_domain_list_search_grade).layoutManager = GridLayoutManager(baseContext,3)
        findViewById<RecyclerView>(R.id._lesson_library_domain_list_search_grade).addItemDecoration(GridSpacingItemDecoration(3,5,true))
        findViewById<RecyclerView>(R.id._lesson_library_domain_list_search_theme).layoutManager = GridLayoutManager(baseContext,3)
        findViewById<RecyclerView>(R.id._lesson_library_domain_list_search_theme).addItemDecoration(GridSpacingItemDecoration(3,5,true))
        findViewById<RecyclerView>(R.id._lesson_library_domain_list_search_theme_1).layoutManager = GridLayoutManager(baseContext,3)
        findViewById<RecyclerView>(R.id._lesson_library_domain_list_search_theme_1).addItemDecoration(GridSpacingItemDecoration(3,5,true))
        findViewById<RecyclerView>(R.id._lesson_library_domain_list_search_theme_2).layoutManager = GridLayoutManager(baseContext,3)
        findViewById<RecyclerView>(R.id._lesson_library_domain_list_search_theme_2).addItemDecoration(GridSpacingItemDecoration(3,5,true))

        // Loads the grades and the top theme level with parent "0"; the theme callback then walks
        // down the deeper levels by itself.
        _presenter_lesson_library_domain_grade_type_list(this)._get_lesson_library_domain_grade_type_list()
        _presenter_lesson_library_domain_theme_class_list(this)._get_lesson_library_domain_theme_class_list("0",_theme_level)
    }
    /**
     * Replaces the grade list and rebuilds its adapter; _result and _error are not checked, so
     * whatever list is delivered is shown.
     */
    override fun _get_lesson_library_domain_grade_type_list(_result: Boolean, _interface_name: String, _model: ArrayList<LessonLibraryDomainGradeTypeListModel.MsgModel.ObjModel>, _error: String?, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?) {
        _grade_list = _model
        _init_grade_adapter()
    }
    override fun _get_lesson_library_domain_theme_class_list(_result: Boolean, _interface_name: String, _model: ArrayList<LessonLibraryDomainThemeClassListModel.MsgModel.ObjModel>, _error: String?, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?) {
        // Each level's result triggers loading the next level for its first entry
        when(_theme_level){
            "1" ->{
                _theme_list = _model
                _init_theme_adapter()
                // Example: if level 1 returns three themes, the level becomes "2" and the children
                // of the first theme are requested while _theme_id keeps its value. An empty list
                // ends the chain, and the deeper grids keep their previous contents.
                if(_theme_list.size>0){
                    _theme_level = "2"
                    _theme_1_id = 0
                    _theme_2_id = 0
                    _presenter_lesson_library_domain_theme_class_list(this)._get_lesson_library_domain_theme_class_list(_theme_list.get(0).id.toString(),_theme_level)
                }
            }
            "2" ->{
                _theme_1_list = _model
                _init_theme_1_adapter()
                if(_theme_1_list.size>0){
                    // Level 2 results likewise request level 3 for the first entry, clearing only
                    // the deepest selection.
                    _theme_level = "3"
                    _theme_2_id = 0
                    _presenter_lesson_library_domain_theme_class_list(this)._get_lesson_library_domain_theme_class_list(_theme_1_list.get(0).id.toString(),_theme_level)
                }
            }
            "3" ->{
                // Deepest level: nothing more is requested, and _theme_level stays "3" until a
                // selection or clear resets it.
                _theme_2_list = _model
                _init_theme_2_adapter()
            }
        }
    }

    private fun _init_grade_adapter(){
        // The adapter is rebuilt rather than updated so that it picks up the current _grade_id as
        // its selection; it broadcasts picks under the shared action name.
        _grade_adapter = LessonLibraryDomainGradeTypeListAdapter(_lesson_library_domain_grade_type_br_name,_grade_id,this,_grade_list,R.layout.item_search_button)
        findViewById<RecyclerView>(R.id._lesson_library_domain_list_search_grade).adapter = _grade_adapter
    }
    private fun _init_theme_adapter(){
        // The numbers 2, 3 and 4 are the levels the theme adapters report back, matching the cases
        // in _search_br.
        _theme_adapter = LessonLibraryDomainThemeClassListAdapter(_lesson_library_domain_grade_type_br_name,2,_theme_id,this,_theme_list,R.layout.item_search_button)
        findViewById<RecyclerView>(R.id._lesson_library_domain_list_search_theme).adapter = _theme_adapter
    }
    private fun _init_theme_1_adapter(){
        _theme_1_adapter = LessonLibraryDomainThemeClassListAdapter(_lesson_library_domain_grade_type_br_name,3,_theme_1_id,this,_theme_1_list,R.layout.item_search_button)
        findViewById<RecyclerView>(R.id._lesson_library_domain_list_search_theme_1).adapter = _theme_1_adapter
    }
    private fun _init_theme_2_adapter(){
        _theme_2_adapter = LessonLibraryDomainThemeClassListAdapter(_lesson_library_domain_grade_type_br_name,4,_theme_2_id,this,_theme_2_list,R.layout.item_search_button)
        findViewById<RecyclerView>(R.id._lesson_library_domain_list_search_theme_2).adapter = _theme_2_adapter
    }

    override fun onClick(_view: View?) {
        when(_view?.id){
            R.id._lesson_library_domain_list_search_clear ->{
                // Clear resets every selection and restarts the load from the top, exactly as in
                // _init_view, so all grids are refilled.
                _theme_level = "1"
                _grade_id = 0
                _theme_id = 0
                _theme_1_id = 0
                _theme_2_id = 0
                _presenter_lesson_library_domain_grade_type_list(this)._get_lesson_library_domain_grade_type_list()
                _presenter_lesson_library_domain_theme_class_list(this)._get_lesson_library_domain_theme_class_list("0",_theme_level)
            }
            R.id._lesson_library_domain_list_search_finish ->{
                _search_more_show = false
                VisableUtil._gone_alpha(findViewById(R.id._lesson_library_domain_list_search_more))
                // Ids go to the fragment as strings in the order theme, theme 1, theme 2, grade,
                // with "0" for any level left unset.
                _lesson_list_fragment?._get_search_type(_theme_id.toString(),_theme_1_id.toString(),_theme_2_id.toString(),_grade_id.toString())
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.lesson_library_domain_list_menu, menu)

        val _item : MenuItem? = menu?.findItem(R.id.action_search)
        // With as?, _search_view stays null if the item has no such action view, and every later
        // use is null-guarded.
        _search_view = _item?.actionView as? AutoCompleteSearchView
        _search_view?.queryHint = "搜索课程..."

        _search_view?.setOnQueryTextFocusChangeListener(object : View.OnFocusChangeListener{
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // Any focus change hides the filter panel, so the search box and the panel are
                // never open together.
                _search_more_show = false
                findViewById<RelativeLayout>(R.id._lesson_library_domain_list_search_more).visibility = View.GONE
                // On losing focus, the fragment's text filter is cleared with null, the title
                // returns, and the search view collapses and hides.
                if(!hasFocus){
                    _lesson_list_fragment?._get_search(null)
                    findViewById<TextView>(R.id._action_title).text = _activity_title
                    _search_view?.visibility = View.GONE
                    _search_view?.setIconified(true)
                    _show_search = 0
                }else{
                    findViewById<TextView>(R.id._action_title).text = ""
                    _search_view?.visibility = View.VISIBLE
                    _search_view?.setIconified(false)
                    _show_search = 1
                }
            }
        })
        _search_view?.setOnCloseListener(object :  SearchView.OnCloseListener{
            override fun onClose(): Boolean {
                // Returning true consumes the close, so SearchView's default handling does not
                // collapse the view and it stays visible.
                _search_view?.visibility = View.VISIBLE
                return true
            }
        })
        _search_view?.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(_query: String): Boolean {
                // Submit adds nothing, because filtering already runs on each text change.
                return true
            }

            override fun onQueryTextChange(_text: String): Boolean {
                // Each keystroke is forwarded, so the fragment filters live as the user types.
                _lesson_list_fragment?._get_search(_text)
                return true
            }
        })

        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.action_search_more ->{
                if(_search_more_show){
                    _search_more_show = false
                    VisableUtil._gone_alpha(findViewById(R.id._lesson_library_domain_list_search_more))
                }else{
                    _search_more_show = true
                    VisableUtil._visable_alpha(findViewById(R.id._lesson_library_domain_list_search_more))
                    // The keyboard is closed when the panel opens so that it does not cover the
                    // grids.
                    KeyBoardUtil._close_key_board(this,findViewById(R.id._lesson_library_domain_list_keyboard))
                }
            }
        }
        // Returns the base result, so items other than action_search_more keep their default
        // handling.
        return super.onOptionsItemSelected(item)
    }

    // Selection from the adapters: "_type" is the filter level (1 grade, 2-4 theme levels), "_id" the chosen item
    private val _search_br = object: BroadcastReceiver(){
        override fun onReceive(context: Context?, _intent: Intent?) {
            // The local _id holds the level read from the "_type" extra, and _type holds the item
            // id read from the "_id" extra. Both fall back to 0, and an unknown level matches no
            // case and is ignored.
            val _id = _intent?.getIntExtra("_type",0)
            val _type = _intent?.getIntExtra("_id",0)
            when(_id){
                1 ->{
                    _grade_id = _type?:0
                    _init_grade_adapter()
                }
                // Picking a top-level theme clears both deeper selections, redraws its grid and
                // requests its children; the callback chain then fills level 3 for the first
                // child.
                2 ->{
                    _theme_level = "2"
                    _theme_id = _type?:0
                    _theme_1_id = 0
                    _theme_2_id = 0
                    _init_theme_adapter()
                    _presenter_lesson_library_domain_theme_class_list(this@LessonLibraryDomainListActivity)._get_lesson_library_domain_theme_class_list(_theme_id.toString(),_theme_level)
                }
                // A level-2 pick clears only the deepest selection and reloads level 3 for the
                // chosen id.
                3 ->{
                    _theme_1_id =  _type?:0
                    _theme_2_id = 0
                    _theme_level = "3"
                    _init_theme_1_adapter()
                    _presenter_lesson_library_domain_theme_class_list(this@LessonLibraryDomainListActivity)._get_lesson_library_domain_theme_class_list(_theme_1_id.toString(),_theme_level)
                }
                4 ->{
                    // The deepest level has no children, so only its highlight is redrawn.
                    _theme_2_id =  _type?:0
                    _init_theme_2_adapter()
                }
            }
        }
    }

    /**
     * Runs for back navigation as well as for explicit closes. The first call closes an open
     * search, the next hides an open filter panel, and only then is the receiver released and the
     * activity finished.
     */
    override fun finish() {
        KeyBoardUtil._close_key_board(this,findViewById(R.id._lesson_library_domain_list_keyboard))
        if(_show_search==1){
            _search_view?.visibility = View.GONE
            _search_view?.setIconified(true)
        }else if(findViewById<RelativeLayout>(R.id._lesson_library_domain_list_search_more).visibility == View.VISIBLE){
            _search_more_show = false
            VisableUtil._gone_alpha(findViewById(R.id._lesson_library_domain_list_search_more))
        }else{
            if(_br_tag){
                _br_tag = false
                BroadCastUtil.getIns(this)._get_un_broadcast(_search_br)
            }
            super.finish()
        }
    }

    /**
     * Releases the receiver if finish never reached the point of doing so.
     */
    override fun onDestroy() {
        if(_br_tag){
            _br_tag = false
            BroadCastUtil.getIns(this)._get_un_broadcast(_search_br)
        }
        super.onDestroy()
    }

    override fun _get_user_permission() {

    }
    /**
     * Returns an empty array of permissions; _get_user_permission above has an empty body.
     */
    override fun _set_user_permission(): Array<String> = arrayOf()
}
