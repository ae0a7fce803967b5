/*
 * Shows the announcement list screen: a title, an embedded AnnouncementListFragment and a button
 * that opens AnnouncementAddActivity. In onCreate it registers a receiver for the
 * "_refresh_announcement_list" action through BroadCastUtil. Each such broadcast makes the
 * fragment reload its data. The receiver is unregistered in whichever of finish or onDestroy runs
 * first.
 */
package com.melsatia.kotlin.announcement.list

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.melsatia.anhui.R
import com.melsatia.kotlin.announcement.add.AnnouncementAddActivity
import com.melsatia.kotlin.base.BaseActivity

import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity

import qqkj.qqkj_library.broadcast.BroadCastUtil

//公告列表页面
class AnnouncementListActivity : BaseActivity()
{
    private val _activity_title="园内公告栏"

    /**
     * Assigned in _init_view; the receiver calls into it with ?. and does nothing while it is
     * null.
     */
    private var _announcement_list_fragment_model: AnnouncementListFragment?=null

    /**
     * True while the receiver is registered. Both finish and onDestroy usually run, and clearing
     * this flag keeps the receiver from being unregistered twice.
     */
    private var _br_tag=true

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        //设置contentView与ActionBar
        _init_view()

        //注册广播
        BroadCastUtil.getIns(this)._get_broadcast("_refresh_announcement_list", _br)
    }

    override fun _get_user_permission()
    {

    }

    override fun _set_user_permission(): Array<String>
    {
        return  arrayOf()
    }

    //初始化界面
    private fun _init_view()
    {
        //设置contentView与ActionBar
        _init_action(R.layout.activity_announcement_list_layout_kt)
        //设置标题
        val title= find<TextView>(R.id._action_title)
        title.text= _activity_title

        //加载List内嵌页
        _announcement_list_fragment_model = supportFragmentManager.findFragmentById(R.id._announcement_list_fragment) as AnnouncementListFragment

        //跳转按钮
        find<FloatingActionButton>(R.id._announcement_list_add).setOnClickListener {
            startActivity<AnnouncementAddActivity>()
        }
    }

    //接收刷新的广播
    private val _br = object : BroadcastReceiver()
    {
        // Ignores the intent's contents; any broadcast on the registered action triggers a full
        // refresh.
        override fun onReceive(context: Context?, intent: Intent?)
        {
            _announcement_list_fragment_model?._get_refresh_data() //刷新重新加载数据
        }
    }

    //注销广播
    override fun finish()
    {
        if(_br_tag)
        {
            _br_tag=false
            BroadCastUtil.getIns(this)._get_un_broadcast(_br)
        }
        super.finish()
    }

    override fun onDestroy()
    {
        if(_br_tag)
        {
            _br_tag=false
            BroadCastUtil.getIns(this)._get_un_broadcast(_br)
        }
        super.onDestroy()
    }

}
