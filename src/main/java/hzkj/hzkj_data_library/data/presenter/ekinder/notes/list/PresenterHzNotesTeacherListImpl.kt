/*
 * Fetches the staff list of the current branch on a background thread and reports the result to
 * the view on the UI thread. The request goes through the model from get_model_kinder_base, with
 * the endpoint name, branch_id and user_name as parameters. The reply, cast to
 * NotesTeacherListModel, picks one of three view callbacks: request failure, success or empty
 * data. Each callback passes page 1 and refresh true.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.notes.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.data.entity.ekinder.notes.NotesTeacherListModel
import hzkj.hzkj_data_library.data.model.base.ModelBaseInterface
import hzkj.hzkj_data_library.data.view.ekinder.notes.ViewNotesTeacherListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzNotesTeacherListImpl(_view: ViewNotesTeacherListInterface) :
        PresenterNotesTeacherListInterface {

    /**
     * View that receives every result; it is only called inside uiThread blocks.
     */
    val _view = _view


    /**
     * A null search key is sent as an empty user_name, so null and "" make the same request. The
     * method returns at once, and the result arrives later through _view.
     */
    override fun _get_notes_teacher_list(_search_key: String?) {
        // Anko runs this block off the main thread. Its uiThread blocks run on the main thread and
        // are skipped if this presenter has been garbage collected.
        doAsync {
            val _model: ModelBaseInterface = get_model_kinder_base()
            // branch_id falls back to "0" when no context or branch is available
            val _echo: NotesTeacherListModel? =
                    _model._get_base_object(mapOf(
                    Pair("_interface_name", "/api/user/findStaffListByBranchAjax"),
                    Pair("branch_id", get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    Pair("user_name", _search_key?:"")
            ), arrayOf(), NotesTeacherListModel()) as NotesTeacherListModel?
            if(_echo==null){
                //请求失败
                uiThread {
                    // A null reply takes this branch, with an empty list and the endpoint name
                    // passed in _interface_name.
                    _view._get_notes_teacher_list(
                            _result = false,
                            _error = "请求失败",
                            _interface_name = "/api/user/findStaffListByBranchAjax",
                            _model = ArrayList(),
                            _page = 1,
                            _refresh = true,
                            _other = null
                    )
                }

            }else{
                // An empty or missing obj list is treated as a failure with "数据为空", so _result
                // true always means at least one item.
                if(_echo?.msg?.obj!=null && _echo?.msg?.obj?.size!! >0){
                    //请求成功
                    uiThread {
                        // Passes the reply's obj list to the view by reference.
                        _view._get_notes_teacher_list(
                                _result = true,
                                _error = "请求成功",
                                _interface_name = "/api/user/findStaffListByBranchAjax",
                                _model = _echo.msg.obj,
                                _page = 1,
                                _refresh = true,
                                _other = null
                        )
                    }
                }else{
                    //数据为空
                    uiThread {
                        _view._get_notes_teacher_list(
                                _result = false,
                                _error = "数据为空",
                                _interface_name = "/api/user/findStaffListByBranchAjax",
                                _model = ArrayList(),
                                _page = 1,
                                _refresh = true,
                                _other = null
                        )
                    }
                }
            }
        }
    }


}
