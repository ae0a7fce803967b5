/*
 * Loads the first page of online-learning records on a background thread and returns it to the
 * view on the UI thread. Every callback reports page 1, a refresh flag of true and a null last
 * argument. Each call sends one request through the shared kinder base model and ends in exactly
 * one view callback.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.workstatistics.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.workstatistics.WorkStatisticsStudyInfoListModel
import hzkj.hzkj_data_library.data.view.ekinder.workstatistics.ViewWorkstatisticsStudyInfoListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 统计-列表-学习
 */
class PresenterHzWorkstatisticsStudyListImpl(val _view: ViewWorkstatisticsStudyInfoListInterface) :PresenterWorkstatisticsStudyListInterface{

    /**
     * A refresh always requests pageNo 1. _page_size only sets how many rows that page may hold.
     */
    override fun _get_work_statistics_study_list_refresh(_page_size:Int) {
        doAsync {
            val mbi = get_model_kinder_base()
            // The branch and user ids fall back to "0" when the app context or the id is null.
            val o = mbi._get_base_object(mapOf(
                    Pair("_interface_name","/micro/getOnlineLearningRecordAjax"),//接口地址
                    Pair("pageNo",1),
                    Pair("pageSize",_page_size),
                    Pair("branch_id", get_app_context()?.get_branch_id()?:"0"),
                    Pair("user_id",get_app_context()?.get_user_id()?:"0")),//参数
                    arrayOf(),
                    WorkStatisticsStudyInfoListModel())
            // With no parsed object, the view gets false and an empty list, not null.
            if (o == null) {
                uiThread {
                    //返回界面
                    _view._get_work_statistics_study_info_list(false, "/micro/getOnlineLearningRecordAjax", arrayListOf(), "请求失败", 1, true,null)
                }
            } else {
                val model = o as WorkStatisticsStudyInfoListModel
                // A null obj, a null list and a zero-size list all count as empty. For example, a
                // reply with 0 rows gives false with "数据为空", which differs from a request failure
                // only in its message.
                if (model.obj == null || model.obj!!.list == null || model.obj!!.list!!.size <= 0) {
                    uiThread {
                        //返回界面
                        _view._get_work_statistics_study_info_list(false, "/micro/getOnlineLearningRecordAjax", arrayListOf(), "数据为空", 1, true,null)
                    }
                } else {
                    // Only a non-empty list reaches this branch, so the view receives the model's
                    // own list with true.
                    uiThread {
                        //返回界面
                        _view._get_work_statistics_study_info_list(true, "/micro/getOnlineLearningRecordAjax", model.obj!!.list, "请求成功", 1, true,null)
                    }
                }
            }
        }
    }

}
