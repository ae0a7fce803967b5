/*
 * Builds presenters for the estimate screens. Each top-level function takes the view contract a
 * screen implements, constructs the matching presenter implementation around it, and returns it
 * typed only as that presenter's interface. The functions keep no state of their own and need no
 * call order. Each call makes a new presenter object, so two screens calling the same function get
 * separate instances, and the caller must hold the returned reference because nothing here caches
 * it. Four functions share the generic result view, one takes the generic upload view and one
 * takes the generic count view, so a single screen type can be passed to several of them.
 */
package hzkj.hzkj_data_library.base.global

import hzkj.hzkj_data_library.data.presenter.estimate.advice.list.PresenterEstimateAdviceTargetListImpl
import hzkj.hzkj_data_library.data.presenter.estimate.advice.list.PresenterEstimateAdviceTargetListInterface
import hzkj.hzkj_data_library.data.presenter.estimate.advice.result.PresenterEstimateAdviceResultImpl
import hzkj.hzkj_data_library.data.presenter.estimate.advice.result.PresenterEstimateAdviceResultInterface
import hzkj.hzkj_data_library.data.presenter.estimate.banner.PresenterEstimateBannerInfoImpl
import hzkj.hzkj_data_library.data.presenter.estimate.banner.PresenterEstimateBannerInfoInterface
import hzkj.hzkj_data_library.data.presenter.estimate.code.PresenterEstimateCodeInfoImpl
import hzkj.hzkj_data_library.data.presenter.estimate.code.PresenterEstimateCodeInfoInterface
import hzkj.hzkj_data_library.data.presenter.estimate.estimate.PresenterEstimateListImpl
import hzkj.hzkj_data_library.data.presenter.estimate.estimate.PresenterEstimateListInterface
import hzkj.hzkj_data_library.data.presenter.estimate.interact.info.PresenterEstimateInteractHintInfoImpl
import hzkj.hzkj_data_library.data.presenter.estimate.interact.info.PresenterEstimateInteractHintInfoInterface
import hzkj.hzkj_data_library.data.presenter.estimate.interact.list.PresenterEstimateInteractListImpl
import hzkj.hzkj_data_library.data.presenter.estimate.interact.list.PresenterEstimateInteractListInterface
import hzkj.hzkj_data_library.data.presenter.estimate.interact.reply.list.PresenterEstimateInteractReplyListImpl
import hzkj.hzkj_data_library.data.presenter.estimate.interact.reply.list.PresenterEstimateInteractReplyListInterface
import hzkj.hzkj_data_library.data.presenter.estimate.interact.reply.result.PresenterEstimateInteractReplyResultImpl
import hzkj.hzkj_data_library.data.presenter.estimate.interact.reply.result.PresenterEstimateInteractReplyResultInterface
import hzkj.hzkj_data_library.data.presenter.estimate.login.PresenterEstimateLoginInfoImpl
import hzkj.hzkj_data_library.data.presenter.estimate.login.PresenterEstimateLoginInfoInterface
import hzkj.hzkj_data_library.data.presenter.estimate.observe.PresenterEstimateObserveListImpl
import hzkj.hzkj_data_library.data.presenter.estimate.observe.PresenterEstimateObserveListInterface
import hzkj.hzkj_data_library.data.presenter.estimate.place.dir.PresenterEstimatePlaceDirListImpl
import hzkj.hzkj_data_library.data.presenter.estimate.place.dir.PresenterEstimatePlaceDirListInterface
import hzkj.hzkj_data_library.data.presenter.estimate.place.folder.PresenterEstimatePlaceChildListImpl
import hzkj.hzkj_data_library.data.presenter.estimate.place.folder.PresenterEstimatePlaceChildListInterface
import hzkj.hzkj_data_library.data.presenter.estimate.place.folder.PresenterEstimatePlaceFirstListImpl
import hzkj.hzkj_data_library.data.presenter.estimate.place.folder.PresenterEstimatePlaceFirstListInterface
import hzkj.hzkj_data_library.data.presenter.estimate.place.folder.PresenterEstimatePlaceSecondListImpl
import hzkj.hzkj_data_library.data.presenter.estimate.place.folder.PresenterEstimatePlaceSecondListInterface
import hzkj.hzkj_data_library.data.presenter.estimate.place.info.PresenterEstimatePlaceCountInfoImpl
import hzkj.hzkj_data_library.data.presenter.estimate.place.info.PresenterEstimatePlaceCountInfoInterface
import hzkj.hzkj_data_library.data.presenter.estimate.place.list.PresenterEstimatePlaceListImpl
import hzkj.hzkj_data_library.data.presenter.estimate.place.list.PresenterEstimatePlaceListInterface
import hzkj.hzkj_data_library.data.presenter.estimate.place.result.PresenterEstimatePlaceResultImpl
import hzkj.hzkj_data_library.data.presenter.estimate.place.result.PresenterEstimatePlaceResultInterface
import hzkj.hzkj_data_library.data.presenter.estimate.record.PresenterEstimateRecordListImpl
import hzkj.hzkj_data_library.data.presenter.estimate.record.PresenterEstimateRecordListInterface
import hzkj.hzkj_data_library.data.presenter.estimate.upload.list.PresenterEstimateUploadListImpl
import hzkj.hzkj_data_library.data.presenter.estimate.upload.list.PresenterEstimateUploadListInterface
import hzkj.hzkj_data_library.data.presenter.estimate.upload.result.PresenterEstimateUploadResultImpl
import hzkj.hzkj_data_library.data.presenter.estimate.upload.result.PresenterEstimateUploadResultInterface
import hzkj.hzkj_data_library.data.presenter.upload.PresenterEstimateUploadImpl
import hzkj.hzkj_data_library.data.presenter.upload.PresenterUploadInterface
import hzkj.hzkj_data_library.data.view.ViewBaseCountInterface
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import hzkj.hzkj_data_library.data.view.ViewBaseUploadInterface
import hzkj.hzkj_data_library.data.view.estimate.advice.ViewEstimateAdviceTargetListInterface
import hzkj.hzkj_data_library.data.view.estimate.banner.ViewEstimateBannerInterface
import hzkj.hzkj_data_library.data.view.estimate.code.ViewEstimateCodeInterface
import hzkj.hzkj_data_library.data.view.estimate.estimate.ViewEstimateListInterface
import hzkj.hzkj_data_library.data.view.estimate.interact.ViewEstimateInteractHintInfoInterface
import hzkj.hzkj_data_library.data.view.estimate.interact.ViewEstimateInteractListInterface
import hzkj.hzkj_data_library.data.view.estimate.interact.ViewEstimateInteractReplyListInterface
import hzkj.hzkj_data_library.data.view.estimate.login.ViewEstimateLoginInterface
import hzkj.hzkj_data_library.data.view.estimate.observe.ViewEstimateObserveListInterface
import hzkj.hzkj_data_library.data.view.estimate.place.ViewEstimatePlaceDirListInterface
import hzkj.hzkj_data_library.data.view.estimate.place.ViewEstimatePlaceFolderChildListInterface
import hzkj.hzkj_data_library.data.view.estimate.place.ViewEstimatePlaceFolderFirstListInterface
import hzkj.hzkj_data_library.data.view.estimate.place.ViewEstimatePlaceFolderSecondListInterface
import hzkj.hzkj_data_library.data.view.estimate.place.ViewEstimatePlaceListInterface
import hzkj.hzkj_data_library.data.view.estimate.record.ViewEstimateRecordListInterface
import hzkj.hzkj_data_library.data.view.estimate.upload.ViewEstimateUploadListInterface

