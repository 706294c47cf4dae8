/*
 * Maps Moxy presenter classes to view-state providers, view classes to presenter binders, and
 * strategy classes to strategy instances, so the library can find these helper objects at runtime.
 * Each of the three static maps is filled by the static block right after its declaration. All
 * objects are therefore built once, the first time any static method here runs, and the same
 * instances are handed out on every later call. The three public getters only read the maps, look
 * up by exact Class key and return null when a class was never registered. Nothing writes to the
 * private maps after class initialization.
 */
package com.arellomobile.mvp;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Moxy's registry of view-state providers, presenter binders and strategies for the whole app,
 * in the form Moxy's processor would write it: each map is filled once in a static block.
 */
@SuppressWarnings({"ALL", "unchecked"})
public final class MoxyReflector {
    // Maps each presenter class to its provider, stored as Object and cast back in getViewState.
    // The field is declared before its static block because Java runs static initializers in
    // textual order. Java also rejects a simple-name use of a static field in an initializer
    // placed above its declaration, so moving the block up would not compile.
    private static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();

    static {
        // Each entry pairs a presenter class with one provider instance created right here during
        // class initialization. If any of these constructors throws, the whole class fails to
        // initialize. The first caller then gets ExceptionInInitializerError and later callers get
        // NoClassDefFoundError, so no lookup in any of the three maps works.
        sViewStateProviders.put(com.tordaria.zabava.v4.notification.presenter.PopupPresenter.class, new com.tordaria.zabava.v4.notification.presenter.PopupPresenter$$ViewStateProvider());
        // Keys match by Class equality, which for Class objects is identity, so only this exact
        // presenter class finds its provider. A subclass of MainPresenter passed to getViewState
        // would not match this entry and would get null unless it had an entry of its own.
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.MainPresenter.class, new com.tordaria.zabava.v4.ui.MainPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.devices.presenter.DeleteDevicePresenter.class, new com.tordaria.zabava.v4.ui.devices.presenter.DeleteDevicePresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.devices.presenter.SwitchDevicePresenter.class, new com.tordaria.zabava.v4.ui.devices.presenter.SwitchDevicePresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.download.presenter.DownloadOptionsPresenter.class, new com.tordaria.zabava.v4.ui.download.presenter.DownloadOptionsPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.epg.buychannel.presenter.BuyChannelPresenter.class, new com.tordaria.zabava.v4.ui.epg.buychannel.presenter.BuyChannelPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.epg.multi.presenter.MultiEpgPresenter.class, new com.tordaria.zabava.v4.ui.epg.multi.presenter.MultiEpgPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.epg.presenter.EpgPresenter.class, new com.tordaria.zabava.v4.ui.epg.presenter.EpgPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.mediapositions.presenter.MediaPositionsPresenter.class, new com.tordaria.zabava.v4.ui.mediapositions.presenter.MediaPositionsPresenter$$ViewStateProvider());
        // Tab presenters are registered separately from the presenters on the line above. Each
        // presenter class that needs a view state must have its own key, since no lookup walks the
        // class hierarchy or groups related presenters.
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.mediapositions.presenter.MediaPositionsTabPresenter.class, new com.tordaria.zabava.v4.ui.mediapositions.presenter.MediaPositionsTabPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.mediaview.presenter.MediaViewPresenter.class, new com.tordaria.zabava.v4.ui.mediaview.presenter.MediaViewPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.menu.presenter.MenuPresenter.class, new com.tordaria.zabava.v4.ui.menu.presenter.MenuPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.mycollection.presenter.MyCollectionPresenter.class, new com.tordaria.zabava.v4.ui.mycollection.presenter.MyCollectionPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.mycollection.presenter.MyCollectionTabPresenter.class, new com.tordaria.zabava.v4.ui.mycollection.presenter.MyCollectionTabPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.mycollection.presenter.OfflineAssetsTabPresenter.class, new com.tordaria.zabava.v4.ui.mycollection.presenter.OfflineAssetsTabPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.profiles.agelevel.presenter.AgeLevelPresenter.class, new com.tordaria.zabava.v4.ui.profiles.agelevel.presenter.AgeLevelPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.profiles.create.presenter.ProfileCreatePresenter.class, new com.tordaria.zabava.v4.ui.profiles.create.presenter.ProfileCreatePresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.profiles.edit.presenter.ProfileEditPresenter.class, new com.tordaria.zabava.v4.ui.profiles.edit.presenter.ProfileEditPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.profiles.list.presenter.ProfilesPresenter.class, new com.tordaria.zabava.v4.ui.profiles.list.presenter.ProfilesPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.profiles.pin.presenter.ProfilePinPresenter.class, new com.tordaria.zabava.v4.ui.profiles.pin.presenter.ProfilePinPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.purchase.options.presenter.PurchaseOptionsPresenter.class, new com.tordaria.zabava.v4.ui.purchase.options.presenter.PurchaseOptionsPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.purchase.presenter.BillingPresenter.class, new com.tordaria.zabava.v4.ui.purchase.presenter.BillingPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.purchases.history.presenter.PurchaseHistoryPresenter.class, new com.tordaria.zabava.v4.ui.purchases.history.presenter.PurchaseHistoryPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.purchases.info.presenter.PurchaseInfoPresenter.class, new com.tordaria.zabava.v4.ui.purchases.info.presenter.PurchaseInfoPresenter$$ViewStateProvider());
        // These entries are handled like any other, so their providers are built at class
        // initialization together with the rest, whether or not those presenters are ever used.
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.qa.apilogs.presenter.ApiLogsPresenter.class, new com.tordaria.zabava.v4.ui.qa.apilogs.presenter.ApiLogsPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.qa.billing.presenter.TestBillingPresenter.class, new com.tordaria.zabava.v4.ui.qa.billing.presenter.TestBillingPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.qa.login.presenter.QaLoginPresenter.class, new com.tordaria.zabava.v4.ui.qa.login.presenter.QaLoginPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.qa.notifications.presenter.TestNotificationPresenter.class, new com.tordaria.zabava.v4.ui.qa.notifications.presenter.TestNotificationPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.qa.pushnotifications.presenter.QaPushNotificationPresenter.class, new com.tordaria.zabava.v4.ui.qa.pushnotifications.presenter.QaPushNotificationPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.qa.qa.presenter.QaPresenter.class, new com.tordaria.zabava.v4.ui.qa.qa.presenter.QaPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.reminders.presenter.RemindersPresenter.class, new com.tordaria.zabava.v4.ui.reminders.presenter.RemindersPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.reminders.presenter.RemindersTabPresenter.class, new com.tordaria.zabava.v4.ui.reminders.presenter.RemindersTabPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.search.presenter.SearchResultPresenter.class, new com.tordaria.zabava.v4.ui.search.presenter.SearchResultPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.search.suggest.presenter.SearchSuggestPresenter.class, new com.tordaria.zabava.v4.ui.search.suggest.presenter.SearchSuggestPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.service.presenter.ServiceComplexOptionsPresenter.class, new com.tordaria.zabava.v4.ui.service.presenter.ServiceComplexOptionsPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.service.presenter.ServiceDetailsPresenter.class, new com.tordaria.zabava.v4.ui.service.presenter.ServiceDetailsPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.service.presenter.ServiceDetailsTabPresenter.class, new com.tordaria.zabava.v4.ui.service.presenter.ServiceDetailsTabPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.servicelist.presenter.AllServicesTabPresenter.class, new com.tordaria.zabava.v4.ui.servicelist.presenter.AllServicesTabPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.servicelist.presenter.ServiceListPresenter.class, new com.tordaria.zabava.v4.ui.servicelist.presenter.ServiceListPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.servicelist.presenter.ServiceListTabPresenter.class, new com.tordaria.zabava.v4.ui.servicelist.presenter.ServiceListTabPresenter$$ViewStateProvider());
        // The email, password, phone and pin presenters each get a separate provider entry, while
        // the binder map has only ChangeSettingFragment and ChangeSettingTabletFragment as view
        // keys from the matching view package. Provider lookups go by presenter class and binder
        // lookups by view class, so the two maps need not have matching counts.
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.settings.change.presenters.email.AttachEmailPresenter.class, new com.tordaria.zabava.v4.ui.settings.change.presenters.email.AttachEmailPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.settings.change.presenters.email.ChangeEmailPresenter.class, new com.tordaria.zabava.v4.ui.settings.change.presenters.email.ChangeEmailPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.settings.change.presenters.email.DeleteEmailPresenter.class, new com.tordaria.zabava.v4.ui.settings.change.presenters.email.DeleteEmailPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.settings.change.presenters.password.ChangePasswordPresenter.class, new com.tordaria.zabava.v4.ui.settings.change.presenters.password.ChangePasswordPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.settings.change.presenters.password.ResetPasswordPresenter.class, new com.tordaria.zabava.v4.ui.settings.change.presenters.password.ResetPasswordPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.settings.change.presenters.phone.AttachPhonePresenter.class, new com.tordaria.zabava.v4.ui.settings.change.presenters.phone.AttachPhonePresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.settings.change.presenters.phone.ChangePhonePresenter.class, new com.tordaria.zabava.v4.ui.settings.change.presenters.phone.ChangePhonePresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.settings.change.presenters.phone.DeletePhonePresenter.class, new com.tordaria.zabava.v4.ui.settings.change.presenters.phone.DeletePhonePresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.settings.change.presenters.pin.ResetPinPresenter.class, new com.tordaria.zabava.v4.ui.settings.change.presenters.pin.ResetPinPresenter$$ViewStateProvider());
        // This entry sits between settings entries, and that has no effect, because HashMap keeps
        // no insertion order and lookups use the key only. A new presenter can go on any line of
        // the block. A second put with a key already present would silently replace the earlier
        // provider.
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.season.list.presenter.SeasonListPresenter.class, new com.tordaria.zabava.v4.ui.season.list.presenter.SeasonListPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.settings.general.presenter.SettingsPresenter.class, new com.tordaria.zabava.v4.ui.settings.general.presenter.SettingsPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.settings.promo.presenter.ActivatePromoCodePresenter.class, new com.tordaria.zabava.v4.ui.settings.promo.presenter.ActivatePromoCodePresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.splash.presenter.SplashErrorPresenter.class, new com.tordaria.zabava.v4.ui.splash.presenter.SplashErrorPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.splash.presenter.SplashPresenter.class, new com.tordaria.zabava.v4.ui.splash.presenter.SplashPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.terms.presenter.TermsPresenter.class, new com.tordaria.zabava.v4.ui.terms.presenter.TermsPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.vod.offline.presenter.OfflinePlayerPresenter.class, new com.tordaria.zabava.v4.ui.vod.offline.presenter.OfflinePlayerPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.vod.presenter.MediaItemPresenter.class, new com.tordaria.zabava.v4.ui.vod.presenter.MediaItemPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.tordaria.zabava.v4.ui.vodcatalog.presenter.VodCatalogPresenter.class, new com.tordaria.zabava.v4.ui.vodcatalog.presenter.VodCatalogPresenter$$ViewStateProvider());
        // From here the keys come from a second package tree. The map draws no distinction between
        // trees, so presenters from both are looked up the same way.
        sViewStateProviders.put(ru.rt.video.app.feature.login.loginstep.presenter.LoginStep1Presenter.class, new ru.rt.video.app.feature.login.loginstep.presenter.LoginStep1Presenter$$ViewStateProvider());
        sViewStateProviders.put(ru.rt.video.app.feature.login.loginstep.presenter.LoginStep2Presenter.class, new ru.rt.video.app.feature.login.loginstep.presenter.LoginStep2Presenter$$ViewStateProvider());
        sViewStateProviders.put(ru.rt.video.app.feature.login.presenter.LoginPresenter.class, new ru.rt.video.app.feature.login.presenter.LoginPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.rt.video.app.feature.logintutorial.presenter.LoginTutorialPresenter.class, new ru.rt.video.app.feature.logintutorial.presenter.LoginTutorialPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.rt.video.app.feature.payment.presenter.BankCardPresenter.class, new ru.rt.video.app.feature.payment.presenter.BankCardPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.rt.video.app.feature.payment.presenter.ConfirmDialogPresenter.class, new ru.rt.video.app.feature.payment.presenter.ConfirmDialogPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.rt.video.app.feature.payment.presenter.DeleteBankCardPresenter.class, new ru.rt.video.app.feature.payment.presenter.DeleteBankCardPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.rt.video.app.feature.payment.presenter.PaymentMethodInfoPresenter.class, new ru.rt.video.app.feature.payment.presenter.PaymentMethodInfoPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.rt.video.app.feature.payment.presenter.PaymentMethodsPresenter.class, new ru.rt.video.app.feature.payment.presenter.PaymentMethodsPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.rt.video.app.feature.payment.presenter.RefillDuringPurchasePresenter.class, new ru.rt.video.app.feature.payment.presenter.RefillDuringPurchasePresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.rt.video.app.feature.payment.presenter.RefillSumPresenter.class, new ru.rt.video.app.feature.payment.presenter.RefillSumPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.rt.video.app.help.faq.presenter.FaqPresenter.class, new ru.rt.video.app.help.faq.presenter.FaqPresenter$$ViewStateProvider());
        // This is the last provider entry: 71 presenter classes are registered in total.
        // getViewState returns null for any presenter not listed in this block.
        sViewStateProviders.put(ru.rt.video.app.help.help.presenter.HelpPresenter.class, new ru.rt.video.app.help.help.presenter.HelpPresenter$$ViewStateProvider());
    }

    // Maps each view class to its list of presenter binders. Each list is built with
    // Arrays.asList, so it is fixed-size, and getPresenterBinders hands out this same list. A
    // caller that tries add or remove gets UnsupportedOperationException, while set would change
    // the shared list for every later caller.
    private static Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();

    static {
        // The explicit type argument fixes each list to List<Object>, matching the map's value
        // type whatever the binder's own class is. Every list in this block holds exactly one
        // binder instance, created once during class initialization.
        sPresenterBinders.put(com.tordaria.zabava.v4.notification.view.PopupFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.notification.view.PopupFragment$$PresentersBinder()));
        // MainActivity's binder sits beside MainPresenter's provider in the other map, but the two
        // maps are independent. A view key here says nothing about which presenter keys exist
        // there, and each lookup succeeds or returns null on its own.
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.MainActivity.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.MainActivity$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.devices.view.DeleteDeviceFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.devices.view.DeleteDeviceFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.devices.view.SwitchDeviceFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.devices.view.SwitchDeviceFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.download.view.DownloadOptionsFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.download.view.DownloadOptionsFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.epg.buychannel.view.BuyChannelFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.epg.buychannel.view.BuyChannelFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.epg.multi.view.MultiEpgFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.epg.multi.view.MultiEpgFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.epg.view.EpgFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.epg.view.EpgFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.mediapositions.view.MediaPositionsFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.mediapositions.view.MediaPositionsFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.mediapositions.view.MediaPositionsTabFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.mediapositions.view.MediaPositionsTabFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.mediaview.view.MediaViewFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.mediaview.view.MediaViewFragment$$PresentersBinder()));
        // The phone and tablet views are separate keys with separate binder instances, while the
        // provider map has a single MenuPresenter entry. Lookups by either view class succeed only
        // because both classes are listed.
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.menu.view.MenuPhoneFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.menu.view.MenuPhoneFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.menu.view.MenuTabletFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.menu.view.MenuTabletFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.mycollection.view.MyCollectionFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.mycollection.view.MyCollectionFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.mycollection.view.MyCollectionTabFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.mycollection.view.MyCollectionTabFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.mycollection.view.OfflineAssetsTabFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.mycollection.view.OfflineAssetsTabFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.profiles.agelevel.view.AgeLevelFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.profiles.agelevel.view.AgeLevelFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.profiles.create.view.ProfileCreateFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.profiles.create.view.ProfileCreateFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.profiles.edit.view.ProfileEditFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.profiles.edit.view.ProfileEditFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.profiles.list.view.ProfilesFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.profiles.list.view.ProfilesFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.profiles.pin.view.ProfilePinFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.profiles.pin.view.ProfilePinFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.profiles.pin.view.ProfilePinTabletFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.profiles.pin.view.ProfilePinTabletFragment$$PresentersBinder()));
        // The dialog and non-dialog variants are registered as distinct classes. Even if one
        // variant subclassed the other, it would still need its own line here, since the lookup
        // never falls back to a superclass entry.
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.purchase.options.view.PurchaseOptionsDialogFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.purchase.options.view.PurchaseOptionsDialogFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.purchase.options.view.PurchaseOptionsFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.purchase.options.view.PurchaseOptionsFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.purchase.view.BillingFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.purchase.view.BillingFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.purchases.history.view.PurchaseHistoryFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.purchases.history.view.PurchaseHistoryFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.purchases.info.view.PurchaseInfoFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.purchases.info.view.PurchaseInfoFragment$$PresentersBinder()));
        // The tablet variant is listed next to its phone counterpart. Omitting either line would
        // make getPresenterBinders return null for that exact class only.
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.purchases.info.view.PurchaseInfoTabletFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.purchases.info.view.PurchaseInfoTabletFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.qa.apilogs.view.ApiLogsFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.qa.apilogs.view.ApiLogsFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.qa.billing.view.TestBillingFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.qa.billing.view.TestBillingFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.qa.login.view.QaLoginFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.qa.login.view.QaLoginFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.qa.notifications.view.TestNotificationFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.qa.notifications.view.TestNotificationFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.qa.pushnotifications.view.QaPushNotificationsFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.qa.pushnotifications.view.QaPushNotificationsFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.qa.qa.view.QaFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.qa.qa.view.QaFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.reminders.view.RemindersFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.reminders.view.RemindersFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.reminders.view.RemindersTabFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.reminders.view.RemindersTabFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.search.suggest.view.SearchSuggestFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.search.suggest.view.SearchSuggestFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.search.view.SearchResultFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.search.view.SearchResultFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.service.view.ServiceDetailsComplexDialogFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.service.view.ServiceDetailsComplexDialogFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.service.view.ServiceDetailsComplexFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.service.view.ServiceDetailsComplexFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.service.view.ServiceDetailsFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.service.view.ServiceDetailsFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.service.view.ServiceDetailsTabFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.service.view.ServiceDetailsTabFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.servicelist.view.AllServicesTabFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.servicelist.view.AllServicesTabFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.servicelist.view.ServiceListFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.servicelist.view.ServiceListFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.servicelist.view.ServiceListTabFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.servicelist.view.ServiceListTabFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.settings.change.view.ChangeSettingFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.settings.change.view.ChangeSettingFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.season.list.view.SeasonListFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.season.list.view.SeasonListFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.settings.general.view.SettingsFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.settings.general.view.SettingsFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.settings.promo.view.ActivatePromoCodeFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.settings.promo.view.ActivatePromoCodeFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.settings.promo.view.ActivatePromoCodeTabletFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.settings.promo.view.ActivatePromoCodeTabletFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.splash.view.SplashErrorFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.splash.view.SplashErrorFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.splash.view.SplashFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.splash.view.SplashFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.terms.view.TermsFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.terms.view.TermsFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.vod.offline.view.OfflinePlayerFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.vod.offline.view.OfflinePlayerFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.vod.view.MediaItemFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.vod.view.MediaItemFragment$$PresentersBinder()));
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.vodcatalog.view.VodCatalogFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.vodcatalog.view.VodCatalogFragment$$PresentersBinder()));
        // The second package tree begins here for binders. LoginStep2Fragment is not in this run;
        // its entry comes near the end of the block, which changes nothing for lookups.
        sPresenterBinders.put(ru.rt.video.app.feature.login.loginstep.view.LoginStep1Fragment.class, Arrays.<Object>asList(new ru.rt.video.app.feature.login.loginstep.view.LoginStep1Fragment$$PresentersBinder()));
        sPresenterBinders.put(ru.rt.video.app.feature.login.view.LoginFragment.class, Arrays.<Object>asList(new ru.rt.video.app.feature.login.view.LoginFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.rt.video.app.feature.logintutorial.view.LoginTutorialFragment.class, Arrays.<Object>asList(new ru.rt.video.app.feature.logintutorial.view.LoginTutorialFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.rt.video.app.feature.payment.view.BankCardFragment.class, Arrays.<Object>asList(new ru.rt.video.app.feature.payment.view.BankCardFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.rt.video.app.feature.payment.view.ConfirmDialogFragment.class, Arrays.<Object>asList(new ru.rt.video.app.feature.payment.view.ConfirmDialogFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.rt.video.app.feature.payment.view.DeleteBankCardDialogFragment.class, Arrays.<Object>asList(new ru.rt.video.app.feature.payment.view.DeleteBankCardDialogFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.rt.video.app.feature.payment.view.PaymentMethodInfoDialogFragment.class, Arrays.<Object>asList(new ru.rt.video.app.feature.payment.view.PaymentMethodInfoDialogFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.rt.video.app.feature.payment.view.PaymentMethodsDialogFragment.class, Arrays.<Object>asList(new ru.rt.video.app.feature.payment.view.PaymentMethodsDialogFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.rt.video.app.feature.payment.view.PaymentMethodsFragment.class, Arrays.<Object>asList(new ru.rt.video.app.feature.payment.view.PaymentMethodsFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.rt.video.app.feature.payment.view.RefillDuringPurchaseDialogFragment.class, Arrays.<Object>asList(new ru.rt.video.app.feature.payment.view.RefillDuringPurchaseDialogFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.rt.video.app.feature.payment.view.RefillDuringPurchaseFragment.class, Arrays.<Object>asList(new ru.rt.video.app.feature.payment.view.RefillDuringPurchaseFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.rt.video.app.feature.payment.view.RefillSumFragment.class, Arrays.<Object>asList(new ru.rt.video.app.feature.payment.view.RefillSumFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.rt.video.app.help.faq.view.FaqFragment.class, Arrays.<Object>asList(new ru.rt.video.app.help.faq.view.FaqFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.rt.video.app.help.help.view.HelpFragment.class, Arrays.<Object>asList(new ru.rt.video.app.help.help.view.HelpFragment$$PresentersBinder()));
        // This entry is placed after the help entries rather than beside LoginStep1Fragment.
        // Position in the block only matters to readers. The thing to avoid when appending is a
        // duplicate key, whose put would overwrite the earlier list.
        sPresenterBinders.put(ru.rt.video.app.feature.login.loginstep.view.LoginStep2Fragment.class, Arrays.<Object>asList(new ru.rt.video.app.feature.login.loginstep.view.LoginStep2Fragment$$PresentersBinder()));
        // The tablet variants for profile creation and setting changes are also appended at the
        // end. Without these two lines getPresenterBinders would return null for those views, even
        // though their counterparts without the tablet suffix are registered.
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.profiles.create.view.ProfileCreateTabletFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.profiles.create.view.ProfileCreateTabletFragment$$PresentersBinder()));
        // This is the last binder entry, bringing the total to 73 view classes.
        sPresenterBinders.put(com.tordaria.zabava.v4.ui.settings.change.view.ChangeSettingTabletFragment.class, Arrays.<Object>asList(new com.tordaria.zabava.v4.ui.settings.change.view.ChangeSettingTabletFragment$$PresentersBinder()));
    }

    // Maps each strategy class to one shared strategy instance. Unlike the other two maps, the
    // value is the object itself rather than a provider or a list. getStrategy returns the stored
    // instance unchanged, so every caller asking for the same strategy class receives that same
    // object.
    private static Map<Class<?>, Object> sStrategies = new HashMap<>();

    static {
        // Six strategies are registered here. A caller asking for any other strategy class gets
        // null from getStrategy, so a newly written strategy has to be added to this block.
        sStrategies.put(com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class, new com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy());
        // A strategy from the app's own utils package sits among the library's strategies. The map
        // treats both alike, which is how an app-defined strategy becomes reachable through
        // getStrategy.
        sStrategies.put(ru.rt.video.app.utils.AddToEndSingleTagStrategy.class, new ru.rt.video.app.utils.AddToEndSingleTagStrategy());
        sStrategies.put(com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class, new com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy());
        sStrategies.put(com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class, new com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy());
        sStrategies.put(com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy.class, new com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy());
        // Each strategy is constructed once, here, with its no-argument constructor and reused for
        // every lookup. Any state such an instance held would be shared by all its users.
        sStrategies.put(com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class, new com.arellomobile.mvp.viewstate.strategy.SkipStrategy());
    }

    // Looks up the provider registered for presenterClass and asks it for a view state. It returns
    // null when the class has no entry, including when presenterClass is null, since no null key
    // is ever stored. For example, MainPresenter.class finds the provider from the static block
    // and returns its view state, while a MainPresenter subclass or a class never listed returns
    // null.
    public static Object getViewState(Class<?> presenterClass) {
        // The cast relies on every stored value being a ViewStateProvider. Because the map is
        // typed to Object, a value of another type would throw ClassCastException here, not at the
        // put.
        ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
        // A missing entry is reported as null instead of an exception, so callers must check the
        // result before using it.
        if (viewStateProvider == null) {
            return null;
        }
        // The provider was created once in the static block and is shared by all callers. Whatever
        // it returns is passed straight back as Object, with no check on its type.
        return viewStateProvider.getViewState();
    }

    // Returns the binder list registered for the exact view class given, or null when that class
    // has no entry. The list is the same object stored in the map and is fixed-size. For example,
    // MainActivity.class yields a one-element list holding the binder built in the static block.
    public static List<Object> getPresenterBinders(Class<?> delegated) {
        // This is a direct get with no fallback, so a subclass of a registered view does not
        // receive its parent's binders through this method.
        return sPresenterBinders.get(delegated);
    }

    // Returns the single shared instance for strategyClass, or null if it is not one of the six
    // registered classes. For example, SkipStrategy.class returns the object built by the last put
    // of the strategy block, and the same object on every later call.
    public static Object getStrategy(Class<?> strategyClass) {
        // Unlike getViewState, there is no cast here, so an unregistered class simply yields null
        // and the caller receives a plain Object.
        return sStrategies.get(strategyClass);
    }
}
