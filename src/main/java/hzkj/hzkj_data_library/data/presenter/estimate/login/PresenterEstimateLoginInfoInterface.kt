package hzkj.hzkj_data_library.data.presenter.estimate.login

/**
 * 描述：专家登录获取用户信息
 */
interface PresenterEstimateLoginInfoInterface {
    /**
     * 登录
     */
    fun _get_login_info(_phone: String, _code: String, _flag: String)
}
