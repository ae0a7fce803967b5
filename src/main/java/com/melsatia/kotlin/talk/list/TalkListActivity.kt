/*
 * Hosts the talk list screen. It inflates a layout that contains a TalkListFragment and sets the
 * title text. It also registers a receiver for "_refresh_talk_list" that passes each broadcast on
 * to the fragment's refresh. The receiver is unregistered only once, by whichever of finish() or
 * onDestroy() runs first, and _br_tag guards that.
 */
package com.melsatia.kotlin.talk.list

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.melsatia.anhui.R
import com.melsatia.kotlin.base.BaseActivity
import qqkj.qqkj_library.broadcast.BroadCastUtil

class TalkListActivity:BaseActivity(){
    private var _talk_fragment:TalkListFragment?=null
    private val _activity_title="研讨消息"
    override fun _get_user_permission() {
    }

    override fun _set_user_permission(): Array<String> = arrayOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _init_view()
        // Registers for "_refresh_talk_list"; the receiver is released in finish() or onDestroy(), so any sender
        // of that action makes the list reload.
        BroadCastUtil.getIns(this)._get_broadcast("_refresh_talk_list",_br_refresh_talk_list)
    }

    private fun _init_view(){
        _init_action(R.layout.activity_talk_list_layout_kt)
        // The cast assumes the layout's fragment is a TalkListFragment. The reference is kept so
        // the receiver can reach the fragment later.
        _talk_fragment = supportFragmentManager.findFragmentById(R.id._talk_list_fragment) as TalkListFragment
        findViewById<TextView>(R.id._action_title).text=_activity_title
    }

    /**
     * Stays true while the receiver is registered. The first unregister clears it, so the later of
     * finish() and onDestroy() does not unregister a second time.
     */
    private var _br_tag=true
    //接收返回刷新广播
    private val _br_refresh_talk_list= object:BroadcastReceiver(){
        override fun onReceive(p0: Context?, p1: Intent?) {
            // If the fragment reference is still null when a broadcast arrives, the broadcast is
            // dropped.
            _talk_fragment?._get_talk_refresh()
        }
    }

    override fun finish() {
        if(_br_tag){
            _br_tag=false
            BroadCastUtil.getIns(this)._get_un_broadcast(_br_refresh_talk_list)
        }
        super.finish()
    }

    override fun onDestroy() {
        if(_br_tag){
            _br_tag=false
            BroadCastUtil.getIns(this)._get_un_broadcast(_br_refresh_talk_list)
        }
        super.onDestroy()
    }
}
