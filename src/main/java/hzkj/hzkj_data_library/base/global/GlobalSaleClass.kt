/*
 * Top-level factory functions that each wrap a caller-supplied view object in a new sale-side
 * presenter implementation and return it typed as that presenter's interface. Control runs one
 * way: a screen passes in an object that implements the required view interface and gets back a
 * presenter to drive. Each call runs a constructor, so every call yields a new instance. The file
 * holds no state of its own and needs no call order between its functions. Callers own each
 * presenter's lifetime and must keep the reference if they want to reuse the same presenter.
 */
package hzkj.hzkj_data_library.base.global

import hzkj.hzkj_data_library.data.presenter.ekinder.user.info.PresenterSaleUserCodeImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.user.info.PresenterSaleUserInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.user.info.PresenterUserCodeInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.user.info.PresenterUserInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.user.result.PresenterSaleUserResultImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.user.result.PresenterUserResultInterface
import hzkj.hzkj_data_library.data.presenter.sale.agreement.PresenterSaleAgreementListImpl
import hzkj.hzkj_data_library.data.presenter.sale.agreement.PresenterSaleAgreementListInterface
import hzkj.hzkj_data_library.data.presenter.sale.city.PresenterCityListInterface
import hzkj.hzkj_data_library.data.presenter.sale.city.PresenterSaleCityListImpl
import hzkj.hzkj_data_library.data.presenter.sale.contact.info.PresenterSaleContactInfoImpl
import hzkj.hzkj_data_library.data.presenter.sale.contact.info.PresenterSaleContactInfoInterface
import hzkj.hzkj_data_library.data.presenter.sale.contact.list.PresenterSaleContactFollowListImpl
import hzkj.hzkj_data_library.data.presenter.sale.contact.list.PresenterSaleContactFollowListInterface
import hzkj.hzkj_data_library.data.presenter.sale.contact.list.PresenterSaleContactScheduleListImpl
import hzkj.hzkj_data_library.data.presenter.sale.contact.list.PresenterSaleContactScheduleListInterface
import hzkj.hzkj_data_library.data.presenter.sale.customer.info.PresenterSaleCustomerInfoImpl
import hzkj.hzkj_data_library.data.presenter.sale.customer.info.PresenterSaleCustomerInfoInterface
import hzkj.hzkj_data_library.data.presenter.sale.customer.list.PresenterSaleCustomerScheduleListImpl
import hzkj.hzkj_data_library.data.presenter.sale.customer.list.PresenterSaleCustomerScheduleListInterface
import hzkj.hzkj_data_library.data.presenter.sale.customer.result.PresenterSaleCustomerResultImpl
import hzkj.hzkj_data_library.data.presenter.sale.customer.result.PresenterSaleCustomerResultInterface
import hzkj.hzkj_data_library.data.presenter.sale.information.list.PresenterInformationListInterface
import hzkj.hzkj_data_library.data.presenter.sale.information.list.PresenterInformationTypeListInterface
import hzkj.hzkj_data_library.data.presenter.sale.information.list.PresenterSaleInformationListImpl
import hzkj.hzkj_data_library.data.presenter.sale.information.list.PresenterSaleInformationTypeListImpl
import hzkj.hzkj_data_library.data.presenter.sale.main.info.PresenterMainHomeMenuHandleCountInfoInterface
import hzkj.hzkj_data_library.data.presenter.sale.main.info.PresenterSaleMainHomeMenuHandleInfoImpl
import hzkj.hzkj_data_library.data.presenter.sale.main.list.PresenterMainCustomerListInterface
import hzkj.hzkj_data_library.data.presenter.sale.main.list.PresenterMainCustomerMajorListInterface
import hzkj.hzkj_data_library.data.presenter.sale.main.list.PresenterMainCustomerTypeListInterface
import hzkj.hzkj_data_library.data.presenter.sale.main.list.PresenterMainMenuListInterface
import hzkj.hzkj_data_library.data.presenter.sale.main.list.PresenterMainMessageContactListInterface
import hzkj.hzkj_data_library.data.presenter.sale.main.list.PresenterSaleCustomerListImpl
import hzkj.hzkj_data_library.data.presenter.sale.main.list.PresenterSaleMainCustomerMajorListImpl
import hzkj.hzkj_data_library.data.presenter.sale.main.list.PresenterSaleMainCustomerTypeListImpl
import hzkj.hzkj_data_library.data.presenter.sale.main.list.PresenterSaleMainMenuListImpl
import hzkj.hzkj_data_library.data.presenter.sale.main.list.PresenterSaleMainMessageContactListImpl
import hzkj.hzkj_data_library.data.presenter.sale.question.list.PresenterSaleQuestionListImpl
import hzkj.hzkj_data_library.data.presenter.sale.question.list.PresenterSaleQuestionListInterface
import hzkj.hzkj_data_library.data.presenter.sale.report.info.PresenterHzReportPremissonInfoImpl
import hzkj.hzkj_data_library.data.presenter.sale.report.info.PresenterReportPermissonInfoInterface
import hzkj.hzkj_data_library.data.presenter.sale.report.list.PresenterReportAddTypeListInterface
import hzkj.hzkj_data_library.data.presenter.sale.report.list.PresenterReportListInterface
import hzkj.hzkj_data_library.data.presenter.sale.report.list.PresenterReportTypeListInterface
import hzkj.hzkj_data_library.data.presenter.sale.report.list.PresenterSaleAddReportTypeListImpl
import hzkj.hzkj_data_library.data.presenter.sale.report.list.PresenterSaleReportListImpl
import hzkj.hzkj_data_library.data.presenter.sale.report.list.PresenterSaleReportTypeListImpl
import hzkj.hzkj_data_library.data.presenter.sale.report.result.PresenterReportResultInterface
import hzkj.hzkj_data_library.data.presenter.sale.report.result.PresenterSaleReportResultImpl
import hzkj.hzkj_data_library.data.presenter.sale.schedule.info.PresenterSaleScheduleHintInfoImpl
import hzkj.hzkj_data_library.data.presenter.sale.schedule.info.PresenterSaleScheduleHintInfoInterface
import hzkj.hzkj_data_library.data.presenter.sale.schedule.info.PresenterSaleScheduleInfoImpl
import hzkj.hzkj_data_library.data.presenter.sale.schedule.info.PresenterSaleScheduleInfoInterface
import hzkj.hzkj_data_library.data.presenter.sale.schedule.list.PresenterSaleScheduleListImpl
import hzkj.hzkj_data_library.data.presenter.sale.schedule.list.PresenterSaleScheduleListInterface
import hzkj.hzkj_data_library.data.presenter.sale.schedule.result.PresenterSaleScheduleResultImpl
import hzkj.hzkj_data_library.data.presenter.sale.schedule.result.PresenterSaleScheduleResultInterface
import hzkj.hzkj_data_library.data.presenter.update.PresenterSaleUpdateImpl
import hzkj.hzkj_data_library.data.presenter.update.PresenterUpdateInterface
import hzkj.hzkj_data_library.data.presenter.upload.PresenterSaleUploadImpl
import hzkj.hzkj_data_library.data.presenter.upload.PresenterUploadInterface
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import hzkj.hzkj_data_library.data.view.ViewBaseUpdateInterface
import hzkj.hzkj_data_library.data.view.ViewBaseUploadInterface
import hzkj.hzkj_data_library.data.view.ekinder.schedule.ViewScheduleHintInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.user.ViewUserCodeInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.user.ViewUserLoginInfoInterface
import hzkj.hzkj_data_library.data.view.sale.agreement.ViewAgreementListInterface
import hzkj.hzkj_data_library.data.view.sale.city.ViewSaleCityListInterface
import hzkj.hzkj_data_library.data.view.sale.contact.ViewSaleContactInfoInterface
import hzkj.hzkj_data_library.data.view.sale.contact.ViewSaleContactScheduleListInterface
import hzkj.hzkj_data_library.data.view.sale.customer.ViewSaleCustomerInfoInterface
import hzkj.hzkj_data_library.data.view.sale.information.ViewInformationListInterface
import hzkj.hzkj_data_library.data.view.sale.information.ViewInformationTypeListInterface
import hzkj.hzkj_data_library.data.view.sale.main.ViewMainCustomerListInterface
import hzkj.hzkj_data_library.data.view.sale.main.ViewMainCustomerMajorListInterface
import hzkj.hzkj_data_library.data.view.sale.main.ViewMainCustomerTypeListInterface
import hzkj.hzkj_data_library.data.view.sale.main.ViewMainHomeMenuHandleCountInfoInterface
import hzkj.hzkj_data_library.data.view.sale.main.ViewMainHomeMenuListInterface
import hzkj.hzkj_data_library.data.view.sale.main.ViewMainMessageContactListInterface
import hzkj.hzkj_data_library.data.view.sale.question.ViewSaleQuestionListInterface
import hzkj.hzkj_data_library.data.view.sale.report.ViewReportAddTypeListInterface
import hzkj.hzkj_data_library.data.view.sale.report.ViewReportListInterface
import hzkj.hzkj_data_library.data.view.sale.report.ViewReportPermissonInfoInterface
import hzkj.hzkj_data_library.data.view.sale.report.ViewReportTypeListInterface
import hzkj.hzkj_data_library.data.view.sale.schedule.ViewSaleScheduleInfoInterface
import hzkj.hzkj_data_library.data.view.sale.schedule.ViewSaleScheduleListInterface

