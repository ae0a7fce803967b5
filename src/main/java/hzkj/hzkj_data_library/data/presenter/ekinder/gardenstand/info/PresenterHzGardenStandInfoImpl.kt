/*
 * Fetches one garden stand fragment by id on a background thread and reports the outcome to the
 * view on the UI thread. The request map names the endpoint and sends branch and user ids. Each
 * request calls the view once, with a success flag, the endpoint path, an object and a status
 * message.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.gardenstand.info

import android.content.Context

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.gardenstand.GardenStandInfoModel
import hzkj.hzkj_data_library.data.view.ekinder.gardenstand.ViewGardenStandInfoInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzGardenStandInfoImpl(_view: ViewGardenStandInfoInterface) : PresenterGardenStandInfoInterface {

    val _view = _view

    override fun _get_garden_stand_info(_garden_stand_id: Int) {
        doAsync {
            val _mbi = get_model_kinder_base()
            val _application_context: Context? = get_app_context()

            // Both ids fall back to the string "0" when get_app_context returns null, so the
            // request is still sent without a context; frag_id is the Int passed in.
            val _par_map = mapOf<String, Any>(
                "_interface_name" to "/api/selectFragByIdAjax",
                "branch_id" to (_application_context?.let { get_branch_id(it) } ?: "0"),
                "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                "frag_type" to "b_frag",
                "frag_id" to _garden_stand_id
            )

            val _obj = _mbi._get_base_object(_par_map, arrayOf(), GardenStandInfoModel())
            // A null result is reported as failure with a fresh empty ObjModel, so the view never
            // receives a null object.
            if (_obj == null) {
                uiThread {
                    _view._get_gardenstand_info(false, "/api/selectFragByIdAjax", GardenStandInfoModel.MsgModel.ObjModel(), "请求失败")
                }
            } else if ((_obj as GardenStandInfoModel).msg == null || _obj.msg.obj == null) {
                uiThread {
                    _view._get_gardenstand_info(false, "/api/selectFragByIdAjax", GardenStandInfoModel.MsgModel.ObjModel(), "数据为空")
                }
            } else {
                // Only this branch passes real data, handing msg.obj straight to the view.
                uiThread {
                    _view._get_gardenstand_info(true, "/api/selectFragByIdAjax", (_obj as GardenStandInfoModel).msg.obj, "请求成功")
                }
            }
        }
    }

}
