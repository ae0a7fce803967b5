/*
 * Presenter contract for loading lesson-library theme class lists by parent id and parent level.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.type

interface PresenterLessonLibraryDomainThemeClassListInterface {

    fun _get_lesson_library_domain_theme_class_list(_parent_id:String?,_parent_level:String?)

}
