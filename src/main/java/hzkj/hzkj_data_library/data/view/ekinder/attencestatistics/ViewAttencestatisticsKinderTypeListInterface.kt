/*
 * Declares one callback that delivers a list of
 * AttenceStatisticsKinderTypeListModel.MsgModel.ObjModel items, together with a Boolean flag and
 * error text.
 */
package hzkj.hzkj_data_library.data.view.ekinder.attencestatistics

import hzkj.hzkj_data_library.data.entity.ekinder.attencestatistics.AttenceStatisticsKinderTypeListModel

interface ViewAttencestatisticsKinderTypeListInterface {
    /**
     * _page, _refresh and _other may be null, and so may the map's values.
     */
    fun _get_attence_statistics_kinder_type_list(_result: Boolean, _interface_name: String, _model: ArrayList<AttenceStatisticsKinderTypeListModel.MsgModel.ObjModel>, _error: String,
                                     _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?)
}
