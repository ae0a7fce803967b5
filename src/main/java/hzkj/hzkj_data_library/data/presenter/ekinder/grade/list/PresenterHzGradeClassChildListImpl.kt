/*
 * Loads the children of one class in one term on a background thread and passes them to the view
 * on the UI thread. The model's result leads to one of three outcomes: the child list with true,
 * an empty list with "数据为空", or an empty list with "请求失败" when nothing comes back.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.grade.list

import hzkj.hzkj_data_library.base.global.get_branch_id
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.global.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.grade.GradeClassChildListModel
import hzkj.hzkj_data_library.data.model.base.ModelBaseInterface
import hzkj.hzkj_data_library.data.view.ekinder.grade.ViewGradeClassChildListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * @包名 hzkj.hzkj_data_library.data.presenter.ekinder.grade.list
 * @类名 PresenterHzGradeClassChildListImpl
 * @描述 评价列表详情列表数据类
 */
class PresenterHzGradeClassChildListImpl(val _view: ViewGradeClassChildListInterface) : PresenterGradeClassChildListInterface {

    /**
     * Both ids are put into the request as given; this method does not check them for being empty.
     */
    override fun _get_grade_class_child_list(_term_id: String, _class_id: String) {
        doAsync {
            val mb: ModelBaseInterface = get_model_kinder_base()
            // user_id and branch_id fall back to "0" when their getters return null; the endpoint
            // path is sent under _interface_name.
            mb._get_base_object(mapOf(
                    Pair("_interface_name", "/api/pub/selectClassChild"),
                    Pair("term_id", _term_id),
                    Pair("class_id", _class_id),
                    Pair("user_id", get_user_id() ?: "0"),
                    Pair("branch_id", get_branch_id() ?: "0")
            ), arrayOf(), GradeClassChildListModel())?.apply {
                //处理请求成功数据
                this as GradeClassChildListModel
                // A non-null msg whose obj list is null or has size 0 counts as empty data, not as
                // a failure.
                if (this.msg != null && this.msg!!.obj != null && this.msg!!.obj!!.size > 0) {
                    uiThread {
                        _view._get_grade_class_child_list(true, "/api/pub/selectClassChild",
                                this.msg!!.obj!!, "请求成功", 1, true, null)
                    }
                } else {
                    uiThread {
                        _view._get_grade_class_child_list(false, "/api/pub/selectClassChild",
                                arrayListOf(), "数据为空", 1, true, null)
                    }
                }
            }
                    //处理请求失败数据
                    ?: uiThread {
                        // Reached only when _get_base_object returns null; the view then gets
                        // false and an empty list.
                        _view._get_grade_class_child_list(false, "/api/pub/selectClassChild",
                                arrayListOf(), "请求失败", 1, true, null)
                    }
        }
    }
}
