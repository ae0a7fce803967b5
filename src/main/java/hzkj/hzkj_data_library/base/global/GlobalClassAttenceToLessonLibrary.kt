/*
 * Builds presenters for the attendance, chat, chip, department, pending-count, franchise and
 * lesson-library screens. Each function takes the screen's view callback interface, constructs a
 * new implementation bound to that view, and returns it typed only as the presenter interface.
 * Nothing is stored or cached here, so every call yields a fresh presenter that the caller owns.
 * Three chat factories also take a type string that chooses between a sale implementation and a
 * default one. The JvmName and JvmMultifileClass annotations expose these top-level functions to
 * Java as static methods of a facade class named GlobalClassKt, which other files in the package
 * may share by using the same annotations.
 */
@file:JvmName("GlobalClassKt")
@file:JvmMultifileClass

package hzkj.hzkj_data_library.base.global

import hzkj.hzkj_data_library.data.presenter.ekinder.attence.info.permission.PresenterAttenceOutPermissionInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.info.permission.PresenterAttencePermissionInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.info.permission.PresenterHzAttenceOutPermissionInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.info.permission.PresenterHzAttencePermissionInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.info.permission.PresenterHzSystemConfigInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.info.permission.PresenterSystemConfigInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.info.punch.PresenterAttencePunchCardNumberInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.info.punch.PresenterHzAttencePunchCardNumberInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.info.statistics.day.PresenterAttenceInDayStatisticsListInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.info.statistics.day.PresenterHzAttenceInDayStatisticsListInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.info.statistics.month.PresenterAttenceInMonthStatisticsInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.info.statistics.month.PresenterHzAttenceInMonthStatisticsInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.info.time.PresenterAttenceTimeInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.attence.info.time.PresenterHzAttenceTimeInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.attencestatistics.list.PresenterAttencestatisticsListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.attencestatistics.list.PresenterHzAttencestatisticsListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.attencestatistics.type.PresenterAttencestatisticsKinderTypeListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.attencestatistics.type.PresenterHzAttencestatisticsKinderTypeListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.chat.face.PresenterChatFaceListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.chat.face.PresenterHzChatFaceListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.chat.face.PresenterSaleChatFaceListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.chat.group.list.PresenterChatGroupListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.chat.group.list.PresenterHzChatGroupListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.chat.group.result.PresenterChatGroupResultInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.chat.group.result.PresenterHzChatGroupResultImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.chat.person.list.PresenterChatPersonListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.chat.person.list.PresenterHzChatPersonListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.chat.person.list.PresenterSaleChatPersonListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.chat.person.result.PresenterChatPersonResultInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.chat.person.result.PresenterHzChatPersonResultImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.chat.person.result.PresenterSaleChatPersonResultImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.chat.room.list.PresenterChatRoomListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.chat.room.list.PresenterHzChatRoomListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.chat.room.result.PresenterChatRoomResultInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.chat.room.result.PresenterHzChatRoomResultImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.chip.info.PresenterChipInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.chip.info.PresenterHzChipInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.chip.list.PresenterChipListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.chip.list.PresenterHzChipListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.chip.result.PresenterChipResultInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.chip.result.PresenterHzChipResultImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.department.list.PresenterDepartmentListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.department.list.PresenterHzDepartmentListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.handle.count.PresenterHandleCountInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.handle.count.PresenterHzHandleCountImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.joinkinder.handle.PresenterHzJoinKinderHandleListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.joinkinder.handle.PresenterJoinKinderHandleListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.joinkinder.info.PresenterHzJoinKinderInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.joinkinder.info.PresenterJoinKinderInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.joinkinder.list.PresenterHzJoinKinderListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.joinkinder.list.PresenterJoinKinderListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.joinkinder.result.PresenterHzJoinKinderResultImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.joinkinder.result.PresenterJoinKinderResultInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.joinkinder.type.PresenterHzJoinKinderTypeListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.joinkinder.type.PresenterJoinKinderTypeListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.grade.PresenterHzLessonLibraryDomainGradeTypeListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.grade.PresenterLessonLibraryDomainGradeTypeListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.list.PresenterHzLessonLibraryDomainListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.list.PresenterHzLessonLibraryRecoderListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.list.PresenterLessonLibraryDomainListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.list.PresenterLessonLibraryRecoderListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.type.PresenterHzLessonLibraryDomainThemeClassListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.type.PresenterLessonLibraryDomainThemeClassListInterface
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import hzkj.hzkj_data_library.data.view.ekinder.ViewSystemConfigInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.attence.ViewAttenceInDayStatisticsListInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.attence.ViewAttenceInMonthStatisticsInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.attence.ViewAttenceOutPermissionInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.attence.ViewAttencePermissionInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.attence.ViewAttencePunchCardNumberInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.attencestatistics.ViewAttencestatisticsKinderTypeListInterface
import hzkj.hzkj_data_library.data.view.ekinder.attencestatistics.ViewAttencestatisticsListInterface
import hzkj.hzkj_data_library.data.view.ekinder.chat.ViewChatFaceListInterface
import hzkj.hzkj_data_library.data.view.ekinder.chat.ViewChatGroupListInterface
import hzkj.hzkj_data_library.data.view.ekinder.chat.ViewChatPersonListInterface
import hzkj.hzkj_data_library.data.view.ekinder.chat.ViewChatRoomListInterface
import hzkj.hzkj_data_library.data.view.ekinder.chip.ViewChipInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.chip.ViewChipListInterface
import hzkj.hzkj_data_library.data.view.ekinder.department.ViewDepartmentListInterface
import hzkj.hzkj_data_library.data.view.ekinder.handle.ViewHandleCountInterface
import hzkj.hzkj_data_library.data.view.ekinder.joinkinder.ViewJoinKinderHandleListInterface
import hzkj.hzkj_data_library.data.view.ekinder.joinkinder.ViewJoinKinderInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.joinkinder.ViewJoinKinderListInterface
import hzkj.hzkj_data_library.data.view.ekinder.joinkinder.ViewJoinKinderTypeListInterface
import hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary.ViewLessonLibraryDomainGradeTypeListInterface
import hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary.ViewLessonLibraryDomainListInterface
import hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary.ViewLessonLibraryDomainThemeClassListInterface
import hzkj.hzkj_data_library.data.view.ekinder.lessonlibrary.ViewLessonLibraryRecoderListInterface

