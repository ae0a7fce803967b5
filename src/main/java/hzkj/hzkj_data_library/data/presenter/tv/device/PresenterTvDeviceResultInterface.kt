package hzkj.hzkj_data_library.data.presenter.tv.device

/**
 * 设备绑定班级结果接口
 */
interface PresenterTvDeviceResultInterface
{
    /**
     * 绑定设备与班级
     *
     * @param _class_id 班级id
     * @param _device_id 设备id
     */
    fun _insert_class_device(_class_id: String?, _device_id: String?)
}
