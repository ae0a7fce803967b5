/*
 * Declares one callback for a single DisinfectAreaInfoModel.ObjModel. It takes no _page, _refresh
 * or _other arguments.
 */
package hzkj.hzkj_data_library.data.view.ekinder.disinfect

import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectAreaInfoModel

interface ViewDisinfectAreaInfoInterface {
    /**
     * _model may be null, while _error is non-null.
     */
    fun _get_disinfect_area_info(_result: Boolean, _interface_name: String, _model: DisinfectAreaInfoModel.ObjModel?,
                                 _error: String)
}