// 考勤相关
public fun _presenter_attence_permission_info(_view: ViewAttencePermissionInfoInterface): PresenterAttencePermissionInfoInterface =
    PresenterHzAttencePermissionInfoImpl(_view)

/**
 * Bound to the out-permission view interface rather than the permission-info one above. The
 * compiler therefore rejects passing a view of the wrong kind, and the two presenters cannot be
 * swapped by mistake.
 */
public fun _presenter_attence_out_permission_info(_view: ViewAttenceOutPermissionInfoInterface): PresenterAttenceOutPermissionInfoInterface =
    PresenterHzAttenceOutPermissionInfoImpl(_view)

/**
 * Although its implementation lives in the attendance permission package, it serves the
 * system-config view. Callers see only the interface, so any extra methods on the implementation
 * stay out of reach.
 */
public fun _presenter_system_config_info(_view: ViewSystemConfigInfoInterface): PresenterSystemConfigInfoInterface =
    PresenterHzSystemConfigInfoImpl(_view)

/**
 * This is an overload that shares its name with the permission-info factory above. Kotlin picks
 * between them by the argument's static type, so passing a punch-card-number view returns the
 * punch-card presenter. An object implementing both view interfaces would make the call ambiguous
 * at compile time unless it is cast to one of them.
 */
public fun _presenter_attence_permission_info(_view: ViewAttencePunchCardNumberInfoInterface): PresenterAttencePunchCardNumberInfoInterface =
    PresenterHzAttencePunchCardNumberInfoImpl(_view)

/**
 * Day statistics presenter. Its view type differs from the month factory below, so a day screen
 * cannot be wired to the month presenter by accident.
 */
public fun _presenter_attence_statistics_day_list_info(_view: ViewAttenceInDayStatisticsListInfoInterface): PresenterAttenceInDayStatisticsListInfoInterface =
    PresenterHzAttenceInDayStatisticsListInfoImpl(_view)

