/*
 * Saves a custom sickness type under a given id and name and reports the saved disease to the
 * view. The flow matches the status presenter: a doAsync block builds the parameter map, calls the
 * kinder base model, and answers through the view's _get_sickness_type_add_info on the UI thread
 * exactly once per call. Here the server's success flag is also checked, and on failure the
 * server's own message is preferred over the fixed text.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.sickness.info

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.sickness.SicknessTypeAddInfoModel
import hzkj.hzkj_data_library.data.view.ekinder.sickness.ViewSicknessTypeAddInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 添加自定义疾病类型(presenter层)
 */
class PresenterHzSicknessTypeAddInfoImpl(private val _view: ViewSicknessTypeAddInfoInterface) :
    PresenterSicknessTypeAddInfoInterface {


    //得到View层
    fun get_view(): ViewSicknessTypeAddInfoInterface {
        return _view
    }

    /**
     * Both arguments may be null; they are then sent as empty strings for dt_id and disease_name.
     */
    override fun _get_sickness_type_add_info(_id: String?, _name: String?) {
        doAsync {
            //获取model层对象
            val mbi = get_model_kinder_base()

            //上传参数
            val upload: Map<String, String>
            // Branch and user ids fall back to "0" when there is no app context, so the map never
            // holds a null value.
            upload = mapOf(
                "_interface_name" to "/api/diseasetrack/saveCustomDiseaseTrackAjax",
                "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                "user_id" to (get_app_context()?.get_user_id() ?: "0"),
                "dt_id" to (_id ?: ""),
                "disease_name" to (_name ?: "")
            )

            //请求接口
            val result = mbi._get_base_object(
                upload,
                emptyArray(),
                SicknessTypeAddInfoModel()
            )

            //判断是否为空
            if (result == null) {
                // A null result from the model means no response object; the view gets false, null
                // data and the fixed failure text.
                uiThread {
                    get_view()._get_sickness_type_add_info(
                        false,
                        "/api/diseasetrack/saveCustomDiseaseTrackAjax",
                        null,
                        "请求失败"
                    )
                }
            } else {
                // For example, a msg with success false and message "x" gives the view false, null
                // and "x"; a null msg falls back to the fixed empty-data text.
                val form = result as SicknessTypeAddInfoModel
                //判断数据模型是不是为空
                if (form.msg == null || !form.msg.success || form.msg.obj == null || form.msg.obj.disease == null) {
                    uiThread {
                        get_view()._get_sickness_type_add_info(
                            false,
                            "/api/diseasetrack/saveCustomDiseaseTrackAjax",
                            null,
                            form.msg?.message ?: "数据为空"
                        )
                    }
                } else {
                    // Only form.msg.obj.disease is delivered, not the whole obj.
                    uiThread {
                        get_view()._get_sickness_type_add_info(
                            true,
                            "/api/diseasetrack/saveCustomDiseaseTrackAjax",
                            form.msg.obj.disease,
                            "请求成功"
                        )
                    }
                }
            }
        }
    }
}
