/*
 * Fetches one chat room's list in the background and reports the outcome to a view on the UI
 * thread. Both methods send the same request to the same endpoint and differ only in the page
 * number and the extra map they pass back. A non-empty list counts as success; a null response or
 * an empty list is reported as failure with an empty `ArrayList`. Loading moves the page forward
 * and steps it back on failure, so the view always gets the last page that returned data.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.chat.room.list

import android.content.Context

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.data.entity.ekinder.chat.ChatRoomModel
import hzkj.hzkj_data_library.data.view.ekinder.chat.ViewChatRoomListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * The view is held for the presenter's whole life and is called back from `uiThread` blocks after
 * each request finishes.
 */
class PresenterHzChatRoomListImpl( val _view: ViewChatRoomListInterface ) : PresenterChatRoomListInterface {

    /**
     * 刷新 群聊天列表
     */
    override fun _get_chat_room_list_refresh( _room_id: String? ) {
        // The request runs off the main thread, and only the view callback inside `uiThread`
        // touches the UI.
        doAsync {
            val mbi = get_model_kinder_base()
            val context: Context? = get_app_context()
            // The `pageSize` is set so high that one page in practice holds the whole list; the
            // branch id and room id become empty strings when they are missing.
            val params = mapOf(
                "_interface_name" to "/api/discuss/selectDiscussSpeak" ,
                "pageNo" to 1 ,
                "pageSize" to 1000000 ,
                "branch_id" to ( ( if( context != null ) get_branch_id( context ) else null ) ?: "" ) ,
                "discussId" to ( _room_id ?: "" )
            )
            // A null result is treated as a failed request.
            val bbi = mbi._get_base_object( params , arrayOf() , ChatRoomModel() )
            uiThread {
                if( bbi == null ) {
                    // A refresh always reports page 1 and passes null as the extra map.
                    _view._get_chat_room_list( false , "/api/discuss/selectDiscussSpeak" , ArrayList() , "请求失败" , 1 , true , null )
                }
                else {
                    val temp = bbi as ChatRoomModel
                    // Each level is null-checked, so an empty or partial response falls through to
                    // the "empty data" branch.
                    if( temp.msg != null && temp.msg.obj != null && temp.msg.obj.list != null && temp.msg.obj.list.size > 0 ) {
                        _view._get_chat_room_list( true , "/api/discuss/selectDiscussSpeak" , temp.msg.obj.list , "请求成功" , 1 , true , null )
                    }
                    else {
                        _view._get_chat_room_list( false , "/api/discuss/selectDiscussSpeak" , ArrayList() , "数据为空" , 1 , true , null )
                    }
                }
            }
        }
    }

    /**
     * 加载更多 群聊天列表
     */
    override fun _get_chat_room_list_load( _room_id: String? , _page: Int , _load_or_refresh: Boolean ) {
        // This holds the page being requested, for example a `_page` of 2 requests `pageNo` 3.
        var temp_page = _page + 1
        // This map passes the caller's load/refresh flag back unchanged with every callback from
        // this method.
        val common_data = HashMap<String,Any>()
        common_data[ "_load_or_refresh" ] = _load_or_refresh
        doAsync {
            val mbi = get_model_kinder_base()
            val context: Context? = get_app_context()
            val params = mapOf(
                "_interface_name" to "/api/discuss/selectDiscussSpeak" ,
                "pageNo" to temp_page ,
                "pageSize" to 1000000 ,
                "branch_id" to ( ( if( context != null ) get_branch_id( context ) else null ) ?: "" ) ,
                "discussId" to ( _room_id ?: "" )
            )
            val bbi = mbi._get_base_object( params , arrayOf() , ChatRoomModel() )
            uiThread {
                if( bbi == null ) {
                    // On failure the page steps back, so a `_page` of 2 is reported as 2 rather
                    // than 3.
                    temp_page--
                    _view._get_chat_room_list( false , "/api/discuss/selectDiscussSpeak" , ArrayList() , "请求失败" , temp_page , true , common_data )
                }
                else {
                    val temp = bbi as ChatRoomModel
                    if( temp.msg != null && temp.msg.obj != null && temp.msg.obj.list != null && temp.msg.obj.list.size > 0 ) {
                        _view._get_chat_room_list( true , "/api/discuss/selectDiscussSpeak" , temp.msg.obj.list , "请求成功" , temp_page , true , common_data )
                    }
                    else {
                        // An empty page also steps back, so the view does not advance past the
                        // last page that had data.
                        temp_page--
                        _view._get_chat_room_list( false , "/api/discuss/selectDiscussSpeak" , ArrayList() , "数据为空" , temp_page , true , common_data )
                    }
                }
            }
        }
    }
}
