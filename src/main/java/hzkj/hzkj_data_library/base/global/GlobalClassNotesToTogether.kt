/*
 * Builds presenters for the notes, teaching study, observation evaluation, TV and together
 * activity screens. Each function takes a view interface, passes it unchanged to one
 * implementation constructor and returns that object typed as its presenter interface. The
 * functions never call one another, share no fields and can be called in any order. The JvmName
 * and JvmMultifileClass annotations compile this file and the store-to-temperature file into one
 * Java class named GlobalClassKt, so Java code calls GlobalClassKt._presenter_notes_info(view)
 * while Kotlin code in this package calls the function by name. Any other file using the
 * GlobalClassKt name must also carry JvmMultifileClass, or the build fails with a duplicate JVM
 * class.
 */
@file:JvmName("GlobalClassKt")
@file:JvmMultifileClass

package hzkj.hzkj_data_library.base.global

import hzkj.hzkj_data_library.data.presenter.ekinder.notes.info.PresenterHzNotesInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.notes.info.PresenterNotesInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.notes.list.PresenterHzNotesTeacherListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.notes.list.PresenterNotesTeacherListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.notes.result.PresenterHzNotesResultImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.notes.result.PresenterNotesResultInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.PresenterClassesListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.PresenterHzClassesListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list.PresenterCreateDailyEvaInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list.PresenterDailyEvaChildSheetListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list.PresenterDailyEvaInspectListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list.PresenterDailyEvaInterActiveCountInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list.PresenterDailyExcellentEvaListConditionInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list.PresenterDailyExcellentEvaListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list.PresenterDailyObserChildEvalListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list.PresenterDailyObserEvalListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list.PresenterEvaPermissionInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list.PresenterHzCreateDailyEvaImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list.PresenterHzDailyEvaChildSheetListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list.PresenterHzDailyEvaInspectListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list.PresenterHzDailyEvaInterActiveCountImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list.PresenterHzDailyExcellentEvaConditionListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list.PresenterHzDailyExcellentEvaListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list.PresenterHzDailyObserChildEvalListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list.PresenterHzDailyObserEvalListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list.PresenterHzEvaPermissionImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.result.PresenterHzObserveEvaResultImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.result.PresenterObserveEvaResultInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.info.PresenterHzTeacherStudyLessonInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.info.PresenterTeacherStudyLessonInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.list.PresenterHzTeacherStudyCatagoryListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.list.PresenterHzTeacherStudyClassLessonListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.list.PresenterHzTeacherStudyCommentListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.list.PresenterHzTeacherStudyGradeTypeListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.list.PresenterHzTeacherStudyLessonListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.list.PresenterHzTeacherStudyMainListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.list.PresenterHzTeacherStudyMaterialImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.list.PresenterHzTeacherStudySourceMaterialListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.list.PresenterTeacherStudyCatagoryListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.list.PresenterTeacherStudyClassLessonListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.list.PresenterTeacherStudyCommentListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.list.PresenterTeacherStudyGradeTypeListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.list.PresenterTeacherStudyLessonListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.list.PresenterTeacherStudyMainListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.list.PresenterTeacherStudyMaterialInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.list.PresenterTeacherStudySourceMaterialListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.result.PresenterHzTeacherStudyResultImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.result.PresenterTeacherStudyResultInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.together.list.PresenterHzTogetherActListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.together.list.PresenterTogetherActListInterface
import hzkj.hzkj_data_library.data.presenter.tv.branch.PresenterTvBranchListImpl
import hzkj.hzkj_data_library.data.presenter.tv.branch.PresenterTvBranchListInterface
import hzkj.hzkj_data_library.data.presenter.tv.classes.PresenterTvClassListImpl
import hzkj.hzkj_data_library.data.presenter.tv.classes.PresenterTvClassListInterface
import hzkj.hzkj_data_library.data.presenter.tv.device.PresenterTvDeviceResultImpl
import hzkj.hzkj_data_library.data.presenter.tv.device.PresenterTvDeviceResultInterface
import hzkj.hzkj_data_library.data.presenter.tv.kinder.PresenterTvKinderListImpl
import hzkj.hzkj_data_library.data.presenter.tv.kinder.PresenterTvKinderListInterface
import hzkj.hzkj_data_library.data.presenter.tv.student.list.PresenterTvStudentListImpl
import hzkj.hzkj_data_library.data.presenter.tv.student.list.PresenterTvStudentListInterface
import hzkj.hzkj_data_library.data.presenter.tv.student.result.PresenterTvStudentResultImpl
import hzkj.hzkj_data_library.data.presenter.tv.student.result.PresenterTvStudentResultInterface
import hzkj.hzkj_data_library.data.presenter.tv.teacher.PresenterTvTeacherListImpl
import hzkj.hzkj_data_library.data.presenter.tv.teacher.PresenterTvTeacherListInterface
import hzkj.hzkj_data_library.data.view.ViewBaseCountInterface
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import hzkj.hzkj_data_library.data.view.ekinder.notes.ViewNotesInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.notes.ViewNotesTeacherListInterface
import hzkj.hzkj_data_library.data.view.ekinder.observeevaluate.ViewClassesListInterface
import hzkj.hzkj_data_library.data.view.ekinder.observeevaluate.ViewCreateDailyEvaInterface
import hzkj.hzkj_data_library.data.view.ekinder.observeevaluate.ViewDailyEvaChildSheetListInterface
import hzkj.hzkj_data_library.data.view.ekinder.observeevaluate.ViewDailyEvaInspectListInterface
import hzkj.hzkj_data_library.data.view.ekinder.observeevaluate.ViewDailyExcellentEvaConditionListInterface
import hzkj.hzkj_data_library.data.view.ekinder.observeevaluate.ViewDailyExcellentEvaListInterface
import hzkj.hzkj_data_library.data.view.ekinder.observeevaluate.ViewDailyObserveChildEvaListInterface
import hzkj.hzkj_data_library.data.view.ekinder.observeevaluate.ViewDailyObserveEvaListInterface
import hzkj.hzkj_data_library.data.view.ekinder.observeevaluate.ViewEvaPermissionInterface
import hzkj.hzkj_data_library.data.view.ekinder.teachstudy.ViewTeacherStudyCatagoryListInterface
import hzkj.hzkj_data_library.data.view.ekinder.teachstudy.ViewTeacherStudyClassLessonListInterface
import hzkj.hzkj_data_library.data.view.ekinder.teachstudy.ViewTeacherStudyCommentListInterface
import hzkj.hzkj_data_library.data.view.ekinder.teachstudy.ViewTeacherStudyGradeTypeListInterface
import hzkj.hzkj_data_library.data.view.ekinder.teachstudy.ViewTeacherStudyLessonInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.teachstudy.ViewTeacherStudyLessonListInterface
import hzkj.hzkj_data_library.data.view.ekinder.teachstudy.ViewTeacherStudyMainListInterface
import hzkj.hzkj_data_library.data.view.ekinder.teachstudy.ViewTeacherStudyMaterialInterface
import hzkj.hzkj_data_library.data.view.ekinder.teachstudy.ViewTeacherStudySourceMaterialListInterface
import hzkj.hzkj_data_library.data.view.ekinder.together.ViewTogetherActListInterface
import hzkj.hzkj_data_library.data.view.tv.branch.ViewTvBranchListInterface
import hzkj.hzkj_data_library.data.view.tv.classes.ViewTvClassListInterface
import hzkj.hzkj_data_library.data.view.tv.kinder.ViewTvKinderListInterface
import hzkj.hzkj_data_library.data.view.tv.student.ViewTvStudentListInterface
import hzkj.hzkj_data_library.data.view.tv.teacher.ViewTvTeacherListInterface

