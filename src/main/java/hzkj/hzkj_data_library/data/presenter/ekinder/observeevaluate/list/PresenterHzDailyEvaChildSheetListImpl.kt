/*
 * Fetches, off the main thread, the children of one class with their daily-evaluation statistics
 * for one term, then reports the outcome to the view on the UI thread. The refresh call builds a
 * request map with the endpoint path and the term, class, branch and user ids. It passes the map
 * to the kinder base model and casts the reply to GradeClassChildListModel. There are three
 * outcomes: no reply, a missing or empty list, or a non-empty list. Each ends in one call to the
 * view's _get_daily_eva_child_sheet_list with the same path, 1 and true.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.grade.GradeClassChildListModel
import hzkj.hzkj_data_library.data.view.ekinder.observeevaluate.ViewDailyEvaChildSheetListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Holds only the view it reports to, so each refresh call is independent of earlier ones.
 */
class PresenterHzDailyEvaChildSheetListImpl (_view : ViewDailyEvaChildSheetListInterface) : PresenterDailyEvaChildSheetListInterface{
    /**
     * 日常评价 学生列表
     * */
    val _view : ViewDailyEvaChildSheetListInterface = _view

    /**
     * Both ids may be null, and a null id is sent as "0".
     */
    override fun _get_daily_eva_child_sheet_list_refresh(
        //期数
        _term_id : String?,
        //班级
        _class_id : String?)
    {
        doAsync {
            //创建model实例
            var _temp_model_base_interface = get_model_kinder_base();
            // Branch and user ids are read through the app context; if the context is null, each
            // falls back to "0". For example, a null _term_id and a _class_id of "12" send term_id
            // "0" and class_id "12".
            var _lambda_map1 = mapOf(
                "_interface_name" to "/api/obserEval/selectClassInfantEvalStatList"
                ,"term_id" to (_term_id?:"0")
                ,"class_id" to (_class_id?:"0")
                ,"branch_id" to (get_app_context()?.let{
                    get_branch_id(it)
                }?:("0"))
                ,"userId" to (get_app_context()?.let{
                    get_user_id(it)
                }?:("0"))
            )
            //param
            var _temp_strings = arrayOf<String>();
            //get model
            var _model_base = _temp_model_base_interface._get_base_object(_lambda_map1 , _temp_strings, GradeClassChildListModel());
            // A null reply is reported as a failure with an empty list, so the view never gets
            // null data.
            if (_model_base == null) {
                uiThread {
                    _view._get_daily_eva_child_sheet_list(
                        false,
                        "/api/obserEval/selectClassInfantEvalStatList",
                        arrayListOf<GradeClassChildListModel.MsgModel.ObjModel>(),
                        "请求失败"
                        , 1
                        , true
                        , null
                    )
                }
            } else {
                // Success needs a non-null msg and obj with at least one entry; an empty obj is
                // reported as a failure carrying a new empty list.
                if((_model_base as GradeClassChildListModel).msg != null
                    && _model_base.msg.obj != null
                    && _model_base.msg.obj != null
                    && _model_base.msg.obj.size > 0) {
                    // The view is updated through uiThread because the surrounding block runs in
                    // doAsync, off the main thread.
                    uiThread {
                        _view._get_daily_eva_child_sheet_list(
                            true,
                            "/api/obserEval/selectClassInfantEvalStatList",
                            _model_base.msg.obj ,
                            "请求成功"
                            , 1
                            , true
                            , null
                        )
                    }
                } else {
                    uiThread {
                        _view._get_daily_eva_child_sheet_list(
                            false,
                            "/api/obserEval/selectClassInfantEvalStatList",
                            arrayListOf<GradeClassChildListModel.MsgModel.ObjModel>(),
                            "数据为空"
                            , 1
                            , true
                            , null
                        )
                    }
                }
            }
        }
    }
}
