/*
 * Loads the detail of one schedule in the background through the shared sale model, keyed by the
 * given schedule id. The outcome goes to the view's _get_schedule_info on the UI thread. A null
 * model result reports "请求失败" and stops. Otherwise the presence of msg.obj decides between success
 * carrying that object and failure with "查询为空". The callback order here is flag, path, message,
 * data, unlike the hint presenter.
 */
package hzkj.hzkj_data_library.data.presenter.sale.schedule.info

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.sale.main.MainScheduleInfoModel
import hzkj.hzkj_data_library.data.view.sale.schedule.ViewSaleScheduleInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

//日程详情
class PresenterSaleScheduleInfoImpl(
        //获取视图接口
        val _view: ViewSaleScheduleInfoInterface
) : PresenterSaleScheduleInfoInterface {

    //1.获取数据
    override fun _get_schedule_info(
            _schedule_id : String?             //日程id
    ) {
        // A missing user id is sent as "0" and a null schedule id as "".
        doAsync {
            //1.获取网络数据
            val s_sObj = get_model_sale_base()._get_base_object(
                    mapOf(
                            "_interface_name" to "/api/sale/selectScheduleDetailView",
                            "user_id" to (get_app_context()?.get_user_id() ?: "0"),
                            "scheme_id" to (_schedule_id ?: "")
                    ),
                    arrayOf(),
                    MainScheduleInfoModel()
            ) as MainScheduleInfoModel? ?: run {
                // The model returned null, so the request is treated as failed.
                uiThread {
                    _view._get_schedule_info(
                            false,
                            "/api/sale/selectScheduleDetailView",
                            "请求失败",
                            null
                    )
                }
                // Exits the async block so neither result branch below runs.
                return@doAsync
            }

            //2.整理数据
            //2.1 判断是否有数据
            s_sObj.msg?.obj?.let { m_obj ->
                uiThread {
                    // Reached only when both msg and obj are non-null.
                    _view._get_schedule_info(
                            true,
                            "/api/sale/selectScheduleDetailView",
                            "请求成功",
                            m_obj
                    )
                }
            } ?: run {
                // Runs when msg or obj is null.
                uiThread {
                    _view._get_schedule_info(
                            false,
                            "/api/sale/selectScheduleDetailView",
                            "查询为空",
                            null
                    )
                }
            }
        }
    }

}//end class
