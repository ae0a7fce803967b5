/*
 * Exposes one top-level factory per screen type that turns a view interface into the presenter
 * interface for that screen, covering disinfect, grade, work statistics, lesson result and notes
 * screens. A caller holding a view calls the matching factory, receives a newly built Hz
 * implementation typed only as the presenter interface, and keeps that instance itself. No state
 * is held here and the factories do not depend on one another, so they can be called in any order;
 * the view object must exist first, because it is the only constructor argument. JvmName with
 * JvmMultifileClass merges these functions into one Java facade class, GlobalClassKt, shared with
 * every other file declaring that name, so no two such files may declare the same function
 * signature.
 */
@file:JvmName("GlobalClassKt")
@file:JvmMultifileClass

package hzkj.hzkj_data_library.base.global

import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.info.PresenterDisinfectAreaInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.info.PresenterHzDisinfectAreaInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list.PresenterDisinfectAreaGoodListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list.PresenterDisinfectAreaListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list.PresenterDisinfectAreaRecordInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list.PresenterDisinfectAreaStoreShopInfoListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list.PresenterDisinfectAreaStoreShopInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list.PresenterDisinfectFileListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list.PresenterDisinfectManageListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list.PresenterDisinfectManageMoreListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list.PresenterDisinfectManageTypeListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list.PresenterDisinfectMonthListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list.PresenterDisinfectScanAreaFinishInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list.PresenterDisinfectScanAreaListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list.PresenterDisinfectScanAreaNewListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list.PresenterDisinfectScanAreaNoneInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list.PresenterDisinfectWayTypeListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list.PresenterDisinfectWeekListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list.PresenterHzDisinfectAreaGoodListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list.PresenterHzDisinfectAreaListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list.PresenterHzDisinfectAreaRecordListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list.PresenterHzDisinfectAreaStoreShopInfoListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list.PresenterHzDisinfectAreaStoreShopListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list.PresenterHzDisinfectFileListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list.PresenterHzDisinfectManageListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list.PresenterHzDisinfectManageMoreListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list.PresenterHzDisinfectManageTypeListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list.PresenterHzDisinfectMonthListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list.PresenterHzDisinfectScanAreaListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list.PresenterHzDisinfectScanAreaNewListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list.PresenterHzDisinfectScanFinishListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list.PresenterHzDisinfectScanNoneListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list.PresenterHzDisinfectWayTypeListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list.PresenterHzDisinfectWeekListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.result.PresenterDisinfectResultInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.result.PresenterHzDisinfectResultImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.grade.list.PresenterGradeChildListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.grade.list.PresenterGradeClassChildListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.grade.list.PresenterGradeClassListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.grade.list.PresenterGradeFileListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.grade.list.PresenterGradeListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.grade.list.PresenterHzGradeChildListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.grade.list.PresenterHzGradeClassChildListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.grade.list.PresenterHzGradeClassListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.grade.list.PresenterHzGradeFileListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.grade.list.PresenterHzGradeListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.grade.result.PresenterGradeResultInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.grade.result.PresenterHzGradeResultImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.lessonresult.list.PresenterHzLessonResultListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.lessonresult.list.PresenterLessonResultListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.notes.list.PresenterHzNotesDomainListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.notes.list.PresenterHzNotesListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.notes.list.PresenterNotesDomainListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.notes.list.PresenterNotesListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.workstatistics.info.PresenterHzWorkstatisticsScoreInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.workstatistics.info.PresenterHzWorkstatisticsStudyInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.workstatistics.info.PresenterHzWorkstatisticsTalkInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.workstatistics.info.PresenterWorkstatisticsScoreInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.workstatistics.info.PresenterWorkstatisticsStudyInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.workstatistics.info.PresenterWorkstatisticsTalkInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.workstatistics.list.PresenterHzWorkstatisticsStudyListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.workstatistics.list.PresenterWorkstatisticsStudyListInterface
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectAreaGoodListInterface
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectAreaInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectAreaListInterface
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectAreaRecordListInterface
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectAreaStoreShopInfoListInterface
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectAreaStoreShopListInterface
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectFileListInterface
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectManageListInterface
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectManageMoreListInterface
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectManageTypeListInterface
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectMonthListInterface
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectScanAreaListInterface
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectScanAreaNewListInterface
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectScanFinishListInterface
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectScanNoneListInterface
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectWayTypeListInterface
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectWeekListInterface
import hzkj.hzkj_data_library.data.view.ekinder.grade.ViewGradeChildListInterface
import hzkj.hzkj_data_library.data.view.ekinder.grade.ViewGradeClassChildListInterface
import hzkj.hzkj_data_library.data.view.ekinder.grade.ViewGradeClassListInterface
import hzkj.hzkj_data_library.data.view.ekinder.grade.ViewGradeFileListInterface
import hzkj.hzkj_data_library.data.view.ekinder.grade.ViewGradeListInterface
import hzkj.hzkj_data_library.data.view.ekinder.lessonresult.ViewLessonResultListInterface
import hzkj.hzkj_data_library.data.view.ekinder.notes.ViewNotesDomainListInterface
import hzkj.hzkj_data_library.data.view.ekinder.notes.ViewNotesListInterface
import hzkj.hzkj_data_library.data.view.ekinder.workstatistics.ViewWorkstatisticsScoreInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.workstatistics.ViewWorkstatisticsStudyInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.workstatistics.ViewWorkstatisticsStudyInfoListInterface
import hzkj.hzkj_data_library.data.view.ekinder.workstatistics.ViewWorkstatisticsTalkInfoInterface

