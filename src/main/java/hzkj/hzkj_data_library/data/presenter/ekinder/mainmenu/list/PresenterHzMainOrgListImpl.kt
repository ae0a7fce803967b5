/*
 * Fetches organisation, department, member and search lists for the main menu on a background
 * thread and reports each result to the view. Every method follows the same path. Inside doAsync
 * it takes the shared model base and calls _get_base_object with three arguments: a parameter map
 * whose _interface_name key names the endpoint, an empty array, and a fresh MainChatOrgListModel.
 * It then hands the outcome back through uiThread. All outcomes land in the single view callback
 * _get_main_org_list, told apart by the success flag, the endpoint path and the message text. The
 * overloads taking _param_branch_id send that value instead of the branch id read from the app
 * context.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.mainmenu.MainChatOrgListModel
import hzkj.hzkj_data_library.data.view.ekinder.mainmenu.ViewMainOrgListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Holds only the view it reports to and keeps no request state between calls, so several requests
 * can run at once and their callbacks arrive in whatever order the background work finishes.
 */
class PresenterHzMainOrgListImpl(val _view: ViewMainOrgListInterface) : PresenterMainOrgListInterface {
    /***************获取机构列表*************/
    override fun _get_main_org_list() {
        // doAsync runs the block off the main thread so the request below does not block the UI.
        // uiThread posts back to the main thread, and Anko skips that post if the presenter it
        // holds weakly has been collected. When get_app_context returns null, user_id falls back
        // to an empty string and branch_id to "0", so the request is still sent rather than
        // abandoned.
        doAsync {
            //get the global model base interface
            val mbi = get_model_kinder_base()
            //request the list
            val temp_result = mbi._get_base_object(mapOf(
                    Pair("_interface_name", "/api/personnelInformation/selectMyOrganizationListAjax"),
                    Pair("user_id", get_app_context()?.let { get_user_id(it) } ?: ""), Pair("branch_id", get_app_context()?.let { get_branch_id(it) } ?: "0")
            ), arrayOf(), MainChatOrgListModel())
            // A null result means the call produced no model. The view gets success false, a new
            // empty list and the request-failed message.
            if (temp_result == null) {
                uiThread {
                    //set the list to the View
                    _view._get_main_org_list(false, "/api/personnelInformation/selectMyOrganizationListAjax", arrayListOf(),
                            "请求失败", _page = 1, _refresh = true, _other = null)
                }
                // Returning here keeps the later branches from running, so each call reports to
                // the view exactly once.
                return@doAsync
            }
            // The cast relies on _get_base_object returning the same type as the
            // MainChatOrgListModel template passed in above.
            val mmsl = temp_result as MainChatOrgListModel
            // A missing msg, a missing obj and an obj with no entries are handled alike. For
            // example, a reply whose obj holds 0 entries reports success false with the data-empty
            // message, and the view receives a new empty list rather than the server's list.
            if (mmsl.msg == null || mmsl.msg.obj == null || mmsl.msg.obj.size <= 0) {
                uiThread {
                    //set the list to the View
                    _view._get_main_org_list(false, "/api/personnelInformation/selectMyOrganizationListAjax", arrayListOf(),
                            "数据为空", _page = 1, _refresh = true, _other = null)
                }
                return@doAsync
            }
            // Only reached with a non-empty obj. _page is 1 and _refresh is true
            // in every branch, whatever the outcome.
            uiThread {
                //set the list to the View
                _view._get_main_org_list(true, "/api/personnelInformation/selectMyOrganizationListAjax", mmsl.msg.obj,
                        "请求成功", _page = 1, _refresh = true, _other = null)
            }
        }
    }

    /***************获取科室列表*************/
    override fun _get_main_org_department_list() {
        // Same flow as the organisation list, but against the department endpoint. The result
        // still goes to the view's _get_main_org_list, so only the path argument tells the view
        // this is department data.
        doAsync {
            //get the global model base interface
            val mbi = get_model_kinder_base()
            //request the list
            val temp_result = mbi._get_base_object(mapOf(
                    Pair("_interface_name", "/api/personnelInformation/selectDeptListAjax"),
                    Pair("user_id", get_app_context()?.let { get_user_id(it) } ?: ""), Pair("branch_id", get_app_context()?.let { get_branch_id(it) } ?: "0")
            ), arrayOf(), MainChatOrgListModel())
            // Failure is reported with the department endpoint path, letting the view tie it to
            // this request.
            if (temp_result == null) {
                uiThread {
                    //set the list to the View
                    _view._get_main_org_list(false, "/api/personnelInformation/selectDeptListAjax", arrayListOf(),
                            "请求失败", _page = 1, _refresh = true, _other = null)
                }
                // Stops here so the cast and the success post below never run on a null result.
                return@doAsync
            }
            val mmsl = temp_result as MainChatOrgListModel
            if (mmsl.msg == null || mmsl.msg.obj == null || mmsl.msg.obj.size <= 0) {
                uiThread {
                    //set the list to the View
                    _view._get_main_org_list(false, "/api/personnelInformation/selectDeptListAjax", arrayListOf(),
                            "数据为空", _page = 1, _refresh = true, _other = null)
                }
                return@doAsync
            }
            // Success passes mmsl.msg.obj itself to the view, so the view works on the model's own
            // list object.
            uiThread {
                //set the list to the View
                _view._get_main_org_list(true, "/api/personnelInformation/selectDeptListAjax", mmsl.msg.obj,
                        "请求成功", _page = 1, _refresh = true, _other = null)
            }
        }
    }

