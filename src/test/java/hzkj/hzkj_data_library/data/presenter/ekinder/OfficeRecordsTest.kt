/*
 * Exercises the signed-in teacher's plan, purchase, document count and store presenters. Each test
 * creates its presenter through the global factory with an anonymous view and triggers one call.
 * It then stores chosen fields from the callback in a local and compares them through awaitMain.
 * The store test runs two requests in sequence: it adds an item to the cart through the result
 * presenter, and only after that message is confirmed does it list the cart, so the listing
 * reflects the insert.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder

import android.app.Application

import hzkj.hzkj_data_library.base.global._presenter_plan_list
import hzkj.hzkj_data_library.base.global._presenter_purchase_list
import hzkj.hzkj_data_library.base.global._presenter_read_tape_count_info
import hzkj.hzkj_data_library.base.global._presenter_store_buycart_list
import hzkj.hzkj_data_library.base.global._presenter_store_result
import hzkj.hzkj_data_library.data.awaitMain
import hzkj.hzkj_data_library.data.entity.ekinder.plan.PlanListModel
import hzkj.hzkj_data_library.data.entity.ekinder.purchase.PurchaseListModel
import hzkj.hzkj_data_library.data.entity.ekinder.readtape.ReadtapeCountModel
import hzkj.hzkj_data_library.data.entity.ekinder.store.StoreBuyCartListModel
import hzkj.hzkj_data_library.data.presenter.signInAtStandIn
import hzkj.hzkj_data_library.data.presenter.signOutOfStandIn
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import hzkj.hzkj_data_library.data.view.ekinder.plan.ViewPlanListInterface
import hzkj.hzkj_data_library.data.view.ekinder.purchase.ViewPurchaseListInterface
import hzkj.hzkj_data_library.data.view.ekinder.readtape.ViewReadtapeCountInterface
import hzkj.hzkj_data_library.data.view.ekinder.store.ViewStoreBuyCartListInterface

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The plan, purchase, document and store presenters of the signed-in teacher, against the backend stand-in (stubs/server). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfficeRecordsTest {

    @Before
    fun signIn() = signInAtStandIn()

    @After
    fun signOut() = signOutOfStandIn()

    @Test
    fun planListHoldsTheUsersPlansOfTheMonth() {
        var heard: List<Any?>? = null
        _presenter_plan_list(object : ViewPlanListInterface {
            override fun _get_plan_list(_result: Boolean, _interface_name: String?, _model: PlanListModel.MsgModel.ObjModel?, _error: String?,
                                        _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?) {
                // The model is one object holding a list, and both are nullable, so a missing
                // model or list yields null in place of the contents.
                heard = listOf(_result, _model?.list?.map { it.content })
            }
        })._get_plan_list_refresh("m", "", "2024-03")

        // Two plans for the month "2024-03" are expected, in the order received.
        assertEquals(listOf(true, listOf("准备家长会材料", "整理区角观察记录")), awaitMain { heard })
    }

    @Test
    fun purchaseListHoldsTheUsersPendingPurchasesWithTheirItems() {
        var heard: List<Any?>? = null
        _presenter_purchase_list(object : ViewPurchaseListInterface {
            override fun _get_purchase_list(is_status: Boolean, _interface_name: String?, _list_ans: ArrayList<PurchaseListModel.MsgModel.ObjModel.ListModel>?, _msg: String?,
                                            _page: Int?, is_refresh: Boolean?, _other: HashMap<String, Any>?) {
                // id is an Int while budget_amt stays a string, so the expected values use 1 and
                // "320.00" to match those types exactly.
                heard = listOf(is_status, _list_ans?.map { listOf(it.id, it.app_project, it.budget_amt) })
            }
        })._get_purchase_list_refresh(0)

        // A single pending purchase is expected.
        assertEquals(listOf(true, listOf(listOf(1, "美工区材料", "320.00"))), awaitMain { heard })
    }

    @Test
    fun documentCountsArePendingAndHandledOfTheUser() {
        var heard: List<Any?>? = null
        _presenter_read_tape_count_info(object : ViewReadtapeCountInterface {
            override fun _get_readtape_count(_result: Boolean, _interface_name: String?, _model: ReadtapeCountModel.MsgModel.ObjModel?, _error: String?,
                                             _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?) {
                // pendingNumber, handledNumber and the contentPage's totalRow are all compared as
                // Ints.
                heard = listOf(_result, _model?.pendingNumber, _model?.handledNumber, _model?.contentPage?.totalRow)
            }
        })._get_readtape_list_count()

        // Pending 1 plus handled 1 equals the page total of 2 rows.
        assertEquals(listOf(true, 1, 1, 2), awaitMain { heard })
    }

    @Test
    fun goodsAddedToTheCartShowInItsListByGoods() {
        var written: String? = null
        // Adds goods "21" with a count of 2; the listing later checks a goods entry with that
        // count.
        _presenter_store_result(object : ViewBaseResultInterface {
            override fun _get_base_result(_result: Boolean, _interface_name: String, _message: String?, _other: HashMap<String, Any>?) {
                written = _message
            }
        })._insert_shop_to_buycart_info("21", 2)
        // The cart is listed only after this assertion passes, which keeps the insert and the
        // listing in order.
        assertEquals("请求成功", awaitMain { written })

        var heard: List<Any?>? = null
        _presenter_store_buycart_list(object : ViewStoreBuyCartListInterface {
            override fun _get_store_buycart_list(_status_get_success: Boolean, _status_interface_name: String, _status_param_object: ArrayList<StoreBuyCartListModel.MsgModel.ObjModel>,
                                                 _status_success_msg: String, _status_request_page: Int?, _status_request_finish: Boolean?, _other: HashMap<String, Any?>?) {
                // Goods are grouped by name, each with its spec lines as spec and goods_cnt pairs,
                // so one goods name can carry several specs.
                heard = listOf(_status_get_success, _status_param_object.map { goods -> goods.goods_name to goods.spec_goods.map { it.spec to it.goods_cnt } })
            }
        })._get_store_buycart_list()

        // Two goods are expected with one spec each, and the 消毒液 line has count "2", the quantity
        // the insert sent.
        assertEquals(listOf(true, listOf("木质积木" to listOf("200粒" to "1"), "消毒液" to listOf("500ml" to "2"))), awaitMain { heard })
    }
}
