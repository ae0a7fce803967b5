/*
 * Tests the classroom-screen presenters and the kindergarten release lookup, in a signed-in
 * session with a class id set globally. The list calls take no arguments, so their scope comes
 * from that global state, and each callback maps the model to ids or names. Device binding and
 * student status changes are writes checked through written, and the student change is confirmed
 * by reading the list again. The release test sends the same arguments to two update presenters
 * and checks both versions and addresses.
 */
package hzkj.hzkj_data_library.data.presenter.tv

import android.app.Application

import hzkj.hzkj_data_library.base.global._presenter_crm_kinder_update
import hzkj.hzkj_data_library.base.global._presenter_kinder_update
import hzkj.hzkj_data_library.base.global._presenter_tv_branch_list
import hzkj.hzkj_data_library.base.global._presenter_tv_class_list
import hzkj.hzkj_data_library.base.global._presenter_tv_device_result
import hzkj.hzkj_data_library.base.global._presenter_tv_kinder_list
import hzkj.hzkj_data_library.base.global._presenter_tv_student_list
import hzkj.hzkj_data_library.base.global._presenter_tv_student_result
import hzkj.hzkj_data_library.base.global._presenter_tv_teacher_list
import hzkj.hzkj_data_library.base.global._set_class_id
import hzkj.hzkj_data_library.data.awaitMain
import hzkj.hzkj_data_library.data.entity.tv.TvBranchListModel
import hzkj.hzkj_data_library.data.entity.tv.TvClassListModel
import hzkj.hzkj_data_library.data.entity.tv.TvKinderListModel
import hzkj.hzkj_data_library.data.entity.tv.TvStudentListModel
import hzkj.hzkj_data_library.data.entity.tv.TvTeacherListModel
import hzkj.hzkj_data_library.data.entity.update.UpdateCrmModel
import hzkj.hzkj_data_library.data.entity.update.UpdateKinderModel
import hzkj.hzkj_data_library.data.presenter.signInAtStandIn
import hzkj.hzkj_data_library.data.presenter.signOutOfStandIn
import hzkj.hzkj_data_library.data.presenter.written
import hzkj.hzkj_data_library.data.view.ViewBaseUpdateCrmInterface
import hzkj.hzkj_data_library.data.view.ViewBaseUpdateKinderInterface
import hzkj.hzkj_data_library.data.view.tv.branch.ViewTvBranchListInterface
import hzkj.hzkj_data_library.data.view.tv.classes.ViewTvClassListInterface
import hzkj.hzkj_data_library.data.view.tv.kinder.ViewTvKinderListInterface
import hzkj.hzkj_data_library.data.view.tv.student.ViewTvStudentListInterface
import hzkj.hzkj_data_library.data.view.tv.teacher.ViewTvTeacherListInterface

