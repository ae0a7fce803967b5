/*
 * Covers teaching study themes, temperature records, the service centre login, three work
 * statistics calls and work time applications. Most tests take the same path: a presenter from a
 * global factory, an anonymous view whose callback stores a projection of the model, and an
 * assertion through awaitMain. Two tests first write through a result presenter inside written,
 * which yields the result flag and message of that write. They then list the records to see the
 * new entry. The work statistics test fires all three requests before reading any answer, and
 * reads each answer afterwards through awaitMain.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder

import android.app.Application

import hzkj.hzkj_data_library.base.global._presenter_crm_user_info
import hzkj.hzkj_data_library.base.global._presenter_teacher_study_class_lesson_list
import hzkj.hzkj_data_library.base.global._presenter_teacher_study_result
import hzkj.hzkj_data_library.base.global._presenter_temperature_list
import hzkj.hzkj_data_library.base.global._presenter_work_statistics_score_info
import hzkj.hzkj_data_library.base.global._presenter_work_statistics_study_list
import hzkj.hzkj_data_library.base.global._presenter_work_statistics_talk_info
import hzkj.hzkj_data_library.base.global._presenter_worktime_list
import hzkj.hzkj_data_library.base.global._presenter_worktime_result
import hzkj.hzkj_data_library.base.global._set_user_phone
import hzkj.hzkj_data_library.base.global.get_kinder_domain
import hzkj.hzkj_data_library.data.awaitMain
import hzkj.hzkj_data_library.data.entity.ekinder.teachstudy.list.TeacherStudyClassLessonListModel
import hzkj.hzkj_data_library.data.entity.ekinder.temperature.TemperatureListModel
import hzkj.hzkj_data_library.data.entity.ekinder.user.UserLoginCrmModel
import hzkj.hzkj_data_library.data.entity.ekinder.workstatistics.WorkStatisticsScoreInfoModel
import hzkj.hzkj_data_library.data.entity.ekinder.workstatistics.WorkStatisticsStudyInfoListModel
import hzkj.hzkj_data_library.data.entity.ekinder.workstatistics.WorkStatisticsTalkInfoModel
import hzkj.hzkj_data_library.data.entity.ekinder.worktime.WorkTimeListModel
import hzkj.hzkj_data_library.data.presenter.signInAtStandIn
import hzkj.hzkj_data_library.data.presenter.signOutOfStandIn
import hzkj.hzkj_data_library.data.presenter.written
import hzkj.hzkj_data_library.data.view.ekinder.teachstudy.ViewTeacherStudyClassLessonListInterface
import hzkj.hzkj_data_library.data.view.ekinder.temperature.ViewTemperatureListInterface
import hzkj.hzkj_data_library.data.view.ekinder.user.ViewUserLoginCrmInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.workstatistics.ViewWorkstatisticsScoreInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.workstatistics.ViewWorkstatisticsStudyInfoListInterface
import hzkj.hzkj_data_library.data.view.ekinder.workstatistics.ViewWorkstatisticsTalkInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.worktime.ViewWorkTimeListInterface

import java.util.HashMap

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The data library's teaching study, temperature, account, work statistics and work time calls, to the stand-in and back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeachStudyToWorkTimeTest {

    @Before
    fun signIn() = signInAtStandIn()

    @After
    fun signOut() = signOutOfStandIn()

    @Test
    fun anAddedThemeIsListedWithItsLessonCount() {
        // written passes a result view in as it and gives back the pair of result flag and
        // message, which is compared here with a successful write.
        assertEquals(listOf(true, "请求成功"), written {
            // The theme is sent as a JSON string with status "Pu", and the listing below expects
            // to find it by its title.
            _presenter_teacher_study_result(it)._insert_teacher_study_lesson_ori_class_info("""{"title":"秋天的果实","grade":"3","theme_class":"101","status":"Pu"}""")
        })
        var heard: List<Any?>? = null

        // The list is requested with null, null and an empty string as arguments.
        _presenter_teacher_study_class_lesson_list(object : ViewTeacherStudyClassLessonListInterface {
            override fun _get_teacher_study_class_lesson_list(_result: Boolean, _interface_name: String, _model: ArrayList<TeacherStudyClassLessonListModel.MsgModel.ObjModel.ListModel>, _error: String,
                                                              _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?) {
                // material_num is an Int, so counts compare as numbers.
                heard = listOf(_result, _model.map { it.title to it.material_num })
            }
        })._get_teacher_study_class_lesson_list_refresh(null, null, "")

        // The new theme comes last with 0 materials, after the two existing themes with 2 and 0.
        assertEquals(listOf(true, listOf("春天的秘密" to 2, "好听的声音" to 0, "秋天的果实" to 0)), awaitMain { heard })
    }

    @Test
    fun temperatureListHoldsTheTeachersOwnRecords() {
        // The phone is set before the request, so the listing is made with this phone in place,
        // and the two readings expected below belong to it.
        _set_user_phone("13800000001")
        var heard: List<Any?>? = null

        _presenter_temperature_list(object : ViewTemperatureListInterface {
            override fun _get_temperature_list(_result: Boolean, _interface_name: String, _model: ArrayList<TemperatureListModel.MsgModel.ObjModel.ListModel>, _error: String,
                                               _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?) {
                // Temperatures arrive as strings, so "36.5" is compared as text.
                heard = listOf(_result, _model.map { it.temperature })
            }
        })._get_temperature_list_refresh()

        assertEquals(listOf(true, listOf("36.5", "36.7")), awaitMain { heard })
    }

    @Test
    fun serviceCentreLoginGivesTheUserAndTheKindergartensAddress() {
        var heard: List<Any?>? = null

        // The login callback has no paging arguments; it receives only the flag, the name, the
        // model and the message.
        _presenter_crm_user_info(object : ViewUserLoginCrmInfoInterface {
            override fun _get_user_login_info(_result: Boolean, _interface_name: String, _model: UserLoginCrmModel.ObjModel?, _error: String) {
                // user_id is a string, "2001".
                heard = listOf(_result, _model?.user_id, _model?.user_name)
            }
        })._user_login("13800000001", "teacher123")

        assertEquals(listOf(true, "2001", "李晓华"), awaitMain { heard })
        // Besides answering the callback, the login leaves a kindergarten domain that
        // get_kinder_domain returns afterwards. It is read only after awaitMain has returned the
        // login answer, so it reflects that login.
        assertEquals("127.0.0.1:18090", get_kinder_domain())
    }

    @Test
    fun workStatisticsAreCountedAndSummedFromTheRecords() {
        // There is one local per request, so the three callbacks can arrive in any order without
        // overwriting each other.
        var talk: WorkStatisticsTalkInfoModel.MsgModel.ObjModel? = null
        var score: WorkStatisticsScoreInfoModel.ObjModel? = null
        var study: List<String>? = null

        // All three requests are issued before any answer is read.
        _presenter_work_statistics_talk_info(object : ViewWorkstatisticsTalkInfoInterface {
            override fun _get_work_statistics_talk_info(_result: Boolean, _interface_name: String, _model: WorkStatisticsTalkInfoModel.MsgModel.ObjModel?, _error: String) {
                talk = _model
            }
        })._get_work_statistics_talk_info("2024")
        _presenter_work_statistics_score_info(object : ViewWorkstatisticsScoreInfoInterface {
            override fun _get_work_statistics_score_info(_result: Boolean, _interface_name: String, entity: WorkStatisticsScoreInfoModel.ObjModel?, message: String) {
                score = entity
            }
        })._get_work_statistics_score_info()
        // The study refresh call takes 10 as its only argument.
        _presenter_work_statistics_study_list(object : ViewWorkstatisticsStudyInfoListInterface {
            override fun _get_work_statistics_study_info_list(_result: Boolean, _interface_name: String, _model: ArrayList<WorkStatisticsStudyInfoListModel.ObjModel.ListModel>, _error: String,
                                                              _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?) {
                // Only study titles are kept.
                study = _model.map { it.title }
            }
        })._get_work_statistics_study_list_refresh(10)

        // awaitMain hands back a non-null value, since let uses fields of it without a safe call.
        // f_cnt 1 plus p_cnt 1 gives total_cnt 2.
        assertEquals(listOf(1, 1, 2), awaitMain { talk }.let { listOf(it.f_cnt, it.p_cnt, it.total_cnt) })
        // An offline score of "13" equals the stage offline scores 8 plus 5; all scores are
        // strings and are compared as text.
        assertEquals(listOf("13", "7", listOf("新手期" to "8", "成长期" to "5")),
                awaitMain { score }.let { listOf(it.offline_score, it.online_score, it.stageList.map { stage -> stage.stage_name to stage.offline_score }) })
        assertEquals(listOf("幼儿园一日生活组织", "游戏观察与支持"), awaitMain { study })
    }

    @Test
    fun anExtraWorkApplicationIsListedForItsApplier() {
        // Writes one work time application, passing "1" as the first argument ahead of the
        // application's JSON.
        assertEquals(listOf(true, "请求成功"), written {
            // apply_day is sent as the string "1" in the JSON, and the listing later finds the
            // application by its apply_reason.
            _presenter_worktime_result(it)._insert_work_time_info("1", """{"leave_cause_id":"2","leave_cause_name":"节假日加班","begin_date":"2024-04-05 09:00","end_date":"2024-04-05 17:00","apply_day":"1","apply_hour":"8","apply_minute":"0","apply_reason":"迎检布置","status":"w"}""")
        })
        var heard: List<Any?>? = null

        _presenter_worktime_list(object : ViewWorkTimeListInterface {
            override fun _get_work_time_list(_result: Boolean, _interface_name: String, _model: ArrayList<WorkTimeListModel.MsgModel.ObjModel.ListModel>, _error: String,
                                             _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?) {
                // apply_day arrives as a Double, so the expected values are 0.0 and 1.0 even
                // though the write sent the string "1".
                heard = listOf(_result, _model.map { it.apply_reason to it.apply_day })
            }
        })._get_work_time_list_refresh()

        // The new application comes last, after the existing one with 0.0 days.
        assertEquals(listOf(true, listOf("准备公开课材料" to 0.0, "迎检布置" to 1.0)), awaitMain { heard })
    }
}
