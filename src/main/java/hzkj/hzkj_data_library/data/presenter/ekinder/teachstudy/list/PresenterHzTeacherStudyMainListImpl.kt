/*
 * Loads the teacher study main list on a background thread with Anko's doAsync and hands the
 * outcome to the view on the UI thread. It sends the endpoint path, branch id and user id through
 * the model from get_model_kinder_base. Each outcome calls the view's callback once, with a
 * success flag, the endpoint path, a list, a message and the fixed values 1, true and null. There
 * are three outcomes: no result object, a non-empty list, or a missing or empty list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.teachstudy.list.TeacherStudyMainListModel
import hzkj.hzkj_data_library.data.model.base.ModelBaseInterface
import hzkj.hzkj_data_library.data.view.ekinder.teachstudy.ViewTeacherStudyMainListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzTeacherStudyMainListImpl(private val _view: ViewTeacherStudyMainListInterface) : PresenterTeacherStudyMainListInterface  {

    fun get_view(): ViewTeacherStudyMainListInterface {
        return this._view
    }

    override fun _get_teacher_study_main_list() {
        doAsync {
            var mbi : ModelBaseInterface = get_model_kinder_base()

            // If the app context is null, or a getter returns null, the branch id and user id fall
            // back to the string "0".
            val obj : Any? = mbi._get_base_object(mapOf(
                    "_interface_name" to "/api/hbtheme/selectTeacherLearningApp",
                    "branch_id" to ( get_app_context()?.get_branch_id() ?: "0" ),
                    "user_id" to ( get_app_context()?.get_user_id() ?: "0" )
            ), arrayOf<String>(), TeacherStudyMainListModel())

            // A null result is treated as a failed request, and the view gets an empty list with a
            // failure message.
            if ( null == obj ) {
                uiThread {
                    this@PresenterHzTeacherStudyMainListImpl.get_view()._get_teacher_study_main_list(
                            false, "/api/hbtheme/selectTeacherLearningApp",
                            ArrayList(),"请求失败", 1, true, null)
                }
            } else {
                // The cast expects the model to return the same type as the template instance
                // passed in.
                val data : TeacherStudyMainListModel = obj as TeacherStudyMainListModel

                // A null list and an empty list both go to the empty-data branch, so success needs
                // at least one item.
                if ( null != data.msg?.obj && data.msg.obj.size > 0 ) {
                    // The callback is posted back to the UI thread, so the view is only touched
                    // from there.
                    uiThread {
                        this@PresenterHzTeacherStudyMainListImpl.get_view()._get_teacher_study_main_list(
                                true, "/api/hbtheme/selectTeacherLearningApp",
                                data.msg.obj, "请求成功", 1, true, null)
                    }
                } else {
                    uiThread {
                        this@PresenterHzTeacherStudyMainListImpl.get_view()._get_teacher_study_main_list(
                                false, "/api/hbtheme/selectTeacherLearningApp",
                                ArrayList(),"数据为空", 1, true, null)
                    }
                }
            }
        }
    }
}
