/*
 * Builds presenters for the store, observe, statistics, integral, higher message, sickness and
 * temperature screens, with one function per screen. Each function constructs its implementation
 * from the given view and returns it as the presenter interface. The functions do not call one
 * another, share no fields and can be called in any order. The file annotations compile these
 * functions together with the notes-to-together factories into the single Java class
 * GlobalClassKt. For that reason, and because both files are in the same package, no function here
 * may repeat a name and parameter type used there.
 */
@file:JvmName("GlobalClassKt")
@file:JvmMultifileClass

package hzkj.hzkj_data_library.base.global

import hzkj.hzkj_data_library.data.presenter.ekinder.highermessage.PresenterHigherMessageListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.highermessage.PresenterHigherMessageResultInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.highermessage.PresenterHzHigherMessageListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.highermessage.PresenterHzHigherMessageResultImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.integral.info.PresenterHzIntegralScoreInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.integral.info.PresenterIntegralScoreInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.integral.list.PresenterHzIntegralRankListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.integral.list.PresenterIntegralRankListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.observe.area.PresenterHzObserveAreaListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.observe.area.PresenterObserveAreaListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.observe.child.PresenterHzObserveAddChildListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.observe.child.PresenterObserveAddChildListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.observe.classes.PresenterHzObserveAddClassListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.observe.classes.PresenterObserveAddClassListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.observe.info.PresenterHzObserveInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.observe.info.PresenterObserveInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.observe.list.PresenterHzObserveChildListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.observe.list.PresenterHzObserveClassListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.observe.list.PresenterObserveChildListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.observe.list.PresenterObserveClassListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.observe.result.PresenterHzObserveResultImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.observe.result.PresenterObserveResultInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.observe.week.PresenterHzObserveWeekListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.observe.week.PresenterObserveWeekListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.sickness.info.PresenterHzSicknessHolidayInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.sickness.info.PresenterHzSicknessStatusInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.sickness.info.PresenterHzSicknessTypeAddInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.sickness.info.PresenterSicknessHolidayInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.sickness.info.PresenterSicknessStatusInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.sickness.info.PresenterSicknessTypeAddInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.sickness.list.PresenterHzSicknessAllListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.sickness.list.PresenterHzSicknessChildListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.sickness.list.PresenterHzSicknessClassListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.sickness.list.PresenterHzSicknessListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.sickness.list.PresenterHzSicknessNoneListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.sickness.list.PresenterHzSicknessTypeListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.sickness.list.PresenterSicknessAllListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.sickness.list.PresenterSicknessChildListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.sickness.list.PresenterSicknessClassListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.sickness.list.PresenterSicknessListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.sickness.list.PresenterSicknessNoneListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.sickness.list.PresenterSicknessTypeListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.sickness.result.PresenterHzSicknessResultImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.sickness.result.PresenterSicknessResultInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.statistics.result.PresenterHzStatisticsResultImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.statistics.result.PresenterStatisticsResultInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.store.info.PresenterHzStoreLoanAddInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.store.info.PresenterHzStoreShopInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.store.info.PresenterStoreLoanAddInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.store.info.PresenterStoreShopInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.store.list.buycart.PresenterHzStoreBuyCartListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.store.list.buycart.PresenterStoreBuyCartListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.store.list.loanarea.PresenterHzStoreAddAreaListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.store.list.loanarea.PresenterStoreAddAreaListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.store.list.loanperson.PresenterHzStoreAddPersonListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.store.list.loanperson.PresenterStoreAddPersonListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.store.list.mineloan.PresenterHzStoreMineLoanListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.store.list.mineloan.PresenterStoreMineLoanListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.store.list.shoparea.PresenterHzStoreShopAreaListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.store.list.shoparea.PresenterStoreShopAreaListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.store.list.shopinfo.PresenterHzStoreShopInfoListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.store.list.shopinfo.PresenterStoreShopInfoListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.store.result.PresenterHzStoreResultImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.store.result.PresenterStoreResultInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.temperature.list.PresenterHzTemperatureListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.temperature.list.PresenterTemperatureListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.temperature.result.PresenterHzTemperatureResultImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.temperature.result.PresenterTemperatureResultInterface
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import hzkj.hzkj_data_library.data.view.ekinder.highermessage.ViewHigherMessageListInterface
import hzkj.hzkj_data_library.data.view.ekinder.integral.ViewIntegralRankListInterface
import hzkj.hzkj_data_library.data.view.ekinder.integral.ViewIntegralScoreInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.observe.ViewObserveAreaListInterface
import hzkj.hzkj_data_library.data.view.ekinder.observe.ViewObserveChildListInterface
import hzkj.hzkj_data_library.data.view.ekinder.observe.ViewObserveClassListInterface
import hzkj.hzkj_data_library.data.view.ekinder.observe.ViewObserveInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.observe.ViewObserveListInterface
import hzkj.hzkj_data_library.data.view.ekinder.observe.ViewObserveWeekListInterface
import hzkj.hzkj_data_library.data.view.ekinder.sickness.ViewSicknessAllListInterface
import hzkj.hzkj_data_library.data.view.ekinder.sickness.ViewSicknessChildListInterface
import hzkj.hzkj_data_library.data.view.ekinder.sickness.ViewSicknessClassListInterface
import hzkj.hzkj_data_library.data.view.ekinder.sickness.ViewSicknessHolidayInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.sickness.ViewSicknessListInterface
import hzkj.hzkj_data_library.data.view.ekinder.sickness.ViewSicknessNoneListInterface
import hzkj.hzkj_data_library.data.view.ekinder.sickness.ViewSicknessStatusInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.sickness.ViewSicknessTypeAddInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.sickness.ViewSicknessTypeListInterface
import hzkj.hzkj_data_library.data.view.ekinder.store.ViewStoreBuyCartListInterface
import hzkj.hzkj_data_library.data.view.ekinder.store.ViewStoreLoanAddAreaListInterface
import hzkj.hzkj_data_library.data.view.ekinder.store.ViewStoreLoanAddInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.store.ViewStoreLoanAddPersonListInterface
import hzkj.hzkj_data_library.data.view.ekinder.store.ViewStoreMineLoanListInterface
import hzkj.hzkj_data_library.data.view.ekinder.store.ViewStoreShopAreaListInterface
import hzkj.hzkj_data_library.data.view.ekinder.store.ViewStoreShopInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.store.ViewStoreShopInfoListInterface
import hzkj.hzkj_data_library.data.view.ekinder.temperature.ViewTemperatureListInterface

