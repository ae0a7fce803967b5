/*
 * Shows the attachment list that the calling screen passes in, either as a vertical list or as an
 * empty-state image. onCreate runs _init_view once. It inflates the layout through the base
 * activity's _init_action, sets the fixed title and reads the serializable extra
 * "_talk_info_file_list". A non-empty list is handed to TalkFileListAdpater with the item layout.
 * The permission overrides ask for nothing.
 */
package com.melsatia.kotlin.talk.file

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatia.anhui.R
import com.melsatia.kotlin.base.BaseActivity
import hzkj.hzkj_data_library.data.entity.ekinder.talk.TalkInfoModel

/**
 * @Description 研讨详情附件列表展示
 */
class TalkFileListActivity : BaseActivity(){

    /**标题*/
    private val _activity_title = "研讨附件"
    /**返回标识*/
    private var _br_tag : Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _init_view()
    }

    private fun _init_view(){
        _init_action(R.layout.activity_talk_file_list_layout_kt)
        findViewById<TextView>(R.id._action_title).text = _activity_title
        findViewById<RecyclerView>(R.id._talk_file_list_recycler).layoutManager = LinearLayoutManager(this)
        // The safe cast gives null when the extra is missing or is not an ArrayList. Element types
        // are not checked at runtime.
        val _file_list : ArrayList<TalkInfoModel.ContextAttachsModel>? = intent.getSerializableExtra("_talk_info_file_list") as? ArrayList<TalkInfoModel.ContextAttachsModel>
        // A null list and an empty list both take the empty-state branch, so an adapter is only
        // attached when there is at least one item.
        if(_file_list != null && _file_list.size != 0){
            findViewById<ImageView>(R.id._qqkj_error).visibility = View.GONE
            findViewById<RecyclerView>(R.id._talk_file_list_recycler).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id._talk_file_list_recycler).adapter = TalkFileListAdpater(this,_file_list,R.layout.activity_talk_file_list_item_layout)
        }else{
            findViewById<ImageView>(R.id._qqkj_error).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id._talk_file_list_recycler).visibility = View.GONE
        }
    }

    /**
     * Declares no permissions, and _get_user_permission below has an empty body.
     */
    override fun _set_user_permission(): Array<String> {
       return arrayOf()
    }

    override fun _get_user_permission() {
    }

    override fun finish() {
        if(_br_tag){
            _br_tag = false
        }
        super.finish()
    }
}
