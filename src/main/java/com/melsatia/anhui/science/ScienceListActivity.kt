/*
 * Lists items ten at a time; the class is open, so ScienceSecondListActivity can change the title,
 * the request address and the row adapter. onCreate points refresh at page 1 and load-more at
 * _page + 1. _get_list fetches and parses on an Anko background thread, then on the UI thread
 * closes both indicators. It creates the adapter on the first success, or else replaces or extends
 * its rows. It shows the error view whenever no rows are left.
 */
package com.melsatia.anhui.science

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.melsatia.anhui.R
import com.melsatia.anhui.community.bean.CommunityTeachObBean
import com.melsatia.anhui.util.NetWorkUtils
import com.melsatia.kotlin.base.BaseActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_kinder_domain
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 微科研 (the home screen's tile): the kindergarten's micro-research activities, page by page, from
 * {kinder domain}/api/science/selectScienceListAjax; a row opens the activity's articles.
 */
open class ScienceListActivity : BaseActivity() {

    /**
     * An open val read in onCreate; a subclass's override is already set by then, since onCreate
     * runs after construction.
     */
    protected open val _activity_title = "微科研"
    private val _page_size = 10
    /**
     * The last page received; a failed request keeps it, so load-more tries the same page again.
     */
    private var _page = 1
    /**
     * Made by the first successful page through _get_adapter rather than in onCreate, so a
     * subclass's adapter receives the first rows as its starting list.
     */
    private var _adapter: BaseRecyclerNoAutoAdapter<CommunityTeachObBean.MsgBean.ObjBean.ListBean>? = null
    /**
     * Lazy because the views exist only after _init_action sets the layout; first use must come
     * after it.
     */
    private val _science_list_refresh by lazy { findViewById<SmartRefreshLayout>(R.id._science_list_refresh) }
    private val _science_list_recycler by lazy { findViewById<RecyclerView>(R.id._science_list_recycler) }
    private val _science_list_error by lazy { findViewById<View>(R.id._science_list_error) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _init_action(R.layout.activity_science_list_layout_kt)
        findViewById<TextView>(R.id._action_title).text = _activity_title
        _science_list_recycler.layoutManager = LinearLayoutManager(this)
        _science_list_refresh.setOnRefreshListener { _get_list(1) }
        _science_list_refresh.setOnLoadMoreListener { _get_list(_page + 1) }
        _get_list(1)
    }

    /** The address of a page of the list. */
    protected open fun _get_url(_param_page: Int): String =
            "http://${get_kinder_domain(this)}/api/science/selectScienceListAjax?branch_id=${get_branch_id(this)}&pageNo=$_param_page&pageSize=$_page_size"

    /** The adapter of the rows. */
    protected open fun _get_adapter(_list: ArrayList<CommunityTeachObBean.MsgBean.ObjBean.ListBean>): BaseRecyclerNoAutoAdapter<CommunityTeachObBean.MsgBean.ObjBean.ListBean> =
            ScienceListAdpater(this, _list, R.layout.item_science_list)

    /** Page 1 replaces the rows, a later page adds to them; a full page lets the list load more. */
    private fun _get_list(_param_page: Int) {
        val _url = _get_url(_param_page)
        doAsync {
            val _list = try {
                // A null at any level, or an exception from the request or the parse, gives null,
                // which counts as a failed page.
                Gson().fromJson(NetWorkUtils.request(_url, ""), CommunityTeachObBean::class.java)?.msg?.obj?.list
            } catch (_error: Exception) {
                null
            }
            uiThread {
                _science_list_refresh.finishRefresh(0)
                _science_list_refresh.finishLoadMore(0)
                if (_list != null) {
                    _page = _param_page
                    // A fresh ArrayList of the parsed rows, the type the adapter factory takes.
                    val _rows = ArrayList(_list)
                    // The first success creates the adapter whatever page was asked for; only
                    // later successes choose between refresh and loadmore.
                    if (_adapter == null) {
                        _adapter = _get_adapter(_rows)
                        _science_list_recycler.adapter = _adapter
                    } else if (_param_page == 1) {
                        _adapter?.refresh(_rows)
                    } else {
                        _adapter?.loadmore(_rows)
                    }
                    // For example, 10 rows keep load-more on and 4 rows end it.
                    _science_list_refresh.setEnableLoadMore(_rows.size == _page_size)
                }
                // Runs after failures too: if there is no adapter yet or it has no rows, the error
                // view shows, as after a failed first load.
                _science_list_error.visibility = if ((_adapter?.itemCount ?: 0) == 0) View.VISIBLE else View.GONE
            }
        }
    }

    override fun _get_user_permission() {
    }

    override fun _set_user_permission(): Array<String> = arrayOf()
}