// 获取编码信息 Presenter
fun _presenter_code_info(
    _view: ViewEstimateCodeInterface
) : PresenterEstimateCodeInfoInterface{
    // The view goes straight into the constructor, and the concrete class stays hidden behind the
    // declared interface. Callers compile against the interface alone, so the implementation can
    // be swapped here without touching them.
    return PresenterEstimateCodeInfoImpl(_view)
}

// 获取登录信息 Presenter
fun _presenter_login_info(
    _view: ViewEstimateLoginInterface
): PresenterEstimateLoginInfoInterface {
    // Builds a new login-info presenter on each call. Because the parameter type is non-null,
    // Kotlin callers cannot pass null, and the presenter always receives a view.
    return PresenterEstimateLoginInfoImpl(_view)
}

// 获取轮播图信息 Presenter
fun _presenter_banner_info(
    _view: ViewEstimateBannerInterface
): PresenterEstimateBannerInfoInterface {
    // Nothing is cached: calling this twice with one view yields two distinct presenters bound to
    // the same view.
    return PresenterEstimateBannerInfoImpl(_view)
}

// 获取预检列表 Presenter
fun _presenter_estimate_list(
    _view: ViewEstimateListInterface
): PresenterEstimateListInterface {
    // The list presenter is built around the list-specific view, so only a screen implementing
    // that interface can obtain it.
    return PresenterEstimateListImpl(_view)
}

