/*
 * Loads the activity list page by page through the presenter and shows it with
 * TogetherActListAdapter on top of RecyclerFragment's refresh layout, recycler and error view.
 * _get_data and _get_refresh_data only start the layout's auto refresh, while _get_refresh asks
 * for a fresh list and _get_load asks for the page stored in _page. Every answer comes back
 * through _get_together_act_list, which stores the page, turns load-more on or off and either
 * feeds the existing adapter or builds it on the first non-empty result.
 */
package com.melsatia.kotlin.together.list

import android.os.Bundle
import android.view.View
import com.melsatia.anhui.R
import hzkj.hzkj_data_library.base.global._hzkj_log
import hzkj.hzkj_data_library.base.global._presenter_together_act_list
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.data.entity.ekinder.together.TogetherActModel
import hzkj.hzkj_data_library.data.view.ekinder.together.ViewTogetherActListInterface
import hzkj.hzkj_data_library.ui.fragment.RecyclerFragment

class TogetherActListFragment : RecyclerFragment() , ViewTogetherActListInterface {

    private var _adapter: TogetherActListAdapter? = null
    /**
     * Set from each presenter answer and sent with the next load-more request; starts at 1.
     */
    var _page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun _get_data() {
        _smart_layout.autoRefresh()
    }

    fun _get_refresh_data() {
        _smart_layout.autoRefresh()
    }

    override fun _get_load() {
        _presenter_together_act_list(this)._get_together_act_list_load(_page,"171")
    }

    override fun _get_refresh() {
        _presenter_together_act_list(this)._get_together_act_list_refresh("171")
    }


    override fun _get_load_time(): Int {
        return 1200
    }
    override fun _get_refresh_time(): Int {
        return 1200
    }

    override fun _get_together_act_list(
        _result: Boolean,
        _interface_name: String,
        _model: ArrayList<TogetherActModel.MsgModel.ObjModel.ListModel>,
        _error: String?,
        _page: Int?,
        _refresh: Boolean?,
        _other: HashMap<String, Any>?
    ) {

        // A null page from the presenter resets paging to 1.
        this._page = _page ?: 1

        // Only a full page enables load-more; for example, if _HZ_PAGE_SIZE were 10, a result of 7
        // rows marks the end of the list.
        if( _model.size == HttpRequestInterface._HZ_PAGE_SIZE ){
            _smart_layout.setEnableLoadMore(true)
            _hzkj_log("")
        }else{
            _smart_layout.setEnableLoadMore(false)
        }

        // Once the adapter exists, refresh true replaces the rows, false appends them and null
        // ignores the result; the error view is not touched here.
        if( _adapter != null ){
            if( _refresh != null ){
                if( _refresh ){
                    _adapter?.refresh(_model)
                }else{
                    _adapter?.loadmore(_model)
                }
            }
        }else{
            // An empty first result shows the error view and leaves the adapter null, so the next
            // result takes this branch again.
            if( _model.size == 0 ){
                _data_error.visibility = View.VISIBLE
            }else{
                _data_error.visibility = View.GONE

                // The adapter needs the activity as context, so a result arriving while detached
                // is dropped.
                if( activity == null ){
                    return
                }

                _adapter = TogetherActListAdapter(
                    activity!!,
                    _model,
                    R.layout.community_list_item
                )
                _recycler_view.adapter = _adapter
            }
        }

    }
}
