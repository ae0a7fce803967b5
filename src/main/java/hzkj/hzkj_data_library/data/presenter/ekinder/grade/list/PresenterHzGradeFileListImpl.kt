/*
 * Fetches a paged list of grade files on a background thread and reports the outcome to the view
 * on the UI thread. Both methods build the same request: a parameter map with paging, branch id,
 * user id and a code, plus a JSON filter object under "selObj". They pass it to the base model's
 * _get_base_object with a GradeFileListModel as the target. A null response, or a missing or empty
 * list, produces a failure callback with an empty list; otherwise the list is delivered. Refresh
 * asks for page 1 and passes true as the sixth callback argument, while load asks for the page
 * after the given one and passes false.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.grade.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.grade.GradeFileListModel
import hzkj.hzkj_data_library.data.model.base.ModelBaseInterface
import hzkj.hzkj_data_library.data.view.ekinder.grade.ViewGradeFileListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

/**
 * Only the view is held and no page counter is stored, so the caller must keep the page number
 * reported back and pass it to the next load call.
 */
class PresenterHzGradeFileListImpl(val _view: ViewGradeFileListInterface) :
    PresenterGradeFileListInterface {

    override fun _get_grade_file_list_refresh(
        _code:String,
        _term_id: String,
        _term_default: String,
        _class_id: String,
        _grade_id: String,
        _sec_id: String,
        _month_id: String,
        _week_id: String,
        _infant_id: String,
        _search_key: String
    ) {

        // The request runs inside doAsync to keep network work off the main thread, and every view
        // callback is wrapped in uiThread because Android views may only be touched from the main
        // thread.
        doAsync {

            val _interface_name = "/api/userreview/selectFastReviewFileListAjax"

            val _mbi: ModelBaseInterface = get_model_kinder_base()

            val _map :HashMap<String, Any> = LinkedHashMap()

            _map["_interface_name"] = _interface_name
            _map["page_no"] = 1
            _map["page_size"] = HttpRequestInterface.get_HZ_PAGE_SIZE()
            // If no app context is available, branch and user ids are sent as "0" rather than
            // being left out of the map.
            _map["branch_id"] = get_app_context()?.let { get_branch_id(it) } ?: "0"
            _map["user_id"] = get_app_context()?.let { get_user_id(it) } ?: "0" //用户id
            _map["code"] = _code

            val _obj: JSONObject = JSONObject()

            _obj.put("class_id", _class_id) // 班级id

            _obj.put("grade_id", _grade_id) // 年级id
            _obj.put("sec_id", _sec_id) // 部门id

            _obj.put("term_id", _term_id) //学期id

            _obj.put("is_default", _term_default) // 最新学期

            _obj.put("month_id", _month_id) // 月id

            _obj.put("week_id", _week_id) // 周id

            _obj.put("infant_id",_infant_id) //个人关联id

            _obj.put("title", _search_key) //搜索关键字

            // The filter values travel together as one nested JSON object under "selObj", not as
            // top-level map entries.
            _map["selObj"]= _obj

            // A null result here is reported as a failed request ("请求失败"), separately from a
            // response that arrives without data.
            val _response: Any? = _mbi._get_base_object(_map, arrayOf<String>(), GradeFileListModel())
            if (_response == null) {
                uiThread {
                    _view._get_grade_file_list(
                        false,
                        _interface_name,
                        ArrayList(),
                        "请求失败",
                        1,
                        true,
                        null
                    )
                }
                return@doAsync
            }
            val _model = _response as GradeFileListModel
            // The || checks short-circuit, so each !! is reached only after the parts before it
            // have been checked for null; an empty list is reported the same way as a missing one.
            if (_model.msg == null || _model.msg!!.obj == null || _model.msg!!.obj.list == null || _model.msg!!.obj!!.list!!.size <= 0) {
                uiThread {
                    _view._get_grade_file_list(
                        false,
                        _interface_name,
                        ArrayList(),
                        "数据为空",
                        1,
                        true,
                        null
                    )
                }
                return@doAsync
            }


            // These !! cannot throw because the check above has already rejected a null msg, obj
            // or list.
            val _list = _model.msg!!.obj!!.list!!
            uiThread {
                _view._get_grade_file_list(
                    true,
                    _interface_name,
                    _list,
                    "请求成功",
                    1,
                    true,
                    null
                )
            }
        }

    }

    override fun _get_grade_file_list_load(
        _code:String,
        _term_id: String,
        _term_default: String,
        _class_id: String,
        _grade_id: String,
        _sec_id: String,
        _month_id: String,
        _week_id: String,
        _infant_id: String,
        _search_key: String,
        _page: Int
    ) {
        // _page_ is the page being requested, so a caller passing 2 asks for page 3; it is a var
        // because both failure paths decrement it.
        var _page_ = _page + 1
        doAsync {

            val _interface_name = "/api/userreview/selectFastReviewFileListAjax"

            val _mbi: ModelBaseInterface = get_model_kinder_base()


            val _map :HashMap<String, Any> = LinkedHashMap()

            _map["_interface_name"] = _interface_name
            _map["page_no"] = _page_
            _map["page_size"] = HttpRequestInterface.get_HZ_PAGE_SIZE()
            _map["branch_id"] = get_app_context()?.let { get_branch_id(it) } ?: "0"
            _map["user_id"] = get_app_context()?.let { get_user_id(it) } ?: "0" //用户id
            _map["code"] = _code

            val _obj: JSONObject = JSONObject()

            _obj.put("class_id", _class_id) // 班级id

            _obj.put("grade_id", _grade_id) // 年级id
            _obj.put("sec_id", _sec_id) // 部门id

            _obj.put("term_id", _term_id) //学期id

            _obj.put("is_default", _term_default) // 最新学期

            _obj.put("month_id", _month_id) // 月id

            _obj.put("week_id", _week_id) // 周id

            _obj.put("infant_id",_infant_id) //个人关联id

            _obj.put("title", _search_key) //搜索关键字

            _map["selObj"]= _obj

            //去请求
            val _response: Any? = _mbi._get_base_object(_map, arrayOf<String>(), GradeFileListModel())
            if (_response == null) {
                // step back to the page that was last loaded
                _page_--
                uiThread {
                    _view._get_grade_file_list(
                        false,
                        _interface_name,
                        ArrayList(),
                        "请求失败",
                        _page_,
                        false,
                        null
                    )
                }
                return@doAsync
            }
            val _model = _response as GradeFileListModel
            if (_model.msg == null || _model.msg!!.obj == null || _model.msg!!.obj.list == null || _model.msg!!.obj!!.list!!.size <= 0) {
                // As with a failed request, an empty next page reports the previous page: asking
                // for page 3 and getting no items reports 2, so the following load asks for page 3
                // again.
                _page_--
                uiThread {
                    _view._get_grade_file_list(
                        false,
                        _interface_name,
                        ArrayList(),
                        "数据为空",
                        _page_,
                        false,
                        null
                    )
                }
                return@doAsync
            }


            val _list = _model.msg!!.obj!!.list!!
            uiThread {
                // On success the reported page is the one just fetched, which the caller passes
                // into the next load call to move forward.
                _view._get_grade_file_list(
                    true,
                    _interface_name,
                    _list,
                    "请求成功",
                    _page_,
                    false,
                    null
                )
            }

        }

    }


}