// Each one takes a view and returns the matching presenter implementation.

fun _presenter_disinfect_manage_type_list(_view: ViewDisinfectManageTypeListInterface) : PresenterDisinfectManageTypeListInterface{
    // Every call constructs a fresh implementation bound to the given view. Nothing is cached, so
    // calling twice with the same view yields two independent presenters.
    return PresenterHzDisinfectManageTypeListImpl(_view)
}

/**
 * The declared return type is the interface, so callers only ever see
 * PresenterDisinfectManageListInterface; switching the implementation here changes it for every
 * caller without touching them.
 */
fun _presenter_disinfect_manage_list(_view: ViewDisinfectManageListInterface) : PresenterDisinfectManageListInterface{
    // From Java this is reached as GlobalClassKt._presenter_disinfect_manage_list(view); the
    // leading underscore is an ordinary identifier character and is kept in the Java method name.
    return PresenterHzDisinfectManageListImpl(_view)
}

/**
 * A new presenter is built on each call; callers that need one presenter for a view's lifetime
 * must keep the returned instance themselves.
 */
fun _presenter_disinfect_manage_more_list(_view: ViewDisinfectManageMoreListInterface) : PresenterDisinfectManageMoreListInterface{
    // Because _view is a non-null Kotlin parameter of a public function, a Java caller passing
    // null fails with a NullPointerException on entry, before any implementation is constructed.
    return PresenterHzDisinfectManageMoreListImpl(_view)
}

/**
 * Unlike the list factories, this one takes the shared ViewBaseResultInterface rather than a view
 * type of its own, so any view that implements that base interface can receive a disinfect result
 * presenter.
 */
fun _presenter_disinfect_result(_view: ViewBaseResultInterface) : PresenterDisinfectResultInterface{
    // The implementation receives the view typed as ViewBaseResultInterface, so a screen passing a
    // more specific subtype reaches this presenter only through that base type here.
    return PresenterHzDisinfectResultImpl(_view)
}

/**
 * The view is passed straight to the constructor, so the presenter holds the view reference for as
 * long as the presenter itself lives.
 */
fun _presenter_disinfect_file_list(_view: ViewDisinfectFileListInterface) : PresenterDisinfectFileListInterface{
    // Construction happens inside this call, so any exception thrown by the implementation's
    // constructor reaches the caller directly; nothing here catches or wraps it.
    return PresenterHzDisinfectFileListImpl(_view)
}

