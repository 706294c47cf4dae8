package ru.rt.video.app.di.application;

import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import com.tordaria.zabava.dagger.v2.application.IAndroidComponent;
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider;
import com.tordaria.zabava.dagger.v2.application.InteractorsModule;
import com.tordaria.zabava.dagger.v2.application.InteractorsModule_ProvideChannelPreviewInteractor$core_userReleaseFactory;
import com.tordaria.zabava.dagger.v2.application.InteractorsModule_ProvideContentAvailabilityInteractor$core_userReleaseFactory;
import com.tordaria.zabava.dagger.v2.application.InteractorsModule_ProvideDevicesInteractor$core_userReleaseFactory;
import com.tordaria.zabava.dagger.v2.application.InteractorsModule_ProvideMyCollectionInteractor$core_userReleaseFactory;
import com.tordaria.zabava.dagger.v2.application.InteractorsModule_ProvideOfferInteractor$core_userReleaseFactory;
import com.tordaria.zabava.dagger.v2.application.InteractorsModule_ProvideOfflineInteractor$core_userReleaseFactory;
import com.tordaria.zabava.dagger.v2.application.InteractorsModule_ProvidePurchaseHistoryInteractor$core_userReleaseFactory;
import com.tordaria.zabava.dagger.v2.application.InteractorsModule_ProvideSplashInteractor$core_userReleaseFactory;
import com.tordaria.zabava.dagger.v2.application.InteractorsModule_ProvideSystemSnapshotInteractor$core_userReleaseFactory;
import com.tordaria.zabava.dagger.v2.application.InteractorsModule_ProvideTimeSyncControllerFactory;
import com.tordaria.zabava.dagger.v2.application.InteractorsModule_ProvideVodDictionariesInteractorFactory;
import com.tordaria.zabava.dagger.v2.application.MediaPositionSyncModule;
import com.tordaria.zabava.download.HlsPlaylistParser_Factory;
import com.tordaria.zabava.download.OfflineAssetSizeCalculator;
import com.tordaria.zabava.download.OfflineAssetSizeCalculator_Factory;
import com.tordaria.zabava.interactors.channelpreview.ChannelPreviewInteractor;
import com.tordaria.zabava.interactors.content.ContentAvailabilityInteractor;
import com.tordaria.zabava.interactors.content.ContentAvailabilityInteractor_Factory;
import com.tordaria.zabava.interactors.content.IContentAvailabilityInteractor;
import com.tordaria.zabava.interactors.devices.DevicesInteractor;
import com.tordaria.zabava.interactors.dictionaries.VodDictionariesInteractor;
import com.tordaria.zabava.interactors.mycollection.MyCollectionInteractor;
import com.tordaria.zabava.interactors.offer.OfferInteractor;
import com.tordaria.zabava.interactors.offline.IOfflineInteractor;
import com.tordaria.zabava.interactors.offline.download.DownloadController;
import com.tordaria.zabava.interactors.offline.download.DownloadErrorHandler;
import com.tordaria.zabava.interactors.offline.download.DownloadErrorHandler_Factory;
import com.tordaria.zabava.interactors.offline.download.interfaces.DownloadNotificationManager;
import com.tordaria.zabava.interactors.payments.PurchaseHistoryInteractor;
import com.tordaria.zabava.interactors.search.SearchInteractor;
import com.tordaria.zabava.interactors.snapshot.SystemSnapshotInteractor;
import com.tordaria.zabava.interactors.splash.SplashInteractor;
import com.tordaria.zabava.utils.ChineseDevicesHolder;
import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.utils.NetworkStatusListener;
import com.tordaria.zabava.utils.Toaster;
import com.tordaria.zabava.utils.timesync.TimeSyncController;
import com.tordaria.zabava.v4.ui.epg.multi.presenter.MultiEpgItemsCache;
import com.tordaria.zabava.v4.utils.MobilePreferencesManager;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import ru.rt.video.app.analytic.AnalyticManager;
import ru.rt.video.app.analytic.AppLifecycleObserver;
import ru.rt.video.app.analytic.AppsFlyerAnalyticManager;
import ru.rt.video.app.analytic.di.IAnalyticsProvider;
import ru.rt.video.app.analytic.log.LogSpyManager;
import ru.rt.video.app.api.DiscoverServicesApi;
import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.api.interceptor.IApiBalancer;
import ru.rt.video.app.billing.api.IBillingEventsManager;
import ru.rt.video.app.billing.api.IBillingInteractor;
import ru.rt.video.app.billing.api.IBillingManager;
import ru.rt.video.app.billing.api.di.IBillingFeatureProvider;
import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiCalculatorWithoutMenu;
import ru.rt.video.app.database.download.DownloadDatabase;
import ru.rt.video.app.database.download.di.OfflineLoadingModule;
import ru.rt.video.app.database.download.di.OfflineLoadingModule_ProvideOfflineDatabase$database_userReleaseFactory;
import ru.rt.video.app.database.download.repository.DownloadRepository;
import ru.rt.video.app.database.download.repository.DownloadRepository_Factory;
import ru.rt.video.app.database.download.repository.IDownloadRepository;
import ru.rt.video.app.database.download.utils.OfflineAssetsHelper;
import ru.rt.video.app.di.INetworkProvider;
import ru.rt.video.app.di.search.SearchInteractorModule;
import ru.rt.video.app.di.search.SearchInteractorModule_ProvideSearchInteractor$app4_userReleaseFactory;
import ru.rt.video.app.domain.api.di.IDomainProvider;
import ru.rt.video.app.domain.api.favorites.IFavoritesInteractor;
import ru.rt.video.app.domain.api.mediaitem.IMediaItemInteractor;
import ru.rt.video.app.domain.api.mediapositions.IMediaPositionInteractor;
import ru.rt.video.app.domain.api.raiting.RatingService;
import ru.rt.video.app.domain.api.tv.ITvInteractor;
import ru.rt.video.app.feature.payment.api.di.IPaymentsRouterProvider;
import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter;
import ru.rt.video.app.help.api.preference.IHelpPrefs;
import ru.rt.video.app.navigation.api.IAuthorizationManager;
import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.navigation.api.di.INavigatorProvider;
import ru.rt.video.app.payment.api.di.IPaymentsApiProvider;
import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor;
import ru.rt.video.app.pincode.api.di.IPinCodeProvider;
import ru.rt.video.app.pincode.api.interactor.IPinInteractor;
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper;
import ru.rt.video.app.profile.api.di.IProfileProvider;
import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor;
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor;
import ru.rt.video.app.profile.api.interactors.IProfileInteractor;
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor;
import ru.rt.video.app.profile.api.interactors.auth.ISessionInteractor;
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor;
import ru.rt.video.app.profile.api.interactors.settings.IProfileSettingsInteractor;
import ru.rt.video.app.profile.api.preferences.IProfilePrefs;
import ru.rt.video.app.push.api.IResponseNotificationManager;
import ru.rt.video.app.push.api.di.IPushProvider;
import ru.rt.video.app.push.api.fcm.IFirebaseCloudMessagingInteractor;
import ru.rt.video.app.reminders.api.INotificationTimeHelper;
import ru.rt.video.app.reminders.api.IRemindersAlarmManager;
import ru.rt.video.app.reminders.api.IRemindersInteractor;
import ru.rt.video.app.reminders.api.di.IRemindersProvider;
import ru.rt.video.app.utils.CacheManager;
import ru.rt.video.app.utils.ConnectionUtils;
import ru.rt.video.app.utils.FileUtils;
import ru.rt.video.app.utils.IConfigProvider;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.MemoryPolicyHelper;
import ru.rt.video.app.utils.di.IUtilsProvider;
import ru.rt.video.app.utils.log.LogApiManager;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

