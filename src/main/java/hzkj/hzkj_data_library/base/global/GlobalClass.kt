// GlobalClass.kt and its parts GlobalClassAttenceToLessonLibrary.kt to GlobalClassNotesToTogether.kt, named by the presenters they build, form one JVM facade, GlobalClassKt.
@file:JvmName("GlobalClassKt")
@file:JvmMultifileClass

package hzkj.hzkj_data_library.base.global

import hzkj.hzkj_data_library.data.cache.CacheBridgInterface
import hzkj.hzkj_data_library.data.cache.CacheEstimateBridgImpl
import hzkj.hzkj_data_library.data.cache.CacheHzBridgImpl
import hzkj.hzkj_data_library.data.cache.CacheSaleBridgImpl
import hzkj.hzkj_data_library.data.model.base.ModelBaseEstimateImpl
import hzkj.hzkj_data_library.data.model.base.ModelBaseInterface
import hzkj.hzkj_data_library.data.model.base.ModelBaseKinderImpl
import hzkj.hzkj_data_library.data.model.base.ModelBaseSaleImpl
import hzkj.hzkj_data_library.data.model.ekinder.announcement.ModelAnnouncementInterface
import hzkj.hzkj_data_library.data.model.ekinder.announcement.ModelHzAnnouncementImpl
import hzkj.hzkj_data_library.data.model.ekinder.attence.ModelAttenceInterface
import hzkj.hzkj_data_library.data.model.ekinder.attence.ModelHzAttenceImpl
import hzkj.hzkj_data_library.data.model.ekinder.attencestatistics.ModelAttenceStatisticsInterface
import hzkj.hzkj_data_library.data.model.ekinder.attencestatistics.ModelHzAttencestatisticsImpl
import hzkj.hzkj_data_library.data.model.ekinder.chat.ModelChatInterface
import hzkj.hzkj_data_library.data.model.ekinder.chat.ModelHzChatImpl
import hzkj.hzkj_data_library.data.model.ekinder.chat.ModelHzGroupChatImpl
import hzkj.hzkj_data_library.data.model.ekinder.chip.ModelChipInterface
import hzkj.hzkj_data_library.data.model.ekinder.chip.ModelHzChipImpl
import hzkj.hzkj_data_library.data.model.ekinder.department.ModelDepartmentInterface
import hzkj.hzkj_data_library.data.model.ekinder.department.ModelHzDepartmentImpl
import hzkj.hzkj_data_library.data.model.ekinder.gardenstand.ModelGardenStandInterface
import hzkj.hzkj_data_library.data.model.ekinder.gardenstand.ModelHzGardenStandImpl
import hzkj.hzkj_data_library.data.model.ekinder.handle.ModelHandleInterface
import hzkj.hzkj_data_library.data.model.ekinder.handle.ModelHzHandleImpl
import hzkj.hzkj_data_library.data.model.ekinder.joinkinder.ModelHzJoinKinderImpl
import hzkj.hzkj_data_library.data.model.ekinder.joinkinder.ModelJoinKinderInterface
import hzkj.hzkj_data_library.data.model.ekinder.lessonlibrary.ModelHzLessonLibraryImpl
import hzkj.hzkj_data_library.data.model.ekinder.lessonlibrary.ModelLessonLibraryInterface
import hzkj.hzkj_data_library.data.model.ekinder.message.ModelHzWorkMessageImpl
import hzkj.hzkj_data_library.data.model.ekinder.message.ModelMessageInterface
import hzkj.hzkj_data_library.data.model.ekinder.purchase.ModelHzPurchaseImpl
import hzkj.hzkj_data_library.data.model.ekinder.purchase.ModelPurchaseInterface
import hzkj.hzkj_data_library.data.model.ekinder.readtape.ModelHzReadTapeImpl
import hzkj.hzkj_data_library.data.model.ekinder.readtape.ModelReadtapeInterface
import hzkj.hzkj_data_library.data.model.ekinder.schedule.ModelHzScheduleImpl
import hzkj.hzkj_data_library.data.model.ekinder.schedule.ModelScheduleInterface
import hzkj.hzkj_data_library.data.model.ekinder.user.ModelHzUserImpl
import hzkj.hzkj_data_library.data.model.ekinder.user.ModelUserInterface
import hzkj.hzkj_data_library.data.model.ekinder.worktime.ModelHzWorkTimeImpl
import hzkj.hzkj_data_library.data.model.ekinder.worktime.ModelWorkTimeInterface
import hzkj.hzkj_data_library.data.model.update.ModelHzUpdateImpl
import hzkj.hzkj_data_library.data.model.update.ModelUpdateInterface
import hzkj.hzkj_data_library.data.model.upload.ModelHzUploadImpl
import hzkj.hzkj_data_library.data.model.upload.ModelUploadInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.announcement.comment.result.PresenterAnnouncementCommentResultInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.announcement.comment.result.PresenterHzAnnouncementCommentResultImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.announcement.list.PresenterAnnouncementListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.announcement.list.PresenterHzAnnouncementListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.announcement.result.PresenterAnnouncementResultInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.announcement.result.PresenterHzAnnouncementResultImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.announcement.type.PresenterAnnouncementTypeListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.announcement.type.PresenterHzAnnouncementTypeListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.info.department.PresenterAttenceDepartmentNumberInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.info.department.PresenterHzAttenceDepartmentNumberInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.normal.PresenterAttenceNormalListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.normal.PresenterHzAttenceNormalListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.punch.PresenterAttencePunchCardListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.punch.PresenterHzAttencePunchCardListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.rank.early.PresenterAttenceRankEarlyListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.rank.early.PresenterHzAttenceRankEarlyListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.rank.late.PresenterAttenceRankLateListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.rank.late.PresenterHzAttenceRankLateListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.setting.PresenterAttenceSettingListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.setting.PresenterHzAttenceSettingListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.shift.PresenterAttenceShiftListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.shift.PresenterHzAttenceShiftListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.statistics.day.PresenterAttenceInDayStatisticsListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.statistics.day.PresenterHzAttenceInDayStatisticsListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.statistics.mine.PresenterAttenceInMineStatisticsListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.statistics.mine.PresenterHzAttenceInMineStatisticsListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.statistics.month.PresenterAttenceInMonthStatisticsListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.statistics.month.PresenterHzAttenceInMonthStatisticsListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.result.PresenterAttenceResultInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.result.PresenterHzAttenceResultImpl
import hzkj.hzkj_data_library.data.presenter.info.PresenterBaseInfoImpl
import hzkj.hzkj_data_library.data.presenter.info.PresenterBaseInfoInterface
import hzkj.hzkj_data_library.data.presenter.update.PresenterCrmKinderUpdateImpl
import hzkj.hzkj_data_library.data.presenter.update.PresenterHzKinderUpdateImpl
import hzkj.hzkj_data_library.data.presenter.update.PresenterHzUpdateImpl
import hzkj.hzkj_data_library.data.presenter.update.PresenterUpdateInterface
import hzkj.hzkj_data_library.data.presenter.upload.PresenterHzUploadImpl
import hzkj.hzkj_data_library.data.presenter.upload.PresenterUploadInterface
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import hzkj.hzkj_data_library.data.view.ViewBaseUpdateCrmInterface
import hzkj.hzkj_data_library.data.view.ViewBaseUpdateInterface
import hzkj.hzkj_data_library.data.view.ViewBaseUpdateKinderInterface
import hzkj.hzkj_data_library.data.view.ViewBaseUploadInterface
import hzkj.hzkj_data_library.data.view.ekinder.announcement.ViewAnnouncementListInterface
import hzkj.hzkj_data_library.data.view.ekinder.announcement.ViewAnnouncementTypeListInterface
import hzkj.hzkj_data_library.data.view.ekinder.attence.ViewAttenceDepartmentNumberInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.attence.ViewAttenceInDayStatisticsListInterface
import hzkj.hzkj_data_library.data.view.ekinder.attence.ViewAttenceInMineStatisticsListInterface
import hzkj.hzkj_data_library.data.view.ekinder.attence.ViewAttenceInMonthStatisticsListInterface
import hzkj.hzkj_data_library.data.view.ekinder.attence.ViewAttenceNormalListInterface
import hzkj.hzkj_data_library.data.view.ekinder.attence.ViewAttencePunchCardListInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.attence.ViewAttenceRankListInterface
import hzkj.hzkj_data_library.data.view.ekinder.attence.ViewAttenceSettingListInterface
import hzkj.hzkj_data_library.data.view.ekinder.attence.ViewAttenceShiftListInterface
import hzkj.hzkj_data_library.data.view.info.ViewBaseInfoInterface

