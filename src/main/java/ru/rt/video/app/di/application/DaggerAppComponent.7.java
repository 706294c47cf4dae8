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
import com.tordaria.zabava.interactors.mycollection.MyCollectionInteractor;
import com.tordaria.zabava.interactors.offline.IOfflineInteractor;
import com.tordaria.zabava.interactors.offline.download.interfaces.DownloadNotificationManager;
import com.tordaria.zabava.interactors.search.SearchInteractor;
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
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.helper.LargeBannerViewPagerHelper;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.mediablock.ShelfMediaItemBlockAdapterDelegate;
import com.tordaria.zabava.v4.ui.menu.MenuManager;
import com.tordaria.zabava.v4.ui.menu.delegate.MenuDelegate;
import com.tordaria.zabava.v4.ui.mycollection.presenter.MyCollectionPresenter;
import com.tordaria.zabava.v4.ui.mycollection.presenter.MyCollectionTabPresenter;
import com.tordaria.zabava.v4.ui.mycollection.presenter.OfflineAssetsTabPresenter;
import com.tordaria.zabava.v4.ui.mycollection.view.MyCollectionFragment;
import com.tordaria.zabava.v4.ui.mycollection.view.MyCollectionFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.mycollection.view.MyCollectionTabFragment;
import com.tordaria.zabava.v4.ui.mycollection.view.MyCollectionTabFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.mycollection.view.OfflineAssetsTabFragment;
import com.tordaria.zabava.v4.ui.mycollection.view.OfflineAssetsTabFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.mycollection.view.adapter.MyCollectionAdapter;
import com.tordaria.zabava.v4.ui.profiles.edit.presenter.ProfileEditPresenter;
import com.tordaria.zabava.v4.ui.profiles.edit.view.ProfileEditFragment;
import com.tordaria.zabava.v4.ui.profiles.edit.view.ProfileEditFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.profiles.list.presenter.ProfilesPresenter;
import com.tordaria.zabava.v4.ui.profiles.list.view.ProfilesAdapter;
import com.tordaria.zabava.v4.ui.profiles.list.view.ProfilesFragment;
import com.tordaria.zabava.v4.ui.profiles.list.view.ProfilesFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.search.presenter.SearchResultPresenter;
import com.tordaria.zabava.v4.ui.search.suggest.presenter.SearchSuggestPresenter;
import com.tordaria.zabava.v4.ui.search.suggest.view.SearchSuggestFragment;
import com.tordaria.zabava.v4.ui.search.suggest.view.SearchSuggestFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.search.suggest.view.adapter.SearchSuggestAdapter;
import com.tordaria.zabava.v4.ui.search.view.SearchResultFragment;
import com.tordaria.zabava.v4.ui.search.view.SearchResultFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.search.view.adapter.SearchResultAdapter;
import com.tordaria.zabava.v4.ui.vodcatalog.presenter.VodCatalogPresenter;
import com.tordaria.zabava.v4.ui.vodcatalog.view.VodCatalogAdapter;
import com.tordaria.zabava.v4.utils.ExternalLinkHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.rt.video.app.analytic.di.IAnalyticsProvider;
import ru.rt.video.app.billing.api.IBillingEventsManager;
import ru.rt.video.app.billing.api.di.IBillingFeatureProvider;
import ru.rt.video.app.common.ui.IActivityHolder;
import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.database.download.DownloadDatabase;
import ru.rt.video.app.di.INetworkProvider;
import ru.rt.video.app.di.activity.ActivityComponent;
import ru.rt.video.app.di.activity.ActivityModule;
import ru.rt.video.app.di.adapterdelegates.DelegatesModule;
import ru.rt.video.app.di.mediaview.MediaViewModule;
import ru.rt.video.app.di.mycollection.MyCollectionComponent;
import ru.rt.video.app.di.mycollection.MyCollectionModule;
import ru.rt.video.app.di.mycollection.MyCollectionModule_ProvideMyCollectionAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.mycollection.MyCollectionModule_ProvideMyCollectionPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.mycollection.MyCollectionModule_ProvideMyCollectionTabPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.mycollection.MyCollectionModule_ProvideOfflineAssetsTabPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.profiles.ProfilesComponent;
import ru.rt.video.app.di.profiles.edit.ProfileEditComponent;
import ru.rt.video.app.di.profiles.edit.ProfileEditModule;
import ru.rt.video.app.di.profiles.edit.ProfileEditModule_ProvideProfileEditPresenterFactory;
import ru.rt.video.app.di.search.SearchComponent;
import ru.rt.video.app.di.search.SearchModule;
import ru.rt.video.app.di.search.SearchModule_ProvideSearchResultAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.search.SearchModule_ProvideSearchResultPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.search.SearchModule_ProvideSearchSuggestAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.search.SearchModule_ProvideSearchSuggestPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.vodcatalog.VodCatalogComponent;
import ru.rt.video.app.domain.api.di.IDomainProvider;
import ru.rt.video.app.domain.api.favorites.IFavoritesInteractor;
import ru.rt.video.app.domain.api.tv.ITvInteractor;
import ru.rt.video.app.glide.GlideRequest;
import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.navigation.api.di.INavigatorProvider;
import ru.rt.video.app.payment.api.interactors.IPaymentsFlowInteractor;
import ru.rt.video.app.pincode.api.di.IPinCodeProvider;
import ru.rt.video.app.profile.api.di.IProfileProvider;
import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor;
import ru.rt.video.app.profile.api.interactors.IProfileInteractor;
import ru.rt.video.app.push.api.NotificationPopupFactory;
import ru.rt.video.app.utils.ConnectionUtils;
import ru.rt.video.app.utils.FileUtils;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.di.IUtilsProvider;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

