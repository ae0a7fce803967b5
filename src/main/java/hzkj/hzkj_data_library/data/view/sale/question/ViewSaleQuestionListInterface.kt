/*
 * Declares one callback for a question list result: success flag, interface name, a non-null row
 * list, error text, and nullable page, refresh and extra map.
 */
package hzkj.hzkj_data_library.data.view.sale.question

import hzkj.hzkj_data_library.data.entity.sale.question.SaleQuestionListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewSaleQuestionListInterface {
    fun _get_question_list(_result : Boolean, _interface_name : String, _model : ArrayList<SaleQuestionListModel.MsgModel.ObjModel.ListModel>, _error : String, _page : Int?, _refresh : Boolean?, _other : HashMap<String,Any?>?)

}
