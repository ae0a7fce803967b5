/*
 * Takes one kindergarten schedule through four calls in a fixed order: insert it, read the month's
 * day hints, read the month's list, then read the has-schedule flag. The later checks hold only
 * once the insert has succeeded, because the expected days and rows include the new record. Each
 * callback writes a local var, and that var is read back through awaitMain before the next step
 * starts. The server is started before every test. The class has no teardown, so the inserted
 * record is never removed.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.schedule

import com.melsatia.anhui.home

import hzkj.hzkj_data_library.base.global._presenter_schedule_hint_count_info
import hzkj.hzkj_data_library.base.global._presenter_schedule_if_kinder_info
import hzkj.hzkj_data_library.base.global._presenter_schedule_list
import hzkj.hzkj_data_library.base.global._presenter_schedule_result
import hzkj.hzkj_data_library.data.awaitMain
import hzkj.hzkj_data_library.data.entity.ekinder.schedule.ScheduleIfKinderModel
import hzkj.hzkj_data_library.data.entity.ekinder.schedule.ScheduleListModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import hzkj.hzkj_data_library.data.view.ekinder.schedule.ViewScheduleHintInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.schedule.ViewScheduleIfKinderInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.schedule.ViewScheduleListInterface

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import standin.server.StandInServer

/** The library's schedule calls through their factories, signed in on the app, against the stand-in's schedule records. */
@RunWith(RobolectricTestRunner::class)
class ScheduleFactoryTest {

    @Before
    fun startServer() {
        // Runs before every test. No @After stops it or deletes what the test writes.
        StandInServer.start()
    }

    @Test
    fun aKindergartenScheduleAddedShowsInItsMonthAndList() {
        home()
        var added: Boolean? = null
        // The hint and list queries pass the same "Pu" and "S" values again, which ties all three
        // calls to one set of records.
        _presenter_schedule_result(object : ViewBaseResultInterface {
            override fun _get_base_result(_result: Boolean, _interface_name: String, _message: String?, _other: HashMap<String, Any>?) {
                added = _result
            }
        })._insert_schedule_info("Pu", "园务会", "2024-04-02 09:00", "2024-04-02 08:30", "2001", "S", "11", "1")
        // A null value means the callback never ran. A true value means the insert was accepted,
        // and the steps below depend on that.
        assertEquals(true, awaitMain { added })

        var days: List<Int?>? = null
        // The month is passed as its first argument and the user values as the last two, in the
        // same order the list call uses.
        _presenter_schedule_hint_count_info(object : ViewScheduleHintInfoInterface {
            override fun _get_schedule_hint_info(_result: Boolean, _interface_name: String?, _model: ArrayList<Int?>?, _error: String?) {
                days = _model
            }
        })._get_schedule_hint_info("2024-04", null, "Pu", "S")
        // The hint call returns day numbers within the month. A list holding only 2 means the
        // inserted record's day is the only scheduled day in that month.
        assertEquals(listOf(2), awaitMain { days })

        var contents: List<String?>? = null
        _presenter_schedule_list(object : ViewScheduleListInterface {
            override fun _get_schedule_list(_result: Boolean, _interface_name: String?, _model: ArrayList<ScheduleListModel.MsgModel.ObjModel>?,
                                            _error: String?, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?) {
                // Content and creator are joined with a space so one string checks both. The
                // creator name comes from the server, not from the insert's arguments.
                contents = _model?.map { it.content + " " + it.creator_name }
            }
        })._get_schedule_list("2024-04", null, "Pu", "S")
        assertEquals(listOf("园务会 李晓华"), awaitMain { contents })

        var has: Boolean? = null
        _presenter_schedule_if_kinder_info(object : ViewScheduleIfKinderInfoInterface {
            override fun _get_schedule_kinder_info(_result: Boolean, _interface_name: String?, _model: ScheduleIfKinderModel.MsgModel?, _error: String?) {
                // Only obj is kept, the Boolean that sits directly under the message model.
                has = _model?.obj
            }
        })._get_schedule_has_kinder_info()
        // This expects true after the insert above. Its call takes no arguments, so it runs under
        // the signed-in session alone.
        assertEquals(true, awaitMain { has })
    }
}
