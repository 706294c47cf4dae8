/*
 * Builds three lookup tables when the class is initialized, each keyed by a Class object. The
 * first maps presenter classes to an instance of the matching $$ViewStateProvider class. The
 * second maps view classes to a list holding that view's $$PresentersBinder instance. The third
 * maps strategy classes to one instance of each. Java runs the static blocks once, in textual
 * order, during class initialization, and the JVM finishes that before any outside caller can
 * reach a getter, so every getter returns a fully filled map. The getters return the fields
 * themselves, so all callers read, and could change, the same shared tables.
 */
package com.tordaria.zabava.v4.app4;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Used only through its static getters. All of its data lives in static fields that are filled
 * once during class initialization and are never reassigned afterwards.
 */
public final class MoxyReflector {

    /**
     * Returns the presenter-to-provider map itself, not a copy, so a put or remove by one caller
     * is seen by every later caller. HashMap lookups compare Class objects by equality, so get
     * with an unlisted class returns null, and so does get with a subclass of a listed presenter;
     * the caller has to handle that null. Values are typed Object, so the reader casts each one to
     * the provider type it expects, and a mismatched cast fails at runtime with
     * ClassCastException.
     */
    public static Map<Class<?>, Object> getViewStateProviders() {
        return viewStateProviders;
    }

    /**
     * Returns the view-to-binders map itself. Each list in it came from Arrays.asList, which makes
     * it fixed-size: set works, but add or remove throws UnsupportedOperationException. A caller
     * that wants another binder for a view must put a whole new list under that key. Each list
     * built below holds exactly one binder. A view class with no entry, including a subclass of a
     * listed view, yields null.
     */
    public static Map<Class<?>, List<Object>> getPresentersBinders() {
        return presentersBinders;
    }

    /**
     * Returns the map from strategy class to strategy instance. Each class maps to a single object
     * created once, so every caller that asks for SkipStrategy.class, for example, receives the
     * very same instance. Any state that instance kept would therefore be shared by all its users.
     */
    public static Map<Class<?>, Object> getStrategies() {
        return strategies;
    }

    // View state provider per presenter class
    private static Map<Class<?>, Object> viewStateProviders;

