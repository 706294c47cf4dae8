package ru.rt.video.app.di.application;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;
import com.tordaria.zabava.common.filter.MediaFiltersProvider;
import com.tordaria.zabava.common.filter.MediaFiltersProvider_Factory;
import com.tordaria.zabava.dagger.v2.application.IAndroidComponent;
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider;
import com.tordaria.zabava.dagger.v2.application.MediaPositionSyncModule;
import com.tordaria.zabava.download.OfflineAssetSizeCalculator;
import com.tordaria.zabava.interactors.content.ContentAvailabilityInteractor;
import com.tordaria.zabava.interactors.dictionaries.VodDictionariesInteractor;
import com.tordaria.zabava.interactors.offline.download.DownloadController;
import com.tordaria.zabava.interactors.offline.download.DownloadErrorHandler;
import com.tordaria.zabava.interactors.offline.download.interfaces.DownloadNotificationManager;
import com.tordaria.zabava.smartlock.SmartLockManager;
import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.utils.PopupManager;
import com.tordaria.zabava.utils.Toaster;
import com.tordaria.zabava.v4.download.OfflineAssetAvailabilityChecker;
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.adapter.MediaViewAdapter;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ChannelAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.MediaItemAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfChannelBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfLargeBannerBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfMediumBannerBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfServiceCardsAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfServiceRowsAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfSmallBannerBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfTabsBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.helper.LargeBannerViewPagerHelper;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.mediablock.ShelfMediaItemBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.menu.MenuManager;
import com.tordaria.zabava.v4.ui.menu.delegate.MenuDelegate;
import com.tordaria.zabava.v4.ui.servicelist.presenter.ServiceListPresenter;
import com.tordaria.zabava.v4.ui.servicelist.view.adapter.AllServicesBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.vodcatalog.presenter.VodCatalogPresenter;
import com.tordaria.zabava.v4.ui.vodcatalog.view.VodCatalogAdapter;
import com.tordaria.zabava.v4.ui.vodcatalog.view.VodCatalogFragment;
import com.tordaria.zabava.v4.ui.vodcatalog.view.VodCatalogFragment_MembersInjector;
import com.tordaria.zabava.v4.utils.ExternalLinkHandler;
import com.tordaria.zabava.v4.utils.MobilePreferencesManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import ru.rt.video.app.analytic.di.IAnalyticsProvider;
import ru.rt.video.app.billing.api.di.IBillingFeatureProvider;
import ru.rt.video.app.common.PurchaseOptionsHolder;
import ru.rt.video.app.common.ui.IActivityHolder;
import ru.rt.video.app.common.ui.PurchaseButtonsHelper;
import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiCalculatorWithoutMenu;
import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.database.download.DownloadDatabase;
import ru.rt.video.app.database.download.repository.DownloadRepository;
import ru.rt.video.app.database.download.repository.IDownloadRepository;
import ru.rt.video.app.database.download.utils.OfflineAssetsHelper;
import ru.rt.video.app.di.INetworkProvider;
import ru.rt.video.app.di.activity.ActivityComponent;
import ru.rt.video.app.di.activity.ActivityModule;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule_ProvideChannelAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule_ProvideLargeBannerViewPagerHelper$app4_userReleaseFactory;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule_ProvideMediaItemAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule_ProvideShelfChannelBlockAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule_ProvideShelfLargeBannerBlockAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule_ProvideShelfMediaItemBlockAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule_ProvideShelfMediumBannerBlockAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule_ProvideShelfServiceCardsAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule_ProvideShelfSmallBannerBlockAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule_ProvideShelfTabsBlockAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule_ProvidehelfServiceRowsAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.mediaview.MediaViewModule;
import ru.rt.video.app.di.mediaview.MediaViewModule_ProvideDelegatesSetFactory;
import ru.rt.video.app.di.mediaview.MediaViewModule_ProvideMediaViewAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.mediaview.MediaViewModule_ProvideSharedRecycledViewPoolFactory;
import ru.rt.video.app.di.service.ServiceListComponent;
import ru.rt.video.app.di.service.ServiceListModule;
import ru.rt.video.app.di.vodcatalog.VodCatalogComponent;
import ru.rt.video.app.di.vodcatalog.VodCatalogModule;
import ru.rt.video.app.di.vodcatalog.VodCatalogModule_ProvideVodCatalogAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.vodcatalog.VodCatalogModule_ProvideVodCatalogPresenter$app4_userReleaseFactory;
import ru.rt.video.app.domain.api.di.IDomainProvider;
import ru.rt.video.app.domain.api.mediaitem.IMediaItemInteractor;
import ru.rt.video.app.glide.GlideRequest;
import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.navigation.api.di.INavigatorProvider;
import ru.rt.video.app.networkdata.data.mediaview.MediaBlock;
import ru.rt.video.app.payment.api.interactors.IPaymentsFlowInteractor;
import ru.rt.video.app.pincode.api.di.IPinCodeProvider;
import ru.rt.video.app.profile.api.di.IProfileProvider;
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor;
import ru.rt.video.app.profile.api.preferences.IProfilePrefs;
import ru.rt.video.app.push.api.NotificationPopupFactory;
import ru.rt.video.app.utils.FileUtils;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.di.IUtilsProvider;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

