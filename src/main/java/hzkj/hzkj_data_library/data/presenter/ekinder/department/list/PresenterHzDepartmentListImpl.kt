/*
 * Fetches department lists on a background thread through the department model and reports each
 * result to the view on the UI thread. Both overloads build a parameter map naming the endpoint
 * plus branch and user ids, each falling back to "0" when the app context or id is null. They then
 * send the response to one of three view callbacks: null response, non-empty list, or empty list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.department.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_dept_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.department.DepartmentListModel
import hzkj.hzkj_data_library.data.view.ekinder.department.ViewDepartmentListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzDepartmentListImpl(private val _view: ViewDepartmentListInterface) : PresenterDepartmentListInterface {
    fun get_view():ViewDepartmentListInterface{
        return _view
    }
    override fun _get_department_list() {
        // doAsync runs the request off the main thread, and every view call below is wrapped in
        // uiThread so the view is touched only on the UI thread.
        doAsync {
            val mdi = get_model_dept_hz()
            // The model result is cast to DepartmentListModel?, and a null result is reported as a
            // failed request; all_branch is always false here.
            val mi: DepartmentListModel? = mdi._get_department_list(
                mapOf("_interface_name" to "/api/pub/selectDeptListAjax",
                    "branch_id" to if(get_app_context() == null) "0" else get_app_context()!!.get_branch_id()?:"0",
                    "user_id" to if(get_app_context() == null) "0" else get_app_context()!!.get_user_id()?:"0",
                    "all_branch" to false
                )
            ) as DepartmentListModel?
            if (null == mi) {
                uiThread {
                    /*_type, _url, _content, _msg, _code, _visibility, _context*/
                    get_view()._get_department_list(false,"/api/pub/selectDeptListAjax", ArrayList(),
                        "请求失败",1,true,null)
                }
            } else if ((mi.msg?.obj?.size ?: 0) > 0) {
                // Success only when msg.obj has at least one entry; the null-safe size defaults to
                // 0, so a missing msg or obj falls through to the empty case.
                uiThread {
                    /*_type, _url, _content, _msg, _code, _visibility, _context*/
                    get_view()._get_department_list(true,"/api/pub/selectDeptListAjax", mi.msg!!.obj!!,
                        "请求成功",1,true,null)
                }
            } else {
                // A non-null response with no entries reports false with an empty list and the
                // empty-data message.
                uiThread {
                    /*_type, _url, _content, _msg, _code, _visibility, _context*/
                    get_view()._get_department_list(false,"/api/pub/selectDeptListAjax", ArrayList(),
                        "数据为空",1,true,null)
                }
            }

        }
    }

    override fun _get_department_list(_type: String?) {
        doAsync {
            val mdi = get_model_dept_hz()
            // Same flow as the unfiltered overload, but against queryDeptListAjax, with all_dept
            // set to the given type or "all" when _type is null.
            val mi: DepartmentListModel? = mdi._get_department_list(
                mapOf("_interface_name" to "/api/pub/queryDeptListAjax",
                    "branch_id" to if(get_app_context() == null) "0" else get_app_context()!!.get_branch_id()?:"0",
                    "user_id" to if(get_app_context() == null) "0" else get_app_context()!!.get_user_id()?:"0",
                    "all_dept" to (_type?:"all")
                )
            ) as DepartmentListModel?
            if (null == mi) {
                uiThread {
                    /*_type, _url, _content, _msg, _code, _visibility, _context*/
                    get_view()._get_department_list(false,"/api/pub/queryDeptListAjax", ArrayList(),
                        "请求失败",1,true,null)
                }
            } else if ((mi.msg?.obj?.size ?: 0) > 0) {
                uiThread {
                    /*_type, _url, _content, _msg, _code, _visibility, _context*/
                    get_view()._get_department_list(true,"/api/pub/queryDeptListAjax", mi.msg!!.obj!!,
                        "请求成功",1,true,null)
                }
            } else {
                uiThread {
                    /*_type, _url, _content, _msg, _code, _visibility, _context*/
                    get_view()._get_department_list(false,"/api/pub/queryDeptListAjax", ArrayList(),
                        "数据为空",1,true,null)
                }
            }

        }
    }

}
