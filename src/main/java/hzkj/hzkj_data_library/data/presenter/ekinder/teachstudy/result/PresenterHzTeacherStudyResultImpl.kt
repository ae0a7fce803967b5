/*
 * Sends seven kinds of teaching-study write requests (comments, comment replies, lesson likes and
 * unlikes, original themes, materials and theme materials) and reports each outcome to one view.
 * Every method follows the same path: on an Anko background thread it builds a parameter map,
 * passes it to the shared model's _get_base_result, reads the ResultModel it gets back, then hops
 * to the UI thread to call the view's _get_base_result. The view gets a success flag, the endpoint
 * path that tells the outcomes apart, a message text and a null payload. The view passed to the
 * constructor is the only shared state, and no method depends on another having run first.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Because every method passes its endpoint path as the second argument, one view can serve all
 * seven requests and must branch on that path to know which one finished.
 */
class PresenterHzTeacherStudyResultImpl (_view: ViewBaseResultInterface) :
    PresenterTeacherStudyResultInterface {

    /**声明页面视图变量*/
    val _view:ViewBaseResultInterface

    /**初始化*/
    init {
        // The background blocks reach the view through this field, so the view stays referenced
        // for as long as this presenter lives.
        this._view = _view
    }

    /***
     * function: 增加教研评论信息
     * url: /api/hbtheme/addComments
     * @param _json_object: 具体参数信息
     */
    override fun _insert_teacher_study_comment_info(_json_object: String) {
        /**获取资源*/
        doAsync {
            /**获取接口处理对象*/
            val mbi = get_model_kinder_base()
            /**获取Json对象*/
            val obj = mbi._get_base_result(
                mapOf(
                    "_interface_name" to "/api/hbtheme/addComments",
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "cObj" to _json_object
                )
            )
            /**判断对象是否存在*/
            if (obj == null) {
                // A null result from the model is treated like a failed call and gets the fixed
                // failure text, since there is no server message to forward; uiThread makes sure
                // the view is touched only on the main thread.
                uiThread {
                    /**提示获取失败*/
                    _view._get_base_result(false, "/api/hbtheme/addComments", "请求失败", null)
                }

            /**数据对象存在*/
            } else {
                /**转换JSon结果数据对象*/
                val result_obj = obj as ResultModel
                /**判断操作是否成功*/
                if (result_obj.msg != null && result_obj.msg.success) {
                    // Success needs both a non-null msg and a true success flag; the payload is
                    // always null because these write endpoints hand no data back to the view.
                    uiThread {
                        /**提示获取成功*/
                        _view._get_base_result(true, "/api/hbtheme/addComments", "请求成功", null)
                    }
                } else {
                    // On failure, the server's own message is forwarded when present, otherwise the
                    // fixed failure text is used.
                    uiThread {
                        /**提示获取失败*/
                        _view._get_base_result(false, "/api/hbtheme/addComments", result_obj.msg?.message ?: "请求失败", null)
                    }
                }
            }
        }
    }

    /***
     * function: 增加教研回复评论信息
     * url: /api/hbtheme/addCommentsReply
     * @param _json_object: 具体参数信息
     */
    override fun _insert_teacher_study_comment_apply_info(_json_object: String) {
        /**获取资源*/
        doAsync {
            /**获取接口处理对象*/
            val mbi = get_model_kinder_base()
            /**获取Json对象*/
            val obj = mbi._get_base_result(
                mapOf(
                    "_interface_name" to "/api/hbtheme/addCommentsReply",
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "crObj" to _json_object
                )
            )
            /**判断对象是否存在*/
            if (obj == null) {
                // The reply request follows the same three outcomes as the comment request; only
                // the endpoint path and the parameter key "crObj" holding the caller's JSON text
                // differ.
                uiThread {
                    /**提示获取失败*/
                    _view._get_base_result(false, "/api/hbtheme/addCommentsReply", "请求失败", null)
                }

                /**数据对象存在*/
            } else {
                /**转换JSon结果数据对象*/
                val result_obj = obj as ResultModel
                /**判断操作是否成功*/
                if (result_obj.msg != null && result_obj.msg.success) {
                    // The view tells this success apart from a comment success only by the
                    // "/api/hbtheme/addCommentsReply" path in the second argument.
                    uiThread {
                        /**提示获取成功*/
                        _view._get_base_result(true, "/api/hbtheme/addCommentsReply", "请求成功", null)
                    }
                } else {
                    // For example, msg = {success=false, message=null} and a null msg both end up
                    // here with the fixed failure text, while a non-null message from the server
                    // replaces it.
                    uiThread {
                        /**提示获取失败*/
                        _view._get_base_result(false, "/api/hbtheme/addCommentsReply", result_obj.msg?.message ?: "请求失败", null)
                    }
                }
            }
        }
    }

    /***
     * function: 点赞教研课程信息
     * url: /api/hbtheme/addLikeCnt
     * @param _lesson_id: 课程标识
     */
    override fun _insert_teacher_study_lesson_like_info(_lesson_id: String?) {
        /**获取资源*/
        doAsync {
            /**获取接口处理对象*/
            val mbi = get_model_kinder_base()
            /**获取Json对象*/
            val obj = mbi._get_base_result(
                mapOf(
                    "_interface_name" to "/api/hbtheme/addLikeCnt",
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "userId" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "contextId" to (_lesson_id ?: "")
                )
            )
            /**判断对象是否存在*/
            if (obj == null) {
                // The like request sends the current user id twice, under "user_id" and "userId".
                // A null lesson id becomes an empty "contextId" instead of being dropped, and a
                // missing app context turns both user fields into "0".
                uiThread {
                    /**提示获取失败*/
                    _view._get_base_result(false, "/api/hbtheme/addLikeCnt", "请求失败", null)
                }

                /**数据对象存在*/
            } else {
                /**转换JSon结果数据对象*/
                val result_obj = obj as ResultModel
                /**判断操作是否成功*/
                if (result_obj.msg != null && result_obj.msg.success) {
                    // A successful like is reported with a null payload, so the view has to update
                    // any like count it shows on its own.
                    uiThread {
                        /**提示获取成功*/
                        _view._get_base_result(true, "/api/hbtheme/addLikeCnt", "请求成功", null)
                    }
                } else {
                    // A server-side refusal of the like, such as one carrying a message, is
                    // reported with that message so the view can show it as is.
                    uiThread {
                        /**提示获取失败*/
                        _view._get_base_result(false, "/api/hbtheme/addLikeCnt", result_obj.msg?.message ?: "请求失败", null)
                    }
                }
            }
        }
    }

    /***
     * function: 取消点赞教研课程信息
     * url: /api/hbtheme/cancelLikeCnt
     * @param _lesson_id: 课程标识
     */
    override fun _insert_teacher_study_lesson_cancel_like_info(_lesson_id: String?) {
        /**获取资源*/
        doAsync {
            /**获取接口处理对象*/
            val mbi = get_model_kinder_base()
            /**获取Json对象*/
            val obj = mbi._get_base_result(
                mapOf(
                    "_interface_name" to "/api/hbtheme/cancelLikeCnt",
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "userId" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "contextId" to (_lesson_id ?: "")
                )
            )
            /**判断对象是否存在*/
            if (obj == null) {
                // Cancelling a like builds the same parameters as liking, including the doubled
                // user id and the empty-string fallback for a null lesson id; only the endpoint
                // path differs.
                uiThread {
                    /**提示获取失败*/
                    _view._get_base_result(false, "/api/hbtheme/cancelLikeCnt", "请求失败", null)
                }

                /**数据对象存在*/
            } else {
                /**转换JSon结果数据对象*/
                val result_obj = obj as ResultModel
                /**判断操作是否成功*/
                if (result_obj.msg != null && result_obj.msg.success) {
                    // Only the "/api/hbtheme/cancelLikeCnt" path tells the view that this success
                    // was an unlike and not a like.
                    uiThread {
                        /**提示获取成功*/
                        _view._get_base_result(true, "/api/hbtheme/cancelLikeCnt", "请求成功", null)
                    }
                } else {
                    // Failure handling matches the like request, so the view can treat like and
                    // unlike failures the same way.
                    uiThread {
                        /**提示获取失败*/
                        _view._get_base_result(false, "/api/hbtheme/cancelLikeCnt", result_obj.msg?.message ?: "请求失败", null)
                    }
                }
            }
        }
    }

    /***
     * function: 新增原创课程信息
     * url: /api/hbtheme/addTheme
     * @param _json_object: 具体参数信息
     */
    override fun _insert_teacher_study_lesson_ori_class_info(_json_object: String) {
        /**获取资源*/
        doAsync {
            /**获取接口处理对象*/
            val mbi = get_model_kinder_base()
            /**获取Json对象*/
            val obj = mbi._get_base_result(
                mapOf(
                    "_interface_name" to "/api/hbtheme/addTheme",
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "tObj" to _json_object
                )
            )
            /**判断对象是否存在*/
            if (obj == null) {
                // Adding an original theme sends the caller's JSON text unchanged under "tObj";
                // this presenter neither parses nor checks it, so any format error only shows up
                // as a server failure.
                uiThread {
                    /**提示获取失败*/
                    _view._get_base_result(false, "/api/hbtheme/addTheme", "请求失败", null)
                }

                /**数据对象存在*/
            } else {
                /**转换JSon结果数据对象*/
                val result_obj = obj as ResultModel
                /**判断操作是否成功*/
                if (result_obj.msg != null && result_obj.msg.success) {
                    // Success here only confirms that the theme was accepted; nothing like a new
                    // identifier comes back, since the payload is null.
                    uiThread {
                        /**提示获取成功*/
                        _view._get_base_result(true, "/api/hbtheme/addTheme", "请求成功", null)
                    }
                } else {
                    // A failed theme insert forwards the server message when there is one,
                    // otherwise the fixed failure text.
                    uiThread {
                        /**提示获取失败*/
                        _view._get_base_result(false, "/api/hbtheme/addTheme", result_obj.msg?.message ?: "请求失败", null)
                    }
                }
            }
        }
    }

    /***
     * function: 增加教研资料信息
     * url: /api/hbtheme/addMaterial
     * @param _json_object: 具体参数信息
     * @param _sector_id: 分类标识
     */
    override fun _insert_teacher_study_material_info(_json_object: String, _sector_id: String) {
        /**获取资源*/
        doAsync {
            /**获取接口处理对象*/
            val mbi = get_model_kinder_base()
            /**获取Json对象*/
            val obj = mbi._get_base_result(
                mapOf(
                    "_interface_name" to "/api/hbtheme/addMaterial",
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "sectorId" to _sector_id,
                    "cObj" to _json_object
                )
            )
            /**判断对象是否存在*/
            if (obj == null) {
                // The material request is the only one with two inputs: the non-null sector id
                // goes out as "sectorId" exactly as given, and the JSON text goes under "cObj",
                // the same key the comment request uses.
                uiThread {
                    /**提示获取失败*/
                    _view._get_base_result(false, "/api/hbtheme/addMaterial", "请求失败", null)
                }

                /**数据对象存在*/
            } else {
                /**转换JSon结果数据对象*/
                val result_obj = obj as ResultModel
                /**判断操作是否成功*/
                if (result_obj.msg != null && result_obj.msg.success) {
                    // Success is reported under "/api/hbtheme/addMaterial", so a view that also
                    // posts comments can tell the two apart even though both send "cObj".
                    uiThread {
                        /**提示获取成功*/
                        _view._get_base_result(true, "/api/hbtheme/addMaterial", "请求成功", null)
                    }
                } else {
                    // A rejected material upload, for example for an unknown sector id, reaches
                    // the view as whatever message the server returns.
                    uiThread {
                        /**提示获取失败*/
                        _view._get_base_result(false, "/api/hbtheme/addMaterial", result_obj.msg?.message ?: "请求失败", null)
                    }
                }
            }
        }
    }

    /***
     * function: 增加教研课程资料信息
     * url: /api/hbtheme/addThemeMaterial
     * @param _json_object: 具体参数信息
     */
    override fun _insert_teacher_study_lesson_source_material_info(_json_object: String) {
        /**获取资源*/
        doAsync {
            /**获取接口处理对象*/
            val mbi = get_model_kinder_base()
            /**获取Json对象*/
            val obj = mbi._get_base_result(
                mapOf(
                    "_interface_name" to "/api/hbtheme/addThemeMaterial",
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "tmObj" to _json_object
                )
            )
            /**判断对象是否存在*/
            if (obj == null) {
                // The theme-material request sends its JSON text under "tmObj". A missing app
                // context still sends the request, with branch_id and user_id set to "0".
                uiThread {
                    /**提示获取失败*/
                    _view._get_base_result(false, "/api/hbtheme/addThemeMaterial", "请求失败", null)
                }

                /**数据对象存在*/
            } else {
                /**转换JSon结果数据对象*/
                val result_obj = obj as ResultModel
                /**判断操作是否成功*/
                if (result_obj.msg != null && result_obj.msg.success) {
                    // As with every method here, success is reported with a null payload once the
                    // server flags msg.success.
                    uiThread {
                        /**提示获取成功*/
                        _view._get_base_result(true, "/api/hbtheme/addThemeMaterial", "请求成功", null)
                    }
                } else {
                    // The last failure branch works like the others: the server message if
                    // present, otherwise the fixed failure text.
                    uiThread {
                        /**提示获取失败*/
                        _view._get_base_result(false, "/api/hbtheme/addThemeMaterial", result_obj.msg?.message ?: "请求失败", null)
                    }
                }
            }
        }
    }
}
