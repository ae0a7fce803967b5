/*
 * Loads the list of announcement categories on a background thread and hands it to a
 * ViewAnnouncementTypeListInterface on the UI thread. The request map names the endpoint and the
 * branch and user ids, which fall back to "0" without an app context. It also sends fixed org_type
 * and present_extent filter values. Every callback reports page 1 with paging enabled and a null
 * last argument. The failed and empty cases pass a new empty list rather than null, so the view
 * always receives a list it can iterate.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.announcement.type

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_announcement_hz
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.announcement.AnnouncementTypeListModel
import hzkj.hzkj_data_library.data.model.ekinder.announcement.ModelAnnouncementInterface
import hzkj.hzkj_data_library.data.view.ekinder.announcement.ViewAnnouncementTypeListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * _view receives every result, and the presenter holds no other state, so each call is
 * independent.
 */
class PresenterHzAnnouncementTypeListImpl(
        val _view: ViewAnnouncementTypeListInterface
) : PresenterAnnouncementTypeListInterface {
    /**
     * 发布分类列表
     */
    override fun _get_announcement_type_list() {
        // The model call runs off the UI thread; only the uiThread blocks touch the view.
        doAsync {
            var mai: ModelAnnouncementInterface = get_model_announcement_hz();

            // The org_type and present_extent values include the single quote characters, so the
            // string sent is 'Pu' with the apostrophes, not Pu.
            var map: Map<String, Any> = mapOf(
                    "_interface_name" to "/api/pub/selectSectorDefListAjax",
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0"),
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0"),
                    "org_type" to "'Pu'",
                    "present_extent" to "'Be'"
            );

            // A null return is treated as a failed request, kept apart from a reply that carries
            // no data.
            var o: Any? = mai._get_announcement_type_list(map);
            if (o == null) {
                uiThread {
                    _view._get_announcement_type_list(
                            false,
                            "/api/pub/selectSectorDefListAjax",
                            ArrayList<AnnouncementTypeListModel.MsgModel.ObjModel>(),
                            "请求失败",
                            1, //页码
                            true, //是否启用分页
                            null
                    )
                }
            } else {
                // Any non-null reply is cast to AnnouncementTypeListModel without a type check
                // first.
                var mba: AnnouncementTypeListModel = o as AnnouncementTypeListModel;
                // Success requires msg and msg.obj to be non-null and obj to hold at least one
                // item. A reply whose list has size 0 falls to the 数据为空 (data is empty) branch and
                // is reported as false.
                if (mba.msg != null && mba.msg.obj != null && mba.msg.obj != null && mba.msg.obj!= null && mba.msg.obj!!.size > 0) {
                    uiThread {
                        _view._get_announcement_type_list(
                                true,
                                "/api/pub/selectSectorDefListAjax",
                                mba.msg.obj,
                                "请求成功",
                                1, //页码
                                true, //是否启用分页
                                null
                        )
                    }
                } else {
                    // An empty or missing list is reported as a failure with a new empty list, the
                    // same shape as the request-failed case and differing only in the message.
                    uiThread {
                        _view._get_announcement_type_list(
                                false,
                                "/api/pub/selectSectorDefListAjax",
                                ArrayList<AnnouncementTypeListModel.MsgModel.ObjModel>(),
                                "数据为空",
                                1, //页码
                                true, //是否启用分页
                                null
                        )
                    }
                }
            }
        }
    }
}
