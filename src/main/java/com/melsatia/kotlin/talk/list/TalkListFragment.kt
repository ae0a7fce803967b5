/*
 * Shows a paged list of talks. Refresh and load-more requests go to the talk list presenter, which
 * answers through _get_talk_list. That callback stores the page and turns load-more on only after
 * a full page of HttpRequestInterface._HZ_PAGE_SIZE items. It builds the adapter on the first
 * result and later replaces or appends rows depending on _refresh. _get_talk_refresh is the entry
 * point that the activity's broadcast receiver calls.
 */
package com.melsatia.kotlin.talk.list

import android.view.View
import com.melsatia.anhui.R
import hzkj.hzkj_data_library.base.global._hzkj_log
import hzkj.hzkj_data_library.base.global._presenter_talk_list
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.data.entity.ekinder.talk.TalkListModel
import hzkj.hzkj_data_library.data.view.ekinder.talk.ViewTalkListInterface
import hzkj.hzkj_data_library.ui.fragment.RecyclerFragment

class TalkListFragment:RecyclerFragment(),ViewTalkListInterface{
    /**
     * Holds the page number from the last response, or 1 when the response gave none. _get_load
     * passes it to the presenter unchanged.
     */
    var _page:Int=1
    private var _adapter:TalkListAdpater?=null
    override fun _get_data() {
        _smart_layout.autoRefresh()
    }

    override fun _get_load_time(): Int =1000

    override fun _get_refresh_time(): Int =1000

    override fun _get_load() {
        _presenter_talk_list(this)._get_talk_list_load(_page)
    }

    //广播返回刷新
    fun _get_talk_refresh(){
        _presenter_talk_list(this)._get_talk_list_refresh()
    }

    override fun _get_refresh() {
        _presenter_talk_list(this)._get_talk_list_refresh()
    }

    //研讨列表异步返回
    override fun _get_talk_list(_result: Boolean, _interface_name: String, _model: ArrayList<TalkListModel.MsgModel.ObjModel.ListModel>, _error: String?,
                                _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?) {
        // The parameter _page shadows the field, so this._page is needed here. The later check
        // _page==1 reads the parameter, and a null parameter does not equal 1.
        this._page= _page?:1
        // A response of exactly one full page keeps load-more on. A shorter page, an empty one
        // included, turns it off.
        if(_model.size == HttpRequestInterface._HZ_PAGE_SIZE){
            _smart_layout.setEnableLoadMore(true)
            _hzkj_log("")
        }else{
            _smart_layout.setEnableLoadMore(false)
        }
        when{
            // The first result always builds the adapter from the list, whatever _refresh says. If
            // the fragment is detached, the method returns before the empty-state check.
            _adapter==null -> {
                if(activity==null){
                    return
                }
                _adapter = TalkListAdpater(activity, _model, R.layout.fragment_talk_item_layout_kt)
                _recycler_view.adapter = _adapter
            }
            // When an adapter already exists and _refresh is null, the result is dropped and the
            // empty-state view is left as it is.
            _refresh==null -> return
            _refresh -> _adapter?.refresh(_model)
            else -> _adapter?.loadmore(_model)
        }
        // The empty-state view shows only for an empty first page. An empty later page hides it.
        if(_page==1&&_model.size==0){
            _data_error.visibility=View.VISIBLE
        }else{
            _data_error.visibility=View.GONE
        }
    }

    private var _br_tag=true

    override fun onDestroy() {
        if(_br_tag){
            _br_tag=false
        }
        super.onDestroy()
    }

}
