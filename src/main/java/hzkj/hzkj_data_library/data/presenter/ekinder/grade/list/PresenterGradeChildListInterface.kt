package hzkj.hzkj_data_library.data.presenter.ekinder.grade.list

/**
 * @包名 hzkj.hzkj_data_library.data.presenter.ekinder.grade.list
 * @类名 PresenterGradeChildListInterface
 * @描述 评价展示页面证书列表数据层接口类
 */
interface PresenterGradeChildListInterface {

    /**
     * 评价详情页面证书数据获取
     * @param _id 班级 班级ID
     */
    fun _get_grade_child_list(_id: String)
}
