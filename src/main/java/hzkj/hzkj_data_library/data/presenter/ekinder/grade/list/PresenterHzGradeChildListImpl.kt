/*
 * Loads the certificate list for one class in the background and reports it to the view. The
 * request goes through the shared kinder base model, and its result picks one of three view
 * callbacks: success with the returned list, "数据为空" when the list is empty, or "请求失败" when no
 * result comes back. Each callback is posted to the UI thread.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.grade.list

import hzkj.hzkj_data_library.base.global.get_branch_id
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.global.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.grade.GradeChildListModel
import hzkj.hzkj_data_library.data.model.base.ModelBaseInterface
import hzkj.hzkj_data_library.data.view.ekinder.grade.ViewGradeChildListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * @包名 hzkj.hzkj_data_library.data.presenter.ekinder.grade.list
 * @类名 PresenterHzGradeChildListImpl
 * @描述 评价展示页面证书列表数据类
 */
class PresenterHzGradeChildListImpl(val _view : ViewGradeChildListInterface) : PresenterGradeChildListInterface {

    /**
     * 评价详情页面证书数据获取
     * @param _id 班级ID
     */
    override fun _get_grade_child_list(_id: String) {
        // doAsync keeps the request off the main thread, so every view call below is wrapped in
        // uiThread.
        doAsync {
            val mb: ModelBaseInterface = get_model_kinder_base()
            // A null user or branch id is sent as "0". The endpoint path also goes back to the
            // view as the second argument. When this call returns null, apply is skipped and the
            // elvis branch runs.
            mb._get_base_object(mapOf(
                    Pair("_interface_name",     "/api/userreview/selectFastReviewSectorAjax"),
                    Pair("bc_id",               _id),
                    Pair("user_id",             get_user_id() ?: "0"),
                    Pair("branch_id",           get_branch_id() ?: "0")
            ), arrayOf(), GradeChildListModel())?.apply {
                //处理请求成功数据
                this as GradeChildListModel
                // Success needs a non-null msg, a non-null obj and at least one item. For example,
                // an obj list of size 0 falls to the else branch.
                if (this.msg != null && this.msg!!.obj != null && this.msg!!.obj!!.size > 0) {
                    uiThread {
                        _view._get_grade_child_list(true, "/api/userreview/selectFastReviewSectorAjax",
                                this.msg!!.obj!!, "请求成功", 1, true, null)
                    }
                } else {
                    uiThread {
                        _view._get_grade_child_list(false, "/api/userreview/selectFastReviewSectorAjax",
                                arrayListOf(), "数据为空", 1, true, null)
                    }
                }
            }
                    //处理请求失败数据
                    ?: uiThread {
                        // Runs only when the model returned null. apply returns its non-null
                        // receiver, so a received result never reaches this branch.
                        _view._get_grade_child_list(false, "/api/userreview/selectFastReviewSectorAjax",
                                arrayListOf(), "请求失败", 1, true, null)
                    }
        }
    }
}
