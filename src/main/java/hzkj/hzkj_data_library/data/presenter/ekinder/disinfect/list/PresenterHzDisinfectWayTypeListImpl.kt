/*
 * Fetches the disinfection types that belong to one disinfection way and passes them to the view.
 * The request runs on a background thread through Anko doAsync. Each outcome is handed back inside
 * uiThread as one call to the view's _get_disinfect_way_type_list, and _result is true only when a
 * non-empty list came back.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectWayTypeListModel
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectWayTypeListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 消毒方式和消毒详情对应表列表
 */
class PresenterHzDisinfectWayTypeListImpl(val _view: ViewDisinfectWayTypeListInterface) : PresenterDisinfectWayTypeListInterface {
    /**
     * Returns at once; _way_id is sent as dw_id, and the answer reaches the view later on the UI
     * thread.
     */
    override fun _get_disinfect_way_type_list(_way_id: String) {
        doAsync {
            val _model = get_model_kinder_base()
            // The "_interface_name" entry picks the endpoint, and the same string is repeated in
            // all three callbacks, so a change must be made in every place; branch_id falls back
            // to "0" when the context-and-lookup chain yields null.
            val _map = mapOf(
                    Pair("_interface_name", "/api/disi/selectDisyTypeListAjax"),
                    Pair("branch_id", get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    Pair("dw_id", _way_id)
            )
            // A fresh DisinfectWayTypeListModel tells the model which type to build; a null result
            // is reported as a request failure.
            val _entity = _model._get_base_object(_map, arrayOf(), DisinfectWayTypeListModel())
            if (_entity == null) {
                uiThread {
                    _view._get_disinfect_way_type_list(
                            _result = false,
                            _interface_name = "/api/disi/selectDisyTypeListAjax",
                            _model = ArrayList(),
                            _error = "请求失败",
                            1, true, null)
                }
            } else {
                // The cast lets obj be smart-cast for the size check; a null or zero-length list
                // is reported as a failure with a new empty ArrayList, so the view gets no null
                // list on this path.
                if ((_entity as DisinfectWayTypeListModel).obj == null || _entity.obj.size <= 0) {
                    uiThread {
                        _view._get_disinfect_way_type_list(
                                _result = false,
                                _interface_name = "/api/disi/selectDisyTypeListAjax",
                                _model = ArrayList(),
                                _error = "数据为空",
                                1, true, null)
                    }
                } else {
                    // Only here is _result true, and the model's own obj list is passed on.
                    uiThread {
                        _view._get_disinfect_way_type_list(
                                _result = true,
                                _interface_name = "/api/disi/selectDisyTypeListAjax",
                                _model = _entity.obj,
                                _error = "请求成功",
                                1, true, null)
                    }
                }
            }
        }
    }

}
