/*
 * Loads disease-tracking records for a class off the main thread and reports the outcome to the
 * view on the UI thread. The query joins the caller's type, class id and day number with the
 * stored branch and user ids. A null response, a missing msg or obj, or an empty obj list each
 * lead to exactly one failure callback. Otherwise the obj list is delivered with the success flag
 * set.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.sickness.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.sickness.SicknessListModel
import hzkj.hzkj_data_library.data.view.ekinder.sickness.ViewSicknessListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 健康管理模块 - 获取疾病列表模块  Presenter层实现类
 */
class PresenterHzSicknessListImpl(val _view: ViewSicknessListInterface):
    PresenterSicknessListInterface{

    /**
     * 获取疾病列表
     * @param   _type           类型
     * @param   _class_id       班级ID
     * @param   day_no 日记录编号
     */
    override fun _get_sickness_list(_type: String?, _class_id: String?, day_no: String?) {

        doAsync {

            /**
             * 创建对象
             */
            val mbi = get_model_kinder_base()

            // A null context or stored id falls back to "0" for branch_id and user_id, and null
            // caller arguments become "". Either way, every map value is a non-null String.
            var obb = mbi._get_base_object(mapOf(
                    "_interface_name" to "/api/diseasetrack/selectClassDiseaseTrackPageAjax",
                    "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                    "user_id" to (get_app_context()?.get_user_id() ?: "0"),
                    "day_no" to (day_no ?: ""),
                    "class_id" to (_class_id ?: ""),
                    "type" to (_type ?: "")
                ), arrayOf<String>(), SicknessListModel())
            // 播报执行结果
            if(obb == null){
                uiThread {
                    // A null response takes this branch, so the view receives an empty list and
                    // 请求失败 rather than null data.
                    _view._get_sickness_list(false, "/api/diseasetrack/selectClassDiseaseTrackPageAjax", ArrayList(), "请求失败", 1, true, null)
                }
            }else{

                /**
                 * 接收 实体类
                 */
                val _model = obb as SicknessListModel
                // Because of short-circuit order, msg is checked for null before obj is
                // dereferenced. A present but empty list still counts as failure (数据为空).
                if(_model.msg == null || _model.msg.obj == null || _model.msg.obj.size <= 0){
                    uiThread {
                        _view._get_sickness_list(false, "/api/diseasetrack/selectClassDiseaseTrackPageAjax", ArrayList(), "数据为空", 1, true, null)
                    }
                    // Returning here stops the success callback below from also running after the
                    // empty-data report.
                    return@doAsync
                }

                // 播报执行结果
                uiThread {
                    _view._get_sickness_list(true, "/api/diseasetrack/selectClassDiseaseTrackPageAjax", _model.msg.obj, "请求成功", 1, true, null)
                }
            }
        }

    }
}
