/*
 * Declares one callback that delivers a list of ChipListModel.MsgModel.ObjModel.ListModel items,
 * plus optional trailing arguments.
 */
package hzkj.hzkj_data_library.data.view.ekinder.chip

import hzkj.hzkj_data_library.data.entity.ekinder.chip.ChipListModel

interface ViewChipListInterface {
    /**
     * _error and the three trailing arguments are nullable, but _other's values are not.
     */
    fun _get_chip_list(_result: Boolean, _interface_name: String, _model: ArrayList<ChipListModel.MsgModel.ObjModel.ListModel>, _error: String?,
                       _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?)
}
