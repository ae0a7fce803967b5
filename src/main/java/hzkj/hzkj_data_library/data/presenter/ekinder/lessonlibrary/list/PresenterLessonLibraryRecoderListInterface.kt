package hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.list

/**
 * 主题下的课程库视频列表Presenter
 *
 * */
public interface PresenterLessonLibraryRecoderListInterface {
    /**
     * 获取主题下的课程库视频列表 -> 刷新
     *
     * */
    fun _get_lesson_library_recoder_list_refresh(_lesson_id: String?, _search_key: String?)

    /**
     * 获取主题下的课程库视频列表 -> 更多
     *
     * */
    fun _get_lesson_library_recoder_list_load(_lesson_id: String?, _search_key: String?, _page: Int)

}
