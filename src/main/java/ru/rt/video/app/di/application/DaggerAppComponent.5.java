package ru.rt.video.app.di.application;

import android.app.NotificationManager;
import com.tordaria.zabava.dagger.v2.application.IAndroidComponent;
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider;
import com.tordaria.zabava.interactors.content.ContentAvailabilityInteractor;
import com.tordaria.zabava.interactors.offline.IOfflineInteractor;
import com.tordaria.zabava.smartlock.SmartLockManager;
import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.utils.PopupManager;
import com.tordaria.zabava.v4.download.OfflineAssetAvailabilityChecker;
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.epg.buychannel.presenter.BuyChannelPresenter;
import com.tordaria.zabava.v4.ui.epg.buychannel.view.BuyChannelFragment;
import com.tordaria.zabava.v4.ui.epg.buychannel.view.BuyChannelFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.menu.MenuManager;
import com.tordaria.zabava.v4.ui.menu.delegate.MenuDelegate;
import com.tordaria.zabava.v4.ui.purchase.options.presenter.PurchaseOptionsPresenter;
import com.tordaria.zabava.v4.ui.purchase.options.view.PurchaseOptionsDialogFragment;
import com.tordaria.zabava.v4.ui.purchase.options.view.PurchaseOptionsDialogFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.purchase.options.view.PurchaseOptionsFragment;
import com.tordaria.zabava.v4.ui.purchase.options.view.PurchaseOptionsFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.purchase.options.view.PurchaseOptionsHelper;
import com.tordaria.zabava.v4.ui.purchase.options.view.adapter.PurchaseItemAdapterDelegate;
import com.tordaria.zabava.v4.ui.purchase.options.view.adapter.PurchaseOptionAdapterDelegate;
import com.tordaria.zabava.v4.ui.purchase.options.view.adapter.PurchaseOptionsAdapter;
import com.tordaria.zabava.v4.ui.settings.change.view.ChangeSettingFragment;
import com.tordaria.zabava.v4.ui.settings.change.view.ChangeSettingFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.settings.change.view.ChangeSettingTabletFragment;
import com.tordaria.zabava.v4.ui.settings.change.view.ChangeSettingTabletFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.settings.change.view.SettingsMenuHelper;
import com.tordaria.zabava.v4.ui.settings.general.view.SettingsFragment;
import com.tordaria.zabava.v4.ui.settings.general.view.SettingsFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.settings.promo.presenter.ActivatePromoCodePresenter;
import com.tordaria.zabava.v4.ui.settings.promo.view.ActivatePromoCodeFragment;
import com.tordaria.zabava.v4.ui.settings.promo.view.ActivatePromoCodeFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.settings.promo.view.ActivatePromoCodeTabletFragment;
import com.tordaria.zabava.v4.ui.settings.promo.view.ActivatePromoCodeTabletFragment_MembersInjector;
import com.tordaria.zabava.v4.utils.ExternalLinkHandler;
import com.tordaria.zabava.v4.utils.MobilePreferencesManager;
import com.tordaria.zabava.v4.utils.orientation.BuyChannelOrientationEventListener;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.rt.video.app.analytic.di.IAnalyticsProvider;
import ru.rt.video.app.billing.api.IBillingEventsManager;
import ru.rt.video.app.billing.api.di.IBillingFeatureProvider;
import ru.rt.video.app.common.PurchaseOptionsHolder;
import ru.rt.video.app.common.ui.IActivityHolder;
import ru.rt.video.app.common.ui.PurchaseButtonsHelper;
import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.di.INetworkProvider;
import ru.rt.video.app.di.activity.ActivityComponent;
import ru.rt.video.app.di.activity.ActivityModule;
import ru.rt.video.app.di.buychannel.BuyChannelComponent;
import ru.rt.video.app.di.purchaseoptions.PurchaseOptionsComponent;
import ru.rt.video.app.di.purchaseoptions.PurchaseOptionsModule;
import ru.rt.video.app.di.purchaseoptions.PurchaseOptionsModule_ProvidePurchaseMediaItemAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.purchaseoptions.PurchaseOptionsModule_ProvidePurchaseOptionAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.purchaseoptions.PurchaseOptionsModule_ProvidePurchaseOptionsAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.purchaseoptions.PurchaseOptionsModule_ProvidePurchaseOptionsHelper$app4_userReleaseFactory;
import ru.rt.video.app.di.purchaseoptions.PurchaseOptionsModule_ProvidePurchaseOptionsPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.season.list.SeasonListComponent;
import ru.rt.video.app.di.season.list.SeasonListModule;
import ru.rt.video.app.di.settings.change.ChangeSettingComponent;
import ru.rt.video.app.di.settings.change.ChangeSettingDependencies;
import ru.rt.video.app.di.settings.change.ChangeSettingModule;
import ru.rt.video.app.di.settings.change.ChangeSettingModule_ProvideActivatePromoCodePresenterFactory;
import ru.rt.video.app.di.settings.change.ChangeSettingModule_ProvideChangeSettingPresenterFactoryFactory;
import ru.rt.video.app.di.settings.change.ChangeSettingModule_ProvideChangeSettingsDependenciesFactory;
import ru.rt.video.app.di.settings.change.ChangeSettingModule_ProvideSettingsMenuHelperFactory;
import ru.rt.video.app.di.settings.change.ChangeSettingPresenterFactory;
import ru.rt.video.app.di.settings.general.SettingsComponent;
import ru.rt.video.app.di.settings.general.SettingsModule;
import ru.rt.video.app.di.settings.general.SettingsModule_ProvideSettingsPresenterFactory;
import ru.rt.video.app.domain.api.di.IDomainProvider;
import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.navigation.api.di.INavigatorProvider;
import ru.rt.video.app.payment.api.interactors.IPaymentsFlowInteractor;
import ru.rt.video.app.pincode.api.di.IPinCodeProvider;
import ru.rt.video.app.pincode.api.interactor.IPinInteractor;
import ru.rt.video.app.profile.api.di.IProfileProvider;
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor;
import ru.rt.video.app.profile.api.interactors.settings.IProfileSettingsInteractor;
import ru.rt.video.app.push.api.IResponseNotificationManager;
import ru.rt.video.app.push.api.NotificationPopupFactory;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.di.IUtilsProvider;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

