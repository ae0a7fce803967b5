/*
 * Fetches one year's talk statistics for the current user and branch on a background thread and
 * returns the result to the view on the UI thread. Each call sends one request through the shared
 * kinder base model and ends in exactly one view callback: success with data, or failure with null
 * data.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.workstatistics.info

import hzkj.hzkj_data_library.base.global.get_branch_id
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.global.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.workstatistics.WorkStatisticsTalkInfoModel
import hzkj.hzkj_data_library.data.view.ekinder.workstatistics.ViewWorkstatisticsTalkInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

//========================工作统计==========================//

/**
 * 统计-信息-洽谈
 */
class PresenterHzWorkstatisticsTalkInfoImpl(val _view: ViewWorkstatisticsTalkInfoInterface) : PresenterWorkstatisticsTalkInfoInterface{

    override fun _get_work_statistics_talk_info(_param_year: String?) {
        doAsync {
            val mbi = get_model_kinder_base()
            // A null year, user id or branch id is sent as an empty string, so the request always
            // carries all four keys. The empty array passes no extra arguments.
            val o = mbi._get_base_object(mapOf(
                    Pair("_interface_name", "/api/discuss/selectDiscussStat"),
                    Pair("user_id",get_user_id()?:""),
                    Pair("branch_id",get_branch_id()?:""),
                    Pair("year",_param_year?:"")), arrayOf(),WorkStatisticsTalkInfoModel())
            // Null means the base model returned no parsed object. The view then gets false, the
            // endpoint path and null data.
            if (o == null) {
                //请求失败
                uiThread {
                    //返回请求失败
                    _view._get_work_statistics_talk_info(false, "/api/discuss/selectDiscussStat", null, "登录失败，请联系管理员")
                }
            } else {
                val model = o as WorkStatisticsTalkInfoModel
                // Success needs both msg and its obj. For example, if msg is present but obj is
                // null, the else branch reports msg.message, or "请求失败" when that is also null.
                if (model.msg != null && model.msg!!.obj != null) {
                    uiThread {
                        //返回请求成功的数据
                        _view._get_work_statistics_talk_info(true, "/api/discuss/selectDiscussStat", model.msg!!.obj, "请求成功")
                    }
                } else {
                    uiThread {
                        //返回界面错误信息
                        _view._get_work_statistics_talk_info(false, "/api/discuss/selectDiscussStat", null, model.msg?.message ?: "请求失败")
                    }
                }
            }
        }
    }
}
