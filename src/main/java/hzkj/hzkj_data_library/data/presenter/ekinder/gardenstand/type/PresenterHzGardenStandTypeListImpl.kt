/*
 * Fetches two kinds of garden-stand sector lists on a background thread and hands each outcome to
 * the same view callback on the UI thread. Each method builds a request map holding the endpoint
 * path under "_interface_name", the branch and user ids, and quoted filter lists. It passes that
 * map to the shared kinder base model, with an empty GardenStandTypeListModel as the result
 * template. A null result, a missing or empty obj list, and a filled list each lead to a separate
 * view call, and only the last reports success. Both methods use one callback, so the view tells
 * them apart by the endpoint string passed first after the flag.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.gardenstand.type

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.gardenstand.GardenStandTypeListModel
import hzkj.hzkj_data_library.data.view.ekinder.gardenstand.ViewGardenStandTypeListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * The view is held for the presenter's whole life and is called only from inside uiThread blocks.
 */
class PresenterHzGardenStandTypeListImpl(
    val _view: ViewGardenStandTypeListInterface
): PresenterGardenStandTypeListInterface {

    override fun _get_gardenstand_type_group_list() {
        doAsync {

            val _mbi_kind = get_model_kinder_base()

            // Without an app context, the branch and user ids fall back to "0". The filter values
            // are sent pre-quoted and comma-separated, so 'M','R','Sg' names three org types in
            // one string.
            val data_map_kind = mapOf(
                "_interface_name" to "/api/pub/selectMySectorDefAjax",
                "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                "org_type" to "'M','R','Sg'",
                "present_extent" to "'Be'",
                "code" to "'sec_notice_board'"
            )

            val _res_kind: Any? = _mbi_kind._get_base_object(
                data_map_kind,
                arrayOf(),
                GardenStandTypeListModel()
            )

            // A null return from _get_base_object is the only case reported as a failed request.
            if(_res_kind == null) {
                uiThread {
                    _view._get_gardenstand_type_list(
                        false,
                        "/api/pub/selectMySectorDefAjax",
                        ArrayList(),
                        "请求失败",
                        1,
                        true,
                        null)
                }
            }
            else {

                // Any non-null result is taken to be the same model type that was passed as the
                // template.
                val _result = _res_kind as GardenStandTypeListModel

                // A null msg, a null obj or a zero-size obj all fall to the empty branch, so
                // success is reported only when at least one item is present.
                if(_result.msg != null && _result.msg.obj != null && _result.msg.obj.size > 0){

                    uiThread {
                        _view._get_gardenstand_type_list(
                            true,
                            "/api/pub/selectMySectorDefAjax",
                            _result.msg.obj,
                            "请求成功",
                            1,
                            true,
                            null)
                    }

                }
                else{
                    // The empty branch sends a fresh empty list rather than whatever the response
                    // held.
                    uiThread {
                        _view._get_gardenstand_type_list(
                            false,
                            "/api/pub/selectMySectorDefAjax",
                            ArrayList(),
                            "数据为空",
                            1,
                            true,
                            null)
                    }
                }

            }

        }
    }

    /**
     * This method follows the same flow with a different endpoint, org_type 'Pu' and no code
     * filter, and its results reach the same view method.
     */
    override fun _get_gardenstand_type_announcement_list() {
        doAsync {

            val _mbi_kind = get_model_kinder_base()

            val data_map_kind = mapOf(
                "_interface_name" to "/api/pub/selectSectorDefListAjax",
                "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                "org_type" to "'Pu'",
                "present_extent" to "'Be'"
            )

            val _res_kind: Any? = _mbi_kind._get_base_object(
                data_map_kind,
                arrayOf(),
                GardenStandTypeListModel()
            )

            if(_res_kind == null) {
                uiThread {
                    _view._get_gardenstand_type_list(
                        false,
                        "/api/pub/selectSectorDefListAjax",
                        ArrayList(),
                        "请求失败",
                        1,
                        true,
                        null)
                }
            }
            else {

                val _result = _res_kind as GardenStandTypeListModel

                // These are the same emptiness checks as in the group list. A response with an
                // empty obj reports "数据为空", not "请求失败".
                if(_result.msg != null && _result.msg.obj != null && _result.msg.obj.size > 0){

                    uiThread {
                        _view._get_gardenstand_type_list(
                            true,
                            "/api/pub/selectSectorDefListAjax",
                            _result.msg.obj,
                            "请求成功",
                            1,
                            true,
                            null)
                    }

                }
                else{
                    uiThread {
                        _view._get_gardenstand_type_list(
                            false,
                            "/api/pub/selectSectorDefListAjax",
                            ArrayList(),
                            "数据为空",
                            1,
                            true,
                            null)
                    }
                }

            }

        }
    }

}
