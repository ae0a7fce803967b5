/*
 * Fetches the comment list for one lesson from /api/hbtheme/selectCommentList and reports it to
 * the view. The single method sends the request on a background thread through the shared base
 * model and casts the reply to the comment list model. It then posts exactly one callback to the
 * view on the UI thread. The view learns the outcome from the first flag and the message. It gets
 * false with "请求失败" when no model comes back, false with "数据为空" when the list is missing or empty,
 * and true with the list otherwise.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.teachstudy.list.TeacherStudyCommentListModel
import hzkj.hzkj_data_library.data.view.ekinder.teachstudy.ViewTeacherStudyCommentListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 师生之家-互动交流相关Presenter的实现类
 */
class PresenterHzTeacherStudyCommentListImpl(val _view: ViewTeacherStudyCommentListInterface):PresenterTeacherStudyCommentListInterface{

    /**
     * 获取互动交流评论列表
     * --->url=/api/hbtheme/selectCommentList
     */
    override fun _get_teacher_study_comment_list(_lesson_id:String?,_lesson_type:String?) {
            // Runs the request off the UI thread, and each branch below switches back through
            // uiThread before it touches the view.
            doAsync {
                val mbi=get_model_kinder_base()
                fun get_list():TeacherStudyCommentListModel?{
                    // Null values fall back to "0" for branch, user and lesson id and to an empty
                    // string for lesson type, so a null lesson id still sends contextId=0. Page 1
                    // with a page size of 1000 asks for up to 1000 comments in one call, and no
                    // further pages are fetched.
                    val ob=mbi._get_base_object(
                            mapOf(
                                    Pair("_interface_name","/api/hbtheme/selectCommentList"),
                                    Pair("branch_id",get_app_context()?.get_branch_id()?:"0"),
                                    Pair("user_id",get_app_context()?.get_user_id()?:"0"),
                                    Pair("pageNo",1),
                                    Pair("pageSize",1000),
                                    Pair("contextId",_lesson_id?:"0"),
                                    Pair("contextType",_lesson_type?:"")
                            ),
                            arrayOf(),
                            TeacherStudyCommentListModel()
                    ) as TeacherStudyCommentListModel?
                    return ob
                }
                val _model=get_list()
                if(_model==null){
                    uiThread {
                        _view._get_teacher_study_comment_list(
                                false,
                                "/api/hbtheme/selectCommentList",
                                arrayListOf(),
                                "请求失败",
                                1,
                                true,
                                null
                        )
                    }
                }else{
                    // An empty list is treated like a missing one, so a lesson with zero comments
                    // reaches the view as false with an empty list, not as a success.
                    if( _model?.msg?.obj?.list!=null && _model?.msg?.obj?.list?.size!!>0){
                        uiThread {
                            _view._get_teacher_study_comment_list(
                                    true,
                                    "/api/hbtheme/selectCommentList",
                                    _model.msg.obj.list,
                                    "请求成功",
                                    1,
                                    true,
                                    null
                            )
                        }
                    }else{
                        uiThread {
                            _view._get_teacher_study_comment_list(
                                    false,
                                    "/api/hbtheme/selectCommentList",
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
