/*
 * Loads the teaching-study category list for one level in the background and hands it to the view
 * on the UI thread. The request carries the current branch id and the level. The model's reply is
 * sorted into failure, a non-empty list, or an empty list, and the view's callback is called once
 * with the matching flag and message. Every path gives the view a list, never null.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.data.entity.ekinder.teachstudy.list.TeacherStudyCatagoryListModel
import hzkj.hzkj_data_library.data.view.ekinder.teachstudy.ViewTeacherStudyCatagoryListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzTeacherStudyCatagoryListImpl(val _view: ViewTeacherStudyCatagoryListInterface) : PresenterTeacherStudyCatagoryListInterface {

    override fun _get_teacher_study_catagory_list(
            _level: Int?) {

        // Sent as "_interface_name" in the request and echoed to the view in every outcome.
        var _interface_name = "/api/hbtheme/getThemeClassList"

        doAsync {

            // A null branch id falls back to "0" and a null level to 0. A null return from the
            // model counts as a failed request.
            val _get_teacher_study_catagory_list_impl = get_model_kinder_base()._get_base_object(
                    mapOf("_interface_name" to _interface_name,
                            "branch_id" to (get_app_context()?.get_branch_id() ?: "0"),
                            "level" to (_level ?: 0)),
                    arrayOf(),
                    TeacherStudyCatagoryListModel())

            if (_get_teacher_study_catagory_list_impl == null) {
                /*
                请求错误
                 */

                uiThread {
                    // On failure the view still gets a fresh empty ArrayList instead of null.
                    it._view._get_teacher_study_catagory_list(
                            false,
                            _interface_name,
                            ArrayList(),
                            "请求失败",
                            1,
                            true,
                            null)
                }
            } else {
                _get_teacher_study_catagory_list_impl as TeacherStudyCatagoryListModel
                /*
                判断返回的数据是否为空
                 */
                if (_get_teacher_study_catagory_list_impl.msg != null &&
                        _get_teacher_study_catagory_list_impl.msg.obj != null &&
                        _get_teacher_study_catagory_list_impl.msg.obj.size > 0) {
                    /*
                    获取数据成功
                     */
                    uiThread {
                        it._view._get_teacher_study_catagory_list(
                                true,
                                _interface_name,
                                _get_teacher_study_catagory_list_impl.msg.obj,
                                "请求成功",
                                1,
                                true,
                                null)
                    }
                } else {
                    /*
                    返回的数据为空
                     */
                    uiThread {
                        it._view._get_teacher_study_catagory_list(
                                false,
                                _interface_name,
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
