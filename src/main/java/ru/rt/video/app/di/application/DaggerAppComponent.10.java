package ru.rt.video.app.di.application;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import com.tordaria.zabava.common.filter.MediaFiltersProvider;
import com.tordaria.zabava.common.filter.MediaFiltersProvider_Factory;
import com.tordaria.zabava.dagger.v2.application.IAndroidComponent;
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider;
import com.tordaria.zabava.dagger.v2.application.MediaPositionSyncModule;
import com.tordaria.zabava.interactors.content.ContentAvailabilityInteractor;
import com.tordaria.zabava.interactors.content.IContentAvailabilityInteractor;
import com.tordaria.zabava.interactors.offline.IOfflineInteractor;
import com.tordaria.zabava.interactors.offline.download.interfaces.DownloadNotificationManager;
import com.tordaria.zabava.interactors.offline.sync.OfflinePositionSyncServiceDispatcher;
import com.tordaria.zabava.interactors.offline.sync.OfflinePositionSyncServiceDispatcher_Factory;
import com.tordaria.zabava.interactors.snapshot.SystemSnapshotInteractor;
import com.tordaria.zabava.smartlock.SmartLockManager;
import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.utils.NetworkStatusListener;
import com.tordaria.zabava.utils.PopupManager;
import com.tordaria.zabava.v4.download.OfflineAssetAvailabilityChecker;
import com.tordaria.zabava.v4.ui.common.DownloadControlHelper;
import com.tordaria.zabava.v4.ui.common.fullscreen.BaseFullscreenModeController;
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfTabsBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.mediablock.ShelfMediaItemBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.menu.MenuManager;
import com.tordaria.zabava.v4.ui.menu.delegate.MenuDelegate;
import com.tordaria.zabava.v4.ui.reminders.adapters.RemindersAdapter;
import com.tordaria.zabava.v4.ui.reminders.presenter.RemindersPresenter;
import com.tordaria.zabava.v4.ui.reminders.presenter.RemindersTabPresenter;
import com.tordaria.zabava.v4.ui.reminders.view.RemindersTabFragment;
import com.tordaria.zabava.v4.ui.reminders.view.RemindersTabFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.service.presenter.ServiceDetailsPresenter;
import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsFragment;
import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.vod.offline.presenter.OfflinePlayerPresenter;
import com.tordaria.zabava.v4.ui.vod.offline.view.OfflinePlayerFragment;
import com.tordaria.zabava.v4.ui.vod.offline.view.OfflinePlayerFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.vod.presenter.MediaItemPresenter;
import com.tordaria.zabava.v4.ui.vod.salescreen.view.SaleScreenManager;
import com.tordaria.zabava.v4.ui.vod.view.MediaItemFragment;
import com.tordaria.zabava.v4.ui.vod.view.MediaItemFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.vod.view.adapter.MediaItemAdapter;
import com.tordaria.zabava.v4.ui.vod.view.adapter.MediaItemInfoAdapterDelegate;
import com.tordaria.zabava.v4.ui.vod.view.adapter.SerialInfoAdapterDelegate;
import com.tordaria.zabava.v4.ui.vod.view.adapter.SupportTransparentAdapterDelegate;
import com.tordaria.zabava.v4.ui.vod.view.season.SeasonsTabAdapter;
import com.tordaria.zabava.v4.utils.ExternalLinkHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.rt.video.app.analytic.di.IAnalyticsProvider;
import ru.rt.video.app.billing.api.IBillingEventsManager;
import ru.rt.video.app.billing.api.di.IBillingFeatureProvider;
import ru.rt.video.app.common.ui.DateLayoutHelper;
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
import ru.rt.video.app.di.adapterdelegates.DelegatesModule_ProvideShelfMediaItemBlockAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule_ProvideShelfTabsBlockAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.film.MediaItemComponent;
import ru.rt.video.app.di.film.MediaItemModule;
import ru.rt.video.app.di.film.MediaItemModule_ProvideFullscreenModeController$app4_userReleaseFactory;
import ru.rt.video.app.di.film.MediaItemModule_ProvideMediaItemAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.film.MediaItemModule_ProvideMediaItemInfoAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.film.MediaItemModule_ProvideMediaItemPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.film.MediaItemModule_ProvideOfflinePresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.film.MediaItemModule_ProvideSaleScreenManager$app4_userReleaseFactory;
import ru.rt.video.app.di.film.MediaItemModule_ProvideSeasonsTabAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.film.MediaItemModule_ProvideSerialInfoAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.film.MediaItemModule_ProvideSupportAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.reminders.RemindersComponent;
import ru.rt.video.app.di.service.ServiceComponent;
import ru.rt.video.app.di.service.ServiceModule;
import ru.rt.video.app.di.service.ServiceModule_ProvideServiceDetailsPresenter$app4_userReleaseFactory;
import ru.rt.video.app.domain.api.di.IDomainProvider;
import ru.rt.video.app.domain.api.favorites.IFavoritesInteractor;
import ru.rt.video.app.domain.api.mediaitem.IMediaItemInteractor;
import ru.rt.video.app.domain.api.mediapositions.IMediaPositionInteractor;
import ru.rt.video.app.glide.GlideRequest;
import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.navigation.api.di.INavigatorProvider;
import ru.rt.video.app.payment.api.interactors.IPaymentsFlowInteractor;
import ru.rt.video.app.pincode.api.di.IPinCodeProvider;
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper;
import ru.rt.video.app.profile.api.di.IProfileProvider;
import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor;
import ru.rt.video.app.profile.api.interactors.IProfileInteractor;
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor;
import ru.rt.video.app.profile.api.preferences.IProfilePrefs;
import ru.rt.video.app.push.api.NotificationPopupFactory;
import ru.rt.video.app.utils.ConnectionUtils;
import ru.rt.video.app.utils.FileUtils;
import ru.rt.video.app.utils.IConfigProvider;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.di.IUtilsProvider;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

