/*
 * Fetches the list of weeks in one term for disinfection records and passes it to the view. The
 * network call runs on a background thread through Anko doAsync, and its result is checked in
 * three steps: no entity, an empty list, then success. Each step reports back through uiThread by
 * calling the view's _get_disinfect_week_list once, with a fixed error text.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectWeekListModel
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectWeekListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 消毒周次列表
 */
class PresenterHzDisinfectWeekListImpl(val _view: ViewDisinfectWeekListInterface) : PresenterDisinfectWeekListInterface {
    /**
     * Returns immediately; _term_id goes out unchanged as term_id.
     */
    override fun _get_disinfect_week_list(_term_id: String) {
        doAsync {
            val _model = get_model_kinder_base()
            // The endpoint string here must match the _interface_name passed in each callback;
            // branch_id becomes "0" when no branch value can be obtained.
            val _map = mapOf(
                    Pair("_interface_name", "/api/term/selectTermWeekAjax"),
                    Pair("term_id", _term_id),
                    Pair("branch_id", get_app_context()?.let { get_branch_id(it) } ?: "0")
            )
            // A null entity means the request itself failed, as opposed to an empty list.
            val _entity = _model._get_base_object(_map, arrayOf(), DisinfectWeekListModel())
            if (_entity == null) {
                uiThread {
                    _view._get_disinfect_week_list(
                            _result = false,
                            _interface_name = "/api/term/selectTermWeekAjax",
                            _model = ArrayList(),
                            _error = "请求失败",
                            1, true, null)
                }
            } else {
                // Both null and empty obj count as "no data" and send a new empty ArrayList, so
                // the view can always read _model without a null check.
                if ((_entity as DisinfectWeekListModel).obj == null || _entity.obj.size <= 0) {
                    uiThread {
                        _view._get_disinfect_week_list(
                                _result = false,
                                _interface_name = "/api/term/selectTermWeekAjax",
                                _model = ArrayList(),
                                _error = "数据为空",
                                1, true, null)
                    }
                } else {
                    // On success the entity's obj list itself is handed to the view.
                    uiThread {
                        _view._get_disinfect_week_list(
                                _result = true,
                                _interface_name = "/api/term/selectTermWeekAjax",
                                _model = _entity.obj,
                                _error = "请求成功",
                                1, true, null)
                    }
                }
            }
        }
    }

}
