/*
 * Fetches one contact's personal details on a background thread through the sale base model and
 * delivers the result to the view on the UI thread. Each of the three outcomes passes a success
 * flag, the endpoint path, a message and the detail object, which is null whenever the flag is
 * false.
 */
package hzkj.hzkj_data_library.data.presenter.sale.contact.info

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.sale.contact.ContactInfoModel
import hzkj.hzkj_data_library.data.view.sale.contact.ViewSaleContactInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterSaleContactInfoImpl(val _view: ViewSaleContactInfoInterface) :
    PresenterSaleContactInfoInterface {

    override fun _get_contact_info(_contact_id: String?) {

        doAsync {
            val mbi = get_model_sale_base()
            // The signed-in user's id goes under cur_user_id and defaults to "0" without an app
            // context. The looked-up contact's id goes under userId and is sent empty when null.
            val obj = mbi._get_base_object(
                mapOf(
                    Pair("_interface_name", "/api/sale/selectPersonalDateAjax"),
                    Pair("cur_user_id", get_app_context()?.let { get_user_id(it) } ?: "0"),
                    Pair("userId", _contact_id ?: "")
                ),
                arrayOf(),
                ContactInfoModel()
            )

            // A missing result object is reported as a request failure.
            if (obj == null) {
                uiThread {
                    _view._get_contact_info(
                        false,
                        "/api/sale/selectPersonalDateAjax",
                        "请求失败",
                        null
                    )
                }
            } else {
                val model = obj as ContactInfoModel

                // Only a present msg with a present obj counts as success. Otherwise the view is
                // told the query came back empty.
                if (model.msg != null && model.msg?.obj != null) {
                    uiThread {
                        _view._get_contact_info(
                            true,
                            "/api/sale/selectPersonalDateAjax",
                            "请求成功",
                            model.msg?.obj
                        )
                    }
                } else {
                    uiThread {
                        _view._get_contact_info(
                            false,
                            "/api/sale/selectPersonalDateAjax",
                            "查询为空",
                            null
                        )
                    }
                }
            }

        }
    }
}
