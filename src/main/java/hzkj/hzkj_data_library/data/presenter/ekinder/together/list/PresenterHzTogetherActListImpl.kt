/*
 * Fetches an organization's discussion activity list one page at a time and reports each outcome
 * to the view. Both methods build the same request: the org id, a JSON string sent as discuObj,
 * and branch and user ids that fall back to "0" when no app context exists. Each then calls
 * get_model_kinder_base()._get_base_object off the main thread with Anko doAsync, and makes one
 * call to _view._get_together_act_list inside uiThread. Refresh always asks for page 1 with
 * _refresh true, and load asks for the page after the one passed in with _refresh false.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.together.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.together.TogetherActModel
import hzkj.hzkj_data_library.data.view.ekinder.together.ViewTogetherActListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

/**
 * The only state the presenter holds is the view reference, so the caller must keep the current
 * page and pass it to the load method.
 */
class PresenterHzTogetherActListImpl (val _view : ViewTogetherActListInterface) : PresenterTogetherActListInterface{

    /**
     * 下拉刷新
     * @param _org_id String 机构ID
     */
    override fun _get_together_act_list_refresh (_org_id : String) {

        // The network call blocks this background thread, and the view is only touched inside
        // uiThread blocks.
        doAsync {

            // The filter is encoded as a JSON string nested within the request map, holding the
            // org id and the fixed act code "D-S".
            val _declare_object = JSONObject(mapOf(
                "org_id"   to _org_id      ,
                "act_code" to "D-S"
            )).toString()

            /** 模型请求数据 */
            val _model_obj = get_model_kinder_base()._get_base_object (
                mapOf(
                    "_interface_name" to "/api/discuss/selectDiscussListByOrg",
                    "pageNo"          to 1                                    ,
                    "pageSize"        to HttpRequestInterface._HZ_PAGE_SIZE   ,
                    "org_id"          to _org_id                              ,
                    "branch_id"       to (get_app_context()?.let {get_branch_id(it)} ?: "0"),
                    "user_id"         to (get_app_context()?.let {get_user_id(it)}   ?: "0"),
                    "discuObj"        to _declare_object
                ),
                arrayOf(),
                TogetherActModel()
            )

            /** 判空, 视图处理*/
            if (_model_obj == null) { /** 请求失败*/
                // A null model counts as a failed request, so the view gets an empty list, result
                // false and page 1.
                uiThread {
                    _view._get_together_act_list (
                        _result         = false,
                        _interface_name = "/api/discuss/selectDiscussListByOrg",
                        _model          = ArrayList(),
                        _error          = "请求失败",
                        _page           = 1,
                        _refresh        = true,
                        _other          = null
                    )
                }
            } else {

                /** 判空 */
                val _business_list = (_model_obj as TogetherActModel).msg

                // A missing msg, obj or list and an empty list are all reported the same way with
                // "数据为空", so the view cannot tell them apart.
                if (_business_list == null || _business_list.obj == null || _business_list.obj.list == null || _business_list.obj.list.size <= 0) {
                    uiThread {
                        _view._get_together_act_list (
                            _result         = false,
                            _interface_name = "/api/discuss/selectDiscussListByOrg",
                            _model          = ArrayList(),
                            _error          = "数据为空",
                            _page           = 1,
                            _refresh        = true,
                            _other          = null
                        )
                    }

                } else { /** 成功 */

                    // Reading msg again is the same chain the checks above just found non-null and
                    // non-empty, and the earlier cast lets _model_obj be used as TogetherActModel
                    // here.
                    val _data = _model_obj.msg.obj.list

                    // Even on success page 1 is reported with _refresh true, which marks this
                    // result as a fresh first page rather than an appended one.
                    uiThread {
                        _view._get_together_act_list (
                            _result         = true,
                            _interface_name = "/api/discuss/selectDiscussListByOrg",
                            _model          = _data,
                            _error          = "请求成功",
                            _page           = 1,
                            _refresh        = true,
                            _other          = null
                        )
                    }
                }
            }
        }
    }

    /**
     * 加载更多
     * @param _page     Int 页码
     * @param _org_id   String 机构ID
     */
    override fun _get_together_act_list_load (_page : Int, _org_id: String) {

        // The next page is computed before going async. For example, _page 3 makes the request ask
        // for page 4.
        val _current_page = _page + 1

        doAsync {

            val _declare_object = JSONObject(mapOf(
                "org_id"   to _org_id      ,
                "act_code" to "D-S"
            )).toString()

            /** 模型请求数据 */
            val _model_obj = get_model_kinder_base()._get_base_object (
                mapOf(
                    "_interface_name" to "/api/discuss/selectDiscussListByOrg",
                    "pageNo"          to _current_page                        ,
                    "pageSize"        to HttpRequestInterface._HZ_PAGE_SIZE   ,
                    "org_id"          to _org_id                              ,
                    "branch_id"       to (get_app_context()?.let {get_branch_id(it)} ?: "0"),
                    "user_id"         to (get_app_context()?.let {get_user_id(it)}   ?: "0"),
                    "discuObj"        to _declare_object
                ),
                arrayOf(),
                TogetherActModel()
            )

            /** 判空, 视图处理*/
            if (_model_obj == null) { /** 请求失败*/
                // On failure _current_page - 1, which is the page passed in, is reported, so a
                // caller that stores this value keeps its page and the next load asks for the same
                // page again.
                uiThread {
                    _view._get_together_act_list (
                        _result         = false,
                        _interface_name = "/api/discuss/selectDiscussListByOrg",
                        _model          = ArrayList(),
                        _error          = "请求失败",
                        _page           = _current_page - 1,
                        _refresh        = false,
                        _other          = null
                    )
                }
            } else {

                /** 判空 */
                val _business_list = (_model_obj as TogetherActModel).msg

                // An empty page also reports the old page number, so reaching the end of the list
                // does not move the caller's page forward.
                if (_business_list == null || _business_list.obj == null || _business_list.obj.list == null || _business_list.obj.list.size <= 0) {
                    uiThread {
                        _view._get_together_act_list (
                            _result         = false,
                            _interface_name = "/api/discuss/selectDiscussListByOrg",
                            _model          = ArrayList(),
                            _error          = "数据为空",
                            _page           = _current_page - 1,
                            _refresh        = false,
                            _other          = null
                        )
                    }

                } else { /** 成功 */

                    val _data = _model_obj.msg.obj.list

                    uiThread {
                        // Only here is the new page reported. A caller that passed 3 gets 4 back
                        // together with the rows to add after the existing ones.
                        _view._get_together_act_list (
                            _result         = true,
                            _interface_name = "/api/discuss/selectDiscussListByOrg",
                            _model          = _data,
                            _error          = "请求成功",
                            _page           = _current_page,
                            _refresh        = false,
                            _other          = null
                        )
                    }
                }
            }
        }
    }
}
