package hzkj.hzkj_data_library.data.presenter.ekinder.grade.list

/**
 * @包名 hzkj.hzkj_data_library.data.presenter.ekinder.grade.list
 * @类名 PresenterGradeClassChildListInterface
 * @描述 评价详情页面数据层接口类
 */
interface PresenterGradeClassChildListInterface {

    /**
     * Loads the children of one class within one term; results come back through the view rather
     * than a return value.
     */
    fun _get_grade_class_child_list(_term_id : String, _class_id : String)
}
