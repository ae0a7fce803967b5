/*
 * Builds presenters for the ekinder and CRM screens: each top-level function takes a view
 * interface, passes it to one concrete presenter's constructor and returns the result typed as
 * that presenter's interface. Screens therefore depend only on interfaces, and the choice of
 * implementation is made here. Control always flows from view to factory to a new presenter
 * holding that view, with no shared state and no required call order. JvmName with
 * JvmMultifileClass merges these functions into the GlobalClassKt facade with every other file
 * declaring that name, all of which must carry JvmMultifileClass, and Java calls them as static
 * methods of that class.
 */
@file:JvmName("GlobalClassKt")
@file:JvmMultifileClass

package hzkj.hzkj_data_library.base.global

import hzkj.hzkj_data_library.data.presenter.ekinder.kinder.branch.PresenterHzLKinderBranchListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.kinder.branch.PresenterKinderBranchListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.kinder.kinder.PresenterCrmKinderListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.kinder.kinder.PresenterHzKinderListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.kinder.kinder.PresenterKinderListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.list.PresenterHzLessonLibraryThemeLessonListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.list.PresenterHzLessonLibraryThemeListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.list.PresenterLessonLibraryThemeLessonListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.list.PresenterLessonLibraryThemeListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.next.PresenterHzLessonLibraryInfoNextImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.next.PresenterHzLessonLibraryRecoderInfoNextImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.next.PresenterLessonLibraryInfoNextInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.next.PresenterLessonLibraryRecoderInfoNextInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list.PresenterHzMainMenuListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list.PresenterHzMainNewMenuListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list.PresenterMainMenuListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.message.work.list.PresenterHzWorkMessageListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.message.work.list.PresenterWorkMessageListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.plan.info.PresenterHzPlanInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.plan.info.PresenterPlanInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.plan.list.PresenterHzPlanListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.plan.list.PresenterPlanListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.purchase.handle.PresenterHzPurchaseHandleListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.purchase.handle.PresenterPurchaseHandleListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.purchase.info.PresenterHzPurchaseInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.purchase.info.PresenterPurchaseInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.purchase.list.PresenterHzPurchaseListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.purchase.list.PresenterPurchaseListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.purchase.result.PresenterHzPurchaseResultImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.purchase.result.PresenterPurchaseResultInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.purchase.type.PresenterHzPurchaseTypeListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.purchase.type.PresenterPurchaseTypeListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.readtape.count.PresenterHzReadtapeCountImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.readtape.count.PresenterReadtapeCountInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.schedule.info.PresenterHzScheduleHintInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.schedule.info.PresenterHzScheduleIfKinderInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.schedule.info.PresenterHzScheduleInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.schedule.info.PresenterScheduleHintInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.schedule.info.PresenterScheduleIfKinderInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.schedule.info.PresenterScheduleInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.schedule.list.PresenterHzScheduleListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.schedule.list.PresenterScheduleListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.schedule.result.PresenterHzScheduleResultImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.schedule.result.PresenterScheduleResultInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.user.info.PresenterCrmUserCodeImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.user.info.PresenterCrmUserInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.user.info.PresenterHzUserCodeImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.user.info.PresenterHzUserInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.user.info.PresenterUserCodeInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.user.info.PresenterUserInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.user.result.PresenterCrmUserResultImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.user.result.PresenterHzUserResultImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.user.result.PresenterUserResultInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.worktime.handle.PresenterHzWorkTimeHandleListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.worktime.handle.PresenterWorkTimeHandleListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.worktime.info.PresenterHzWorkTimeInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.worktime.info.PresenterWorkTimeInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.worktime.list.PresenterHzWorkTimeListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.worktime.list.PresenterWorkTimeListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.worktime.result.PresenterHzWorkTimeResultImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.worktime.result.PresenterWorkTimeResultInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.worktime.thing.PresenterHzWorkTimeThingsListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.worktime.thing.PresenterWorkTimeThingsListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.worktime.type.PresenterHzWorkTimeTypeListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.worktime.type.PresenterWorkTimeTypeListInterface
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import hzkj.hzkj_data_library.data.view.ekinder.kinder.ViewKinderBranchListInterface
import hzkj.hzkj_data_library.data.view.ekinder.kinder.ViewKinderCrmListInterface
import hzkj.hzkj_data_library.data.view.ekinder.kinder.ViewKinderListInterface
import hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary.ViewLessonLibraryDomainListInterface
import hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary.ViewLessonLibraryInfoNextInterface
import hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary.ViewLessonLibraryRecoderInfoNextInterface
import hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary.ViewLessonLibraryThemeListInterface
import hzkj.hzkj_data_library.data.view.ekinder.mainmenu.ViewMainMenuListInterface
import hzkj.hzkj_data_library.data.view.ekinder.mainmenu.ViewMainNewMenuListInterface
import hzkj.hzkj_data_library.data.view.ekinder.message.ViewWorkMessageListInterface
import hzkj.hzkj_data_library.data.view.ekinder.plan.ViewPlanInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.plan.ViewPlanListInterface
import hzkj.hzkj_data_library.data.view.ekinder.purchase.ViewPurchaseHandleListInterface
import hzkj.hzkj_data_library.data.view.ekinder.purchase.ViewPurchaseInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.purchase.ViewPurchaseListInterface
import hzkj.hzkj_data_library.data.view.ekinder.purchase.ViewPurchaseTypeListInterface
import hzkj.hzkj_data_library.data.view.ekinder.readtape.ViewReadtapeCountInterface
import hzkj.hzkj_data_library.data.view.ekinder.schedule.ViewScheduleHintInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.schedule.ViewScheduleIfKinderInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.schedule.ViewScheduleInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.schedule.ViewScheduleListInterface
import hzkj.hzkj_data_library.data.view.ekinder.user.ViewUserCodeCrmInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.user.ViewUserCodeInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.user.ViewUserLoginCrmInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.user.ViewUserLoginInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.worktime.ViewWorkTimeHandleListInterface
import hzkj.hzkj_data_library.data.view.ekinder.worktime.ViewWorkTimeInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.worktime.ViewWorkTimeListInterface
import hzkj.hzkj_data_library.data.view.ekinder.worktime.ViewWorkTimeThingsListInterface
import hzkj.hzkj_data_library.data.view.ekinder.worktime.ViewWorkTimeTypeListInterface