/**
 * Wires this component's bindings from module factories and from the provider interfaces of other
 * components. The constructor is private, so an instance can only be made from inside this class.
 */
public final class DaggerAppComponent implements AppComponent {
	private Provider<Context> context;
	private Provider<NotificationManager> notificationManager;
	private Provider<IResourceResolver> resourceResolver;
	private Provider<DownloadNotificationManager> downloadNotificationManager;
	private Provider<FileUtils> fileUtils;
	private Provider<DownloadDatabase> downloadDatabase;
	private Provider<OfflineAssetsHelper> offlineAssetsHelper;
	private Provider<DownloadRepository> downloadRepository;
	private Provider<IDownloadRepository> downloadRepositoryIn;
	private Provider<RxSchedulersAbs> rxSchedulersAbs;
	private Provider<DownloadController> downloadController;
	private Provider<DownloadErrorHandler> downloadErrorHandler;
	private Provider<OkHttpClient> clearOkHttpClient;
	private Provider<OfflineAssetSizeCalculator> offlineAssetSizeCalculator;
	private Provider<Toaster> toaster;
	private Provider<IOfflineInteractor> provideOfflineInteractorProvider;
	private Provider<IRemoteApi> provideRemoteApiProvider;
	private Provider<TimeSyncController> provideTimeSyncControllerProvider;
	private Provider<UiCalculator> provideUiCalculatorProvider;
	private Provider<IHelpPrefs> provideHelpPrefsProvider;
	private Provider<IMenuLoadInteractor> provideMenuLoadInteractorProvider;
	private Provider<IServiceInteractor> provideServiceInteractorProvider;
	private Provider<IProfileInteractor> provideProfileInteractorProvider;
	private Provider<IBillingEventsManager> provideBillingEventsManagerProvider;
	private Provider<ErrorMessageResolver> errorMessageResolverProvider;
	private Provider<IRouter> provideRouterProvider;
	private Provider<ConnectionUtils> provideConnectionUtilsProvider;
	private Provider<MobilePreferencesManager> provideMobilePreferencesProvider;
	private Provider<UiCalculatorWithoutMenu> provideUiCalculatorWithoutMenuProvider;
	private Provider<CorePreferences> corePreferencesProvider;
	private Provider<IProfilePrefs> profilePrefsProvider;
	private Provider<IPaymentsRouter> providePaymentsRouterProvider;
	private Provider<INotificationTimeHelper> provideNotificationTimeHelperProvider;
	private Provider<IAuthorizationManager> provideAuthorizationManagerProvider;
	private Provider<IPinCodeHelper> providePinCodeHelperProvider;
	private Provider<ILoginInteractor> provideLoginInteractorProvider;
	private Provider<PurchaseHistoryInteractor> providePurchaseHistoryInteractorProvider;
	private Provider<IPaymentsInteractor> providePaymentsInteractorProvider;
	private Provider<CacheManager> provideCacheManagerProvider;
	private Provider<DiscoverServicesApi> provideDiscoverServicesApiProvider;
	private Provider<IRemindersAlarmManager> provideRemindersAlarmManagerProvider;
	private Provider<ISessionInteractor> provideSessionInteractorProvider;
	private Provider<IBillingInteractor> provideBillingInteractorProvider;
	private Provider<IRemindersInteractor> provideRemindersInteractorProvider;
	private Provider<AnalyticManager> provideAnalyticManagerProvider;
	private Provider<AppLifecycleObserver> provideAppLifecycleObserverProvider;
	private Provider<IFirebaseCloudMessagingInteractor> provideFirebaseCloudMessagingInteractorProvider;
	private Provider<ChineseDevicesHolder> chineseDevicesHolderProvider;
	private Provider<RatingService> provideRatingServiceProvider;
	private Provider<IApiBalancer> provideApiBalancerProvider;
	private Provider<SplashInteractor> provideSplashInteractorProvider;
	private Provider<LogApiManager> provideLogApiManagerProvider;
	private Provider<LogSpyManager> provideLogSpyManagerProvider;
	private Provider<IMediaPositionInteractor> provideMediaPositionInteractorProvider;
	private Provider<ITvInteractor> provideTvInteractorProvider;
	private Provider<NetworkStatusListener> networkStatusListenerProvider;
	private Provider<ChannelPreviewInteractor> provideChannelPreviewInteractorProvider;
	private Provider<IFavoritesInteractor> provideFavoritesInteractorProvider;
	private Provider<MemoryPolicyHelper> provideMemoryPolicyHelperProvider;
	private Provider<MyCollectionInteractor> provideMyCollectionInteractorProvider;
	private Provider<ContentAvailabilityInteractor> contentAvailabilityInteractorProvider;
	private Provider<IContentAvailabilityInteractor> provideContentAvailabilityInteractorProvider;
	private Provider<IAgeLimitsInteractor> provideAgeLimitsInteractorProvider;
	private Provider<ConnectivityManager> connectivityManagerProvider;
	private Provider<SystemSnapshotInteractor> provideSystemSnapshotInteractorProvider;
	private Provider<IConfigProvider> provideConfigProvider;
	private Provider<MultiEpgItemsCache> provideMultiEpgItemsCacheProvider;
	private Provider<IMediaItemInteractor> provideMediaItemInteractorProvider;
	private Provider<VodDictionariesInteractor> provideVodDictionariesInteractorProvider;
	private Provider<SearchInteractor> provideSearchInteractorProvider;
	private Provider<IPinInteractor> providePinInteractorProvider;
	private Provider<IResponseNotificationManager> provideResponseNotificationManagerProvider;
	private Provider<IBillingManager> provideBillingManagerProvider;
	private Provider<AppsFlyerAnalyticManager> provideAppsFlyerAnalyticManagerProvider;
	private Provider<OfferInteractor> provideOfferInteractorProvider;
	private Provider<IProfileSettingsInteractor> provideProfileSettingsInteractorProvider;
	private Provider<DevicesInteractor> provideDevicesInteractorProvider;
	private final AppComponentProvider appComponentProvider;
	private final IAndroidComponent androidComponent;
	private final IUtilitiesProvider utilitiesProvider;
	private final IAnalyticsProvider analyticsProvider;
	private final INetworkProvider networkProvider;
	private final IDomainProvider domainProvider;
	private final IUtilsProvider utilsProvider;
	private final INavigatorProvider navigatorProvider;
	private final IBillingFeatureProvider billingFeatureProvider;
	private final IPinCodeProvider pinCodeProvider;
	private final IProfileProvider profileProvider;
	private final MediaPositionSyncModule mediaPositionSyncModule;

