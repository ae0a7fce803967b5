/*
 * Declares the refresh and paged-load calls for class observation case lists. Load receives the
 * page number the caller currently holds, along with the shared search and filter values.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observe.list

interface PresenterObserveClassListInterface {

    fun _get_observe_class_list_refresh(
        _search_key: String?,
        _class_id: String?,
        _term_id: String?,
        _week_id: String?,
        _case_class_id: String?,
        _type: String?
    )

    fun _get_observe_class_list_load(
        _search_key: String?,
        _class_id: String?,
        _term_id: String?,
        _week_id: String?,
        _case_class_id: String?,
        _type: String?,
        _page:Int
    )

}
