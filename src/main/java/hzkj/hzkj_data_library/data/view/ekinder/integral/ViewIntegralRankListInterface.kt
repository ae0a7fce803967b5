/*
 * Declares one list callback that delivers IntegralRankListModel ListModel items with a Boolean
 * flag, an interface name, error text, and a nullable page, refresh flag and extra map.
 */
package hzkj.hzkj_data_library.data.view.ekinder.integral

import hzkj.hzkj_data_library.data.entity.ekinder.integral.IntegralRankListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewIntegralRankListInterface {
    fun _get_integral_rank_list(_result: Boolean, _interface_name: String, _model: ArrayList<IntegralRankListModel.MsgModel.ObjModel.ListModel>, _error: String, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?)
}
