/*
 * Fetches a class's sickness status for one date and hands the result to the view. The request
 * runs on a background thread through doAsync: a parameter map is built from the arguments and the
 * app context's branch and user ids, then the kinder base model is called with it. Each outcome
 * ends in exactly one call to the view's _get_sickness_status_info on the UI thread, carrying a
 * success flag, the endpoint path, the data or null, and a message.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.sickness.info

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.sickness.SicknessStatusInfoModel
import hzkj.hzkj_data_library.data.view.ekinder.sickness.ViewSicknessStatusInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 获取疾病状态信息(presenter层)
 */
class PresenterHzSicknessStatusInfoImpl(private val _view: ViewSicknessStatusInfoInterface) :
    PresenterSicknessStatusInfoInterface {

    //得到View层
    fun get_view(): ViewSicknessStatusInfoInterface {
        return _view
    }

    /**
     * Returns at once; the outcome reaches the caller only through the view callback, after the
     * background work ends.
     */
    override fun _get_sickness_status_info(_class_id: String?, _date: String?) {
        doAsync {
            //获取model层对象
            val mbi = get_model_kinder_base()

            //上传参数
            val upload: Map<String, String>
            // Null arguments become empty strings, and a missing app context sends "0" for
            // branch_id and user_id, so every entry always has a non-null value.
            upload = mapOf(
                "_interface_name" to "/api/diseasetrack/selectClassDiseaseTrackStatusAjax",
                "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                "user_id" to (get_app_context()?.get_user_id() ?: "0"),
                "class_id" to (_class_id ?: ""),
                "day_no" to (_date ?: "")
            )

            //请求接口
            val result = mbi._get_base_object(
                upload,
                emptyArray(),
                SicknessStatusInfoModel()
            )

            //判断是否为空
            if (result == null) {
                // A null result from the model is treated as a failed request: the view gets
                // false, null data and the fixed failure text.
                uiThread {
                    get_view()._get_sickness_status_info(
                        false,
                        "/api/diseasetrack/selectClassDiseaseTrackStatusAjax",
                        null,
                        "请求失败"
                    )
                }
            } else {
                // The cast relies on the model returning an object of the same type as the
                // SicknessStatusInfoModel prototype passed in.
                val form = result as SicknessStatusInfoModel
                //判断数据模型是不是为空
                if (form.msg == null || form.msg.obj == null) {
                    // Only a missing msg or obj counts as empty here; msg.success is not checked,
                    // so a response whose obj is present is reported as a success.
                    uiThread {
                        get_view()._get_sickness_status_info(
                            false,
                            "/api/diseasetrack/selectClassDiseaseTrackStatusAjax",
                            null,
                            "数据为空"
                        )
                    }
                } else {
                    // The whole form.msg.obj is passed to the view as the payload.
                    uiThread {
                        get_view()._get_sickness_status_info(
                            true,
                            "/api/diseasetrack/selectClassDiseaseTrackStatusAjax",
                            form.msg.obj,
                            "请求成功"
                        )
                    }
                }
            }
        }
    }
}
