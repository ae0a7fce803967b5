/*
 * Declares refresh and paged load of the excellent evaluation list; both take the same two ids.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list

interface PresenterDailyExcellentEvaListInterface {
    fun _get_daily_excellent_eva_list_refresh(_tmp_id:String?, _item_id:String?)
    fun _get_daily_excellent_eva_list_load(_tmp_id:String?, _item_id:String?, _page:Int)
}
