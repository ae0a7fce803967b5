/*
 * Exercises the evaluation presenters for one signed-in expert. A test either writes through a
 * result presenter, where written returns the result flag and message to assert, or reads through
 * a view callback that reduces the model to the fields under test. Several tests write first and
 * then read, so the expected list holds the new row next to the seeded ones. The user id and flag
 * are set after sign-in, and the flag is cleared before sign-out. Rows written by one test stay
 * for later tests, which the upload test's note takes into account.
 */
package hzkj.hzkj_data_library.data.presenter.estimate

import android.app.Application

import hzkj.hzkj_data_library.base.global._presenter_banner_info
import hzkj.hzkj_data_library.base.global._presenter_estimate_advice_result
import hzkj.hzkj_data_library.base.global._presenter_estimate_interact_list
import hzkj.hzkj_data_library.base.global._presenter_estimate_interact_reply_list
import hzkj.hzkj_data_library.base.global._presenter_estimate_interact_reply_result
import hzkj.hzkj_data_library.base.global._presenter_estimate_list
import hzkj.hzkj_data_library.base.global._presenter_estimate_observe_list
import hzkj.hzkj_data_library.base.global._presenter_estimate_place_child_list
import hzkj.hzkj_data_library.base.global._presenter_estimate_place_result
import hzkj.hzkj_data_library.base.global._presenter_estimate_record_list
import hzkj.hzkj_data_library.base.global._presenter_estimate_upload_list
import hzkj.hzkj_data_library.base.global._presenter_estimate_upload_result
import hzkj.hzkj_data_library.base.global._presenter_login_info
import hzkj.hzkj_data_library.base.global._set_user_flag
import hzkj.hzkj_data_library.base.global._set_user_id
import hzkj.hzkj_data_library.data.awaitMain
import hzkj.hzkj_data_library.data.entity.estimate.estimate.EstimateListModel
import hzkj.hzkj_data_library.data.entity.estimate.interact.EstimateInteractListModel
import hzkj.hzkj_data_library.data.entity.estimate.interact.EstimateInteractReplyListModel
import hzkj.hzkj_data_library.data.entity.estimate.login.EstimateLoginInfoModel
import hzkj.hzkj_data_library.data.entity.estimate.observe.EstimateObserveListModel
import hzkj.hzkj_data_library.data.entity.estimate.place.EstimatePlaceFolderChildListModel
import hzkj.hzkj_data_library.data.entity.estimate.record.EstimateRecordListModel
import hzkj.hzkj_data_library.data.entity.estimate.upload.EstimateUploadListModel
import hzkj.hzkj_data_library.data.presenter.signInAtStandIn
import hzkj.hzkj_data_library.data.presenter.signOutOfStandIn
import hzkj.hzkj_data_library.data.presenter.written
import hzkj.hzkj_data_library.data.view.estimate.banner.ViewEstimateBannerInterface
import hzkj.hzkj_data_library.data.view.estimate.estimate.ViewEstimateListInterface
import hzkj.hzkj_data_library.data.view.estimate.interact.ViewEstimateInteractListInterface
import hzkj.hzkj_data_library.data.view.estimate.interact.ViewEstimateInteractReplyListInterface
import hzkj.hzkj_data_library.data.view.estimate.login.ViewEstimateLoginInterface
import hzkj.hzkj_data_library.data.view.estimate.observe.ViewEstimateObserveListInterface
import hzkj.hzkj_data_library.data.view.estimate.place.ViewEstimatePlaceFolderChildListInterface
import hzkj.hzkj_data_library.data.view.estimate.record.ViewEstimateRecordListInterface
import hzkj.hzkj_data_library.data.view.estimate.upload.ViewEstimateUploadListInterface

