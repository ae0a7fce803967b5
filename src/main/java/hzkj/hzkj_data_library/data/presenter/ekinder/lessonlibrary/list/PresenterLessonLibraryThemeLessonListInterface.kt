package hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.list

/**
 * 课程库主题下的课程列表Presenter
 *
 * */
public interface PresenterLessonLibraryThemeLessonListInterface {
    /**
     * 获取主题下的课程列表 -> 刷新
     *
     * */
    fun _get_lesson_library_theme_lesson_list_refresh(_theme_id: String?, _search_key: String?)

    /**
     * 获取主题下的课程列表 -> 更多
     *
     * */
    fun _get_lesson_library_theme_lesson_list_load(_theme_id: String?, _search_key: String?, _page: Int)

}
