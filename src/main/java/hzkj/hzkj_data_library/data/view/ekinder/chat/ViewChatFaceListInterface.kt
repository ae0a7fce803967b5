/*
 * Declares one callback that delivers a list of FaceModel.ObjModel items, plus optional _page,
 * _refresh and _other arguments.
 */
package hzkj.hzkj_data_library.data.view.ekinder.chat

import hzkj.hzkj_data_library.data.entity.face.FaceModel

interface ViewChatFaceListInterface {
    /**
     * Here _error may be null, while _other's values are non-null Any.
     */
    fun _get_chat_face_list(_result: Boolean, _interface_name: String, _model: ArrayList<FaceModel.ObjModel>, _error: String?,
                            _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?)
}