/**
 * Public entry for the Hz cache bridge. It only forwards to _get_cache_bridg, so each call yields
 * a separate object typed as CacheBridgInterface.
 */
fun get_cache():CacheBridgInterface = _get_cache_bridg()

@Synchronized
fun _get_cache_bridg():CacheBridgInterface
{
    return CacheHzBridgImpl()
}

/**
 * Same pattern as get_cache, for the sale variant. Code written against CacheBridgInterface can
 * switch between the Hz, sale and estimate caches just by calling a different getter.
 */
fun get_cache_sale():CacheBridgInterface = _get_cache_sale_bridg()

@Synchronized
fun _get_cache_sale_bridg():CacheBridgInterface
{
    return CacheSaleBridgImpl()
}

/**
 * Estimate counterpart of get_cache and get_cache_sale. It is likewise an unsynchronized wrapper
 * around a synchronized builder that creates a new CacheEstimateBridgImpl per call.
 */
fun get_cache_estimate():CacheBridgInterface = _get_cache_estimate_bridg()

@Synchronized
fun _get_cache_estimate_bridg():CacheBridgInterface
{
    return CacheEstimateBridgImpl()
}

/**
 * The kinder, sale and estimate base-model getters mirror the cache getters. Each forwards to a
 * synchronized builder and returns a fresh ModelBaseInterface implementation, not a cached one.
 */