/**
 * The week and month factories take different view types, so a single view can only get both
 * presenters if it implements both interfaces.
 */
fun _presenter_disinfect_week_list(_view: ViewDisinfectWeekListInterface) : PresenterDisinfectWeekListInterface{
    // Each call returns a distinct object, so two results obtained for the same view are never the
    // same reference.
    return PresenterHzDisinfectWeekListImpl(_view)
}

/**
 * Builds the month-list presenter from a ViewDisinfectMonthListInterface, with a new instance on
 * every call, just as the week factory does.
 */
fun _presenter_disinfect_month_list(_view: ViewDisinfectMonthListInterface) : PresenterDisinfectMonthListInterface{
    // The concrete PresenterHzDisinfectMonthListImpl stays hidden behind the declared return type,
    // so callers cannot reach members it adds beyond PresenterDisinfectMonthListInterface without
    // a cast.
    return PresenterHzDisinfectMonthListImpl(_view)
}

/**
 * The plain scan-area list and the new-list variant below are separate factories with separate
 * view types; picking the wrong one will not compile because the parameter types differ.
 */
fun _presenter_disinfect_scan_area_list(_view: ViewDisinfectScanAreaListInterface) : PresenterDisinfectScanAreaListInterface{
    // Only the declared view type is checked, and only at compile time; nothing at run time
    // inspects which concrete screen object was passed.
    return PresenterHzDisinfectScanAreaListImpl(_view)
}

/**
 * Builds the scan-area new-list presenter from a ViewDisinfectScanAreaNewListInterface and returns
 * it as PresenterDisinfectScanAreaNewListInterface.
 */
fun _presenter_disinfect_scan_area_new_list(_view: ViewDisinfectScanAreaNewListInterface) : PresenterDisinfectScanAreaNewListInterface{
    // There is no fallback between the two scan-area variants: whichever factory the caller picks
    // is the only implementation constructed for that call.
    return PresenterHzDisinfectScanAreaNewListImpl(_view)
}

/**
 * The parameter type and the return type follow different naming here: the view is a ScanNoneList
 * interface while the result is typed as PresenterDisinfectScanAreaNoneInterface. Changing either
 * signature means matching the declared interface names, not the pattern of the other factories.
 */
fun _presenter_disinfect_scan_none_list(_view: ViewDisinfectScanNoneListInterface) : PresenterDisinfectScanAreaNoneInterface{
    // The scan-none and scan-finish implementations are each built from their own view, and
    // neither factory creates the other's presenter.
    return PresenterHzDisinfectScanNoneListImpl(_view)
}

/**
 * Same naming split as the scan-none factory: a ScanFinishList view yields a
 * PresenterDisinfectScanAreaFinishInterface, implemented by
 * PresenterHzDisinfectScanFinishListImpl.
 */
fun _presenter_disinfect_scan_finish_list(_view: ViewDisinfectScanFinishListInterface) : PresenterDisinfectScanAreaFinishInterface{
    // The view is the only input; no further arguments are supplied at construction, so anything
    // else the presenter works with must reach it some other way than this factory.
    return PresenterHzDisinfectScanFinishListImpl(_view)
}

/**
 * Area list, info, good list, record list and store shop factories each need their own view
 * interface; one screen implementing several of them can request each presenter separately.
 */
fun _presenter_disinfect_area_list(_view: ViewDisinfectAreaListInterface) : PresenterDisinfectAreaListInterface{
    // The result is never null, because it comes straight from a constructor call.
    return PresenterHzDisinfectAreaListImpl(_view)
}

/**
 * The only disinfect factory whose implementation comes from the info package; the rest of the
 * disinfect presenters come from the list and result packages.
 */
fun _presenter_disinfect_area_info(_view: ViewDisinfectAreaInfoInterface) : PresenterDisinfectAreaInfoInterface{
    // Built from a ViewDisinfectAreaInfoInterface, so a screen that implements only the area list
    // view cannot obtain this presenter.
    return PresenterHzDisinfectAreaInfoImpl(_view)
}

