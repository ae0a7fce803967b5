/*
 * Sends four kinds of user-menu updates to the server and reports each outcome through one view
 * callback. Each public method reads the branch and user id from the app context and builds a
 * parameter map. The map's _interface_name entry picks the endpoint, and the map goes to the
 * shared kinder base model's _get_base_result on a background thread. The reply is treated as a
 * ResultModel: a null reply, or a msg whose success is not true, counts as failure, and anything
 * else counts as success. Results go back on the UI thread through _view._get_base_result, whose
 * second argument is the endpoint path, so one view can tell the four requests apart.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.result

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * The view is the only receiver of results, and the presenter keeps no state of its own between
 * calls.
 */
class PresenterHzMainUserMenuResultImpl (val _view:ViewBaseResultInterface) : PresenterMainUserMenuResultInterface {
    /**
     * Like the other methods, the request runs off the calling thread (a network call on the main
     * thread fails) and the view is called back with uiThread.
     */
    override fun _update_view_pager_position(_id: String?, _type: String?) {
        doAsync {

            val mbi = get_model_kinder_base()

            // When no app context is available, both ids fall back to "0", so the request is still
            // sent with "0" as the id rather than skipped.
            var branchId = get_app_context()?.let { get_branch_id(it) } ?:"0"
            var userId = get_app_context()?.let { get_user_id(it) } ?:"0"
            // Null arguments are sent as empty strings, and the _interface_name entry chooses the
            // endpoint the model calls.
            var viewPagerPositionInfoResult = mbi._get_base_result(mapOf(

                "_interface_name" to "/api/user/setAppDefaultPage",
                "branch_id" to branchId,
                "user_id" to userId,
                "context_id" to (_id?:""),
                "context_type" to (_type?:"")

            ))

            uiThread {
                // A null reply from the model is reported as a failure with a fixed message.
                if (viewPagerPositionInfoResult == null){

                    _view._get_base_result(false,"/api/user/setAppDefaultPage","请求失败",null)

                }
                else {

                    var data = viewPagerPositionInfoResult as ResultModel

                    // Success must be exactly true: a missing msg, or a success of false or null,
                    // falls through to the failure branch.
                    if (data.msg?.success == true){

                        _view._get_base_result(true,"/api/user/setAppDefaultPage","请求成功",null)
                    }
                    else{

                        // On failure the server's text is passed on whenever msg exists. For
                        // example, a msg with success false and a message yields that message,
                        // while a reply with no msg yields the fixed failure text.
                        _view._get_base_result(false,"/api/user/setAppDefaultPage",if (data.msg == null) "请求失败" else data.msg.message,null)
                    }

                }
            }
        }
    }

    override fun _update_main_user_menu(_menu_ids: String?) {

        doAsync {

            val mbi = get_model_kinder_base()

            var branchId = get_app_context()?.let { get_branch_id(it) } ?:"0"
            var userId = get_app_context()?.let { get_user_id(it) } ?:"0"

            val main_user_menu_update_result = mbi._get_base_result(mapOf(
                "_interface_name" to "/api/pub/updateUserAppList",
                "branch_id" to branchId,
                "user_id" to userId,
                "app_str" to (_menu_ids?:"")
            ))

            // Here the null and success checks run on the background thread, and only each
            // callback is posted to the UI thread. The outcome matches checking inside uiThread.
            if (main_user_menu_update_result==null){

                uiThread {

                    _view._get_base_result(false,"/api/pub/updateUserAppList","请求失败",null)

                }
            }
            else {

                var data = main_user_menu_update_result as ResultModel

                if (data.msg?.success == true){

                    uiThread {

                        _view._get_base_result(true,"/api/pub/updateUserAppList","请求成功",null)

                    }
                }
                else{

                    uiThread {

                        // Unlike the other three methods, a rejected menu list is reported with a
                        // fixed text, and the server's message is not forwarded.
                        _view._get_base_result(false,"/api/pub/updateUserAppList","添加失败",null)

                    }
                }

            }

        }
    }

    override fun _update_main_new_user_menu(_menu_id: String?, _menu_state: String?) {

        doAsync {

            val mbi = get_model_kinder_base()

            var branchId = get_app_context()?.let { get_branch_id(it) } ?:"0"
            var userId = get_app_context()?.let { get_user_id(it) } ?:"0"

            // The flow is the same as above, but the menu id goes under app_id and the new state
            // under status.
            val main_user_menu_update_result = mbi._get_base_result(mapOf(

                "_interface_name" to "/api/pub/updateUserAppStatus",
                "branch_id" to branchId,
                "user_id" to userId,
                "app_id" to (_menu_id?:""),
                "status" to (_menu_state?:"")
            ))

            if (main_user_menu_update_result == null){

                uiThread {

                    _view._get_base_result(false,"/api/pub/updateUserAppStatus","请求失败",null)

                }
            }
            else {

                var data = main_user_menu_update_result as ResultModel

                if (data.msg?.success == true){

                    uiThread {

                        _view._get_base_result(true,"/api/pub/updateUserAppStatus","请求成功",null)

                    }
                }
                else{

                    uiThread {

                        _view._get_base_result(false,"/api/pub/updateUserAppStatus",if (data.msg == null) "请求失败" else data.msg.message,null)

                    }
                }

            }
        }
    }

    override fun _update_main_more_menu(_menu_id: String?, _menu_state: String?) {

        doAsync {
            val mbi = get_model_kinder_base()

            var branchId = get_app_context()?.let { get_branch_id(it) } ?:"0"
            var userId = get_app_context()?.let { get_user_id(it) } ?:"0"

            // This endpoint takes the menu id under the key id instead of app_id.
            val main_user_menu_update_result = mbi._get_base_result(mapOf(

                "_interface_name" to "/api/pub/updateUserMobileApp",
                "branch_id" to branchId,
                "user_id" to userId,
                "id" to (_menu_id?:""),
                "status" to (_menu_state?:"")
            ))

            if (main_user_menu_update_result == null){

                uiThread {

                    _view._get_base_result(false,"/api/pub/updateUserMobileApp","请求失败",null)

                }
            }
            else {

                var data = main_user_menu_update_result as ResultModel

                if (data.msg?.success == true){

                    uiThread {

                        _view._get_base_result(true,"/api/pub/updateUserMobileApp","请求成功",null)

                    }
                }
                else{

                    uiThread {

                        _view._get_base_result(false,"/api/pub/updateUserMobileApp",if (data.msg == null) "请求失败" else data.msg.message,null)

                    }
                }

            }

        }
    }
}
