/*
 * Loads the TV course list: a background thread requests selectKinderModuleList from the base
 * model as a TvKinderListModel, and one result call goes to the view on the UI thread. Each call
 * passes the endpoint path, a list, a message and the fixed values 1, true and null.
 */
package hzkj.hzkj_data_library.data.presenter.tv.kinder

import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.data.entity.tv.TvKinderListModel
import hzkj.hzkj_data_library.data.view.tv.kinder.ViewTvKinderListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 电视端配置课程列表接口的实现类
 *
 * @property _view 电视端配置课程列表接口
 */
class PresenterTvKinderListImpl constructor(_view: ViewTvKinderListInterface) : PresenterTvKinderListInterface
{
    // 电视端配置课程列表接口
    val _view = _view

    /**
     * 获取配置课程列表
     */
    override fun _get_kinder_list()
    {
        doAsync {
            val model = get_model_kinder_base()
            // Passes no extra arguments and a fresh TvKinderListModel instance, and a null return
            // is reported as a failed request.
            val object_model = model._get_base_object(mapOf(
                    // 罗列课程
                    "_interface_name" to "/api/org/selectKinderModuleList"
            ), arrayOf(), TvKinderListModel()) as TvKinderListModel?
            if (object_model == null)
            {
                uiThread {
                    _view._get_tv_kinder_list(false, "/api/org/selectKinderModuleList", arrayListOf(), "请求失败", 1, true, null)
                }
                return@doAsync
            }
            // A missing msg, a missing list or a list of size zero all fail with 数据为空, so a
            // success call always carries a non-empty list.
            if (object_model.msg == null || object_model.msg!!.obj == null || object_model.msg!!.obj == null || object_model.msg!!.obj!!.size <= 0)
            {
                uiThread {
                    _view._get_tv_kinder_list(false, "/api/org/selectKinderModuleList", arrayListOf(), "数据为空", 1, true, null)
                }
                return@doAsync
            }
            uiThread {
                _view._get_tv_kinder_list(true, "/api/org/selectKinderModuleList", object_model.msg!!.obj, "请求成功", 1, true, null)
            }
        }
    }
}