import java.util.HashMap

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The classroom screen's calls (tv) for class 31 of branch 11, and the kindergarten's own release, to the stand-in and back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClassroomScreenAndUpdateTest {

    @Before
    fun signIn() {
        signInAtStandIn()
        // The global class id that the class-scoped calls read. signOut clears it so later tests
        // do not inherit it.
        _set_class_id("31")
    }

    @After
    fun signOut() {
        _set_class_id(null)
        signOutOfStandIn()
    }

    @Test
    fun branchesOfTheKindergarten() {
        var heard: List<Any?>? = null
        _presenter_tv_branch_list(object : ViewTvBranchListInterface {
            override fun _get_tv_branch_list(_result: Boolean, _interface_name: String, _model: ArrayList<TvBranchListModel.MsgModel.ObjModel>, _error: String,
                                             _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?) {
                // Branch ids come back as Int here, unlike the String ids used elsewhere in these
                // tests.
                heard = _model.map { it.id }
            }
        })._get_branch_list()

        assertEquals(listOf(11, 12, 13, 14), awaitMain { heard })
    }

    @Test
    fun classesOfTheBranch() {
        var heard: List<Any?>? = null
        _presenter_tv_class_list(object : ViewTvClassListInterface {
            override fun _get_tv_class_list(_result: Boolean, _interface_name: String, _model: ArrayList<TvClassListModel.MsgModel.ObjModel>, _error: String,
                                            _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?) {
                heard = _model.map { it.name }
            }
        })._get_class_list()

        assertEquals(listOf("大一班", "中一班"), awaitMain { heard })
    }

    @Test
    fun doorDeviceIsBoundToAClassAndAnUnknownOneIsRefused() {
        // Device "AC01" is bound to class "32", and the presenter answers true.
        assertEquals(listOf(true, "请求成功"), written { _presenter_tv_device_result(it)._insert_class_device("32", "AC01") })
        // An unknown device code gives false with a message of its own. The result is still
        // reported through written and returned as a list.
        assertEquals(listOf(false, "数据不存在"), written { _presenter_tv_device_result(it)._insert_class_device("32", "AC99") })
    }

    @Test
    fun kindergartensWithTheirAddresses() {
        var heard: List<Any?>? = null
        _presenter_tv_kinder_list(object : ViewTvKinderListInterface {
            override fun _get_tv_kinder_list(_result: Boolean, _interface_name: String, _model: ArrayList<TvKinderListModel.MsgModel.ObjModel>, _error: String,
                                             _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?) {
                // kinder_domain holds host and port without a scheme, unlike the update addresses
                // checked at the end of this file.
                heard = _model.map { listOf(it.kinder_id, it.kinder_name, it.kinder_domain) }
            }
        })._get_kinder_list()

        assertEquals(listOf(listOf(1, "阳光幼儿园", "127.0.0.1:18090")), awaitMain { heard })
    }

    @Test
    fun arrivalChangeShowsInTheClassList() {
        // This is a write despite the _get_ prefix. It answers through written with its own
        // message, not the text the other writes return.
        assertEquals(listOf(true, "更改成功"), written { _presenter_tv_student_result(it)._get_update_student("2", "1") })
        var heard: List<Any?>? = null

        _presenter_tv_student_list(object : ViewTvStudentListInterface {
            override fun _get_tv_student_list(_result: Boolean, _interface_name: String, _model: ArrayList<TvStudentListModel.MsgModel.ObjModel>, _error: String,
                                              _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?) {
                // inoutstatus is a String, so each status is compared as "1".
                heard = _model.map { it.name to it.inoutstatus }
            }
        })._get_student_list()

        // Both children show "1" after the change above.
        assertEquals(listOf("小明" to "1", "小红" to "1"), awaitMain { heard })
    }

    @Test
    fun teachersOfTheClass() {
        var heard: List<Any?>? = null
        _presenter_tv_teacher_list(object : ViewTvTeacherListInterface {
            override fun _get_tv_teacher_list(_result: Boolean, _interface_name: String, _model: ArrayList<TvTeacherListModel.MsgModel.ObjModel>, _error: String,
                                              _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?) {
                // Each teacher becomes a pair of the name and user_position.
                heard = _model.map { it.name to it.user_position }
            }
        })._get_teacher_list()

        assertEquals(listOf("李晓华" to "班主任", "王芳" to "配班老师"), awaitMain { heard })
    }

    @Test
    fun kindergartensReleaseFromBothServers() {
        // The two models have different shapes. The kinder one nests ObjModel under MsgModel,
        // while the CRM one holds ObjModel directly.
        var kinder: UpdateKinderModel.MsgModel.ObjModel? = null
        var crm: UpdateCrmModel.ObjModel? = null
        _presenter_kinder_update(object : ViewBaseUpdateKinderInterface {
            override fun _get_base_update_info(_result: Boolean, _interface_name: String, _model: UpdateKinderModel.MsgModel.ObjModel?, _error: String?) {
                kinder = _model
            }
            // The interfaces require the progress and download callbacks, but this test does not
            // use them, so they are empty.
            override fun _get_base_update_param(_index: Int, _progress: Int) {}
            override fun _get_base_download_result(_result: Boolean, _success_file_path: String?, _error: String?) {}
        })._get_update_info("1", "ahyey")
        // The same "1" and "ahyey" arguments go to the CRM update presenter.
        _presenter_crm_kinder_update(object : ViewBaseUpdateCrmInterface {
            override fun _get_base_update_info(_result: Boolean, _interface_name: String, _model: UpdateCrmModel.ObjModel?, _error: String?) {
                crm = _model
            }
            override fun _get_base_update_param(_index: Int, _progress: Int) {}
            override fun _get_base_download_result(_result: Boolean, _success_file_path: String?, _error: String?) {}
        })._get_update_info("1", "ahyey")

        // Both answers give version 3. The kinder answer carries a full package address.
        assertEquals(3 to "http://127.0.0.1:18090/download/ahyey_2.apk", awaitMain { kinder }.let { it.version to it.package_url })
        // The CRM answer carries only a host in url_host, not a file address.
        assertEquals(3 to "http://127.0.0.1:18090", awaitMain { crm }.let { it.version to it.url_host })
    }
}
