/*
 * Declares one callback delivering activity list rows with status and paging values.
 */
package hzkj.hzkj_data_library.data.view.ekinder.together

import hzkj.hzkj_data_library.data.entity.ekinder.together.TogetherActModel

/**共同成长活动列表的数据回调**/
interface ViewTogetherActListInterface {

    /**
     * Unlike the other list callbacks here, _error may be null.
     */
    fun _get_together_act_list(_result: Boolean, _interface_name: String, _model: ArrayList<TogetherActModel.MsgModel.ObjModel.ListModel>, _error: String?, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?)
}