    static {
        // The field declaration has no initializer, so this block is the only place the map is
        // created. The field is null only until this block runs, and class initialization
        // completes before any getter can be called from another class, so outside callers never
        // see that null.
        viewStateProviders = new HashMap<>();
        // Each entry pairs a presenter class with a new instance of the class named after it plus
        // $$ViewStateProvider. Every instance is created eagerly here when this class is
        // initialized, not when its presenter is first used. A presenter needs its own line to be
        // found; one without a line gets null. If the same key were put twice, the later put would
        // silently replace the earlier value.
        viewStateProviders.put(com.tordaria.zabava.v4.notification.presenter.PopupPresenter.class, new com.tordaria.zabava.v4.notification.presenter.PopupPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.MainPresenter.class, new com.tordaria.zabava.v4.ui.MainPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.devices.presenter.DeleteDevicePresenter.class, new com.tordaria.zabava.v4.ui.devices.presenter.DeleteDevicePresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.devices.presenter.SwitchDevicePresenter.class, new com.tordaria.zabava.v4.ui.devices.presenter.SwitchDevicePresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.download.presenter.DownloadOptionsPresenter.class, new com.tordaria.zabava.v4.ui.download.presenter.DownloadOptionsPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.epg.buychannel.presenter.BuyChannelPresenter.class, new com.tordaria.zabava.v4.ui.epg.buychannel.presenter.BuyChannelPresenter$$ViewStateProvider());
        // HashMap does not keep insertion order, so iterating this map visits entries in an order
        // unrelated to the order of these lines. Code that needs a fixed order cannot rely on this
        // sequence.
        viewStateProviders.put(com.tordaria.zabava.v4.ui.epg.multi.presenter.MultiEpgPresenter.class, new com.tordaria.zabava.v4.ui.epg.multi.presenter.MultiEpgPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.epg.presenter.EpgPresenter.class, new com.tordaria.zabava.v4.ui.epg.presenter.EpgPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.mediapositions.presenter.MediaPositionsPresenter.class, new com.tordaria.zabava.v4.ui.mediapositions.presenter.MediaPositionsPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.mediapositions.presenter.MediaPositionsTabPresenter.class, new com.tordaria.zabava.v4.ui.mediapositions.presenter.MediaPositionsTabPresenter$$ViewStateProvider());
        // These constructors run one after another inside the static initializer. If any of them
        // threw, class initialization would fail with ExceptionInInitializerError, and every later
        // attempt to use this class would fail with NoClassDefFoundError. None of the three maps
        // would then be reachable.
        viewStateProviders.put(com.tordaria.zabava.v4.ui.mediaview.presenter.MediaViewPresenter.class, new com.tordaria.zabava.v4.ui.mediaview.presenter.MediaViewPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.menu.presenter.MenuPresenter.class, new com.tordaria.zabava.v4.ui.menu.presenter.MenuPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.mycollection.presenter.MyCollectionPresenter.class, new com.tordaria.zabava.v4.ui.mycollection.presenter.MyCollectionPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.mycollection.presenter.MyCollectionTabPresenter.class, new com.tordaria.zabava.v4.ui.mycollection.presenter.MyCollectionTabPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.mycollection.presenter.OfflineAssetsTabPresenter.class, new com.tordaria.zabava.v4.ui.mycollection.presenter.OfflineAssetsTabPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.profiles.agelevel.presenter.AgeLevelPresenter.class, new com.tordaria.zabava.v4.ui.profiles.agelevel.presenter.AgeLevelPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.profiles.create.presenter.ProfileCreatePresenter.class, new com.tordaria.zabava.v4.ui.profiles.create.presenter.ProfileCreatePresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.profiles.edit.presenter.ProfileEditPresenter.class, new com.tordaria.zabava.v4.ui.profiles.edit.presenter.ProfileEditPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.profiles.list.presenter.ProfilesPresenter.class, new com.tordaria.zabava.v4.ui.profiles.list.presenter.ProfilesPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.profiles.pin.presenter.ProfilePinPresenter.class, new com.tordaria.zabava.v4.ui.profiles.pin.presenter.ProfilePinPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.purchase.options.presenter.PurchaseOptionsPresenter.class, new com.tordaria.zabava.v4.ui.purchase.options.presenter.PurchaseOptionsPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.purchase.presenter.BillingPresenter.class, new com.tordaria.zabava.v4.ui.purchase.presenter.BillingPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.purchases.history.presenter.PurchaseHistoryPresenter.class, new com.tordaria.zabava.v4.ui.purchases.history.presenter.PurchaseHistoryPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.purchases.info.presenter.PurchaseInfoPresenter.class, new com.tordaria.zabava.v4.ui.purchases.info.presenter.PurchaseInfoPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.qa.apilogs.presenter.ApiLogsPresenter.class, new com.tordaria.zabava.v4.ui.qa.apilogs.presenter.ApiLogsPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.qa.billing.presenter.TestBillingPresenter.class, new com.tordaria.zabava.v4.ui.qa.billing.presenter.TestBillingPresenter$$ViewStateProvider());
        // Entries from different packages share the one map and are looked up the same way; the
        // package path is part of the class identity. Two presenters with the same simple name in
        // different packages are therefore distinct keys.
        viewStateProviders.put(com.tordaria.zabava.v4.ui.qa.login.presenter.QaLoginPresenter.class, new com.tordaria.zabava.v4.ui.qa.login.presenter.QaLoginPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.qa.notifications.presenter.TestNotificationPresenter.class, new com.tordaria.zabava.v4.ui.qa.notifications.presenter.TestNotificationPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.qa.pushnotifications.presenter.QaPushNotificationPresenter.class, new com.tordaria.zabava.v4.ui.qa.pushnotifications.presenter.QaPushNotificationPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.qa.qa.presenter.QaPresenter.class, new com.tordaria.zabava.v4.ui.qa.qa.presenter.QaPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.reminders.presenter.RemindersPresenter.class, new com.tordaria.zabava.v4.ui.reminders.presenter.RemindersPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.reminders.presenter.RemindersTabPresenter.class, new com.tordaria.zabava.v4.ui.reminders.presenter.RemindersTabPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.search.presenter.SearchResultPresenter.class, new com.tordaria.zabava.v4.ui.search.presenter.SearchResultPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.search.suggest.presenter.SearchSuggestPresenter.class, new com.tordaria.zabava.v4.ui.search.suggest.presenter.SearchSuggestPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.season.list.presenter.SeasonListPresenter.class, new com.tordaria.zabava.v4.ui.season.list.presenter.SeasonListPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.service.presenter.ServiceComplexOptionsPresenter.class, new com.tordaria.zabava.v4.ui.service.presenter.ServiceComplexOptionsPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.service.presenter.ServiceDetailsPresenter.class, new com.tordaria.zabava.v4.ui.service.presenter.ServiceDetailsPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.service.presenter.ServiceDetailsTabPresenter.class, new com.tordaria.zabava.v4.ui.service.presenter.ServiceDetailsTabPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.servicelist.presenter.AllServicesTabPresenter.class, new com.tordaria.zabava.v4.ui.servicelist.presenter.AllServicesTabPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.servicelist.presenter.ServiceListPresenter.class, new com.tordaria.zabava.v4.ui.servicelist.presenter.ServiceListPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.servicelist.presenter.ServiceListTabPresenter.class, new com.tordaria.zabava.v4.ui.servicelist.presenter.ServiceListTabPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.settings.change.presenters.email.AttachEmailPresenter.class, new com.tordaria.zabava.v4.ui.settings.change.presenters.email.AttachEmailPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.settings.change.presenters.email.ChangeEmailPresenter.class, new com.tordaria.zabava.v4.ui.settings.change.presenters.email.ChangeEmailPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.settings.change.presenters.email.DeleteEmailPresenter.class, new com.tordaria.zabava.v4.ui.settings.change.presenters.email.DeleteEmailPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.settings.change.presenters.password.ChangePasswordPresenter.class, new com.tordaria.zabava.v4.ui.settings.change.presenters.password.ChangePasswordPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.settings.change.presenters.password.ResetPasswordPresenter.class, new com.tordaria.zabava.v4.ui.settings.change.presenters.password.ResetPasswordPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.settings.change.presenters.phone.AttachPhonePresenter.class, new com.tordaria.zabava.v4.ui.settings.change.presenters.phone.AttachPhonePresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.settings.change.presenters.phone.ChangePhonePresenter.class, new com.tordaria.zabava.v4.ui.settings.change.presenters.phone.ChangePhonePresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.settings.change.presenters.phone.DeletePhonePresenter.class, new com.tordaria.zabava.v4.ui.settings.change.presenters.phone.DeletePhonePresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.settings.change.presenters.pin.ResetPinPresenter.class, new com.tordaria.zabava.v4.ui.settings.change.presenters.pin.ResetPinPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.settings.general.presenter.SettingsPresenter.class, new com.tordaria.zabava.v4.ui.settings.general.presenter.SettingsPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.settings.promo.presenter.ActivatePromoCodePresenter.class, new com.tordaria.zabava.v4.ui.settings.promo.presenter.ActivatePromoCodePresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.splash.presenter.SplashErrorPresenter.class, new com.tordaria.zabava.v4.ui.splash.presenter.SplashErrorPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.splash.presenter.SplashPresenter.class, new com.tordaria.zabava.v4.ui.splash.presenter.SplashPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.terms.presenter.TermsPresenter.class, new com.tordaria.zabava.v4.ui.terms.presenter.TermsPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.vod.offline.presenter.OfflinePlayerPresenter.class, new com.tordaria.zabava.v4.ui.vod.offline.presenter.OfflinePlayerPresenter$$ViewStateProvider());
        viewStateProviders.put(com.tordaria.zabava.v4.ui.vod.presenter.MediaItemPresenter.class, new com.tordaria.zabava.v4.ui.vod.presenter.MediaItemPresenter$$ViewStateProvider());
        // After this last put the block ends with no check of its own. A missing or mistyped
        // registration only surfaces when some caller's get for that class returns null.
        viewStateProviders.put(com.tordaria.zabava.v4.ui.vodcatalog.presenter.VodCatalogPresenter.class, new com.tordaria.zabava.v4.ui.vodcatalog.presenter.VodCatalogPresenter$$ViewStateProvider());
    }

