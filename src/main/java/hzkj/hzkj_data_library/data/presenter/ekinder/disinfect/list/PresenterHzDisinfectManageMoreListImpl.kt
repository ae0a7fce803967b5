/*
 * Fetches the disinfection records for one area on a background thread and passes them to the view
 * on the UI thread. The caller's cycle type, cycle value, way id and area id go into a parameter
 * map with the endpoint path and branch id. The shared kinder base model fills a
 * DisinfectManageMoreListModel from that map. The view then gets one of three outcomes through the
 * same method.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectManageMoreListModel
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectManageMoreListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzDisinfectManageMoreListImpl(_view_1:ViewDisinfectManageMoreListInterface):PresenterDisinfectManageMoreListInterface {
    val _view:ViewDisinfectManageMoreListInterface = _view_1
    /**
     * _dis_way and _dis_area must be integer strings, because toInt throws NumberFormatException
     * for anything else, such as an empty string, before any request is built.
     */
    override fun _get_disinfect_manage_more_list(_type:String,_value:String,_dis_way:String,_dis_area:String) {
        doAsync {
            var _base_interface_obj = get_model_kinder_base()
            var _obj = _base_interface_obj._get_base_object(
                mapOf(
                    "_interface_name" to "/api/disi/selectDisiByAreaAjax",
                    "cycle_type" to _type,
                    "cycle_val" to _value,
                    "disi_way" to _dis_way.toInt(),
                    "disi_area" to _dis_area.toInt(),
                // falls back to "0" when there is no context or no branch id
                "branch_id" to (get_app_context()?.get_branch_id() ?: "0")
                ), arrayOf(),DisinfectManageMoreListModel()
            )
            // A null result from the base model is passed on as false with an empty list and the
            // failure message.
            if(_obj== null){
                uiThread {
                    _view._get_disinfect_manage_more_list(false,"/api/disi/selectDisiByAreaAjax",
                        ArrayList(),"请求失败",1,true,null)
                }
            }else if(_obj != null) {
                var _model = _obj as DisinfectManageMoreListModel
                // A null or empty obj list also reports false, so the view sees true only when at
                // least one record came back; a list of size 0 takes the else branch.
                if(_model.obj != null && _model.obj.size>0){
                    uiThread {
                        _view._get_disinfect_manage_more_list(true,"/api/disi/selectDisiByAreaAjax",
                            _model.obj,"请求成功",1,true,null)
                    }
                }else{
                    uiThread {
                        _view._get_disinfect_manage_more_list(false,"/api/disi/selectDisiByAreaAjax",
                            ArrayList(),"数据为空",1,true,null)
                    }
                }
            }
        }
    }
}
