/*
 * Builds presenters for the home menu, IM, branch, garden stand, handle, readtape, open lesson,
 * talk and store screens. A caller passes in its view and gets back a new presenter that holds
 * that view, typed only by its presenter interface. The functions keep no state, need no call
 * order, and each one reaches exactly one implementation class. The result factories all take
 * ViewBaseResultInterface, while every other factory takes its own view interface. Because of
 * JvmName and JvmMultifileClass, Java sees these functions as static methods of GlobalClassKt, and
 * every other file that uses that JvmName must also carry JvmMultifileClass or the build fails.
 */
@file:JvmName("GlobalClassKt")
@file:JvmMultifileClass

package hzkj.hzkj_data_library.base.global

import hzkj.hzkj_data_library.data.presenter.ekinder.branch.info.PresenterBranchInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.branch.info.PresenterHzBranchInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.branch.list.PresenterBranchListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.branch.list.PresenterHzBranchListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.gardenstand.info.PresenterGardenStandInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.gardenstand.info.PresenterHzGardenStandInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.gardenstand.list.PresenterGardenStandListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.gardenstand.list.PresenterHzGardenStandListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.gardenstand.result.PresenterGardenStandResultInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.gardenstand.result.PresenterHzGardenStandResultImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.gardenstand.term.PresenterGardenStandTermListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.gardenstand.term.PresenterHzGardenStandTermListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.gardenstand.type.PresenterGardenStandTypeListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.gardenstand.type.PresenterHzGardenStandTypeListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.handle.list.PresenterHandleListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.handle.list.PresenterHzHandleListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list.PresenterHomeMenuChildListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list.PresenterHomeMenuListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list.PresenterHomeMoreMenuListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list.PresenterHomeViewPagerListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list.PresenterHzHomeMenuChildListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list.PresenterHzHomeMenuListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list.PresenterHzHomeMoreMenuListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list.PresenterHzHomeViewPagerListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list.PresenterHzMainOrgListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list.PresenterHzMainRecentPersonListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list.PresenterHzMainUserMenuListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list.PresenterHzServerMenuListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list.PresenterMainOrgListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list.PresenterMainRecentPersonListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list.PresenterMainUserMenuListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.list.PresenterServerMenuListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.result.PresenterHzMainUserMenuResultImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.mainmenu.result.PresenterMainUserMenuResultInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.openlesson.info.PresenterHzOpenLessonInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.openlesson.info.PresenterHzOpenLessonStarInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.openlesson.info.PresenterOpenLessonInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.openlesson.info.PresenterOpenLessonStarInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.openlesson.list.PresenterHzOpenLessonListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.openlesson.list.PresenterOpenLessonListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.openlesson.result.PresenterHzOpenLessonResultImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.openlesson.result.PresenterOpenLessonResultInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.readtape.info.PresenterHzReadtapeInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.readtape.info.PresenterReadtapeInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.readtape.list.advice.PresenterHzReadtapeAdviceListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.readtape.list.advice.PresenterHzReadtapeOftenAdviceListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.readtape.list.advice.PresenterReadtapeAdviceListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.readtape.list.advice.PresenterReadtapeOftenAdviceListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.readtape.list.list.PresenterHzReadtapeListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.readtape.list.list.PresenterReadtapeListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.readtape.list.recoder.PresenterHzReadtapeRecoderListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.readtape.list.recoder.PresenterReadtapeRecoderListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.readtape.result.PresenterHzReadtapeResultImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.readtape.result.PresenterReadtapeResultInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.store.list.shoptype.PresenterHzShopTypeListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.store.list.shoptype.PresenterShopTypeListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.store.list.storelist.PresenterHzStoreListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.store.list.storelist.PresenterStoreListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.store.list.storeshop.PresenterHzStoreAddShopListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.store.list.storeshop.PresenterHzStoreShopListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.store.list.storeshop.PresenterStoreShopListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.talk.info.PresenterHzTalkInfoImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.talk.info.PresenterTalkInfoInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.talk.list.PresenterHzTalkListImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.talk.list.PresenterTalkListInterface
import hzkj.hzkj_data_library.data.presenter.ekinder.talk.result.PresenterHzTalkResultImpl
import hzkj.hzkj_data_library.data.presenter.ekinder.talk.result.PresenterTalkResultInterface
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import hzkj.hzkj_data_library.data.view.ekinder.branch.ViewBranchInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.branch.ViewBranchListInterface
import hzkj.hzkj_data_library.data.view.ekinder.gardenstand.ViewGardenStandInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.gardenstand.ViewGardenStandListInterface
import hzkj.hzkj_data_library.data.view.ekinder.gardenstand.ViewGardenStandTermListInterface
import hzkj.hzkj_data_library.data.view.ekinder.gardenstand.ViewGardenStandTypeListInterface
import hzkj.hzkj_data_library.data.view.ekinder.handle.ViewHandleListInterface
import hzkj.hzkj_data_library.data.view.ekinder.mainmenu.ViewMainHomeMenuChildListInterface
import hzkj.hzkj_data_library.data.view.ekinder.mainmenu.ViewMainHomeMenuListInterface
import hzkj.hzkj_data_library.data.view.ekinder.mainmenu.ViewMainMoreMenuListInterface
import hzkj.hzkj_data_library.data.view.ekinder.mainmenu.ViewMainOrgListInterface
import hzkj.hzkj_data_library.data.view.ekinder.mainmenu.ViewMainRecentPersonListInterface
import hzkj.hzkj_data_library.data.view.ekinder.mainmenu.ViewMainServerListInterface
import hzkj.hzkj_data_library.data.view.ekinder.mainmenu.ViewMainUserMenuListInterface
import hzkj.hzkj_data_library.data.view.ekinder.mainmenu.ViewMainViewPagerListInterface
import hzkj.hzkj_data_library.data.view.ekinder.openlesson.ViewOpenLessonInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.openlesson.ViewOpenLessonListInterface
import hzkj.hzkj_data_library.data.view.ekinder.openlesson.ViewOpenLessonStarInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.readtape.ViewReadtapeAdviceListInterface
import hzkj.hzkj_data_library.data.view.ekinder.readtape.ViewReadtapeInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.readtape.ViewReadtapeListInterface
import hzkj.hzkj_data_library.data.view.ekinder.readtape.ViewReadtapeOftenAdviceListInterface
import hzkj.hzkj_data_library.data.view.ekinder.readtape.ViewReadtapeRecoderListInterface
import hzkj.hzkj_data_library.data.view.ekinder.store.ViewShopTypeListInterface
import hzkj.hzkj_data_library.data.view.ekinder.store.ViewStoreListInterface
import hzkj.hzkj_data_library.data.view.ekinder.store.ViewStoreShopListInterface
import hzkj.hzkj_data_library.data.view.ekinder.talk.ViewTalkInfoInterface
import hzkj.hzkj_data_library.data.view.ekinder.talk.ViewTalkListInterface

