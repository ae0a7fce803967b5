/*
 * Loads the classes of one term on a background thread and reports the result to the view on the
 * UI thread. The request combines the stored branch and user ids with the given term id. The reply
 * then ends in one of three view callbacks: a null response, a missing or empty list, or a
 * non-empty list passed along with the server message.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.grade.GradeClassListModel
import hzkj.hzkj_data_library.data.view.ekinder.observeevaluate.ViewClassesListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzClassesListImpl(private val _view: ViewClassesListInterface) : PresenterClassesListInterface {
    override fun _get_classses_list(_term_id: String) {
        // Runs the blocking request off the main thread, and uiThread hands each outcome back
        // before the view is touched.
        doAsync {
            val over = get_model_kinder_base()._get_base_object(
                mapOf(
                    "_interface_name" to "/api/obserEval/selectClassListByTerm",
                    "branchId" to (get_app_context()?.get_branch_id() ?: "0"),
                    "userId" to (get_app_context()?.get_user_id() ?: "0"),
                    "termId" to _term_id
                ), arrayOf(), GradeClassListModel()
            )
            // A null result from the base model is reported as a failed request, with an empty
            // list and a null extra map.
            if (over == null) {
                uiThread {
                    get_view()._get_classes_list(
                        false,
                        "/api/obserEval/selectClassListByTerm",
                        arrayListOf(),
                        "请求失败",
                        1,
                        true,
                        null
                    )
                }
            } else {
                // Casts to the model type passed in above, so a response of any other type would
                // throw here.
                over as GradeClassListModel
                // Success needs msg and obj both present and at least one class in the list; a
                // null or empty list takes the empty-data branch below.
                if (over.msg != null && over.msg.obj != null && over.msg.obj.size > 0) {
                    uiThread {
                        get_view()._get_classes_list(
                            true,
                            "/api/obserEval/selectClassListByTerm",
                            over.msg.obj,
                            "请求成功",
                            1,
                            true,
                            hashMapOf("message" to over.msg.message)
                        )
                    }
                } else {
                    uiThread {
                        get_view()._get_classes_list(
                            false,
                            "/api/obserEval/selectClassListByTerm",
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

    fun get_view(): ViewClassesListInterface
    {
        return _view
    }
}