/**
 * Root application graph. Objects from the dependency interfaces are held in the final fields and
 * read on demand. The Provider fields hold application-wide bindings that the nested components
 * read directly through the enclosing instance.
 */
public final class DaggerAppComponent implements AppComponent {
    private final INavigatorProvider navigatorProvider;

    private final IDomainProvider domainProvider;

    private final INetworkProvider networkProvider;

    private final AppComponentProvider appComponentProvider;

    private final IUtilsProvider utilsProvider;

    private final IAndroidComponent androidComponent;

    private final IProfileProvider profileProvider;

    private final IBillingFeatureProvider billingFeatureProvider;

    private final MediaPositionSyncModule mediaPositionSyncModule;

    private final IAnalyticsProvider analyticsProvider;

    private final IUtilitiesProvider utilitiesProvider;

    private final IPinCodeProvider pinCodeProvider;

    private Provider<IOfflineInteractor> offlineInteractor;

    private Provider<FileUtils> fileUtils;

    private Provider<Context> context;

    private Provider<NotificationManager> notificationManager;

    private Provider<RxSchedulersAbs> rxSchedulers;

    private Provider<CorePreferences> corePreferences;

    private Provider<IResourceResolver> resourceResolver;

    private Provider<IConfigProvider> configProvider;

    private Provider<IServiceInteractor> serviceInteractor;

    private Provider<ErrorMessageResolver> errorMessageResolver;

    private Provider<ConnectionUtils> connectionUtils;

    private Provider<IRouter> router;

    private Provider<IMediaItemInteractor> mediaItemInteractor;

    private Provider<IProfileInteractor> profileInteractor;

    private Provider<IContentAvailabilityInteractor> contentAvailabilityInteractor2;

    private Provider<IAgeLimitsInteractor> ageLimitsInteractor;

