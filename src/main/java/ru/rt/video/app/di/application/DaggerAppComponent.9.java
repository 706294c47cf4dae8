package ru.rt.video.app.di.application;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import com.tordaria.zabava.dagger.v2.application.IAndroidComponent;
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider;
import com.tordaria.zabava.dagger.v2.application.MediaPositionSyncModule;
import com.tordaria.zabava.interactors.content.ContentAvailabilityInteractor;
import com.tordaria.zabava.interactors.offline.download.interfaces.DownloadNotificationManager;
import com.tordaria.zabava.smartlock.SmartLockManager;
import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.utils.NetworkStatusListener;
import com.tordaria.zabava.utils.PopupManager;
import com.tordaria.zabava.v4.download.OfflineAssetAvailabilityChecker;
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ChannelAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfChannelBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfLargeBannerBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfMediumBannerBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfSmallBannerBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfTabsBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.helper.LargeBannerViewPagerHelper;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.mediablock.ShelfMediaItemBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.menu.MenuManager;
import com.tordaria.zabava.v4.ui.menu.delegate.MenuDelegate;
import com.tordaria.zabava.v4.ui.qa.notifications.TestNotificationAdapter;
import com.tordaria.zabava.v4.ui.qa.notifications.presenter.TestNotificationPresenter;
import com.tordaria.zabava.v4.ui.qa.notifications.view.TestNotificationFragment;
import com.tordaria.zabava.v4.ui.qa.notifications.view.TestNotificationFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.reminders.adapters.RemindersAdapter;
import com.tordaria.zabava.v4.ui.reminders.presenter.RemindersPresenter;
import com.tordaria.zabava.v4.ui.reminders.presenter.RemindersTabPresenter;
import com.tordaria.zabava.v4.ui.reminders.view.RemindersFragment;
import com.tordaria.zabava.v4.ui.reminders.view.RemindersFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.servicelist.presenter.ServiceListPresenter;
import com.tordaria.zabava.v4.ui.servicelist.view.AllServicesTabFragment;
import com.tordaria.zabava.v4.ui.servicelist.view.AllServicesTabFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.servicelist.view.ServiceListFragment;
import com.tordaria.zabava.v4.ui.servicelist.view.ServiceListFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.servicelist.view.ServiceListTabFragment;
import com.tordaria.zabava.v4.ui.servicelist.view.ServiceListTabFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.servicelist.view.adapter.AllServicesBlockAdapterDelegate;
import com.tordaria.zabava.v4.utils.ExternalLinkHandler;
import com.tordaria.zabava.v4.utils.MobilePreferencesManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.rt.video.app.analytic.di.IAnalyticsProvider;
import ru.rt.video.app.billing.api.IBillingEventsManager;
import ru.rt.video.app.billing.api.di.IBillingFeatureProvider;
import ru.rt.video.app.common.PurchaseOptionsHolder;
import ru.rt.video.app.common.ui.IActivityHolder;
import ru.rt.video.app.common.ui.PurchaseButtonsHelper;
import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.database.download.DownloadDatabase;
import ru.rt.video.app.database.download.repository.DownloadRepository;
import ru.rt.video.app.database.download.utils.OfflineAssetsHelper;
import ru.rt.video.app.di.INetworkProvider;
import ru.rt.video.app.di.activity.ActivityComponent;
import ru.rt.video.app.di.activity.ActivityModule;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule_ProvideChannelAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule_ProvideLargeBannerViewPagerHelper$app4_userReleaseFactory;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule_ProvideShelfChannelBlockAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule_ProvideShelfLargeBannerBlockAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule_ProvideShelfMediaItemBlockAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule_ProvideShelfMediumBannerBlockAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule_ProvideShelfSmallBannerBlockAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule_ProvideShelfTabsBlockAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.reminders.RemindersComponent;
import ru.rt.video.app.di.reminders.RemindersModule;
import ru.rt.video.app.di.reminders.RemindersModule_ProvideRemindersAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.reminders.RemindersModule_ProvideRemindersPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.reminders.RemindersModule_ProvideRemindersTabPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.reminders.RemindersModule_ProvideTestNotificationAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.reminders.RemindersModule_ProvideTestNotificationPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.service.ServiceListComponent;
import ru.rt.video.app.di.service.ServiceListModule;
import ru.rt.video.app.di.service.ServiceListModule_ProvideAllServiceTabAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.service.ServiceListModule_ProvideAllServicesBlockAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.service.ServiceListModule_ProvideAllServicesTabPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.service.ServiceListModule_ProvideServiceListAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.service.ServiceListModule_ProvideServiceListPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.service.ServiceListModule_ProvideServiceListTabPresenter$app4_userReleaseFactory;
import ru.rt.video.app.domain.api.di.IDomainProvider;
import ru.rt.video.app.domain.api.tv.ITvInteractor;
import ru.rt.video.app.glide.GlideRequest;
import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.navigation.api.di.INavigatorProvider;
import ru.rt.video.app.payment.api.interactors.IPaymentsFlowInteractor;
import ru.rt.video.app.pincode.api.di.IPinCodeProvider;
import ru.rt.video.app.profile.api.di.IProfileProvider;
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor;
import ru.rt.video.app.profile.api.preferences.IProfilePrefs;
import ru.rt.video.app.push.api.NotificationPopupFactory;
import ru.rt.video.app.reminders.api.IRemindersInteractor;
import ru.rt.video.app.utils.FileUtils;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.di.IUtilsProvider;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