/*
* 获取presenter-interface实例方法
* 客户类全局方法
* */
fun _presenter_sale_update(_view: ViewBaseUpdateInterface) = PresenterSaleUpdateImpl(_view) as PresenterUpdateInterface

/**
 * Builds the sale upload presenter from an upload view. The as-cast sets the declared return type
 * to the interface, so callers reach the object only through that interface's members. Kotlin
 * checks the cast at runtime and throws ClassCastException if the object is not an instance of the
 * interface.
 */
fun _presenter_sale_upload(_view: ViewBaseUploadInterface) = PresenterSaleUploadImpl(_view) as PresenterUploadInterface

/**
 * Takes the shared ViewBaseResultInterface. The customer, schedule and report result factories
 * take the same parameter type, so one view implementing it can be passed to any of these four
 * functions. Which presenter it gets depends only on the function called.
 */
fun _presenter_sale_user_result(_view: ViewBaseResultInterface) = PresenterSaleUserResultImpl(_view) as PresenterUserResultInterface

/**
 * Pairs a login-info view from the ekinder user view package with the sale user-info presenter.
 * The result is typed as PresenterUserInfoInterface, so only that interface's members are
 * reachable.
 */
fun _presenter_sale_user_info(_view: ViewUserLoginInfoInterface) = PresenterSaleUserInfoImpl(_view) as PresenterUserInfoInterface

