/*
 * Queries the administrative areas under a parent code on a background thread through the sale
 * base model, then reports the outcome to the view on the UI thread. Every outcome passes a
 * success flag, the endpoint path, a city list, a message and the same trailing 1, true and null.
 */
package hzkj.hzkj_data_library.data.presenter.sale.city

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.sale.city.SaleCityListModel
import hzkj.hzkj_data_library.data.view.sale.city.ViewSaleCityListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterSaleCityListImpl(val _view: ViewSaleCityListInterface) :
    PresenterCityListInterface {

    override fun _get_sale_city_list(_parent_code: String?) {

        doAsync {

            val mbi = get_model_sale_base()
            // The endpoint path travels in the map under "_interface_name". user_id falls back to
            // "0" when there is no app context, and a null parent code is sent as an empty string.
            val obj = mbi._get_base_object(
                mapOf(
                    Pair("_interface_name", "/api/user/selectAdminAreaByParentCode"),
                    Pair("user_id", get_app_context()?.let { get_user_id(it) } ?: "0"),
                    Pair("parentCode", _parent_code ?: "")
                ),
                arrayOf(),
                SaleCityListModel()
            )

            // A null result means the request failed, so the view gets an empty list.
            if (obj == null) {
                uiThread {
                    _view._get_sale_city_list(false, "/api/user/selectAdminAreaByParentCode", arrayListOf(), "请求失败", 1, true, null)
                }
            } else {
                val model = obj as SaleCityListModel
                // Success needs both msg and its obj list. If either is missing, the view gets an
                // empty list with the empty-data message.
                if (model.msg != null && model.msg.obj != null) {
                    uiThread {
                        _view._get_sale_city_list(true, "/api/user/selectAdminAreaByParentCode", model.msg.obj ?: arrayListOf(), "请求成功", 1, true, null)
                    }
                } else {
                    uiThread {
                        _view._get_sale_city_list(false, "/api/user/selectAdminAreaByParentCode", arrayListOf(), "数据为空", 1, true, null)
                    }
                }
            }
        }
    }
}
