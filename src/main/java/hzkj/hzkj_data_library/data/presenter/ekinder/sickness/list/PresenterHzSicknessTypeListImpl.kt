/*
 * Loads a list with no per-class filter through the shared kinder base model, sending only the
 * branch and user ids. The request runs in Anko's doAsync, and every view callback is posted
 * through uiThread. The view always gets a list, never null, together with a success flag and a
 * message that names the outcome: failed, succeeded or empty.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.sickness.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.sickness.SicknessTypeListModel
import hzkj.hzkj_data_library.data.view.ekinder.sickness.ViewSicknessTypeListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Holds just the view reference; each call issues a new request.
 */
class PresenterHzSicknessTypeListImpl(
    val _view : ViewSicknessTypeListInterface
) : PresenterSicknessTypeListInterface {

    /**
     * Takes no arguments, so every request is shaped only by the branch and user currently stored
     * for the app context.
     */
    override fun _get_sickness_type_list() {

        doAsync {

            val mbi = get_model_kinder_base()

            // branch_id and user_id become "0" when there is no app context or the id lookup
            // returns null. The reply is cast to SicknessTypeListModel?.
            val msg : SicknessTypeListModel? = mbi._get_base_object(

                mapOf(
                    "_interface_name" to "/api/diseasetrack/selectDiseaseListAjax",
                    "branch_id" to (this@PresenterHzSicknessTypeListImpl?.let { get_app_context()?.let { it1 -> get_branch_id(it1) } } ?: "0"),
                    "user_id" to (this@PresenterHzSicknessTypeListImpl?.let { get_app_context()?.let { it1 -> get_user_id(it1) } } ?: "0")
                ),
                arrayOf<String>(),
                SicknessTypeListModel()
            ) as SicknessTypeListModel?

            if (msg == null) {

                // A null reply yields false and an empty list with the failure message.
                uiThread {

                    this@PresenterHzSicknessTypeListImpl?._view?._get_sickness_type_list(
                         false,
                        "/api/diseasetrack/selectDiseaseListAjax",
                        arrayListOf(),
                        "请求失败",
                        1,
                        true,
                        null
                    )
                }

            } else {

                // Both msg and its obj list must exist and hold at least one item; a reply whose
                // obj has size 0 goes to the empty branch.
                if (msg?.msg != null && msg?.msg!!.obj != null && msg?.msg!!.obj.size > 0) {


                    uiThread {

                        this@PresenterHzSicknessTypeListImpl?._view?._get_sickness_type_list(
                            true,
                            "/api/diseasetrack/selectDiseaseListAjax",
                            msg?.msg?.obj!!,
                            "请求成功",
                            1,
                            true,
                            null
                        )
                    }

                } else {

                    // Passes false and an empty list like a failure, but with a different message
                    // so the view can tell empty data from a failed request.
                    uiThread {

                        this@PresenterHzSicknessTypeListImpl?._view?._get_sickness_type_list(
                            false,
                            "/api/diseasetrack/selectDiseaseListAjax",
                            arrayListOf(),
                            "数据为空",
                            1,
                            true,
                            null
                        )
                    }
                }
            }
        }
    }
}