/**
 * Wraps a user-code view in the sale user-code presenter and returns it as
 * PresenterUserCodeInterface. Each call creates a separate instance, even when the same view is
 * passed twice.
 */
fun _presenter_sale_user_code(_view: ViewUserCodeInfoInterface) = PresenterSaleUserCodeImpl(_view) as PresenterUserCodeInterface

/**
 * Returns the sale city-list presenter behind PresenterCityListInterface. Its parameter type is
 * the sale-specific city-list view interface.
 */
fun _presenter_sale_city_list(_view: ViewSaleCityListInterface) = PresenterSaleCityListImpl(_view) as PresenterCityListInterface

/**
 * Wraps a customer-major list view in PresenterSaleMainCustomerMajorListImpl and hands it back as
 * PresenterMainCustomerMajorListInterface.
 */
fun _presenter_sale_customer_major_list(_view: ViewMainCustomerMajorListInterface) = PresenterSaleMainCustomerMajorListImpl(_view) as PresenterMainCustomerMajorListInterface

/**
 * Builds the presenter for the home-menu handle-count view. The implementation class name says
 * Info while the interface name says CountInfo; the interface is the type callers receive.
 */
fun _presenter_sale_main_menu_count(_view: ViewMainHomeMenuHandleCountInfoInterface) = PresenterSaleMainHomeMenuHandleInfoImpl(_view) as PresenterMainHomeMenuHandleCountInfoInterface