fun get_model_kinder_base():ModelBaseInterface = _get_kinder_base_model()

/**
 * The sale base model is reachable only through this function; none of the properties below read
 * it.
 */
fun get_model_sale_base():ModelBaseInterface = _get_sale_base_model()

fun get_model_estimate_base():ModelBaseInterface = _get_estimate_base_model()

// Also read as properties; the JVM name keeps _model_kinder_base's getter apart from get_model_kinder_base().
val model_kinder_base: ModelBaseInterface get() = get_model_kinder_base()
/**
 * Both model_kinder_base and _model_kinder_base are computed properties with no backing field.
 * Every read calls get_model_kinder_base and builds a new ModelBaseKinderImpl, so two reads in one
 * expression give two distinct objects.
 */
val _model_kinder_base: ModelBaseInterface @JvmName("_model_kinder_base") get() = get_model_kinder_base()
val model_estimate_base: ModelBaseInterface get() = get_model_estimate_base()

/**
 * The lock serializes construction with the other synchronized builders; the result is not stored
 * anywhere, so the next call constructs again.
 */
@Synchronized
fun _get_kinder_base_model():ModelBaseInterface
{
    return ModelBaseKinderImpl()
}

/**
 * Returns a new ModelBaseSaleImpl each call, under the same lock as the cache and base-model
 * builders.
 */
@Synchronized
fun _get_sale_base_model():ModelBaseInterface
{
    return ModelBaseSaleImpl()
}

/**
 * Returns a new ModelBaseEstimateImpl each call; reached both from get_model_estimate_base and,
 * through it, from the model_estimate_base property.
 */
