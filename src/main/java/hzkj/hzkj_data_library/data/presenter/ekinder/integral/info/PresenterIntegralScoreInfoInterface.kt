package hzkj.hzkj_data_library.data.presenter.ekinder.integral.info

/**
 * 积分主持
 */
interface PresenterIntegralScoreInfoInterface {

    /**
     * 获取积分信息
     */
    fun _get_integral_score_info()
}