/**
 * 课程库主题课程
 */
fun _presenter_lesson_library_theme_lesson_list(_view : ViewLessonLibraryDomainListInterface) : PresenterLessonLibraryThemeLessonListInterface{
    // The parameter is the domain-list view interface rather than a theme-lesson view, so any
    // screen implementing that domain-list interface can be handed this theme-lesson presenter.
    return PresenterHzLessonLibraryThemeLessonListImpl(_view)
}

/**
 * 获取主题列表
 */
fun _presenter_lesson_library_theme_list(_view : ViewLessonLibraryThemeListInterface) : PresenterLessonLibraryThemeListInterface{
    // Every call builds a fresh presenter bound to the given view, and nothing is cached here. A
    // screen that needs one presenter across events should keep the returned reference rather than
    // calling again.
    return PresenterHzLessonLibraryThemeListImpl(_view)
}

/**
 * 课程库「孩子」表现记录添加
 */
fun _presenter_lesson_library_recoder_next_info(_view: ViewLessonLibraryRecoderInfoNextInterface) : PresenterLessonLibraryRecoderInfoNextInterface{
    // The record-adding presenter for children is a separate implementation from the
    // teacher-comment one below, and the two take different view interfaces. The compiler
    // therefore stops a view for one being wired to the other.
    return PresenterHzLessonLibraryRecoderInfoNextImpl(_view)
}

/**
 * 课程库「教师」评论添加
 */
fun _presenter_lesson_library_next_info(_view: ViewLessonLibraryInfoNextInterface) : PresenterLessonLibraryInfoNextInterface{
    // This is the teacher-comment counterpart of the record factory above; the two names differ
    // only by the word recoder.
    return PresenterHzLessonLibraryInfoNextImpl(_view)
}

/**
 * 工作消息列表
 */
fun _presenter_work_message_list(_view : ViewWorkMessageListInterface) : PresenterWorkMessageListInterface{
    // The view parameter is non-null in Kotlin, so a Java caller passing null fails at this call
    // instead of inside the presenter.
    return PresenterHzWorkMessageListImpl(_view)
}
/**
 * 采购审批列表
 */
fun _presenter_purchase_handle_list(_view : ViewPurchaseHandleListInterface) : PresenterPurchaseHandleListInterface{
    // The return type is the interface, so callers cannot reach members that exist only on the Hz
    // implementation without a cast.
    return PresenterHzPurchaseHandleListImpl(_view)
}
/**
 * 采购信息
 */
fun _presenter_purchase_info(_view : ViewPurchaseInfoInterface) : PresenterPurchaseInfoInterface{
    // This is a detail presenter for a single purchase; the list, handle-list and type-list views
    // each have their own factory in this group.
    return PresenterHzPurchaseInfoImpl(_view)
}
/**
 * 采购列表
 */