// Factory functions that build the presenter for each screen from its view.
fun _presenter_store_shop_info(_view: ViewStoreShopInfoInterface): PresenterStoreShopInfoInterface {
    // Every call constructs a new presenter around the given view, and nothing is cached here.
    // Keep the returned instance for the life of the screen; calling again gives a second,
    // independent presenter.
    return PresenterHzStoreShopInfoImpl(_view)
}

/**
 * The return type is the interface, so callers never see the Hz implementation. Swapping the
 * implementation class here changes every caller at once.
 */
fun _presenter_store_shop_info_list(_view: ViewStoreShopInfoListInterface): PresenterStoreShopInfoListInterface {
    // The shop info list takes its own ViewStoreShopInfoListInterface, separate from the single
    // shop info view used just above, so one screen must implement both interfaces to host both
    // presenters. The implementation is imported from store.list.shopinfo.
    return PresenterHzStoreShopInfoListImpl(_view)
}

/**
 * A new presenter is bound to the given view on each call.
 */
fun _presenter_store_shop_area_list(_view: ViewStoreShopAreaListInterface): PresenterStoreShopAreaListInterface {
    // The implementation is imported from the store.list.shoparea package, and the view must
    // implement ViewStoreShopAreaListInterface. This function keeps no reference to either object,
    // so the caller owns the presenter's lifetime.
    return PresenterHzStoreShopAreaListImpl(_view)
}

/**
 * Store, observe, statistics, higher message, sickness and temperature each have a result factory
 * that takes the shared ViewBaseResultInterface. Any view implementing that interface can be
 * handed to any of them, so the compiler will not catch a result view passed to the wrong module's
 * presenter.
 */
