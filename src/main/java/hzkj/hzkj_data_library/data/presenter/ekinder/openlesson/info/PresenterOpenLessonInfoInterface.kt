/*
 * Declares the call that starts loading a course's detail by lesson id.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.openlesson.info

interface PresenterOpenLessonInfoInterface {
    fun _get_open_lesson_info(_lesson_id: String?)
}
