/*
 * Loads the current user's kindergarten list from "/api/user/selectUserKinderList" in the
 * background, using the same request and callback flow as the CRM variant. It sends no "service"
 * entry, and it reads the list from msg.obj instead of obj. The view gets exactly one callback on
 * the UI thread: success with the list, or failure with an empty list and a message.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.kinder.kinder

import android.content.Context
import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_user_phone
import hzkj.hzkj_data_library.data.entity.ekinder.kinder.KinderListModel
import hzkj.hzkj_data_library.data.model.base.ModelBaseInterface
import hzkj.hzkj_data_library.data.view.ekinder.kinder.ViewKinderListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzKinderListImpl(val _view: ViewKinderListInterface): PresenterKinderListInterface {

    override fun _get_kinder_list(_param_search_key: String?) {

        // The network work stays off the main thread, and each view call is posted back with
        // uiThread.
        doAsync {

            val _model: ModelBaseInterface = get_model_kinder_base()

            val context: Context? = get_app_context()
            // The account falls back to "" when there is no context or no phone number.
            val account = context?.get_user_phone() ?: ""

            // "_interface_name" gives the model the request path; a null search key is sent as "".
            val _params: Map<String, Any> = mapOf(
                "_interface_name" to "/api/user/selectUserKinderList",
                "account" to account,
                "kinderName" to (_param_search_key ?: ""))

            val _base_response_data = _model._get_base_object(_params, arrayOf(), KinderListModel())

            // A null model result counts as a failed request ("请求失败").
            if (_base_response_data == null) {

                uiThread {

                    _view._get_kinder_list(false,"/api/user/selectUserKinderList", arrayListOf(), "请求失败", 1, true, null)
                }
            } else {

                // The cast assumes the model returns a KinderListModel, matching the template
                // passed in.
                val _data = (_base_response_data as KinderListModel)

                // Both msg and msg.obj are null-checked, so a missing wrapper, a missing list and
                // an empty list are all reported as "数据为空".
                if (_data.msg != null && _data.msg.obj != null && _data.msg.obj.size > 0) {

                    uiThread {

                        _view._get_kinder_list(true,"/api/user/selectUserKinderList",_data.msg.obj, "请求成功", 1, true, null)
                    }
                } else {

                    uiThread {

                        _view._get_kinder_list(false,"/api/user/selectUserKinderList", arrayListOf(), "数据为空", 1, true, null)
                    }

                }
            }

        }
    }
}