/**
 * Root component. The final fields are the feature-level providers it reads on each inject call.
 * The Provider fields feed the subcomponent graphs. Nested non-static classes reach both through
 * DaggerAppComponent.this, so every subcomponent belongs to exactly one root instance.
 */
public final class DaggerAppComponent implements AppComponent {
    private final IUtilsProvider utilsProvider;
    private final IDomainProvider domainProvider;
    private final IUtilitiesProvider utilitiesProvider;
    private final AppComponentProvider appComponentProvider;
    private final INetworkProvider networkProvider;
    private final IAndroidComponent androidComponent;
    private final INavigatorProvider navigatorProvider;
    private final IProfileProvider profileProvider;
    private final IPinCodeProvider pinCodeProvider;
    private final IAnalyticsProvider analyticsProvider;
    private final IBillingFeatureProvider billingFeatureProvider;
    /**
     * Subcomponent constructors pass these fields to their factories, so the fields must be
     * assigned before any subcomponent below is created. Otherwise the factory receives null in
     * place of a Provider.
     */
    private Provider<NotificationManager> notificationManager;
    private Provider<IResourceResolver> resourceResolver;
    private Provider<RxSchedulersAbs> rxSchedulers;
    private Provider<IOfflineInteractor> offlineInteractor;
    private Provider<IBillingEventsManager> billingEventsManager;
    private Provider<ErrorMessageResolver> errorMessageResolver;
    private Provider<IRouter> router;
    private Provider<MobilePreferencesManager> mobilePreferencesManager;
    private Provider<CorePreferences> corePreferences;
    private Provider<ILoginInteractor> loginInteractor;
    private Provider<IPinInteractor> pinInteractor;
    private Provider<IResponseNotificationManager> responseNotificationManager;
    private Provider<IProfileSettingsInteractor> profileSettingsInteractor;

