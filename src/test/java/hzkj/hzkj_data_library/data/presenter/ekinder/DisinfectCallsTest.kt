/*
 * Drives the disinfection, garden stand and file review presenters the same way: a global factory,
 * an anonymous view whose callback copies fields into a local, then an assertion on that local
 * through awaitMain. The disinfection test is an ordered round trip. It reads the unfinished plan
 * ways for site "21", saves a record for the one open way, lists the site's records, and reads the
 * unfinished ways again, which must now be empty. The helper unfinished wraps the scan-none
 * request so that the before and after readings use identical arguments.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder

import android.app.Application

import hzkj.hzkj_data_library.base.global._presenter_disinfect_area_record_list
import hzkj.hzkj_data_library.base.global._presenter_disinfect_result
import hzkj.hzkj_data_library.base.global._presenter_disinfect_scan_none_list
import hzkj.hzkj_data_library.base.global._presenter_garden_stand_type_list
import hzkj.hzkj_data_library.base.global._presenter_grade_file_list
import hzkj.hzkj_data_library.data.awaitMain
import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectAreaRecordListModel
import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectScanNoneListModel
import hzkj.hzkj_data_library.data.entity.ekinder.gardenstand.GardenStandTypeListModel
import hzkj.hzkj_data_library.data.entity.ekinder.grade.GradeFileListModel
import hzkj.hzkj_data_library.data.presenter.signInAtStandIn
import hzkj.hzkj_data_library.data.presenter.signOutOfStandIn
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectAreaRecordListInterface
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectScanNoneListInterface
import hzkj.hzkj_data_library.data.view.ekinder.gardenstand.ViewGardenStandTypeListInterface
import hzkj.hzkj_data_library.data.view.ekinder.grade.ViewGradeFileListInterface

import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The library's disinfection, garden stand and quick review calls, through their factories, to the stand-in and back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DisinfectCallsTest {

    @Before
    fun startServer() = signInAtStandIn()

    @After
    fun stopSession() = signOutOfStandIn()

    /** The ways of the site's plans that no record has done yet. */
    private fun unfinished(area: String): List<String> {
        // Null until the callback fires; awaitMain then returns it as a non-null list.
        var ways: List<String>? = null
        _presenter_disinfect_scan_none_list(object : ViewDisinfectScanNoneListInterface {
            override fun _get_disinfect_scan_none_list(_result: Boolean, _interface_name: String, _model: ArrayList<DisinfectScanNoneListModel.ObjModel>, _error: String,
                                                       _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?) {
                // Day and week plans are merged into one list of way names, day ways first, so the
                // assertion sees every open way whatever its cycle.
                ways = _model.flatMap { it.day_obj.list + it.week_obj.list }.map { it.way_name }
            }
        })._get_disinfect_scan_none_list_refresh(area, "5", "", 30)
        // Each call of unfinished issues a fresh request and returns the ways from that answer.
        return awaitMain { ways }
    }

    @Test
    fun savedDisinfectionsShowInTheSitesRecordsAndFinishTheirPlan() {
        // Before the save, exactly one way is open at this site, and the record below names that
        // same way_name.
        assertEquals(listOf("紫外线消毒"), unfinished("21"))
        var saved: List<Any?>? = null
        // The record is a JSONArray of one JSONObject built from a map. disi_area is the number
        // 21, while the listing calls pass the string "21". cycle_type "day" with a date as
        // cycle_val makes it a daily record.
        _presenter_disinfect_result(object : ViewBaseResultInterface {
            override fun _get_base_result(_result: Boolean, _interface_name: String, _message: String?, _other: HashMap<String, Any>?) {
                saved = listOf(_result, _message)
            }
        })._finish_disinfect_info(JSONArray().put(JSONObject(mapOf("disi_area" to 21, "disi_way" to 1, "way_name" to "紫外线消毒",
            "cycle_type" to "day", "cycle_val" to "2024-03-18", "term_id" to "5", "creator_name" to "李晓华"))))
        // Both the result flag and the message are checked, so a failed save that still carries
        // the success text fails, and so does the reverse.
        assertEquals(listOf(true, "请求成功"), awaitMain { saved })

        var records: List<Any?>? = null
        _presenter_disinfect_area_record_list(object : ViewDisinfectAreaRecordListInterface {
            override fun _get_disinfect_area_record_list(_result: Boolean, _interface_name: String, _model: ArrayList<DisinfectAreaRecordListModel.ObjModel.ListModel>, _error: String,
                                                         _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?) {
                // Each record is reduced to its way_name and cycle_val. cycle_val is a string,
                // which is why a date and the value "4" can sit side by side.
                records = _model.map { it.way_name to it.cycle_val }
            }
        })._get_disinfect_area_record_list_refresh("21", "5", 30)
        // The earlier record comes first and the one just saved comes last, carrying the cycle_val
        // sent in the save.
        assertEquals(listOf("消毒液擦拭" to "4", "紫外线消毒" to "2024-03-18"), awaitMain { records })
        // Calling unfinished again after the save is what shows the plan finished: the open way is
        // gone, leaving an empty list.
        assertEquals(listOf<String>(), unfinished("21"))
    }

    @Test
    fun gardenStandSectorsAreTheBranchs() {
        var heard: List<Any?>? = null
        _presenter_garden_stand_type_list(object : ViewGardenStandTypeListInterface {
            override fun _get_gardenstand_type_list(_result: Boolean, _interface_name: String, _model: ArrayList<GardenStandTypeListModel.MsgModel.ObjModel>, _error: String,
                                                    _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?) {
                // Only the type names are kept; exactly two groups are expected, in this order.
                heard = _model.map { it.name }
            }
        })._get_gardenstand_type_group_list()

        assertEquals(listOf("园所展板", "班级展板"), awaitMain { heard })
    }

    @Test
    fun reviewFilesAreSentAndFilteredByTheSelection() {
        var heard: List<Any?>? = null
        // The ten positional strings form the selection, and with these values exactly one file
        // matches.
        _presenter_grade_file_list(object : ViewGradeFileListInterface {
            override fun _get_grade_file_list(_result: Boolean, _interface_name: String, _model: ArrayList<GradeFileListModel.MsgModel.ObjModel.ListModel>, _error: String,
                                              _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?) {
                // _error is kept because on success it carries the server's message, which is
                // checked below along with the file names.
                heard = listOf(_error, _model.map { it.file_name })
            }
        })._get_grade_file_list_refresh("JK", "5", "1", "31", "", "71", "", "", "902", "")

        assertEquals(listOf("请求成功", listOf("刘朵朵三月成长记录.docx")), awaitMain { heard })
    }
}