/**
 * Application-wide component. The nested component classes are inner classes, so each one reads
 * these fields through DaggerAppComponent.this and must be created from an instance whose
 * providers are already set.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Upstream component dependencies. Component methods call their getters directly, and a null
     * result fails the Preconditions.checkNotNull check with a NullPointerException.
     */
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
    private final MediaPositionSyncModule mediaPositionSyncModule;
    /**
     * Non-final, so whatever assigns these must finish before any nested component is built. The
     * nested constructors read them once and pass the Provider objects into factories, so a
     * provider still null at that moment stays null inside the factory.
     */
    private Provider<Context> context;
    private Provider<NotificationManager> notificationManager;
    private Provider<IResourceResolver> resourceResolver;
    private Provider<DownloadNotificationManager> downloadNotificationManager;
    private Provider<FileUtils> fileUtils;
    private Provider<DownloadDatabase> downloadDatabase;
    private Provider<OfflineAssetsHelper> offlineAssetsHelper;
    private Provider<DownloadRepository> downloadRepository;
    private Provider<RxSchedulersAbs> rxSchedulers;
    private Provider<UiCalculator> uiCalculator;
    private Provider<IServiceInteractor> serviceInteractor;
    private Provider<IBillingEventsManager> billingEventsManager;
    private Provider<ErrorMessageResolver> errorMessageResolver;
    private Provider<IRouter> router;
    private Provider<MobilePreferencesManager> mobilePreferencesManager;
    private Provider<CorePreferences> corePreferences;
    private Provider<IProfilePrefs> profilePrefs;
    private Provider<IRemindersInteractor> remindersInteractor;
    private Provider<ITvInteractor> tvInteractor;
    private Provider<NetworkStatusListener> networkStatusListener;

    /**
     * Lives inside one DaggerAppComponent. The service list and reminders components are inner
     * classes of it, so they can reach both this component's providers and the application ones.
     */
    final class ActivityComponentImpl implements ActivityComponent {
        /**
         * Read by the nested components when they are constructed. It must already be set when a
         * ServiceListComponentImpl or RemindersComponentImpl is created.
         */
        private Provider<IActivityHolder> activityHolder;
        private Provider<MenuManager> menuManager;
        private Provider<SmartLockManager> smartLockManager;
        private Provider<MenuDelegate> menuDelegate;
        private Provider<PopupManager> popupManager;
        private Provider<NotificationPopupFactory> notificationPopupFactory;
        private Provider<ContentAvailabilityInteractor> contentAvailabilityInteractor;
        private Provider<OfflineAssetAvailabilityChecker> offlineAssetAvailabilityChecker;
        private Provider<IPaymentsFlowInteractor> paymentsFlowInteractor;
        private final ActivityModule activityModule;

        /**
         * Subcomponent for the service list screens. Every DoubleCheck provider here memoizes per
         * instance, so two ServiceListComponentImpl objects never share a presenter, handler or
         * delegate.
         */
        final class ServiceListComponentImpl implements ServiceListComponent {
            private final PurchaseOptionsHolderModule purchaseOptionsHolderModule;
            private final UiEventsModule uiEventsModule;
            private Provider<PurchaseOptionsHolder> purchaseOptionsHolder;
            private Provider<ExternalLinkHandler> externalLinkHandler;
            private Provider<UiEventsHandler> uiEventsHandler;
            private Provider<ServiceListPresenter> serviceListPresenter;
            private Provider<PurchaseButtonsHelper> purchaseButtonsHelper;
            private Provider<GlideRequest<Drawable>> glideRequest;
            private Provider<ShelfTabsBlockAdapterDelegate> shelfTabsBlockAdapterDelegate;
            private Provider<AllServicesBlockAdapterDelegate> allServicesBlockAdapterDelegate;
            private Provider<ShelfMediaItemBlockAdapterDelegate> shelfMediaItemBlockAdapterDelegate;
            private Provider<LargeBannerViewPagerHelper> largeBannerViewPagerHelper;
            private Provider<ShelfLargeBannerBlockAdapterDelegate> shelfLargeBannerBlockAdapterDelegate;
            private Provider<ShelfMediumBannerBlockAdapterDelegate> shelfMediumBannerBlockAdapterDelegate;
            private Provider<ShelfSmallBannerBlockAdapterDelegate> shelfSmallBannerBlockAdapterDelegate;
            private Provider<ChannelAdapterDelegate> channelAdapterDelegate;
            private Provider<ShelfChannelBlockAdapterDelegate> shelfChannelBlockAdapterDelegate;
            private final ServiceListModule serviceListModule;
            private final DelegatesModule delegatesModule;

            /**
             * The order of assignments matters. Each factory receives the Provider field of an
             * earlier dependency, not its value. Moving a line above the one that fills a field it
             * uses would hand the factory a null provider. glideRequestModule is not kept as a
             * field; only the glideRequest factory holds it.
             */
            private ServiceListComponentImpl(ServiceListModule serviceListModule, GlideRequestModule glideRequestModule) {
                // The two modules and the DelegatesModule are created here rather than passed in.
                // Callers can supply only serviceListModule and glideRequestModule.
                this.purchaseOptionsHolderModule = new PurchaseOptionsHolderModule();
                this.uiEventsModule = new UiEventsModule();
                this.serviceListModule = serviceListModule;
                this.delegatesModule = new DelegatesModule();
                // DoubleCheck.provider wraps the factory so the first get() creates the object and
                // later calls return that same object, with thread-safe lazy creation.
                this.purchaseOptionsHolder = DoubleCheck.provider(PurchaseOptionsHolderModule_ProvidePurchaseOptionsHolder$app4_userReleaseFactory.create(this.purchaseOptionsHolderModule));
                // This handler belongs to this component. RemindersComponentImpl builds its own
                // from the same module type, so the two screens get different instances.
                this.externalLinkHandler = DoubleCheck.provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(this.uiEventsModule, ActivityComponentImpl.this.activityHolder));
                // Needs externalLinkHandler to be assigned already, which is why that field is
                // filled first.
                this.uiEventsHandler = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(this.uiEventsModule, DaggerAppComponent.this.router, this.externalLinkHandler));
                this.serviceListPresenter = DoubleCheck.provider(ServiceListModule_ProvideServiceListPresenter$app4_userReleaseFactory.create(this.serviceListModule, DaggerAppComponent.this.serviceInteractor, DaggerAppComponent.this.rxSchedulers, DaggerAppComponent.this.errorMessageResolver, DaggerAppComponent.this.billingEventsManager, DaggerAppComponent.this.networkStatusListener));
                // Depends on uiEventsHandler, so it must stay below that assignment.
                this.purchaseButtonsHelper = DoubleCheck.provider(UiEventsModule_ProvidePurchaseButtonsHelperFactory.create(this.uiEventsModule, this.uiEventsHandler, DaggerAppComponent.this.corePreferences));
                // One GlideRequest per component. Every delegate and adapter below that takes
                // glideRequest shares the memoized object.
                this.glideRequest = DoubleCheck.provider(GlideRequestModule_ProvideGlideRequestFactory.create(glideRequestModule, DaggerAppComponent.this.context));
                this.shelfTabsBlockAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvideShelfTabsBlockAdapterDelegate$app4_userReleaseFactory.create(this.delegatesModule, this.uiEventsHandler, this.glideRequest));
                // Shares the purchaseOptionsHolder and purchaseButtonsHelper instances with
                // ServiceListFragment and the service list adapter built in this same component.
                this.allServicesBlockAdapterDelegate = DoubleCheck.provider(ServiceListModule_ProvideAllServicesBlockAdapterDelegate$app4_userReleaseFactory.create(this.serviceListModule, this.uiEventsHandler, DaggerAppComponent.this.uiCalculator, DaggerAppComponent.this.corePreferences, this.purchaseOptionsHolder, this.purchaseButtonsHelper, this.glideRequest, DaggerAppComponent.this.profilePrefs));
                this.shelfMediaItemBlockAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvideShelfMediaItemBlockAdapterDelegate$app4_userReleaseFactory.create(this.delegatesModule, this.uiEventsHandler, this.glideRequest));
                // Must be set before shelfLargeBannerBlockAdapterDelegate, which takes this
                // provider as its only dependency beyond the module.
                this.largeBannerViewPagerHelper = DoubleCheck.provider(DelegatesModule_ProvideLargeBannerViewPagerHelper$app4_userReleaseFactory.create(this.delegatesModule, DaggerAppComponent.this.context, DaggerAppComponent.this.uiCalculator, this.uiEventsHandler, DaggerAppComponent.this.mobilePreferencesManager));
                this.shelfLargeBannerBlockAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvideShelfLargeBannerBlockAdapterDelegate$app4_userReleaseFactory.create(this.delegatesModule, this.largeBannerViewPagerHelper));
                this.shelfMediumBannerBlockAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvideShelfMediumBannerBlockAdapterDelegate$app4_userReleaseFactory.create(this.delegatesModule, DaggerAppComponent.this.uiCalculator, this.uiEventsHandler));
                this.shelfSmallBannerBlockAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvideShelfSmallBannerBlockAdapterDelegate$app4_userReleaseFactory.create(this.delegatesModule, DaggerAppComponent.this.uiCalculator, this.uiEventsHandler));
                // Must be set before shelfChannelBlockAdapterDelegate, which receives this
                // provider.
                this.channelAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvideChannelAdapterDelegate$app4_userReleaseFactory.create(this.delegatesModule, DaggerAppComponent.this.context, this.uiEventsHandler, DaggerAppComponent.this.uiCalculator, this.glideRequest));
                // Last in the chain, because it needs channelAdapterDelegate, uiEventsHandler and
                // the application providers to be filled.
                this.shelfChannelBlockAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvideShelfChannelBlockAdapterDelegate$app4_userReleaseFactory.create(this.delegatesModule, DaggerAppComponent.this.context, DaggerAppComponent.this.uiCalculator, this.channelAdapterDelegate, this.uiEventsHandler));
            }

            // Package-visible entry point; the byte only tells it apart from the private constructor.
            ServiceListComponentImpl(ServiceListModule serviceListModule, GlideRequestModule glideRequestModule, byte b) {
                this(serviceListModule, glideRequestModule);
            }

            /**
             * Supertype members are injected first: router and resource resolver from
             * BaseMvpFragment, then this fragment's own fields.
             */
            @Override
            public final void inject(AllServicesTabFragment allServicesTabFragment) {
                // Asks navigatorProvider on every injection instead of going through the cached
                // router field. A null router throws at this point, before any other field is set.
                BaseMvpFragment_MembersInjector.injectRouter(allServicesTabFragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(allServicesTabFragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                // A new adapter is built on each inject call. The delegates passed in come from
                // memoized providers, so fragments injected from one component share delegate
                // instances.
                AllServicesTabFragment_MembersInjector.injectAdapter(allServicesTabFragment, ServiceListModule_ProvideAllServiceTabAdapter$app4_userReleaseFactory.provideAllServiceTabAdapter(this.shelfTabsBlockAdapterDelegate.get(), this.allServicesBlockAdapterDelegate.get(), this.shelfMediaItemBlockAdapterDelegate.get(), this.shelfLargeBannerBlockAdapterDelegate.get(), this.shelfMediumBannerBlockAdapterDelegate.get(), this.shelfSmallBannerBlockAdapterDelegate.get(), this.shelfChannelBlockAdapterDelegate.get(), this.shelfTabsBlockAdapterDelegate.get()));
                // Not memoized. Each injected fragment gets its own presenter.
                AllServicesTabFragment_MembersInjector.injectPresenter(allServicesTabFragment, ServiceListModule_ProvideAllServicesTabPresenter$app4_userReleaseFactory.provideAllServicesTabPresenter());
                AllServicesTabFragment_MembersInjector.injectUiEventsHandler(allServicesTabFragment, this.uiEventsHandler.get());
            }

            @Override
            public final void inject(ServiceListFragment serviceListFragment) {
                BaseMvpFragment_MembersInjector.injectRouter(serviceListFragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(serviceListFragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                // Same holder that the service list adapter and AllServicesBlockAdapterDelegate
                // receive from this component.
                ServiceListFragment_MembersInjector.injectPurchaseOptionsHolder(serviceListFragment, this.purchaseOptionsHolder.get());
                ServiceListFragment_MembersInjector.injectUiEventsHandler(serviceListFragment, this.uiEventsHandler.get());
                // Memoized, so every ServiceListFragment injected through one component gets the
                // same presenter.
                ServiceListFragment_MembersInjector.injectPresenter(serviceListFragment, this.serviceListPresenter.get());
            }

            @Override
            public final void inject(ServiceListTabFragment serviceListTabFragment) {
                BaseMvpFragment_MembersInjector.injectRouter(serviceListTabFragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(serviceListTabFragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                // Comes from the application provider field, so it is shared across all
                // subcomponents that read it.
                ServiceListTabFragment_MembersInjector.injectUiCalculator(serviceListTabFragment, DaggerAppComponent.this.uiCalculator.get());
                // A new presenter on every call. Its inputs are fetched straight from the upstream
                // components, and any null among them throws before the presenter is built.
                ServiceListTabFragment_MembersInjector.injectPresenter(serviceListTabFragment, ServiceListModule_ProvideServiceListTabPresenter$app4_userReleaseFactory.provideServiceListTabPresenter(Preconditions.checkNotNull(DaggerAppComponent.this.profileProvider.getServiceInteractor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.utilsProvider.getRxSchedulers(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getErrorMessageResolver(), "Cannot return null from a non-@Nullable component method")));
                ServiceListTabFragment_MembersInjector.injectUiEventsHandler(serviceListTabFragment, this.uiEventsHandler.get());
                // Built per injection like the presenter above, but it reuses this component's
                // memoized handler, holder, button helper and GlideRequest.
                ServiceListTabFragment_MembersInjector.injectAdapter(serviceListTabFragment, ServiceListModule_ProvideServiceListAdapter$app4_userReleaseFactory.provideServiceListAdapter(this.uiEventsHandler.get(), DaggerAppComponent.this.uiCalculator.get(), Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getCorePreferences(), "Cannot return null from a non-@Nullable component method"), this.purchaseOptionsHolder.get(), this.purchaseButtonsHelper.get(), this.glideRequest.get(), Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getProfilePrefs(), "Cannot return null from a non-@Nullable component method")));
            }
        }

        /**
         * Subcomponent for the reminders and notification-test screens. Like the service list
         * component, it memoizes per instance and reads both outer components.
         */
        final class RemindersComponentImpl implements RemindersComponent {
            private Provider<RemindersPresenter> remindersPresenter;
            private Provider<RemindersTabPresenter> remindersTabPresenter;
            private Provider<ExternalLinkHandler> externalLinkHandler;
            private Provider<UiEventsHandler> uiEventsHandler;
            private Provider<RemindersAdapter> remindersAdapter;
            private Provider<TestNotificationPresenter> testNotificationPresenter;
            private Provider<TestNotificationAdapter> testNotificationAdapter;
            private final UiEventsModule uiEventsModule;

            /**
             * remindersModule is not stored; only the factories keep it. uiEventsModule must be
             * assigned first because the handler factories below read it.
             */
            private RemindersComponentImpl(RemindersModule remindersModule) {
                this.uiEventsModule = new UiEventsModule();
                this.remindersPresenter = DoubleCheck.provider(RemindersModule_ProvideRemindersPresenter$app4_userReleaseFactory.create(remindersModule, DaggerAppComponent.this.remindersInteractor, DaggerAppComponent.this.rxSchedulers, DaggerAppComponent.this.errorMessageResolver, DaggerAppComponent.this.networkStatusListener));
                this.remindersTabPresenter = DoubleCheck.provider(RemindersModule_ProvideRemindersTabPresenter$app4_userReleaseFactory.create(remindersModule, DaggerAppComponent.this.remindersInteractor, DaggerAppComponent.this.rxSchedulers, DaggerAppComponent.this.uiCalculator, DaggerAppComponent.this.errorMessageResolver));
                // Reads activityHolder from the enclosing activity component, so that provider
                // must be set before this component is created.
                this.externalLinkHandler = DoubleCheck.provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(this.uiEventsModule, ActivityComponentImpl.this.activityHolder));
                // Placed after externalLinkHandler, which it receives as a provider.
                this.uiEventsHandler = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(this.uiEventsModule, DaggerAppComponent.this.router, this.externalLinkHandler));
                this.remindersAdapter = DoubleCheck.provider(RemindersModule_ProvideRemindersAdapter$app4_userReleaseFactory.create(remindersModule, this.uiEventsHandler, DaggerAppComponent.this.uiCalculator));
                // Uses the application resourceResolver provider field. The inject methods instead
                // call utilitiesProvider.getResourceResolver() directly.
                this.testNotificationPresenter = DoubleCheck.provider(RemindersModule_ProvideTestNotificationPresenter$app4_userReleaseFactory.create(remindersModule, DaggerAppComponent.this.tvInteractor, DaggerAppComponent.this.remindersInteractor, DaggerAppComponent.this.rxSchedulers, DaggerAppComponent.this.resourceResolver));
                this.testNotificationAdapter = DoubleCheck.provider(RemindersModule_ProvideTestNotificationAdapter$app4_userReleaseFactory.create(remindersModule, this.uiEventsHandler, DaggerAppComponent.this.uiCalculator));
            }

            // Package-visible entry point; the byte only tells it apart from the private constructor.
            RemindersComponentImpl(RemindersModule remindersModule, byte b) {
                this(remindersModule);
            }

            /**
             * Base fragment members go in first, then the presenter, adapter, calculator and
             * handler of this fragment.
             */
            @Override
            public final void inject(TestNotificationFragment testNotificationFragment) {
                BaseMvpFragment_MembersInjector.injectRouter(testNotificationFragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(testNotificationFragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                TestNotificationFragment_MembersInjector.injectPresenter(testNotificationFragment, this.testNotificationPresenter.get());
                TestNotificationFragment_MembersInjector.injectAdapter(testNotificationFragment, this.testNotificationAdapter.get());
                // uiCalculator is the application-level provider, so this is the same calculator
                // the reminders adapters were built with.
                TestNotificationFragment_MembersInjector.injectCalculator(testNotificationFragment, DaggerAppComponent.this.uiCalculator.get());
                TestNotificationFragment_MembersInjector.injectUiEventsHandler(testNotificationFragment, this.uiEventsHandler.get());
            }

            /**
             * Only the base members and the presenter are injected here. remindersTabPresenter and
             * remindersAdapter are not handed to this fragment.
             */
            @Override
            public final void inject(RemindersFragment remindersFragment) {
                BaseMvpFragment_MembersInjector.injectRouter(remindersFragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(remindersFragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                // Memoized per component, so repeated injections into RemindersFragment from one
                // component share one presenter.
                RemindersFragment_MembersInjector.injectPresenter(remindersFragment, this.remindersPresenter.get());
            }
        }
    }
}
