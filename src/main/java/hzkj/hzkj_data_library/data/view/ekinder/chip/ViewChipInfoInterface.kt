/*
 * Declares one callback for a single ChipInfoModel.MsgModel.ObjModel.
 */
package hzkj.hzkj_data_library.data.view.ekinder.chip

import hzkj.hzkj_data_library.data.entity.ekinder.chip.ChipInfoModel

interface ViewChipInfoInterface {
    /**
     * Both _model and _error may be null, and there are no _page, _refresh or _other arguments.
     */
    fun _get_chip_info(_result: Boolean, _interface_name: String, _model: ChipInfoModel.MsgModel.ObjModel?,
                       _error: String?)
}
