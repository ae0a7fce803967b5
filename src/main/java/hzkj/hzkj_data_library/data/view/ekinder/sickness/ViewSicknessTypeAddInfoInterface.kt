/*
 * Callback whose model is the DiseaseModel nested under the ObjModel of SicknessTypeAddInfoModel,
 * not ObjModel itself, with no paging fields.
 */
package hzkj.hzkj_data_library.data.view.ekinder.sickness

import hzkj.hzkj_data_library.data.entity.ekinder.sickness.SicknessTypeAddInfoModel

interface ViewSicknessTypeAddInfoInterface {
    fun _get_sickness_type_add_info(
        _result: Boolean,
        _interface_name: String?,
        _model: SicknessTypeAddInfoModel.MsgModel.ObjModel.DiseaseModel?,
        _error: String?
    )
}
