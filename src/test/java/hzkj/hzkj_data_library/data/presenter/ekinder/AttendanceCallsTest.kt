/*
 * Each test builds a presenter through its global factory with an anonymous view that copies the
 * fields of interest into a local, and awaitMain waits for that copy. signInAtStandIn sets up the
 * session before each test, and signOutOfStandIn clears it afterwards. The first test makes a
 * punch and then reads the same day twice, so the write must appear in both the punch list and the
 * day's counts. The others read area attendance for kindergarten 1 and the branches that have the
 * group_attend configuration.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder

import android.app.Application

import hzkj.hzkj_data_library.base.global._presenter_attence_normal_list
import hzkj.hzkj_data_library.base.global._presenter_attence_result
import hzkj.hzkj_data_library.base.global._presenter_attence_statistics_area_kinder_list
import hzkj.hzkj_data_library.base.global._presenter_attence_statistics_day_list_info
import hzkj.hzkj_data_library.base.global._presenter_branch_list
import hzkj.hzkj_data_library.data.awaitMain
import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttenceInDayStatisticsListInfoModel
import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttenceListModel
import hzkj.hzkj_data_library.data.entity.ekinder.attencestatistics.AttenceStatisticsListModel
import hzkj.hzkj_data_library.data.entity.ekinder.branch.BranchListModel
import hzkj.hzkj_data_library.data.presenter.signInAtStandIn
import hzkj.hzkj_data_library.data.presenter.signOutOfStandIn
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import hzkj.hzkj_data_library.data.view.ekinder.attence.ViewAttenceInDayStatisticsListInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.attence.ViewAttenceNormalListInterface
import hzkj.hzkj_data_library.data.view.ekinder.attencestatistics.ViewAttencestatisticsListInterface
import hzkj.hzkj_data_library.data.view.ekinder.branch.ViewBranchListInterface

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The library's attendance, area attendance and group branch calls, through their factories, to the stand-in and back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AttendanceCallsTest {

    @Before
    fun startServer() = signInAtStandIn()

    @After
    fun stopSession() = signOutOfStandIn()

    @Test
    fun aPunchShowsInTheDaysPunchesAndCounts() {
        var punched: List<Any?>? = null
        // Written out in full instead of using written, because the punch result must be awaited
        // before the reads of the same day start.
        _presenter_attence_result(object : ViewBaseResultInterface {
            override fun _get_base_result(_result: Boolean, _interface_name: String, _message: String?, _other: HashMap<String, Any>?) {
                punched = listOf(_result, _message)
            }
        })._insert_attence_info("2", "1", "17:00", "", "1", "")
        assertEquals(listOf(true, "请求成功"), awaitMain { punched })

        var punches: List<Any?>? = null
        _presenter_attence_normal_list(object : ViewAttenceNormalListInterface {
            override fun _get_attence_normal_list(_result: Boolean, _interface_name: String, _model: ArrayList<AttenceListModel.MsgModel.ObjModel>?, _error: String?,
                                                  _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?) {
                // Each punch becomes its sa_id paired with whether io_date is filled; a null model
                // gives null, and awaitMain would keep waiting.
                punches = _model?.map { it.sa_id to it.io_date.isNotEmpty() }
            }
        })._get_attence_normal_list("2024-03-18")
        // After the write, both slots 1 and 2 hold a punch with a date.
        assertEquals(listOf(1 to true, 2 to true), awaitMain { punches })

        var counts: List<Int>? = null
        _presenter_attence_statistics_day_list_info(object : ViewAttenceInDayStatisticsListInfoInterface {
            override fun _get_attence_in_day_statistics_list_info(_result: Boolean, _interface_name: String, _model: AttenceInDayStatisticsListInfoModel.MsgModel.ObjModel?, _error: String?) {
                // The counts are listed in the order yd, zc, cd, qk, wdk, and the asserted list
                // follows that order.
                counts = _model?.let { listOf(it.yd_count, it.zc_count, it.cd_count, it.qk_count, it.wdk_count) }
            }
        })._get_attence_in_day_statistics_list_info("2024-03-18", null)
        // the slot's window closed on that day: the punch is a missing one
        assertEquals(listOf(4, 2, 1, 1, 0), awaitMain { counts })
    }

    @Test
    fun areaAttendanceHoldsTheChosenKindergartenTheDaysKindergartensAndItsRecentDays() {
        var heard: List<Any?>? = null
        _presenter_attence_statistics_area_kinder_list(object : ViewAttencestatisticsListInterface {
            override fun _get_attence_statistics_list(_result: Boolean, _interface_name: String, _model: AttenceStatisticsListModel.MsgModel.ObjModel, _error: String,
                                                      _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?) {
                // Each of the three parts is nullable, so a missing part shows as null in heard
                // instead of throwing inside the callback.
                heard = listOf(_model.choosed_kinder_attend?.attendance, _model.all_kinder_attend?.map { it.kinder_name }, _model.recent_attend?.map { it.attend_date })
            }
        })._get_attence_statistics_list("1", "2024-03-18")

        // The chosen kindergarten's attendance arrives as a string, and the recent days come
        // newest first.
        assertEquals(listOf("95.0", listOf("阳光幼儿园", "星星幼儿园"), listOf("2024-03-18", "2024-03-15")), awaitMain { heard })
    }

    @Test
    fun groupBranchesAreThoseWithTheConfigurationItem() {
        var heard: List<Any?>? = null
        _presenter_branch_list(object : ViewBranchListInterface {
            override fun _get_branch_list(_result: Boolean, _interface_name: String, _model: ArrayList<BranchListModel.ObjModel>, _error: String,
                                          _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?) {
                // Pairs each branch's id with its name, in the order the server returned them.
                heard = _model.map { it.id to it.name }
            }
        })._get_branch_list("11", "group_attend")

        // Only branches 11 and 12 come back for branch 11 with the group_attend item.
        assertEquals(listOf("11" to "阳光幼儿园总园", "12" to "阳光幼儿园东园"), awaitMain { heard })
    }
}
