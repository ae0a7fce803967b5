/*
 * Declares one method that delivers a paged list of nested AnnouncementListModel ListModel
 * entries, together with the page number, a refresh flag and optional extras.
 */
package hzkj.hzkj_data_library.data.view.ekinder.announcement

import hzkj.hzkj_data_library.data.entity.ekinder.announcement.AnnouncementListModel

import java.util.ArrayList
import java.util.HashMap

/**
 * Describe: 公告列表
 */
interface ViewAnnouncementListInterface {

    /**
     * _model is a non-null ArrayList, so an implementer can iterate it without a null check, even
     * when _result is false.
     */
    fun _get_announcement_list(
        _result: Boolean,//接口请求结果
        _interface_name: String,//接口名称
        _model: ArrayList<AnnouncementListModel.MsgModel.ObjModel.PageModel.ListModel>,//返回的model,
        _error: String?,//请求出错的错误信息
        _page: Int?,//获取分页列表时的返回的page
        _refresh: Boolean?,//是否为下拉刷新
        _other: HashMap<String, Any>?//其它需要返回的参数
    )

}