fun _presenter_store_result(_view: ViewBaseResultInterface): PresenterStoreResultInterface {
    // The implementation is imported from store.result. Nothing in this signature ties it to a
    // particular store screen; the view only has to implement the base result callbacks.
    return PresenterHzStoreResultImpl(_view)
}

/**
 * A new buy-cart presenter is bound to the given view on each call.
 */
fun _presenter_store_buycart_list(_view: ViewStoreBuyCartListInterface): PresenterStoreBuyCartListInterface {
    // The buy-cart implementation is imported from store.list.buycart and takes
    // ViewStoreBuyCartListInterface. A Java caller passing null fails at entry, because the
    // parameter is declared non-null.
    return PresenterHzStoreBuyCartListImpl(_view)
}

/**
 * A new loan-add presenter is bound to the given view on each call.
 */
fun _presenter_store_loan_add_info(_view: ViewStoreLoanAddInfoInterface): PresenterStoreLoanAddInfoInterface {
    // The loan add info presenter is imported from store.info, the same package as the shop info
    // implementation. The view must implement ViewStoreLoanAddInfoInterface, which is distinct
    // from the area and person list views below.
    return PresenterHzStoreLoanAddInfoImpl(_view)
}

/**
 * The factory name says "loan_add_area" and the view is ViewStoreLoanAddAreaListInterface, but the
 * returned type is PresenterStoreAddAreaListInterface. Search by the presenter name, not the
 * function name, when tracing this flow.
 */
fun _presenter_store_loan_add_area_list(_view: ViewStoreLoanAddAreaListInterface): PresenterStoreAddAreaListInterface {
    // The implementation PresenterHzStoreAddAreaListImpl sits in store.list.loanarea. There the
    // package name, not the class name, carries the loan wording.
    return PresenterHzStoreAddAreaListImpl(_view)
}

/**
 * Like the area factory above, the name carries "loan" but the returned presenter interface is
 * PresenterStoreAddPersonListInterface.
 */
fun _presenter_store_loan_add_person_list(_view: ViewStoreLoanAddPersonListInterface): PresenterStoreAddPersonListInterface {
    // PresenterHzStoreAddPersonListImpl is imported from store.list.loanperson. As with the area
    // list, the loan wording appears only in the package and in the view type
    // ViewStoreLoanAddPersonListInterface.
    return PresenterHzStoreAddPersonListImpl(_view)
}

/**
 * A new mine-loan presenter is bound to the given view on each call.
 */
fun _presenter_store_mine_loan_list(_view: ViewStoreMineLoanListInterface): PresenterStoreMineLoanListInterface {
    // The mine loan list implementation comes from store.list.mineloan and takes
    // ViewStoreMineLoanListInterface. The returned interface hides the implementation class from
    // callers.
    return PresenterHzStoreMineLoanListImpl(_view)
}


///观察记录


fun _presenter_observe_class_list(_view: ViewObserveListInterface): PresenterObserveClassListInterface {
    // Both the class-list and child-list presenters take the same ViewObserveListInterface, so one
    // screen can back either presenter. The add-class and add-child factories below use their own
    // separate view types instead.
    return PresenterHzObserveClassListImpl(_view)
}

/**
 * Both observe list implementations, for the class list and the child list, are imported from the
 * observe.list package. Which one a screen gets depends only on the factory it calls, since the
 * parameter type is identical.
 */
fun _presenter_observe_child_list(_view: ViewObserveListInterface): PresenterObserveChildListInterface {
    // This builds a new child-list presenter on the shared observe view each time it is called. A
    // screen that calls both this and the class-list factory ends up with two presenters bound to
    // one view.
    return PresenterHzObserveChildListImpl(_view)
}

/**
 * A new observe-info presenter is bound to the given view on each call.
 */
fun _presenter_observe_info(_view: ViewObserveInfoInterface): PresenterObserveInfoInterface {
    // The observe info implementation comes from observe.info and needs ViewObserveInfoInterface,
    // not the shared observe list view used by the two list factories above.
    return PresenterHzObserveInfoImpl(_view)
}

