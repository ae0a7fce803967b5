/*
 * Declares the refresh and paged load calls for teacher study lesson lists. Sector and context ids
 * are required, while lesson type, param type and search key may be null.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.list

interface PresenterTeacherStudyLessonListInterface {

    fun _get_teacher_study_lesson_list_refresh(
        _sector_id: String,
        _context_id: String,
        _lesson_type: String?,
        _param_type: String?,
        _search_key: String?,
    )

    fun _get_teacher_study_lesson_list_load(
        _sector_id: String,
        _context_id: String,
        _lesson_type: String?,
        _param_type: String?,
        _search_key: String?,
        _page: Int,
    )
}