fun _presenter_purchase_list(_view : ViewPurchaseListInterface) : PresenterPurchaseListInterface{
    // A new list presenter is created on each call, so paging or loaded state, if the
    // implementation keeps any, is not carried between calls.
    return PresenterHzPurchaseListImpl(_view)
}
/**
 * 采购申请
 */
fun _presenter_purchase_result(_view : ViewBaseResultInterface) : PresenterPurchaseResultInterface{
    // This takes the shared result view interface, as do the worktime, schedule and both login
    // result factories. One view object implementing it can be passed to several of them, with
    // each returning a different presenter.
    return PresenterHzPurchaseResultImpl(_view)
}
/**
 * 采购类型
 */
fun _presenter_purchase_type_list(_view : ViewPurchaseTypeListInterface) : PresenterPurchaseTypeListInterface{
    // The purchase type list has its own view interface, unlike the result factory just above,
    // which uses the shared base result view.
    return PresenterHzPurchaseTypeListImpl(_view)
}
/**
 * 考勤审批列表
 */
fun _presenter_worktime_handle_list(_view : ViewWorkTimeHandleListInterface) : PresenterWorkTimeHandleListInterface{
    // This is the worktime counterpart of the purchase handle-list factory; it follows the same
    // pattern of one view interface in and one presenter interface out.
    return PresenterHzWorkTimeHandleListImpl(_view)
}
/**
 * 考勤信息
 */
fun _presenter_worktime_info(_view : ViewWorkTimeInfoInterface) : PresenterWorkTimeInfoInterface{
    // The worktime detail presenter is bound to its view at construction, and this file offers no
    // way to swap the view later.
    return PresenterHzWorkTimeInfoImpl(_view)
}
/**
 * 考勤列表
 */
fun _presenter_worktime_list(_view : ViewWorkTimeListInterface) : PresenterWorkTimeListInterface{
    // This creates a new worktime list presenter for the given view on every call.
    return PresenterHzWorkTimeListImpl(_view)
}
/**
 * 考勤申请
 */
fun _presenter_worktime_result(_view : ViewBaseResultInterface) : PresenterWorkTimeResultInterface{
    // Like the purchase and schedule result factories, this accepts the shared result view
    // interface rather than a worktime-specific one.
    return PresenterHzWorkTimeResultImpl(_view)
}
/**
 * 考勤事项列表
 */
fun _presenter_worktime_things_list(_view : ViewWorkTimeThingsListInterface) : PresenterWorkTimeThingsListInterface{
    // Another factory further down shares this name. Kotlin chooses between the two by the
    // declared type of the argument, so a things-list view picks this one.
    return PresenterHzWorkTimeThingsListImpl(_view)
}
/**
 * 考勤类型
 */
fun _presenter_worktime_things_list(_view : ViewWorkTimeTypeListInterface) : PresenterWorkTimeTypeListInterface{
    // The type-list factory reuses the things-list function name with a different view type and
    // return type. A view object implementing both interfaces must be cast, or held in a variable
    // of this declared type, to select this overload.
    return PresenterHzWorkTimeTypeListImpl(_view)
}
/**
 * 阅读回执信息
 */
fun _presenter_read_tape_count_info(_view: ViewReadtapeCountInterface) : PresenterReadtapeCountInterface{
    // The read-tape count presenter gets its own view interface, so only screens implementing it
    // can use this factory.
    return PresenterHzReadtapeCountImpl(_view)
}
/**
 * 排期提示信息
 */
fun _presenter_schedule_hint_count_info(_view: ViewScheduleHintInfoInterface) : PresenterScheduleHintInfoInterface{
    // This is the first of six schedule factories, covering hint, own-kinder check, detail, list
    // and result; each wraps a different schedule presenter.
    return PresenterHzScheduleHintInfoImpl(_view)
}
/**
 * 是否为本园的排期
 */
fun _presenter_schedule_if_kinder_info(_view: ViewScheduleIfKinderInfoInterface) : PresenterScheduleIfKinderInfoInterface{
    // This uses a dedicated view interface, separate from the schedule detail view below, so the
    // two presenters can be driven by different screens.
    return PresenterHzScheduleIfKinderInfoImpl(_view)
}
/**
 * 排期详情
 */
fun _presenter_schedule_info(_view: ViewScheduleInfoInterface) : PresenterScheduleInfoInterface{
    // This builds a schedule detail presenter bound to the given view.
    return PresenterHzScheduleInfoImpl(_view)
}
/**
 * 排期列表
 */
