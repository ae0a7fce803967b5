/*
 * Loads the frequently used opinion list on a background thread through the shared kinder base
 * model. It then reports exactly one of three outcomes to the view on the UI thread: request
 * failed, data empty, or the received list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.readtape.list.advice

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.readtape.ReadtapeOftenAdviceListModel
import hzkj.hzkj_data_library.data.view.ekinder.readtape.ViewReadtapeOftenAdviceListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzReadtapeOftenAdviceListImpl(val _view: ViewReadtapeOftenAdviceListInterface) : PresenterReadtapeOftenAdviceListInterface {

    /**
     *  < 获取常用意见列表
     */
    override fun _get_readtape_often_advice_list() {
        doAsync {
            // Request parameters are the endpoint path plus branch and user ids. Each id falls
            // back to "0" when there is no app context or the stored id is null.
            val t_readtape_often_advice_list = get_model_kinder_base()._get_base_object(mapOf(
                    Pair("_interface_name","/api/redTape/selectCommonOpinionAjax"),
                    Pair("branch_id",if (get_app_context() == null) "0" else (get_branch_id(get_app_context()!!) ?: "0")),
                    Pair("user_id",if (get_app_context() == null) "0" else (get_user_id(get_app_context()!!) ?: "0"))
            ), arrayOf<String>(),ReadtapeOftenAdviceListModel())
            // A null result from the base model is reported as a failure with an empty list.
            if (t_readtape_often_advice_list == null){
                uiThread {
                    _view._get_readtape_often_advice_list(false,"/api/redTape/selectCommonOpinionAjax", arrayListOf(),"请求失败",1,true,null)
                }
            }else{
                t_readtape_often_advice_list as ReadtapeOftenAdviceListModel
                // A missing or zero-size obj list is reported as empty data, so the success
                // callback always carries at least one item.
                if (t_readtape_often_advice_list.obj == null || t_readtape_often_advice_list.obj.size <= 0){
                    uiThread {
                        _view._get_readtape_often_advice_list(false,"/api/redTape/selectCommonOpinionAjax", arrayListOf(),"数据为空",1,true,null)
                    }
                }else{
                    uiThread {
                        _view._get_readtape_often_advice_list(true, "/api/redTape/selectCommonOpinionAjax",t_readtape_often_advice_list.obj,"请求成功",1,true,null)
                    }
                }
            }
        }
    }
}
