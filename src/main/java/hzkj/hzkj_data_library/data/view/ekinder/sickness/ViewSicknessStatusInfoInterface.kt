/*
 * Single-method callback carrying a Boolean result and a nullable name, sickness-status object and
 * error text.
 */
package hzkj.hzkj_data_library.data.view.ekinder.sickness

import hzkj.hzkj_data_library.data.entity.ekinder.sickness.SicknessStatusInfoModel

interface ViewSicknessStatusInfoInterface {
    fun _get_sickness_status_info(_result: Boolean, _interface_name: String?, _model: SicknessStatusInfoModel.MsgModel.ObjModel?, _error: String?)
}
