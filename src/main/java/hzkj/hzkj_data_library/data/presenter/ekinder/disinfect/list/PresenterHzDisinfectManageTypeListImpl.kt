/*
 * Loads the list of disinfection ways for the current branch on a background thread and passes it
 * to the view on the UI thread. The request map holds only the endpoint path and the branch id,
 * and the base model fills a DisinfectManageTypeListModel from it. The view gets a failure, an
 * empty-data or a success result through the same view method.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectManageTypeListModel
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectManageTypeListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzDisinfectManageTypeListImpl(_view_1:ViewDisinfectManageTypeListInterface):PresenterDisinfectManageTypeListInterface {
    val _view:ViewDisinfectManageTypeListInterface = _view_1
    override fun _get_disinfect_manage_type_list() {
        doAsync {
            var _base_interface_obj = get_model_kinder_base()
            var _obj = _base_interface_obj._get_base_object(
                mapOf(
                    "_interface_name" to "/api/disi/selectDisiWayAjax",
                    // falls back to "0" when there is no context or no branch id
                    "branch_id" to (get_app_context()?.get_branch_id() ?: "0")
                ), arrayOf(),DisinfectManageTypeListModel()
            )
            // When the base model returns null, the view gets false, an empty list and the failure
            // message.
            if(_obj== null){
                uiThread {
                    _view._get_disinfect_manage_type_list(false,"/api/disi/selectDisiWayAjax",
                        ArrayList(),"请求失败",1,true,null)
                }
            }else if(_obj != null) {
                var _model = _obj as DisinfectManageTypeListModel
                // Success needs a non-null list with at least one entry; an empty list is passed
                // on as false with the empty-data message.
                if(_model.obj != null && _model.obj.size>0){
                    uiThread {
                        _view._get_disinfect_manage_type_list(true,"/api/disi/selectDisiWayAjax",
                            _model.obj,"请求成功",1,true,null)
                    }
                }else{
                    uiThread {
                        _view._get_disinfect_manage_type_list(false,"/api/disi/selectDisiWayAjax",
                            ArrayList(),"数据为空",1,true,null)
                    }
                }
            }
        }
    }
}