    /**
     * Per-activity subcomponent. Its Provider fields (activityHolder, menuManager and others) are
     * read by the screen subcomponents nested inside it, so those screens see this activity's
     * instances and no other activity's.
     */
    final class ActivityComponentImpl implements ActivityComponent {
        private final ActivityModule activityModule;
        private Provider<IActivityHolder> activityHolder;
        private Provider<MenuManager> menuManager;
        private Provider<SmartLockManager> smartLockManager;
        private Provider<MenuDelegate> menuDelegate;
        private Provider<PopupManager> popupManager;
        private Provider<NotificationPopupFactory> notificationPopupFactory;
        private Provider<ContentAvailabilityInteractor> contentAvailabilityInteractor;
        private Provider<OfflineAssetAvailabilityChecker> offlineAssetAvailabilityChecker;
        private Provider<IPaymentsFlowInteractor> paymentsFlowInteractor;

        final class BuyChannelComponentImpl implements BuyChannelComponent {
            /**
             * Java runs field initializers in textual order, and each initializer reads the field
             * above it. Reordering these three would pass null into a factory. DoubleCheck makes
             * each of them one instance per BuyChannelComponentImpl.
             */
            private Provider<ExternalLinkHandler> externalLinkHandler = DoubleCheck.provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(uiEventsModule, ActivityComponentImpl.this.activityHolder));
            /**
             * The handler combines the root's router with this component's own
             * externalLinkHandler. It is never shared with the handler of any other screen
             * component.
             */
            private Provider<UiEventsHandler> uiEventsHandler = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(uiEventsModule, DaggerAppComponent.this.router, externalLinkHandler));
            private Provider<PurchaseButtonsHelper> purchaseButtonsHelper = DoubleCheck.provider(UiEventsModule_ProvidePurchaseButtonsHelperFactory.create(uiEventsModule, uiEventsHandler, DaggerAppComponent.this.corePreferences));
            private Provider<BuyChannelPresenter> buyChannelPresenter;

            @Override
            public final void inject(BuyChannelFragment injectInstance) {
                // Preconditions.checkNotNull throws NullPointerException with this message if
                // getRouter() returns null. The router is fetched from navigatorProvider on every
                // inject call rather than cached here.
                BaseMvpFragment_MembersInjector.injectRouter(injectInstance, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(injectInstance, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                // get() on a DoubleCheck provider returns the same instance each time. Every
                // fragment injected by this component therefore shares one handler and one helper.
                BuyChannelFragment_MembersInjector.injectUiEventsHandler(injectInstance, uiEventsHandler.get());
                BuyChannelFragment_MembersInjector.injectPurchaseButtonsHelper(injectInstance, purchaseButtonsHelper.get());
                BuyChannelFragment_MembersInjector.injectCorePreferences(injectInstance, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getCorePreferences(), "Cannot return null from a non-@Nullable component method"));
                // A new listener is built on every inject call, bound to the holder of the
                // enclosing activity component. It is not memoized.
                BuyChannelFragment_MembersInjector.injectOrientationListener(injectInstance, new BuyChannelOrientationEventListener((IActivityHolder) ActivityComponentImpl.this.activityHolder.get()));
                BuyChannelFragment_MembersInjector.injectBuyChannelPresenter(injectInstance, buyChannelPresenter.get());
            }
        }

        /**
         * Subcomponent for the settings-change and promo-code screens, covering both phone and
         * tablet variants.
         */
        final class ChangeSettingComponentImpl implements ChangeSettingComponent {
            private Provider<ChangeSettingDependencies> changeSettingDependencies;
            private Provider<ChangeSettingPresenterFactory> changeSettingPresenterFactory;
            private Provider<SettingsMenuHelper> settingsMenuHelper;
            private Provider<ActivatePromoCodePresenter> activatePromoCodePresenter;