    /***************获取科室下的用户列表*************/
    override fun _get_main_org_department_contact_list(_param_org_id: String?) {
        // Adds org_id to the parameters. A null _param_org_id is sent as an empty string rather
        // than left out, so the request always carries the key.
        doAsync {
            //get the global model base interface
            val mbi = get_model_kinder_base()
            //request the list
            val temp_result = mbi._get_base_object(mapOf(
                    Pair("_interface_name", "/api/personnelInformation/selectOrganizationPersonnelListAjax"), Pair("user_id", get_app_context()?.let { get_user_id(it) } ?: ""), Pair("org_id", _param_org_id ?: ""), Pair("branch_id", get_app_context()?.let { get_branch_id(it) } ?: "0")
            ), arrayOf(), MainChatOrgListModel())
            // Failure and empty replies carry the member-list endpoint path, matching the path
            // used on success.
            if (temp_result == null) {
                uiThread {
                    //set the list to the View
                    _view._get_main_org_list(false, "/api/personnelInformation/selectOrganizationPersonnelListAjax", arrayListOf(),
                            "请求失败", _page = 1, _refresh = true, _other = null)
                }
                return@doAsync
            }
            val mmsl = temp_result as MainChatOrgListModel
            if (mmsl.msg == null || mmsl.msg.obj == null || mmsl.msg.obj.size <= 0) {
                uiThread {
                    //set the list to the View
                    _view._get_main_org_list(false, "/api/personnelInformation/selectOrganizationPersonnelListAjax", arrayListOf(),
                            "数据为空", _page = 1, _refresh = true, _other = null)
                }
                return@doAsync
            }
            uiThread {
                //set the list to the View
                _view._get_main_org_list(true, "/api/personnelInformation/selectOrganizationPersonnelListAjax", mmsl.msg.obj,
                        "请求成功", _page = 1, _refresh = true, _other = null)
            }
        }
    }

    /***************搜索用户列表*************/
    override fun _get_main_search_contact_list(_search_key: String?, _param_org_id: String?, _no_self: Boolean) {
        // Sends search_value and dept_id, each defaulting to an empty string when null, and
        // no_yourself as the Boolean itself, since the map's values are not limited to strings.
        // branch_id again comes from the app context, with "0" as the fallback.
        doAsync {
            //get the global model base interface
            val mbi = get_model_kinder_base()
            //request the list
            val temp_result = mbi._get_base_object(mapOf(
                    Pair("_interface_name", "/api/selectDeptPersonnerInfoAjax"), Pair("user_id", get_app_context()?.let { get_user_id(it) } ?: ""), Pair("search_value", _search_key ?: ""), Pair("dept_id", _param_org_id ?: ""), Pair("no_yourself", _no_self), Pair("branch_id", get_app_context()?.let { get_branch_id(it) } ?: "0")
            ), arrayOf(), MainChatOrgListModel())
            if (temp_result == null) {
                uiThread {
                    //set the search list to the View
                    _view._get_main_org_list(false, "/api/selectDeptPersonnerInfoAjax", arrayListOf(),
                            "请求失败", _page = 1, _refresh = true, _other = null)
                }
                return@doAsync
            }
            val mmsl = temp_result as MainChatOrgListModel
            // A search that matches nobody is reported with the data-empty message and success
            // false, not as a success with an empty list.
            if (mmsl.msg == null || mmsl.msg.obj == null || mmsl.msg.obj.size <= 0) {
                uiThread {
                    //set the search list to the View
                    _view._get_main_org_list(false, "/api/selectDeptPersonnerInfoAjax", arrayListOf(),
                            "数据为空", _page = 1, _refresh = true, _other = null)
                }
                return@doAsync
            }
            uiThread {
                //set the search list to the View
                _view._get_main_org_list(true, "/api/selectDeptPersonnerInfoAjax", mmsl.msg.obj,
                        "请求成功", _page = 1, _refresh = true, _other = null)
            }
        }
    }
    /***************搜索用户列表*************/
    override fun _get_main_search_contact_list(_param_branch_id: String, _search_key: String?, _param_org_id: String?, _no_self: Boolean) {
        // Same search as the overload above except for branch_id. The caller's _param_branch_id is
        // sent as given, and since it is a non-null String there is no fallback. user_id still
        // comes from the app context.
        doAsync {
            //get the global model base interface
            val mbi = get_model_kinder_base()
            //request the list
            val temp_result = mbi._get_base_object(mapOf(
                    Pair("_interface_name", "/api/selectDeptPersonnerInfoAjax"), Pair("user_id", get_app_context()?.let { get_user_id(it) } ?: ""), Pair("search_value", _search_key ?: ""), Pair("dept_id", _param_org_id ?: ""), Pair("no_yourself", _no_self), Pair("branch_id", _param_branch_id)
            ), arrayOf(), MainChatOrgListModel())
            // Failure reporting is the same as in the other search overload, so the view cannot
            // tell which overload ran.
            if (temp_result == null) {
                uiThread {
                    //set the search list to the View
                    _view._get_main_org_list(false, "/api/selectDeptPersonnerInfoAjax", arrayListOf(),
                            "请求失败", _page = 1, _refresh = true, _other = null)
                }
                return@doAsync
            }
            val mmsl = temp_result as MainChatOrgListModel
            if (mmsl.msg == null || mmsl.msg.obj == null || mmsl.msg.obj.size <= 0) {
                uiThread {
                    //set the search list to the View
                    _view._get_main_org_list(false, "/api/selectDeptPersonnerInfoAjax", arrayListOf(),
                            "数据为空", _page = 1, _refresh = true, _other = null)
                }
                return@doAsync
            }
            uiThread {
                //set the search list to the View
                _view._get_main_org_list(true, "/api/selectDeptPersonnerInfoAjax", mmsl.msg.obj,
                        "请求成功", _page = 1, _refresh = true, _other = null)
            }
        }
    }