/**
 * Root object graph. Each nested Impl class is an inner class, so it reads this component's
 * Provider fields directly rather than copying them. A nested component must be created only after
 * those fields are assigned, because its constructor reads them.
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
    private final MediaPositionSyncModule mediaPositionSyncModule;
    /**
     * Provider fields are not final. They are assigned after construction, and nested components
     * capture whatever value they hold when the nested component is built.
     */
    private Provider<Context> context;
    private Provider<NotificationManager> notificationManagerProvider;
    private Provider<IResourceResolver> resourceResolver;
    private Provider<DownloadNotificationManager> downloadNotificationManagerProvider;
    private Provider<FileUtils> fileUtilsProvider;
    private Provider<DownloadDatabase> downloadDatabaseProvider;
    private Provider<OfflineAssetsHelper> offlineAssetsHelperProvider;
    private Provider<DownloadRepository> downloadRepositoryProvider;
    private Provider<IDownloadRepository> downloadRepositoryInterfaceProvider;
    private Provider<RxSchedulersAbs> rxSchedulers;
    private Provider<DownloadController> downloadControllerProvider;
    private Provider<DownloadErrorHandler> downloadErrorHandlerProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<OfflineAssetSizeCalculator> offlineAssetSizeCalculatorProvider;
    private Provider<Toaster> toasterProvider;
    private Provider<UiCalculator> uiCalculator;
    private Provider<IServiceInteractor> serviceInteractor;
    private Provider<ErrorMessageResolver> errorMessageResolver;
    private Provider<IRouter> router;
    private Provider<MobilePreferencesManager> mobilePreferencesManager;
    private Provider<UiCalculatorWithoutMenu> uiCalculatorWithoutMenu;
    private Provider<CorePreferences> corePreferences;
    private Provider<IProfilePrefs> profilePrefs;
    private Provider<IMediaItemInteractor> mediaItemInteractor;
    private Provider<VodDictionariesInteractor> vodDictionariesInteractor;

    /**
     * Activity-level graph. Its activityHolder is reached from the nested catalog graph, so an
     * ExternalLinkHandler is always tied to the activity component instance that created the
     * catalog component.
     */
    final class ActivityComponentImpl implements ActivityComponent {
        private final ActivityModule activityModule;
        private Provider<IActivityHolder> activityHolder;
        private Provider<MenuManager> menuManagerProvider;
        private Provider<SmartLockManager> smartLockManagerProvider;
        private Provider<MenuDelegate> menuDelegateProvider;
        private Provider<PopupManager> popupManagerProvider;
        private Provider<NotificationPopupFactory> notificationPopupFactoryProvider;
        private Provider<ContentAvailabilityInteractor> contentAvailabilityInteractorProvider;
        private Provider<OfflineAssetAvailabilityChecker> offlineAssetAvailabilityCheckerProvider;
        private Provider<IPaymentsFlowInteractor> paymentsFlowInteractorProvider;

        /**
         * Catalog screen graph. Modules are created per instance, and every binding below is
         * wrapped in DoubleCheck. Each VodCatalogComponentImpl therefore owns one set of
         * presenter, adapters, delegates and handlers, shared inside it but never across two
         * instances.
         */
        final class VodCatalogComponentImpl implements VodCatalogComponent {
            private final UiEventsModule uiEventsModule = new UiEventsModule();
            private final MediaViewModule mediaViewModule = new MediaViewModule();
            private final DelegatesModule delegatesModule = new DelegatesModule();
            private final PurchaseOptionsHolderModule purchaseOptionsHolderModule = new PurchaseOptionsHolderModule();
            /**
             * A field initializer runs before the constructor body. This provider is therefore
             * ready when the presenter factory receives it. It reads the outer resourceResolver
             * field at construction time, so that field must already be set.
             */
            private Provider<MediaFiltersProvider> mediaFiltersProvider =
                    MediaFiltersProvider_Factory.create(DaggerAppComponent.this.resourceResolver);
            private Provider<VodCatalogPresenter> vodCatalogPresenterProvider;
            private Provider<ExternalLinkHandler> externalLinkHandlerProvider;
            private Provider<UiEventsHandler> uiEventsHandlerProvider;
            private Provider<GlideRequest<Drawable>> glideRequestProvider;
            private Provider<VodCatalogAdapter> vodCatalogAdapterProvider;
            private Provider<ShelfMediaItemBlockAdapterDelegate> shelfMediaItemBlockAdapterDelegateProvider;
            private Provider<LargeBannerViewPagerHelper> largeBannerViewPagerHelperProvider;
            private Provider<ShelfLargeBannerBlockAdapterDelegate>
                    shelfLargeBannerBlockAdapterDelegateProvider;
            private Provider<ShelfMediumBannerBlockAdapterDelegate>
                    shelfMediumBannerBlockAdapterDelegateProvider;
            private Provider<ShelfSmallBannerBlockAdapterDelegate>
                    shelfSmallBannerBlockAdapterDelegateProvider;
            private Provider<ChannelAdapterDelegate> channelAdapterDelegateProvider;
            private Provider<ShelfChannelBlockAdapterDelegate> shelfChannelBlockAdapterDelegateProvider;
            private Provider<MediaItemAdapterDelegate> mediaItemAdapterDelegateProvider;
            private Provider<ShelfServiceRowsAdapterDelegate> shelfServiceRowsAdapterDelegateProvider;
            private Provider<PurchaseOptionsHolder> purchaseOptionsHolderProvider;
            private Provider<PurchaseButtonsHelper> purchaseButtonsHelperProvider;
            private Provider<ShelfServiceCardsAdapterDelegate>
                    shelfServiceCardsAdapterDelegateProvider;
            private Provider<ShelfTabsBlockAdapterDelegate> shelfTabsBlockAdapterDelegateProvider;
            private Provider<Set<AdapterDelegate<List<MediaBlock>>>>
                    provideDelegatesSetProvider;
            private Provider<RecyclerView.RecycledViewPool> provideSharedRecycledViewPoolProvider;
            private Provider<MediaViewAdapter> provideMediaViewAdapterProvider;

            /**
             * Assignment order matters throughout this constructor. Each factory keeps the
             * Provider reference it is given. Passing a field that is still unassigned would store
             * null and fail only later, on the first get().
             */
            private VodCatalogComponentImpl(VodCatalogModule vodCatalogModuleParam,
                                            GlideRequestModule glideRequestModuleParam) {
                // DoubleCheck makes the presenter a per-component singleton. The instance injected
                // into a fragment is the one created on the first get(), not a new one per
                // injection.
                vodCatalogPresenterProvider = DoubleCheck.provider(
                        VodCatalogModule_ProvideVodCatalogPresenter$app4_userReleaseFactory.create(
                                vodCatalogModuleParam,
                                DaggerAppComponent.this.uiCalculator,
                                DaggerAppComponent.this.serviceInteractor,
                                DaggerAppComponent.this.mediaItemInteractor,
                                DaggerAppComponent.this.vodDictionariesInteractor,
                                DaggerAppComponent.this.rxSchedulers,
                                mediaFiltersProvider,
                                DaggerAppComponent.this.resourceResolver,
                                DaggerAppComponent.this.errorMessageResolver));
                // Must come before uiEventsHandlerProvider, which receives this provider as a
                // dependency.
                externalLinkHandlerProvider = DoubleCheck.provider(
                        UiEventsModule_ProvideExternalLinkHandlerFactory.create(
                                uiEventsModule, ActivityComponentImpl.this.activityHolder));
                // This single handler instance is shared by the catalog adapter, every shelf
                // delegate, the purchase buttons helper and the fragment itself. Events from any
                // of them reach the same object. It must be assigned before all of those bindings.
                uiEventsHandlerProvider = DoubleCheck.provider(
                        UiEventsModule_ProvideUiEventsHandlerFactory.create(
                                uiEventsModule,
                                DaggerAppComponent.this.router,
                                externalLinkHandlerProvider));
                // One image request per component, reused by every delegate and adapter that takes
                // glideRequestProvider. It must precede all of them.
                glideRequestProvider = DoubleCheck.provider(
                        GlideRequestModule_ProvideGlideRequestFactory.create(
                                glideRequestModuleParam,
                                DaggerAppComponent.this.context));
                // Needs uiEventsHandlerProvider and glideRequestProvider already assigned.
                vodCatalogAdapterProvider = DoubleCheck.provider(
                        VodCatalogModule_ProvideVodCatalogAdapter$app4_userReleaseFactory.create(
                                vodCatalogModuleParam,
                                uiEventsHandlerProvider,
                                DaggerAppComponent.this.uiCalculator,
                                glideRequestProvider));
                shelfMediaItemBlockAdapterDelegateProvider = DoubleCheck.provider(
                        DelegatesModule_ProvideShelfMediaItemBlockAdapterDelegate$app4_userReleaseFactory.create(
                                delegatesModule,
                                uiEventsHandlerProvider,
                                glideRequestProvider));
                // The helper is built before the large-banner delegate that consumes it. Swapping
                // the two would hand that delegate a null provider.
                largeBannerViewPagerHelperProvider = DoubleCheck.provider(
                        DelegatesModule_ProvideLargeBannerViewPagerHelper$app4_userReleaseFactory.create(
                                delegatesModule,
                                DaggerAppComponent.this.context,
                                DaggerAppComponent.this.uiCalculator,
                                uiEventsHandlerProvider,
                                DaggerAppComponent.this.mobilePreferencesManager));
                shelfLargeBannerBlockAdapterDelegateProvider = DoubleCheck.provider(
                        DelegatesModule_ProvideShelfLargeBannerBlockAdapterDelegate$app4_userReleaseFactory.create(
                                delegatesModule,
                                largeBannerViewPagerHelperProvider));
                shelfMediumBannerBlockAdapterDelegateProvider = DoubleCheck.provider(
                        DelegatesModule_ProvideShelfMediumBannerBlockAdapterDelegate$app4_userReleaseFactory.create(
                                delegatesModule,
                                DaggerAppComponent.this.uiCalculator,
                                uiEventsHandlerProvider));
                shelfSmallBannerBlockAdapterDelegateProvider = DoubleCheck.provider(
                        DelegatesModule_ProvideShelfSmallBannerBlockAdapterDelegate$app4_userReleaseFactory.create(
                                delegatesModule,
                                DaggerAppComponent.this.uiCalculator,
                                uiEventsHandlerProvider));
                // Must come before both shelfChannelBlockAdapterDelegateProvider and
                // shelfServiceRowsAdapterDelegateProvider. Both receive this provider, so they
                // share one ChannelAdapterDelegate instance.
                channelAdapterDelegateProvider = DoubleCheck.provider(
                        DelegatesModule_ProvideChannelAdapterDelegate$app4_userReleaseFactory.create(
                                delegatesModule,
                                DaggerAppComponent.this.context,
                                uiEventsHandlerProvider,
                                DaggerAppComponent.this.uiCalculator,
                                glideRequestProvider));
                // Depends on channelAdapterDelegateProvider, which is assigned above.
                shelfChannelBlockAdapterDelegateProvider = DoubleCheck.provider(
                        DelegatesModule_ProvideShelfChannelBlockAdapterDelegate$app4_userReleaseFactory.create(
                                delegatesModule,
                                DaggerAppComponent.this.context,
                                DaggerAppComponent.this.uiCalculator,
                                channelAdapterDelegateProvider,
                                uiEventsHandlerProvider));
                // Uses uiCalculatorWithoutMenu, unlike the other delegates, which use
                // uiCalculator. It must precede shelfServiceRowsAdapterDelegateProvider.
                mediaItemAdapterDelegateProvider = DoubleCheck.provider(
                        DelegatesModule_ProvideMediaItemAdapterDelegate$app4_userReleaseFactory.create(
                                delegatesModule,
                                uiEventsHandlerProvider,
                                DaggerAppComponent.this.uiCalculatorWithoutMenu,
                                glideRequestProvider));
                // Receives the same channel and media item delegate instances as the other
                // bindings here, so their state is shared.
                shelfServiceRowsAdapterDelegateProvider = DoubleCheck.provider(
                        DelegatesModule_ProvidehelfServiceRowsAdapterDelegate$app4_userReleaseFactory.create(
                                delegatesModule,
                                DaggerAppComponent.this.context,
                                DaggerAppComponent.this.uiCalculator,
                                channelAdapterDelegateProvider,
                                mediaItemAdapterDelegateProvider,
                                uiEventsHandlerProvider));
                // Both this and purchaseButtonsHelperProvider must be assigned before
                // shelfServiceCardsAdapterDelegateProvider, which takes them.
                purchaseOptionsHolderProvider = DoubleCheck.provider(
                        PurchaseOptionsHolderModule_ProvidePurchaseOptionsHolder$app4_userReleaseFactory.create(
                                purchaseOptionsHolderModule));
                // The helper receives the same uiEventsHandler instance as the delegates, so
                // purchase clicks go to the shared handler.
                purchaseButtonsHelperProvider = DoubleCheck.provider(
                        UiEventsModule_ProvidePurchaseButtonsHelperFactory.create(
                                uiEventsModule,
                                uiEventsHandlerProvider,
                                DaggerAppComponent.this.corePreferences));
                // Has the most inputs of any delegate. Every provider passed here must already be
                // assigned: uiEventsHandler, purchase options holder, buttons helper and glide
                // request. The outer uiCalculator, corePreferences and profilePrefs fields must
                // also be set.
                shelfServiceCardsAdapterDelegateProvider = DoubleCheck.provider(
                        DelegatesModule_ProvideShelfServiceCardsAdapterDelegate$app4_userReleaseFactory.create(
                                delegatesModule,
                                DaggerAppComponent.this.uiCalculator,
                                uiEventsHandlerProvider,
                                DaggerAppComponent.this.corePreferences,
                                purchaseOptionsHolderProvider,
                                purchaseButtonsHelperProvider,
                                glideRequestProvider,
                                DaggerAppComponent.this.profilePrefs));
                shelfTabsBlockAdapterDelegateProvider = DoubleCheck.provider(
                        DelegatesModule_ProvideShelfTabsBlockAdapterDelegate$app4_userReleaseFactory.create(
                                delegatesModule,
                                uiEventsHandlerProvider,
                                glideRequestProvider));
                // Collects the eight shelf delegates into one set. It must come after all of them.
                // A delegate added later but not passed here never reaches the media view adapter.
                provideDelegatesSetProvider = DoubleCheck.provider(
                        MediaViewModule_ProvideDelegatesSetFactory.create(
                                mediaViewModule,
                                shelfMediaItemBlockAdapterDelegateProvider,
                                shelfLargeBannerBlockAdapterDelegateProvider,
                                shelfMediumBannerBlockAdapterDelegateProvider,
                                shelfSmallBannerBlockAdapterDelegateProvider,
                                shelfChannelBlockAdapterDelegateProvider,
                                shelfServiceRowsAdapterDelegateProvider,
                                shelfServiceCardsAdapterDelegateProvider,
                                shelfTabsBlockAdapterDelegateProvider));
                // One view pool per component instance. Every holder of it within this graph gets
                // the same pool.
                provideSharedRecycledViewPoolProvider = DoubleCheck.provider(
                        MediaViewModule_ProvideSharedRecycledViewPoolFactory.create(mediaViewModule));
                // Last step, because it needs the delegate set, the glide request and the shared
                // pool already assigned.
                provideMediaViewAdapterProvider = DoubleCheck.provider(
                        MediaViewModule_ProvideMediaViewAdapter$app4_userReleaseFactory.create(
                                mediaViewModule,
                                provideDelegatesSetProvider,
                                glideRequestProvider,
                                provideSharedRecycledViewPoolProvider));
            }

            // Accessor constructor for callers outside this class; the last argument is ignored.
            VodCatalogComponentImpl(VodCatalogModule vodCatalogModuleParam,
                                    GlideRequestModule glideRequestModuleParam, byte ignored) {
                this(vodCatalogModuleParam, glideRequestModuleParam);
            }

            @Override
            public final void inject(VodCatalogFragment fragment) {
                // Superclass members are injected before the VodCatalogFragment members. The
                // router is fetched from navigatorProvider on every inject call rather than
                // through the cached router field. If getRouter() returns null, checkNotNull
                // throws NullPointerException with this message.
                BaseMvpFragment_MembersInjector.injectRouter(fragment,
                        Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(),
                                "Cannot return null from a non-@Nullable component method"));
                // Same null rule as the router. A null resource resolver fails injection here
                // instead of later inside the fragment.
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment,
                        Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(),
                                "Cannot return null from a non-@Nullable component method"));
                // Because of DoubleCheck, injecting a second fragment through the same component
                // hands it the same presenter instance.
                VodCatalogFragment_MembersInjector.injectPresenter(fragment, vodCatalogPresenterProvider.get());
                VodCatalogFragment_MembersInjector.injectCatalogAdapter(fragment, vodCatalogAdapterProvider.get());
                // This is the adapter built from the delegate set and shared pool above, not the
                // catalog adapter injected on the line before.
                VodCatalogFragment_MembersInjector.injectAdapter(fragment, provideMediaViewAdapterProvider.get());
                // Taken straight from the outer provider. Whether repeated calls return one
                // instance depends on that provider, not on this component.
                VodCatalogFragment_MembersInjector.injectUiCalculator(fragment,
                        DaggerAppComponent.this.uiCalculator.get());
                // Same handler instance that the adapters above were built with.
                VodCatalogFragment_MembersInjector.injectUiEventsHandler(fragment, uiEventsHandlerProvider.get());
            }
        }

        /**
         * Service list graph. It creates its own UiEventsModule and PurchaseOptionsHolderModule
         * per instance. Its providers are separate fields, so none of its instances are shared
         * with a catalog component, even under the same activity.
         */
        final class ServiceListComponentImpl implements ServiceListComponent {
            private final PurchaseOptionsHolderModule purchaseOptionsHolderModule = new PurchaseOptionsHolderModule();
            private final UiEventsModule uiEventsModule = new UiEventsModule();
            /**
             * Final with no initializer, so every constructor must assign both module fields.
             */
            private final ServiceListModule serviceListModule;
            private final DelegatesModule delegatesModule;
            /**
             * Same ordering rule as the catalog graph. A factory keeps the Provider it is given,
             * so each provider must be assigned before any binding that takes it.
             */
            private Provider<PurchaseOptionsHolder> purchaseOptionsHolderProvider;
            private Provider<ExternalLinkHandler> externalLinkHandlerProvider;
            private Provider<UiEventsHandler> uiEventsHandlerProvider;
            private Provider<ServiceListPresenter> serviceListPresenterProvider;
            private Provider<PurchaseButtonsHelper> purchaseButtonsHelperProvider;
            private Provider<GlideRequest<Drawable>> glideRequestProvider;
            private Provider<ShelfTabsBlockAdapterDelegate> shelfTabsBlockAdapterDelegateProvider;
            private Provider<AllServicesBlockAdapterDelegate> allServicesBlockAdapterDelegateProvider;
            private Provider<ShelfMediaItemBlockAdapterDelegate>
                    shelfMediaItemBlockAdapterDelegateProvider;
            private Provider<LargeBannerViewPagerHelper> largeBannerViewPagerHelperProvider;
            private Provider<ShelfLargeBannerBlockAdapterDelegate>
                    shelfLargeBannerBlockAdapterDelegateProvider;
            private Provider<ShelfMediumBannerBlockAdapterDelegate>
                    shelfMediumBannerBlockAdapterDelegateProvider;
            private Provider<ShelfSmallBannerBlockAdapterDelegate>
                    shelfSmallBannerBlockAdapterDelegateProvider;
            private Provider<ChannelAdapterDelegate> channelAdapterDelegateProvider;
            private Provider<ShelfChannelBlockAdapterDelegate> shelfChannelBlockAdapterDelegateProvider;
        }
    }
}
