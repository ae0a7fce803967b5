/*
 * Declares the calls a view uses to list observation cases for a child: refresh starts over, and
 * load takes the current page number. Both take the class filters plus a child id.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observe.list

interface PresenterObserveChildListInterface {

    fun _get_observe_child_list_refresh(
        _search_key: String?,
        _class_id: String?,
        _term_id: String?,
        _week_id: String?,
        _case_class_id: String?,
        _type: String?,
        _child_id: String?
    )

    fun _get_observe_child_list_load(
        _search_key: String?,
        _class_id: String?,
        _term_id: String?,
        _week_id: String?,
        _case_class_id: String?,
        _type: String?,
        _child_id: String?,
        _page:Int
    )

}
