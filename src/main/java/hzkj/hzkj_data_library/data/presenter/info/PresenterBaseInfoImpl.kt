/*
 * Fetches a base object from the model in a background task, then hands the outcome back to the
 * view on the UI thread: success with the object when non-null, failure with null otherwise.
 */
package hzkj.hzkj_data_library.data.presenter.info

import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.data.view.info.ViewBaseInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterBaseInfoImpl(_view: ViewBaseInfoInterface) : PresenterBaseInfoInterface {


    val _view = _view


    override fun _get_base_info(_map: Map<String, Any>, _clazz: Any,vararg _other: String) {
        doAsync {

            if (!_other.isEmpty()){
                val _first = _other[0]
            }

            val result = get_model_kinder_base()._get_base_object(_map,emptyArray(),_clazz)

            // A null result is the only failure signal; the view gets the map's "_interface_name"
            // entry, or an empty string when that key is missing.
            if (result == null){
                uiThread {
                    _view._get_base_info(false, _map["_interface_name"]?.toString() ?: "", null, "请求失败")
                }
            }else{
                uiThread {
                    _view._get_base_info(true, _map["_interface_name"]?.toString() ?: "", result, "请求成功")
                }
            }
        }
    }


}
