/*
 * Fetches the kindergarten's integral contribution ranking one page at a time and passes each
 * outcome to a view. Both methods build the same request map (endpoint name, kinder id falling
 * back to "0", page number, page size) and run it off the main thread with Anko's doAsync. The
 * result is cast to IntegralRankListModel and then handed to the view's single callback on the UI
 * thread. In that callback the first argument marks success and the sixth is true for a refresh
 * and false for a load more.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.integral.list

import hzkj.hzkj_data_library.base.global.get_kinder_id
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.data.entity.ekinder.integral.IntegralRankListModel
import hzkj.hzkj_data_library.data.view.ekinder.integral.ViewIntegralRankListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 类描述： 积分排行
 */
class PresenterHzIntegralRankListImpl : PresenterIntegralRankListInterface {


    /**
     * Set once in the constructor; both background blocks capture it and call it only from
     * uiThread.
     */
    val _view: ViewIntegralRankListInterface

    /**
     * 提供外部赋值的方法
     *
     * @param _view
     */
    constructor(_view: ViewIntegralRankListInterface) {
        this._view = _view;
    }


    /**
     * 获取积分排行信息 刷新
     *
     */
    override fun _get_integral_rank_list_refresh() {

        doAsync {
            // Refresh always asks for page 1 with the normal page size, the same size load more
            // uses, so page numbers after a refresh are counted in normal-size pages.
            val _obj = get_model_kinder_base()._get_base_object(
                mapOf(
                    "_interface_name" to "/api/user/selectIntegralContributionList",
                    "kinderId" to (get_kinder_id() ?: "0"),
                    "pageNo" to 1,
                    "pageSize" to HttpRequestInterface.get_HZ_PAGE_SIZE()
                ), arrayOf(), IntegralRankListModel()
            ) as IntegralRankListModel?

            if (null != _obj) {
                // Success means msg, msg.obj and msg.obj.list are all non-null and the list is not
                // empty, so an empty page is reported as a failure with "数据为空" rather than as a
                // success with no items.
                if (null != _obj.msg && null != _obj.msg.obj && null != _obj.msg.obj.list && _obj.msg.obj.list.size > 0) {
                    // The network call runs on a worker thread, so the view callback is posted
                    // back to the UI thread before it touches the view.
                    uiThread {
                        // The arguments are the success flag, the endpoint name, the rows, a
                        // message, the page now shown (always 1 here) and the refresh flag set to
                        // true; the last argument is null.
                        _view._get_integral_rank_list(
                            true,
                            "/api/user/selectIntegralContributionList",
                            _obj.msg.obj.list,
                            "请求成功",
                            1,
                            true,
                            null
                        );
                    }
                } else {
                    uiThread {
                        _view._get_integral_rank_list(
                            false,
                            "/api/user/selectIntegralContributionList",
                            ArrayList(),
                            "数据为空",
                            1,
                            true,
                            null
                        );
                    }
                }
            } else {
                // A null result after the cast is reported as "请求失败" with an empty list, still at
                // page 1.
                uiThread {
                    _view._get_integral_rank_list(
                        false,
                        "/api/user/selectIntegralContributionList",
                        ArrayList(),
                        "请求失败",
                        1,
                        true,
                        null
                    );
                }
            }
        }

    }

    /**
     * 获取积分排行信息 加载更多
     * @param _page     当前页码
     */
    override fun _get_integral_rank_list_load(_page: Int) {
        // For example, _page 3 requests page 4. If page 4 is empty or the request fails, the value
        // is decremented back to 3 before it is reported, so the caller's next load asks for page
        // 4 again.
        var _param_page: Int = _page + 1
        doAsync {
            // This is the same request as the refresh, differing only in pageNo.
            val _obj = get_model_kinder_base()._get_base_object(
                mapOf(
                    "_interface_name" to "/api/user/selectIntegralContributionList",
                    "kinderId" to (get_kinder_id() ?: "0"),
                    "pageNo" to _param_page,
                    "pageSize" to HttpRequestInterface.get_HZ_PAGE_SIZE()
                ), arrayOf(), IntegralRankListModel()
            ) as IntegralRankListModel?;
            if (null != _obj) {
                if (null != _obj.msg && null != _obj.msg.obj && null != _obj.msg.obj.list && _obj.msg.obj.list.size > 0) {
                    uiThread {
                        // On success the view receives the requested page number, which becomes
                        // the caller's current page for the next load more.
                        _view._get_integral_rank_list(
                            true,
                            "/api/user/selectIntegralContributionList",
                            _obj.msg.obj.list,
                            "请求成功",
                            _param_page,
                            false,
                            null
                        );
                    }
                } else {
                    // 没有数据时回退页码
                    _param_page--
                    uiThread {
                        // By this point _param_page has already been stepped back, so the page
                        // reported equals the _page passed in.
                        _view._get_integral_rank_list(
                            false,
                            "/api/user/selectIntegralContributionList",
                            ArrayList(),
                            "数据为空",
                            _param_page,
                            false,
                            null
                        );
                    }
                }
            } else {
                // 请求失败时回退页码
                _param_page--
                uiThread {
                    _view._get_integral_rank_list(
                        false,
                        "/api/user/selectIntegralContributionList",
                        ArrayList(),
                        "请求失败",
                        _param_page,
                        false,
                        null
                    );
                }
            }
        }

    }


}
