/*
 * Loads the announcement list in pages through the announcement-list presenter and shows it in the
 * base RecyclerFragment's recycler view. Refresh and load-more requests go to the presenter. The
 * presenter reports back through _get_announcement_list. That callback records the page number and
 * decides whether more pages can be loaded. It creates the adapter on the first non-empty result
 * and later replaces or appends rows.
 */
package com.melsatia.kotlin.announcement.list

import android.content.Context
import android.os.Bundle
import android.view.View

import com.melsatia.anhui.R

import hzkj.hzkj_data_library.base.global._hzkj_log
import hzkj.hzkj_data_library.base.global._presenter_announcement_list
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.data.entity.ekinder.announcement.AnnouncementListModel
import hzkj.hzkj_data_library.data.view.ekinder.announcement.ViewAnnouncementListInterface
import hzkj.hzkj_data_library.ui.fragment.RecyclerFragment

//公告列表，内嵌页
class AnnouncementListFragment : RecyclerFragment(),ViewAnnouncementListInterface
{
    private var _adapter: AnnouncementListAdapter? =null //适配器
    // Page number from the last callback, sent with each load-more request; it falls back to 1
    // when the callback gives none.
    var _page=1

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
    }

    //开始加载数据
    override fun _get_data()
    {
        _smart_layout.autoRefresh()
    }

    //刷新数据
    fun _get_refresh_data()
    {
        _smart_layout.autoRefresh()
    }

    //嵌入加载更多数据
    override fun _get_load()
    {
        _presenter_announcement_list(this)._get_announcement_list_load(_page)
    }

    //嵌入刷新
    override fun _get_refresh()
    {
        _presenter_announcement_list(this)._get_announcement_list_refresh()
    }

    //加载公告列表数据
    override fun _get_announcement_list(_result: Boolean, _interface_name: String, _model: java.util.ArrayList<AnnouncementListModel.MsgModel.ObjModel.PageModel.ListModel>, _error: String?, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?)
    {
        if(_page!=null)
        {
            this._page=_page
        }
        else
        {
            this._page=1
        }

        // Load-more stays enabled only when a full page came back. For example, if the page size
        // is 10 and 7 items arrive, no further page is requested.
        if(_model.size==HttpRequestInterface._HZ_PAGE_SIZE)
        {
            _smart_layout.setEnableLoadMore(true)
            _hzkj_log("") //日志
        }
        else
        {
            _smart_layout.setEnableLoadMore(false)
        }

        // Until the adapter exists, every result is treated as the first load, whatever the value
        // of _refresh.
        if(_adapter==null)
        {
            if(_model.size==0)
            {
                // An empty first result leaves _adapter null, so the next result tries again to
                // create it. Once the adapter exists, an empty result never shows this error view.
                _data_error.visibility= View.VISIBLE //显示错误
                return
            }
            _data_error.visibility= View.GONE //隐藏错误

            // The fragment may no longer be attached when the response arrives; without an
            // activity, no adapter is created.
            if(activity==null)
            {
                return
            }

            _adapter=AnnouncementListAdapter(activity as Context,_model, R.layout.fragment_announcement_list_layout)
            _recycler_view.adapter=_adapter
        }
        else
        {
            // A null _refresh flag leaves the existing rows unchanged. True replaces them, and
            // false appends the new page.
            if(_refresh!=null)
            {
                if(_refresh)
                {
                    _adapter?.refresh(_model)
                }
                else
                {
                    _adapter?.loadmore(_model)
                }
            }
        }
    }

    override fun _get_refresh_time(): Int
    {
        return 1200
    }

    override fun _get_load_time(): Int
    {
        return 1200
    }
}