/**
 * Week list factory for the observe screens. The implementation is imported from observe.week and
 * takes ViewObserveWeekListInterface.
 */
fun _presenter_observe_week_list(_view: ViewObserveWeekListInterface): PresenterObserveWeekListInterface {
    // A new week-list presenter is bound to the given view on each call.
    return PresenterHzObserveWeekListImpl(_view)
}



/**
 * This takes ViewObserveClassListInterface, not the shared ViewObserveListInterface used by the
 * class-list factory above.
 */
fun _presenter_observe_add_class_list(_view: ViewObserveClassListInterface): PresenterObserveAddClassListInterface {
    // The add class implementation comes from observe.classes, not observe.list, so the class list
    // and add class presenters live in different packages even though their names are close.
    return PresenterHzObserveAddClassListImpl(_view)
}

/**
 * The area list implementation is imported from observe.area and bound to
 * ViewObserveAreaListInterface. It shares no view type with the other observe factories.
 */
fun _presenter_observe_area_list(_view: ViewObserveAreaListInterface): PresenterObserveAreaListInterface {
    // A new area-list presenter is bound to the given view on each call.
    return PresenterHzObserveAreaListImpl(_view)
}

/**
 * The add child implementation is imported from observe.child, while the plain child list
 * presenter is in observe.list.
 */
fun _presenter_observe_add_child_list(_view: ViewObserveChildListInterface): PresenterObserveAddChildListInterface {
    // This takes ViewObserveChildListInterface, not the shared ViewObserveListInterface used by
    // the child-list factory above.
    return PresenterHzObserveAddChildListImpl(_view)
}

/**
 * The implementation is imported from observe.result. A screen that already implements one of the
 * observe list views still needs ViewBaseResultInterface to use this presenter.
 */
fun _presenter_observe_result(_view: ViewBaseResultInterface): PresenterObserveResultInterface {
    // This is the observe result presenter on the shared result view type.
    return PresenterHzObserveResultImpl(_view)
}

///统计


fun _presenter_statistics_result(_view: ViewBaseResultInterface): PresenterStatisticsResultInterface {
    // Statistics has only this result factory, built on the shared result view type.
    return PresenterHzStatisticsResultImpl(_view)
}


///积分规则

fun _presenter_integral_score_info(_view: ViewIntegralScoreInfoInterface): PresenterIntegralScoreInfoInterface {
    // A new score-info presenter is bound to the given view on each call.
    return PresenterHzIntegralScoreInfoImpl(_view)
}

/**
 * The rank list implementation comes from integral.list, while the score info factory above uses
 * integral.info and a different view interface. The two integral presenters are built
 * independently.
 */
fun _presenter_integral_rank_list(_view: ViewIntegralRankListInterface): PresenterIntegralRankListInterface {
    // A new rank-list presenter is bound to the given view on each call.
    return PresenterHzIntegralRankListImpl(_view)
}

////通知

fun _presenter_higher_message_list(_view: ViewHigherMessageListInterface): PresenterHigherMessageListInterface {
    // A new message-list presenter is bound to the given view on each call.
    return PresenterHzHigherMessageListImpl(_view)
}

/**
 * The function is named "receive_result", but the parameter is the generic ViewBaseResultInterface
 * and the return type is the message result interface. Callers get nothing specific to receiving
 * from the types alone.
 */
fun _presenter_higher_message_receive_result(_view: ViewBaseResultInterface): PresenterHigherMessageResultInterface {
    // Both higher message implementations, the list and the result, are imported from the single
    // highermessage package, unlike the other modules here, which split list and result into
    // subpackages.
    return PresenterHzHigherMessageResultImpl(_view)
}




///传染病

fun _presenter_sickness_all_list(_view: ViewSicknessAllListInterface): PresenterSicknessAllListInterface {
    // Sickness has separate all, plain, child, none, class and type list factories. Each one
    // requires its own view interface, so a view can only be given to the list it implements.
    return PresenterHzSicknessAllListImpl(_view)
}

