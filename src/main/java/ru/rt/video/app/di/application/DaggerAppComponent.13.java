package ru.rt.video.app.di.application;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;
import com.tordaria.zabava.dagger.v2.application.IAndroidComponent;
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider;
import com.tordaria.zabava.dagger.v2.application.MediaPositionSyncModule;
import com.tordaria.zabava.interactors.content.ContentAvailabilityInteractor;
import com.tordaria.zabava.interactors.offline.download.DownloadController;
import com.tordaria.zabava.interactors.offline.download.DownloadErrorHandler;
import com.tordaria.zabava.interactors.offline.download.interfaces.DownloadNotificationManager;
import com.tordaria.zabava.smartlock.SmartLockManager;
import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.utils.PopupManager;
import com.tordaria.zabava.v4.download.OfflineAssetAvailabilityChecker;
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.mediaview.presenter.MediaViewPresenter;
import com.tordaria.zabava.v4.ui.mediaview.view.MediaViewFragment;
import com.tordaria.zabava.v4.ui.mediaview.view.MediaViewFragment_MembersInjector;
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
import com.tordaria.zabava.v4.utils.ExternalLinkHandler;
import com.tordaria.zabava.v4.utils.MobilePreferencesManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Set;

import javax.inject.Provider;
import ru.rt.video.app.analytic.AppsFlyerAnalyticManager;
import ru.rt.video.app.analytic.di.IAnalyticsProvider;
import ru.rt.video.app.billing.api.IBillingEventsManager;
import ru.rt.video.app.billing.api.IBillingManager;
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
import ru.rt.video.app.di.mediaview.MediaViewComponent;
import ru.rt.video.app.di.mediaview.MediaViewModule;
import ru.rt.video.app.di.mediaview.MediaViewModule_ProvideDelegatesSetFactory;
import ru.rt.video.app.di.mediaview.MediaViewModule_ProvideMediaViewAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.mediaview.MediaViewModule_ProvideMediaViewPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.mediaview.MediaViewModule_ProvideSharedRecycledViewPoolFactory;
import ru.rt.video.app.domain.api.di.IDomainProvider;
import ru.rt.video.app.domain.api.mediaitem.IMediaItemInteractor;
import ru.rt.video.app.glide.GlideRequest;
import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.navigation.api.di.INavigatorProvider;
import ru.rt.video.app.networkdata.data.mediaview.MediaBlock;
import ru.rt.video.app.payment.api.interactors.IPaymentsFlowInteractor;
import ru.rt.video.app.pincode.api.di.IPinCodeProvider;
import ru.rt.video.app.pincode.api.interactor.IPinInteractor;
import ru.rt.video.app.profile.api.di.IProfileProvider;
import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor;
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor;
import ru.rt.video.app.profile.api.interactors.IProfileInteractor;
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor;
import ru.rt.video.app.profile.api.interactors.settings.IProfileSettingsInteractor;
import ru.rt.video.app.profile.api.preferences.IProfilePrefs;
import ru.rt.video.app.push.api.IResponseNotificationManager;
import ru.rt.video.app.push.api.NotificationPopupFactory;
import ru.rt.video.app.push.api.di.IPushProvider;
import ru.rt.video.app.utils.FileUtils;
import ru.rt.video.app.utils.IConfigProvider;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.MemoryPolicyHelper;
import ru.rt.video.app.utils.di.IUtilsProvider;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