// Top-level presenter factory functions.
// Each function takes a view and hands back the matching presenter implementation,
// typed as its interface, for the notes, teaching study, observation evaluation,
// TV and together activity screens.
fun _presenter_notes_info(_view: ViewNotesInfoInterface): PresenterNotesInfoInterface {

    // Every call builds a new presenter bound to the given view, and nothing is cached here. Two
    // calls with the same view yield two independent presenters. Callers receive only the
    // interface type, so the concrete class can be swapped in this one place without touching
    // screens.
    return PresenterHzNotesInfoImpl(_view)

}

/**
 * Notes teacher list entry point. The view must implement ViewNotesTeacherListInterface, and the
 * presenter comes from the ekinder.notes.list package rather than the notes.info package used by
 * the factory above.
 */
fun _presenter_notes_teacher_list(_view: ViewNotesTeacherListInterface): PresenterNotesTeacherListInterface {

    // The parameter type is non-null, so a Java caller passing null fails at this function's entry
    // with Kotlin's parameter check, before any presenter is constructed.
    return PresenterHzNotesTeacherListImpl(_view)

}

/**
 * Takes the shared ViewBaseResultInterface rather than a notes-specific view, so any screen that
 * implements that base interface can be passed in. The same base view type is also accepted by the
 * teaching study, observation evaluation, TV device and TV student result factories.
 */
