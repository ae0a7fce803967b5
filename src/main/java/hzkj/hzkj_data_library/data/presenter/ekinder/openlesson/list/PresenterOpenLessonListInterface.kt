package hzkj.hzkj_data_library.data.presenter.ekinder.openlesson.list

/**
 *Describe: 园长空中课堂列表表示器接口.
 */
interface PresenterOpenLessonListInterface {
    /**
     * 获取已听课程列表down
     */
    fun _get_open_lesson_old_list_refresh()

    /**
     * 获取已听课程列表up
     *
     * @param _page pager
     */
    fun _get_open_lesson_old_list_load(_page: Int)

    /**
     * 获取课程列表down
     */
    fun _get_open_lesson_now_list_refresh()

    /**
     * 获取课程列表up
     */
    fun _get_open_lesson_now_list_load(_page: Int)

    /**
     * 根据登陆用户id获取与用户相关的课程列表down
     */
    fun _get_open_lesson_mine_list_refresh()

    /**
     * 根据登陆用户id获取与用户相关的课程列表up
     */
    fun _get_open_lesson_mine_list_load(_page: Int)

    /**
     * 获取当前课程列表综合数据
     */
    fun _get_open_lesson_main_now_list()


    /**
     * 获取已听课程列表综合数据
     */
    fun _get_open_lesson_main_old_list()
}