    // Presenter binders per view class
    private static Map<Class<?>, List<Object>> presentersBinders;

    static {
        // This block runs after the view state provider block because static blocks run in textual
        // order. Neither block reads the other's map, so their relative order does not change the
        // result.
        presentersBinders = new HashMap<>();
        // The key is the view class, and the value wraps a new instance of the class named after
        // the view plus $$PresentersBinder. The explicit <Object> type argument fixes the list's
        // element type to Object, so the list matches the map's List<Object> value type whatever
        // the compiler would otherwise infer.
        presentersBinders.put(com.tordaria.zabava.v4.notification.view.PopupFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.notification.view.PopupFragment$$PresentersBinder()));
        // An activity class is registered exactly like the fragment classes around it. The map
        // draws no distinction by kind of view; only the exact class object matters for the
        // lookup.
        presentersBinders.put(com.tordaria.zabava.v4.ui.MainActivity.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.MainActivity$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.devices.view.DeleteDeviceFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.devices.view.DeleteDeviceFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.devices.view.SwitchDeviceFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.devices.view.SwitchDeviceFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.download.view.DownloadOptionsFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.download.view.DownloadOptionsFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.epg.buychannel.view.BuyChannelFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.epg.buychannel.view.BuyChannelFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.epg.multi.view.MultiEpgFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.epg.multi.view.MultiEpgFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.epg.view.EpgFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.epg.view.EpgFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.mediapositions.view.MediaPositionsFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.mediapositions.view.MediaPositionsFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.mediapositions.view.MediaPositionsTabFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.mediapositions.view.MediaPositionsTabFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.mediaview.view.MediaViewFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.mediaview.view.MediaViewFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.menu.view.MenuPhoneFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.menu.view.MenuPhoneFragment$$PresentersBinder()));
        // MenuPhoneFragment and MenuTabletFragment are separate keys, each with its own binder
        // instance. Lookups match the concrete view class, so each variant needs a line of its
        // own, and one does not fall back to the other.
        presentersBinders.put(com.tordaria.zabava.v4.ui.menu.view.MenuTabletFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.menu.view.MenuTabletFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.mycollection.view.MyCollectionFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.mycollection.view.MyCollectionFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.mycollection.view.MyCollectionTabFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.mycollection.view.MyCollectionTabFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.mycollection.view.OfflineAssetsTabFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.mycollection.view.OfflineAssetsTabFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.profiles.agelevel.view.AgeLevelFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.profiles.agelevel.view.AgeLevelFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.profiles.create.view.ProfileCreateFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.profiles.create.view.ProfileCreateFragment$$PresentersBinder()));
        // The same pattern holds for every Tablet-suffixed view in this block. Each has its own
        // key and binder, with no link in this map to the entry for its non-tablet counterpart.
        presentersBinders.put(com.tordaria.zabava.v4.ui.profiles.create.view.ProfileCreateTabletFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.profiles.create.view.ProfileCreateTabletFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.profiles.edit.view.ProfileEditFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.profiles.edit.view.ProfileEditFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.profiles.list.view.ProfilesFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.profiles.list.view.ProfilesFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.profiles.pin.view.ProfilePinFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.profiles.pin.view.ProfilePinFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.profiles.pin.view.ProfilePinTabletFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.profiles.pin.view.ProfilePinTabletFragment$$PresentersBinder()));
        // The dialog fragment and the plain fragment for purchase options are registered
        // independently. A lookup with either class returns only that class's own one-element
        // list.
        presentersBinders.put(com.tordaria.zabava.v4.ui.purchase.options.view.PurchaseOptionsDialogFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.purchase.options.view.PurchaseOptionsDialogFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.purchase.options.view.PurchaseOptionsFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.purchase.options.view.PurchaseOptionsFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.purchase.view.BillingFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.purchase.view.BillingFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.purchases.history.view.PurchaseHistoryFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.purchases.history.view.PurchaseHistoryFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.purchases.info.view.PurchaseInfoFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.purchases.info.view.PurchaseInfoFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.purchases.info.view.PurchaseInfoTabletFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.purchases.info.view.PurchaseInfoTabletFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.qa.apilogs.view.ApiLogsFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.qa.apilogs.view.ApiLogsFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.qa.billing.view.TestBillingFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.qa.billing.view.TestBillingFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.qa.login.view.QaLoginFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.qa.login.view.QaLoginFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.qa.notifications.view.TestNotificationFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.qa.notifications.view.TestNotificationFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.qa.pushnotifications.view.QaPushNotificationsFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.qa.pushnotifications.view.QaPushNotificationsFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.qa.qa.view.QaFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.qa.qa.view.QaFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.reminders.view.RemindersFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.reminders.view.RemindersFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.reminders.view.RemindersTabFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.reminders.view.RemindersTabFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.search.suggest.view.SearchSuggestFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.search.suggest.view.SearchSuggestFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.search.view.SearchResultFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.search.view.SearchResultFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.season.list.view.SeasonListFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.season.list.view.SeasonListFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.service.view.ServiceDetailsComplexDialogFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.service.view.ServiceDetailsComplexDialogFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.service.view.ServiceDetailsComplexFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.service.view.ServiceDetailsComplexFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.service.view.ServiceDetailsFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.service.view.ServiceDetailsFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.service.view.ServiceDetailsTabFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.service.view.ServiceDetailsTabFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.servicelist.view.AllServicesTabFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.servicelist.view.AllServicesTabFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.servicelist.view.ServiceListFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.servicelist.view.ServiceListFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.servicelist.view.ServiceListTabFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.servicelist.view.ServiceListTabFragment$$PresentersBinder()));
        // A view listed here but lacking a matching binder class would stop the whole class from
        // compiling, since each line names the binder type directly. Binder classes must therefore
        // exist at build time for every entry.
        presentersBinders.put(com.tordaria.zabava.v4.ui.settings.change.view.ChangeSettingFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.settings.change.view.ChangeSettingFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.settings.change.view.ChangeSettingTabletFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.settings.change.view.ChangeSettingTabletFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.settings.general.view.SettingsFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.settings.general.view.SettingsFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.settings.promo.view.ActivatePromoCodeFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.settings.promo.view.ActivatePromoCodeFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.settings.promo.view.ActivatePromoCodeTabletFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.settings.promo.view.ActivatePromoCodeTabletFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.splash.view.SplashErrorFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.splash.view.SplashErrorFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.splash.view.SplashFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.splash.view.SplashFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.terms.view.TermsFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.terms.view.TermsFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.vod.offline.view.OfflinePlayerFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.vod.offline.view.OfflinePlayerFragment$$PresentersBinder()));
        presentersBinders.put(com.tordaria.zabava.v4.ui.vod.view.MediaItemFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.vod.view.MediaItemFragment$$PresentersBinder()));
        // Once this put completes, the binder map holds one entry for each line of this block.
        // Nothing here ties a view's binder to any entry in the provider map, so the two maps must
        // be kept in step by hand.
        presentersBinders.put(com.tordaria.zabava.v4.ui.vodcatalog.view.VodCatalogFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.vodcatalog.view.VodCatalogFragment$$PresentersBinder()));
    }

    // Shared state strategy instances per strategy class
    private static Map<Class<?>, Object> strategies;

    static {
        // This map is filled last, after the other two. As with them, the field has no
        // initializer, so this assignment creates the only map it will ever hold.
        strategies = new HashMap<>();
        // Each key is a strategy class, and its value is a new instance of that same class. A
        // value fetched by its key can therefore be cast to the key's type without a
        // ClassCastException; this holds for every line in this block.
        strategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
        strategies.put(AddToEndStrategy.class, new AddToEndStrategy());
        // Only the no-argument constructor is used, so each shared instance starts in its default
        // configuration. A strategy that needed constructor arguments could not be registered this
        // way.
        strategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
        strategies.put(SingleStateStrategy.class, new SingleStateStrategy());
        strategies.put(SkipStrategy.class, new SkipStrategy());
        // This strategy comes from a package outside the Moxy library and is referenced by its
        // full name because it is not imported. It is registered the same way as the library
        // strategies, so a lookup by its class returns this one shared instance.
        strategies.put(ru.rt.video.app.utils.AddToEndSingleTagStrategy.class, new ru.rt.video.app.utils.AddToEndSingleTagStrategy());
    }
}
