package hzkj.hzkj_data_library.data.view.ekinder.temperature

import hzkj.hzkj_data_library.data.entity.ekinder.temperature.TemperatureListModel

/**体温列表的数据回调**/
interface ViewTemperatureListInterface {

    /**
     * One callback carries both success and failure, so check _result before trusting _model;
     * _page, _refresh and _other may be null.
     */
    fun _get_temperature_list(_result: Boolean, _interface_name: String, _model: ArrayList<TemperatureListModel.MsgModel.ObjModel.ListModel>, _error: String, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?)
}
