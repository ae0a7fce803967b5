/*
 * Declares refresh and paged load calls for class source material lists, filtered by nullable
 * grade type, theme class and search key.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.list

interface PresenterTeacherStudySourceMaterialListInterface {
    fun _get_teacher_study_class_source_material_list_refresh(_grade_type: String?, _theme_class: String?, _search_key: String?)
    fun _get_teacher_study_class_source_material_list_load(_grade_type: String?, _theme_class: String?, _search_key: String?, _page: Int)
}
