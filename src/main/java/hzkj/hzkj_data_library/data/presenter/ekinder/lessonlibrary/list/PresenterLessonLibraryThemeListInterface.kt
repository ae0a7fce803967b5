package hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.list

/**
 * 课程库的主题目录Presenter
 *
 * */
public interface PresenterLessonLibraryThemeListInterface {
    /**
     * 获取课程库主题目录列表
     * @param _grade_id 年级
     * @param _parent_id 父级级别的主题主键ID
     * @param _parent_level 父级主题级别
     * @param _search_key 搜索关键词
     *
     * */
    fun _get_lesson_library_theme_list(_grade_id: String?, _parent_id: String?, _parent_level: String?, _search_key: String?)

    /**
     * 搜索课程库主题目录列表
     *
     * */
    fun _get_lesson_library_search_theme_list(_search_key: String?)

}
