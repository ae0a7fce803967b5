package hzkj.hzkj_data_library.data.view.ekinder.store

import hzkj.hzkj_data_library.data.entity.ekinder.store.StoreLoanAddInfoModel

import java.util.HashMap

/**
 * Callback for one loan-add info object; the model is null when `_result` is false.
 */
interface ViewStoreLoanAddInfoInterface {
    fun _get_loan_add_info(_result:Boolean,_interface_name:String,
                           _model: StoreLoanAddInfoModel.MsgModel.ObjModel?,_error:String,
                           _page:Int?,_refresh:Boolean?, _other:HashMap<String,Any?>?)
}
