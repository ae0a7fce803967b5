/*
 * Fetches every week of one term from /api/obserCase/selectWeeks on a background thread and hands
 * the list to the view on the UI thread. Branch and user ids come from the app context and fall
 * back to "0" when there is none. Each branch ends in exactly one _view._get_observe_week_list
 * call, which always passes 1, true and null in the same trailing positions.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observe.week

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.observe.ObserveWeekListModel
import hzkj.hzkj_data_library.data.view.ekinder.observe.ViewObserveWeekListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 获取学期内全部周次
 */
class PresenterHzObserveWeekListImpl(val _view: ViewObserveWeekListInterface)  : PresenterObserveWeekListInterface {

    override fun _get_observe_week_list(_param_term_id:String)
    {
        doAsync {
            var mbi = get_model_kinder_base()
            var branch_id = get_app_context()?.let { get_branch_id(it) }?:"0"
            var user_id = get_app_context()?.let { get_user_id(it) }?:"0"
            var interface_url = "/api/obserCase/selectWeeks"
            var param = mapOf(
                    "_interface_name" to interface_url
                    , "branch_id" to branch_id
                    , "userId" to user_id
                    , "termId" to _param_term_id
            )

            // The model layer receives an empty array and a fresh ObserveWeekListModel, and a
            // non-null result is then cast back to that model type.
            var result_obj = mbi._get_base_object(param, arrayOf(), ObserveWeekListModel())

            if(result_obj == null)
            {
                uiThread {
                    // On failure the view gets an empty ArrayList rather than null, so it can rely
                    // on a non-null list.
                    _view._get_observe_week_list(false, interface_url, ArrayList()
                            , "请求失败", 1, true, null)
                }
            }
            else{
                var result_model = result_obj as ObserveWeekListModel

                // An empty list is kept apart from a failed request. For example, a msg.obj of
                // size 0 goes to the else branch and reports 数据为空, not 请求失败.
                if(result_model.msg != null && result_model.msg.obj != null && result_model.msg.obj.size > 0)
                {
                    uiThread {
                        _view._get_observe_week_list(true, interface_url, result_model.msg.obj
                                , "请求成功", 1, true, null)
                    }
                }
                else{
                    uiThread {
                        _view._get_observe_week_list(false, interface_url, ArrayList()
                                , "数据为空", 1, true, null)
                    }
                }
            }
        }
    }
}
