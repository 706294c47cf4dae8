package ru.rt.video.app.di.application;

import com.tordaria.zabava.CoreApplication_MembersInjector;
import com.tordaria.zabava.dagger.v2.application.IAndroidComponent;
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider;
import com.tordaria.zabava.dagger.v2.application.InteractorsModule;
import com.tordaria.zabava.dagger.v2.application.MediaPositionSyncModule;
import com.tordaria.zabava.dagger.v2.application.MediaPositionSyncModule_ProvideMediaPositionTracker$core_userReleaseFactory;
import com.tordaria.zabava.interactors.content.ContentAvailabilityInteractor;
import com.tordaria.zabava.interactors.content.ContentAvailabilityInteractor_Factory;
import com.tordaria.zabava.interactors.offline.IOfflineInteractor;
import com.tordaria.zabava.interactors.offline.download.DownloadDrmService;
import com.tordaria.zabava.interactors.offline.download.DownloadDrmService_MembersInjector;
import com.tordaria.zabava.interactors.offline.download.interfaces.DownloadNotificationManager;
import com.tordaria.zabava.interactors.offline.sync.OfflinePositionSyncService;
import com.tordaria.zabava.interactors.offline.sync.OfflinePositionSyncService_MembersInjector;
import com.tordaria.zabava.receiver.UpdateAppReceiver;
import com.tordaria.zabava.receiver.UpdateAppReceiver_MembersInjector;
import com.tordaria.zabava.smartlock.SmartLockManager;
import com.tordaria.zabava.utils.MediaPositionSender;
import com.tordaria.zabava.utils.PopupManager;
import com.tordaria.zabava.utils.timesync.TimeChangedReceiver;
import com.tordaria.zabava.utils.timesync.TimeChangedReceiver_MembersInjector;
import com.tordaria.zabava.utils.timesync.TimeSyncController;
import com.tordaria.zabava.v4.BaseMobileApplication;
import com.tordaria.zabava.v4.BaseMobileApplication_MembersInjector;
import com.tordaria.zabava.v4.download.NotificationActionBroadcastReceiver;
import com.tordaria.zabava.v4.download.NotificationActionBroadcastReceiver_MembersInjector;
import com.tordaria.zabava.v4.download.OfflineAssetAvailabilityChecker;
import com.tordaria.zabava.v4.download.OfflineAssetAvailabilityChecker_Factory;
import com.tordaria.zabava.v4.ui.menu.MenuManager;
import com.tordaria.zabava.v4.ui.menu.delegate.MenuDelegate;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.SystemInfoLoader;
import ru.rt.video.app.analytic.di.IAnalyticsProvider;
import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.billing.api.di.IBillingFeatureProvider;
import ru.rt.video.app.common.ui.IActivityHolder;
import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.database.download.DownloadDatabase;
import ru.rt.video.app.database.download.di.OfflineLoadingModule;
import ru.rt.video.app.database.download.repository.DownloadRepository;
import ru.rt.video.app.di.INetworkProvider;
import ru.rt.video.app.di.activity.ActivityComponent;
import ru.rt.video.app.di.activity.ActivityModule;
import ru.rt.video.app.di.activity.ActivityModule_ProvideActivityHolder$app4_userReleaseFactory;
import ru.rt.video.app.di.activity.ActivityModule_ProvideMenuDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.activity.ActivityModule_ProvideMenuManager$app4_userReleaseFactory;
import ru.rt.video.app.di.activity.ActivityModule_ProvideNavigator$app4_userReleaseFactory;
import ru.rt.video.app.di.activity.ActivityModule_ProvideNotificationPopupFactory$app4_userReleaseFactory;
import ru.rt.video.app.di.activity.ActivityModule_ProvidePaymentsFlowInteractor$app4_userReleaseFactory;
import ru.rt.video.app.di.activity.ActivityModule_ProvidePopupManager$app4_userReleaseFactory;
import ru.rt.video.app.di.activity.ActivityModule_ProvideSmartLockManager$app4_userReleaseFactory;
import ru.rt.video.app.di.billing.BillingComponent;
import ru.rt.video.app.di.billing.BillingModule;
import ru.rt.video.app.di.buychannel.BuyChannelComponent;
import ru.rt.video.app.di.buychannel.BuyChannelModule;
import ru.rt.video.app.di.device.DeviceComponent;
import ru.rt.video.app.di.device.DeviceModule;
import ru.rt.video.app.di.download.DownloadOptionsComponent;
import ru.rt.video.app.di.download.DownloadOptionsModule;
import ru.rt.video.app.di.epg.EpgComponent;
import ru.rt.video.app.di.epg.EpgModule;
import ru.rt.video.app.di.film.MediaItemComponent;
import ru.rt.video.app.di.film.MediaItemModule;
import ru.rt.video.app.di.filter.FilterComponent;
import ru.rt.video.app.di.filter.FilterModule;
import ru.rt.video.app.di.main.MainComponent;
import ru.rt.video.app.di.main.MainModule;
import ru.rt.video.app.di.mediapositions.MediaPositionsComponent;
import ru.rt.video.app.di.mediapositions.MediaPositionsModule;
import ru.rt.video.app.di.mediaview.MediaViewComponent;
import ru.rt.video.app.di.mediaview.MediaViewModule;
import ru.rt.video.app.di.mycollection.MyCollectionComponent;
import ru.rt.video.app.di.mycollection.MyCollectionModule;
import ru.rt.video.app.di.notification.NotificationComponent;
import ru.rt.video.app.di.notification.NotificationModule;
import ru.rt.video.app.di.payments.PurchaseHistoryComponent;
import ru.rt.video.app.di.payments.PurchaseHistoryModule;
import ru.rt.video.app.di.player.PlayerComponent;
import ru.rt.video.app.di.player.PlayerModule;
import ru.rt.video.app.di.profiles.ProfilesComponent;
import ru.rt.video.app.di.profiles.ProfilesModule;
import ru.rt.video.app.di.profiles.agelevel.AgeLevelComponent;
import ru.rt.video.app.di.profiles.agelevel.AgeLevelModule;
import ru.rt.video.app.di.profiles.create.ProfileCreateComponent;
import ru.rt.video.app.di.profiles.create.ProfileCreateModule;
import ru.rt.video.app.di.profiles.edit.ProfileEditComponent;
import ru.rt.video.app.di.profiles.edit.ProfileEditModule;
import ru.rt.video.app.di.profiles.pin.ProfilePinComponent;
import ru.rt.video.app.di.profiles.pin.ProfilePinModule;
import ru.rt.video.app.di.purchaseinfo.PurchaseInfoComponent;
import ru.rt.video.app.di.purchaseinfo.PurchaseInfoModule;
import ru.rt.video.app.di.purchaseoptions.PurchaseOptionsComponent;
import ru.rt.video.app.di.purchaseoptions.PurchaseOptionsModule;
import ru.rt.video.app.di.qa.QaComponent;
import ru.rt.video.app.di.qa.QaModule;
import ru.rt.video.app.di.qa.apilogs.ApiLogsComponent;
import ru.rt.video.app.di.qa.apilogs.ApiLogsModule;
import ru.rt.video.app.di.reminders.RemindersComponent;
import ru.rt.video.app.di.reminders.RemindersModule;
import ru.rt.video.app.di.search.SearchComponent;
import ru.rt.video.app.di.search.SearchInteractorModule;
import ru.rt.video.app.di.search.SearchModule;
import ru.rt.video.app.di.season.list.SeasonListComponent;
import ru.rt.video.app.di.season.list.SeasonListModule;
import ru.rt.video.app.di.service.ServiceComplexOptionsComponent;
import ru.rt.video.app.di.service.ServiceComplexOptionsModule;
import ru.rt.video.app.di.service.ServiceComponent;
import ru.rt.video.app.di.service.ServiceListComponent;
import ru.rt.video.app.di.service.ServiceListModule;
import ru.rt.video.app.di.service.ServiceModule;
import ru.rt.video.app.domain.api.di.IDomainProvider;
import ru.rt.video.app.feature.payment.api.di.IPaymentsRouterProvider;
import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter;
import ru.rt.video.app.navigation.NavigatorAbs;
import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.navigation.api.di.INavigatorProvider;
import ru.rt.video.app.payment.api.di.IPaymentsApiProvider;
import ru.rt.video.app.payment.api.interactors.IPaymentsFlowInteractor;
import ru.rt.video.app.pincode.api.di.IPinCodeProvider;
import ru.rt.video.app.profile.api.di.IProfileProvider;
import ru.rt.video.app.push.api.NotificationPopupFactory;
import ru.rt.video.app.push.api.di.IPushProvider;
import ru.rt.video.app.reminders.api.INotificationTimeHelper;
import ru.rt.video.app.reminders.api.di.IRemindersProvider;
import ru.rt.video.app.utils.di.IUtilsProvider;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

