/*
 * Shows the talk members passed in the "_talk_person_list" serializable extra, ordered by position
 * code. All "H" members come first, then "N", then "S", then "R", and each group keeps its
 * incoming order. Members with any other code are left out, and a missing or wrongly typed extra
 * gives an empty list.
 */
package com.melsatia.kotlin.talk.list

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatia.anhui.R
import com.melsatia.kotlin.base.BaseActivity
import hzkj.hzkj_data_library.data.entity.ekinder.talk.TalkInfoModel

class TalkPersonListActivity:BaseActivity(){
    private val _activity_title="研讨成员"

    override fun _get_user_permission() {
    }

    override fun _set_user_permission(): Array<String> = arrayOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _init_view()
    }

    private fun _init_view(){
        _init_action(R.layout.activity_talk_person_list_layout_kt)
        findViewById<TextView>(R.id._action_title).text=_activity_title
        findViewById<RecyclerView>(R.id._talk_person_recycler).layoutManager=LinearLayoutManager(this)
        // The as? cast yields null for a missing or wrongly typed extra, which falls back to an
        // empty list. The element type is not checked by this cast.
        var _talk_list:ArrayList<TalkInfoModel.DiscMemListModel> = (intent.getSerializableExtra("_talk_person_list") as?
                ArrayList<TalkInfoModel.DiscMemListModel>)?: ArrayList()

        val _one_disc_mem_list = ArrayList<TalkInfoModel.DiscMemListModel>()
        val _two_disc_mem_list = ArrayList<TalkInfoModel.DiscMemListModel>()
        val _three_disc_mem_list= ArrayList<TalkInfoModel.DiscMemListModel>()
        val _four_disc_mem_list = ArrayList<TalkInfoModel.DiscMemListModel>()
        // "S" goes into the third list and "R" into the fourth. The order in which the lists are
        // appended below, not the order of the branches here, sets the display order.
        for (i in 0 until _talk_list.size){
            when(_talk_list[i].position){
                "H"-> _one_disc_mem_list.add(_talk_list[i])
                "N"-> _two_disc_mem_list.add(_talk_list[i])
                "R"-> _four_disc_mem_list.add(_talk_list[i])
                "S"-> _three_disc_mem_list.add(_talk_list[i])
            }
        }
        // The same list object is cleared and refilled, so any member whose code matched none of
        // the branches disappears here.
        _talk_list.clear()
        _talk_list.addAll(_one_disc_mem_list)
        _talk_list.addAll(_two_disc_mem_list)
        _talk_list.addAll(_three_disc_mem_list)
        _talk_list.addAll(_four_disc_mem_list)
        findViewById<RecyclerView>(R.id._talk_person_recycler).adapter=TalkPersonListAdpater(this,_talk_list,R.layout.fragment_talk_person_item_layout_kt)
    }
}
