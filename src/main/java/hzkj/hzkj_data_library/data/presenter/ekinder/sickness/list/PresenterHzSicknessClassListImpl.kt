/*
 * Loads the class list for the current branch off the main thread and hands the result to the view
 * on the UI thread. The request map carries the endpoint name and the branch id. If the result is
 * null, or has no msg or obj, or obj is empty, the view gets one failure callback. Otherwise it
 * gets one success callback with the obj list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.sickness.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.data.entity.ekinder.sickness.SicknessClassListModel
import hzkj.hzkj_data_library.data.view.ekinder.sickness.ViewSicknessClassListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 健康管理模块 - 获取班级列表模块  Presenter层实现类
 */
class PresenterHzSicknessClassListImpl(val _view: ViewSicknessClassListInterface):
    PresenterSicknessClassListInterface{

    /**
     * 获取班级列表
     */
    override fun _get_sickness_class_list() {

        // Only the request runs inside doAsync. Every view callback is posted back through
        // uiThread.
        doAsync {

            /**
             * 创建对象
             */
            val mbi = get_model_kinder_base()

            // 获取 班级信息
            val mparam = mapOf(
                "_interface_name" to "/api/diseasetrack/selectBranchClassListAjax",
                "branch_id" to (get_app_context()?.get_branch_id() ?: "0")
            )

            // A null return counts as a failed request (请求失败).
            var obb = mbi._get_base_object(mparam, arrayOf<String>(), SicknessClassListModel())
            // 播报执行结果
            if(obb == null){
                uiThread {
                    _view._get_sickness_class_list(false, "/api/diseasetrack/selectBranchClassListAjax", ArrayList(), "请求失败", 1, true, null)
                }
            }else{

                /**
                 * 接收 实体类
                 */
                val _model = obb as SicknessClassListModel
                // The checks run left to right, so msg is tested for null before msg.obj is read.
                // An empty list is reported as a failure (数据为空), not as a success with no rows.
                if(_model.msg == null || _model.msg.obj == null || _model.msg.obj.size <= 0){
                    uiThread {
                        _view._get_sickness_class_list(false, "/api/diseasetrack/selectBranchClassListAjax", ArrayList(), "数据为空", 1, true, null)
                    }
                    // Leaving here keeps the success callback below from also firing, so the view
                    // gets exactly one result.
                    return@doAsync
                }

                // 播报执行结果
                uiThread {
                    _view._get_sickness_class_list(true, "/api/diseasetrack/selectBranchClassListAjax", _model.msg.obj, "请求成功", 1, true, null)
                }
            }
        }

    }
}