/**
 * Builds the area good-list presenter from its own view interface, creating one new instance per
 * call.
 */
fun _presenter_disinfect_area_good_list(_view: ViewDisinfectAreaGoodListInterface) : PresenterDisinfectAreaGoodListInterface{
    // Like every factory in this file, it checks nothing about the view beyond the compile-time
    // parameter type.
    return PresenterHzDisinfectAreaGoodListImpl(_view)
}

/**
 * The view is a RecordList interface but the declared return type is
 * PresenterDisinfectAreaRecordInterface, without the List suffix that the implementation class
 * carries.
 */
fun _presenter_disinfect_area_record_list(_view: ViewDisinfectAreaRecordListInterface) : PresenterDisinfectAreaRecordInterface{
    // Callers must hold the result as PresenterDisinfectAreaRecordInterface or a supertype of it;
    // storing it as the implementation class needs an explicit cast.
    return PresenterHzDisinfectAreaRecordListImpl(_view)
}

/**
 * Returns PresenterDisinfectAreaStoreShopInterface, while the view interface and the
 * implementation both carry a List suffix; keep the return type as declared, because callers are
 * typed against it.
 */
fun _presenter_disinfect_area_store_shop_list(_view: ViewDisinfectAreaStoreShopListInterface) : PresenterDisinfectAreaStoreShopInterface{
    // The single argument is forwarded unchanged to the constructor, and the factory adds no
    // wrapping around either the view or the presenter.
    return PresenterHzDisinfectAreaStoreShopListImpl(_view)
}

/**
 * A separate factory from the store shop list above, with its own view and presenter interfaces.
 */
fun _presenter_disinfect_area_store_shop_info_list(_view: ViewDisinfectAreaStoreShopInfoListInterface) : PresenterDisinfectAreaStoreShopInfoListInterface{
    // A caller showing both store shop screens ends up holding two presenters, one from each
    // factory, each bound to the view it was given.
    return PresenterHzDisinfectAreaStoreShopInfoListImpl(_view)
}

/**
 * Returns a new PresenterHzDisinfectWayTypeListImpl each time, typed as the interface.
 */
fun _presenter_disinfect_way_type_list(_view: ViewDisinfectWayTypeListInterface) : PresenterDisinfectWayTypeListInterface{
    // The way-type list presenter is independent of the manage-type list presenter built at the
    // top of the file, and each takes its own view interface.
    return PresenterHzDisinfectWayTypeListImpl(_view)
}

/**
 * The grade factories mirror the disinfect ones: one function per view interface, each building a
 * new Hz implementation.
 */
fun _presenter_grade_list(_view: ViewGradeListInterface) : PresenterGradeListInterface{
    // Returns a grade list presenter for a ViewGradeListInterface; it is a separate object from
    // any class list presenter made for the same screen.
    return PresenterHzGradeListImpl(_view)
}

/**
 * Builds the grade child-list presenter from a ViewGradeChildListInterface.
 */
fun _presenter_grade_child_list(_view: ViewGradeChildListInterface) : PresenterGradeChildListInterface{
    // A ViewGradeClassChildListInterface object is accepted here only if it also implements
    // ViewGradeChildListInterface, since the call is checked against the declared parameter type.
    return PresenterHzGradeChildListImpl(_view)
}

/**
 * Builds the grade file-list presenter; _presenter_disinfect_file_list takes a different view
 * interface, so the two factories cannot be swapped.
 */
fun _presenter_grade_file_list(_view: ViewGradeFileListInterface) : PresenterGradeFileListInterface{
    // One new PresenterHzGradeFileListImpl is created per call and returned typed as the
    // interface.
    return PresenterHzGradeFileListImpl(_view)
}

/**
 * Takes the same ViewBaseResultInterface as the disinfect result factory; one view object can be
 * handed to both and will then be driven by two separate presenters.
 */
fun _presenter_grade_result(_view: ViewBaseResultInterface) : PresenterGradeResultInterface{
    // The grade result implementation is chosen only by calling this function by name; passing the
    // same view to _presenter_disinfect_result instead still compiles.
    return PresenterHzGradeResultImpl(_view)
}

