/*
 * Declares a contract for loading a domain list filtered by three class levels, grade type and
 * search key, with a refresh call and a paged load call.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.list

//领域列表数据加载Presenter
interface PresenterLessonLibraryDomainListInterface {
    fun _get_lesson_library_domain_list_refresh(_first_class: String?, _second_class: String?, _third_class: String?, _grade_type: String?, _search_key: String?)
    fun _get_lesson_library_domain_list_load(_first_class: String?, _second_class: String?, _third_class: String?, _grade_type: String?, _search_key: String?, _page: Int)
}