// Top-level factory functions that create presenters for the main menu, branch,
// garden stand, readtape, open lesson, talk and store views.

/**
 * 主页ViewPager
 */
fun _presenter_main_view_pager(_view: ViewMainViewPagerListInterface): PresenterHomeViewPagerListInterface {
    // Every call runs a constructor, so each call gives a new presenter bound to the view it was
    // given. Nothing here caches or reuses instances; a caller that needs one presenter per view
    // must keep the returned object.
    return PresenterHzHomeViewPagerListImpl(_view)
}

/**
 * 主页HomeMenu
 */
fun _presenter_main_home_menu(_view: ViewMainHomeMenuListInterface): PresenterHomeMenuListInterface {
    // The return type is the interface, so callers depend only on PresenterHomeMenuListInterface.
    // The concrete class can change here without touching them.
    return PresenterHzHomeMenuListImpl(_view)
}

/**
 * 主页HomeMoreMenu
 */
fun _presenter_main_home_more_menu(_view: ViewMainMoreMenuListInterface): PresenterHomeMoreMenuListInterface {
    // This builds a new PresenterHzHomeMoreMenuListImpl on every call, holding the view that was
    // passed in.
    return PresenterHzHomeMoreMenuListImpl(_view)
}

/**
 * 主页homeChildMenu
 */
