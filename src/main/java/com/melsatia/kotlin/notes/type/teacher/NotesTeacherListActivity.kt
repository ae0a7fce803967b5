/*
 * Shows the teachers to pick as the observed person. A list fragment does the loading, and a
 * search view in the toolbar filters it. The activity passes the broadcast action and any earlier
 * choice from the intent into the fragment, then loads it with an empty query. A row click in
 * NotesTeacherListAdapter sends the choice and then a "_notes_teacher_list_finish" broadcast,
 * which this activity's receiver turns into finish(). While _show_search is 1, finish() only
 * collapses the search view instead of closing the activity.
 */
package com.melsatia.kotlin.notes.type.teacher

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.SearchView

import com.amsen.par.searchview.AutoCompleteSearchView
import com.melsatia.anhui.R
import com.melsatia.kotlin.base.BaseActivity

import hzkj.hzkj_data_library.data.entity.ekinder.notes.NotesTeacherListModel
import hzkj.hzkj_data_library.ui.keyboard.KeyBoardUtil

import qqkj.qqkj_library.broadcast.BroadCastUtil

/**
 * 观察对象界面
 * */
class NotesTeacherListActivity:BaseActivity() {

    private val _activity_title = "选择观察对象"
    private var _select_model: NotesTeacherListModel.MsgModel.ObjModel? = null

    private var _br_tag = true

    private var _search_view: AutoCompleteSearchView? = null
    /**
     * Set to 1 while the search view has focus and is open, and to 0 otherwise. finish() reads it
     * to choose between collapsing the search and closing.
     */
    private var _show_search = 0
    private var _list_fragment: NotesTeacherListFragment? = null

    private var _br_name:String? = ""


    private var _br_finish = object :BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            // Reset first so the finish() below really closes the activity even when search is
            // open, instead of only collapsing it.
            _show_search = 0
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _init_bundle()
        _init_view()
        // Registered here and unregistered once in finish() or onDestroy(). _br_tag stops a
        // second unregister when finish() runs again.
        BroadCastUtil.getIns(this)._get_broadcast("_notes_teacher_list_finish",_br_finish)
    }

    private fun _init_bundle(){
        val _model = intent.getSerializableExtra("_notes_teacher_model")
        _br_name = intent.getStringExtra("_GET_NOTES_TEACHER")
        if (_model != null){
            _select_model = _model as NotesTeacherListModel.MsgModel.ObjModel
        }
    }

    private fun _init_view(){
        _init_action(R.layout.activity_notes_teacher_list_layout_kt)
        findViewById<TextView>(R.id._action_title).text = _activity_title

        // The broadcast action and the earlier choice are set on the fragment before its first
        // load so its rows can use them. A null action becomes an empty string.
        _list_fragment = supportFragmentManager.findFragmentById(R.id._notes_teacher_list_fragment) as NotesTeacherListFragment
        _list_fragment?._br_name = _br_name ?: ""
        _list_fragment?._select_model = _select_model
        // The first load uses an empty query, the same query used when the search view loses
        // focus.
        _list_fragment?._get_search_kinder("")
    }

    /**
     * 搜索教师
     * */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.base_search_menu, menu)
        val searchItem = menu?.findItem(R.id.action_search)
        // Because of as?, a menu whose action view has another type leaves _search_view null, and
        // then every call below does nothing.
        _search_view = searchItem?.actionView as? AutoCompleteSearchView
        _search_view?.queryHint = "请输入教师名称..."
        _search_view?.setOnQueryTextFocusChangeListener(object : View.OnFocusChangeListener {

            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // Losing focus resets the list to the empty query, restores the title and hides
                // the search view. Gaining focus shows the view expanded and blanks the title.
                if (!hasFocus) {
                    _list_fragment?._get_search_kinder("")
                    findViewById<TextView>(R.id._action_title).text = _activity_title
                    _search_view?.visibility = View.GONE
                    _search_view?.isIconified = true
                    _show_search = 0
                } else {
                    _search_view?.visibility = View.VISIBLE
                    _search_view?.isIconified = false
                    _show_search = 1
                    findViewById<TextView>(R.id._action_title).text = ""
                }
            }
        })

        _search_view?.setOnCloseListener(object: SearchView.OnCloseListener {
            // Returning true overrides SearchView's default close handling, so the close button
            // leaves the view visible instead of collapsing it. The view is collapsed only by
            // losing focus or by finish().
            override fun onClose(): Boolean {
                _search_view?.visibility = View.VISIBLE
                return true
            }
        })

        _search_view?.setOnQueryTextListener(object: SearchView.OnQueryTextListener {
            override fun onQueryTextChange(_text: String): Boolean {
               // The fragment is refiltered on every change of the text, not only on submit.
               _list_fragment?._get_search_kinder(_text)
                return true
            }

            // Submit is consumed without further action because the list already follows the typed
            // text.
            override fun onQueryTextSubmit(_query: String): Boolean { return true }
        })
        return true
    }


    override fun finish() {
        // The keyboard is closed on every call, including a call that only collapses the search.
        KeyBoardUtil._close_key_board(this,findViewById<EditText>(R.id._notes_teacher_list_edit))
        // With search open, finish() hides and iconifies the search view and leaves the activity
        // open. Only a call made while _show_search is 0 closes it.
        if (_show_search == 1){
            _search_view?.visibility = View.GONE
            _search_view?.isIconified = true
        }else{
            if (_br_tag){
                _br_tag = false
                BroadCastUtil.getIns(this)._get_un_broadcast(_br_finish)
            }
            super.finish()
        }
    }

    override fun onDestroy() {
        // This covers destruction that did not pass through the closing branch of finish(), so the
        // receiver is still unregistered exactly once.
        if (_br_tag){
            _br_tag = false
            BroadCastUtil.getIns(this)._get_un_broadcast(_br_finish)
        }
        super.onDestroy()
    }

    /**
     * 默认条件
     * */
    override fun _get_user_permission() {}

    /**
     * 通过用户权限得到的条件
     * */
    override fun _set_user_permission(): Array<String> { return arrayOf() }
}