    private Provider<IMediaPositionInteractor> mediaPositionInteractor;

    private Provider<IProfilePrefs> profilePrefs;

    private Provider<IFavoritesInteractor> favoritesInteractor;

    private Provider<IBillingEventsManager> billingEventsManager;

    private Provider<UiCalculator> uiCalculator;

    private Provider<IPinCodeHelper> pinCodeHelper;

    private Provider<SystemSnapshotInteractor> systemSnapshotInteractor;

    private Provider<DownloadRepository> downloadRepository;

    private Provider<DownloadNotificationManager> downloadNotificationManager;

    private Provider<DownloadDatabase> downloadDatabase;

    private Provider<OfflineAssetsHelper> offlineAssetsHelper;

    private Provider<NetworkStatusListener> networkStatusListener;

    /**
     * Activity-level component. Its providers, such as the activity holder, menu, popups and
     * payments flow, are reached by every nested component built from the same instance. This is
     * why the nested classes read activityHolderProvider straight from here.
     */
    final class ActivityComponentImpl implements ActivityComponent {
        private final ActivityModule activityModule;

        private Provider<IActivityHolder> activityHolderProvider;

        private Provider<SmartLockManager> smartLockManagerProvider;

        private Provider<MenuManager> menuManagerProvider;

        private Provider<MenuDelegate> menuDelegateProvider;

        private Provider<PopupManager> popupManagerProvider;

        private Provider<NotificationPopupFactory> provideNotificationPopupFactory$home_release$base_releaseProvider;

        private Provider<ContentAvailabilityInteractor> contentAvailabilityInteractor;

        private Provider<OfflineAssetAvailabilityChecker> offlineAssetAvailabilityCheckerProvider;

        private Provider<IPaymentsFlowInteractor> paymentsFlowInteractorProvider;

        /**
         * Injects the reminders tab. The presenter, adapter and events handler come from this
         * component's own providers, while UiCalculator comes from the application-level provider.
         */
        final class RemindersComponentImpl implements RemindersComponent {
            private Provider<RemindersPresenter> remindersPresenterProvider;

            private Provider<UiEventsHandler> provideUiEventsHandlerProvider;

            private Provider<RemindersAdapter> provideRemindersAdapter$app4_userReleaseProvider;

            private Provider<RemindersTabPresenter> remindersTabPresenterProvider;

