package hzkj.hzkj_data_library.data.presenter.ekinder.chat.face

/**
 * 获取儿童表情接口
 */
interface PresenterChatFaceListInterface {
    /**
     * 获取儿童表情
     */
    fun _get_chat_face_list()
}
