/*
 * Declares refresh and paged load calls for teacher study materials, filtered by nullable sector,
 * purpose and search key.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.list

interface PresenterTeacherStudyMaterialInterface {
    fun _get_teacher_study_material_list_refresh(_sector_id: String?, _purpose: String?, _search_key: String?)
    fun _get_teacher_study_material_list_load(_sector_id: String?, _purpose: String?, _search_key: String?, _page: Int)
}
