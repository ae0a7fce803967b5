package hzkj.hzkj_data_library.data.presenter.ekinder.openlesson.result

/**
 *Describe: 园长空中课堂详情表示器接口
 */
interface PresenterOpenLessonResultInterface {
    /**
     * 获取课程详情
     *
     * @param _lesson_id lesson_id
     */
    fun _join_open_lesson_info(_lesson_id: String?)

    /**
     * 获取课程小节详情
     *
     * @param _lesson_id  lesson_id
     * @param _section_id section_id
     */
    fun _join_open_lesson_section_info(_lesson_id: String?, _section_id: String?)


    /**
     * 提交课程评价
     *
     * @param _score      课程评分
     * @param _section_id 课程小节id
     */
    fun _score_open_lesson_section(_score: String?, _section_id: String?)
}
