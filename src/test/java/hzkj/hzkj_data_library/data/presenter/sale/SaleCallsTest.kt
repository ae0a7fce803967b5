package hzkj.hzkj_data_library.data.presenter.sale

import android.app.Application

import hzkj.hzkj_data_library.base.global._presenter_agreement_list
import hzkj.hzkj_data_library.base.global._presenter_information_list
import hzkj.hzkj_data_library.base.global._presenter_question_list
import hzkj.hzkj_data_library.base.global._presenter_report_list
import hzkj.hzkj_data_library.base.global._presenter_report_result
import hzkj.hzkj_data_library.base.global._presenter_sale_contact_info
import hzkj.hzkj_data_library.base.global._presenter_sale_customer_result
import hzkj.hzkj_data_library.base.global._presenter_sale_main_customer_info
import hzkj.hzkj_data_library.base.global._presenter_sale_main_customer_list
import hzkj.hzkj_data_library.base.global._presenter_sale_main_menu_count
import hzkj.hzkj_data_library.base.global._presenter_sale_main_schedule_hint
import hzkj.hzkj_data_library.base.global._presenter_sale_main_schedule_info
import hzkj.hzkj_data_library.base.global._presenter_sale_main_schedule_result
import hzkj.hzkj_data_library.base.global._set_user_id
import hzkj.hzkj_data_library.data.awaitMain
import hzkj.hzkj_data_library.data.entity.sale.agreement.AgreementListModel
import hzkj.hzkj_data_library.data.entity.sale.contact.ContactInfoModel
import hzkj.hzkj_data_library.data.entity.sale.customer.CustomerInfoModel
import hzkj.hzkj_data_library.data.entity.sale.information.InformationListModel
import hzkj.hzkj_data_library.data.entity.sale.main.MainCustomerListModel
import hzkj.hzkj_data_library.data.entity.sale.main.MainHomeMenuHandleCountInfoModel
import hzkj.hzkj_data_library.data.entity.sale.main.MainScheduleInfoModel
import hzkj.hzkj_data_library.data.entity.sale.question.SaleQuestionListModel
import hzkj.hzkj_data_library.data.entity.sale.report.ReportListModel
import hzkj.hzkj_data_library.data.presenter.signInAtStandIn
import hzkj.hzkj_data_library.data.presenter.signOutOfStandIn
import hzkj.hzkj_data_library.data.presenter.written
import hzkj.hzkj_data_library.data.view.ekinder.schedule.ViewScheduleHintInfoInterface
import hzkj.hzkj_data_library.data.view.sale.agreement.ViewAgreementListInterface
import hzkj.hzkj_data_library.data.view.sale.contact.ViewSaleContactInfoInterface
import hzkj.hzkj_data_library.data.view.sale.customer.ViewSaleCustomerInfoInterface
import hzkj.hzkj_data_library.data.view.sale.information.ViewInformationListInterface
import hzkj.hzkj_data_library.data.view.sale.main.ViewMainCustomerListInterface
import hzkj.hzkj_data_library.data.view.sale.main.ViewMainHomeMenuHandleCountInfoInterface
import hzkj.hzkj_data_library.data.view.sale.question.ViewSaleQuestionListInterface
import hzkj.hzkj_data_library.data.view.sale.report.ViewReportListInterface
import hzkj.hzkj_data_library.data.view.sale.schedule.ViewSaleScheduleInfoInterface