/**
 * Application-level component. The interface fields hold the dependencies handed in from other
 * modules. The Provider fields hold bindings that nested components read through
 * DaggerAppComponent.this, so they must be assigned before any nested component is constructed.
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
    private javax.inject.Provider<Context> context;
    private javax.inject.Provider<NotificationManager> notificationManager;
    private javax.inject.Provider<IResourceResolver> resourceResolver;
    private javax.inject.Provider<DownloadNotificationManager> downloadNotificationManager;
    private javax.inject.Provider<FileUtils> fileUtils;
    private javax.inject.Provider<DownloadDatabase> downloadDatabase;
    private javax.inject.Provider<OfflineAssetsHelper> offlineAssetsHelper;
    private javax.inject.Provider<DownloadRepository> downloadRepository;
    private javax.inject.Provider<IDownloadRepository> downloadRepositoryInterface;
    private javax.inject.Provider<RxSchedulersAbs> rxSchedulers;
    private javax.inject.Provider<DownloadController> downloadController;
    private javax.inject.Provider<DownloadErrorHandler> downloadErrorHandler;
    private javax.inject.Provider<UiCalculator> uiCalculator;
    private javax.inject.Provider<IMenuLoadInteractor> menuLoadInteractor;
    private javax.inject.Provider<IServiceInteractor> serviceInteractor;
    private javax.inject.Provider<IProfileInteractor> profileInteractor;
    private javax.inject.Provider<IBillingEventsManager> billingEventsManager;
    private javax.inject.Provider<ErrorMessageResolver> errorMessageResolver;
    private javax.inject.Provider<IRouter> router;
    private javax.inject.Provider<MobilePreferencesManager> mobilePreferencesManager;
    private javax.inject.Provider<UiCalculatorWithoutMenu> uiCalculatorWithoutMenu;
    private javax.inject.Provider<CorePreferences> corePreferences;
    private javax.inject.Provider<IProfilePrefs> profilePrefs;

    /**
     * Activity-level component. MediaViewComponentImpl reads activityHolder from it, so that
     * provider must be assigned before a media view component is built for this activity.
     */
    final class ActivityComponentImpl implements ActivityComponent {
        private final ActivityModule activityModule;
        private javax.inject.Provider<IActivityHolder> activityHolder;
        private javax.inject.Provider<MenuManager> menuManager;
        private javax.inject.Provider<SmartLockManager> smartLockManager;
        private javax.inject.Provider<MenuDelegate> menuDelegate;
        private javax.inject.Provider<PopupManager> popupManager;
        private javax.inject.Provider<NotificationPopupFactory> notificationPopupFactory;
        private javax.inject.Provider<ContentAvailabilityInteractor> contentAvailabilityInteractor;
        private javax.inject.Provider<OfflineAssetAvailabilityChecker> offlineAssetAvailabilityChecker;
        private javax.inject.Provider<IPaymentsFlowInteractor> paymentsFlowInteractor;

        /**
         * Media view component. Every binding below is wrapped in DoubleCheck, so each is created
         * at most once per instance of this class and only on first get(). A new
         * MediaViewComponentImpl starts with fresh instances of all of them.
         */
        final class MediaViewComponentImpl implements MediaViewComponent {
            /**
             * These three modules are constructed per component instance and are not passed in by
             * the caller, unlike MediaViewModule and GlideRequestModule.
             */
            private final DelegatesModule delegatesModule = new DelegatesModule();
            private final UiEventsModule uiEventsModule = new UiEventsModule();
            private final PurchaseOptionsHolderModule purchaseOptionsHolderModule = new PurchaseOptionsHolderModule();
            private javax.inject.Provider<MediaViewPresenter> mediaViewPresenter;
            private javax.inject.Provider<ExternalLinkHandler> externalLinkHandler;
            private javax.inject.Provider<UiEventsHandler> uiEventsHandler;
            private javax.inject.Provider<GlideRequest<Drawable>> glideRequest;
            private javax.inject.Provider<ShelfMediaItemBlockAdapterDelegate> shelfMediaItemBlockAdapterDelegate;
            private javax.inject.Provider<LargeBannerViewPagerHelper> largeBannerViewPagerHelper;
            private javax.inject.Provider<ShelfLargeBannerBlockAdapterDelegate> shelfLargeBannerBlockAdapterDelegate;
            private javax.inject.Provider<ShelfMediumBannerBlockAdapterDelegate> shelfMediumBannerBlockAdapterDelegate;
            private javax.inject.Provider<ShelfSmallBannerBlockAdapterDelegate> shelfSmallBannerBlockAdapterDelegate;
            private javax.inject.Provider<ChannelAdapterDelegate> channelAdapterDelegate;
            private javax.inject.Provider<ShelfChannelBlockAdapterDelegate> shelfChannelBlockAdapterDelegate;
            private javax.inject.Provider<MediaItemAdapterDelegate> mediaItemAdapterDelegate;
            private javax.inject.Provider<ShelfServiceRowsAdapterDelegate> shelfServiceRowsAdapterDelegate;
            private javax.inject.Provider<PurchaseOptionsHolder> purchaseOptionsHolder;
            private javax.inject.Provider<PurchaseButtonsHelper> purchaseButtonsHelper;
            private javax.inject.Provider<ShelfServiceCardsAdapterDelegate> shelfServiceCardsAdapterDelegate;
            private javax.inject.Provider<ShelfTabsBlockAdapterDelegate> shelfTabsBlockAdapterDelegate;
            private javax.inject.Provider<Set<AdapterDelegate<List<MediaBlock>>>> delegatesSet;
            private javax.inject.Provider<RecyclerView.RecycledViewPool> sharedRecycledViewPool;
            private javax.inject.Provider<MediaViewAdapter> mediaViewAdapter;

            /**
             * The order of the assignments matters. Each factory receives the current value of the
             * fields passed to it, so a provider has to be assigned before any later line uses it.
             * Moving, say, the uiEventsHandler line below the delegates would hand them a null
             * provider and fail on first use. The same holds for externalLinkHandler before
             * uiEventsHandler, the two item delegates before the shelves that wrap them, and
             * delegatesSet before mediaViewAdapter.
             */
            private MediaViewComponentImpl(MediaViewModule module, GlideRequestModule glideRequestModule) {
                // Only the presenter takes dependencies entirely from the application component.
                // Nothing here ties it to the activity or the adapter graph.
                mediaViewPresenter = DoubleCheck.provider(MediaViewModule_ProvideMediaViewPresenter$app4_userReleaseFactory.create(module, DaggerAppComponent.this.uiCalculator, DaggerAppComponent.this.menuLoadInteractor, DaggerAppComponent.this.serviceInteractor, DaggerAppComponent.this.profileInteractor, DaggerAppComponent.this.billingEventsManager, DaggerAppComponent.this.rxSchedulers, DaggerAppComponent.this.resourceResolver, DaggerAppComponent.this.errorMessageResolver));
                // Needs the activity holder from the enclosing ActivityComponentImpl, which ties
                // this component to one activity.
                externalLinkHandler = DoubleCheck.provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(uiEventsModule, ActivityComponentImpl.this.activityHolder));
                // This single handler instance is shared by every delegate below, by
                // purchaseButtonsHelper and by the fragment. All click and navigation events in
                // one media view therefore go through one object.
                uiEventsHandler = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(uiEventsModule, DaggerAppComponent.this.router, externalLinkHandler));
                // One Glide request per component, shared by all delegates that load images and by
                // the adapter.
                glideRequest = DoubleCheck.provider(GlideRequestModule_ProvideGlideRequestFactory.create(glideRequestModule, DaggerAppComponent.this.context));
                shelfMediaItemBlockAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvideShelfMediaItemBlockAdapterDelegate$app4_userReleaseFactory.create(delegatesModule, uiEventsHandler, glideRequest));
                largeBannerViewPagerHelper = DoubleCheck.provider(DelegatesModule_ProvideLargeBannerViewPagerHelper$app4_userReleaseFactory.create(delegatesModule, DaggerAppComponent.this.context, DaggerAppComponent.this.uiCalculator, uiEventsHandler, DaggerAppComponent.this.mobilePreferencesManager));
                shelfLargeBannerBlockAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvideShelfLargeBannerBlockAdapterDelegate$app4_userReleaseFactory.create(delegatesModule, largeBannerViewPagerHelper));
                shelfMediumBannerBlockAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvideShelfMediumBannerBlockAdapterDelegate$app4_userReleaseFactory.create(delegatesModule, DaggerAppComponent.this.uiCalculator, uiEventsHandler));
                shelfSmallBannerBlockAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvideShelfSmallBannerBlockAdapterDelegate$app4_userReleaseFactory.create(delegatesModule, DaggerAppComponent.this.uiCalculator, uiEventsHandler));
                // This delegate is not added to delegatesSet. The same instance is passed to both
                // shelfChannelBlockAdapterDelegate and shelfServiceRowsAdapterDelegate to render
                // channel items inside those shelves.
                channelAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvideChannelAdapterDelegate$app4_userReleaseFactory.create(delegatesModule, DaggerAppComponent.this.context, uiEventsHandler, DaggerAppComponent.this.uiCalculator, glideRequest));
                shelfChannelBlockAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvideShelfChannelBlockAdapterDelegate$app4_userReleaseFactory.create(delegatesModule, DaggerAppComponent.this.context, DaggerAppComponent.this.uiCalculator, channelAdapterDelegate, uiEventsHandler));
                // Like channelAdapterDelegate, this delegate only reaches the adapter through
                // shelfServiceRowsAdapterDelegate. It takes uiCalculatorWithoutMenu, not
                // uiCalculator.
                mediaItemAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvideMediaItemAdapterDelegate$app4_userReleaseFactory.create(delegatesModule, uiEventsHandler, DaggerAppComponent.this.uiCalculatorWithoutMenu, glideRequest));
                shelfServiceRowsAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvidehelfServiceRowsAdapterDelegate$app4_userReleaseFactory.create(delegatesModule, DaggerAppComponent.this.context, DaggerAppComponent.this.uiCalculator, channelAdapterDelegate, mediaItemAdapterDelegate, uiEventsHandler));
                // The holder takes no dependencies. The same instance reaches the service cards
                // delegate and, through inject, the fragment, so both see the same purchase
                // options.
                purchaseOptionsHolder = DoubleCheck.provider(PurchaseOptionsHolderModule_ProvidePurchaseOptionsHolder$app4_userReleaseFactory.create(purchaseOptionsHolderModule));
                // Shares uiEventsHandler with the delegates, so purchase button events follow the
                // same path as other UI events.
                purchaseButtonsHelper = DoubleCheck.provider(UiEventsModule_ProvidePurchaseButtonsHelperFactory.create(uiEventsModule, uiEventsHandler, DaggerAppComponent.this.corePreferences));
                // Takes the most inputs of any delegate here. The purchaseOptionsHolder and
                // purchaseButtonsHelper lines must stay above it.
                shelfServiceCardsAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvideShelfServiceCardsAdapterDelegate$app4_userReleaseFactory.create(delegatesModule, DaggerAppComponent.this.uiCalculator, uiEventsHandler, DaggerAppComponent.this.corePreferences, purchaseOptionsHolder, purchaseButtonsHelper, glideRequest, DaggerAppComponent.this.profilePrefs));
                shelfTabsBlockAdapterDelegate = DoubleCheck.provider(DelegatesModule_ProvideShelfTabsBlockAdapterDelegate$app4_userReleaseFactory.create(delegatesModule, uiEventsHandler, glideRequest));
                // The set holds exactly these eight shelf delegates. A new shelf type needs its
                // provider assigned above this line and added here, or the adapter will have no
                // delegate for it.
                delegatesSet = DoubleCheck.provider(MediaViewModule_ProvideDelegatesSetFactory.create(module, shelfMediaItemBlockAdapterDelegate, shelfLargeBannerBlockAdapterDelegate, shelfMediumBannerBlockAdapterDelegate, shelfSmallBannerBlockAdapterDelegate, shelfChannelBlockAdapterDelegate, shelfServiceRowsAdapterDelegate, shelfServiceCardsAdapterDelegate, shelfTabsBlockAdapterDelegate));
                // One view pool per component. Every user of this provider recycles views from the
                // same pool.
                sharedRecycledViewPool = DoubleCheck.provider(MediaViewModule_ProvideSharedRecycledViewPoolFactory.create(module));
                // Assigned last because it depends on delegatesSet, glideRequest and
                // sharedRecycledViewPool.
                mediaViewAdapter = DoubleCheck.provider(MediaViewModule_ProvideMediaViewAdapter$app4_userReleaseFactory.create(module, delegatesSet, glideRequest, sharedRecycledViewPool));
            }

            /**
             * Base class members (router, resource resolver) are set before the MediaViewFragment
             * members. Calling inject again on the same component sets the same presenter, adapter
             * and helper instances. Only the router and resource resolver are fetched anew on each
             * call.
             */
            @Override
            public final void inject(MediaViewFragment fragment) {
                // Preconditions.checkNotNull throws a NullPointerException with this message if
                // the navigator provider returns null, so injection stops before any fragment
                // member is set.
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                // Same null rule as the router. A null resolver aborts injection after the router
                // is already set.
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                // Calling get() here is the first point at which the presenter and its
                // dependencies are created, unless something already asked for them.
                MediaViewFragment_MembersInjector.injectMediaViewPresenter(fragment, mediaViewPresenter.get());
                MediaViewFragment_MembersInjector.injectMediaViewAdapter(fragment, mediaViewAdapter.get());
                MediaViewFragment_MembersInjector.injectUiEventsHandler(fragment, uiEventsHandler.get());
                // This is the same helper instance that shelfLargeBannerBlockAdapterDelegate
                // holds. The fragment and the banner shelf act on one object.
                MediaViewFragment_MembersInjector.injectLargeBannerViewPagerHelper(fragment, largeBannerViewPagerHelper.get());
                // This is the same holder the service cards delegate holds, so purchase options
                // seen by the fragment and by the cards stay in step.
                MediaViewFragment_MembersInjector.injectPurchaseOptionsHolder(fragment, purchaseOptionsHolder.get());
                // Read straight from the application component. No new instance is created per
                // media view here.
                MediaViewFragment_MembersInjector.injectUiCalculator(fragment, DaggerAppComponent.this.uiCalculator.get());
            }
        }
    }

    /**
     * Adapts one method of IDomainProvider into a Provider. get() calls the interface on every use
     * and does not cache. Whether the result is shared depends on the domain provider. A null
     * result throws a NullPointerException with the message below. The classes that follow apply
     * the same rule to other provider interfaces.
     */
    static class ru_rt_video_app_domain_api_di_IDomainProvider_provideMediaItemInteractor implements javax.inject.Provider {
        private final IDomainProvider domainProvider;

        ru_rt_video_app_domain_api_di_IDomainProvider_provideMediaItemInteractor(IDomainProvider domainProvider) {
            this.domainProvider = domainProvider;
        }

        @Override
        public final IMediaItemInteractor get() {
            return Preconditions.checkNotNull(domainProvider.getMediaItemInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() is typed as Object here, so any caller has to cast the result to the favorites
     * interactor type.
     */
    static class ru_rt_video_app_domain_api_di_IDomainProvider_provideFavoritesInteractor implements javax.inject.Provider {
        private final IDomainProvider domainProvider;

        ru_rt_video_app_domain_api_di_IDomainProvider_provideFavoritesInteractor(IDomainProvider domainProvider) {
            this.domainProvider = domainProvider;
        }

        @Override
        public final Object get() {
            return Preconditions.checkNotNull(domainProvider.getFavoritesInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads from the AppComponentProvider passed in at construction. Every get() asks it again.
     */
    static class ru_rt_video_app_di_application_AppComponentProvider_provideConfigProvider implements javax.inject.Provider {
        private final AppComponentProvider appComponentProvider;

        ru_rt_video_app_di_application_AppComponentProvider_provideConfigProvider(AppComponentProvider appComponentProvider) {
            this.appComponentProvider = appComponentProvider;
        }

        @Override
        public final IConfigProvider get() {
            return Preconditions.checkNotNull(appComponentProvider.getConfigProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class ru_rt_video_app_profile_api_di_IProfileProvider_provideProfileSettingsInteractor implements javax.inject.Provider {
        private final IProfileProvider profileProvider;

        ru_rt_video_app_profile_api_di_IProfileProvider_provideProfileSettingsInteractor(IProfileProvider profileProvider) {
            this.profileProvider = profileProvider;
        }

        @Override
        public final IProfileSettingsInteractor get() {
            return Preconditions.checkNotNull(profileProvider.getProfileSettingsInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class ru_rt_video_app_profile_api_di_IProfileProvider_provideAgeLimitsInteractor implements javax.inject.Provider {
        private final IProfileProvider profileProvider;

        ru_rt_video_app_profile_api_di_IProfileProvider_provideAgeLimitsInteractor(IProfileProvider profileProvider) {
            this.profileProvider = profileProvider;
        }

        @Override
        public final IAgeLimitsInteractor get() {
            return Preconditions.checkNotNull(profileProvider.getAgeLimitsInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class ru_rt_video_app_pincode_api_di_IPinCodeProvider_providePinInteractor implements javax.inject.Provider {
        private final IPinCodeProvider pinCodeProvider;

        ru_rt_video_app_pincode_api_di_IPinCodeProvider_providePinInteractor(IPinCodeProvider pinCodeProvider) {
            this.pinCodeProvider = pinCodeProvider;
        }

        @Override
        public final IPinInteractor get() {
            return Preconditions.checkNotNull(pinCodeProvider.getPinInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Holds an IPushProvider, which is not among the outer component's fields. It receives the
     * instance when this adapter is constructed.
     */
    static class ru_rt_video_app_push_api_di_IPushProvider_provideResponseNotificationManager implements javax.inject.Provider {
        private final IPushProvider pushProvider;

        ru_rt_video_app_push_api_di_IPushProvider_provideResponseNotificationManager(IPushProvider pushProvider) {
            this.pushProvider = pushProvider;
        }

        @Override
        public final IResponseNotificationManager get() {
            return Preconditions.checkNotNull(pushProvider.getResponseNotificationManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The manager is obtained through IAndroidComponent on each get(), not from a system service
     * lookup here.
     */
    static class com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideConnectivityManager implements javax.inject.Provider {
        private final IAndroidComponent androidComponent;

        com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideConnectivityManager(IAndroidComponent androidComponent) {
            this.androidComponent = androidComponent;
        }

        @Override
        public final ConnectivityManager get() {
            return Preconditions.checkNotNull(androidComponent.getConnectivityManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same per-call lookup and null check as the other adapters. It gives no caching of the
     * analytics manager.
     */
    static class ru_rt_video_app_analytic_di_IAnalyticsProvider_provideAppsFlyerAnalyticManager implements javax.inject.Provider {
        private final IAnalyticsProvider analyticsProvider;

        ru_rt_video_app_analytic_di_IAnalyticsProvider_provideAppsFlyerAnalyticManager(IAnalyticsProvider analyticsProvider) {
            this.analyticsProvider = analyticsProvider;
        }

        @Override
        public final AppsFlyerAnalyticManager get() {
            return Preconditions.checkNotNull(analyticsProvider.getAppsFlyerAnalyticManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The billing manager comes from IBillingFeatureProvider on every call. A null result fails at
     * get() and not at construction.
     */
    static class ru_rt_video_app_billing_api_di_IBillingFeatureProvider_provideBillingManager implements javax.inject.Provider {
        private final IBillingFeatureProvider billingFeatureProvider;

        ru_rt_video_app_billing_api_di_IBillingFeatureProvider_provideBillingManager(IBillingFeatureProvider billingFeatureProvider) {
            this.billingFeatureProvider = billingFeatureProvider;
        }

        @Override
        public final IBillingManager get() {
            return Preconditions.checkNotNull(billingFeatureProvider.getBillingManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts IUtilsProvider. Null fails at get(), not when the adapter is created.
     */
    static class ru_rt_video_app_utils_di_IUtilsProvider_provideMemoryPolicyHelper implements javax.inject.Provider {
        private final IUtilsProvider utilsProvider;

        ru_rt_video_app_utils_di_IUtilsProvider_provideMemoryPolicyHelper(IUtilsProvider utilsProvider) {
            this.utilsProvider = utilsProvider;
        }

        @Override
        public final MemoryPolicyHelper get() {
            return Preconditions.checkNotNull(utilsProvider.getMemoryPolicyHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
