package ru.rt.video.app.di.application;

import android.app.NotificationManager;
import android.content.Context;
import com.tordaria.zabava.common.filter.MediaFiltersProvider;
import com.tordaria.zabava.common.filter.MediaFiltersProvider_Factory;
import com.tordaria.zabava.dagger.v2.application.IAndroidComponent;
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider;
import com.tordaria.zabava.dagger.v2.application.MediaPositionSyncModule;
import com.tordaria.zabava.interactors.channelpreview.ChannelPreviewInteractor;
import com.tordaria.zabava.interactors.content.ContentAvailabilityInteractor;
import com.tordaria.zabava.interactors.content.IContentAvailabilityInteractor;
import com.tordaria.zabava.interactors.mycollection.MyCollectionInteractor;
import com.tordaria.zabava.interactors.offline.download.interfaces.DownloadNotificationManager;
import com.tordaria.zabava.interactors.snapshot.SystemSnapshotInteractor;
import com.tordaria.zabava.smartlock.SmartLockManager;
import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.utils.NetworkStatusListener;
import com.tordaria.zabava.utils.PopupManager;
import com.tordaria.zabava.v4.download.OfflineAssetAvailabilityChecker;
import com.tordaria.zabava.v4.ui.common.adapterdelegate.channel.ChannelWithEpgsAdapterDelegate;
import com.tordaria.zabava.v4.ui.common.fullscreen.BaseFullscreenModeController;
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.epg.multi.presenter.MultiEpgItemsCache;
import com.tordaria.zabava.v4.ui.epg.multi.presenter.MultiEpgPresenter;
import com.tordaria.zabava.v4.ui.epg.multi.view.BatchContentListFragment;
import com.tordaria.zabava.v4.ui.epg.multi.view.BatchContentListFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.epg.multi.view.MultiEpgFragment;
import com.tordaria.zabava.v4.ui.epg.multi.view.MultiEpgFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.epg.multi.view.adapter.MultiEpgItemsAdapter;
import com.tordaria.zabava.v4.ui.epg.multi.view.adapter.batchlist.BatchItemsAdapter;
import com.tordaria.zabava.v4.ui.epg.presenter.EpgPresenter;
import com.tordaria.zabava.v4.ui.epg.view.EpgFragment;
import com.tordaria.zabava.v4.ui.epg.view.EpgFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.epg.view.adapter.ChannelWithEpgsListAdapter;
import com.tordaria.zabava.v4.ui.epg.view.adapter.EpgInfoAdapterDelegate;
import com.tordaria.zabava.v4.ui.epg.view.adapter.EpgListAdapter;
import com.tordaria.zabava.v4.ui.epg.view.adapter.EpgListItemAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediapositions.presenter.MediaPositionsPresenter;
import com.tordaria.zabava.v4.ui.mediapositions.presenter.MediaPositionsTabPresenter;
import com.tordaria.zabava.v4.ui.mediapositions.view.MediaPositionsAdapter;
import com.tordaria.zabava.v4.ui.mediapositions.view.MediaPositionsFragment;
import com.tordaria.zabava.v4.ui.mediapositions.view.MediaPositionsFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.mediapositions.view.MediaPositionsTabFragment;
import com.tordaria.zabava.v4.ui.mediapositions.view.MediaPositionsTabFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.menu.MenuManager;
import com.tordaria.zabava.v4.ui.menu.delegate.MenuDelegate;
import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsTabFragment;
import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsTabFragment_MembersInjector;
import com.tordaria.zabava.v4.utils.ExternalLinkHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.rt.video.app.analytic.di.IAnalyticsProvider;
import ru.rt.video.app.billing.api.IBillingEventsManager;
import ru.rt.video.app.billing.api.di.IBillingFeatureProvider;
import ru.rt.video.app.common.ui.IActivityHolder;
import ru.rt.video.app.common.ui.PurchaseButtonsHelper;
import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.di.INetworkProvider;
import ru.rt.video.app.di.activity.ActivityComponent;
import ru.rt.video.app.di.activity.ActivityModule;
import ru.rt.video.app.di.epg.EpgComponent;
import ru.rt.video.app.di.epg.EpgModule;
import ru.rt.video.app.di.epg.EpgModule_ProvideBatchItemsAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.epg.EpgModule_ProvideChannelWithEpgsAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.epg.EpgModule_ProvideChannelWithEpgsListAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.epg.EpgModule_ProvideEpgAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.epg.EpgModule_ProvideEpgInfoAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.epg.EpgModule_ProvideEpgListItemAdapterDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.epg.EpgModule_ProvideEpgPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.epg.EpgModule_ProvideFullscreenModeController$app4_userReleaseFactory;
import ru.rt.video.app.di.epg.EpgModule_ProvideMultiEpgAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.epg.EpgModule_ProvideMultiEpgPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.mediapositions.MediaPositionsComponent;
import ru.rt.video.app.di.mediapositions.MediaPositionsModule;
import ru.rt.video.app.di.mediapositions.MediaPositionsModule_ProvideMediaPositionsAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.mediapositions.MediaPositionsModule_ProvideMediaPositionsPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.mediapositions.MediaPositionsModule_ProvideMediaPositionsTabPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.service.ServiceComponent;
import ru.rt.video.app.di.service.ServiceModule;
import ru.rt.video.app.di.service.ServiceModule_ProvideServiceAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.service.ServiceModule_ProvideServiceDetailsTabPresenter$app4_userReleaseFactory;
import ru.rt.video.app.domain.api.di.IDomainProvider;
import ru.rt.video.app.domain.api.favorites.IFavoritesInteractor;
import ru.rt.video.app.domain.api.mediapositions.IMediaPositionInteractor;
import ru.rt.video.app.domain.api.tv.ITvInteractor;
import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.navigation.api.di.INavigatorProvider;
import ru.rt.video.app.payment.api.interactors.IPaymentsFlowInteractor;
import ru.rt.video.app.pincode.api.di.IPinCodeProvider;
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper;
import ru.rt.video.app.profile.api.di.IProfileProvider;
import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor;
import ru.rt.video.app.profile.api.interactors.IProfileInteractor;
import ru.rt.video.app.push.api.NotificationPopupFactory;
import ru.rt.video.app.reminders.api.IRemindersInteractor;
import ru.rt.video.app.utils.IConfigProvider;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.di.IUtilsProvider;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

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
    private Provider<Context> contextProvider;
    private Provider<NotificationManager> notificationManagerProvider;
    private Provider<IResourceResolver> resourceResolverProvider;
    private Provider<DownloadNotificationManager> downloadNotificationManagerProvider;
    private Provider<RxSchedulersAbs> rxSchedulersProvider;
    private Provider<UiCalculator> uiCalculatorProvider;
    private Provider<IProfileInteractor> provideProfileInteractorProvider;
    private Provider<IBillingEventsManager> provideBillingEventsManagerProvider;
    private Provider<ErrorMessageResolver> errorMessageResolverProvider;
    private Provider<IRouter> provideRouterProvider;
    private Provider<CorePreferences> provideCorePreferencesProvider;
    private Provider<IPinCodeHelper> providePinCodeHelperProvider;
    private Provider<IRemindersInteractor> provideRemindersInteractorProvider;
    private Provider<IMediaPositionInteractor> provideMediaPositionInteractorProvider;
    private Provider<ITvInteractor> provideTvInteractorProvider;
    private Provider<NetworkStatusListener> networkStatusListenerProvider;
    private Provider<ChannelPreviewInteractor> channelPreviewInteractorProvider;
    private Provider<IFavoritesInteractor> provideFavoritesInteractorProvider;
    private Provider<MyCollectionInteractor> provideMyCollectionInteractorProvider;
    private Provider<IContentAvailabilityInteractor> provideContentAvailabilityInteractorProvider;
    private Provider<IAgeLimitsInteractor> provideAgeLimitsInteractorProvider;
    private Provider<SystemSnapshotInteractor> provideSystemSnapshotInteractorProvider;
    private Provider<IConfigProvider> provideConfigProvider;
    private Provider<MultiEpgItemsCache> multiEpgItemsCacheProvider;

    /**
     * This is an inner, non-static class, and so are the subcomponents nested in it. Each of them
     * reaches the app-level providers through DaggerAppComponent.this, and the activity holder
     * through ActivityComponentImpl.this. A subcomponent keeps both of its enclosing instances
     * reachable.
     */
    final class ActivityComponentImpl implements ActivityComponent {
        private final ActivityModule activityModule;
        private Provider<IActivityHolder> activityHolderProvider;
        private Provider<MenuManager> menuManagerProvider;
        private Provider<SmartLockManager> smartLockManagerProvider;
        private Provider<MenuDelegate> menuDelegateProvider;
        private Provider<PopupManager> popupManagerProvider;
        private Provider<NotificationPopupFactory> notificationPopupFactoryProvider;
        private Provider<ContentAvailabilityInteractor> contentAvailabilityInteractorProvider;
        private Provider<OfflineAssetAvailabilityChecker> offlineAssetAvailabilityCheckerProvider;
        private Provider<IPaymentsFlowInteractor> paymentsFlowInteractorProvider;

        final class ServiceComponentImpl implements ServiceComponent {
            private final UiEventsModule uiEventsModule = new UiEventsModule();
            private final ServiceModule serviceModule;
            private Provider<MediaFiltersProvider> mediaFiltersProvider;
            private Provider<UiEventsHandler> provideUiEventsHandlerProvider;
            private Provider<PurchaseButtonsHelper> providePurchaseButtonsHelperProvider;

            /**
             * The presenter and the service adapter are built by calling the module methods
             * directly, so every inject call produces new objects. Nothing is reused across
             * fragments.
             */
            @Override
            public final void inject(ServiceDetailsTabFragment fragment) {
                // If a provider method returns null here, checkNotNull throws a
                // NullPointerException with this message during injection. The fragment is then
                // left only partly injected.
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                // The resource resolver is looked up again for the presenter, not reused from the
                // base-class injection above, and the same holds for uiCalculatorProvider.get() in
                // each statement. Whether the lookups return the same object depends on the
                // providers, not on this method.
                ServiceDetailsTabFragment_MembersInjector.injectPresenter(fragment, ServiceModule_ProvideServiceDetailsTabPresenter$app4_userReleaseFactory.provideServiceDetailsTabPresenter(Preconditions.checkNotNull(DaggerAppComponent.this.utilsProvider.getRxSchedulersAbs(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.domainProvider.getTvInteractor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.profileProvider.getServiceInteractor(), "Cannot return null from a non-@Nullable component method"), DaggerAppComponent.this.uiCalculatorProvider.get(), Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method")));
                ServiceDetailsTabFragment_MembersInjector.injectUiEventsHandler(fragment, this.provideUiEventsHandlerProvider.get());
                // The adapter and the fragment each call get() on the same UiEventsHandler
                // provider.
                ServiceDetailsTabFragment_MembersInjector.injectServiceAdapter(fragment, ServiceModule_ProvideServiceAdapter$app4_userReleaseFactory.provideServiceAdapter(this.provideUiEventsHandlerProvider.get(), DaggerAppComponent.this.uiCalculatorProvider.get()));
                ServiceDetailsTabFragment_MembersInjector.injectUiCalculator(fragment, DaggerAppComponent.this.uiCalculatorProvider.get());
            }
        }

        final class EpgComponentImpl implements EpgComponent {
            /**
             * This subcomponent has its own UiEventsModule. Its ExternalLinkHandler,
             * UiEventsHandler and PurchaseButtonsHelper are therefore separate from the ones in
             * the service and media-positions subcomponents.
             */
            private final UiEventsModule uiEventsModule = new UiEventsModule();
            private final EpgModule epgModule;
            private Provider<EpgPresenter> provideEpgPresenter$app4_userReleaseProvider;
            private Provider<ExternalLinkHandler> provideExternalLinkHandlerProvider;
            private Provider<UiEventsHandler> provideUiEventsHandlerProvider;
            private Provider<PurchaseButtonsHelper> providePurchaseButtonsHelperProvider;
            private Provider<EpgInfoAdapterDelegate> provideEpgInfoAdapterDelegate$app4_userReleaseProvider;
            private Provider<EpgListItemAdapterDelegate> provideEpgListItemAdapterDelegate$app4_userReleaseProvider;
            private Provider<ChannelWithEpgsAdapterDelegate> provideChannelWithEpgsAdapterDelegate$app4_userReleaseProvider;
            private Provider<ChannelWithEpgsListAdapter> provideChannelWithEpgsListAdapter$app4_userReleaseProvider;
            private Provider<BaseFullscreenModeController> provideFullscreenModeController$app4_userReleaseProvider;
            private Provider<MediaFiltersProvider> mediaFiltersProvider;
            private Provider<MultiEpgPresenter> provideMultiEpgPresenter$app4_userReleaseProvider;
            private Provider<MultiEpgItemsAdapter> provideMultiEpgAdapter$app4_userReleaseProvider;
            private Provider<BatchItemsAdapter> provideBatchItemsAdapter$app4_userReleaseProvider;

            /**
             * The order of these statements matters. Each create call keeps the provider objects
             * it is given, so a field must be assigned before a later statement passes it on. For
             * example, putting the UiEventsHandler statement above the ExternalLinkHandler one
             * would give that factory a null provider, and it would fail on first use.
             */
            private EpgComponentImpl(EpgModule epgModule) {
                this.epgModule = epgModule;
                // DoubleCheck keeps the first value it produces, so there is one EpgPresenter per
                // EpgComponentImpl. Injecting a second EpgFragment from the same component gives
                // it the same presenter object.
                this.provideEpgPresenter$app4_userReleaseProvider = DoubleCheck.provider(EpgModule_ProvideEpgPresenter$app4_userReleaseFactory.create(epgModule, DaggerAppComponent.this.channelPreviewInteractorProvider, DaggerAppComponent.this.provideTvInteractorProvider, DaggerAppComponent.this.provideMediaPositionInteractorProvider, DaggerAppComponent.this.provideFavoritesInteractorProvider, DaggerAppComponent.this.provideMyCollectionInteractorProvider, DaggerAppComponent.this.provideRemindersInteractorProvider, DaggerAppComponent.this.provideBillingEventsManagerProvider, DaggerAppComponent.this.resourceResolverProvider, DaggerAppComponent.this.rxSchedulersProvider, DaggerAppComponent.this.errorMessageResolverProvider, DaggerAppComponent.this.provideCorePreferencesProvider, DaggerAppComponent.this.provideRouterProvider, DaggerAppComponent.this.provideContentAvailabilityInteractorProvider, DaggerAppComponent.this.providePinCodeHelperProvider, DaggerAppComponent.this.provideProfileInteractorProvider, DaggerAppComponent.this.provideAgeLimitsInteractorProvider, DaggerAppComponent.this.networkStatusListenerProvider, DaggerAppComponent.this.provideSystemSnapshotInteractorProvider, DaggerAppComponent.this.provideConfigProvider));
                // The link handler and the fullscreen controller read the activity holder from the
                // enclosing ActivityComponentImpl. The fragments below get theirs from
                // appComponentProvider instead.
                this.provideExternalLinkHandlerProvider = DoubleCheck.provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(this.uiEventsModule, ActivityComponentImpl.this.activityHolderProvider));
                // The handler needs the link handler assigned just above. It is cached, so the
                // adapters, delegates, purchase helper and fragments in this component all share
                // one UiEventsHandler.
                this.provideUiEventsHandlerProvider = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(this.uiEventsModule, DaggerAppComponent.this.provideRouterProvider, this.provideExternalLinkHandlerProvider));
                this.providePurchaseButtonsHelperProvider = DoubleCheck.provider(UiEventsModule_ProvidePurchaseButtonsHelperFactory.create(this.uiEventsModule, this.provideUiEventsHandlerProvider, DaggerAppComponent.this.provideCorePreferencesProvider));
                this.provideEpgInfoAdapterDelegate$app4_userReleaseProvider = DoubleCheck.provider(EpgModule_ProvideEpgInfoAdapterDelegate$app4_userReleaseFactory.create(epgModule, DaggerAppComponent.this.uiCalculatorProvider, this.provideUiEventsHandlerProvider, this.providePurchaseButtonsHelperProvider));
                this.provideEpgListItemAdapterDelegate$app4_userReleaseProvider = DoubleCheck.provider(EpgModule_ProvideEpgListItemAdapterDelegate$app4_userReleaseFactory.create(epgModule, this.provideUiEventsHandlerProvider));
                this.provideChannelWithEpgsAdapterDelegate$app4_userReleaseProvider = DoubleCheck.provider(EpgModule_ProvideChannelWithEpgsAdapterDelegate$app4_userReleaseFactory.create(epgModule, this.provideUiEventsHandlerProvider));
                // This needs the channel delegate provider assigned on the line above. The list
                // adapter and the delegate inside it share one cached UiEventsHandler.
                this.provideChannelWithEpgsListAdapter$app4_userReleaseProvider = DoubleCheck.provider(EpgModule_ProvideChannelWithEpgsListAdapter$app4_userReleaseFactory.create(epgModule, this.provideChannelWithEpgsAdapterDelegate$app4_userReleaseProvider, this.provideUiEventsHandlerProvider, DaggerAppComponent.this.resourceResolverProvider));
                this.provideFullscreenModeController$app4_userReleaseProvider = DoubleCheck.provider(EpgModule_ProvideFullscreenModeController$app4_userReleaseFactory.create(epgModule, ActivityComponentImpl.this.activityHolderProvider, DaggerAppComponent.this.uiCalculatorProvider));
                // This provider is not wrapped in DoubleCheck, so each get() builds a new
                // MediaFiltersProvider. Only the DoubleCheck-wrapped MultiEpgPresenter provider
                // below reads it, so that presenter gets one instance.
                this.mediaFiltersProvider = MediaFiltersProvider_Factory.create(DaggerAppComponent.this.resourceResolverProvider);
                this.provideMultiEpgPresenter$app4_userReleaseProvider = DoubleCheck.provider(EpgModule_ProvideMultiEpgPresenter$app4_userReleaseFactory.create(epgModule, DaggerAppComponent.this.provideTvInteractorProvider, DaggerAppComponent.this.provideFavoritesInteractorProvider, DaggerAppComponent.this.provideBillingEventsManagerProvider, DaggerAppComponent.this.multiEpgItemsCacheProvider, DaggerAppComponent.this.provideRouterProvider, DaggerAppComponent.this.resourceResolverProvider, DaggerAppComponent.this.errorMessageResolverProvider, this.mediaFiltersProvider, DaggerAppComponent.this.rxSchedulersProvider));
                // The multi-EPG adapter and the multi-EPG presenter both get their items cache
                // from the same app-level provider.
                this.provideMultiEpgAdapter$app4_userReleaseProvider = DoubleCheck.provider(EpgModule_ProvideMultiEpgAdapter$app4_userReleaseFactory.create(epgModule, DaggerAppComponent.this.multiEpgItemsCacheProvider, this.provideUiEventsHandlerProvider));
                this.provideBatchItemsAdapter$app4_userReleaseProvider = DoubleCheck.provider(EpgModule_ProvideBatchItemsAdapter$app4_userReleaseFactory.create(epgModule, this.provideUiEventsHandlerProvider));
            }

            /**
             * Each call builds a new EpgListAdapter, but both delegates come from DoubleCheck
             * providers. So every adapter built here shares the same EpgInfoAdapterDelegate and
             * EpgListItemAdapterDelegate objects.
             */
            private EpgListAdapter getEpgEpgListAdapter() {
                return EpgModule_ProvideEpgAdapter$app4_userReleaseFactory.provideEpgAdapter(this.provideEpgInfoAdapterDelegate$app4_userReleaseProvider.get(), this.provideEpgListItemAdapterDelegate$app4_userReleaseProvider.get());
            }

            /**
             * Both values come from DoubleCheck providers. Every BatchContentListFragment injected
             * by this component shares one BatchItemsAdapter and one UiEventsHandler.
             */
            @Override
            public final void inject(BatchContentListFragment fragment) {
                BatchContentListFragment_MembersInjector.injectBatchItemsAdapter(fragment, this.provideBatchItemsAdapter$app4_userReleaseProvider.get());
                BatchContentListFragment_MembersInjector.injectUiEventsHandler(fragment, this.provideUiEventsHandlerProvider.get());
            }

            /**
             * The base-class fields (router and resource resolver) are injected before the
             * fragment's own fields. The same order is used in every inject method in this file.
             */
            @Override
            public final void inject(MultiEpgFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                // The presenter is cached per component. A recreated fragment injected from the
                // same EpgComponentImpl gets back the same MultiEpgPresenter and the same adapter.
                MultiEpgFragment_MembersInjector.injectPresenter(fragment, this.provideMultiEpgPresenter$app4_userReleaseProvider.get());
                MultiEpgFragment_MembersInjector.injectMultiEpgItemsAdapter(fragment, this.provideMultiEpgAdapter$app4_userReleaseProvider.get());
                MultiEpgFragment_MembersInjector.injectActivityHolder(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.appComponentProvider.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
                MultiEpgFragment_MembersInjector.injectUiEventsHandler(fragment, this.provideUiEventsHandlerProvider.get());
            }

            /**
             * The router here comes straight from navigatorProvider.getRouter(), not from
             * provideRouterProvider, which the presenter uses. Both sources must resolve to the
             * router the fragment is meant to navigate with.
             */
            @Override
            public final void inject(EpgFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                EpgFragment_MembersInjector.injectPresenter(fragment, this.provideEpgPresenter$app4_userReleaseProvider.get());
                EpgFragment_MembersInjector.injectUiCalculator(fragment, DaggerAppComponent.this.uiCalculatorProvider.get());
                EpgFragment_MembersInjector.injectUiEventsHandler(fragment, this.provideUiEventsHandlerProvider.get());
                EpgFragment_MembersInjector.injectPurchaseButtonsHelper(fragment, this.providePurchaseButtonsHelperProvider.get());
                // Each of the two list adapters gets its own instance
                EpgFragment_MembersInjector.injectEpgListAdapter(fragment, this.getEpgEpgListAdapter());
                // The secondary adapter is a separate EpgListAdapter, but it uses the same two
                // delegate instances as the primary one.
                EpgFragment_MembersInjector.injectSecondaryEpgListAdapter(fragment, this.getEpgEpgListAdapter());
                EpgFragment_MembersInjector.injectChannelWithEpgsListAdapter(fragment, this.provideChannelWithEpgsListAdapter$app4_userReleaseProvider.get());
                // This must not be null. checkNotNull fails injection if the utils provider has no
                // media session to return.
                EpgFragment_MembersInjector.injectMediaSession(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilsProvider.getMediaSession(), "Cannot return null from a non-@Nullable component method"));
                EpgFragment_MembersInjector.injectFullscreenModeController(fragment, this.provideFullscreenModeController$app4_userReleaseProvider.get());
                EpgFragment_MembersInjector.injectActivityHolder(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.appComponentProvider.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
                EpgFragment_MembersInjector.injectRatingService(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.domainProvider.getRatingService(), "Cannot return null from a non-@Nullable component method"));
            }
        }

        /**
         * Like EpgComponentImpl, this component creates its own UiEventsModule. Its
         * UiEventsHandler is separate from the EPG one, even within the same activity component.
         */
        final class MediaPositionsComponentImpl implements MediaPositionsComponent {
            private final UiEventsModule uiEventsModule = new UiEventsModule();
            private Provider<MediaPositionsTabPresenter> provideMediaPositionsTabPresenter$app4_userReleaseProvider;
            private Provider<ExternalLinkHandler> provideExternalLinkHandlerProvider;
            private Provider<UiEventsHandler> provideUiEventsHandlerProvider;
            private Provider<MediaPositionsAdapter> provideMediaPositionsAdapter$app4_userReleaseProvider;
            private Provider<MediaPositionsPresenter> provideMediaPositionsPresenter$app4_userReleaseProvider;

            /**
             * The module is only passed to the factories and is not stored in a field. The order
             * follows the same rule as in EpgComponentImpl: the link handler provider has to be
             * assigned before the UiEventsHandler that takes it, and that handler before the
             * adapter.
             */
            private MediaPositionsComponentImpl(MediaPositionsModule mediaPositionsModule) {
                // The tab presenter and the list presenter are separate cached instances. Both
                // read media positions from the same app-level interactor provider, but they do
                // not share state through this component.
                this.provideMediaPositionsTabPresenter$app4_userReleaseProvider = DoubleCheck.provider(MediaPositionsModule_ProvideMediaPositionsTabPresenter$app4_userReleaseFactory.create(mediaPositionsModule, DaggerAppComponent.this.provideMediaPositionInteractorProvider, DaggerAppComponent.this.provideTvInteractorProvider, DaggerAppComponent.this.rxSchedulersProvider, DaggerAppComponent.this.uiCalculatorProvider, DaggerAppComponent.this.resourceResolverProvider));
                this.provideExternalLinkHandlerProvider = DoubleCheck.provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(this.uiEventsModule, ActivityComponentImpl.this.activityHolderProvider));
                this.provideUiEventsHandlerProvider = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(this.uiEventsModule, DaggerAppComponent.this.provideRouterProvider, this.provideExternalLinkHandlerProvider));
                this.provideMediaPositionsAdapter$app4_userReleaseProvider = DoubleCheck.provider(MediaPositionsModule_ProvideMediaPositionsAdapter$app4_userReleaseFactory.create(mediaPositionsModule, this.provideUiEventsHandlerProvider, DaggerAppComponent.this.uiCalculatorProvider));
                this.provideMediaPositionsPresenter$app4_userReleaseProvider = DoubleCheck.provider(MediaPositionsModule_ProvideMediaPositionsPresenter$app4_userReleaseFactory.create(mediaPositionsModule, DaggerAppComponent.this.provideMediaPositionInteractorProvider, DaggerAppComponent.this.rxSchedulersProvider, DaggerAppComponent.this.resourceResolverProvider, DaggerAppComponent.this.networkStatusListenerProvider));
            }

            /**
             * This fragment receives no UiEventsHandler or adapter. Only the presenter and the
             * UiCalculator are set on top of the base-class fields.
             */
            @Override
            public final void inject(MediaPositionsFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                MediaPositionsFragment_MembersInjector.injectPresenter(fragment, this.provideMediaPositionsPresenter$app4_userReleaseProvider.get());
                MediaPositionsFragment_MembersInjector.injectUiCalculator(fragment, DaggerAppComponent.this.uiCalculatorProvider.get());
            }

            /**
             * The presenter and adapter are cached per component. Re-injecting a tab fragment from
             * the same MediaPositionsComponentImpl gives it the same MediaPositionsTabPresenter
             * and MediaPositionsAdapter.
             */
            @Override
            public final void inject(MediaPositionsTabFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                MediaPositionsTabFragment_MembersInjector.injectPresenter(fragment, this.provideMediaPositionsTabPresenter$app4_userReleaseProvider.get());
                MediaPositionsTabFragment_MembersInjector.injectUiEventsHandler(fragment, this.provideUiEventsHandlerProvider.get());
                MediaPositionsTabFragment_MembersInjector.injectUiCalculator(fragment, DaggerAppComponent.this.uiCalculatorProvider.get());
                MediaPositionsTabFragment_MembersInjector.injectMediaPositionsAdapter(fragment, this.provideMediaPositionsAdapter$app4_userReleaseProvider.get());
            }
        }
    }
}
