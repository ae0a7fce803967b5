/*
 * Sends a class id and a day to "/api/diseasetrack/selectDateIsWorkDateAjax" on a background
 * thread and passes the returned object to the view on the UI thread. The flow matches the other
 * presenters: build a parameter map, call the shared base model, then pick failure, empty or
 * success and report it once with a flag, the path, the payload and a message.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.sickness.info

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.sickness.SicknessHolidayInfoModel
import hzkj.hzkj_data_library.data.view.ekinder.sickness.ViewSicknessHolidayInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzSicknessHolidayInfoImpl(_view: ViewSicknessHolidayInfoInterface): PresenterSicknessHolidayInfoInterface{

    /**
     * Receives every result, always through a uiThread block.
     */
    val _view = _view

    /**
     * 时间类型查询
     * _class_id 班级ID 班级全部传ALL
     * _date 时间 yyyy-MM-dd
     */
    override fun _get_sickness_holiday_info(_class_id: String?, _date: String?) {
        doAsync {
            val mbi = get_model_kinder_base()
            // Null arguments become empty strings; the date is sent under the key "day_no".
            // Missing context sends "0" for branch_id and user_id.
            val model = mbi._get_base_object(
                mapOf<String, String>(
                    "_interface_name" to "/api/diseasetrack/selectDateIsWorkDateAjax",
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "class_id" to (_class_id ?: ""),
                    "day_no" to (_date ?: "")
                ),
                arrayOf<String>(),
                SicknessHolidayInfoModel()
            )
            // A null model is a failed request: false, a null payload and "请求失败".
            if(model == null){
                uiThread {
                    _view._get_sickness_holiday_info(
                        false,"/api/diseasetrack/selectDateIsWorkDateAjax",null,"请求失败")
                }
            }else{
                val mbr = model as SicknessHolidayInfoModel
                // Unlike the list presenter, no size check is made; any non-null obj counts as
                // data.
                if(mbr.msg == null || mbr.msg!!.obj == null){
                    uiThread {
                        _view._get_sickness_holiday_info(
                            false,"/api/diseasetrack/selectDateIsWorkDateAjax",null,"数据为空")
                    }
                }else{
                    // The obj is forwarded unchanged together with "请求成功".
                    uiThread {
                        _view._get_sickness_holiday_info(
                            true,"/api/diseasetrack/selectDateIsWorkDateAjax",
                            mbr.msg!!.obj,"请求成功"
                        )
                    }
                }
            }
        }
    }

}