// 获取预检-离线 待提交列表 Presenter
fun _presenter_estimate_upload_list(
    _view: ViewEstimateUploadListInterface
): PresenterEstimateUploadListInterface {
    // Pending offline submissions use their own list view type, which is not interchangeable with
    // the estimate list view above.
    return PresenterEstimateUploadListImpl(_view)
}

// 预检-离线 获取待提交预检结果 Presenter
fun _presenter_estimate_upload_result(
    _view: ViewBaseResultInterface
): PresenterEstimateUploadResultInterface {
    // Takes the shared result view rather than a dedicated one. The same screen object can
    // therefore also be passed to the reply, advice and place result factories below.
    return PresenterEstimateUploadResultImpl(_view)
}

// 预检 提交 Presenter
fun _presenter_estimate_upload(
    _view: ViewBaseUploadInterface
): PresenterUploadInterface {
    // The declared return type is the generic upload interface from the upload package, while the
    // object built is the estimate-specific implementation. Callers see only the generic
    // interface's methods.
    return PresenterEstimateUploadImpl(_view)
}

// 预检-互动提示 Presenter
fun _presenter_estimate_interact_hint(
    _view: ViewEstimateInteractHintInfoInterface
): PresenterEstimateInteractHintInfoInterface {
    // The hint-info presenter is bound to its own view contract, and no other factory here uses
    // that view type.
    return PresenterEstimateInteractHintInfoImpl(_view)
}

// 预检-互动列表 Presenter
fun _presenter_estimate_interact_list(
    _view: ViewEstimateInteractListInterface
): PresenterEstimateInteractListInterface {
    // The interaction list and the reply list use two different view interfaces. A screen showing
    // both must implement each one to obtain both presenters.
    return PresenterEstimateInteractListImpl(_view)
}

// 预检-互动回复列表 Presenter
fun _presenter_estimate_interact_reply_list(
    _view: ViewEstimateInteractReplyListInterface
): PresenterEstimateInteractReplyListInterface {
    // Returns the reply-list presenter for the reply-list view. The reply-result factory below
    // takes the shared result view instead.
    return PresenterEstimateInteractReplyListImpl(_view)
}

// 预检-互动回复 Presenter
fun _presenter_estimate_interact_reply_result(
    _view: ViewBaseResultInterface
): PresenterEstimateInteractReplyResultInterface {
    // Reply submission reports through the shared result view, the same contract used by the
    // upload-result and advice-result factories.
    return PresenterEstimateInteractReplyResultImpl(_view)
}