@Synchronized
fun _get_estimate_base_model():ModelBaseInterface
{
    return ModelBaseEstimateImpl()
}

/**
 * Unlike the base models, the feature model getters from here down are plain expression functions
 * with no lock and no forwarding step. Each call constructs a new implementation and hands it back
 * as its interface type.
 */
fun get_model_chip_hz():ModelChipInterface = ModelHzChipImpl()

/**
 * Upload and update models carry no Hz suffix in their getter names but still return the Hz
 * implementations.
 */
fun get_model_upload():ModelUploadInterface = ModelHzUploadImpl()

fun get_model_update():ModelUpdateInterface = ModelHzUpdateImpl()

fun get_model_user_hz():ModelUserInterface = ModelHzUserImpl()

fun get_model_dept_hz():ModelDepartmentInterface = ModelHzDepartmentImpl()

fun get_model_work_message_hz():ModelMessageInterface = ModelHzWorkMessageImpl()

fun get_model_work_time_hz():ModelWorkTimeInterface = ModelHzWorkTimeImpl()

fun get_model_join_kinder_hz():ModelJoinKinderInterface = ModelHzJoinKinderImpl()

fun get_model_purchase_hz():ModelPurchaseInterface = ModelHzPurchaseImpl()

fun get_model_schedule_hz():ModelScheduleInterface = ModelHzScheduleImpl()

fun get_model_announcement_hz():ModelAnnouncementInterface = ModelHzAnnouncementImpl()

fun get_model_handle_hz():ModelHandleInterface = ModelHzHandleImpl()

fun get_model_readtape_hz():ModelReadtapeInterface = ModelHzReadTapeImpl()

fun get_model_gardenstand_hz():ModelGardenStandInterface = ModelHzGardenStandImpl()

fun get_model_attence_statistics_hz():ModelAttenceStatisticsInterface = ModelHzAttencestatisticsImpl()

/**
 * get_model_chat_hz and get_model_groun_chat_hz both return ModelChatInterface. Whether a caller
 * gets the single-chat or group-chat implementation is decided only by which function it calls,
 * not by the type it receives.
 */
fun get_model_chat_hz():ModelChatInterface = ModelHzChatImpl()

fun get_model_groun_chat_hz():ModelChatInterface = ModelHzGroupChatImpl()

fun get_model_lesson_library_hz():ModelLessonLibraryInterface = ModelHzLessonLibraryImpl()

/**
 * Last model getter in this part. Like the rest, it keeps no reference to the ModelHzAttenceImpl
 * it creates.
 */
fun get_model_attence_hz():ModelAttenceInterface = ModelHzAttenceImpl()

/**
 * From here on, each presenter factory takes the view the presenter works with and passes it
 * straight to the constructor. Each call builds a new presenter, so a screen that calls a factory
 * twice holds two presenters bound to the same view.
 */
fun _presenter_base_info(_view:ViewBaseInfoInterface):PresenterBaseInfoInterface = PresenterBaseInfoImpl(_view)

/**
 * Upload presenter factory; the view must implement ViewBaseUploadInterface and is passed
 * unchanged to PresenterHzUploadImpl.
 */
fun _presenter_upload(_view:ViewBaseUploadInterface):PresenterUploadInterface = PresenterHzUploadImpl(_view)

/**
 * The three update factories all return PresenterUpdateInterface but require different view
 * interfaces (plain, kinder, crm). The variant is therefore fixed by the function chosen and by
 * which view interface the caller can supply.
 */
fun _presenter_update(_view:ViewBaseUpdateInterface):PresenterUpdateInterface = PresenterHzUpdateImpl(_view)

fun _presenter_kinder_update(_view:ViewBaseUpdateKinderInterface):PresenterUpdateInterface = PresenterHzKinderUpdateImpl(_view)

/**
 * The only update factory whose implementation lacks the Hz prefix, returning
 * PresenterCrmKinderUpdateImpl behind the shared PresenterUpdateInterface.
 */
