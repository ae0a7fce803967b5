/*
 * Lists lesson records for one lesson and filters them by teacher name from a search view in the
 * action bar. _init_view finds LessonLibraryRecoderListFragment in the layout and gives it the
 * lesson id and title from the intent. From then on, search text goes to that fragment on every
 * change. _show_search records whether the search view is open, and finish uses it so that back
 * closes the search before it closes the screen.
 */
package com.melsatia.kotlin.lessonlibrary.domain.info

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.SearchView

import com.amsen.par.searchview.AutoCompleteSearchView
import com.melsatia.anhui.R
import com.melsatia.kotlin.base.BaseActivity

import hzkj.hzkj_data_library.ui.keyboard.KeyBoardUtil

import org.jetbrains.anko.startActivity

class LessonLibraryRecoderListActivity : BaseActivity(),
        View.OnClickListener {

    private var _search_view: AutoCompleteSearchView? = null
    private var _recoder_fragment: LessonLibraryRecoderListFragment? = null
    /**
     * 1 while the search view has focus and is shown, 0 otherwise.
     */
    private var _show_search: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _init_view()
    }

    override fun _get_user_permission() {
    }

    override fun _set_user_permission(): Array<String> {
        return arrayOf()
    }

    //添加ACTION菜单
    override fun onCreateOptionsMenu(_menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.base_search_menu, _menu)
        //申明ID
        val _search_item = _menu?.findItem(R.id.action_search)
        // Stays null if the action view is not an AutoCompleteSearchView; every later call uses
        // ?., so the search setup is then skipped.
        _search_view = _search_item?.actionView as? AutoCompleteSearchView
        _search_view?.setQueryHint("请输入老师姓名...")

        _search_view?.setOnQueryTextFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // Losing focus clears the filter by passing null, restores the title and hides the
                // view. Gaining focus blanks the title while the search is expanded.
                if (!hasFocus) {
                    _recoder_fragment?._get_search(null)
                    findViewById<TextView>(R.id._action_title).text = intent.getStringExtra("_activity_title")
                    _search_view?.setVisibility(View.GONE)
                    _search_view?.isIconified = true
                    _show_search = 0
                } else {
                    findViewById<TextView>(R.id._action_title).text = ""
                    _search_view?.setVisibility(View.VISIBLE)
                    _search_view?.isIconified = false
                    _show_search = 1
                }
            }
        })

        _search_view?.setOnCloseListener(object: SearchView.OnCloseListener{
            override fun onClose(): Boolean {
                // Returning true consumes the close, so the view stays shown instead of
                // collapsing.
                _search_view?.setVisibility(View.VISIBLE)
                return true
            }
        })

        _search_view?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            // Filters on each keystroke; submit adds nothing and is simply consumed.
            override fun onQueryTextChange(_text: String): Boolean {
                _recoder_fragment?._get_search(_text)
                return true
            }

            override fun onQueryTextSubmit(_query: String): Boolean {
                return true
            }
        })

        return true
    }

    private fun _init_view() {
        _init_action(R.layout.activity_lesson_library_recoder_list_layout_kt)
        findViewById<TextView>(R.id._action_title).text = intent.getStringExtra("_activity_title")

        val frag = supportFragmentManager?.findFragmentById(R.id._lesson_library_info_recoder_fragment)
        if (frag == null)
            // The layout must contain this fragment; without it the screen throws during onCreate.
            throw TypeCastException("null cannot be cast to non-null type com.melsatia.kotlin.lessonlibrary.domain.info.LessonLibraryRecoderListFragment")
        else
            _recoder_fragment = frag as LessonLibraryRecoderListFragment

        // A missing lesson id is passed as an empty string.
        _recoder_fragment?._set_lesson_id(intent.getStringExtra("_lesson_id") ?: "",
                intent.getStringExtra("_activity_title"))
        findViewById<TextView>(R.id._lesson_library_info_standard).setOnClickListener(this@LessonLibraryRecoderListActivity)
    }

    override fun onClick(_view: View?) {
        when (_view?.id) {
            R.id._lesson_library_info_standard -> {
                // Opens the standard info screen with the same title and lesson id extras this
                // screen received.
                startActivity<LessonLibraryStandardInfoActivity>(
                        "_activity_title" to intent.getStringExtra("_activity_title"),
                        "_lesson_id" to intent.getStringExtra("_lesson_id"))
            }
        }
    }

    /**
     * Every finish, the back button included, closes the keyboard first. While search is open
     * (_show_search 1), it only collapses the search and the activity stays.
     */
    override fun finish() {
        KeyBoardUtil._close_key_board(this@LessonLibraryRecoderListActivity,
                findViewById<EditText>(R.id._lesson_library_info_keyboard))
        if (_show_search == 1) {
            _search_view?.setVisibility(View.GONE)
            _search_view?.isIconified = true
        } else {
            super.finish()
        }
    }
}
