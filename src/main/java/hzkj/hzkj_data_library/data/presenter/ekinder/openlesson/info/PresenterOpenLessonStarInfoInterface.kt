/*
 * Declares the call that starts loading one course section by lesson and section id.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.openlesson.info

interface PresenterOpenLessonStarInfoInterface {
    fun _get_open_lesson_star_info(_lesson_id: String?, _section_id: String?)
}