            /**
             * Base fragment members go in first (router, resource resolver), then the tab's own
             * members. Every inject method in this class follows the same order.
             */
            @Override
            public final void injectRemindersTabFragment(RemindersTabFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment,
                        Preconditions.checkNotNull(navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment,
                        Preconditions.checkNotNull(utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                RemindersTabFragment_MembersInjector.injectPresenter(fragment, remindersTabPresenterProvider.get());
                RemindersTabFragment_MembersInjector.injectAdapter(fragment, provideRemindersAdapter$app4_userReleaseProvider.get());
                RemindersTabFragment_MembersInjector.injectCalculator(fragment, uiCalculator.get());
                RemindersTabFragment_MembersInjector.injectUiEventsHandler(fragment, provideUiEventsHandlerProvider.get());
            }
        }

        /**
         * Graph for a single media item screen, covering both the online item view and the offline
         * player.
         */
        final class MediaItemComponentImpl implements MediaItemComponent {
            private Provider<ExternalLinkHandler> externalLinkHandlerProvider;

            private Provider<UiEventsHandler> provideUiEventsHandlerProvider;

            private Provider<DownloadControlHelper> downloadControlHelperProvider;

            private Provider<OfflinePlayerPresenter> provideOfflinePresenter$app4_userReleaseProvider;

            private Provider<PurchaseButtonsHelper> providePurchaseButtonsHelperProvider;

            private Provider<MediaItemPresenter> provideMediaItemPresenter$app4_userReleaseProvider;

            private Provider<MediaItemInfoAdapterDelegate> provideMediaItemInfoAdapterDelegate$app4_userReleaseProvider;

            private Provider<SupportTransparentAdapterDelegate> provideSupportAdapterDelegate$app4_userReleaseProvider;

            private Provider<DateLayoutHelper> provideDateLayoutHelperProvider;

            private Provider<SeasonsTabAdapter> provideSeasonsTabAdapter$app4_userReleaseProvider;

            private Provider<SerialInfoAdapterDelegate> provideSerialInfoAdapterDelegate$app4_userReleaseProvider;

            private Provider<GlideRequest<Drawable>> provideGlideRequestProvider;

            private Provider<ShelfMediaItemBlockAdapterDelegate> provideShelfMediaItemBlockAdapterDelegate$app4_userReleaseProvider;

            private Provider<ShelfTabsBlockAdapterDelegate> provideShelfTabsBlockAdapterDelegate$app4_userReleaseProvider;

            private Provider<MediaItemAdapter> provideMediaItemAdapter$app4_userReleaseProvider;

            private Provider<SaleScreenManager> provideSaleScreenManager$app4_userReleaseProvider;

            private Provider<BaseFullscreenModeController> provideFullscreenModeController$app4_userReleaseProvider;

            private Provider<OfflinePositionSyncServiceDispatcher> offlinePositionSyncServiceDispatcherProvider;

            private final DelegatesModule delegatesModule;

            /**
             * Builds one scoped graph per MediaItemComponentImpl instance. Each DoubleCheck
             * wrapper creates its object on the first get() and returns that same object
             * afterwards. As a result, the fragment and the adapter delegates share one
             * UiEventsHandler, one DownloadControlHelper and one PurchaseButtonsHelper.
             */
            private MediaItemComponentImpl(MediaItemModule mediaItemModule,
                    GlideRequestModule glideRequestModule, UiEventsModule uiEventsModule) {
                // Created here rather than passed in, so each media item component gets its own
                // DelegatesModule. Both shelf delegates below are built from it.
                this.delegatesModule = new DelegatesModule();
                // Every provider in this constructor is handed to a factory by reference at the
                // moment that factory is created. A field must therefore be assigned before any
                // later line passes it on. Moving a line above the one that fills its input would
                // give that factory a null provider, which fails on the first get().
                this.externalLinkHandlerProvider = DoubleCheck
                        .provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(uiEventsModule, activityHolderProvider));
                this.provideUiEventsHandlerProvider = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(uiEventsModule, router,
                        externalLinkHandlerProvider));
                // Receives the same scoped UiEventsHandler that the fragment and the delegates
                // get, so download actions and other UI events go through one handler per
                // component.
                this.downloadControlHelperProvider = DoubleCheck.provider(UiEventsModule_ProvideDownloadControlHelperFactory
                        .create(uiEventsModule, provideUiEventsHandlerProvider, offlineInteractor, activityHolderProvider));
                // Takes the application-level IContentAvailabilityInteractor, unlike the offline
                // presenter further down. It also receives the scoped
                // downloadControlHelperProvider, so its helper is the one injected into the
                // fragment.
                this.provideMediaItemPresenter$app4_userReleaseProvider = DoubleCheck.provider(MediaItemModule_ProvideMediaItemPresenter$app4_userReleaseFactory
                        .create(mediaItemModule, mediaItemInteractor, favoritesInteractor, billingEventsManager,
                                mediaPositionInteractor, offlineInteractor, rxSchedulers, errorMessageResolver, router,
                                corePreferences, contentAvailabilityInteractor2, pinCodeHelper, profileInteractor,
                                ageLimitsInteractor, downloadControlHelperProvider, networkStatusListener,
                                systemSnapshotInteractor, resourceResolver, configProvider));
                this.providePurchaseButtonsHelperProvider = DoubleCheck.provider(UiEventsModule_ProvidePurchaseButtonsHelperFactory
                        .create(uiEventsModule, provideUiEventsHandlerProvider, corePreferences));
                this.provideSupportAdapterDelegate$app4_userReleaseProvider = DoubleCheck.provider(MediaItemModule_ProvideSupportAdapterDelegate$app4_userReleaseFactory
                        .create(mediaItemModule, uiCalculator, provideUiEventsHandlerProvider));
                this.provideDateLayoutHelperProvider = DoubleCheck.provider(UiEventsModule_ProvideDateLayoutHelperFactory.create(uiEventsModule));
                this.provideMediaItemInfoAdapterDelegate$app4_userReleaseProvider = DoubleCheck.provider(MediaItemModule_ProvideMediaItemInfoAdapterDelegate$app4_userReleaseFactory
                        .create(mediaItemModule, uiCalculator, provideUiEventsHandlerProvider,
                                providePurchaseButtonsHelperProvider, downloadControlHelperProvider,
                                provideDateLayoutHelperProvider));
                this.provideSeasonsTabAdapter$app4_userReleaseProvider = DoubleCheck.provider(MediaItemModule_ProvideSeasonsTabAdapter$app4_userReleaseFactory
                        .create(mediaItemModule, resourceResolver, provideUiEventsHandlerProvider));
                this.provideSerialInfoAdapterDelegate$app4_userReleaseProvider = DoubleCheck.provider(MediaItemModule_ProvideSerialInfoAdapterDelegate$app4_userReleaseFactory
                        .create(mediaItemModule, uiCalculator, provideSeasonsTabAdapter$app4_userReleaseProvider,
                                provideUiEventsHandlerProvider, providePurchaseButtonsHelperProvider,
                                downloadControlHelperProvider, provideDateLayoutHelperProvider));
                // One Glide request per component, shared by both shelf delegates and the sale
                // screen manager.
                this.provideGlideRequestProvider = DoubleCheck
                        .provider(GlideRequestModule_ProvideGlideRequestFactory.create(glideRequestModule, context));
                this.provideShelfMediaItemBlockAdapterDelegate$app4_userReleaseProvider = DoubleCheck
                        .provider(DelegatesModule_ProvideShelfMediaItemBlockAdapterDelegate$app4_userReleaseFactory
                                .create(delegatesModule, provideUiEventsHandlerProvider, provideGlideRequestProvider));
                this.provideShelfTabsBlockAdapterDelegate$app4_userReleaseProvider = DoubleCheck
                        .provider(DelegatesModule_ProvideShelfTabsBlockAdapterDelegate$app4_userReleaseFactory
                                .create(delegatesModule, provideUiEventsHandlerProvider, provideGlideRequestProvider));
                // The adapter is assembled from five delegate providers that must already be
                // assigned above. Each delegate is scoped, so it is built at most once per
                // component.
                this.provideMediaItemAdapter$app4_userReleaseProvider = DoubleCheck.provider(MediaItemModule_ProvideMediaItemAdapter$app4_userReleaseFactory.create(
                        mediaItemModule, provideSupportAdapterDelegate$app4_userReleaseProvider,
                        provideMediaItemInfoAdapterDelegate$app4_userReleaseProvider,
                        provideSerialInfoAdapterDelegate$app4_userReleaseProvider,
                        provideShelfMediaItemBlockAdapterDelegate$app4_userReleaseProvider,
                        provideShelfTabsBlockAdapterDelegate$app4_userReleaseProvider));
                // Needs the activity holder from the enclosing activity component, so the
                // controller is tied to that activity.
                this.provideFullscreenModeController$app4_userReleaseProvider = DoubleCheck.provider(MediaItemModule_ProvideFullscreenModeController$app4_userReleaseFactory
                        .create(mediaItemModule, activityHolderProvider, uiCalculator));
                this.provideSaleScreenManager$app4_userReleaseProvider = DoubleCheck.provider(MediaItemModule_ProvideSaleScreenManager$app4_userReleaseFactory
                        .create(mediaItemModule, context, providePurchaseButtonsHelperProvider,
                                provideUiEventsHandlerProvider, provideGlideRequestProvider, profilePrefs));
                // Not wrapped in DoubleCheck, so each get() builds a new dispatcher. It is handed
                // only to the offline presenter factory below, and that presenter is scoped.
                this.offlinePositionSyncServiceDispatcherProvider = OfflinePositionSyncServiceDispatcher_Factory.create(context);
                // Uses the activity-level provider of the concrete ContentAvailabilityInteractor,
                // not the application-level IContentAvailabilityInteractor in
                // contentAvailabilityInteractor2 that the media item presenter receives. The
                // qualified name makes that choice explicit.
                this.provideOfflinePresenter$app4_userReleaseProvider = DoubleCheck
                        .provider(MediaItemModule_ProvideOfflinePresenter$app4_userReleaseFactory.create(mediaItemModule,
                                systemSnapshotInteractor, offlineInteractor,
                                ActivityComponentImpl.this.contentAvailabilityInteractor, rxSchedulers, corePreferences,
                                resourceResolver, mediaPositionInteractor, connectionUtils,
                                offlinePositionSyncServiceDispatcherProvider));
            }