fun _presenter_notes_result(_view: ViewBaseResultInterface): PresenterNotesResultInterface {

    // The implementation is imported from ekinder.notes.result. This function keeps no reference
    // to the view or the presenter, so releasing them is up to the caller.
    return PresenterHzNotesResultImpl(_view)

}

/**
 * Teaching study main list entry point. Its presenter lives in ekinder.teachstudy.list together
 * with the class lesson, material, lesson, comment, grade type, category and source material
 * presenters.
 */
fun _presenter_teacher_study_main_list(_view: ViewTeacherStudyMainListInterface): PresenterTeacherStudyMainListInterface {

    // The object is handed back as PresenterTeacherStudyMainListInterface, so members that exist
    // only on the implementation class are out of reach without a cast.
    return PresenterHzTeacherStudyMainListImpl(_view)

}

/**
 * The class lesson list is separate from the plain lesson list factory further down. Each has its
 * own view interface, so one screen can host both only by implementing both interfaces.
 */
fun _presenter_teacher_study_class_lesson_list(_view: ViewTeacherStudyClassLessonListInterface): PresenterTeacherStudyClassLessonListInterface {

    // The class lesson list presenter is built directly on the supplied view; this function adds
    // no setup of its own.
    return PresenterHzTeacherStudyClassLessonListImpl(_view)

}

/**
 * The function name says content list, but it builds the teaching study material presenter and
 * takes the material view. Callers looking for a material presenter must use this name.
 */
fun _presenter_teacher_study_content_list(_view: ViewTeacherStudyMaterialInterface): PresenterTeacherStudyMaterialInterface {

    // The implementation PresenterHzTeacherStudyMaterialImpl matches the declared return
    // interface, so only the function name is out of step with the types.
    return PresenterHzTeacherStudyMaterialImpl(_view)

}

/**
 * Lesson list factory. Compare the lesson info factory next, which takes a separate info view and
 * uses an implementation from the teachstudy.info package.
 */
fun _presenter_teacher_study_lesson_list(_view: ViewTeacherStudyLessonListInterface): PresenterTeacherStudyLessonListInterface {

    // The lesson list view is passed on unchanged to the implementation constructor.
    return PresenterHzTeacherStudyLessonListImpl(_view)

}

/**
 * Lesson info is the only teaching study factory whose presenter is imported from the
 * teachstudy.info package instead of teachstudy.list.
 */
fun _presenter_teacher_study_lesson_info(_view: ViewTeacherStudyLessonInfoInterface): PresenterTeacherStudyLessonInfoInterface {

    // The whole body is a single constructor call; this function does nothing before or after it.
    return PresenterHzTeacherStudyLessonInfoImpl(_view)

}

/**
 * Comment list factory. It needs ViewTeacherStudyCommentListInterface and returns the comment list
 * presenter interface from teachstudy.list.
 */
fun _presenter_teacher_study_comment_list(_view: ViewTeacherStudyCommentListInterface): PresenterTeacherStudyCommentListInterface {

    // The comment list view is passed on unchanged; the presenter is returned without being kept
    // here.
    return PresenterHzTeacherStudyCommentListImpl(_view)

}

/**
 * Grade type list factory for teaching study, backed by PresenterHzTeacherStudyGradeTypeListImpl
 * from teachstudy.list.
 */
fun _presenter_teacher_study_grade_type_list(_view: ViewTeacherStudyGradeTypeListInterface): PresenterTeacherStudyGradeTypeListInterface {

    // Each call yields its own grade type list presenter for the view it is given.
    return PresenterHzTeacherStudyGradeTypeListImpl(_view)

}

/**
 * Catagory is spelled this way in the view, presenter interface and implementation names, while
 * the function name uses category. A search for one spelling will not find the other.
 */
fun _presenter_teacher_study_category_list(_view: ViewTeacherStudyCatagoryListInterface): PresenterTeacherStudyCatagoryListInterface {

    // Because the view type, the return interface and the implementation all use the Catagory
    // spelling, they match one another; only the function name differs.
    return PresenterHzTeacherStudyCatagoryListImpl(_view)

}