            /**
             * The module is not stored; it is used only to create the factories below. Each
             * provider is memoized per component instance.
             */
            private ChangeSettingComponentImpl(ChangeSettingModule module) {
                // changeSettingDependencies must be assigned before the next line, because the
                // presenter-factory provider is built from this field's current value.
                this.changeSettingDependencies = DoubleCheck.provider(ChangeSettingModule_ProvideChangeSettingsDependenciesFactory.create(module, DaggerAppComponent.this.profileSettingsInteractor, DaggerAppComponent.this.pinInteractor, DaggerAppComponent.this.loginInteractor, DaggerAppComponent.this.rxSchedulers, DaggerAppComponent.this.errorMessageResolver, DaggerAppComponent.this.resourceResolver, DaggerAppComponent.this.router, DaggerAppComponent.this.responseNotificationManager));
                this.changeSettingPresenterFactory = DoubleCheck.provider(ChangeSettingModule_ProvideChangeSettingPresenterFactoryFactory.create(module, this.changeSettingDependencies));
                this.settingsMenuHelper = DoubleCheck.provider(ChangeSettingModule_ProvideSettingsMenuHelperFactory.create(module, DaggerAppComponent.this.resourceResolver));
                // Memoized, so a phone and a tablet promo fragment injected by the same
                // ChangeSettingComponentImpl get the same presenter instance.
                this.activatePromoCodePresenter = DoubleCheck.provider(ChangeSettingModule_ProvideActivatePromoCodePresenterFactory.create(module, DaggerAppComponent.this.profileSettingsInteractor, DaggerAppComponent.this.rxSchedulers, DaggerAppComponent.this.errorMessageResolver, DaggerAppComponent.this.responseNotificationManager));
            }

            // Accessor constructor; the byte argument is not used.
            ChangeSettingComponentImpl(ChangeSettingModule module, byte ignored) {
                this(module);
            }