import java.util.HashMap

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sales app's calls (GlobalSaleClass) on its own domain, for the signed-in salesperson 1, to the stand-in and back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaleCallsTest {

    @Before
    fun signIn() {
        signInAtStandIn()
        // Set after signing in, so it applies to the session that the sign-in just opened.
        _set_user_id("1")
    }

    /**
     * Undoes signInAtStandIn after each test, so no session carries over into the next test.
     */
    @After
    fun signOut() = signOutOfStandIn()

    @Test
    fun contractsFoundByTitle() {
        // Stays null until the callback runs, so a callback that never fires fails the assertion
        // with null rather than hanging.
        var heard: List<Any?>? = null
        _presenter_agreement_list(object : ViewAgreementListInterface {
            override fun _get_agreement_list(_result: Boolean, _interface_name: String?, _model: ArrayList<AgreementListModel.MsgModel.ObjModel.ListModel>?, _error: String?,
                                             _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?) {
                // _model!! throws on a null model, so heard is never set and the comparison below
                // fails.
                heard = _model!!.map { it.title to it.money }
            }
        })._get_agreement_list_refresh("1", null, "星星", null, null, null, null, null, null, null, null, null)

        // Pairs each title with its money as a Double, so the amount must compare as 12000.0, not
        // 12000.
        assertEquals(listOf("星星幼儿园平台合同" to 12000.0), awaitMain { heard })
    }

    @Test
    fun contactsDetailIsFound() {
        var heard: List<Any?>? = null
        _presenter_sale_contact_info(object : ViewSaleContactInfoInterface {
            override fun _get_contact_info(_result: Boolean, _interface_name: String?, _error: String?, _model: ContactInfoModel.MsgModel.ObjModel?) {
                // Only the flag and message are checked; the contact model itself is ignored.
                heard = listOf(_result, _error)
            }
        })._get_contact_info("1")

        assertEquals(listOf(true, "请求成功"), awaitMain { heard })
    }

    @Test
    fun addedCustomerIsFoundInTheCustomerListAndItsDetail() {
        assertEquals(listOf(true, "请求成功"), written {
            // The customer, contact list and attachment list are passed as JSON strings; the
            // contact array is empty here.
            _presenter_sale_customer_result(it)._insert_customer_info("""{"kinder_name":"彩虹幼儿园","cust_level":"B","src":"1","area_code":"340111"}""", """{"name":"钱园长","mobile_phone":"13900000031"}""", "[]", "0")
        })
        var heard: List<Any?>? = null

        _presenter_sale_main_customer_list(object : ViewMainCustomerListInterface {
            override fun _get_main_customer_list(_result: Boolean, _interface_name: String?, _model_count: String?, _model: ArrayList<MainCustomerListModel.MsgModel.ObjModel.ListModel>?,
                                                 _error: String?, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?) {
                // Keeps four values: the flag, the count as a string, the name–level pairs, and
                // the first row's id, which is null on an empty list.
                heard = listOf(_result, _model_count, _model!!.map { it.kinder_name to it.cust_level }, _model.firstOrNull()?.id)
            }
        })._get_main_customer_list_refresh("1", "彩虹", null, null, null, null)
        val found = awaitMain { heard }
        // Compares only the first three values, because the generated id is not known in advance.
        // With one match, the count is "1".
        assertEquals(listOf(true, "1", listOf("彩虹幼儿园" to "B")), found.take(3))

        var detail: List<Any?>? = null
        _presenter_sale_main_customer_info(object : ViewSaleCustomerInfoInterface {
            override fun _get_customer_info(_result: Boolean, _interface_name: String?, _error: String?, _online: Boolean, _model: CustomerInfoModel.MsgModel.ObjModel?) {
                detail = listOf(_result, _model?.kinder_name, _model?.cust_level)
            }
        })._get_customer_info("${found[3]}")
        assertEquals(listOf(true, "彩虹幼儿园", "B"), awaitMain { detail })
    }

    @Test
    fun informationFoundByTitle() {
        var heard: List<Any?>? = null
        _presenter_information_list(object : ViewInformationListInterface {
            override fun _get_information_list(_result: Boolean, _interface_name: String?, _model: ArrayList<InformationListModel.MsgModel.ObjModel.ListModel>?, _error: String?,
                                               _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?) {
                // Only the number of matches is kept, so one row matching "新政" gives [true, 1].
                heard = listOf(_result, _model!!.size)
            }
        })._get_information_list_refresh("新政", null)

        assertEquals(listOf(true, 1), awaitMain { heard })
    }

    @Test
    fun pendingCountIsTheContractsAwaitingTheUser() {
        var heard: String? = null
        _presenter_sale_main_menu_count(object : ViewMainHomeMenuHandleCountInfoInterface {
            override fun _get_menu_handle_count(_result: Boolean, _interface_name: String?, _error: String?, _model: MainHomeMenuHandleCountInfoModel.MsgModel?) {
                // A null model renders as "true null", so the expected "true 1" needs both success
                // and an obj of 1.
                heard = "$_result ${_model?.obj}"
            }
        })._get_main_home_menu_handle_count_info()

        assertEquals("true 1", awaitMain { heard })
    }

    @Test
    fun customersQuestions() {
        var heard: List<Any?>? = null
        _presenter_question_list(object : ViewSaleQuestionListInterface {
            override fun _get_question_list(_result: Boolean, _interface_name: String, _model: ArrayList<SaleQuestionListModel.MsgModel.ObjModel.ListModel>, _error: String,
                                            _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?) {
                // Here _model is non-nullable in the interface signature, so no !! is needed.
                heard = _model.map { it.title to it.status_name }
            }
        })._get_customer_question_list_refresh(null, "1")

        assertEquals(listOf("登录后看不到班级" to "待处理"), awaitMain { heard })
    }

    @Test
    fun submittedReportIsAmongTheSentOnes() {
        // The report's field results are sent as a JSON array, one object per field_id.
        assertEquals(listOf(true, "请求成功"), written { _presenter_report_result(it)._insert_report_info("1", "", "", "", """[{"field_id":1,"result":"拜访彩虹幼儿园"}]""") })
        var heard: List<Any?>? = null

        _presenter_report_list(object : ViewReportListInterface {
            override fun _get_report_list(_result: Boolean, _interface_name: String, _model: ArrayList<ReportListModel.MsgModel.ObjModel.ListModel>, _error: String,
                                          _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?) {
                // Each report becomes its name paired with the results of its rdList entries.
                heard = _model.map { report -> report.report_name to report.rdList.map { it.result } }
            }
        })._get_report_mine_list_refresh()

        // A list comparison, so order counts: the seeded report with no results must come before
        // the newly submitted one.
        assertEquals(listOf("销售日报" to listOf(), "销售日报" to listOf("拜访彩虹幼儿园")), awaitMain { heard })
    }

    @Test
    fun scheduledDayIsMarkedInTheCalendar() {
        assertEquals(listOf(true, "请求成功"), written { _presenter_sale_main_schedule_result(it)._insert_schedule_info("2", "月亮幼儿园", "签约", "", "0", "2024-04-02", "1") })
        var heard: List<Any?>? = null

        _presenter_sale_main_schedule_hint(object : ViewScheduleHintInfoInterface {
            override fun _get_schedule_hint_info(_result: Boolean, _interface_name: String?, _model: ArrayList<Int?>?, _error: String?) {
                // toSet drops order and duplicates from the returned numbers, so only which values
                // are marked is compared.
                heard = listOf(_result, _model?.toSet())
            }
        })._get_schedule_hint_info(null, null, null, null)

        // The expected set must hold exactly 2, 11 and 13; a missing value or an extra one fails.
        assertEquals(listOf(true, setOf(2, 11, 13)), awaitMain { heard })
    }

    @Test
    fun anUpdatedScheduleKeepsItsCustomer() {
        // the customer's name before its id, as the contract orders them
        assertEquals(listOf(true, "请求成功"), written { _presenter_sale_main_schedule_result(it)._update_schedule_info("1", "", "星星幼儿园", "1", "上门演示平台，带样机", "2024-03-10 18:00", "1", "2024-03-11", "1") })
        var heard: List<Any?>? = null

        _presenter_sale_main_schedule_info(object : ViewSaleScheduleInfoInterface {
            override fun _get_schedule_info(_result: Boolean, _interface_name: String, _error: String, _model: MainScheduleInfoModel.MsgModel.ObjModel?) {
                // Reads back the customer id, title and content to check that the update stored
                // the customer name as the title and kept cust_id "1".
                heard = listOf(_model?.cust_id, _model?.title, _model?.content)
            }
        })._get_schedule_info("1")

        assertEquals(listOf("1", "星星幼儿园", "上门演示平台，带样机"), awaitMain { heard })
    }
}
