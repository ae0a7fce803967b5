/*
 * Loads the current user's kindergarten list from "/api/selectUserKinderList" on a background
 * thread and reports the result to the view. The request is built from the user's phone number and
 * an optional name filter, then passed to the kinder base model. Every path ends in exactly one
 * view callback on the UI thread, with the list on success or an empty list and a message
 * otherwise.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.kinder.kinder

import android.content.Context
import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_user_phone
import hzkj.hzkj_data_library.data.entity.ekinder.kinder.KinderCrmListModel
import hzkj.hzkj_data_library.data.model.base.ModelBaseInterface
import hzkj.hzkj_data_library.data.view.ekinder.kinder.ViewKinderCrmListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterCrmKinderListImpl(val _view: ViewKinderCrmListInterface): PresenterKinderListInterface {

    override fun _get_kinder_list(_param_search_key: String?) {

        // The model call runs on a worker thread, so every view update below is wrapped in
        // uiThread.
        doAsync {

            val _model: ModelBaseInterface = get_model_kinder_base()

            val context: Context? = get_app_context()
            // With no app context or no stored phone, the account is sent as an empty string
            // rather than skipped.
            val account = context?.get_user_phone() ?: ""

            // The model reads the request path from "_interface_name"; a null search key becomes
            // "" so the map holds no null values.
            val _params: Map<String, Any> = mapOf(
                "_interface_name" to "/api/selectUserKinderList",
                "service" to 3,
                "account" to account,
                "kinderName" to (_param_search_key ?: ""))

            val _base_response_data = _model._get_base_object(_params, arrayOf(), KinderCrmListModel())

            // A null response is reported as "请求失败" (request failed).
            if (_base_response_data == null) {

                uiThread {

                    _view._get_kinder_list(false,"/api/selectUserKinderList", arrayListOf(), "请求失败", 1, true, null)
                }
            } else {

                // This cast works only if the model returns a KinderCrmListModel, the type of the
                // template object passed in.
                val _data = (_base_response_data as KinderCrmListModel)

                // A null or empty obj is reported as "数据为空" (data empty), not as a request
                // failure.
                if (_data.obj != null && _data.obj.size > 0) {

                    uiThread {

                        _view._get_kinder_list(true,"/api/selectUserKinderList", _data.obj, "请求成功", 1, true, null)
                    }
                } else {

                    uiThread {

                        _view._get_kinder_list(false,"/api/selectUserKinderList", arrayListOf(), "数据为空", 1, true, null)
                    }

                }
            }

        }
    }
}
