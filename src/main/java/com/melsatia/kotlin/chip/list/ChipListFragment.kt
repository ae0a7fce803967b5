/*
 * Loads the chip list month by month through the _presenter_chip_list presenter and shows it in
 * the RecyclerFragment's list. Refresh, load-more and search all pass the current _search_key, and
 * the presenter answers through _get_chip_list, which stores the page, toggles load-more and fills
 * ChipListAdapter. A broadcast named _hz_chip_list repeats the current search so the list reloads;
 * the receiver is registered in onCreate and removed in onDestroy.
 */
package com.melsatia.kotlin.chip.list

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.melsatia.anhui.R

import hzkj.hzkj_data_library.base.global._hzkj_log
import hzkj.hzkj_data_library.base.global._presenter_chip_list
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.data.entity.ekinder.chip.ChipListModel
import hzkj.hzkj_data_library.data.view.ekinder.chip.ViewChipListInterface
import hzkj.hzkj_data_library.ui.fragment.RecyclerFragment

import java.util.ArrayList
import java.util.HashMap

import qqkj.qqkj_library.broadcast.BroadCastUtil

class ChipListFragment:RecyclerFragment(),ViewChipListInterface {

    private var _adapter:ChipListAdapter?=null
    var _search_key:String?=null
    var _page=1
    /**
     * Guards onDestroy so the receiver is unregistered only once.
     */
    private var _br_tag=true

    private val _br=object : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            _get_search(_search_key)
        }

    }

    override fun _get_load_time(): Int {
        return 1500
    }

    override fun _get_refresh_time(): Int {
        return 1500
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BroadCastUtil
            .getIns(activity)
            ._get_broadcast(
                "_hz_chip_list",
                _br)
    }
    override fun _get_data() {
        _smart_layout.autoRefresh()
    }

    override fun _get_load() {
        _presenter_chip_list(this)
            ._get_chip_list_load(_search_key,_page)
    }

    /**
     * The key is stored first so that later refreshes, load-more calls and broadcasts keep the
     * same filter; the activity passes null when the search loses focus.
     */
    fun _get_search(_param_search:String?){
        _search_key=_param_search
        _presenter_chip_list(this)
            ._get_chip_list_refresh(_param_search)
    }

    override fun _get_refresh() {
        _presenter_chip_list(this)
            ._get_chip_list_refresh(_search_key)
    }

    override fun _get_chip_list(
        _result: Boolean,
        _interface_name: String,
        _model: ArrayList<ChipListModel.MsgModel.ObjModel.ListModel>,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any>?
    ) {
        // A null page from the presenter becomes 1.
        this._page=_page?:1
        // Only a full page of exactly _HZ_PAGE_SIZE items enables load-more; any shorter page ends
        // paging.
        if (_model.size==HttpRequestInterface._HZ_PAGE_SIZE){
            _smart_layout.setEnableLoadMore(true)
            _hzkj_log("")
        }else{
            _smart_layout.setEnableLoadMore(false)
        }

        // The adapter is built on the first non-empty result. Until then an empty result shows the
        // error view, and a null activity ends the call early.
        if (_adapter==null){
            if (_model.size==0){
                _data_error.visibility=View.VISIBLE
            }else{
                _data_error.visibility=View.GONE
                _adapter=
                    ChipListAdapter(
                        activity?:return,
                        _model,
                        R.layout.fragment_chip_list_month_layout
                    )
                _recycler_view.adapter=_adapter
            }
        }else{
            // Once the adapter exists, _refresh true replaces the items, false appends them, and
            // null leaves the list unchanged.
            if (_refresh!=null){
                if (_refresh){
                    _adapter?.refresh(_model)
                }else{
                    _adapter?.loadmore(_model)
                }
            }
        }

    }



    override fun onDestroy() {
        if (_br_tag){
            _br_tag=false
            BroadCastUtil.getIns(activity)
                ._get_un_broadcast(_br)
        }
        super.onDestroy()
    }

}
