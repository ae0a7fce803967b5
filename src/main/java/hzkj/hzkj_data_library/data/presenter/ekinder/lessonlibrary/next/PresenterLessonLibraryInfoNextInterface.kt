package hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.next

interface PresenterLessonLibraryInfoNextInterface {
    /**
     * An unused filter may be null or ""; the implementation sends "0" for an empty id.
     */
    fun _get_lesson_library_next_info(_lesson_id: String?, _lesson_type: String?, _search_key: String?, _grade_id: String?, _first_id: String?, _second_id: String?, _third_id: String?, _topic_id: String?)
}
