/*
 * Requests the online-learning statistics for the current user and branch on a background thread
 * and passes the result to the view. It runs the same three-way check as the score presenter: no
 * reply, a reply without data, or a reply with data. Only the request path, the model type and the
 * view callback differ. Each call of the method triggers exactly one callback, posted to the UI
 * thread.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.workstatistics.info

import hzkj.hzkj_data_library.base.global.get_branch_id
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.global.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.workstatistics.WorkStatisticsStudyInfoModel
import hzkj.hzkj_data_library.data.model.base.ModelBaseInterface
import hzkj.hzkj_data_library.data.view.ekinder.workstatistics.ViewWorkstatisticsStudyInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzWorkstatisticsStudyInfoImpl(val _view: ViewWorkstatisticsStudyInfoInterface): PresenterWorkstatisticsStudyInfoInterface
{
    override fun _get_work_statistics_study_info()
    {
        doAsync {
            val mbi = get_model_kinder_base() as ModelBaseInterface
            // A user id or branch id that is not set is sent as an empty string. The empty array
            // is passed as the call's second argument. The new WorkStatisticsStudyInfoModel sets
            // the type of the result, which is why the cast below holds.
            when (val ret = mbi._get_base_object(mapOf("_interface_name" to "/micro/getOnlineLearnStatisticsAjax",
                "user_id" to (get_user_id()?: ""),
                "branch_id" to (get_branch_id()?: "")),
                arrayOf(),
                WorkStatisticsStudyInfoModel()))
            {
                // No reply at all is reported as a failure with a fixed login-failure message.
                null -> {
                    uiThread {
                        _view._get_work_statistics_study_info(false, _interface_name = "/micro/getOnlineLearnStatisticsAjax", entity = null,
                            message="登录失败，请联系管理员")
                    }
                }else -> {
                    // A reply whose obj is null fails with the reply's message. Otherwise obj is
                    // passed on as the entity together with a fixed success message.
                    when((ret as WorkStatisticsStudyInfoModel).obj){
                        null -> {
                            uiThread {
                                _view._get_work_statistics_study_info(false, _interface_name = "/micro/getOnlineLearnStatisticsAjax", entity = null,
                                    message=(ret as WorkStatisticsStudyInfoModel).message)
                            }
                        }else->{
                        uiThread {
                            _view._get_work_statistics_study_info(true, _interface_name = "/micro/getOnlineLearnStatisticsAjax", entity = ret.obj,
                                message="请求成功")
                        }
                    }
                    }
                }
            }
        }
    }
}