// 预检-意见建议 Presenter
fun _presenter_estimate_advice_result(
    _view: ViewBaseResultInterface
): PresenterEstimateAdviceResultInterface {
    // Advice submission also uses the shared result view. The target list is obtained from the
    // next factory, which takes its own view.
    return PresenterEstimateAdviceResultImpl(_view)
}

// 预检-意见建议目标列表 Presenter
fun _presenter_estimate_advice_target_list(
    _view: ViewEstimateAdviceTargetListInterface
) : PresenterEstimateAdviceTargetListInterface{
    // The target-list view is specific to advice targets and is not interchangeable with the
    // shared result view used above.
    return PresenterEstimateAdviceTargetListImpl(_view)
}

// 获取场所数量 Presenter
fun _presenter_estimate_place_count_info(
    _view : ViewBaseCountInterface
): PresenterEstimatePlaceCountInfoInterface {
    // This is the only factory here that takes the generic count view, while the presenter type it
    // returns is place-specific.
    return PresenterEstimatePlaceCountInfoImpl(_view)
}

// 获取场所 Presenter
fun _presenter_estimate_place_list(
    _view: ViewEstimatePlaceListInterface
): PresenterEstimatePlaceListInterface {
    // Builds the flat place-list presenter, which needs a different view type from the directory
    // and folder factories that follow.
    return PresenterEstimatePlaceListImpl(_view)
}

// 预检-专家库场所-二级列表 获取目录 Presenter
fun _presenter_estimate_place_dir_list(
    _view: ViewEstimatePlaceDirListInterface
): PresenterEstimatePlaceDirListInterface {
    // Builds the directory-list presenter for the expert-library second-level screen. Its view
    // interface differs from the shared result view that the add factory below requires.
    return PresenterEstimatePlaceDirListImpl(_view)
}

// 预检-专家库场所-二级列表 添加场所或目录 Presenter
fun _presenter_estimate_place_result(
    _view: ViewBaseResultInterface
): PresenterEstimatePlaceResultInterface {
    // Adding a place or directory reports through the shared result view. A screen that already
    // implements that view for another result factory can pass itself here too.
    return PresenterEstimatePlaceResultImpl(_view)
}

// 获取场所文件夹一级列表 Presenter
fun _presenter_estimate_place_first_list(
    _view: ViewEstimatePlaceFolderFirstListInterface
): PresenterEstimatePlaceFirstListInterface {
    // First of three folder levels. The first, second and child levels each take their own view
    // interface, so a view must implement a level's interface to obtain that level's presenter.
    return PresenterEstimatePlaceFirstListImpl(_view)
}

// 获取场所文件夹二级列表 Presenter
fun _presenter_estimate_place_second_list(
    _view: ViewEstimatePlaceFolderSecondListInterface
): PresenterEstimatePlaceSecondListInterface {
    // Second folder level, built the same way as the first but around its own view type.
    return PresenterEstimatePlaceSecondListImpl(_view)
}

// 获取场所文件夹子级列表 Presenter
fun _presenter_estimate_place_child_list(
    _view: ViewEstimatePlaceFolderChildListInterface
): PresenterEstimatePlaceChildListInterface {
    // Child folder level, built the same way but with a distinct view interface and a distinct
    // presenter interface.
    return PresenterEstimatePlaceChildListImpl(_view)
}

// 获取预检记录 Presenter
fun _presenter_estimate_record_list(
    _view: ViewEstimateRecordListInterface
): PresenterEstimateRecordListInterface {
    // Builds the record-list presenter, bound to the record-list view.
    return PresenterEstimateRecordListImpl(_view)
}

// 获取观察列表 Presenter
fun _presenter_estimate_observe_list(
    _view: ViewEstimateObserveListInterface
): PresenterEstimateObserveListInterface {
    // Builds the observe-list presenter. Like every factory here, it wraps the given view in a
    // newly constructed implementation.
    return PresenterEstimateObserveListImpl(_view)
}
