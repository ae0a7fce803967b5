/*
 * Shows the chip record list screen. The list lives in ChipListFragment, found in the layout,
 * while this activity owns the title, the add button and the search box. The add button opens
 * PickImageDialog, whose camera and photo choices start CameraUtil pickers. A result with request
 * code 188 closes the dialog and passes the picked list to ChipAddActivity. Search text goes to
 * the fragment's _get_search on every change, and _show_search records whether the box is open so
 * that finish can collapse it instead of leaving.
 */
package com.melsatia.kotlin.chip.list

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.SearchView

import com.amsen.par.searchview.AutoCompleteSearchView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.melsatia.anhui.R
import com.melsatia.kotlin.base.BaseActivity
import com.melsatia.kotlin.chip.add.ChipAddActivity

import hzkj.hzkj_data_library.base.global._hzkj_log
import hzkj.hzkj_data_library.ui.camera.CameraUtil
import hzkj.hzkj_data_library.ui.keyboard.KeyBoardUtil
import hzkj.hzkj_data_library.ui.pick.PickImageDialog

import org.jetbrains.anko.startActivity

class ChipListActivity:BaseActivity() {

    private var _chip_fragment: ChipListFragment?=null
    var _pick_image_dialog: PickImageDialog?=null
    private var _search_view: AutoCompleteSearchView?=null
    private val _activity_title="碎片记录"
    /**
     * 1 while the search box is open, 0 otherwise; the focus listener sets it and finish reads it.
     */
    private var _show_search=0// 0 标识隐藏

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _init_view()
    }

    private fun _init_view(){

        _init_action(R.layout.activity_chip_list_layout_kt)
        findViewById<TextView>(R.id._action_title).text=_activity_title

        // A plain cast, so this throws if the layout holds no ChipListFragment under this id.
        _chip_fragment=supportFragmentManager
            .findFragmentById(R.id._chip_list_fragment)
                as ChipListFragment

        _pick_image_dialog=PickImageDialog(this)

        findViewById<FloatingActionButton>(R.id._chip_list_add)
            .setOnClickListener(object : View.OnClickListener{

                override fun onClick(v: View?) {
                    _pick_image_dialog?.show()
                    // Camera and photo choices leave the dialog open; it is dismissed in
                    // onActivityResult or by cancel.
                    _pick_image_dialog?._set_type_all(object : PickImageDialog.PickImageDialogInterface{

                        override fun _camera_click() {
                            CameraUtil()._get_video_all(this@ChipListActivity,9)

                        }

                        override fun _cancel_click() {
                            _pick_image_dialog?.dismiss()

                        }

                        override fun _photo_click() {
                            CameraUtil()._get_image_all(this@ChipListActivity,9)
                        }

                    })
                }

            })

    }

    /**
     * No runtime permissions are requested: the returned array is empty and _get_user_permission
     * does nothing.
     */
    override fun _set_user_permission(): Array<String> {
       return Array(0){""}
    }

    override fun _get_user_permission() {
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.base_search_menu,menu)

        // Safe cast: if the action view is not an AutoCompleteSearchView, _search_view stays null
        // and every listener setup below is skipped.
        _search_view=menu?.findItem(R.id.action_search)
            ?.actionView as? AutoCompleteSearchView
        _search_view?.setQueryHint("搜索碎片...")

        _search_view
            ?.setOnQueryTextFocusChangeListener(object : View.OnFocusChangeListener{
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    // Losing focus closes the search: the fragment reloads with a null key, the
                    // title comes back, and the box is hidden and iconified. Gaining focus does
                    // the reverse and blanks the title.
                    if (hasFocus==false){
                        _chip_fragment?._get_search(null)
                        findViewById<TextView>(R.id._action_title).text=_activity_title

                        _search_view?.visibility=View.GONE
                        _search_view?.setIconified(true)
                        _show_search=0
                    }else{
                        findViewById<TextView>(R.id._action_title).text=""

                        _search_view?.visibility=View.VISIBLE
                        _search_view?.setIconified(false)
                        _show_search=1
                    }
                }

            })


        _search_view
            ?.setOnCloseListener(object : SearchView.OnCloseListener{
                // Returning true tells SearchView the close is handled, so its default behaviour
                // does not run; hiding is left to the focus listener.
                override fun onClose(): Boolean {
                    _search_view?.visibility=View.VISIBLE
                    return true
                }

            })

        _search_view
            ?.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
                // Each change runs a refresh search in the fragment, including an empty string
                // when the text is cleared.
                override fun onQueryTextChange(_text: String): Boolean {
                    _chip_fragment?._get_search(_text)

                    _hzkj_log("执行了$_text")
                    return true
                }

                override fun onQueryTextSubmit(_query: String): Boolean {
                    return true
                }

            })

        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode==188){
            val list=CameraUtil()._get_result(data)
            _pick_image_dialog?.dismiss()
            // A null or empty pick only closes the dialog and does not open ChipAddActivity.
            if (list==null||list.isEmpty()){
                return
            }
            startActivity<ChipAddActivity>(
                "_pic_list" to list
            )
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Any finish first hides the keyboard for _chip_list_edit. While the search is open it only
     * collapses the box, so a second finish is needed to close the screen.
     */
    override fun finish() {
        KeyBoardUtil._close_key_board(this,findViewById<EditText>(R.id._chip_list_edit))
        if (_show_search==1){
            _search_view?.visibility=View.GONE
            _search_view?.setIconified(true)
        }else{
            super.finish()
        }
    }

}
