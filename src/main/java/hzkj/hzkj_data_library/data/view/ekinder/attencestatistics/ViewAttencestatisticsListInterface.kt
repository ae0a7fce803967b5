/*
 * Declares one callback that delivers a single AttenceStatisticsListModel.MsgModel.ObjModel rather
 * than a list, with a Boolean flag and error text.
 */
package hzkj.hzkj_data_library.data.view.ekinder.attencestatistics

import hzkj.hzkj_data_library.data.entity.ekinder.attencestatistics.AttenceStatisticsListModel

interface ViewAttencestatisticsListInterface {
    /**
     * The model is declared non-null, while _page, _refresh and _other may be null.
     */
    fun _get_attence_statistics_list(_result: Boolean, _interface_name: String, _model: AttenceStatisticsListModel.MsgModel.ObjModel, _error: String,
                                     _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?)
}
