package hzkj.hzkj_data_library.data.presenter.ekinder.attence.info.permission

/**
 * 获取系统配置信息接口
 */
interface PresenterSystemConfigInfoInterface {

    /**
     * 获取配置信息
     */
    fun _get_system_config_info(_item_code : String)
}
