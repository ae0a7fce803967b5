/*
 * Presenter contract for loading the lesson result list, which takes no arguments.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.lessonresult.list

interface PresenterLessonResultListInterface {

    fun _get_lesson_result_list()

}