            @Override
            public final void injectOfflinePlayerFragment(OfflinePlayerFragment fragment) {
                // Component dependencies are asked again on every injection rather than cached in
                // a field. A null return fails here with a NullPointerException carrying the
                // message, before the fragment receives any later member.
                BaseMvpFragment_MembersInjector.injectRouter(fragment,
                        Preconditions.checkNotNull(navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment,
                        Preconditions.checkNotNull(utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                OfflinePlayerFragment_MembersInjector.injectPresenter(fragment, provideOfflinePresenter$app4_userReleaseProvider.get());
                // The config provider comes from appComponentProvider, not from the configProvider
                // field that feeds the media item presenter.
                OfflinePlayerFragment_MembersInjector.injectConfigProvider(fragment,
                        Preconditions.checkNotNull(appComponentProvider.getConfigProvider(), "Cannot return null from a non-@Nullable component method"));
                OfflinePlayerFragment_MembersInjector.injectUiCalculator(fragment, uiCalculator.get());
            }

            @Override
            public final void injectMediaItemFragment(MediaItemFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment,
                        Preconditions.checkNotNull(navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment,
                        Preconditions.checkNotNull(utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                // Injecting again through the same component instance gives back the same
                // presenter, adapter and helpers, because each comes from a DoubleCheck provider.
                MediaItemFragment_MembersInjector.injectPresenter(fragment, provideMediaItemPresenter$app4_userReleaseProvider.get());
                MediaItemFragment_MembersInjector.injectUiEventsHandler(fragment, provideUiEventsHandlerProvider.get());
                MediaItemFragment_MembersInjector.injectUiCalculator(fragment, uiCalculator.get());
                MediaItemFragment_MembersInjector.injectPurchaseButtonsHelper(fragment, providePurchaseButtonsHelperProvider.get());
                MediaItemFragment_MembersInjector.injectDownloadControlHelper(fragment, downloadControlHelperProvider.get());
                MediaItemFragment_MembersInjector.injectAdapter(fragment, provideMediaItemAdapter$app4_userReleaseProvider.get());
                // The analytics helper, media session, config provider and rating service are read
                // from dependency interfaces on each call. A null from any of them throws here,
                // after the earlier members have already been set.
                MediaItemFragment_MembersInjector.injectAnalyticsHelper(fragment,
                        Preconditions.checkNotNull(analyticsProvider.getMediaPlayerAnalyticsHelper(),
                                "Cannot return null from a non-@Nullable component method"));
                MediaItemFragment_MembersInjector.injectMediaSession(fragment,
                        Preconditions.checkNotNull(utilsProvider.getMediaSession(), "Cannot return null from a non-@Nullable component method"));
                MediaItemFragment_MembersInjector.injectFullscreenModeController(fragment, provideFullscreenModeController$app4_userReleaseProvider.get());
                MediaItemFragment_MembersInjector.injectSaleScreenManager(fragment, provideSaleScreenManager$app4_userReleaseProvider.get());
                MediaItemFragment_MembersInjector.injectConfigProvider(fragment,
                        Preconditions.checkNotNull(appComponentProvider.getConfigProvider(), "Cannot return null from a non-@Nullable component method"));
                MediaItemFragment_MembersInjector.injectRatingService(fragment,
                        Preconditions.checkNotNull(domainProvider.getRatingService(), "Cannot return null from a non-@Nullable component method"));
            }
        }

        /**
         * Graph for the service details screen. It builds its own UI event chain instead of
         * sharing the media item one.
         */
        final class ServiceComponentImpl implements ServiceComponent {
            private Provider<PurchaseButtonsHelper> providePurchaseButtonsHelperProvider;

            private Provider<ExternalLinkHandler> externalLinkHandlerProvider;

            private Provider<ServiceDetailsPresenter> provideServiceDetailsPresenter$app4_userReleaseProvider;

            private Provider<UiEventsHandler> provideUiEventsHandlerProvider;

            private Provider<MediaFiltersProvider> mediaFiltersProvider;

            private final ServiceModule serviceModule;

            private final UiEventsModule uiEventsModule;

            private ServiceComponentImpl(ServiceModule serviceModule) {
                // A fresh UiEventsModule, so the ExternalLinkHandler, UiEventsHandler and
                // PurchaseButtonsHelper of this component are separate objects from those in
                // MediaItemComponentImpl, even within the same activity.
                this.uiEventsModule = new UiEventsModule();
                this.serviceModule = serviceModule;
                // Unscoped: the service presenter factory receives the provider itself and may
                // obtain a new MediaFiltersProvider on each get().
                this.mediaFiltersProvider = MediaFiltersProvider_Factory.create(resourceResolver);
                // The presenter comes first because it depends on none of the UI event providers.
                // The three providers after it depend on one another in sequence and must keep
                // their relative order.
                this.provideServiceDetailsPresenter$app4_userReleaseProvider = DoubleCheck
                        .provider(ServiceModule_ProvideServiceDetailsPresenter$app4_userReleaseFactory.create(serviceModule,
                                serviceInteractor, rxSchedulers, resourceResolver, mediaFiltersProvider,
                                billingEventsManager, networkStatusListener, profilePrefs));
                this.externalLinkHandlerProvider = DoubleCheck
                        .provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(uiEventsModule, activityHolderProvider));
                this.provideUiEventsHandlerProvider = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(uiEventsModule, router,
                        externalLinkHandlerProvider));
                this.providePurchaseButtonsHelperProvider = DoubleCheck.provider(UiEventsModule_ProvidePurchaseButtonsHelperFactory
                        .create(uiEventsModule, provideUiEventsHandlerProvider, corePreferences));
            }

            /**
             * The same two base members go in first, then the presenter, events handler and
             * purchase helper. The helper and the fragment end up with the same UiEventsHandler
             * instance.
             */
            @Override
            public final void injectServiceDetailsFragment(ServiceDetailsFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment,
                        Preconditions.checkNotNull(navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment,
                        Preconditions.checkNotNull(utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                ServiceDetailsFragment_MembersInjector.injectPresenter(fragment, provideServiceDetailsPresenter$app4_userReleaseProvider.get());
                ServiceDetailsFragment_MembersInjector.injectUiEventsHandler(fragment, provideUiEventsHandlerProvider.get());
                ServiceDetailsFragment_MembersInjector.injectPurchaseButtonsHelper(fragment, providePurchaseButtonsHelperProvider.get());
            }
        }
    }
}