/**
 * The source material list is distinct from the material presenter built by the content list
 * factory. The two use different view and presenter interfaces, although both implementations are
 * in teachstudy.list.
 */
fun _presenter_teacher_study_source_material_list(_view: ViewTeacherStudySourceMaterialListInterface): PresenterTeacherStudySourceMaterialListInterface {

    // The source material list view is passed on to its implementation unchanged.
    return PresenterHzTeacherStudySourceMaterialListImpl(_view)

}

/**
 * Builds the teaching study result presenter over the shared base result view.
 */
fun _presenter_teacher_study_result(_view: ViewBaseResultInterface): PresenterTeacherStudyResultInterface {

    // The implementation is imported from teachstudy.result, the package that holds the teaching
    // study result presenter.
    return PresenterHzTeacherStudyResultImpl(_view)

}

/**
 * This classes list presenter is imported from the observeevaluate package itself, not its list
 * subpackage where the daily evaluation presenters live.
 */
fun _presenter_observe_evaluate_classes_list(_view: ViewClassesListInterface): PresenterClassesListInterface {

    // The classes list view is passed on unchanged to the implementation.
    return PresenterHzClassesListImpl(_view)

}

/**
 * Builds the daily observation evaluation list presenter for the given view. Its interface and
 * implementation abbreviate the name as ObserEval.
 */
fun _presenter_daily_observe_evaluate_list(_view: ViewDailyObserveEvaListInterface): PresenterDailyObserEvalListInterface {

    // The implementation is imported from observeevaluate.list, while the view interface comes
    // from view.ekinder.observeevaluate.
    return PresenterHzDailyObserEvalListImpl(_view)

}

/**
 * Child sheet list factory for daily evaluation. Its view interface and its presenter interface
 * carry the same DailyEvaChildSheetList stem, so they pair by name.
 */
fun _presenter_daily_evaluate_child_sheet_list(_view: ViewDailyEvaChildSheetListInterface): PresenterDailyEvaChildSheetListInterface {

    // The child sheet list view is passed on to the implementation unchanged.
    return PresenterHzDailyEvaChildSheetListImpl(_view)

}

/**
 * The name says daily observe, but the returned implementation is PresenterHzObserveEvaResultImpl,
 * which takes the generic ViewBaseResultInterface like the other result factories.
 */
fun _presenter_daily_observe_eva_result(_view: ViewBaseResultInterface): PresenterObserveEvaResultInterface {

    // The implementation is imported from observeevaluate.result rather than observeevaluate.list.
    return PresenterHzObserveEvaResultImpl(_view)

}

/**
 * Builds the per-child daily observation evaluation list presenter, with the same ObserChildEval
 * abbreviation in its type names.
 */
fun _presenter_daily_observe_child_evaluate_list(_view: ViewDailyObserveChildEvaListInterface): PresenterDailyObserChildEvalListInterface {

    // The per-child list takes ViewDailyObserveChildEvaListInterface, which is separate from the
    // view used by the daily observe evaluation list factory above.
    return PresenterHzDailyObserChildEvalListImpl(_view)

}

/**
 * Inspect list factory. It takes ViewDailyEvaInspectListInterface and returns the matching inspect
 * list presenter from observeevaluate.list.
 */
fun _presenter_daily_evaluate_inspect_list(_view: ViewDailyEvaInspectListInterface): PresenterDailyEvaInspectListInterface {

    // The inspect list view is passed on unchanged.
    return PresenterHzDailyEvaInspectListImpl(_view)

}

/**
 * The returned interface name orders its words as ListCondition, while the view and implementation
 * use ConditionList. All three still refer to the same excellent evaluation condition list pair.
 */
fun _presenter_daily_excellent_evaluate_condition_list(_view: ViewDailyExcellentEvaConditionListInterface): PresenterDailyExcellentEvaListConditionInterface {

    // Although the interface and implementation names order their words differently, the
    // implementation returned here still satisfies the declared ListCondition interface, or this
    // line would not compile.
    return PresenterHzDailyExcellentEvaConditionListImpl(_view)

}

/**
 * Excellent evaluation list factory. The condition list factory above is its companion, with
 * separate view and presenter types.
 */
fun _presenter_daily_excellent_evaluate_list(_view: ViewDailyExcellentEvaListInterface): PresenterDailyExcellentEvaListInterface {

    // The excellent list view is passed on to its implementation unchanged.
    return PresenterHzDailyExcellentEvaListImpl(_view)

}