    /***************获取机构列表*************/
    override fun _get_main_org_list(_param_branch_id: String) {
        // Branch-explicit form of the organisation list request. Handling is identical, but
        // branch_id is the caller's value rather than the stored branch id, and user_id still
        // falls back to an empty string without a context.
        doAsync {
            //get the global model base interface
            val mbi = get_model_kinder_base()
            //request the list
            val temp_result = mbi._get_base_object(mapOf(
                    Pair("_interface_name", "/api/personnelInformation/selectMyOrganizationListAjax"), Pair("user_id", get_app_context()?.let { get_user_id(it) } ?: ""), Pair("branch_id", _param_branch_id)
            ), arrayOf(), MainChatOrgListModel())
            // A null result yields the request-failed message with page 1, as in the stored-branch
            // form.
            if (temp_result == null) {
                uiThread {
                    //set the list to the View
                    _view._get_main_org_list(false, "/api/personnelInformation/selectMyOrganizationListAjax", arrayListOf(),
                            "请求失败", _page = 1, _refresh = true, _other = null)
                }
                return@doAsync
            }
            val mmsl = temp_result as MainChatOrgListModel
            if (mmsl.msg == null || mmsl.msg.obj == null || mmsl.msg.obj.size <= 0) {
                uiThread {
                    //set the list to the View
                    _view._get_main_org_list(false, "/api/personnelInformation/selectMyOrganizationListAjax", arrayListOf(),
                            "数据为空", _page = 1, _refresh = true, _other = null)
                }
                return@doAsync
            }
            uiThread {
                //set the list to the View
                _view._get_main_org_list(true, "/api/personnelInformation/selectMyOrganizationListAjax", mmsl.msg.obj,
                        "请求成功", _page = 1, _refresh = true, _other = null)
            }
        }
    }

    /***************获取科室列表*************/
    override fun _get_main_org_department_list(_param_branch_id: String) {
        // Branch-explicit form of the department list request. The view cannot tell it from the
        // parameterless form, as both report the same endpoint path.
        doAsync {
            //get the global model base interface
            val mbi = get_model_kinder_base()
            //request the list
            val temp_result = mbi._get_base_object(mapOf(
                    Pair("_interface_name", "/api/personnelInformation/selectDeptListAjax"), Pair("user_id", get_app_context()?.let { get_user_id(it) } ?: ""), Pair("branch_id", _param_branch_id)
            ), arrayOf(), MainChatOrgListModel())
            // On failure the view gets an empty list, so whatever it showed before is replaced if
            // it renders what it receives.
            if (temp_result == null) {
                uiThread {
                    //set the list to the View
                    _view._get_main_org_list(false, "/api/personnelInformation/selectDeptListAjax", arrayListOf(),
                            "请求失败", _page = 1, _refresh = true, _other = null)
                }
                return@doAsync
            }
            val mmsl = temp_result as MainChatOrgListModel
            if (mmsl.msg == null || mmsl.msg.obj == null || mmsl.msg.obj.size <= 0) {
                uiThread {
                    //set the list to the View
                    _view._get_main_org_list(false, "/api/personnelInformation/selectDeptListAjax", arrayListOf(),
                            "数据为空", _page = 1, _refresh = true, _other = null)
                }
                return@doAsync
            }
            // Reached only when obj holds at least one entry, as in every method here. The view
            // then gets success true with the request-succeeded message.
            uiThread {
                //set the list to the View
                _view._get_main_org_list(true, "/api/personnelInformation/selectDeptListAjax", mmsl.msg.obj,
                        "请求成功", _page = 1, _refresh = true, _other = null)
            }
        }
    }
}
