/*
 * Declares a refresh of the child sheet list for a term and class.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list

interface PresenterDailyEvaChildSheetListInterface {
    fun _get_daily_eva_child_sheet_list_refresh(_term_id:String?, _class_id:String?)
}