fun _presenter_schedule_list(_view: ViewScheduleListInterface) : PresenterScheduleListInterface{
    // This builds a schedule list presenter; every call yields a separate instance.
    return PresenterHzScheduleListImpl(_view)
}
/**
 * 排期结果
 */
fun _presenter_schedule_result(_view: ViewBaseResultInterface) : PresenterScheduleResultInterface{
    // The schedule result presenter is handed the shared result view interface, matching the other
    // result factories in this file.
    return PresenterHzScheduleResultImpl(_view)
}
/**
 * 计划列表
 */
fun _presenter_plan_list(_view: ViewPlanListInterface) : PresenterPlanListInterface{
    // The plan list and plan detail presenters below take separate view interfaces, so a screen
    // can implement one without the other.
    return PresenterHzPlanListImpl(_view)
}
/**
 * 计划详情
 */
fun _presenter_plan_info(_view: ViewPlanInfoInterface) : PresenterPlanInfoInterface{
    // This builds a plan detail presenter bound to the given view.
    return PresenterHzPlanInfoImpl(_view)
}
/**
 * 登录结果（ekinder）
 */
fun _presenter_user_result(_view: ViewBaseResultInterface) : PresenterUserResultInterface{
    // This and the CRM variant below share the same parameter type and return interface. Only the
    // function name chooses between the Hz and Crm implementations, so picking the wrong name
    // still compiles.
    return PresenterHzUserResultImpl(_view)
}
/**
 * 登录结果（CRM）
 */
fun _presenter_crm_user_result(_view: ViewBaseResultInterface) : PresenterUserResultInterface{
    // This is the CRM login-result implementation behind the same interface as the ekinder one
    // above.
    return PresenterCrmUserResultImpl(_view)
}
/**
 * 登录信息（ekinder）
 */
fun _presenter_user_info(_view: ViewUserLoginInfoInterface) : PresenterUserInfoInterface{
    // Unlike the login result factories, the ekinder and CRM info factories take distinct view
    // interfaces, so the view type alone fixes which implementation a screen gets.
    return PresenterHzUserInfoImpl(_view)
}
/**
 * 登录信息（CRM）
 */
fun _presenter_crm_user_info(_view: ViewUserLoginCrmInfoInterface) : PresenterUserInfoInterface{
    // This returns the CRM implementation behind the shared user-info presenter interface.
    return PresenterCrmUserInfoImpl(_view)
}
/**
 * 信息（ekinder）
 */
fun _presenter_user_code(_view: ViewUserCodeInfoInterface) : PresenterUserCodeInterface{
    // This user-code pair follows the same split as user info: separate view interfaces for
    // ekinder and CRM, with one shared presenter interface.
    return PresenterHzUserCodeImpl(_view)
}
/**
 * 信息（CRM）
 */
fun _presenter_crm_user_code(_view: ViewUserCodeCrmInfoInterface) : PresenterUserCodeInterface{
    // This returns the CRM implementation of the user-code presenter for a CRM-specific view.
    return PresenterCrmUserCodeImpl(_view)
}
/**
 * ekinder园所列表
 */
fun _presenter_kinder_branch_list(_view: ViewKinderBranchListInterface) : PresenterKinderBranchListInterface{
    // The concrete class name carries an extra L after Hz, unlike its neighbours, and any
    // refactoring must use that spelling.
    return PresenterHzLKinderBranchListImpl(_view)
}
/**
 * ekinder小程序列表
 */
fun _presenter_kinder_list(_view: ViewKinderListInterface) : PresenterKinderListInterface{
    // This and the CRM kinder list factory return the same presenter interface but require
    // different view interfaces.
    return PresenterHzKinderListImpl(_view)
}
/**
 * CRM小程序列表
 */
fun _presenter_crm_kinder_list(_view: ViewKinderCrmListInterface) : PresenterKinderListInterface{
    // This returns the CRM kinder list implementation, taking the CRM-specific kinder list view.
    return PresenterCrmKinderListImpl(_view)
}
/**
 * ekinder小程序菜单列表
 */
fun _presenter_main_menu(_view: ViewMainMenuListInterface) : PresenterMainMenuListInterface{
    // The old and new menu factories both return the same presenter interface, so callers can
    // switch between them by changing only the view type and the function called.
    return PresenterHzMainMenuListImpl(_view)
}
/**
 * 新版本
 */
fun _presenter_main_new_menu(_view: ViewMainNewMenuListInterface) : PresenterMainMenuListInterface{
    // This builds the new-menu implementation for a view implementing the new menu list interface.
    // Its result is typed the same as the factory above, so downstream code needs no change.
    return PresenterHzMainNewMenuListImpl(_view)
}