/**
 * The class list and class child list factories are distinct from the grade list and grade child
 * list ones, each with its own view type.
 */
fun _presenter_grade_class_list(_view: ViewGradeClassListInterface) : PresenterGradeClassListInterface{
    // Returns the class-list presenter for a ViewGradeClassListInterface, created fresh on every
    // call.
    return PresenterHzGradeClassListImpl(_view)
}

/**
 * Builds the class child-list presenter from its own view type, separate from the grade child-list
 * factory.
 */
fun _presenter_grade_class_child_list(_view: ViewGradeClassChildListInterface) : PresenterGradeClassChildListInterface{
    // The view reference is handed straight to PresenterHzGradeClassChildListImpl; the factory
    // keeps no copy of it.
    return PresenterHzGradeClassChildListImpl(_view)
}

/**
 * The work statistics info factories each take their own view interface, so talk, score and study
 * info presenters are not interchangeable.
 */
fun _presenter_work_statistics_talk_info(_view: ViewWorkstatisticsTalkInfoInterface) : PresenterWorkstatisticsTalkInfoInterface{
    // Returns PresenterHzWorkstatisticsTalkInfoImpl typed as
    // PresenterWorkstatisticsTalkInfoInterface.
    return PresenterHzWorkstatisticsTalkInfoImpl(_view)
}

/**
 * Builds the score info presenter from a ViewWorkstatisticsScoreInfoInterface, one instance per
 * call.
 */
fun _presenter_work_statistics_score_info(_view: ViewWorkstatisticsScoreInfoInterface) : PresenterWorkstatisticsScoreInfoInterface{
    // Only this factory produces PresenterHzWorkstatisticsScoreInfoImpl, so changing the score
    // info implementation for every caller means changing this line.
    return PresenterHzWorkstatisticsScoreInfoImpl(_view)
}

/**
 * Builds the study info presenter; the study list factory below takes a different view,
 * ViewWorkstatisticsStudyInfoListInterface.
 */
fun _presenter_work_statistics_study_info(_view: ViewWorkstatisticsStudyInfoInterface) : PresenterWorkstatisticsStudyInfoInterface{
    // The study info and study list presenters are unrelated instances even when one screen
    // implements both view interfaces.
    return PresenterHzWorkstatisticsStudyInfoImpl(_view)
}

/**
 * The view parameter is ViewWorkstatisticsStudyInfoListInterface, not a StudyList view; this
 * factory pairs that view with the study list presenter.
 */
fun _presenter_work_statistics_study_list(_view: ViewWorkstatisticsStudyInfoListInterface) : PresenterWorkstatisticsStudyListInterface{
    // A ViewWorkstatisticsStudyInfoInterface object does not compile here unless it also
    // implements the InfoList view interface.
    return PresenterHzWorkstatisticsStudyListImpl(_view)
}

/**
 * Builds the lesson result list presenter; no other factory here comes from the lessonresult
 * package.
 */
fun _presenter_lesson_result_list(_view: ViewLessonResultListInterface) : PresenterLessonResultListInterface{
    // Returns the lesson result list presenter built from a ViewLessonResultListInterface, a new
    // instance on each call.
    return PresenterHzLessonResultListImpl(_view)
}

/**
 * The notes list and notes domain list factories take different view types and return different
 * presenter interfaces.
 */
fun _presenter_notes_list(_view: ViewNotesListInterface) : PresenterNotesListInterface{
    // The notes list implementation receives the view directly, and no other argument is passed at
    // construction.
    return PresenterHzNotesListImpl(_view)
}

/**
 * Builds the notes domain-list presenter from a ViewNotesDomainListInterface.
 */
fun _presenter_notes_domain_list(_view: ViewNotesDomainListInterface) : PresenterNotesDomainListInterface{
    // Like the rest, it returns a fresh implementation and keeps no reference to it here, so the
    // caller alone decides how long it lives.
    return PresenterHzNotesDomainListImpl(_view)
}
