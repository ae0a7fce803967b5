package hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.list

/***
 * 获取教研分类
 */
interface PresenterTeacherStudyCatagoryListInterface {
    /***
     * 获取教研分类列表
     */
    fun _get_teacher_study_catagory_list(_level:Int?)
}