// Generated Dagger component for the application graph. The nested activity subcomponent holds
// the components that inject the profile, profile edit, my collection, search and VOD catalog screens.
public final class DaggerAppComponent implements AppComponent {
    /**
     * The final fields are the component's outside dependencies. The inject methods call
     * utilitiesProvider, navigatorProvider and pinCodeProvider directly on every injection instead
     * of going through a stored Provider, so each call asks the dependency again.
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
     * These Provider fields are not final. Nested component constructors and field initializers
     * read them when those components are built, and pass the Provider references on to the
     * factories. Each field must already hold its Provider before an ActivityComponentImpl or any
     * screen component is created, or null is handed on.
     */
    private Provider<Context> context;
    private Provider<NotificationManager> notificationManager;
    private Provider<IResourceResolver> resourceResolver;
    private Provider<DownloadNotificationManager> downloadNotificationManager;
    private Provider<FileUtils> fileUtils;
    private Provider<DownloadDatabase> downloadDatabase;
    private Provider<RxSchedulersAbs> rxSchedulers;
    private Provider<IOfflineInteractor> offlineInteractor;
    private Provider<UiCalculator> uiCalculator;
    private Provider<IProfileInteractor> profileInteractor;
    private Provider<IBillingEventsManager> billingEventsManager;
    private Provider<ErrorMessageResolver> errorMessageResolver;
    private Provider<IRouter> router;
    private Provider<ConnectionUtils> connectionUtils;
    private Provider<CorePreferences> corePreferences;
    private Provider<ITvInteractor> tvInteractor;
    private Provider<NetworkStatusListener> networkStatusListener;
    private Provider<IFavoritesInteractor> favoritesInteractor;
    private Provider<MyCollectionInteractor> myCollectionInteractor;
    private Provider<IAgeLimitsInteractor> ageLimitsInteractor;
    private Provider<SearchInteractor> searchInteractor;

    /**
     * Activity-level subcomponent. The screen components nested in it read activityHolder and the
     * outer fields through the enclosing instances, so one of these must exist and be set up
     * before any screen component.
     */
    final class ActivityComponentImpl implements ActivityComponent {
        private final ActivityModule activityModule;
        /**
         * The screen components pass activityHolder to their ExternalLinkHandler factory. It must
         * be assigned before any of them is created.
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

        final class ProfilesComponentImpl implements ProfilesComponent {
            /**
             * Each screen component builds its own UiEventsModule. Its link handler and events
             * handler providers are therefore separate objects from those of other screen
             * components.
             */
            private final UiEventsModule uiEventsModule = new UiEventsModule();
            /**
             * Field initializers run in textual order when the component is created. The next line
             * passes provideExternalLinkHandler on, so that line must stay below this one or it
             * hands null to the events handler factory.
             */
            private Provider<ExternalLinkHandler> provideExternalLinkHandler = DoubleCheck.a(UiEventsModule_ProvideExternalLinkHandlerFactory.create(uiEventsModule, activityHolder));
            private Provider<UiEventsHandler> provideUiEventsHandler = DoubleCheck.a(UiEventsModule_ProvideUiEventsHandlerFactory.create(uiEventsModule, router, provideExternalLinkHandler));
            private Provider<ProfilesAdapter> profilesAdapter;
            private Provider<ProfilesPresenter> profilesPresenter;