/**
 * Root dependency graph for the application. It keeps the external dependency components it was
 * built from and reads from them on demand, so anything they return is not copied or cached here
 * unless it sits behind one of the Provider fields below. Every Preconditions.checkNotNull call
 * with a message throws a NullPointerException carrying that message when a dependency component
 * returns null, so a missing binding fails at the injection point, not later when the field is
 * used.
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
   * The Provider fields are not final because they are assigned after the object is built.
   * ActivityComponentImpl copies several of them in its constructor, so they must be set before
   * createActivityComponent is first called, or a null provider is captured for that activity
   * graph.
   */
  private Provider<DownloadNotificationManager> downloadNotificationManagerProvider;

  private Provider<DownloadDatabase> downloadDatabaseProvider;

  private Provider<DownloadRepository> downloadRepositoryProvider;

  private Provider<RxSchedulersAbs> rxSchedulersProvider;

  private Provider<IOfflineInteractor> offlineInteractorProvider;

  private Provider<IRemoteApi> remoteApiProvider;

  private Provider<TimeSyncController> timeSyncControllerProvider;

  private Provider<UiCalculator> uiCalculatorProvider;

  private Provider<IRouter> routerProvider;

  private Provider<IPaymentsRouter> paymentsRouterProvider;

  private Provider<INotificationTimeHelper> notificationTimeHelperProvider;

  // Access constructor used by the builder.
  DaggerAppComponent(AppModule module, InteractorsModule module1, SearchInteractorModule module2,
      MediaPositionSyncModule module3, OfflineLoadingModule module4, AppComponentProvider provider,
      IAndroidComponent component, IUtilitiesProvider provider1, IAnalyticsProvider provider2,
      INetworkProvider provider3, IDomainProvider provider4, IUtilsProvider provider5,
      INavigatorProvider provider6, IRemindersProvider provider7, IBillingFeatureProvider provider8,
      IPushProvider provider9, IPinCodeProvider provider10, IProfileProvider provider11,
      IPaymentsApiProvider provider12, IPaymentsRouterProvider provider13, byte b) {
    // The trailing byte only makes this signature differ from the private constructor. Its value
    // is ignored and every other argument is passed through in the same order.
    this(module, module1, module2, module3, module4, provider, component, provider1, provider2, provider3,
        provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12,
        provider13);
  }

  public static Builder newBuilder() {
    // The (byte) 0 selects the Builder's access constructor. The value itself carries no meaning.
    return new Builder((byte) 0);
  }

  /**
   * Builds a new MediaPositionSender on every call, and nothing is cached. It is static and takes
   * the component explicitly so it can be called wherever a DaggerAppComponent reference is
   * available. It throws if the domain or utils dependency returns null for the interactor or the
   * schedulers.
   */
  static MediaPositionSender mediaPositionSender(DaggerAppComponent component) {
    return MediaPositionSyncModule_ProvideMediaPositionTracker$core_userReleaseFactory.provideMediaPositionTracker(
        Preconditions.checkNotNull(component.domainProvider.getMediaPositionInteractor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(component.utilsProvider.getRxSchedulersAbs(),
            "Cannot return null from a non-@Nullable component method"),
        component.offlineInteractorProvider.get());
  }

  /**
   * Returns a new DownloadRepository per call. Only the database behind downloadDatabaseProvider
   * is shared, and only as far as that provider shares it. A null files provider throws before the
   * constructor runs.
   */
  static DownloadRepository downloadRepository(DaggerAppComponent component) {
    return new DownloadRepository(component.downloadDatabaseProvider.get(),
        Preconditions.checkNotNull(component.utilitiesProvider.getFilesProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public final ActivityComponent createActivityComponent(ActivityModule module) {
    // Rejects a null module up front, so the failure points at the caller and not at a later
    // factory call inside the activity graph.
    Preconditions.checkNotNull(module);
    return new ActivityComponentImpl(module, (byte) 0);
  }

  @Override
  public final void injectDownloadDrmService(DownloadDrmService service) {
    // The notification manager and the offline interactor come from component-level providers.
    // Whether instances are shared between this service and other injection points depends on how
    // those providers were set up.
    DownloadDrmService_MembersInjector.injectNotificationManager(service, downloadNotificationManagerProvider.get());
    DownloadDrmService_MembersInjector.injectInteractor(service, offlineInteractorProvider.get());
    DownloadDrmService_MembersInjector.injectSchedulers(service,
        Preconditions.checkNotNull(utilsProvider.getRxSchedulersAbs(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public final void injectOfflinePositionSyncService(OfflinePositionSyncService service) {
    // Same media-position interactor source as mediaPositionSender, so the service and the sender
    // see the same dependency component's instance only if that component returns the same one
    // each time.
    OfflinePositionSyncService_MembersInjector.injectMediaPositionInteractor(service,
        Preconditions.checkNotNull(domainProvider.getMediaPositionInteractor(),
            "Cannot return null from a non-@Nullable component method"));
    OfflinePositionSyncService_MembersInjector.injectOfflineInteractor(service, offlineInteractorProvider.get());
    OfflinePositionSyncService_MembersInjector.injectSchedulers(service,
        Preconditions.checkNotNull(utilsProvider.getRxSchedulersAbs(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public final void injectUpdateAppReceiver(UpdateAppReceiver service) {
    UpdateAppReceiver_MembersInjector.injectPreferences(service,
        Preconditions.checkNotNull(utilitiesProvider.getCorePreferences(),
            "Cannot return null from a non-@Nullable component method"));
    UpdateAppReceiver_MembersInjector.injectConfigProvider(service,
        Preconditions.checkNotNull(appComponentProvider.getConfigProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public final void injectTimeChangedReceiver(TimeChangedReceiver service) {
    TimeChangedReceiver_MembersInjector.injectTimeSyncController(service, timeSyncControllerProvider.get());
  }

  @Override
  public final void injectApplication(BaseMobileApplication app) {
    // The CoreApplication fields are injected first and the BaseMobileApplication fields last. If
    // any dependency returns null, the NullPointerException stops injection part-way, leaving the
    // later fields unset.
    CoreApplication_MembersInjector.injectFabricInitializer(app,
        Preconditions.checkNotNull(utilitiesProvider.getFabricInitializer(),
            "Cannot return null from a non-@Nullable component method"));
    CoreApplication_MembersInjector.injectLogApiManager(app,
        Preconditions.checkNotNull(networkProvider.getLogApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    CoreApplication_MembersInjector.injectCorePreferences(app,
        Preconditions.checkNotNull(utilitiesProvider.getCorePreferences(),
            "Cannot return null from a non-@Nullable component method"));
    CoreApplication_MembersInjector.injectFileUtils(app,
        Preconditions.checkNotNull(utilitiesProvider.getFileUtils(),
            "Cannot return null from a non-@Nullable component method"));
    CoreApplication_MembersInjector.injectAppSignatureInspector(app,
        Preconditions.checkNotNull(utilsProvider.getAppSignatureInspector(),
            "Cannot return null from a non-@Nullable component method"));
    CoreApplication_MembersInjector.injectConfigProvider(app,
        Preconditions.checkNotNull(appComponentProvider.getConfigProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BaseMobileApplication_MembersInjector.injectNavigationFactory(app,
        Preconditions.checkNotNull(appComponentProvider.getNavigationFactory(),
            "Cannot return null from a non-@Nullable component method"));
    // This is the only application field taken from a component-level Provider and not straight
    // from a dependency component. The same uiCalculatorProvider also feeds the activity-level
    // menu delegate.
    BaseMobileApplication_MembersInjector.injectUiCalculator(app, uiCalculatorProvider.get());
  }

  @Override
  public final void injectNotificationReceiver(NotificationActionBroadcastReceiver receiver) {
    NotificationActionBroadcastReceiver_MembersInjector.injectInteractor(receiver, offlineInteractorProvider.get());
    NotificationActionBroadcastReceiver_MembersInjector.injectSchedulers(receiver,
        Preconditions.checkNotNull(utilsProvider.getRxSchedulersAbs(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Per-activity graph. It is an inner class so it can read the outer component's providers and
   * dependency components directly. Anything wrapped in DoubleCheck lives exactly as long as this
   * object, so each createActivityComponent call starts with fresh activity-scoped instances.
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

    private ActivityComponentImpl(ActivityModule activityModule) {
      this.activityModule = activityModule;
      // DoubleCheck makes each of these providers build its value once, on first get(), and return
      // that same instance afterward, even under concurrent calls.
      activityHolderProvider = DoubleCheck.provider(
          ActivityModule_ProvideActivityHolder$app4_userReleaseFactory.create(activityModule));
      menuManagerProvider = DoubleCheck.provider(
          ActivityModule_ProvideMenuManager$app4_userReleaseFactory.create(activityModule));
      smartLockManagerProvider = DoubleCheck.provider(
          ActivityModule_ProvideSmartLockManager$app4_userReleaseFactory.create(activityModule));
      // Must come after activityHolderProvider is assigned, because the field's current value is
      // passed here. Moving the assignment below would hand the factory a null provider.
      menuDelegateProvider = DoubleCheck.provider(
          ActivityModule_ProvideMenuDelegate$app4_userReleaseFactory.create(activityModule, activityHolderProvider,
              DaggerAppComponent.this.uiCalculatorProvider));
      // Also depends on activityHolderProvider being assigned first.
      popupManagerProvider = DoubleCheck.provider(
          ActivityModule_ProvidePopupManager$app4_userReleaseFactory.create(activityModule, activityHolderProvider));
      // Needs popupManagerProvider and activityHolderProvider already set. It also captures three
      // outer providers, which must already be assigned on the outer component.
      notificationPopupFactoryProvider = DoubleCheck.provider(
          ActivityModule_ProvideNotificationPopupFactory$app4_userReleaseFactory.create(activityModule,
              DaggerAppComponent.this.routerProvider, DaggerAppComponent.this.paymentsRouterProvider,
              activityHolderProvider, DaggerAppComponent.this.notificationTimeHelperProvider, popupManagerProvider));
      // This one is not wrapped in DoubleCheck, so it is not memoized by this component. Each
      // get() goes straight to the factory.
      contentAvailabilityInteractorProvider =
          ContentAvailabilityInteractor_Factory.create(DaggerAppComponent.this.remoteApiProvider);
      // Must follow contentAvailabilityInteractorProvider, whose current value is captured here.
      // It is likewise not memoized by this component.
      offlineAssetAvailabilityCheckerProvider = OfflineAssetAvailabilityChecker_Factory.create(
          DaggerAppComponent.this.offlineInteractorProvider, contentAvailabilityInteractorProvider,
          DaggerAppComponent.this.rxSchedulersProvider);
      // Not wrapped in DoubleCheck, so no single instance is kept for the activity graph here.
      paymentsFlowInteractorProvider =
          ActivityModule_ProvidePaymentsFlowInteractor$app4_userReleaseFactory.create(activityModule);
    }

    // Access constructor used by the outer component.
    ActivityComponentImpl(ActivityModule module, byte b) {
      this(module);
    }

    /**
     * Builds a new navigator on each call from the activity module plus the router and login
     * interactor. It throws if either of those is null.
     */
    private NavigatorAbs navigatorAbs() {
      return ActivityModule_ProvideNavigator$app4_userReleaseFactory.provideNavigator(activityModule,
          Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(DaggerAppComponent.this.networkProvider.getLoginInteractor(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final SystemInfoLoader getSystemInfoLoader() {
      // Passes the value through from the network dependency on every call, with no caching. A
      // null result throws.
      return Preconditions.checkNotNull(DaggerAppComponent.this.networkProvider.getSystemInfoLoader(),
          "Cannot return null from a non-@Nullable component method");
    }

    /**
     * From here on, each method returns a new subcomponent per call and keeps no reference to it.
     * Two calls with equal modules still yield independent graphs. A null module is rejected
     * before construction.
     */
    @Override
    public final BillingComponent billingComponent(BillingModule module) {
      Preconditions.checkNotNull(module);
      return new BillingComponentImpl(module, (byte) 0);
    }

    @Override
    public final BuyChannelComponent buyChannelComponent(BuyChannelModule module) {
      Preconditions.checkNotNull(module);
      return new BuyChannelComponentImpl(module, (byte) 0);
    }

    @Override
    public final DeviceComponent deviceComponent(DeviceModule module) {
      Preconditions.checkNotNull(module);
      return new DeviceComponentImpl(module, (byte) 0);
    }

    @Override
    public final DownloadOptionsComponent downloadOptionsComponent(DownloadOptionsModule module) {
      Preconditions.checkNotNull(module);
      return new DownloadOptionsComponentImpl(module, (byte) 0);
    }

    @Override
    public final EpgComponent epgComponent(EpgModule module) {
      Preconditions.checkNotNull(module);
      return new EpgComponentImpl(module, (byte) 0);
    }

    /**
     * All three modules are checked before anything is built, so a null in any position fails
     * without creating a partial component.
     */
    @Override
    public final MediaItemComponent mediaItemComponent(MediaItemModule module,
        GlideRequestModule glideRequestModule, UiEventsModule uiEventsModule) {
      Preconditions.checkNotNull(module);
      Preconditions.checkNotNull(glideRequestModule);
      Preconditions.checkNotNull(uiEventsModule);
      return new MediaItemComponentImpl(module, glideRequestModule, uiEventsModule, (byte) 0);
    }

    @Override
    public final FilterComponent filterComponent(FilterModule module) {
      Preconditions.checkNotNull(module);
      return new FilterComponentImpl(module, (byte) 0);
    }

    @Override
    public final MainComponent mainComponent(MainModule module) {
      Preconditions.checkNotNull(module);
      return new MainComponentImpl(module, (byte) 0);
    }

    @Override
    public final MediaPositionsComponent mediaPositionsComponent(MediaPositionsModule module) {
      Preconditions.checkNotNull(module);
      return new MediaPositionsComponentImpl(module, (byte) 0);
    }

    @Override
    public final MediaViewComponent mediaViewComponent(MediaViewModule module,
        GlideRequestModule glideRequestModule) {
      Preconditions.checkNotNull(module);
      Preconditions.checkNotNull(glideRequestModule);
      return new MediaViewComponentImpl(module, glideRequestModule, (byte) 0);
    }

    @Override
    public final MyCollectionComponent myCollectionComponent(MyCollectionModule module) {
      Preconditions.checkNotNull(module);
      return new MyCollectionComponentImpl(module, (byte) 0);
    }

    @Override
    public final NotificationComponent notificationComponent(NotificationModule module) {
      Preconditions.checkNotNull(module);
      return new NotificationComponentImpl(module, (byte) 0);
    }

    @Override
    public final PurchaseHistoryComponent purchaseHistoryComponent(PurchaseHistoryModule module) {
      Preconditions.checkNotNull(module);
      return new PurchaseHistoryComponentImpl(module, (byte) 0);
    }

    @Override
    public final PlayerComponent playerComponent(PlayerModule module) {
      Preconditions.checkNotNull(module);
      return new PlayerComponentImpl(module, (byte) 0);
    }

    @Override
    public final ProfilesComponent profilesComponent(ProfilesModule module) {
      Preconditions.checkNotNull(module);
      return new ProfilesComponentImpl(module, (byte) 0);
    }

    @Override
    public final AgeLevelComponent ageLevelComponent(AgeLevelModule module) {
      Preconditions.checkNotNull(module);
      return new AgeLevelComponentImpl(module, (byte) 0);
    }

    @Override
    public final ProfileCreateComponent profileCreateComponent(ProfileCreateModule module) {
      Preconditions.checkNotNull(module);
      return new ProfileCreateComponentImpl(module, (byte) 0);
    }

    @Override
    public final ProfileEditComponent profileEditComponent(ProfileEditModule module) {
      Preconditions.checkNotNull(module);
      return new ProfileEditComponentImpl(module, (byte) 0);
    }

    @Override
    public final ProfilePinComponent profilePinComponent(ProfilePinModule module) {
      Preconditions.checkNotNull(module);
      return new ProfilePinComponentImpl(module, (byte) 0);
    }

    @Override
    public final PurchaseInfoComponent purchaseInfoComponent(PurchaseInfoModule module) {
      Preconditions.checkNotNull(module);
      return new PurchaseInfoComponentImpl(module, (byte) 0);
    }

    @Override
    public final PurchaseOptionsComponent purchaseOptionsComponent(PurchaseOptionsModule module) {
      Preconditions.checkNotNull(module);
      return new PurchaseOptionsComponentImpl(module, (byte) 0);
    }

    @Override
    public final QaComponent qaComponent(QaModule module) {
      Preconditions.checkNotNull(module);
      return new QaComponentImpl(module, (byte) 0);
    }

    @Override
    public final ApiLogsComponent apiLogsComponent(ApiLogsModule module) {
      Preconditions.checkNotNull(module);
      return new ApiLogsComponentImpl(module, (byte) 0);
    }

    @Override
    public final RemindersComponent remindersComponent(RemindersModule module) {
      Preconditions.checkNotNull(module);
      return new RemindersComponentImpl(module, (byte) 0);
    }

    @Override
    public final SearchComponent searchComponent(SearchModule module) {
      Preconditions.checkNotNull(module);
      return new SearchComponentImpl(module, (byte) 0);
    }

    @Override
    public final SeasonListComponent seasonListComponent(SeasonListModule module) {
      Preconditions.checkNotNull(module);
      return new SeasonListComponentImpl(module, (byte) 0);
    }

    @Override
    public final ServiceComplexOptionsComponent serviceComplexOptionsComponent(
        ServiceComplexOptionsModule module) {
      Preconditions.checkNotNull(module);
      return new ServiceComplexOptionsComponentImpl(module, (byte) 0);
    }

    @Override
    public final ServiceComponent serviceComponent(ServiceModule module) {
      Preconditions.checkNotNull(module);
      return new ServiceComponentImpl(module, (byte) 0);
    }

    @Override
    public final ServiceListComponent serviceListComponent(ServiceListModule module,
        GlideRequestModule glideRequestModule) {
      Preconditions.checkNotNull(module);
      Preconditions.checkNotNull(glideRequestModule);
      return new ServiceListComponentImpl(module, glideRequestModule, (byte) 0);
    }
  }
}