/**
 * This is the only factory that takes ViewBaseCountInterface. Any view implementing that base
 * count interface can be bound here, not just an interactive count screen.
 */
fun _presenter_daily_eva_inter_active_count(_view: ViewBaseCountInterface): PresenterDailyEvaInterActiveCountInterface {

    // The implementation PresenterHzDailyEvaInterActiveCountImpl comes from observeevaluate.list
    // like the other daily evaluation presenters.
    return PresenterHzDailyEvaInterActiveCountImpl(_view)

}

/**
 * A fresh create presenter is made per call, so any state it holds for a screen does not outlive
 * that presenter instance.
 */
fun _presenter_create_daily_eva(_view: ViewCreateDailyEvaInterface): PresenterCreateDailyEvaInterface {

    // The create presenter is imported from observeevaluate.list and needs
    // ViewCreateDailyEvaInterface.
    return PresenterHzCreateDailyEvaImpl(_view)

}

/**
 * The permission presenter is created per call like the others. Callers that need the permission
 * outcome before another presenter runs must order those calls themselves.
 */
fun _presenter_eva_permission(_view: ViewEvaPermissionInterface): PresenterEvaPermissionInterface {

    // The permission presenter is imported from observeevaluate.list and is bound to
    // ViewEvaPermissionInterface.
    return PresenterHzEvaPermissionImpl(_view)

}

/**
 * The TV factories return classes without the Hz prefix used by the ekinder ones. The pattern is
 * otherwise the same: a new instance per call, exposed only through its interface.
 */
fun _presenter_tv_kinder_list(_view: ViewTvKinderListInterface): PresenterTvKinderListInterface {

    // The TV kinder list implementation is imported from the tv.kinder package.
    return PresenterTvKinderListImpl(_view)

}

/**
 * Branch list factory for TV screens, taking ViewTvBranchListInterface.
 */
fun _presenter_tv_branch_list(_view: ViewTvBranchListInterface): PresenterTvBranchListInterface {

    // The branch list view is passed on unchanged to PresenterTvBranchListImpl from tv.branch.
    return PresenterTvBranchListImpl(_view)

}

/**
 * Class list factory for TV screens. It is separate from the ekinder classes list factory above,
 * because it uses the tv.classes view and presenter types.
 */
fun _presenter_tv_class_list(_view: ViewTvClassListInterface): PresenterTvClassListInterface {

    // The TV class list view is passed on to its implementation unchanged.
    return PresenterTvClassListImpl(_view)

}

/**
 * Device results are reported through the generic ViewBaseResultInterface, so the view only needs
 * to implement the base result callbacks.
 */
fun _presenter_tv_device_result(_view: ViewBaseResultInterface): PresenterTvDeviceResultInterface {

    // The implementation is imported from tv.device. It is the only device factory in this file.
    return PresenterTvDeviceResultImpl(_view)

}

/**
 * Teacher list factory for TV screens, taking ViewTvTeacherListInterface from view.tv.teacher.
 */
fun _presenter_tv_teacher_list(_view: ViewTvTeacherListInterface): PresenterTvTeacherListInterface {

    // The teacher list view is passed on to PresenterTvTeacherListImpl unchanged.
    return PresenterTvTeacherListImpl(_view)

}

/**
 * Student list and student result are separate factories. The list factory needs
 * ViewTvStudentListInterface, while the result factory needs only the base result view.
 */
fun _presenter_tv_student_list(_view: ViewTvStudentListInterface): PresenterTvStudentListInterface {

    // The implementation is imported from tv.student.list.
    return PresenterTvStudentListImpl(_view)

}

/**
 * Student results share the same base result view type as the device, notes and evaluation result
 * factories.
 */
fun _presenter_tv_student_result(_view: ViewBaseResultInterface): PresenterTvStudentResultInterface {

    // The implementation is imported from tv.student.result, the sibling of the student list
    // package.
    return PresenterTvStudentResultImpl(_view)

}

/**
 * Builds the together activity list presenter. This is the only factory for the together screens.
 */
fun _presenter_together_act_list(_view: ViewTogetherActListInterface): PresenterTogetherActListInterface {

    // The implementation is imported from ekinder.together.list and takes
    // ViewTogetherActListInterface.
    return PresenterHzTogetherActListImpl(_view)

}
