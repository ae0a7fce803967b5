/*
 * Loads a list for one class through the shared kinder base model and hands it to the view. The
 * request runs inside Anko's doAsync on a background thread. Each view callback is posted back
 * with uiThread, so the view is only touched on the main thread. Each call reports one of three
 * outcomes: failure, success or empty data.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.sickness.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.sickness.SicknessNoneListModel
import hzkj.hzkj_data_library.data.view.ekinder.sickness.ViewSicknessNoneListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Keeps only the view it reports to; nothing is cached, so each call sends a fresh request.
 */
class PresenterHzSicknessNoneListImpl(
    val _view : ViewSicknessNoneListInterface
) : PresenterSicknessNoneListInterface {

    /**
     * A null _class_id is sent as an empty string, while the branch and user ids are read from the
     * app context at call time.
     */
    override fun _get_sickness_none_list(_class_id: String?) {

        doAsync {

            val mbi = get_model_kinder_base()

            // The endpoint path travels in the map under _interface_name next to the query fields.
            // branch_id and user_id fall back to "0" when there is no app context or the lookup
            // yields null. The reply is cast back to SicknessNoneListModel?.
            val msg : SicknessNoneListModel? = mbi._get_base_object(

                mapOf(
                    "_interface_name" to "/api/diseasetrack/selectUnDealDiseaseDateListAjax",
                    "branch_id" to (this@PresenterHzSicknessNoneListImpl?.let { get_app_context()?.let { it1 -> get_branch_id(it1) } } ?: "0"),
                    "user_id" to (this@PresenterHzSicknessNoneListImpl?.let { get_app_context()?.let { it1 -> get_user_id(it1) } } ?: "0"),
                    "class_id" to (_class_id ?: "")
                ),
                arrayOf<String>(),
                SicknessNoneListModel()
            ) as SicknessNoneListModel?

            if (msg == null) {

                // A null reply counts as a failed request; the view still gets an empty list
                // rather than null.
                uiThread {

                    this@PresenterHzSicknessNoneListImpl._view?._get_sickness_none_list(
                        false,
                        "/api/diseasetrack/selectUnDealDiseaseDateListAjax",
                        arrayListOf(),
                        "请求失败",
                        1,
                        true,
                        null
                    )
                }

            } else {

                // Success needs msg and its obj list to exist with at least one entry; for
                // example, an obj of size 0 or a missing msg falls to the empty-data branch below.
                if (msg?.msg != null && msg?.msg!!.obj != null && msg?.msg!!.obj.size > 0) {

                    uiThread {

                        this@PresenterHzSicknessNoneListImpl._view?._get_sickness_none_list(
                            true,
                            "/api/diseasetrack/selectUnDealDiseaseDateListAjax",
                            msg?.msg?.obj!!,
                            "请求成功",
                            1,
                            true,
                            null
                        )
                    }

                } else {

                    // Reports false with an empty list, like the failure branch, and only the
                    // message text tells the view that the request returned but held no data.
                    uiThread {

                        this@PresenterHzSicknessNoneListImpl._view?._get_sickness_none_list(
                            false,
                            "/api/diseasetrack/selectUnDealDiseaseDateListAjax",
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
