/*
 * Queues exception records and sends them one at a time to the statistics presenter from a
 * background polling loop. _add_data appends a record while locking the list, and it launches a
 * loop if the start flag is off. Each pass of the loop sends the head of the list, then waits for
 * the callback to remove that record and mark the send finished. Each launched loop gets a new id,
 * so older loops exit when a newer one starts. A failed send clears the flag, which ends the loop,
 * and the next _add_data launches a fresh one.
 */
package hzkj.hzkj_data_library.data.presenter.upload

import hzkj.hzkj_data_library.base.global._hzkj_log
import hzkj.hzkj_data_library.base.global._presenter_statistics_result
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface

import java.util.HashMap

import org.jetbrains.anko.doAsync

/**
 * 异常记录 表 上报线程
 */
class ExceptionHzUploadThread {

    /*
    异常记录，上报数据
     */
    class ExceptionUploadModel{

        /**
         * 异常信息 上报参数
         */
                // 异常信息，类型
                var _exception_type: String? = null
                    get() = field
                    set(value) {field = value}
                    // 异常信息，名称
                var _exception_name: String? = null
                    get() = field
                    set(value) {field = value}
                    // 异常信息，详细信息
                var _exception_info: String? = null
                    get() = field
                    set(value) {field = value}

    }


    companion object {

        // 是否开启 上报结果 线程
        var _start_state = false
            get() = field
            set(value) {field=value}

        // 要上传的 所有 异常数据
        val _array_list: ArrayList<ExceptionUploadModel> = arrayListOf()

        // 当前有效的上传线程编号
        @Volatile
        private var _loop_id = 0

        // 1.开启线程
        fun _start_upload(){
            // This only sets the flag and launches no loop; loops are launched by _add_data or
            // _upload_data.
            _start_state=true
        }

        // 2.关闭线程
        fun _stop_upload(){
            _start_state=false
        }

        // 3.添加要上传的数据
        fun _add_data(_exception_type: String?,_exception_name:String?,_exception_info:String?){
            val model = ExceptionUploadModel()

            model._exception_type=_exception_type
            model._exception_name=_exception_name
            model._exception_info=_exception_info

            synchronized(_array_list) {
                _array_list.add(model)

                // If the flag is already set, no loop is launched here, so queued records depend
                // on a loop that is already running.
                if (!_start_state){
                    _start_state=true;//防止线程多次开启
                    _upload_data()
                }
            }
        }


        // 4.开始上传数据
        fun _upload_data(){
            // 上一条数据是否已上传完成
            var _upload_finish_state = true
            // The id is incremented under the same lock as _add_data, so each loop gets a distinct
            // id, and a loop exits once a newer one has been launched.
            val _loop = synchronized(_array_list) { ++_loop_id }
            doAsync {
                while (_start_state && _loop == _loop_id){
                    // 如果上一条已上传完成，并且 存在要上传的数据，继续上传
                    if (_upload_finish_state&&synchronized(_array_list){_array_list.size>0}){
                        // This blocks further sends until the callback reports a result, so at
                        // most one record is in flight per loop.
                        _upload_finish_state=false
                        // The head is only read here; the callback removes index 0, so a record
                        // leaves the list only after its result arrives.
                        val model = synchronized(_array_list){_array_list[0]}
                        val psri = _presenter_statistics_result(object : ViewBaseResultInterface{
                            override fun _get_base_result(_result: Boolean, _interface_name: String, _message: String?, _other: HashMap<String, Any>?) {
                                // On failure the flag is cleared and the loop ends, but the record
                                // is still removed below, so it is dropped rather than retried.
                                if (_result){
                                    // 上传成功
                                    _hzkj_log("上报异常记录成功")
                                }
                                else{
                                    // 上传失败
                                    _hzkj_log("上报异常记录失败，自动取消")
                                    // 自动 关闭上传开关
                                    _stop_upload()
                                }

                                // 移除已上传的数据
                                synchronized(_array_list){_array_list.removeAt(0)}

                                // 上传完成后
                                _upload_finish_state=true
                            }
                        })

                        // Null fields are sent as empty strings.
                        var _exception_type = model._exception_type
                        if (_exception_type==null)_exception_type=""

                        var _exception_name = model._exception_name
                        if (_exception_name==null)_exception_name=""

                        var _exception_info = model._exception_info
                        if (_exception_info==null)_exception_info=""

                        psri._insert_exception_info(_exception_type,_exception_name,_exception_info)

                        // This skips the sleep and re-checks at once; until the callback fires,
                        // later passes sleep 3 seconds each.
                        continue
                    }
                    Thread.sleep(3000)
                }
            }
        }
    }







}
