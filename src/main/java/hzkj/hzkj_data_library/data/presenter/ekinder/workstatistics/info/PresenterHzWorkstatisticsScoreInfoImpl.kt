/*
 * Requests the score statistics for the current user and branch on a background thread and reports
 * the outcome to the view. It sends one request through the shared base model and sorts the reply
 * into three cases: no reply, a reply without data, or a reply with data. The view's callback is
 * called once, on the UI thread, with a success flag, the interface path, the entity and a
 * message.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.workstatistics.info

import hzkj.hzkj_data_library.base.global.get_branch_id
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.global.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.workstatistics.WorkStatisticsScoreInfoModel
import hzkj.hzkj_data_library.data.model.base.ModelBaseInterface
import hzkj.hzkj_data_library.data.view.ekinder.workstatistics.ViewWorkstatisticsScoreInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzWorkstatisticsScoreInfoImpl(val _view: ViewWorkstatisticsScoreInfoInterface): PresenterWorkstatisticsScoreInfoInterface
{
    override fun _get_work_statistics_score_info()
    {
        doAsync {
            val mbi = get_model_kinder_base() as ModelBaseInterface
            // A missing user id or branch id is sent as an empty string rather than left out. The
            // fresh model instance sets the type the reply is filled into, so the result is cast
            // back to it below.
            when (val ret = mbi._get_base_object(mapOf("_interface_name" to "/micro/getIntegralStatisticsAjax",
                "user_id" to (get_user_id()?: ""),
                "branch_id" to (get_branch_id()?: "")),
                arrayOf(),
                WorkStatisticsScoreInfoModel()))
            {
                // A null reply is always reported with the same fixed login-failure message,
                // whatever the cause.
                null -> {
                    uiThread {
                        _view._get_work_statistics_score_info(false, _interface_name = "/micro/getIntegralStatisticsAjax", entity = null,
                            message="登录失败，请联系管理员")
                    }
                }else -> {
                    // A reply without data is reported as a failure that carries the reply's own
                    // message.
                    when((ret as WorkStatisticsScoreInfoModel).obj){
                        null -> {
                            uiThread {
                                _view._get_work_statistics_score_info(false, _interface_name = "/micro/getIntegralStatisticsAjax", entity = null,
                                    message=(ret as WorkStatisticsScoreInfoModel).message)
                            }
                        }else->{
                        uiThread {
                            _view._get_work_statistics_score_info(true, _interface_name = "/micro/getIntegralStatisticsAjax", entity = ret.obj,
                                message="请求成功")
                        }
                    }
                    }
                }
            }
        }
    }
}
