/*
 * Maps a screen's class name to a function code, queues the code with its usage time, and sends
 * the queued records one at a time on a background thread. _add_data appends to the shared
 * _array_list under a lock on that list and, when _start_state is false, sets it and launches
 * _upload_data. The upload loop sends the head record through _presenter_statistics_result and
 * waits for its callback to remove that head before sending the next one; otherwise it polls every
 * three seconds. The loop ends when _stop_upload clears _start_state or when a later _upload_data
 * call raises _loop_id.
 */
package hzkj.hzkj_data_library.data.presenter.upload

import hzkj.hzkj_data_library.base.global._hzkj_log
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import hzkj.hzkj_data_library.base.global._presenter_statistics_result
import org.jetbrains.anko.doAsync

/**
 * 根据页面类名统计功能使用时长，并逐条上报
 */
class StatisticsHzUploadThread {

    /**
     * One queued record: the function code chosen by _add_data and the time string passed in with
     * it, both sent unchanged except that null becomes an empty string.
     */
    class StatisticsUploadModel{
        var _func_code : String? = null
        var _remain_time : String? = null
    }

    companion object{

        /**
         * _add_data reads this to decide whether to launch a new loop, and a running loop exits
         * once it turns false.
         */
        var _start_state : Boolean = false

        /**
         * Pending records in send order. Every read and write is synchronized on this list,
         * because _add_data runs on the caller's thread while the loop reads and removes from a
         * background thread.
         */
        val _array_list : ArrayList<StatisticsUploadModel> = ArrayList()

        // 当前有效的上传线程编号
        @Volatile
        private var _loop_id = 0

        /**
         * Only sets the flag; no loop is launched here.
         */
        fun _start_upload(){
            _start_state = true
        }

        /**
         * A running loop notices at its next condition check, which can be up to three seconds
         * later if it is sleeping; queued records stay in the list.
         */
        fun _stop_upload(){
            _start_state = false
        }

        /**
         * Accepts any object and matches on its toString. A name that matches no branch leaves
         * _func_name empty, so nothing is queued.
         */
        fun _add_data(_class_name : Any, _remain_time : String){
            var _func_name : String = ""
            // The first matching branch wins, so specific names must stay above broader ones. For
            // example, "TaskMaintainActivity" yields "backlog" rather than "repairApply", and
            // "StoreLoanAddActivity" yields "applyBorrow" rather than "warehousing".
            when {
                _class_name.toString().contains("Announcement") -> {
                    _func_name = "noticeBoard"
                }
                _class_name.toString().contains("Talk") || _class_name.toString().contains("ChatRoom") -> {
                    _func_name = "discuss"
                }
                _class_name.toString().contains("ChildCall") -> {
                    _func_name = "infantCallTheRoll"
                }
                _class_name.toString().contains("ChildEnter") -> {
                    _func_name = "enterGarden"
                }
                _class_name.toString().contains("ChildLeave") -> {
                    _func_name = "leaveGarden"
                }
                _class_name.toString().contains("ChildMorning") -> {
                    _func_name = "morningCheck"
                }
                _class_name.toString().contains("Chip") -> {
                    _func_name = "fragmentRecord"
                }
                _class_name.toString().contains("Drawing") -> {
                    _func_name = "paintingRead"
                }
                _class_name.toString().contains("GardenStand") -> {
                    _func_name = "gardenSituation"
                }
                // These Task and Handle names sit above the Maintain, Purchase and WorkTime
                // branches, so those task pages are counted as backlog.
                _class_name.toString().contains("HandleApp") || _class_name.toString().contains("HandleWeb")
                        || _class_name.toString().contains("TaskJoin") || _class_name.toString().contains("TaskPurchase")
                        || _class_name.toString().contains("TaskWorkTime") || _class_name.toString().contains("TaskMaintain") -> {
                _func_name = "backlog"
                }
                _class_name.toString().contains("JoinKinder") -> {
                    _func_name = "goInKindergarten"
                }
                _class_name.toString().contains("LeaveApp") || _class_name.toString().contains("LeaveCloud") -> {
                    _func_name = "askForLeave"
                }
                _class_name.toString().contains("LessonLibrary") -> {
                    _func_name = "kcLibrary"
                }
                _class_name.toString().contains("Maintain") -> {
                    _func_name = "repairApply"
                }
                _class_name.toString().contains("Observe") -> {
                    _func_name = "observationCase"
                }
                _class_name.toString().contains("OpenLesson") -> {
                    _func_name = "publicClass"
                }
                _class_name.toString().contains("Plan") -> {
                    _func_name = "personalWork"
                }
                _class_name.toString().contains("Promote") -> {
                    _func_name = "productGeneralize"
                }
                _class_name.toString().contains("PunchCard") -> {
                    _func_name = "supplementApply"
                }
                _class_name.toString().contains("Purchase") -> {
                    _func_name = "purchaseApply"
                }
                _class_name.toString().contains("Readtape") -> {
                    _func_name = "textProcessing"
                }
                _class_name.toString().contains("ReportWeb") -> {
                    _func_name = "reportForm"
                }
                _class_name.toString().contains("Schedule") -> {
                    _func_name = "schedule"
                }
                _class_name.toString().contains("SwitchWork") -> {
                    _func_name = "changeShiftApply"
                }
                _class_name.toString().contains("Wages") -> {
                    _func_name = "payroll"
                }
                _class_name.toString().contains("WorkTime") -> {
                    _func_name = "overtimeApply"
                }
                _class_name.toString().contains("Question") -> {
                    _func_name = "questionnaire"
                }
                _class_name.toString().contains("StoreLoanAdd") -> {
                    _func_name = "applyBorrow"
                }
                _class_name.toString().contains("StoreRecipientAdd") -> {
                    _func_name = "applyReceive"
                }
                _class_name.toString().contains("Store") -> {
                    _func_name = "warehousing"
                }
                // AttenceAdd, AttenceOutInfo and AttenceList must stay above the bare "Attence"
                // branch, which catches every other attendance page as checkWorkStat.
                _class_name.toString().contains("AttenceAdd") || _class_name.toString().contains("AttenceOutInfo")
                        || _class_name.toString().contains("AttenceList") -> {
                _func_name = "checkWorkClock"
                }
                _class_name.toString().contains("AttenceGps") || _class_name.toString().contains("AttenceWifi")
                        || _class_name.toString().contains("AttenceRange") || _class_name.toString().contains("AttenceSetting") -> {
                    _func_name = "checkWorkSetting"
                }
                _class_name.toString().contains("Attence") -> {
                    _func_name = "checkWorkStat"
                }
                _class_name.toString().contains("ChatPerson") || _class_name.toString().contains("ChatGroup")
                        || _class_name.toString().contains("Contact") -> {
                    _func_name = "addressBook"
                }
                _class_name.toString().contains("WorkMessage") -> {
                    _func_name = "workMessage"
                }
                _class_name.toString().contains("AttenceStatistics") -> {
                    _func_name = "areaAttence"
                }
                _class_name.toString().contains("SuperiorTask") -> {
                    _func_name = "superiorTask"
                }
            }
            if (_func_name.isNotEmpty()) {
                // Adding the record and checking the flag inside one lock means two _add_data
                // calls cannot both see false and launch two loops.
                synchronized(_array_list) {
                    StatisticsUploadModel().apply {
                        this._func_code = _func_name
                        this._remain_time = _remain_time
                        _array_list.add(this)
                    }
                    //判断之前上传冬西是否上传完毕，如果上传完毕，进行再次上传
                    if (!_start_state) {
                        _start_state = true
                        // Starts a new loop. Any older loop still alive exits, because
                        // _upload_data takes a fresh _loop_id.
                        _upload_data()
                    }
                }
            }
        }

        fun _upload_data(){
            // A local gate shared with the callback. It is false while a request is outstanding,
            // so each loop has only one record in flight.
            var _upload_finish_state : Boolean = true
            // If the previous loop holds id 3, this call takes 4; the old loop then sees 3 != 4
            // and stops at its next check.
            val _loop = synchronized(_array_list) { ++_loop_id }

            //循环上传，每次请求结束后删除已上传的第一条数据
            doAsync {
                // The loop keeps polling even when the queue is empty; it ends only through the
                // flag or a newer id.
                while (_start_state && _loop == _loop_id) {
                    if (_upload_finish_state && synchronized(_array_list){_array_list.size > 0}) {
                        _upload_finish_state = false
                        // Reads the head without removing it. Removal waits for the callback, so
                        // the head stays the record being sent.
                        synchronized(_array_list){_array_list[0]}.apply {
                            val psri = _presenter_statistics_result(object : ViewBaseResultInterface{
                                override fun _get_base_result(_result: Boolean, _interface_name: String, _message: String?, _other: HashMap<String, Any>?) {
                                    if (_result)
                                        _hzkj_log("上报记录成功")
                                    // The head is removed whether the result is success or
                                    // failure, so a failed record is not resent.
                                    synchronized(_array_list){_array_list.removeAt(0)}
                                    // Reopens the gate so the next pass can send the new head.
                                    _upload_finish_state = true
                                }
                            })
                            // Null fields are sent as empty strings.
                            psri._insert_statistics_info(_func_code ?: "", _remain_time ?: "")
                        }
                    } else {
                        // Waits three seconds whenever a request is pending or the list is empty,
                        // which limits how often the loop checks.
                        Thread.sleep(3000)
                    }
                }
            }
        }
    }
}
