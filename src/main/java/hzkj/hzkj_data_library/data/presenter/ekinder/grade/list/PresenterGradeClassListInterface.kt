package hzkj.hzkj_data_library.data.presenter.ekinder.grade.list

/**
 * @包名 hzkj.hzkj_data_library.data.presenter.ekinder.grade.list
 * @类名 PresenterGradeClassListInterface
 * @描述 评价详情页面班级列表数据层接口类
 */
interface PresenterGradeClassListInterface {

    /**
     * 评价详情页面班级列表数据获取
     * @param _term_id 学期 学期ID
     */
    fun _get_grade_class_list(_term_id: String)
}
