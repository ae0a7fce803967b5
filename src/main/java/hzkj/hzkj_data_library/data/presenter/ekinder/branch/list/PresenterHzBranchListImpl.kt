/*
 * Fetches the branch list for a code in the background, then hands the result to a
 * ViewBranchListInterface on the UI thread. Every callback passes the endpoint path, a message, 1,
 * true and null after the list. A non-empty obj gives true with the model's own list. A null
 * model, a null obj or an empty obj gives false with a new empty ArrayList.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.branch.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.branch.BranchListModel
import hzkj.hzkj_data_library.data.view.ekinder.branch.ViewBranchListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzBranchListImpl(_view: ViewBranchListInterface):PresenterBranchListInterface{

    val _view = _view

    override fun _get_branch_list(_param_branch_id: String, _code: String) {
        doAsync {

            val mbi = get_model_kinder_base()
            // branch_id and user_id come from the stored user data, or "0" when there is no app
            // context.
            val parmas = mapOf(
                    "_interface_name" to "/api/pub/getGroupBranchListAjax",
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "item" to _code,
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0")
            )

            val model:Any? = mbi._get_base_object(parmas,_array=arrayOf(),_model = BranchListModel())

            if (model == null) {

                uiThread {
                    _view._get_branch_list(false,"/api/pub/getGroupBranchListAjax",ArrayList(),"请求失败",1,true,null)
                }

            } else {

                // A size below 1 catches an empty list, so an empty answer is reported just like a
                // missing one.
                if ((model as BranchListModel).obj == null || model.obj.size < 1) {

                    uiThread {
                        _view._get_branch_list(false,"/api/pub/getGroupBranchListAjax",ArrayList(),"数据为空",1,true,null)
                    }

                } else {

                    uiThread {
                        // Passes model.obj itself as the list.
                        _view._get_branch_list(true,"/api/pub/getGroupBranchListAjax",(model as BranchListModel).obj,"请求成功",1,true,null)
                    }

                }

            }
        }
    }

}