	/**
	 * Only the constructor reads the modules and the reminders, push, payments API and payments
	 * router providers. They are reached later only through the Provider objects built here. Of
	 * the modules, only mediaPositionSyncModule is kept in a field.
	 */
	private DaggerAppComponent(AppModule appModule, InteractorsModule interactorsModule,
			SearchInteractorModule searchInteractorModule, MediaPositionSyncModule mediaPositionSyncModule,
			OfflineLoadingModule offlineLoadingModule, AppComponentProvider appComponentProvider,
			IAndroidComponent androidComponent, IUtilitiesProvider utilitiesProvider,
			IAnalyticsProvider analyticsProvider, INetworkProvider networkProvider, IDomainProvider domainProvider,
			IUtilsProvider utilsProvider, INavigatorProvider navigatorProvider, IRemindersProvider remindersProvider,
			IBillingFeatureProvider billingFeatureProvider, IPushProvider pushProvider,
			IPinCodeProvider pinCodeProvider, IProfileProvider profileProvider,
			IPaymentsApiProvider paymentsApiProvider, IPaymentsRouterProvider paymentsRouterProvider) {
		this.appComponentProvider = appComponentProvider;
		this.androidComponent = androidComponent;
		this.utilitiesProvider = utilitiesProvider;
		this.analyticsProvider = analyticsProvider;
		this.networkProvider = networkProvider;
		this.domainProvider = domainProvider;
		this.utilsProvider = utilsProvider;
		this.navigatorProvider = navigatorProvider;
		this.billingFeatureProvider = billingFeatureProvider;
		this.pinCodeProvider = pinCodeProvider;
		this.profileProvider = profileProvider;
		this.mediaPositionSyncModule = mediaPositionSyncModule;
		// Factories capture the Provider references they are given at create(). So a field must be
		// assigned before any later line passes it on, or that factory keeps a null. For example,
		// context must be set before the notification creator, database, download controller and
		// size calculator are created below.
		this.context = new com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideContext(androidComponent);
		this.notificationManager = new com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideNotificationManager(androidComponent);
		// Delegating providers like this one hold no instance of their own. Each get() asks the
		// source component again, so any reuse depends on that component.
		this.resourceResolver = new com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideResourceResolver(utilitiesProvider);

		// One notification creator per component, built on first use from context, the system
		// NotificationManager and the resource resolver.
		this.downloadNotificationManager = DoubleCheck.provider(AppModule_ProvideMobileDownloadNotificationCreator$app4_userReleaseFactory.create(appModule, this.context, this.notificationManager, this.resourceResolver));
		this.fileUtils = new com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideFileUtils(utilitiesProvider);
		// DoubleCheck makes this lazy: the database is not created while the component is built,
		// only on the first get(). After that, every repository built from downloadRepository uses
		// this one DownloadDatabase.
		this.downloadDatabase = DoubleCheck.provider(OfflineLoadingModule_ProvideOfflineDatabase$database_userReleaseFactory.create(offlineLoadingModule, this.context));
		this.offlineAssetsHelper = new com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideOfflineAssetsHelper(utilitiesProvider);
		// This provider is unscoped: each get() on it creates a new DownloadRepository. The single
		// shared repository comes only from downloadRepositoryIn below, so consumers must be given
		// the interface-typed provider.
		this.downloadRepository = DownloadRepository_Factory.create(this.downloadDatabase, this.offlineAssetsHelper);
		// Wrapping the concrete factory gives one repository per component behind the
		// IDownloadRepository binding. DoubleCheck builds it on the first get() and returns that
		// same object afterwards, including under concurrent calls.
		this.downloadRepositoryIn = DoubleCheck.provider(this.downloadRepository);
		this.rxSchedulersAbs = new ru_rt_video_app_utils_di_IUtilsProvider_provideRxSchedulersAbs(utilsProvider);
		// One download controller per component, created lazily from context alone.
		this.downloadController = DoubleCheck.provider(AppModule_ProvideDownloadController$app4_userReleaseFactory.create(appModule, this.context));
		// Unscoped: each get() builds a new DownloadErrorHandler from the resource resolver.
		this.downloadErrorHandler = DownloadErrorHandler_Factory.create(this.resourceResolver);
		this.clearOkHttpClient = new ru_rt_video_app_di_INetworkProvider_provideClearOkHttpClient(networkProvider);
		// The HLS parser factory takes no arguments, so the parser has no injected dependencies.
		// The size calculator itself is unscoped and gets the clear OkHttpClient from the network
		// provider.
		this.offlineAssetSizeCalculator = OfflineAssetSizeCalculator_Factory.create(this.clearOkHttpClient, HlsPlaylistParser_Factory.create(), this.context);
		this.toaster = new com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideToaster(androidComponent);
		// One offline interactor per component. Its ten arguments are positional and must match
		// the order of the module method's parameters. fileUtils, downloadRepositoryIn,
		// rxSchedulersAbs, downloadController, downloadErrorHandler, offlineAssetSizeCalculator
		// and toaster must all be assigned above this line.
		this.provideOfflineInteractorProvider = DoubleCheck.provider(InteractorsModule_ProvideOfflineInteractor$core_userReleaseFactory.create(interactorsModule
, this.fileUtils, this.downloadRepositoryIn, this.rxSchedulersAbs, this.downloadController, this.downloadNotificationManager, this.offlineAssetsHelper, this.downloadErrorHandler, this.offlineAssetSizeCalculator, this.toaster));
		// Assigned before the time sync controller and every remote-API interactor below, all of
		// which capture this reference.
		this.provideRemoteApiProvider = new ru_rt_video_app_di_INetworkProvider_provideRemoteApi(networkProvider);
		// Must stay above the splash interactor wiring, which takes this provider as an argument.
		this.provideTimeSyncControllerProvider = DoubleCheck.provider(InteractorsModule_ProvideTimeSyncControllerFactory.create(interactorsModule
, this.provideRemoteApiProvider, this.rxSchedulersAbs));
		// The menu and no-menu UI calculators are separate bindings, each memoized on its own from
		// the same resource resolver.
		this.provideUiCalculatorProvider = DoubleCheck.provider(AppModule_ProvideUiCalculator$app4_userReleaseFactory.create(appModule, this.resourceResolver));
		this.provideHelpPrefsProvider = DoubleCheck.provider(AppModule_ProvideHelpPrefsFactory.create(appModule));
		this.provideMenuLoadInteractorProvider = new ru_rt_video_app_profile_api_di_IProfileProvider_provideMenuLoadInteractor(profileProvider);
		this.provideServiceInteractorProvider = new ru_rt_video_app_profile_api_di_IProfileProvider_provideServiceInteractor(profileProvider);
		this.provideProfileInteractorProvider = new ru_rt_video_app_profile_api_di_IProfileProvider_provideProfileInteractor(profileProvider);
		this.provideBillingEventsManagerProvider = new ru_rt_video_app_billing_api_di_IBillingFeatureProvider_provideBillingEventsManager(billingFeatureProvider);
		this.errorMessageResolverProvider = new com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideErrorMessageResolver(utilitiesProvider);
		this.provideRouterProvider = new ru_rt_video_app_navigation_api_di_INavigatorProvider_provideRouter(navigatorProvider);
		this.provideConnectionUtilsProvider = new ru_rt_video_app_utils_di_IUtilsProvider_provideConnectionUtils(utilsProvider);
		// Preferences are created once, on first use, and keep the context and connection utils
		// they were built with.
		this.provideMobilePreferencesProvider = DoubleCheck.provider(AppModule_ProvideMobilePreferencesFactory.create(appModule, this.context, this.provideConnectionUtilsProvider));
		this.provideUiCalculatorWithoutMenuProvider = DoubleCheck.provider(AppModule_ProvideUiCalculatorWithoutMenu$app4_userReleaseFactory.create(appModule, this.resourceResolver));
		this.corePreferencesProvider = new com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideCorePreferences(utilitiesProvider);
		this.profilePrefsProvider = new com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideProfilePrefs(utilitiesProvider);
		this.providePaymentsRouterProvider = new ru_rt_video_app_feature_payment_api_di_IPaymentsRouterProvider_providePaymentsRouter(paymentsRouterProvider);
		this.provideNotificationTimeHelperProvider = new ru_rt_video_app_reminders_api_di_IRemindersProvider_provideNotificationTimeHelper(remindersProvider);
		this.provideAuthorizationManagerProvider = new ru_rt_video_app_navigation_api_di_INavigatorProvider_provideAuthorizationManager(navigatorProvider);
		this.providePinCodeHelperProvider = new ru_rt_video_app_pincode_api_di_IPinCodeProvider_providePinCodeHelper(pinCodeProvider);
		this.provideLoginInteractorProvider = new ru_rt_video_app_profile_api_di_IProfileProvider_provideLoginInteractor(profileProvider);
		// Memoized remote-API interactors such as this one are each a separate single instance.
		// They share only the IRemoteApi that the network provider returns.
		this.providePurchaseHistoryInteractorProvider = DoubleCheck.provider(InteractorsModule_ProvidePurchaseHistoryInteractor$core_userReleaseFactory.create(interactorsModule
, this.provideRemoteApiProvider));
		this.providePaymentsInteractorProvider = new ru_rt_video_app_payment_api_di_IPaymentsApiProvider_providePaymentsInteractor(paymentsApiProvider);
		this.provideCacheManagerProvider = new ru_rt_video_app_utils_di_IUtilsProvider_provideCacheManager(utilsProvider);
		this.provideDiscoverServicesApiProvider = new ru_rt_video_app_di_INetworkProvider_provideDiscoverServicesApi(networkProvider);
		this.provideRemindersAlarmManagerProvider = new ru_rt_video_app_reminders_api_di_IRemindersProvider_provideRemindersAlarmManager(remindersProvider);
		this.provideSessionInteractorProvider = new ru_rt_video_app_profile_api_di_IProfileProvider_provideSessionInteractor(profileProvider);
		this.provideBillingInteractorProvider = new ru_rt_video_app_billing_api_di_IBillingFeatureProvider_provideBillingInteractor(billingFeatureProvider);
		this.provideRemindersInteractorProvider = new ru_rt_video_app_reminders_api_di_IRemindersProvider_provideRemindersInteractor(remindersProvider);
		this.provideAnalyticManagerProvider = new ru_rt_video_app_analytic_di_IAnalyticsProvider_provideAnalyticManager(analyticsProvider);
		this.provideAppLifecycleObserverProvider = new ru_rt_video_app_analytic_di_IAnalyticsProvider_provideAppLifecycleObserver(analyticsProvider);
		this.provideFirebaseCloudMessagingInteractorProvider = new ru_rt_video_app_push_api_di_IPushProvider_provideFirebaseCloudMessagingInteractor(pushProvider);
		this.chineseDevicesHolderProvider = new com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideChineseDevicesHolder(androidComponent);
		this.provideRatingServiceProvider = new ru_rt_video_app_domain_api_di_IDomainProvider_provideRatingService(domainProvider);
		this.provideApiBalancerProvider = new ru_rt_video_app_di_INetworkProvider_provideApiBalancer(networkProvider);
		// The splash interactor is not wrapped in DoubleCheck, so every get() builds a new
		// SplashInteractor from these fifteen providers. The TimeSyncController it receives still
		// comes from the memoized provider, so all splash instances share one controller. The
		// arguments are positional and must keep the order of the module method's parameters.
		this.provideSplashInteractorProvider = InteractorsModule_ProvideSplashInteractor$core_userReleaseFactory.create(interactorsModule
, this.provideDiscoverServicesApiProvider, this.corePreferencesProvider, this.provideRemindersAlarmManagerProvider, this.resourceResolver, this.provideSessionInteractorProvider, this.provideBillingInteractorProvider, this.provideRemindersInteractorProvider, this.provideAnalyticManagerProvider, this.provideAppLifecycleObserverProvider, this.provideFirebaseCloudMessagingInteractorProvider, this.chineseDevicesHolderProvider, this.provideTimeSyncControllerProvider, this.provideRatingServiceProvider, this.provideProfileInteractorProvider, this.provideApiBalancerProvider);
		this.provideLogApiManagerProvider = new ru_rt_video_app_di_INetworkProvider_provideLogApiManager(networkProvider);
		this.provideLogSpyManagerProvider = new ru_rt_video_app_analytic_di_IAnalyticsProvider_provideLogSpyManager(analyticsProvider);
		this.provideMediaPositionInteractorProvider = new ru_rt_video_app_domain_api_di_IDomainProvider_provideMediaPositionInteractor(domainProvider);
		this.provideTvInteractorProvider = new ru_rt_video_app_domain_api_di_IDomainProvider_provideTvInteractor(domainProvider);
		this.networkStatusListenerProvider = new com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideNetworkStatusListener(androidComponent);
		this.provideChannelPreviewInteractorProvider = DoubleCheck.provider(InteractorsModule_ProvideChannelPreviewInteractor$core_userReleaseFactory.create(interactorsModule
, this.provideRemoteApiProvider));
		this.provideFavoritesInteractorProvider = new ru_rt_video_app_domain_api_di_IDomainProvider_provideFavoritesInteractor(domainProvider);
		this.provideMemoryPolicyHelperProvider = new ru_rt_video_app_utils_di_IUtilsProvider_provideMemoryPolicyHelper(utilsProvider);
		// MyCollectionInteractor and the search interactor below take the same three dependencies
		// but are memoized separately. That gives two distinct instances, each built once.
		this.provideMyCollectionInteractorProvider = DoubleCheck.provider(InteractorsModule_ProvideMyCollectionInteractor$core_userReleaseFactory.create(interactorsModule
, this.provideRemoteApiProvider, this.provideMemoryPolicyHelperProvider, this.provideCacheManagerProvider));
		// Unscoped binding of the concrete class. It is used only as the input to the memoized
		// interface binding on the next line, so the shared instance is the one obtained through
		// provideContentAvailabilityInteractorProvider.
		this.contentAvailabilityInteractorProvider = ContentAvailabilityInteractor_Factory.create(this.provideRemoteApiProvider);
		// The interface binding wraps the concrete provider from the line above, so that provider
		// must be assigned first.
		this.provideContentAvailabilityInteractorProvider = DoubleCheck.provider(InteractorsModule_ProvideContentAvailabilityInteractor$core_userReleaseFactory.create(interactorsModule
, this.contentAvailabilityInteractorProvider));
		this.provideAgeLimitsInteractorProvider = new ru_rt_video_app_profile_api_di_IProfileProvider_provideAgeLimitsInteractor(profileProvider);
		this.connectivityManagerProvider = new com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideConnectivityManager(androidComponent);
		// Needs the login interactor, connectivity manager and core preferences already assigned
		// above. All four inputs are captured here, and the snapshot interactor is built once on
		// first use.
		this.provideSystemSnapshotInteractorProvider = DoubleCheck.provider(InteractorsModule_ProvideSystemSnapshotInteractor$core_userReleaseFactory.create(interactorsModule
, this.provideRemoteApiProvider, this.provideLoginInteractorProvider, this.connectivityManagerProvider, this.corePreferencesProvider));
		// The config comes from appComponentProvider, the one dependency component whose type is
		// declared in this package.
		this.provideConfigProvider = new ru_rt_video_app_di_application_AppComponentProvider_provideConfigProvider(appComponentProvider);
		// One MultiEpgItemsCache per component, built from the cache manager on first use.
		this.provideMultiEpgItemsCacheProvider = DoubleCheck.provider(AppModule_ProvideMultiEpgItemsCache$app4_userReleaseFactory.create(appModule, this.provideCacheManagerProvider));
		this.provideMediaItemInteractorProvider = new ru_rt_video_app_domain_api_di_IDomainProvider_provideMediaItemInteractor(domainProvider);
		this.provideVodDictionariesInteractorProvider = DoubleCheck.provider(InteractorsModule_ProvideVodDictionariesInteractorFactory.create(interactorsModule
, this.provideRemoteApiProvider));
		// Built through SearchInteractorModule rather than InteractorsModule, yet scoped the same
		// way: one instance per component.
		this.provideSearchInteractorProvider = DoubleCheck.provider(SearchInteractorModule_ProvideSearchInteractor$app4_userReleaseFactory.create(searchInteractorModule
, this.provideRemoteApiProvider, this.provideMemoryPolicyHelperProvider, this.provideCacheManagerProvider));
		this.providePinInteractorProvider = new ru_rt_video_app_pincode_api_di_IPinCodeProvider_providePinInteractor(pinCodeProvider);
		this.provideResponseNotificationManagerProvider = new ru_rt_video_app_push_api_di_IPushProvider_provideResponseNotificationManager(pushProvider);
		this.provideBillingManagerProvider = new ru_rt_video_app_billing_api_di_IBillingFeatureProvider_provideBillingManager(billingFeatureProvider);
		this.provideAppsFlyerAnalyticManagerProvider = new ru_rt_video_app_analytic_di_IAnalyticsProvider_provideAppsFlyerAnalyticManager(analyticsProvider);
		this.provideOfferInteractorProvider = DoubleCheck.provider(InteractorsModule_ProvideOfferInteractor$core_userReleaseFactory.create(interactorsModule
, this.provideRemoteApiProvider));
		this.provideProfileSettingsInteractorProvider = new ru_rt_video_app_profile_api_di_IProfileProvider_provideProfileSettingsInteractor(profileProvider);
		// This is the last assignment. The constructor ends with every Provider field set, so no
		// field is null once the component is returned.
		this.provideDevicesInteractorProvider = DoubleCheck.provider(InteractorsModule_ProvideDevicesInteractor$core_userReleaseFactory.create(interactorsModule
, this.provideRemoteApiProvider));
	}
}
