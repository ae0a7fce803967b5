/*
 * Fetches observation class lists for a term off the main thread and reports them to a view. Each
 * method builds a request map for one endpoint and passes it to the shared kinder model with an
 * empty ObserveClassListModel. It then posts one of three outcomes on the UI thread: no result, a
 * non-empty list, or an empty one. Both methods call the same view callback and pass their
 * endpoint path as its second argument, so the view can tell the replies apart.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observe.classes

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.observe.ObserveClassListModel
import hzkj.hzkj_data_library.data.view.ekinder.observe.ViewObserveClassListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzObserveAddClassListImpl(val _view: ViewObserveClassListInterface) : PresenterObserveAddClassListInterface {

    /**
     * Requests the current user's classes for the term; the result arrives later through the view
     * callback, not as a return value.
     */
    override fun _get_observe_user_class_list(_param_term_id: String) {

        // Anko's doAsync runs the request on a background thread, and each uiThread block moves
        // the callback back to the main thread.
        doAsync {
            val mbi = get_model_kinder_base()
            // When get_app_context() yields null, branch_id and userId are sent as "0", so the
            // request still goes out.
            val tmpObj = mbi._get_base_object(mapOf(
                    "_interface_name" to "/api/obserCase/selectUserClasses",
                    "branch_id" to "${get_app_context()?.let { get_branch_id(it) } ?: "0"}",
                    "userId" to "${get_app_context()?.let { get_user_id(it) } ?: "0"}",
                    "termId" to "${_param_term_id}"
            ), arrayOf<String>(), ObserveClassListModel())

            // A null result is reported as a failed request with an empty list.
            if (tmpObj == null) {

                uiThread {
                    _view._get_observe_class_list(false,
                            "/api/obserCase/selectUserClasses",
                            arrayListOf(), "请求失败", 1, true, null)
                }

            } else {

                // The view gets true only when msg, msg.obj and at least one entry exist; a null
                // or empty list is reported as empty data.
                if (((tmpObj as ObserveClassListModel).msg != null) && (tmpObj.msg.obj != null) && (tmpObj.msg.obj.size > 0)) {

                    uiThread {
                        _view._get_observe_class_list(true,
                                "/api/obserCase/selectUserClasses",
                                tmpObj.msg.obj, "请求成功", 1, true, null)
                    }

                } else {

                    uiThread {
                        _view._get_observe_class_list(false,
                                "/api/obserCase/selectUserClasses",
                                arrayListOf(), "数据为空", 1, true, null)
                    }

                }

            }

        }

    }

    /**
     * Same flow as the user method, against the endpoint for all classes.
     */
    override fun _get_observe_all_class_list(_param_term_id: String) {

        doAsync {
            val mbi = get_model_kinder_base()
            val tmpObj = mbi._get_base_object(mapOf(
                    "_interface_name" to "/api/obserCase/selectAllClasses",
                    "branch_id" to "${get_app_context()?.let { get_branch_id(it) } ?: "0"}",
                    "userId" to "${get_app_context()?.let { get_user_id(it) } ?: "0"}",
                    "termId" to "${_param_term_id}"
            ), arrayOf<String>(), ObserveClassListModel())

            if (tmpObj == null) {

                uiThread {
                    _view._get_observe_class_list(false,
                            "/api/obserCase/selectAllClasses",
                            arrayListOf(), "请求失败", 1, true, null)
                }

            } else {

                if (((tmpObj as ObserveClassListModel).msg != null) && (tmpObj.msg.obj != null) && (tmpObj.msg.obj.size > 0)) {

                    uiThread {
                        _view._get_observe_class_list(true,
                                "/api/obserCase/selectAllClasses",
                                tmpObj.msg.obj, "请求成功", 1, true, null)
                    }

                } else {

                    uiThread {
                        _view._get_observe_class_list(false,
                                "/api/obserCase/selectAllClasses",
                                arrayListOf(), "数据为空", 1, true, null)
                    }

                }

            }

        }

    }

}
