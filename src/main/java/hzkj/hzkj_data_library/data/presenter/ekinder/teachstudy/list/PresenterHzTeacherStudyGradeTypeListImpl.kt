/*
 * Loads the grade type list for the current branch from /api/hbtheme/selectGradeTypeList and
 * reports it to the view. The request runs on a background thread through the shared base model,
 * and one callback is posted to the view on the UI thread. Here msg.obj itself is the list, and
 * the branch id is the only parameter sent.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.data.entity.ekinder.teachstudy.list.TeacherStudyGradeTypeListModel
import hzkj.hzkj_data_library.data.view.ekinder.teachstudy.ViewTeacherStudyGradeTypeListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 师生之家-年级类型列表相关Presenter的实现类
 */
class PresenterHzTeacherStudyGradeTypeListImpl(val _view:ViewTeacherStudyGradeTypeListInterface):PresenterTeacherStudyGradeTypeListInterface{
    /**
     * 获取年级类型列表
     * --->url=/api/hbtheme/selectGradeTypeList
     */
    override fun _get_teacher_study_grade_type_list() {
        doAsync {
            val mbi=get_model_kinder_base()
            fun get_list():TeacherStudyGradeTypeListModel?{
                // The branch id defaults to "0" when there is no app context or no stored branch,
                // so the request is still sent instead of being skipped.
                val ob=mbi._get_base_object(
                        mapOf(
                                Pair("_interface_name","/api/hbtheme/selectGradeTypeList"),
                                Pair("branch_id",get_app_context()?.get_branch_id()?:"0")
                        ),
                        arrayOf(),
                        TeacherStudyGradeTypeListModel()
                ) as TeacherStudyGradeTypeListModel?
                return ob
            }
            val _model=get_list()
            // A null result after the cast is reported as false with "请求失败" (request failed) and
            // an empty list.
            if(_model==null){
                uiThread {
                    _view._get_teacher_study_grade_type_list(
                            false,
                            "/api/hbtheme/selectGradeTypeList",
                            arrayListOf(),
                            "请求失败",
                            1,
                            true,
                            null
                    )
                }
            }else{
                // Both a null and an empty obj reach the else branch, which reports false with
                // "数据为空" (data empty). Only a non-empty list is passed on, with true and "请求成功".
                if( _model?.msg?.obj!=null && _model?.msg?.obj?.size!!>0){
                    uiThread {
                        _view._get_teacher_study_grade_type_list(
                                true,
                                "/api/hbtheme/selectGradeTypeList",
                                _model.msg.obj,
                                "请求成功",
                                1,
                                true,
                                null
                        )
                    }
                }else{
                    uiThread {
                        _view._get_teacher_study_grade_type_list(
                                false,
                                "/api/hbtheme/selectGradeTypeList",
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
