/*
 * Checks that the class-level presenters give their callbacks the children and sickness records
 * for the arguments "5" and "31". Each test builds a presenter through its global factory with an
 * anonymous view and fires one request. The callback copies the fields of interest into a local
 * list, and the test compares that list through awaitMain. The sickness test chains three calls in
 * order: an empty listing, an insert, then the same listing again, reusing one presenter for both
 * listings. Sign-in runs before each test and sign-out after it, so no session carries over from
 * one test to the next.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder

import android.app.Application

import hzkj.hzkj_data_library.base.global._presenter_daily_evaluate_child_sheet_list
import hzkj.hzkj_data_library.base.global._presenter_observe_add_child_list
import hzkj.hzkj_data_library.base.global._presenter_sickness_list
import hzkj.hzkj_data_library.base.global._presenter_sickness_result
import hzkj.hzkj_data_library.data.awaitMain
import hzkj.hzkj_data_library.data.entity.ekinder.grade.GradeClassChildListModel
import hzkj.hzkj_data_library.data.entity.ekinder.observe.ObserveChildListModel
import hzkj.hzkj_data_library.data.entity.ekinder.sickness.SicknessListModel
import hzkj.hzkj_data_library.data.presenter.signInAtStandIn
import hzkj.hzkj_data_library.data.presenter.signOutOfStandIn
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import hzkj.hzkj_data_library.data.view.ekinder.observe.ViewObserveChildListInterface
import hzkj.hzkj_data_library.data.view.ekinder.observeevaluate.ViewDailyEvaChildSheetListInterface
import hzkj.hzkj_data_library.data.view.ekinder.sickness.ViewSicknessListInterface

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A class's children in the observation, evaluation and sickness presenters, against the backend stand-in (stubs/server). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClassroomRecordsTest {

    @Before
    fun signIn() = signInAtStandIn()

    @After
    fun signOut() = signOutOfStandIn()

    @Test
    fun observeChildrenCarryTheirCaseCounts() {
        // Stays null until the callback runs. It then holds the result flag and each child's name
        // paired with its case_cnt, which arrives as a string.
        var heard: List<Any?>? = null
        _presenter_observe_add_child_list(object : ViewObserveChildListInterface {
            override fun _get_observe_child_list(_result: Boolean, _interface_name: String?, _model: ArrayList<ObserveChildListModel.MsgModel.ObjModel>?, _error: String?,
                                                 _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?) {
                heard = listOf(_result, _model?.map { it.name to it.case_cnt })
            }
        })._get_observe_child_list("5", "31")

        // Both children come back in this order with case counts "2" and "1", and the list is
        // compared exactly as received, not sorted.
        assertEquals(listOf(true, listOf("张小米" to "2", "李乐乐" to "1")), awaitMain { heard })
    }

    @Test
    fun evaluationSheetCountsEachChildsEvaluationsInTheTerm() {
        var heard: List<Any?>? = null
        _presenter_daily_evaluate_child_sheet_list(object : ViewDailyEvaChildSheetListInterface {
            override fun _get_daily_eva_child_sheet_list(_result: Boolean, _interface_name: String?, _model: ArrayList<GradeClassChildListModel.MsgModel.ObjModel>?,
                                                         _error: String?, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?) {
                // Three fields are kept per child, so a mismatch in any one of infant_name,
                // term_count or archive_count fails the whole comparison.
                heard = listOf(_result, _model?.map { listOf(it.infant_name, it.term_count, it.archive_count) })
            }
        })._get_daily_eva_child_sheet_list_refresh("5", "31")

        // Each child has one archived record; the first has two evaluations in the term and the
        // second has one.
        assertEquals(listOf(true, listOf(listOf("张小米", "2", "1"), listOf("李乐乐", "1", "1"))), awaitMain { heard })
    }

    @Test
    fun recordedSicknessShowsInTheClassListOfThatDay() {
        var listed: List<Any?>? = null
        // Kept in a val so that the same presenter answers both listings, before and after the
        // insert.
        val list = _presenter_sickness_list(object : ViewSicknessListInterface {
            override fun _get_sickness_list(_result: Boolean, _interface_name: String?, _model: ArrayList<SicknessListModel.MsgModel.ObjModel>?, _error: String?,
                                            _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?) {
                listed = listOf(_result, _error, _model?.map { it.infant_name to it.disease_name })
            }
        })
        // Uses the same arguments as the later listing, so the only difference between the two
        // answers is the inserted record.
        list._get_sickness_list("", "31", "2024-03-12")
        // An empty day is reported as a failure with the message 数据为空 and an empty, not null,
        // model; a null model would make the map give null instead of emptyList.
        assertEquals(listOf(false, "数据为空", emptyList<Any>()), awaitMain { listed })

        var written: String? = null
        // The record is sent as a JSON string whose class_id and check_date match the listing's
        // "31" and "2024-03-12", which is what places it in the second listing.
        _presenter_sickness_result(object : ViewBaseResultInterface {
            override fun _get_base_result(_result: Boolean, _interface_name: String, _message: String?, _other: HashMap<String, Any>?) {
                written = _message
            }
        })._insert_sickness_info("""{"class_id":"31","infant_id":"501","infant_name":"张小米","disease_id":"3","disease_name":"腹泻","disease_type":"2","check_date":"2024-03-12","status":"0"}""")
        // The base result view carries the server's message, and 请求成功 is the success message used
        // throughout these tests.
        assertEquals("请求成功", awaitMain { written })

        // Cleared so that the next awaitMain cannot pass on the answer from the first listing,
        // which listed still holds.
        listed = null
        list._get_sickness_list("", "31", "2024-03-12")
        // On success the _error slot also carries the success message, and the list holds the one
        // child with the disease name from the insert.
        assertEquals(listOf(true, "请求成功", listOf("张小米" to "腹泻")), awaitMain { listed })
    }
}
