/*
 * Declares the one call that batch-saves grade results for a filter selection and id list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.grade.result

interface PresenterGradeResultInterface {
    fun _insert_grade_all(_code:String,_term_id:String,_term_default:String,_class_id:String,_sec_id:String,_month_id:String,_week_id:String,_infant_id:String,_search_key:String,_ids:String)
}
