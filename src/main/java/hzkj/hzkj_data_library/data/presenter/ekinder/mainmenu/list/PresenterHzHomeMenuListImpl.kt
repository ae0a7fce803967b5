/*
 * Loads the menu list for the current user and branch on a background thread, then reports the
 * outcome to the view on the UI thread. It builds a request map from the endpoint path, user id
 * and branch id and passes it to the shared model base with an empty HomeMenuListModel as the
 * template. It then calls _get_main_home_menu_list once, with a failure, empty-data or success
 * result. Each failure branch returns from doAsync right after posting, so the later callbacks
 * never fire.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.home.HomeMenuListModel
import hzkj.hzkj_data_library.data.view.ekinder.mainmenu.ViewMainHomeMenuListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzHomeMenuListImpl constructor(val _view: ViewMainHomeMenuListInterface): PresenterHomeMenuListInterface {
    override fun _get_home_menu_list() {
         doAsync {
             val mbi = get_model_kinder_base()
             // With no app context, user_id falls back to an empty string and branch_id to "0", so
             // the request is still sent.
             val infomap = mapOf(
                     "_interface_name" to "/api/pub/selectMyMobileAppList",
                     "user_id" to (get_app_context()?.let { get_user_id(it) }?:""),
                     "branch_id" to (get_app_context()?.let { get_branch_id(it) }?:"0"))
             val baseo = mbi._get_base_object(infomap, arrayOf(), HomeMenuListModel())
             // A null result is reported as a failed request with an empty list.
             if (baseo == null) {
                 uiThread {
                      _view._get_main_home_menu_list(false, "/api/pub/selectMyMobileAppList", arrayListOf(), "请求失败", 1, true, null)
                }
                 return@doAsync
             }

             // A result of another type would throw ClassCastException inside the background
             // block, and no callback would reach the view.
             val model = baseo as HomeMenuListModel
             model.let {
                 // A null msg, a null obj and a zero-size list all go to the same empty-data
                 // callback. The checks short-circuit left to right, so obj is only read once msg
                 // is non-null.
                 if (it.msg == null || it.msg.obj == null || it.msg.obj.size <= 0) {
                     uiThread {
                          _view._get_main_home_menu_list(false, "/api/pub/selectMyMobileAppList", arrayListOf(), "数据为空", 1, true, null)
                     }
                     return@doAsync
                 }

                 uiThread {
                     // Reached only when obj holds at least one entry.
                     _view._get_main_home_menu_list(true, "/api/pub/selectMyMobileAppList", model.msg.obj, "请求成功", 1, true, null)
                 }
            }
         }
    }

}
