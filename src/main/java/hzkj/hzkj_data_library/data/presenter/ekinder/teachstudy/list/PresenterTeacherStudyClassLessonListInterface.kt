/*
 * Declares the presenter calls for class lesson lists: a refresh filtered by grade, theme and
 * search key, and a paged load.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.list

interface PresenterTeacherStudyClassLessonListInterface {
    fun _get_teacher_study_class_lesson_list_refresh(_grade_type: String?, _theme_class: String?, _search_key: String?)
    fun _get_teacher_study_class_lesson_list_load(_grade_type: String?, _theme_class: String?, _search_key: String?, _page: Int)
}