fun _presenter_crm_kinder_update(_view:ViewBaseUpdateCrmInterface):PresenterUpdateInterface = PresenterCrmKinderUpdateImpl(_view)

/**
 * The comment-result, announcement-result and attence-result factories all accept
 * ViewBaseResultInterface. One view implementing it can be handed to any of them, while each
 * returns its own presenter interface.
 */
fun _presenter_announcement_comment_result(_view:ViewBaseResultInterface): PresenterAnnouncementCommentResultInterface = PresenterHzAnnouncementCommentResultImpl(_view)

/**
 * Announcement list and type list each need their own view interface, unlike the result
 * presenters, which share one.
 */
fun _presenter_announcement_list(_view:ViewAnnouncementListInterface): PresenterAnnouncementListInterface = PresenterHzAnnouncementListImpl(_view)

fun _presenter_announcement_result(_view:ViewBaseResultInterface): PresenterAnnouncementResultInterface = PresenterHzAnnouncementResultImpl(_view)

fun _presenter_announcement_type_list(_view:ViewAnnouncementTypeListInterface): PresenterAnnouncementTypeListInterface = PresenterHzAnnouncementTypeListImpl(_view)

fun _presenter_attence_result(_view:ViewBaseResultInterface): PresenterAttenceResultInterface = PresenterHzAttenceResultImpl(_view)

/**
 * The attence list factories below each pair a dedicated view interface with a presenter, except
 * the early and late rank lists, which share one.
 */
fun _presenter_attence_normal_list(_view:ViewAttenceNormalListInterface): PresenterAttenceNormalListInterface = PresenterHzAttenceNormalListImpl(_view)

fun _presenter_attence_shift_list(_view:ViewAttenceShiftListInterface): PresenterAttenceShiftListInterface = PresenterHzAttenceShiftListImpl(_view)

fun _presenter_attence_punch_list(_view:ViewAttencePunchCardListInfoInterface): PresenterAttencePunchCardListInterface = PresenterHzAttencePunchCardListImpl(_view)

/**
 * Early and late rank presenters both take ViewAttenceRankListInterface. One view passed to both
 * gets two independent presenters reporting to the same object.
 */
fun _presenter_attence_rank_early_list(_view:ViewAttenceRankListInterface): PresenterAttenceRankEarlyListInterface = PresenterHzAttenceRankEarlyListImpl(_view)

fun _presenter_attence_rank_late_list(_view:ViewAttenceRankListInterface): PresenterAttenceRankLateListInterface = PresenterHzAttenceRankLateListImpl(_view)

fun _presenter_attence_setting_list(_view:ViewAttenceSettingListInterface): PresenterAttenceSettingListInterface = PresenterHzAttenceSettingListImpl(_view)

/**
 * Day, mine and month statistics each have a separate view interface and presenter pair. A view
 * must implement the interface matching the period it shows before it can be passed in.
 */
fun _presenter_attence_statistics_day_list(_view:ViewAttenceInDayStatisticsListInterface): PresenterAttenceInDayStatisticsListInterface = PresenterHzAttenceInDayStatisticsListImpl(_view)

fun _presenter_attence_statistics_mine_list(_view:ViewAttenceInMineStatisticsListInterface): PresenterAttenceInMineStatisticsListInterface = PresenterHzAttenceInMineStatisticsListImpl(_view)

fun _presenter_attence_statistics_month_list(_view:ViewAttenceInMonthStatisticsListInterface): PresenterAttenceInMonthStatisticsListInterface = PresenterHzAttenceInMonthStatisticsListImpl(_view)

/**
 * Last factory of this part. Like the others, it only wires the given view into a new
 * PresenterHzAttenceDepartmentNumberInfoImpl and returns it as its interface.
 */
fun _presenter_attence_department_number_info(_view:ViewAttenceDepartmentNumberInfoInterface): PresenterAttenceDepartmentNumberInfoInterface = PresenterHzAttenceDepartmentNumberInfoImpl(_view)
