/*
 * Checks the chat face, department, kindergarten and main menu presenters against the answers
 * given to the signed-in session. Every test follows one path: a factory call with an anonymous
 * view, one request, the callback copying a projection into a local, and an assertion that reads
 * that local through awaitMain. Signing in before each test and out after it keeps one test's
 * session out of the next.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder

import android.app.Application

import hzkj.hzkj_data_library.base.global._presenter_chat_face_list
import hzkj.hzkj_data_library.base.global._presenter_department_list
import hzkj.hzkj_data_library.base.global._presenter_kinder_list
import hzkj.hzkj_data_library.base.global._presenter_main_user_menu
import hzkj.hzkj_data_library.data.awaitMain
import hzkj.hzkj_data_library.data.entity.ekinder.department.DepartmentListModel
import hzkj.hzkj_data_library.data.entity.ekinder.kinder.KinderListModel
import hzkj.hzkj_data_library.data.entity.ekinder.mainmenu.MainUserMenuListModel
import hzkj.hzkj_data_library.data.entity.face.FaceModel
import hzkj.hzkj_data_library.data.presenter.signInAtStandIn
import hzkj.hzkj_data_library.data.presenter.signOutOfStandIn
import hzkj.hzkj_data_library.data.view.ekinder.chat.ViewChatFaceListInterface
import hzkj.hzkj_data_library.data.view.ekinder.department.ViewDepartmentListInterface
import hzkj.hzkj_data_library.data.view.ekinder.kinder.ViewKinderListInterface
import hzkj.hzkj_data_library.data.view.ekinder.mainmenu.ViewMainUserMenuListInterface

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The library's chat face, department, kindergarten and main menu calls, through their factories, to the stand-in and back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PeopleCallsTest {

    @Before
    fun startServer() = signInAtStandIn()

    @After
    fun stopSession() = signOutOfStandIn()

    @Test
    fun theSalesChatFacesAreTheServedFaces() {
        var heard: List<Any?>? = null
        // The factory takes a second argument, "_sale", alongside the view, and the faces listed
        // here are the ones returned for that argument.
        _presenter_chat_face_list(object : ViewChatFaceListInterface {
            override fun _get_chat_face_list(_result: Boolean, _interface_name: String, _model: ArrayList<FaceModel.ObjModel>, _error: String?,
                                             _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?) {
                // Pairs each face's Int id with its code string.
                heard = _model.map { it.id to it.code }
            }
        }, "_sale")._get_chat_face_list()

        // Five faces with ids 1 to 5 in order, each code an emoji string.
        assertEquals(listOf(1 to "😊", 2 to "😃", 3 to "😉", 4 to "😮", 5 to "😋"), awaitMain { heard })
    }

    @Test
    fun departmentsAreTheBranchs() {
        var heard: List<Any?>? = null
        _presenter_department_list(object : ViewDepartmentListInterface {
            override fun _get_department_list(_result: Boolean, _interface_name: String, _model: ArrayList<DepartmentListModel.MsgModel.ObjModel>, _error: String,
                                              _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?) {
                // Department ids are Ints, so the expected pairs use 5 and 6 rather than strings.
                heard = _model.map { it.id to it.name }
            }
        })._get_department_list()

        assertEquals(listOf(5 to "教学部", 6 to "后勤部"), awaitMain { heard })
    }

    @Test
    fun theAccountsKindergartensAreSearchedByName() {
        var heard: List<Any?>? = null
        // Searches with the name fragment "星星", and the result must hold only the kindergarten
        // whose name contains it.
        _presenter_kinder_list(object : ViewKinderListInterface {
            override fun _get_kinder_list(_result: Boolean, _interface_name: String, _model: ArrayList<KinderListModel.MsgModel.ObjModel>, _error: String,
                                          _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?) {
                // kinder_id is a string here, unlike the Int ids of departments.
                heard = _model.map { it.kinder_id to it.kinder_name }
            }
        })._get_kinder_list("星星")

        assertEquals(listOf("2" to "星星幼儿园"), awaitMain { heard })
    }

    @Test
    fun theUsersMenuIsSplitIntoShownAndHiddenApps() {
        var heard: List<Any?>? = null
        _presenter_main_user_menu(object : ViewMainUserMenuListInterface {
            // The callback receives two lists at once, the shown apps and the hidden apps, and
            // both are nullable.
            override fun _get_main_user_menu_list(_result: Boolean, _interface_name: String,
                                                  _model_show: ArrayList<MainUserMenuListModel.MsgModel.ObjModel.ListModel>?,
                                                  _model_hide: ArrayList<MainUserMenuListModel.MsgModel.ObjModel.ListModel>?,
                                                  _error: String, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?) {
                // Keeps both lists side by side in one value, so an item that moves from one list
                // to the other fails the comparison.
                heard = listOf(_model_show?.map { it.func_name }, _model_hide?.map { it.func_name })
            }
        })._get_main_user_menu_list()

        // Three shown apps and one hidden app are expected.
        assertEquals(listOf(listOf("考勤", "消毒", "考勤统计"), listOf("入园登记")), awaitMain { heard })
    }
}
