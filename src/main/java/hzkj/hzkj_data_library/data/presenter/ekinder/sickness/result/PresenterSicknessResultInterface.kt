package hzkj.hzkj_data_library.data.presenter.ekinder.sickness.result

/**
 * 宝宝疾病信息请求
 */
interface PresenterSicknessResultInterface {
    /**
     * 存储宝宝疾病信息
     */
    fun _insert_sickness_info(_param_json: String)

    /**
     * 修改宝宝疾病信息
     */
    fun _update_sickness_info(_param_json: String)

    /**
     * 康复处理
     */
    fun _finish_sickness_info(_id: String, _status: String)

    /**
     * 删除宝宝疾病信息
     */
    fun _delete_sickness_info(_id: String)
}
