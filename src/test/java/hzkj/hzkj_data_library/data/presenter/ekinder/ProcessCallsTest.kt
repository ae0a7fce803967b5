/*
 * Runs the process task, visit registration, higher message, work message and contribution ranking
 * presenters through their global factories. A test builds the presenter with an anonymous view
 * and fires a single refresh or info call. It copies a projection of the callback's model into a
 * local and asserts on it through awaitMain. The higher message test depends on order: the receive
 * call must succeed before the list is requested, because the list is expected to show every
 * message as read. The ranking and work message tests check order as well as content, so a change
 * in the returned order fails them.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder

import android.app.Application

import hzkj.hzkj_data_library.base.global._presenter_handle_list
import hzkj.hzkj_data_library.base.global._presenter_higher_message_list
import hzkj.hzkj_data_library.base.global._presenter_higher_message_receive_result
import hzkj.hzkj_data_library.base.global._presenter_integral_rank_list
import hzkj.hzkj_data_library.base.global._presenter_join_kinder_list
import hzkj.hzkj_data_library.base.global._presenter_work_message_list
import hzkj.hzkj_data_library.data.awaitMain
import hzkj.hzkj_data_library.data.entity.ekinder.handle.HandleListModel
import hzkj.hzkj_data_library.data.entity.ekinder.highermessage.HigherMessageModel
import hzkj.hzkj_data_library.data.entity.ekinder.integral.IntegralRankListModel
import hzkj.hzkj_data_library.data.entity.ekinder.joinkinder.JoinKinderListModel
import hzkj.hzkj_data_library.data.entity.ekinder.message.work.MessageWorkModel
import hzkj.hzkj_data_library.data.presenter.signInAtStandIn
import hzkj.hzkj_data_library.data.presenter.signOutOfStandIn
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import hzkj.hzkj_data_library.data.view.ekinder.handle.ViewHandleListInterface
import hzkj.hzkj_data_library.data.view.ekinder.highermessage.ViewHigherMessageListInterface
import hzkj.hzkj_data_library.data.view.ekinder.integral.ViewIntegralRankListInterface
import hzkj.hzkj_data_library.data.view.ekinder.joinkinder.ViewJoinKinderListInterface
import hzkj.hzkj_data_library.data.view.ekinder.message.ViewWorkMessageListInterface

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The library's process task, visit registration, message and contribution point calls, through their factories, to the stand-in and back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProcessCallsTest {

    @Before
    fun startServer() = signInAtStandIn()

    @After
    fun stopSession() = signOutOfStandIn()

    @Test
    fun theUsersTasksToDo() {
        var heard: List<Any?>? = null
        _presenter_handle_list(object : ViewHandleListInterface {
            override fun _get_handle_list(_result: Boolean, _interface_name: String, _model: ArrayList<HandleListModel.MsgModel.ObjModel.ListModel>, _error: String,
                                          _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?) {
                // Only task titles are kept.
                heard = _model.map { it.task_title }
            }
        })._get_handle_none_list_refresh()

        // One open task is expected, the approval of a visit registration.
        assertEquals(listOf("入园登记审批：参观交流"), awaitMain { heard })
    }

    @Test
    fun theUsersVisitRegistrations() {
        var heard: List<Any?>? = null
        _presenter_join_kinder_list(object : ViewJoinKinderListInterface {
            override fun _get_join_kinder_list(_result: Boolean, _interface_name: String, _model: ArrayList<JoinKinderListModel.MsgModel.ObjModel.ListModel>, _error: String,
                                               _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?) {
                // Registration ids are Ints, and enter_cause is a string.
                heard = _model.map { it.id to it.enter_cause }
            }
        })._get_join_kinder_list_refresh()

        // A single registration with id 2 is expected.
        assertEquals(listOf(2 to "设备检修"), awaitMain { heard })
    }

    @Test
    fun messagesFromAboveAreAllReadOnceReceived() {
        var received: Boolean? = null
        // Only the result flag is kept; the message from this call is not checked.
        _presenter_higher_message_receive_result(object : ViewBaseResultInterface {
            override fun _get_base_result(_result: Boolean, _interface_name: String, _message: String?, _other: HashMap<String, Any>?) {
                received = _result
            }
        })._higher_message_receive_info()
        // The list request below is sent only after this assertion passes.
        assertEquals(true, awaitMain { received })

        var heard: List<Any?>? = null
        _presenter_higher_message_list(object : ViewHigherMessageListInterface {
            override fun _get_higher_message_list(_result: Boolean, _interface_name: String, _model: ArrayList<HigherMessageModel.MsgModel.ObjModel.ListModel>, _error: String,
                                                  _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?) {
                // check_read is an Int, so read messages compare as 1.
                heard = _model.map { it.msg_title to it.check_read }
            }
        })._get_higher_message_list_refresh()
        // Both messages show check_read 1 after the receive call.
        assertEquals(listOf("关于开展春季安全检查的通知" to 1, "三月份园长例会安排" to 1), awaitMain { heard })
    }

    @Test
    fun workNoticesNewestFirst() {
        var heard: List<Any?>? = null
        _presenter_work_message_list(object : ViewWorkMessageListInterface {
            override fun _get_work_message_list(_result: Boolean, _interface_name: String, _model: ArrayList<MessageWorkModel.MsgModel.ObjModel.ListModel>?, _error: String,
                                                _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?) {
                // code comes from each message's nested param_list; the model is nullable, so a
                // null model yields null here.
                heard = _model?.map { it.msg_title to it.param_list.code }
            }
        })._get_message_list_refresh()

        // The reminder is expected before the notice, the order the test name calls newest first.
        assertEquals(listOf("待办提醒" to "enter", "通知公告" to "notice"), awaitMain { heard })
    }

    @Test
    fun contributionsAreEachTeachersPointsTotalledLargestFirst() {
        var heard: List<Any?>? = null
        _presenter_integral_rank_list(object : ViewIntegralRankListInterface {
            override fun _get_integral_rank_list(_result: Boolean, _interface_name: String, _model: ArrayList<IntegralRankListModel.MsgModel.ObjModel.ListModel>, _error: String,
                                                 _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?) {
                // balance is a string, so the amounts are compared as text, not as numbers.
                heard = _model.map { it.un_name to it.balance }
            }
        })._get_integral_rank_list_refresh()

        // 45 comes before 30, largest first.
        assertEquals(listOf("王芳" to "45", "李晓华" to "30"), awaitMain { heard })
    }
}