fun _presenter_main_home_child_menu(_view: ViewMainHomeMenuChildListInterface): PresenterHomeMenuChildListInterface {
    // This returns a fresh child-menu presenter per call. Two calls with the same view give two
    // separate presenters.
    return PresenterHzHomeMenuChildListImpl(_view)
}

/**
 * 用户菜单列表
 */
fun _presenter_main_user_menu(_view: ViewMainUserMenuListInterface): PresenterMainUserMenuListInterface {
    // The view is handed straight to the constructor. This function does no checks or setup of its
    // own.
    return PresenterHzMainUserMenuListImpl(_view)
}

/**
 * 用户菜单操作结果
 */
fun _presenter_main_user_menu_result(_view: ViewBaseResultInterface): PresenterMainUserMenuResultInterface {
    // This takes the shared ViewBaseResultInterface rather than a view type specific to the user
    // menu. Any result-capable view can be passed in, so the signature does not tie the presenter
    // to one screen.
    return PresenterHzMainUserMenuResultImpl(_view)
}

/**
 * 服务菜单
 */
fun _presenter_server_menu(_view: ViewMainServerListInterface): PresenterServerMenuListInterface {
    // A new server-menu presenter is created on each call and bound to the given view.
    return PresenterHzServerMenuListImpl(_view)
}

/**
 * IM
 */
fun _presenter_main_chat_org(_view: ViewMainOrgListInterface): PresenterMainOrgListInterface {
    // This belongs to the IM group, together with _presenter_main_chat_person below.
    return PresenterHzMainOrgListImpl(_view)
}

/**
 * The IM KDoc above attaches only to _presenter_main_chat_org, so this function has no doc of its
 * own. Its parameter, ViewMainRecentPersonListInterface, is a different type from the org
 * factory's ViewMainOrgListInterface. Passing the org view here therefore fails to compile rather
 * than building the wrong presenter.
 */
fun _presenter_main_chat_person(_view: ViewMainRecentPersonListInterface): PresenterMainRecentPersonListInterface {
    // This is the second IM factory. It builds a new recent-person presenter for the given view.
    return PresenterHzMainRecentPersonListImpl(_view)
}

/**
 * 分园相关
 */
fun _presenter_branch_info(_view: ViewBranchInfoInterface): PresenterBranchInfoInterface {
    // Both branch factories return interface types and create a new instance on each call.
    return PresenterHzBranchInfoImpl(_view)
}

/**
 * The branch KDoc attaches only to _presenter_branch_info, so this list factory carries no doc. It
 * takes ViewBranchListInterface, a separate type from the info view. A screen that wants both the
 * list and the detail presenter must implement both interfaces and call both factories, and it
 * gets two unrelated objects back.
 */
fun _presenter_branch_list(_view: ViewBranchListInterface): PresenterBranchListInterface {
    // This builds a new branch-list presenter bound to the given view.
    return PresenterHzBranchListImpl(_view)
}

/**
 * 园地相关
 */
fun _presenter_garden_stand_list(_view: ViewGardenStandListInterface): PresenterGardenStandListInterface {
    // Each garden stand factory pairs one view interface with one presenter interface. Only the
    // result factory below takes the shared result view.
    return PresenterHzGardenStandListImpl(_view)
}

/**
 * From Java this is called as GlobalClassKt._presenter_garden_stand_term_list(view), and the
 * leading underscore stays part of the JVM name. A Java caller that passes null fails at entry,
 * because Kotlin checks the non-null parameters of public functions before the body runs. The
 * constructor is never reached in that case.
 */
fun _presenter_garden_stand_term_list(_view: ViewGardenStandTermListInterface): PresenterGardenStandTermListInterface {
    // This creates a new term-list presenter for the given view.
    return PresenterHzGardenStandTermListImpl(_view)
}

/**
 * Term lists and type lists come from separate factories with separate view types. Nothing in
 * these factories shares data between the two presenters they return, so a screen that uses both
 * holds two independent presenters.
 */
