package hzkj.hzkj_data_library.data.presenter.ekinder.sickness.info

/**
 * 添加自定义疾病类型(presenter层)
 */
interface PresenterSicknessTypeAddInfoInterface {
    /**
     * 保存自定义疾病
     * @param _id 疾病id
     * @param _name 疾病名称
     */
    fun _get_sickness_type_add_info(_id: String?,_name: String?)
}
