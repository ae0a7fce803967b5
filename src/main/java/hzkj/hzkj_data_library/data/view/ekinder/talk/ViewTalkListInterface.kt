/*
 * Declares the callback for a talk list result.
 */
package hzkj.hzkj_data_library.data.view.ekinder.talk

import hzkj.hzkj_data_library.data.entity.ekinder.talk.TalkListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewTalkListInterface {

    /**
     * Unlike the sibling callbacks, _error is nullable, and the values in _other must be non-null.
     */
    fun _get_talk_list(_result:Boolean,_interface_name:String,
                       _model: ArrayList<TalkListModel.MsgModel.ObjModel.ListModel>,_error:String?,
                       _page:Int?,_refresh:Boolean?,_other:HashMap<String,Any>?)
}