/**
 * Wraps a home-menu list view in the sale main-menu list presenter. The result is typed as
 * PresenterMainMenuListInterface.
 */
fun _presenter_sale_main_menu_list(_view: ViewMainHomeMenuListInterface) = PresenterSaleMainMenuListImpl(_view) as PresenterMainMenuListInterface

/**
 * Wraps the main message-contact list view in the matching sale presenter. The result is typed as
 * PresenterMainMessageContactListInterface.
 */
fun _presenter_sale_main_message_contact_list(_view: ViewMainMessageContactListInterface) = PresenterSaleMainMessageContactListImpl(_view) as PresenterMainMessageContactListInterface

/**
 * Builds the sale contact-info presenter for a contact-info view. The implementation and the
 * returned interface share the PresenterSaleContactInfo prefix.
 */
fun _presenter_sale_contact_info(_view: ViewSaleContactInfoInterface) = PresenterSaleContactInfoImpl(_view) as PresenterSaleContactInfoInterface

/**
 * Builds the contact schedule-list presenter. Its parameter is the contact-specific schedule view,
 * not the ViewSaleScheduleListInterface taken by the customer and main schedule factories.
 */
fun _presenter_sale_contact_schedule(_view: ViewSaleContactScheduleListInterface) = PresenterSaleContactScheduleListImpl(_view) as PresenterSaleContactScheduleListInterface

/**
 * Takes ViewMainCustomerListInterface, the same parameter type as
 * _presenter_sale_main_customer_list. A single customer-list view can therefore back both a
 * follow-list presenter and a main customer-list presenter. The two would be separate objects
 * created by separate calls.
 */
fun _presenter_sale_contact_follow(_view: ViewMainCustomerListInterface) = PresenterSaleContactFollowListImpl(_view) as PresenterSaleContactFollowListInterface

/**
 * Pairs the main customer-list view with PresenterSaleCustomerListImpl. It returns that object as
 * PresenterMainCustomerListInterface.
 */
fun _presenter_sale_main_customer_list(_view: ViewMainCustomerListInterface) = PresenterSaleCustomerListImpl(_view) as PresenterMainCustomerListInterface

/**
 * Wraps a customer-type list view in the sale customer-type presenter. The result is typed as
 * PresenterMainCustomerTypeListInterface.
 */
fun _presenter_sale_main_customer_type_list(_view: ViewMainCustomerTypeListInterface) = PresenterSaleMainCustomerTypeListImpl(_view) as PresenterMainCustomerTypeListInterface

/**
 * Builds the customer-info presenter for a ViewSaleCustomerInfoInterface. The function name
 * contains main, but the returned interface is PresenterSaleCustomerInfoInterface.
 */
fun _presenter_sale_main_customer_info(_view: ViewSaleCustomerInfoInterface) = PresenterSaleCustomerInfoImpl(_view) as PresenterSaleCustomerInfoInterface

/**
 * Another ViewBaseResultInterface factory, returning the customer result presenter. Passing the
 * same result view here and to the user result factory gives two independent presenters.
 */
fun _presenter_sale_customer_result(_view: ViewBaseResultInterface) = PresenterSaleCustomerResultImpl(_view) as PresenterSaleCustomerResultInterface

/**
 * Takes ViewSaleScheduleListInterface, as _presenter_sale_main_schedule_list does. The view type
 * alone does not decide which presenter is built: this function always returns the customer
 * schedule-list implementation.
 */
fun _presenter_sale_customer_schedule(_view: ViewSaleScheduleListInterface) = PresenterSaleCustomerScheduleListImpl(_view) as PresenterSaleCustomerScheduleListInterface

/**
 * Same parameter type as the customer schedule factory, but it returns
 * PresenterSaleScheduleListImpl behind PresenterSaleScheduleListInterface.
 */
