/*
 * Binds a device to a class: on a background thread it sends the device, branch and class ids to
 * the editAcbox endpoint, then reports to the view on the UI thread. Each path makes exactly one
 * _get_base_result call and then stops.
 */
package hzkj.hzkj_data_library.data.presenter.tv.device

import hzkj.hzkj_data_library.base.global.get_branch_id
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 设备绑定班级结果接口的实现类
 *
 * @property _view 视图接口
 */
class PresenterTvDeviceResultImpl constructor(_view: ViewBaseResultInterface) : PresenterTvDeviceResultInterface
{
    // 视图接口
    val _view = _view

    /**
     * 绑定设备与班级
     *
     * @param _class_id 班级id
     * @param _device_id 设备id
     */
    override fun _insert_class_device(_class_id: String?, _device_id: String?)
    {
        doAsync {
            val model = get_model_kinder_base()
            // Null ids are sent as empty strings, so the map always carries all four keys.
            val result = model._get_base_result(mapOf(
                    "_interface_name" to "/api/control/editAcbox"// 绑定接口
                    , "id" to (_device_id ?: "")// 设备id
                    , "branch_id" to (get_branch_id() ?: "")// 园区id
                    , "class_id" to (_class_id ?: "")// 班级id
            )) as ResultModel?
            if (result == null)
            {
                uiThread {
                    _view._get_base_result(false, "/api/control/editAcbox", "请求失败", null)
                }
                return@doAsync
            }
            // A reply whose msg is null or not successful is a failure, and its message, when
            // present, replaces the generic failure text.
            if (result.msg == null || !result.msg!!.success)
            {
                uiThread {
                    _view._get_base_result(false, "/api/control/editAcbox", result.message ?: "请求失败", null)
                }
                return@doAsync
            }
            uiThread {
                _view._get_base_result(true, "/api/control/editAcbox", "请求成功", null)
            }
        }
    }
}
