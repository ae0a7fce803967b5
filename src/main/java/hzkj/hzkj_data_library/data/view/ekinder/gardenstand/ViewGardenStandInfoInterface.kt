/*
 * Declares one callback that receives a Boolean flag, an interface name, a non-null
 * GardenStandInfoModel ObjModel and an error string.
 */
package hzkj.hzkj_data_library.data.view.ekinder.gardenstand

import hzkj.hzkj_data_library.data.entity.ekinder.gardenstand.GardenStandInfoModel

interface ViewGardenStandInfoInterface {
    fun _get_gardenstand_info(_result: Boolean, _interface_name: String, _model: GardenStandInfoModel.MsgModel.ObjModel, _error: String)
}
