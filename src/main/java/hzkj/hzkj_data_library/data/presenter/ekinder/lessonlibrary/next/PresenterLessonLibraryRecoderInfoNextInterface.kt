/*
 * Contract for requesting the exercise instances related to a lesson.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.next

interface PresenterLessonLibraryRecoderInfoNextInterface {
    fun _get_lesson_library_recoder_next_info(_inst_id: String?, _lesson_id: String?)
}
