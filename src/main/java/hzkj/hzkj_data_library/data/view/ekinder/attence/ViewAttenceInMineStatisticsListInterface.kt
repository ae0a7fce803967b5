/*
 * Declares one method that delivers a paged list of AttenceInMineStatisticsListModel ObjModel
 * entries, with page, refresh flag and extras.
 */
package hzkj.hzkj_data_library.data.view.ekinder.attence

import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttenceInMineStatisticsListModel

import java.util.ArrayList
import java.util.HashMap

/**
 * Describe: 个人考勤列表
 */
interface ViewAttenceInMineStatisticsListInterface {

    /**
     * The list itself is nullable, and so are _page, _refresh and _other, so every one of them
     * needs a null check before use.
     */
    fun _get_attence_in_mine_statistics_list(
        _result: Boolean,//接口请求结果
        _interface_name: String,//接口名称
        _model: ArrayList<AttenceInMineStatisticsListModel.MsgModel.ObjModel>?,//返回的model,
        _error: String?,//请求出错的错误信息
        _page: Int?,//获取分页列表时的返回的page
        _refresh: Boolean?,//是否为下拉刷新
        _other: HashMap<String, Any>?//其它需要返回的参数
    )

}