fun _presenter_sale_main_schedule_list(_view: ViewSaleScheduleListInterface) = PresenterSaleScheduleListImpl(_view) as PresenterSaleScheduleListInterface

/**
 * Its parameter type comes from the ekinder schedule view package, while it returns the sale
 * schedule-hint presenter.
 */
fun _presenter_sale_main_schedule_hint(_view: ViewScheduleHintInfoInterface) = PresenterSaleScheduleHintInfoImpl(_view) as PresenterSaleScheduleHintInfoInterface

/**
 * Wraps a sale schedule-info view in PresenterSaleScheduleInfoImpl. The result is typed as
 * PresenterSaleScheduleInfoInterface.
 */
fun _presenter_sale_main_schedule_info(_view: ViewSaleScheduleInfoInterface) = PresenterSaleScheduleInfoImpl(_view) as PresenterSaleScheduleInfoInterface

/**
 * The third ViewBaseResultInterface factory, returning the schedule result presenter typed as
 * PresenterSaleScheduleResultInterface.
 */
fun _presenter_sale_main_schedule_result(_view: ViewBaseResultInterface) = PresenterSaleScheduleResultImpl(_view) as PresenterSaleScheduleResultInterface

/**
 * Report factories drop the sale prefix from their function names but still return Sale
 * implementations. This one builds the report-list presenter.
 */
fun _presenter_report_list(_view: ViewReportListInterface) = PresenterSaleReportListImpl(_view) as PresenterReportListInterface

/**
 * Builds the presenter for the view listing report types that can be added. Its implementation
 * class is PresenterSaleAddReportTypeListImpl.
 */
fun _presenter_report_add_type_list(_view: ViewReportAddTypeListInterface) = PresenterSaleAddReportTypeListImpl(_view) as PresenterReportAddTypeListInterface

/**
 * Wraps a report-type list view in the sale report-type presenter. The result is typed as
 * PresenterReportTypeListInterface.
 */
fun _presenter_report_type_list(_view: ViewReportTypeListInterface) = PresenterSaleReportTypeListImpl(_view) as PresenterReportTypeListInterface

/**
 * The fourth ViewBaseResultInterface factory, returning the report result presenter behind
 * PresenterReportResultInterface.
 */
fun _presenter_report_result(_view: ViewBaseResultInterface) = PresenterSaleReportResultImpl(_view) as PresenterReportResultInterface

/**
 * Pairs the report permission view with PresenterHzReportPremissonInfoImpl. It is the only
 * implementation here whose name lacks the Sale prefix, and the interface returned is
 * PresenterReportPermissonInfoInterface.
 */
fun _presenter_report_permission(_view: ViewReportPermissonInfoInterface) = PresenterHzReportPremissonInfoImpl(_view) as PresenterReportPermissonInfoInterface

/**
 * Wraps an information-list view in the sale information-list presenter. The result is typed as
 * PresenterInformationListInterface.
 */
fun _presenter_information_list(_view: ViewInformationListInterface) = PresenterSaleInformationListImpl(_view) as PresenterInformationListInterface

/**
 * Builds the information-type list presenter. It sits in the same package as the information-list
 * presenter but has its own view interface.
 */
fun _presenter_information_type_list(_view: ViewInformationTypeListInterface) = PresenterSaleInformationTypeListImpl(_view) as PresenterInformationTypeListInterface

/**
 * Wraps an agreement-list view in PresenterSaleAgreementListImpl. The result is typed as
 * PresenterSaleAgreementListInterface.
 */
fun _presenter_agreement_list(_view: ViewAgreementListInterface) = PresenterSaleAgreementListImpl(_view) as PresenterSaleAgreementListInterface

/**
 * Builds the sale question-list presenter for a ViewSaleQuestionListInterface. Like every factory
 * here, it creates a new presenter on each call.
 */
fun _presenter_question_list(_view: ViewSaleQuestionListInterface) = PresenterSaleQuestionListImpl(_view) as PresenterSaleQuestionListInterface