            @Override
            public final void inject(ChangeSettingFragment injectInstance) {
                // The phone variant also receives the base-fragment router and resource resolver.
                // Each is fetched per call and null-checked.
                BaseMvpFragment_MembersInjector.injectRouter(injectInstance, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(injectInstance, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                ChangeSettingFragment_MembersInjector.injectPresenterFactory(injectInstance, this.changeSettingPresenterFactory.get());
                ChangeSettingFragment_MembersInjector.injectSettingsMenuHelper(injectInstance, this.settingsMenuHelper.get());
            }

            @Override
            public final void inject(ChangeSettingTabletFragment injectInstance) {
                // The tablet variant receives only these two members. Its base-class router and
                // resource resolver are not set by this method.
                ChangeSettingTabletFragment_MembersInjector.injectPresenterFactory(injectInstance, this.changeSettingPresenterFactory.get());
                ChangeSettingTabletFragment_MembersInjector.injectSettingsMenuHelper(injectInstance, this.settingsMenuHelper.get());
            }

            @Override
            public final void inject(ActivatePromoCodeFragment injectInstance) {
                BaseMvpFragment_MembersInjector.injectRouter(injectInstance, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(injectInstance, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                // Presenter comes from the memoized provider, so repeated injections by this
                // component hand out the same presenter.
                ActivatePromoCodeFragment_MembersInjector.injectPresenter(injectInstance, this.activatePromoCodePresenter.get());
            }

            @Override
            public final void inject(ActivatePromoCodeTabletFragment injectInstance) {
                // Presenter is injected before the router here, the reverse of the phone variant.
                // The router comes through this fragment's own injector, not the base-class one.
                ActivatePromoCodeTabletFragment_MembersInjector.injectPresenter(injectInstance, this.activatePromoCodePresenter.get());
                ActivatePromoCodeTabletFragment_MembersInjector.injectRouter(injectInstance, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
            }
        }

        /**
         * Each instance builds its own modules and providers. Two season-list components never
         * share a handler, helper or purchase-options holder.
         */
        final class SeasonListComponentImpl implements SeasonListComponent {
            private final SeasonListModule seasonListModule;
            private final UiEventsModule uiEventsModule;
            private final PurchaseOptionsHolderModule purchaseOptionsHolderModule;
            private Provider<ExternalLinkHandler> externalLinkHandler;
            private Provider<UiEventsHandler> uiEventsHandler;
            private Provider<PurchaseButtonsHelper> purchaseButtonsHelper;
            private Provider<PurchaseOptionsHolder> purchaseOptionsHolder;

            /**
             * The modules are created here rather than passed in, so callers supply only the
             * SeasonListModule.
             */
            private SeasonListComponentImpl(SeasonListModule seasonListModule) {
                this.seasonListModule = seasonListModule;
                this.uiEventsModule = new UiEventsModule();
                this.purchaseOptionsHolderModule = new PurchaseOptionsHolderModule();
                // Order matters: uiEventsHandler reads externalLinkHandler, and
                // purchaseButtonsHelper reads uiEventsHandler. Each must be assigned before the
                // next factory is created.
                this.externalLinkHandler = DoubleCheck.provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(this.uiEventsModule, ActivityComponentImpl.this.activityHolder));
                this.uiEventsHandler = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(this.uiEventsModule, DaggerAppComponent.this.router, this.externalLinkHandler));
                this.purchaseButtonsHelper = DoubleCheck.provider(UiEventsModule_ProvidePurchaseButtonsHelperFactory.create(this.uiEventsModule, this.uiEventsHandler, DaggerAppComponent.this.corePreferences));
                // The holder factory takes only the module, so the holder has no dependency on the
                // other providers here.
                this.purchaseOptionsHolder = DoubleCheck.provider(PurchaseOptionsHolderModule_ProvidePurchaseOptionsHolder$app4_userReleaseFactory.create(this.purchaseOptionsHolderModule));
            }

            // Accessor constructor; the byte argument is not used.
            SeasonListComponentImpl(SeasonListModule module, byte ignored) {
                this(module);
            }
        }

        /**
         * Subcomponent for the purchase-options dialog and fragment. The same graph serves both,
         * so within one component they share presenter, adapter and helper instances.
         */
        final class PurchaseOptionsComponentImpl implements PurchaseOptionsComponent {
            private final UiEventsModule uiEventsModule;
            private final PurchaseOptionsHolderModule purchaseOptionsHolderModule;
            private Provider<PurchaseOptionsPresenter> purchaseOptionsPresenter;
            private Provider<ExternalLinkHandler> externalLinkHandler;
            private Provider<UiEventsHandler> uiEventsHandler;
            private Provider<PurchaseOptionsHolder> purchaseOptionsHolder;
            private Provider<PurchaseOptionAdapterDelegate> purchaseOptionAdapterDelegate;
            private Provider<PurchaseItemAdapterDelegate> purchaseItemAdapterDelegate;
            private Provider<PurchaseOptionsAdapter> purchaseOptionsAdapter;
            private Provider<PurchaseOptionsHelper> purchaseOptionsHelper;

            /**
             * Assignment order follows the dependencies. Holder and handler come before the
             * adapter delegate and helper that read them, and the two delegates come before the
             * adapter.
             */
            private PurchaseOptionsComponentImpl(PurchaseOptionsModule purchaseOptionsModule) {
                this.uiEventsModule = new UiEventsModule();
                this.purchaseOptionsHolderModule = new PurchaseOptionsHolderModule();
                // The presenter depends only on the module and the root's billing events manager,
                // so it can be built first.
                this.purchaseOptionsPresenter = DoubleCheck.provider(PurchaseOptionsModule_ProvidePurchaseOptionsPresenter$app4_userReleaseFactory.create(purchaseOptionsModule, DaggerAppComponent.this.billingEventsManager));
                this.externalLinkHandler = DoubleCheck.provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(this.uiEventsModule, ActivityComponentImpl.this.activityHolder));
                this.uiEventsHandler = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(this.uiEventsModule, DaggerAppComponent.this.router, this.externalLinkHandler));
                // One holder per component, memoized. The option adapter delegate and the helper
                // below both receive this same instance.
                this.purchaseOptionsHolder = DoubleCheck.provider(PurchaseOptionsHolderModule_ProvidePurchaseOptionsHolder$app4_userReleaseFactory.create(this.purchaseOptionsHolderModule));
                this.purchaseOptionAdapterDelegate = DoubleCheck.provider(PurchaseOptionsModule_ProvidePurchaseOptionAdapterDelegate$app4_userReleaseFactory.create(purchaseOptionsModule, this.uiEventsHandler, DaggerAppComponent.this.corePreferences, this.purchaseOptionsHolder));
                this.purchaseItemAdapterDelegate = DoubleCheck.provider(PurchaseOptionsModule_ProvidePurchaseMediaItemAdapterDelegate$app4_userReleaseFactory.create(purchaseOptionsModule));
                // The adapter is built from the two memoized delegates, so its delegates are the
                // same objects every time it is resolved.
                this.purchaseOptionsAdapter = DoubleCheck.provider(PurchaseOptionsModule_ProvidePurchaseOptionsAdapter$app4_userReleaseFactory.create(purchaseOptionsModule, this.purchaseOptionAdapterDelegate, this.purchaseItemAdapterDelegate));
                // The helper shares uiEventsHandler and purchaseOptionsHolder with the adapter
                // delegate. It uses the root router Provider rather than
                // navigatorProvider.getRouter().
                this.purchaseOptionsHelper = DoubleCheck.provider(PurchaseOptionsModule_ProvidePurchaseOptionsHelper$app4_userReleaseFactory.create(purchaseOptionsModule, this.uiEventsHandler, DaggerAppComponent.this.router, this.purchaseOptionsHolder));
            }

            // Accessor constructor; the byte argument is not used.
            PurchaseOptionsComponentImpl(PurchaseOptionsModule module, byte ignored) {
                this(module);
            }

            @Override
            public final void inject(PurchaseOptionsDialogFragment injectInstance) {
                // The dialog variant receives no base-fragment router or resource resolver from
                // this method.
                PurchaseOptionsDialogFragment_MembersInjector.injectPresenter(injectInstance, this.purchaseOptionsPresenter.get());
                PurchaseOptionsDialogFragment_MembersInjector.injectAdapter(injectInstance, this.purchaseOptionsAdapter.get());
                PurchaseOptionsDialogFragment_MembersInjector.injectHelper(injectInstance, this.purchaseOptionsHelper.get());
            }

            @Override
            public final void inject(PurchaseOptionsFragment injectInstance) {
                // The fragment variant gets the base-class router and resource resolver. Each is
                // fetched per call, and a null return throws NullPointerException with the message
                // shown.
                BaseMvpFragment_MembersInjector.injectRouter(injectInstance, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(injectInstance, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                PurchaseOptionsFragment_MembersInjector.injectPresenter(injectInstance, this.purchaseOptionsPresenter.get());
                PurchaseOptionsFragment_MembersInjector.injectAdapter(injectInstance, this.purchaseOptionsAdapter.get());
                PurchaseOptionsFragment_MembersInjector.injectHelper(injectInstance, this.purchaseOptionsHelper.get());
            }
        }

        /**
         * Holds the SettingsModule it was created with. Its inject method builds the presenter
         * without a Provider, so nothing here is memoized per component.
         */
        final class SettingsComponentImpl implements SettingsComponent {
            private final SettingsModule settingsModule;

            /**
             * Only stores the module. No providers are created, so building this component does no
             * work up front.
             */
            private SettingsComponentImpl(SettingsModule settingsModule) {
                this.settingsModule = settingsModule;
            }

            // Accessor constructor; the byte argument is not used.
            SettingsComponentImpl(SettingsModule module, byte ignored) {
                this(module);
            }

            @Override
            public final void inject(SettingsFragment injectInstance) {
                BaseMvpFragment_MembersInjector.injectRouter(injectInstance, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(injectInstance, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                // The presenter argument is built anew on every inject call, so each
                // SettingsFragment gets its own. Every interactor from profileProvider,
                // utilsProvider, utilitiesProvider and navigatorProvider is null-checked, and the
                // first null throws before the presenter is built. menuManager and
                // smartLockManager come from the enclosing activity component.
                SettingsFragment_MembersInjector.injectPresenter(injectInstance, SettingsModule_ProvideSettingsPresenterFactory.create(Preconditions.checkNotNull(DaggerAppComponent.this.profileProvider.getProfileInteractor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.profileProvider.getProfileSettingsInteractor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.profileProvider.getMenuLoadInteractor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.profileProvider.getLoginInteractor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.utilsProvider.getRxSchedulers(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getErrorMessageResolver(), "Cannot return null from a non-@Nullable component method"), (MobilePreferencesManager) DaggerAppComponent.this.mobilePreferencesManager.get(), (MenuManager) ActivityComponentImpl.this.menuManager.get(), (SmartLockManager) ActivityComponentImpl.this.smartLockManager.get(), (IOfflineInteractor) DaggerAppComponent.this.offlineInteractor.get(), Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method")));
                // The same mobilePreferencesManager Provider feeds both the presenter and the
                // fragment. Whether they share one instance depends on how that Provider is built.
                SettingsFragment_MembersInjector.injectPreferencesManager(injectInstance, (MobilePreferencesManager) DaggerAppComponent.this.mobilePreferencesManager.get());
            }
        }
    }
}
