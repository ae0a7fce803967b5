/*
 * Sends a student's in/out status change to editInfantRecords off the main thread. It reports one
 * of four outcomes to a base result view on the UI thread.
 */
package hzkj.hzkj_data_library.data.presenter.tv.student.result

import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.data.entity.result.ResultModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterTvStudentResultImpl( val _view : ViewBaseResultInterface ) : PresenterTvStudentResultInterface{
    /**
     * 修改离园状态
     */
    override fun _get_update_student( _student_id: String?, _student_status: String? ) {
        doAsync {
            val mbi = get_model_kinder_base()
            // A null student id becomes an empty string, and a null status defaults to "1".
            val o = mbi._get_base_result( mapOf(
                    Pair("_interface_name" , "/api/control/editInfantRecords") ,
                    Pair("infant_id" , _student_id?:"") ,
                    Pair("inoutstatus" , _student_status?:"1") ) )
            // A null result means the request failed.
            if(o == null) {
                uiThread {
                    _view._get_base_result(false ,"/api/control/editInfantRecords" , "请求失败" , null )
                }
            }else{
                val model = o as ResultModel
                // A null msg is reported as a parse failure ("解析失败"). Otherwise msg.success
                // chooses between "更改成功" and "更改失败".
                if(model.msg == null){
                    uiThread {
                        _view._get_base_result(false ,"/api/control/editInfantRecords" , "解析失败" , null )
                    }
                }else if(model.msg.success){
                    uiThread {
                        _view._get_base_result(true ,"/api/control/editInfantRecords" , "更改成功" , null )
                    }
                }else{
                    uiThread {
                        _view._get_base_result(false ,"/api/control/editInfantRecords" , "更改失败" , null )
                    }
                }
            }
        }
    }
}
