/*
 * Declares the callback for one talk info result, with no paging or extras.
 */
package hzkj.hzkj_data_library.data.view.ekinder.talk

import hzkj.hzkj_data_library.data.entity.ekinder.talk.TalkInfoModel

interface ViewTalkInfoInterface {
    fun _get_talk_info(_result:Boolean,_interface_name:String, _model:TalkInfoModel?,_error:String?)
}