/**
 * Month statistics presenter, taking the month view interface. It is created independently of the
 * day presenter, so the two keep no shared state through this function.
 */
public fun _presenter_attence_statistics_month_list_info(_view: ViewAttenceInMonthStatisticsInfoInterface): PresenterAttenceInMonthStatisticsInfoInterface =
    PresenterHzAttenceInMonthStatisticsInfoImpl(_view)

/**
 * Statistics list presenter for area kindergartens. It is paired with the type-list factory below,
 * and each is bound to its own view interface.
 */
public fun _presenter_attence_statistics_area_kinder_list(_view: ViewAttencestatisticsListInterface): PresenterAttencestatisticsListInterface =
    PresenterHzAttencestatisticsListImpl(_view)

/**
 * Presenter for the kindergarten type list used by the statistics screens. Every call builds a new
 * instance, so a screen that calls this repeatedly holds several presenters on the same view.
 */
public fun _presenter_attence_statistics_area_kinder_type_list(_view: ViewAttencestatisticsKinderTypeListInterface): PresenterAttencestatisticsKinderTypeListInterface =
    PresenterHzAttencestatisticsKinderTypeListImpl(_view)

/**
 * Takes the generic base result view instead of a dedicated one. Any screen implementing those
 * base callbacks can therefore drive the attendance-time presenter.
 */
public fun _presenter_attence_time_info(_view: ViewBaseResultInterface): PresenterAttenceTimeInfoInterface =
    PresenterHzAttenceTimeInfoImpl(_view)
// 聊天相关

public fun _presenter_chat_face_list(
    _view: ViewChatFaceListInterface,
    _type: String
): PresenterChatFaceListInterface {
    // Matching is exact and case-sensitive. "_sale" gives the sale implementation, while "_kinder"
    // and every other value, such as "_Sale" or "sale", fall to the default implementation. A
    // mistyped type quietly gets the default presenter rather than failing.
    return when (_type) {
        "_sale" -> PresenterSaleChatFaceListImpl(_view)
        "_kinder" -> PresenterHzChatFaceListImpl(_view)
        else -> PresenterHzChatFaceListImpl(_view)
    }
}

/**
 * Chat room list presenter, bound to the room list view. Its result counterpart below accepts only
 * the generic base result view.
 */
public fun _presenter_chat_room_list(_view: ViewChatRoomListInterface): PresenterChatRoomListInterface =
    PresenterHzChatRoomListImpl(_view)

/**
 * Room result presenter, built on the base result view. Any screen implementing those callbacks
 * can use it, and no type switch applies here.
 */
public fun _presenter_chat_room_result(_view: ViewBaseResultInterface): PresenterChatRoomResultInterface =
    PresenterHzChatRoomResultImpl(_view)

/**
 * Group list presenter, which always returns the default implementation. Unlike the person and
 * face factories, it has no sale variant.
 */
public fun _presenter_chat_group_list(_view: ViewChatGroupListInterface): PresenterChatGroupListInterface =
    PresenterHzChatGroupListImpl(_view)

/**
 * Group result presenter built on the base result view. As with the room result factory, a new
 * instance is created on every call.
 */
public fun _presenter_chat_group_result(_view: ViewBaseResultInterface): PresenterChatGroupResultInterface =
    PresenterHzChatGroupResultImpl(_view)

/**
 * Person list factory that uses the same type-string switch as the face list factory, so both must
 * receive the same string for a screen to get matching implementations.
 */
public fun _presenter_chat_person_list(
    _view: ViewChatPersonListInterface,
    _type: String
): PresenterChatPersonListInterface {
    // Only the exact string "_sale" selects the sale list presenter. For example, "_kinder" or
    // "kinder" both yield the default list presenter, because the explicit "_kinder" branch and
    // else build the same class.
    return when (_type) {
        "_sale" -> PresenterSaleChatPersonListImpl(_view)
        "_kinder" -> PresenterHzChatPersonListImpl(_view)
        else -> PresenterHzChatPersonListImpl(_view)
    }
}

/**
 * Person result factory, which takes the base result view together with the type string. It lets
 * sale screens get a result presenter that matches their sale list presenter.
 */