fun _presenter_garden_stand_type_list(_view: ViewGardenStandTypeListInterface): PresenterGardenStandTypeListInterface {
    // This creates a new type-list presenter for the given view.
    return PresenterHzGardenStandTypeListImpl(_view)
}

/**
 * The info factory takes ViewGardenStandInfoInterface, while the garden stand result factory takes
 * the shared result view. A detail screen that also reports results would call both factories, one
 * call each, and since neither keeps state, the order of the two calls does not matter.
 */
fun _presenter_garden_stand_info(_view: ViewGardenStandInfoInterface): PresenterGardenStandInfoInterface {
    // This creates a new info presenter for the given view.
    return PresenterHzGardenStandInfoImpl(_view)
}

/**
 * The parameter is shared, but the return type PresenterGardenStandResultInterface is specific to
 * garden stand. With a result view in hand, it is the choice of factory, not the argument's type,
 * that decides which result presenter gets built.
 */
fun _presenter_garden_stand_result(_view: ViewBaseResultInterface): PresenterGardenStandResultInterface {
    // Like the other result factories, this accepts ViewBaseResultInterface. Changing that
    // interface affects the garden stand, user menu, readtape, open lesson and talk result
    // presenters together.
    return PresenterHzGardenStandResultImpl(_view)
}

/**
 * 处理相关
 */
fun _presenter_handle_list(_view: ViewHandleListInterface): PresenterHandleListInterface {
    // This builds a new handle-list presenter for the given view on every call.
    return PresenterHzHandleListImpl(_view)
}

/**
 * 小纸条列表
 */
fun _presenter_readtape_list(_view: ViewReadtapeListInterface): PresenterReadtapeListInterface {
    // Each readtape factory creates a new instance. The list, info, record, advice and
    // often-advice presenters are independent objects, even when they are built for the same
    // screen.
    return PresenterHzReadtapeListImpl(_view)
}

/**
 * 小纸条详情
 */
fun _presenter_readtape_info(_view: ViewReadtapeInfoInterface): PresenterReadtapeInfoInterface {
    // This creates a new readtape info presenter bound to the given view.
    return PresenterHzReadtapeInfoImpl(_view)
}

/**
 * 小纸条,记录
 */
fun _presenter_readtape_recoder_list(_view: ViewReadtapeRecoderListInterface): PresenterReadtapeRecoderListInterface {
    // This creates a new record-list presenter. The spelling "recoder" matches the type names it
    // uses.
    return PresenterHzReadtapeRecoderListImpl(_view)
}

/**
 * 小纸条,操作结果
 */
fun _presenter_readtape_result(_view: ViewBaseResultInterface): PresenterReadtapeResultInterface {
    // This takes the shared ViewBaseResultInterface, so a view handed to several result factories
    // receives callbacks from each presenter built for it.
    return PresenterHzReadtapeResultImpl(_view)
}

/**
 * 小纸条建议
 */
fun _presenter_readtape_advice_list(_view: ViewReadtapeAdviceListInterface): PresenterReadtapeAdviceListInterface {
    // This creates a new advice-list presenter for the given view.
    return PresenterHzReadtapeAdviceListImpl(_view)
}

/**
 * 小纸条常用建议
 */
fun _presenter_readtape_often_advice_list(_view: ViewReadtapeOftenAdviceListInterface): PresenterReadtapeOftenAdviceListInterface {
    // This creates a new often-advice presenter, separate from the advice-list presenter above.
    return PresenterHzReadtapeOftenAdviceListImpl(_view)
}

/**
 * 公开课相关
 */
fun _presenter_open_lesson_list(_view: ViewOpenLessonListInterface): PresenterOpenLessonListInterface {
    // This creates a new open lesson list presenter for the given view.
    return PresenterHzOpenLessonListImpl(_view)
}

/**
 * This factory and _presenter_open_lesson_star_info both build info-style presenters, but with
 * distinct view and presenter interfaces. The compiler therefore rejects pairing a lesson-detail
 * view with the star presenter, and the reverse.
 */
fun _presenter_open_lesson_info(_view: ViewOpenLessonInfoInterface): PresenterOpenLessonInfoInterface {
    // This creates a new open lesson info presenter for the given view.
    return PresenterHzOpenLessonInfoImpl(_view)
}

