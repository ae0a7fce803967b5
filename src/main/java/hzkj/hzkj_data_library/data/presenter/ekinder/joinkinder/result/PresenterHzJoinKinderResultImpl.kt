/*
 * Sends create, update, delete and audit requests for join-kinder entries to the backend, and
 * reports each outcome to a single view callback. Each method builds a parameter map whose
 * "_interface_name" entry names the endpoint, and passes it to a model object on an Anko
 * background thread. The result is read as a nullable ResultModel, and one of three outcomes is
 * posted back on the UI thread: no response, a response whose msg.success is true, or any other
 * response. No state is kept between calls apart from the view, so the calls can happen in any
 * order.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.joinkinder.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_join_kinder_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * _view receives every outcome through _get_base_result. The second argument is the endpoint path,
 * which lets the view tell the four operations apart because they share one callback.
 */
class PresenterHzJoinKinderResultImpl(val _view: ViewBaseResultInterface) : PresenterJoinKinderResultInterface {

    /**
     * Both id parameters are sent as Ints, while the person count and the date go out as the
     * strings given. _join_kinder_type_id is sent under the key "pro_id".
     */
    override fun _insert_join_kinder_info(

            _join_kinder_type_id: Int,
            _join_kinder_org_id: Int,
            _join_kinder_thing: String,
            _join_kinder_person_num: String,
            _join_kinder_date: String,
            _join_kinder_person_list: String

    ) {

        // doAsync runs the blocking model call away from the main thread. Each view callback is
        // therefore wrapped in uiThread.
        doAsync {

            val _mjki = get_model_join_kinder_hz()

            // user_id and branch_id fall back to the string "0" when the context or the id lookup
            // yields null. With no app context, the map carries "user_id" to "0" and "branch_id"
            // to "0" beside Int values such as "org_id" to 5.
            val b = _mjki._insert_join_kinder_model(
                    mapOf(

                            "_interface_name" to "/api/enter/addEnter",
                            "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                            "user_id" to (get_app_context()?.get_user_id() ?: "0"),
                            "pro_id" to _join_kinder_type_id,
                            "org_id" to _join_kinder_org_id,
                            "enter_cause" to _join_kinder_thing,
                            "people_nums" to _join_kinder_person_num,
                            "enter_date" to _join_kinder_date,
                            "people_list" to _join_kinder_person_list


                    )
            ) as ResultModel?

            if (b == null) {

                // A null result is reported as a request failure, kept separate from a rejection
                // by the server.
                uiThread {
                    _view._get_base_result(false, "/api/enter/addEnter", "请求失败", null)
                }

                // The early return stops the code below from reading b.msg on a null b.
                return@doAsync

            }

            // Success needs both a non-null msg and msg.success set to true. A response without
            // msg counts as a failure, the same as success being false.
            if (b.msg != null && b.msg.success) {

                uiThread {
                    _view._get_base_result(true, "/api/enter/addEnter", "请求成功", null)
                }

            } else {

                uiThread {
                    _view._get_base_result(false, "/api/enter/addEnter", "添加失败", null)
                }


            }

        }

    }

    /**
     * The update identifies the entry by _join_kinder_id, sent as "enter_id". Unlike insert, it
     * sends no type id.
     */
    override fun _update_join_kinder_info(

            _join_kinder_id: Int, _join_kinder_org_id: Int, _join_kinder_thing: String, _join_kinder_person_num: String,
            _join_kinder_date: String, _join_kinder_person_list: String

    ) {

        doAsync {

            val _mjki = get_model_join_kinder_hz()

            // The map has the same shape as in insert, except that "enter_id" replaces "pro_id".
            val b = _mjki._update_join_kinder_model(
                    mapOf(

                            "_interface_name" to "/api/enter/updateEnter",
                            "user_id" to (get_app_context()?.get_user_id() ?: "0"),
                            "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                            "enter_id" to _join_kinder_id,
                            "org_id" to _join_kinder_org_id,
                            "enter_cause" to _join_kinder_thing,
                            "people_nums" to _join_kinder_person_num,
                            "enter_date" to _join_kinder_date,
                            "people_list" to _join_kinder_person_list

                    )
            ) as ResultModel?

            if (b == null) {

                uiThread {
                    _view._get_base_result(false, "/api/enter/updateEnter", "请求失败", null)
                }

                return@doAsync

            }

            if (b.msg != null && b.msg.success) {

                uiThread {
                    _view._get_base_result(true, "/api/enter/updateEnter", "修改成功", null)
                }

            } else {

                uiThread {
                    _view._get_base_result(false, "/api/enter/updateEnter", "修改失败", null)
                }

            }

        }

    }

    /**
     * Deleting needs only the entry id, together with the user and branch ids. The null, success
     * and failure branches follow the same pattern as the other methods.
     */
    override fun _delete_join_kinder_info(_join_kinder_id: Int) {

        doAsync {

            val _mjki = get_model_join_kinder_hz()

            val b = _mjki._delete_join_kinder_model(
                    mapOf(

                            "_interface_name" to "/api/enter/deleteEnter",
                            "user_id" to (get_app_context()?.get_user_id() ?: "0"),
                            "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                            "enter_id" to _join_kinder_id


                    )
            ) as ResultModel?

            if (b == null) {

                uiThread {
                    _view._get_base_result(false, "/api/enter/deleteEnter", "请求失败...", null)
                }

                return@doAsync

            }

            if (b.msg != null && b.msg.success) {

                uiThread {
                    _view._get_base_result(true, "/api/enter/deleteEnter", "删除成功...", null)
                }

            } else {

                uiThread {
                    _view._get_base_result(false, "/api/enter/deleteEnter", "删除失败...", null)
                }

            }

        }

    }

    /**
     * Auditing sends _audit_id as "task_id", _audit_result as "result" and _audit_remark as
     * "opinion", all to "/api/enter/enterCheck".
     */
    override fun _auditing_join_kinder_info(_audit_id: Int, _audit_result: String, _audit_remark: String) {

        doAsync {

            val _mjki = get_model_join_kinder_hz()

            val b = _mjki._auditing_join_kinder_model(

                    mapOf(

                            "_interface_name" to "/api/enter/enterCheck",
                            "user_id" to (get_app_context()?.get_user_id() ?: "0"),
                            "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                            "task_id" to _audit_id,
                            "result" to _audit_result,
                            "opinion" to _audit_remark

                    )

            ) as ResultModel?

            if (b == null) {

                uiThread {
                    _view._get_base_result(false, "/api/enter/enterCheck", "请求失败...", null)
                }

                return@doAsync

            }

            // As in the other methods, only a non-null msg with success set to true leads to the
            // true callback. The message strings passed here are fixed values chosen by branch.
            if (b.msg != null && b.msg.success) {
                uiThread {
                    _view._get_base_result(true, "/api/enter/enterCheck", "删除成功...", null)
                }
            } else {
                uiThread {
                    _view._get_base_result(false, "/api/enter/enterCheck", "删除失败...", null)
                }
            }

        }

    }

}