            @Override
            public void inject(ProfilesFragment profilesFragment) {
                // Base fragment members are set first, then the ProfilesFragment members.
                // checkNotNull throws NullPointerException with the given message when a
                // dependency returns null, so a null router, resolver or pin code helper stops
                // injection instead of leaving the field null.
                BaseMvpFragment_MembersInjector.injectRouter(profilesFragment, Preconditions.checkNotNull(navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(profilesFragment, Preconditions.checkNotNull(utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                ProfilesFragment_MembersInjector.injectAdapter(profilesFragment, profilesAdapter.get());
                // The events handler comes from this component's own provider chain, built in the
                // field initializers above.
                ProfilesFragment_MembersInjector.injectUiEventsHandler(profilesFragment, provideUiEventsHandler.get());
                ProfilesFragment_MembersInjector.injectPinCodeHelper(profilesFragment, Preconditions.checkNotNull(pinCodeProvider.getPinCodeHelper(), "Cannot return null from a non-@Nullable component method"));
                ProfilesFragment_MembersInjector.injectPresenter(profilesFragment, profilesPresenter.get());
            }
        }

        final class ProfileEditComponentImpl implements ProfileEditComponent {
            private Provider<ProfileEditPresenter> profileEditPresenter;

            /**
             * The constructor is private, so only the enclosing classes can create this component.
             * The module is used only to build the presenter provider, and the presenter provider
             * is fixed for the life of this instance.
             */
            private ProfileEditComponentImpl(ProfileEditModule profileEditModuleParam) {
                // The presenter's router is taken from the router Provider field. The fragment's
                // router comes from navigatorProvider.getRouter() at inject time, so the two come
                // from different sources.
                this.profileEditPresenter = DoubleCheck.a(ProfileEditModule_ProvideProfileEditPresenterFactory.create(profileEditModuleParam, profileInteractor, rxSchedulers, ageLimitsInteractor, errorMessageResolver, router));
            }

            @Override
            public void inject(ProfileEditFragment profileEditFragment) {
                BaseMvpFragment_MembersInjector.injectRouter(profileEditFragment, Preconditions.checkNotNull(navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(profileEditFragment, Preconditions.checkNotNull(utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                ProfileEditFragment_MembersInjector.injectPresenter(profileEditFragment, profileEditPresenter.get());
            }
        }

        final class MyCollectionComponentImpl implements MyCollectionComponent {
            private final UiEventsModule uiEventsModule = new UiEventsModule();
            /**
             * A field initializer runs before the constructor body, so mediaFiltersProvider is
             * already set when the constructor passes it to the presenter factory.
             */
            private Provider<MediaFiltersProvider> mediaFiltersProvider = MediaFiltersProvider_Factory.create(resourceResolver);
            private Provider<MyCollectionPresenter> myCollectionPresenter;
            private Provider<MyCollectionTabPresenter> myCollectionTabPresenter;
            private Provider<ExternalLinkHandler> provideExternalLinkHandler;
            private Provider<UiEventsHandler> provideUiEventsHandler;
            private Provider<MyCollectionAdapter> myCollectionAdapter;
            private Provider<OfflineAssetsTabPresenter> offlineAssetsTabPresenter;

            /**
             * Order matters here. The link handler comes before the events handler, and the events
             * handler comes before the adapter, because each takes the previous provider as an
             * argument. Moving a line above the one it depends on passes null.
             */
            private MyCollectionComponentImpl(MyCollectionModule myCollectionModuleParam) {
                this.myCollectionPresenter = DoubleCheck.a(MyCollectionModule_ProvideMyCollectionPresenter$app4_userReleaseFactory.create(myCollectionModuleParam, myCollectionInteractor, rxSchedulers, resourceResolver, mediaFiltersProvider, corePreferences, networkStatusListener));
                this.myCollectionTabPresenter = DoubleCheck.a(MyCollectionModule_ProvideMyCollectionTabPresenter$app4_userReleaseFactory.create(myCollectionModuleParam, myCollectionInteractor, offlineInteractor, favoritesInteractor, tvInteractor, billingEventsManager, rxSchedulers, uiCalculator, resourceResolver));
                this.provideExternalLinkHandler = DoubleCheck.a(UiEventsModule_ProvideExternalLinkHandlerFactory.create(uiEventsModule, activityHolder));
                this.provideUiEventsHandler = DoubleCheck.a(UiEventsModule_ProvideUiEventsHandlerFactory.create(uiEventsModule, router, provideExternalLinkHandler));
                // This line needs provideUiEventsHandler from the line above and the outer
                // uiCalculator.
                this.myCollectionAdapter = DoubleCheck.a(MyCollectionModule_ProvideMyCollectionAdapter$app4_userReleaseFactory.create(myCollectionModuleParam, provideUiEventsHandler, uiCalculator));
                this.offlineAssetsTabPresenter = DoubleCheck.a(MyCollectionModule_ProvideOfflineAssetsTabPresenter$app4_userReleaseFactory.create(myCollectionModuleParam, offlineInteractor, rxSchedulers, connectionUtils, router));
            }

            @Override
            public void inject(MyCollectionFragment myCollectionFragment) {
                BaseMvpFragment_MembersInjector.injectRouter(myCollectionFragment, Preconditions.checkNotNull(navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(myCollectionFragment, Preconditions.checkNotNull(utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                MyCollectionFragment_MembersInjector.injectPresenter(myCollectionFragment, myCollectionPresenter.get());
                // Preferences are read from utilitiesProvider at inject time, while the presenter
                // received the corePreferences Provider field instead.
                MyCollectionFragment_MembersInjector.injectPreferences(myCollectionFragment, Preconditions.checkNotNull(utilitiesProvider.getCorePreferences(), "Cannot return null from a non-@Nullable component method"));
            }

            @Override
            public void inject(MyCollectionTabFragment myCollectionTabFragment) {
                BaseMvpFragment_MembersInjector.injectRouter(myCollectionTabFragment, Preconditions.checkNotNull(navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(myCollectionTabFragment, Preconditions.checkNotNull(utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                MyCollectionTabFragment_MembersInjector.injectPresenter(myCollectionTabFragment, myCollectionTabPresenter.get());
                MyCollectionTabFragment_MembersInjector.injectUiEventsHandler(myCollectionTabFragment, provideUiEventsHandler.get());
                MyCollectionTabFragment_MembersInjector.injectUiCalculator(myCollectionTabFragment, uiCalculator.get());
                // Both tab fragments draw their adapter, calculator and events handler from the
                // same provider fields of this component. Changing the myCollectionAdapter binding
                // changes what both tabs receive.
                MyCollectionTabFragment_MembersInjector.injectAdapter(myCollectionTabFragment, myCollectionAdapter.get());
            }

            @Override
            public void inject(OfflineAssetsTabFragment offlineAssetsTabFragment) {
                BaseMvpFragment_MembersInjector.injectRouter(offlineAssetsTabFragment, Preconditions.checkNotNull(navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(offlineAssetsTabFragment, Preconditions.checkNotNull(utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                OfflineAssetsTabFragment_MembersInjector.injectPresenter(offlineAssetsTabFragment, offlineAssetsTabPresenter.get());
                // This is the same adapter provider used by MyCollectionTabFragment, not an
                // offline-specific one.
                OfflineAssetsTabFragment_MembersInjector.injectAdapter(offlineAssetsTabFragment, myCollectionAdapter.get());
                OfflineAssetsTabFragment_MembersInjector.injectUiCalculator(offlineAssetsTabFragment, uiCalculator.get());
                OfflineAssetsTabFragment_MembersInjector.injectUiEventsHandler(offlineAssetsTabFragment, provideUiEventsHandler.get());
            }
        }

        final class SearchComponentImpl implements SearchComponent {
            private final UiEventsModule uiEventsModule = new UiEventsModule();
            private Provider<SearchResultPresenter> searchResultPresenter;
            private Provider<ExternalLinkHandler> provideExternalLinkHandler;
            private Provider<UiEventsHandler> provideUiEventsHandler;
            private Provider<SearchResultAdapter> searchResultAdapter;
            private Provider<SearchSuggestPresenter> searchSuggestPresenter;
            private Provider<SearchSuggestAdapter> searchSuggestAdapter;

            /**
             * The search result presenter is built first because it takes none of this component's
             * own providers. Only the adapters depend on the handler chain.
             */
            private SearchComponentImpl(SearchModule searchModuleParam) {
                this.searchResultPresenter = DoubleCheck.a(SearchModule_ProvideSearchResultPresenter$app4_userReleaseFactory.create(searchModuleParam, searchInteractor, uiCalculator, rxSchedulers, resourceResolver));
                // Both search adapters below take provideUiEventsHandler, so the link handler and
                // events handler lines must stay above them.
                this.provideExternalLinkHandler = DoubleCheck.a(UiEventsModule_ProvideExternalLinkHandlerFactory.create(uiEventsModule, activityHolder));
                this.provideUiEventsHandler = DoubleCheck.a(UiEventsModule_ProvideUiEventsHandlerFactory.create(uiEventsModule, router, provideExternalLinkHandler));
                this.searchResultAdapter = DoubleCheck.a(SearchModule_ProvideSearchResultAdapter$app4_userReleaseFactory.create(searchModuleParam, uiCalculator, provideUiEventsHandler));
                this.searchSuggestPresenter = DoubleCheck.a(SearchModule_ProvideSearchSuggestPresenter$app4_userReleaseFactory.create(searchModuleParam, searchInteractor, rxSchedulers));
                // The suggest adapter gets the outer router Provider. The suggest fragment itself
                // receives its router from navigatorProvider at inject time.
                this.searchSuggestAdapter = DoubleCheck.a(SearchModule_ProvideSearchSuggestAdapter$app4_userReleaseFactory.create(searchModuleParam, provideUiEventsHandler, router));
            }

            @Override
            public void inject(SearchSuggestFragment searchSuggestFragment) {
                BaseMvpFragment_MembersInjector.injectRouter(searchSuggestFragment, Preconditions.checkNotNull(navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(searchSuggestFragment, Preconditions.checkNotNull(utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                SearchSuggestFragment_MembersInjector.injectPresenter(searchSuggestFragment, searchSuggestPresenter.get());
                // The suggest fragment receives no UiEventsHandler directly. It reaches one only
                // through the adapter.
                SearchSuggestFragment_MembersInjector.injectAdapter(searchSuggestFragment, searchSuggestAdapter.get());
                SearchSuggestFragment_MembersInjector.injectCalculator(searchSuggestFragment, uiCalculator.get());
            }

            @Override
            public void inject(SearchResultFragment searchResultFragment) {
                BaseMvpFragment_MembersInjector.injectRouter(searchResultFragment, Preconditions.checkNotNull(navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(searchResultFragment, Preconditions.checkNotNull(utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                SearchResultFragment_MembersInjector.injectPresenter(searchResultFragment, searchResultPresenter.get());
                SearchResultFragment_MembersInjector.injectCalculator(searchResultFragment, uiCalculator.get());
                SearchResultFragment_MembersInjector.injectAdapter(searchResultFragment, searchResultAdapter.get());
                SearchResultFragment_MembersInjector.injectUiEventsHandler(searchResultFragment, provideUiEventsHandler.get());
            }
        }

        /**
         * The component builds four modules with no-argument constructors, one set per instance.
         * Nothing in them is shared with other screen components.
         */
        final class VodCatalogComponentImpl implements VodCatalogComponent {
            private final UiEventsModule uiEventsModule = new UiEventsModule();
            private final MediaViewModule mediaViewModule = new MediaViewModule();
            private final DelegatesModule delegatesModule = new DelegatesModule();
            private final PurchaseOptionsHolderModule purchaseOptionsHolderModule = new PurchaseOptionsHolderModule();
            /**
             * This is a separate MediaFiltersProvider factory from the one in
             * MyCollectionComponentImpl, though both are built from the same outer
             * resourceResolver Provider.
             */
            private Provider<MediaFiltersProvider> mediaFiltersProvider = MediaFiltersProvider_Factory.create(resourceResolver);
            private Provider<VodCatalogPresenter> vodCatalogPresenter;
            private Provider<ExternalLinkHandler> provideExternalLinkHandler;
            private Provider<UiEventsHandler> provideUiEventsHandler;
            private Provider<GlideRequest<Drawable>> glideRequest;
            private Provider<VodCatalogAdapter> vodCatalogAdapter;
            private Provider<ShelfMediaItemBlockAdapterDelegate> shelfMediaItemBlockAdapterDelegate;
            private Provider<LargeBannerViewPagerHelper> largeBannerViewPagerHelper;
            private Provider<ShelfLargeBannerBlockAdapterDelegate> shelfLargeBannerBlockAdapterDelegate;
            private Provider<ShelfMediumBannerBlockAdapterDelegate> shelfMediumBannerBlockAdapterDelegate;
            private Provider<ShelfSmallBannerBlockAdapterDelegate> shelfSmallBannerBlockAdapterDelegate;
            private Provider<ChannelAdapterDelegate> channelAdapterDelegate;
            private Provider<ShelfChannelBlockAdapterDelegate> shelfChannelBlockAdapterDelegate;
        }
    }
}
