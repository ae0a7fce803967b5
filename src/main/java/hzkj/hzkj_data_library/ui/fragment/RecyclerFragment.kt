package hzkj.hzkj_data_library.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hzkj.pro.hzkj_android_data.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 列表基类: a pull-to-refresh list with an empty-data view. A pull down calls _get_refresh, a pull up (or a
 * scroll to the end) _get_load; each spinner closes after the time the subclass gives. _get_data runs once the
 * views stand.
 */
abstract class RecyclerFragment : Fragment() {
    lateinit var _smart_layout: SmartRefreshLayout
    lateinit var _recycler_view: RecyclerView
    lateinit var _data_error: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val _view = inflater.inflate(R.layout.fragment_recycler_layout, container, false)
        _smart_layout = _view.findViewById(R.id._smart_layout)
        _recycler_view = _view.findViewById(R.id._recycler_view)
        _data_error = _view.findViewById(R.id._data_error)
        _recycler_view.layoutManager = LinearLayoutManager(activity)
        _smart_layout.setOnRefreshListener {
            _get_refresh()
            it.finishRefresh(_get_refresh_time())
        }
        _smart_layout.setOnLoadMoreListener {
            _get_load()
            it.finishLoadMore(_get_load_time())
        }
        return _view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _get_data()
    }

    /** First load, once the views stand. */
    abstract fun _get_data()

    /** Pull down: the first page again. */
    abstract fun _get_refresh()

    /** Pull up: the next page. */
    abstract fun _get_load()

    /** Milliseconds the refresh spinner stays. */
    abstract fun _get_refresh_time(): Int

    /** Milliseconds the load-more spinner stays. */
    abstract fun _get_load_time(): Int
}