/**
 * The open lesson KDoc covers this group, yet this result factory shares no view type with the
 * list and info factories. A lesson screen can pass itself here only if it implements
 * ViewBaseResultInterface.
 */
fun _presenter_open_lesson_result(_view: ViewBaseResultInterface): PresenterOpenLessonResultInterface {
    // This accepts ViewBaseResultInterface, just like the talk, readtape, garden stand and user
    // menu result factories.
    return PresenterHzOpenLessonResultImpl(_view)
}

/**
 * Star info has its own view interface, and a new PresenterHzOpenLessonStarInfoImpl is made on
 * each call. Calling this twice for one view leaves two presenters that each hold that view, and
 * nothing here drops the first one.
 */
fun _presenter_open_lesson_star_info(_view: ViewOpenLessonStarInfoInterface): PresenterOpenLessonStarInfoInterface {
    // This creates a new star-info presenter for the given view.
    return PresenterHzOpenLessonStarInfoImpl(_view)
}

/**
 * 谈话相关
 */
fun _presenter_talk_list(_view: ViewTalkListInterface): PresenterTalkListInterface {
    // This creates a new talk list presenter for the given view.
    return PresenterHzTalkListImpl(_view)
}

/**
 * Talk list and talk info each need their own view type. A single screen that implements both
 * ViewTalkListInterface and ViewTalkInfoInterface can be passed to both factories and gets two
 * separate presenters back.
 */
fun _presenter_talk_info(_view: ViewTalkInfoInterface): PresenterTalkInfoInterface {
    // This creates a new talk info presenter for the given view.
    return PresenterHzTalkInfoImpl(_view)
}

/**
 * A Java caller reaches this as GlobalClassKt._presenter_talk_result. The JVM facade merges
 * top-level functions from every file that shares this JvmName, so another file defining a
 * function with the same name and parameter types would clash and break the build.
 */
fun _presenter_talk_result(_view: ViewBaseResultInterface): PresenterTalkResultInterface {
    // This takes the shared ViewBaseResultInterface, so it is interchangeable at the call site
    // with the other result factories except for the presenter type it returns.
    return PresenterHzTalkResultImpl(_view)
}

/**
 * 商店相关
 */
fun _presenter_shop_type_list(_view: ViewShopTypeListInterface): PresenterShopTypeListInterface {
    // This creates a new shop-type presenter for the given view.
    return PresenterHzShopTypeListImpl(_view)
}

/**
 * Store list and shop type list come from separate factories with separate view types. Nothing
 * here passes a chosen store or type from one returned presenter to the other.
 */
fun _presenter_store_list(_view: ViewStoreListInterface): PresenterStoreListInterface {
    // This creates a new store-list presenter for the given view.
    return PresenterHzStoreListImpl(_view)
}

/**
 * The store KDoc attaches only to _presenter_shop_type_list, so this factory and the ones after it
 * carry no doc. This one builds the plain shop-list implementation, PresenterHzStoreShopListImpl.
 */
fun _presenter_store_shop_list(_view: ViewStoreShopListInterface): PresenterStoreShopListInterface {
    // This shares its view type and return type with _presenter_store_add_shop_list. The compiler
    // accepts either factory here, so a mix-up between them would not be caught at build time.
    return PresenterHzStoreShopListImpl(_view)
}

/**
 * Both store-shop factories return the same interface, so a caller holding the result cannot tell
 * from its static type which implementation it received. Code that relies on add-shop behaviour
 * depends solely on calling this function, and like every factory here it keeps no reference to
 * the presenter it returns.
 */
fun _presenter_store_add_shop_list(_view: ViewStoreShopListInterface): PresenterStoreShopListInterface {
    // This takes the same view type and returns the same presenter interface as
    // _presenter_store_shop_list, but builds PresenterHzStoreAddShopListImpl instead. Picking one
    // factory or the other is the only thing that decides which implementation a store-shop view
    // gets, so check every call site before swapping the two.
    return PresenterHzStoreAddShopListImpl(_view)
}