/**
 * The plain sickness list is separate from the all list above. Each has its own view and presenter
 * interfaces, although all six list implementations are imported from sickness.list.
 */
fun _presenter_sickness_list(_view: ViewSicknessListInterface): PresenterSicknessListInterface {
    // A new sickness-list presenter is bound to the given view on each call.
    return PresenterHzSicknessListImpl(_view)
}

/**
 * The status info implementation comes from sickness.info, the package that also holds the holiday
 * info and type add info presenters.
 */
fun _presenter_sickness_status_info(_view: ViewSicknessStatusInfoInterface): PresenterSicknessStatusInfoInterface {
    // A new status-info presenter is bound to the given view on each call.
    return PresenterHzSicknessStatusInfoImpl(_view)
}

/**
 * The holiday info factory needs ViewSicknessHolidayInfoInterface; a status info view cannot be
 * passed here unless it implements this interface too.
 */
fun _presenter_sickness_holiday_info(_view: ViewSicknessHolidayInfoInterface): PresenterSicknessHolidayInfoInterface {
    // A new holiday-info presenter is bound to the given view on each call.
    return PresenterHzSicknessHolidayInfoImpl(_view)
}

/**
 * The implementation is imported from sickness.result. It is the only sickness factory built on
 * the shared base result view.
 */
fun _presenter_sickness_result(_view: ViewBaseResultInterface): PresenterSicknessResultInterface {
    // This is the sickness result presenter on the shared result view type.
    return PresenterHzSicknessResultImpl(_view)
}

/**
 * The type list implementation is imported from sickness.list, while the type add info factory
 * below uses sickness.info. The two also take different view interfaces.
 */
fun _presenter_sickness_type_list(_view: ViewSicknessTypeListInterface): PresenterSicknessTypeListInterface {
    // A new type-list presenter is bound to the given view on each call.
    return PresenterHzSicknessTypeListImpl(_view)
}

/**
 * The sickness child list takes ViewSicknessChildListInterface and is unrelated to the observe
 * child list factory, despite the similar name.
 */
fun _presenter_sickness_child_list(_view: ViewSicknessChildListInterface): PresenterSicknessChildListInterface {
    // A new child-list presenter is bound to the given view on each call.
    return PresenterHzSicknessChildListImpl(_view)
}

/**
 * The none list factory maps ViewSicknessNoneListInterface to PresenterHzSicknessNoneListImpl from
 * sickness.list; the name is used here as it stands.
 */
fun _presenter_sickness_none_list(_view: ViewSicknessNoneListInterface): PresenterSicknessNoneListInterface {
    // A new none-list presenter is bound to the given view on each call.
    return PresenterHzSicknessNoneListImpl(_view)
}


/**
 * The sickness class list takes ViewSicknessClassListInterface and is distinct from the observe
 * class list view and presenter.
 */
fun _presenter_sickness_class_list(_view: ViewSicknessClassListInterface): PresenterSicknessClassListInterface {
    // A new class-list presenter is bound to the given view on each call.
    return PresenterHzSicknessClassListImpl(_view)
}

/**
 * The type add info implementation comes from sickness.info. It pairs by name with the type list
 * factory but takes a different view interface.
 */
fun _presenter_sickness_type_add_info(_view: ViewSicknessTypeAddInfoInterface): PresenterSicknessTypeAddInfoInterface {
    // A new type-add presenter is bound to the given view on each call.
    return PresenterHzSicknessTypeAddInfoImpl(_view)
}


///体温记录


fun _presenter_temperature_list(_view: ViewTemperatureListInterface): PresenterTemperatureListInterface {
    // A new temperature-list presenter is bound to the given view on each call.
    return PresenterHzTemperatureListImpl(_view)
}

/**
 * The temperature result implementation is imported from temperature.result, while the list
 * presenter above comes from temperature.list. A screen wanting both needs both the list view and
 * the base result view.
 */
fun _presenter_temperature_result(_view: ViewBaseResultInterface): PresenterTemperatureResultInterface {
    // This is the temperature result presenter on the shared result view type.
    return PresenterHzTemperatureResultImpl(_view)
}
