/*
 * `_request` lets any object issue a base-info request. It wraps the lambda in a
 * ViewBaseInfoInterface for `_presenter_base_info`, then calls `_get_base_info(_map, _any)`.
 */
package hzkj.hzkj_data_library.data.presenter.base

import hzkj.hzkj_data_library.base.global._presenter_base_info
import hzkj.hzkj_data_library.data.view.info.ViewBaseInfoInterface

fun Any._request(
        _map: Map<String,Any>,
        _any: Any,
        _fun: (Boolean,String,String,Any?) -> Unit){
    _presenter_base_info(object:ViewBaseInfoInterface{
        override fun _get_base_info(_result: Boolean, _interface_name: String, _model: Any?, _error: String) {
            // The order is changed here: the lambda gets the error before the model, while the
            // view callback gets the model first.
            _fun(_result,_interface_name,_error,_model)
        }
    })._get_base_info(_map,_any)
}
