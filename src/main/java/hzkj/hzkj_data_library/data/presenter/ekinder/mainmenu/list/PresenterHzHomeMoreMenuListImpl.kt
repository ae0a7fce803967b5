/*
 * Loads the larger menu set for the current user and branch on a background thread and reports it
 * to the view on the UI thread. It follows the same steps as the home menu list: it builds the
 * endpoint, user id and branch id map and calls the shared model base with a HomeMoreMenuListModel
 * template. Its payload is a single ObjModel rather than a list, so both failure paths hand the
 * view a freshly built ObjModel instead of an empty list. Each failure branch returns from doAsync
 * after posting, so the view gets exactly one callback.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.home.HomeMoreMenuListModel
import hzkj.hzkj_data_library.data.view.ekinder.mainmenu.ViewMainMoreMenuListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzHomeMoreMenuListImpl constructor(val _view: ViewMainMoreMenuListInterface): PresenterHomeMoreMenuListInterface {
    override fun _get_home_more_menu_list() {
         doAsync {
             val mbi = get_model_kinder_base()
             // When no app context exists, user_id becomes an empty string and branch_id becomes
             // "0", and the request still goes out.
             val infomap = mapOf(
                     "_interface_name" to "/api/pub/selectMobileAppList",
                     "user_id" to (get_app_context()?.let { get_user_id(it) }?:""),
                     "branch_id" to (get_app_context()?.let { get_branch_id(it) }?:"0"))
             val baseo = mbi._get_base_object(infomap, arrayOf(), HomeMoreMenuListModel())
             // The model base returning null counts as a failed request.
             if (baseo == null) {
                 uiThread {
                      _view._get_main_more_menu_list(false, "/api/pub/selectMobileAppList", HomeMoreMenuListModel.MsgModel.ObjModel(), "请求失败", 1, true, null)
                }
                 return@doAsync
             }

             // The cast relies on the model base returning the template's type; any other type
             // throws ClassCastException in the background block.
             val model = baseo as HomeMoreMenuListModel
             model.let {
                 // Only a null msg or null obj counts as empty, because obj is one object with no
                 // size to test. An obj that is present but empty still takes the success path
                 // below.
                 if (it.msg == null || it.msg.obj == null ) {
                     uiThread {
                          _view._get_main_more_menu_list(false, "/api/pub/selectMobileAppList", HomeMoreMenuListModel.MsgModel.ObjModel(), "数据为空", 1, true, null)
                     }
                     return@doAsync
                 }

                 uiThread {
                     _view._get_main_more_menu_list(true, "/api/pub/selectMobileAppList", model.msg.obj, "请求成功", 1, true, null)
                 }
            }
         }
    }

}
