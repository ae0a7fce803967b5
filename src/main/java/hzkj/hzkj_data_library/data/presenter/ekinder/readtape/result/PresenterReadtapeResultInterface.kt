/*
 * Contract for a presenter that submits two kinds of handling opinions and reports their outcome
 * asynchronously; every parameter is nullable.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.readtape.result

interface PresenterReadtapeResultInterface {
    fun _handle_readtape_info(_param_id:String?,_param_ch_id:String?,_param_state:String?,_param_person:String?,_param_content:String?,_param_type:String?)
    fun _deal_doc_suggest_info(_param_content_temp_id:String?,_param_remark:String?,_param_dispose_way:String?,_param_person:String?,_param_content:String?,_param_type:String?)
}
