/*
 * Fetches pages of teacher observation notes from the
 * /api/teachernote/selectTeacherObserveNotePagiAjax endpoint and passes each outcome to the view.
 * Both methods build the same parameter map, with defaults for null filters and for a missing
 * branch or user id. They run the request in a background task, then report through
 * _view._get_notes_domain_list on the UI thread. Refresh always asks for page 1, while load asks
 * for the page after the caller's and reports the caller's page back when nothing usable arrives.
 * A response counts as success only when its msg.obj.list exists and is non-empty.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.notes.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.notes.NotesListModel
import hzkj.hzkj_data_library.data.view.ekinder.notes.ViewNotesListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Holds only the view it reports to and keeps no paging state, so the caller must track the
 * current page and pass it to the load method.
 */
class PresenterHzNotesListImpl(val _view : ViewNotesListInterface) : PresenterNotesListInterface {

    /**
     *
     * 笔记列表刷新（第一页）
     */
    override fun _get_notes_list_refresh(_field_id: String?, _grade: String?, _scope: String?, _search_key: String?) {
        // The network call runs off the main thread, and every view callback below is wrapped in
        // uiThread so the view is touched only on the UI thread.
        doAsync {
            // A fresh NotesListModel is passed in as the result type, and the result is cast back
            // to it; a null result is treated as a failed request.
            var t = get_model_kinder_base()._get_base_object(
                mapOf(
                    "_interface_name" to "/api/teachernote/selectTeacherObserveNotePagiAjax",
                    "page_no" to 1,
                    "page_size" to HttpRequestInterface.get_HZ_PAGE_SIZE(),
                    "branch_id" to (get_app_context()?.run {
                        // Falls back to "0" both when no id is stored and, through the outer
                        // elvis, when there is no app context.
                        get_branch_id(this) ?: "0"
                    } ?: "0"),
                    "field_id" to (_field_id ?: "0"),
                    "grade" to (_grade?: "0"),
                    "scope" to (_scope ?: "all"),
                    "search_name" to (_search_key ?: ""),
                    "user_id" to get_app_context()?.run {
                        get_user_id(this)
                    }.run {
                        // Runs on the nullable result of the safe call, so a missing context and a
                        // missing user id both become "0".
                        this ?: "0"
                    }
                ),
                arrayOf(),
                NotesListModel()
            )
            // A failure on refresh still reports page 1, and the sixth argument is true here,
            // where the load method passes false.
            if (t == null) {
                uiThread {
                    _view._get_notes_domain_list(
                        false, "/api/teachernote/selectTeacherObserveNotePagiAjax", arrayListOf(),
                        "请求失败", 1, true, null
                    )
                }
            } else {
                // An empty list is reported with the "数据为空" message and an empty list rather than
                // the received one, so the view gets failure for both a null and an empty page.
                if ((t as NotesListModel).msg != null && (t as NotesListModel).msg.obj != null && (t as NotesListModel).msg.obj.list != null && (t as NotesListModel).msg.obj.list.size > 0) {
                    uiThread {
                        _view._get_notes_domain_list(
                            true, "/api/teachernote/selectTeacherObserveNotePagiAjax", (t as NotesListModel).msg.obj.list,
                            "请求成功", 1, true, null
                        )
                    }
                } else {
                    uiThread {
                        _view._get_notes_domain_list(
                            false, "/api/teachernote/selectTeacherObserveNotePagiAjax", arrayListOf(),
                            "数据为空", 1, true, null
                        )
                    }
                }
            }
        }
    }

    /**
     *
     * 笔记列表加载下一页，失败或为空时页码退回
     */
    override fun _get_notes_list_load(_field_id: String?, _grade: String?, _scope: String?, _search_key: String?, _page: Int) {
        // This is the page to request; for example, a caller on page 3 asks for page 4.
        var _param_page = _page + 1
        doAsync {
            var t = get_model_kinder_base()._get_base_object(
                mapOf(
                    "_interface_name" to "/api/teachernote/selectTeacherObserveNotePagiAjax",
                    "page_no" to _param_page,
                    "page_size" to HttpRequestInterface.get_HZ_PAGE_SIZE(),
                    "branch_id" to (get_app_context()?.run {
                        get_branch_id(this) ?: "0"
                    } ?: "0"),
                    "field_id" to (_field_id ?: "0"),
                    "grade" to (_grade?: "0"),
                    "scope" to (_scope ?: "all"),
                    "search_name" to (_search_key ?: ""),
                    "user_id" to get_app_context()?.run {
                        get_user_id(this)
                    }.run {
                        this ?: "0"
                    }
                ),
                arrayOf(),
                NotesListModel()
            )
            if (t == null) {
                // Steps back to the caller's page, so a failed request for page 4 reports page 3
                // and the next load asks for page 4 again.
                _param_page--
                uiThread {
                    _view._get_notes_domain_list(
                        false, "/api/teachernote/selectTeacherObserveNotePagiAjax", arrayListOf(),
                        "请求失败", _param_page, false, null
                    )
                }
            } else {
                if ((t as NotesListModel).msg != null && (t as NotesListModel).msg.obj != null && (t as NotesListModel).msg.obj.list != null && (t as NotesListModel).msg.obj.list.size > 0) {
                    uiThread {
                        // On success the newly loaded page number is reported, and the caller is
                        // expected to store it for the next load.
                        _view._get_notes_domain_list(
                            true, "/api/teachernote/selectTeacherObserveNotePagiAjax", (t as NotesListModel).msg.obj.list,
                            "请求成功", _param_page, false, null
                        )
                    }
                } else {
                    // An empty next page is rolled back the same way as a failed request, so
                    // reaching the end of the list leaves the reported page unchanged.
                    _param_page--
                    uiThread {
                        _view._get_notes_domain_list(
                            false, "/api/teachernote/selectTeacherObserveNotePagiAjax", arrayListOf(),
                            "数据为空", _param_page, false, null
                        )
                    }
                }
            }
        }
    }
}
