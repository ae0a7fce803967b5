package hzkj.hzkj_data_library.data.presenter.ekinder.grade.list

/**
 * @包名 hzkj.hzkj_data_library.data.presenter.ekinder.grade.list
 * @类名 PresenterGradeListInterface
 * @描述 评价列表页面数据层接口类
 */
interface PresenterGradeListInterface {

    /**
     * 评价列表页面顶部数据获取
     */
    fun _get_grade_list()
}
