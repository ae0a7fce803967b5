package hzkj.hzkj_data_library.data.presenter.tv.kinder

/**
 * 电视端配置课程列表接口
 */
interface PresenterTvKinderListInterface
{
    /**
     * 获取配置课程列表
     */
    fun _get_kinder_list()
}
