package hzkj.hzkj_data_library.data.view.ekinder.workstatistics

import hzkj.hzkj_data_library.data.entity.ekinder.workstatistics.WorkStatisticsStudyInfoListModel

/**学习情况详情列表的数据回调**/
interface ViewWorkstatisticsStudyInfoListInterface {

    /**
     * The list element is ObjModel.ListModel with no MsgModel level; _page, _refresh and _other
     * are nullable and must be checked.
     */
    fun _get_work_statistics_study_info_list(_result: Boolean, _interface_name: String, _model: ArrayList<WorkStatisticsStudyInfoListModel.ObjModel.ListModel>, _error: String, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?)
}