public fun _presenter_chat_person_result(
    _view: ViewBaseResultInterface,
    _type: String
): PresenterChatPersonResultInterface {
    // Uses the same rule as the other type switches: "_sale" maps to the sale result presenter,
    // and any other string, including "_kinder", maps to the default result presenter.
    return when (_type) {
        "_sale" -> PresenterSaleChatPersonResultImpl(_view)
        "_kinder" -> PresenterHzChatPersonResultImpl(_view)
        else -> PresenterHzChatPersonResultImpl(_view)
    }
}

// 芯片相关
public fun _presenter_chip_list(_view: ViewChipListInterface): PresenterChipListInterface =
    PresenterHzChipListImpl(_view)

/**
 * Chip result presenter built on the base result view. It sits alongside the chip list factory
 * above and the chip info factory below, each with its own presenter interface.
 */
public fun _presenter_chip_result(_view: ViewBaseResultInterface): PresenterChipResultInterface =
    PresenterHzChipResultImpl(_view)

/**
 * Chip info presenter, bound to the chip info view. Its implementation class is hidden behind the
 * returned interface.
 */
public fun _presenter_chip_info(_view: ViewChipInfoInterface): PresenterChipInfoInterface =
    PresenterHzChipInfoImpl(_view)
// 部门管理
public fun _presenter_department_list(_view: ViewDepartmentListInterface): PresenterDepartmentListInterface =
    PresenterHzDepartmentListImpl(_view)

// 待处理相关
public fun _presenter_handle_count_info(_view: ViewHandleCountInterface): PresenterHandleCountInterface =
    PresenterHzHandleCountImpl(_view)
// 加盟相关

public fun _presenter_join_kinder_handle_list(_view: ViewJoinKinderHandleListInterface): PresenterJoinKinderHandleListInterface =
    PresenterHzJoinKinderHandleListImpl(_view)

/**
 * Franchise info presenter for a single entry's details. The list and type-list factories nearby
 * each take their own view interface.
 */
public fun _presenter_join_kinder_info(_view: ViewJoinKinderInfoInterface): PresenterJoinKinderInfoInterface =
    PresenterHzJoinKinderInfoImpl(_view)

/**
 * Franchise list presenter. The caller owns the returned instance and keeps it alongside the view
 * it was built with.
 */
public fun _presenter_join_kinder_list(_view: ViewJoinKinderListInterface): PresenterJoinKinderListInterface =
    PresenterHzJoinKinderListImpl(_view)

/**
 * Franchise result presenter built on the generic base result view, so any screen with those
 * callbacks can submit through it.
 */
public fun _presenter_join_kinder_result(_view: ViewBaseResultInterface): PresenterJoinKinderResultInterface =
    PresenterHzJoinKinderResultImpl(_view)

/**
 * Franchise type list presenter, bound to the type list view interface.
 */
public fun _presenter_join_kinder_type_list(_view: ViewJoinKinderTypeListInterface): PresenterJoinKinderTypeListInterface =
    PresenterHzJoinKinderTypeListImpl(_view)
// 教学相关

public fun _presenter_lesson_library_domain_grade_type_list(_view: ViewLessonLibraryDomainGradeTypeListInterface): PresenterLessonLibraryDomainGradeTypeListInterface =
    PresenterHzLessonLibraryDomainGradeTypeListImpl(_view)

/**
 * Theme class list presenter for the lesson library. It is separate from the grade type factory
 * above, and each needs its own view.
 */
public fun _presenter_lesson_library_domain_theme_class_list(_view: ViewLessonLibraryDomainThemeClassListInterface): PresenterLessonLibraryDomainThemeClassListInterface =
    PresenterHzLessonLibraryDomainThemeClassListImpl(_view)

/**
 * Domain list presenter for the lesson library, constructed fresh on each call.
 */
public fun _presenter_lesson_library_domain_list(_view: ViewLessonLibraryDomainListInterface): PresenterLessonLibraryDomainListInterface =
    PresenterHzLessonLibraryDomainListImpl(_view)

/**
 * Record list presenter whose implementation shares a package with the domain list presenter,
 * though it is bound to the record list view interface.
 */
public fun _presenter_lesson_library_recoder_list(_view: ViewLessonLibraryRecoderListInterface): PresenterLessonLibraryRecoderListInterface =
    PresenterHzLessonLibraryRecoderListImpl(_view)
