/*
 * Fetches the term list from "/api/pub/selectTermsAjax" on a background thread and reports the
 * result to the view on the UI thread. A null response or an empty list is reported as a failure
 * with an empty list and a message. A non-empty list is reported as a success. The view therefore
 * never receives a null list from this class.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.gardenstand.term

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.gardenstand.GardenStandTermListModel
import hzkj.hzkj_data_library.data.view.ekinder.gardenstand.ViewGardenStandTermListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzGardenStandTermListImpl(val _view: ViewGardenStandTermListInterface) :
    PresenterGardenStandTermListInterface {

    override fun _get_gardenstand_term_list() {
        doAsync {
            val mbi = get_model_kinder_base()
            // If no app context is available, the branch id and the user id both fall back to "0",
            // so the request is still sent.
            val branch_id = get_app_context()?.let { get_branch_id(it) } ?: "0"

            val user_id = get_app_context()?.let { get_user_id(it) } ?: "0"

            // The endpoint path travels in the same map as the query parameters, under
            // "_interface_name".
            val obj: Any? = mbi._get_base_object(
                mapOf(
                    "_interface_name" to "/api/pub/selectTermsAjax",
                    "branch_id" to branch_id,
                    "user_id" to user_id,
                    "term_name_str" to "学期"
                ),
                arrayOf<String>(),
                GardenStandTermListModel()
            )

            if (obj == null) {
                uiThread {
                    _view._get_gardenstand_term_list(
                        false,
                        "/api/pub/selectTermsAjax",
                        ArrayList<GardenStandTermListModel.MsgModel.ObjModel>(),
                        "请求失败",
                        1,
                        true,
                        null
                    )
                }
                // This returns only from the doAsync lambda, so the cast below never runs on a
                // null result.
                return@doAsync
            }

            val lpm = obj as GardenStandTermListModel

            // A missing msg, a missing obj or a list of size 0 all take this failure path, so
            // success always carries at least one entry.
            if (lpm.msg == null || lpm.msg!!.obj == null || lpm.msg!!.obj!!.size <= 0) {
                uiThread {
                    _view._get_gardenstand_term_list(
                        false,
                        "/api/pub/selectTermsAjax",
                        ArrayList<GardenStandTermListModel.MsgModel.ObjModel>(),
                        "数据为空",
                        1,
                        true,
                        null
                    )
                }
                return@doAsync
            }

            // This is reached only after the checks above found msg and its obj list present and
            // non-empty.
            uiThread {
                _view._get_gardenstand_term_list(
                    true,
                    "/api/pub/selectTermsAjax",
                    lpm.msg!!.obj!!,
                    "请求成功",
                    1,
                    true,
                    null
                )
            }
        }
    }

}