import java.util.HashMap

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The evaluation app's calls (GlobalEstimateClass) for the signed-in expert 31, to the stand-in and back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EstimateCallsTest {

    @Before
    fun signIn() {
        signInAtStandIn()
        // These are global values that every later presenter call in a test runs under. They are
        // set only after signInAtStandIn has run.
        _set_user_id("31")
        _set_user_flag("1")
    }

    @After
    fun signOut() {
        // The flag is reset to null before signing out, but the user id is left as it was set.
        _set_user_flag(null)
        signOutOfStandIn()
    }

    @Test
    fun savedAdviceIsAmongTheExpertsQuestions() {
        // written hands the presenter a view and returns the flag and message it heard. The fourth
        // and fifth arguments are the title and the text, which the list below reads back as title
        // and qsn_ct.
        assertEquals(listOf(true, "请求成功"), written { _presenter_estimate_advice_result(it)._insert_estimate_advice_info("", "3", "501", "玩教具配备", "建议增加自然角材料。", "") })
        var heard: List<Any?>? = null

        _presenter_estimate_interact_list(object : ViewEstimateInteractListInterface {
            override fun _get_estimate_interact_list(_result: Boolean, _interface_name: String, _model: ArrayList<EstimateInteractListModel.MsgModel.ObjModel>, _error: String,
                                                     _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?) {
                // Each question is reduced to a pair of its title and qsn_ct.
                heard = _model.map { it.title to it.qsn_ct }
            }
        })._get_estimate_interact_list("")

        // The seeded question comes first and the saved advice second, so the new entry is listed
        // after the existing one, carrying exactly the title and text written above.
        assertEquals(listOf("园舍场地" to "户外场地面积如何计算？", "玩教具配备" to "建议增加自然角材料。"), awaitMain { heard })
    }

    @Test
    fun bannerIsThePicturesAddress() {
        var heard: List<Any?>? = null
        _presenter_banner_info(object : ViewEstimateBannerInterface {
            override fun _get_banner_info(_result: Boolean, _interface_name: String, _model: String?, _error: String) {
                // Here the model is a plain String holding the banner picture's address, not an
                // object.
                heard = listOf(_result, _model)
            }
        })._get_banner_info()

        assertEquals(listOf(true, "http://127.0.0.1:18090/files/estimate_banner.png"), awaitMain { heard })
    }

    @Test
    fun evaluationsCountTheirFiles() {
        var heard: List<Any?>? = null
        _presenter_estimate_list(object : ViewEstimateListInterface {
            override fun _get_estimate_list(_result: Boolean, _interface_name: String, _model: ArrayList<EstimateListModel.MsgModel.ObjModel>, _error: String,
                                            _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?) {
                // cnt comes back as a String, so the expected count is "2" and not the number 2.
                heard = _model.map { it.org_name to it.cnt }
            }
        })._get_estimate_list("1")

        assertEquals(listOf("阳光幼儿园" to "2"), awaitMain { heard })
    }

    @Test
    fun replyIsListedUnderItsQuestion() {
        // The reply goes through a method named _insert_estimate_upload_info on the reply-result
        // presenter. Its second and third arguments, "1" and "501", are the same pair the reply
        // list is queried with below.
        assertEquals(listOf(true, "请求成功"), written { _presenter_estimate_interact_reply_result(it)._insert_estimate_upload_info("", "1", "501", "已补充测量图。", "", "") })
        var heard: List<Any?>? = null

        _presenter_estimate_interact_reply_list(object : ViewEstimateInteractReplyListInterface {
            override fun _get_estimate_interact_reply_list(_result: Boolean, _interface_name: String, _model: ArrayList<EstimateInteractReplyListModel.MsgModel.ObjModel>, _error: String,
                                                           _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?) {
                heard = _model.map { it.reply_ct }
            }
        })._get_estimate_interact_reply_list("1", "501")

        // The seeded reply comes before the new one, so the text written above appears last among
        // the question's replies.
        assertEquals(listOf("按在园幼儿人数计算人均面积。", "已补充测量图。"), awaitMain { heard })
    }

    @Test
    fun expertSignsInByPhoneAndFlag() {
        var heard: List<Any?>? = null
        _presenter_login_info(object : ViewEstimateLoginInterface {
            override fun _get_login_info(_result: Boolean, _interface_name: String, _model: EstimateLoginInfoModel.MsgModel.ObjModel?, _error: String) {
                // Only the result, id and name are checked. The expected id matches the "31" set
                // in signIn, and the third argument "1" matches the flag set there.
                heard = listOf(_result, _model?.id, _model?.name)
            }
        })._get_login_info("13800000031", "123456", "1")

        assertEquals(listOf(true, "31", "张评估"), awaitMain { heard })
    }

    @Test
    fun observedDirectoriesCarryTheirContents() {
        var heard: List<Any?>? = null
        _presenter_estimate_observe_list(object : ViewEstimateObserveListInterface {
            override fun _get_estimate_observe_list(_result: Boolean, _interface_name: String?, _model: ArrayList<EstimateObserveListModel.MsgModel.ObjModel>?, _error: String?,
                                                    _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?) {
                // The !! turns a null model into an exception inside the callback rather than a
                // failed comparison. Each directory becomes a pair of its name and the titles in
                // its idc_list.
                heard = _model!!.map { dir -> dir.dir_name to dir.idc_list.map { it.title } }
            }
        })._get_estimate_observe_list()

        assertEquals(listOf("园舍场地" to listOf("户外场地人均面积达标"), "玩教具配备" to listOf("玩教具种类丰富")), awaitMain { heard })
    }

    @Test
    fun addedAndRenamedItemsShowInTheirDocumentLibrary() {
        // This creates a folder under parent "0" with the path string A|A1. The note below
        // identifies it as item 3.
        assertEquals(listOf(true, "请求成功"), written { _presenter_estimate_place_result(it)._insert_estimate_place_folder_info("1", "0", "1", "测量照片", "A|A1") })
        // the file is item 2, the new folder item 3, one past the seeded items
        assertEquals(listOf(true, "请求成功"), written { _presenter_estimate_place_result(it)._rename_estimate_place_info("2", "园舍平面图（新）.pdf") })
        // Item 3 exists only because of the insert two lines up, so this rename must come after
        // it.
        assertEquals(listOf(true, "请求成功"), written { _presenter_estimate_place_result(it)._rename_estimate_place_info("3", "户外测量照片") })
        var heard: List<Any?>? = null

        _presenter_estimate_place_child_list(object : ViewEstimatePlaceFolderChildListInterface {
            override fun _get_estimate_place_folder_child_list(_result: Boolean, _interface_name: String?, _model: ArrayList<EstimatePlaceFolderChildListModel.MsgModel.ObjModel.ListModel>?,
                                                               _error: String?, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?) {
                // For an item with an attach_name, that name is used. When attach_name is null,
                // the elvis falls back to dir_name, so files and folders fit in one list.
                heard = _model!!.map { listOf(it.item_type, it.attach_name ?: it.dir_name, it.level) }
            }
        })._get_estimate_place_child_list("501", "1", "0")

        // Type 2 at level 1 is the renamed file, and type 1 at level 2 is the renamed folder. Both
        // appear under their new names, so the renames are what gets read back.
        assertEquals(listOf(listOf(2, "园舍平面图（新）.pdf", 1), listOf(1, "户外测量照片", 2)), awaitMain { heard })
    }

    @Test
    fun operationRecordsOfAType() {
        var heard: List<Any?>? = null
        _presenter_estimate_record_list(object : ViewEstimateRecordListInterface {
            override fun _get_estimate_record_list(_result: Boolean, _interface_name: String?, _model: ArrayList<EstimateRecordListModel.MsgModel.ObjModel.ListModel>?, _error: String?,
                                                   _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?) {
                // operate_type is compared with false, so it is read as a Boolean.
                heard = _model!!.map { it.title to it.operate_type }
            }
        })._get_estimate_record_list_refresh("2")

        // The refresh call for type "2" returns one record, and its title is the file's first
        // name, not the one another test may rename it to.
        assertEquals(listOf("园舍平面图.pdf" to false), awaitMain { heard })
    }

    @Test
    fun uploadedFileIsListedWithItsPath() {
        // The path files/yard_2.jpg is attached to item "1". The list below asks for item "1" and
        // expects that path.
        assertEquals(listOf(true, "请求成功"), written { _presenter_estimate_upload_result(it)._insert_estimate_upload_info("1", "files/yard_2.jpg") })
        var heard: List<Any?>? = null

        _presenter_estimate_upload_list(object : ViewEstimateUploadListInterface {
            override fun _get_estimate_upload_list(_result: Boolean, _interface_name: String?, _model: ArrayList<EstimateUploadListModel.MsgModel.ObjModel>?, _error: String?,
                                                   _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any?>?) {
                // Only file_path is kept, so item names do not affect the comparison.
                heard = _model!!.map { it.file_path }
            }
        })._get_estimate_upload_list("1", "1")

        // item 1 takes the uploaded path; the other keeps its own (item 2 may be renamed by another test)
        assertEquals(listOf("files/yard_2.jpg", "http://127.0.0.1:18090/files/plan.pdf"), awaitMain { heard })
    }
}
