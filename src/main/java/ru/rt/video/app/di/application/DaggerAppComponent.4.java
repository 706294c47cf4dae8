package ru.rt.video.app.di.application;

import android.app.NotificationManager;
import com.quadenex.viewrightplayer2.services.HlsPlayer;
import com.tordaria.zabava.dagger.v2.application.IAndroidComponent;
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider;
import com.tordaria.zabava.interactors.content.ContentAvailabilityInteractor;
import com.tordaria.zabava.interactors.devices.DevicesInteractor;
import com.tordaria.zabava.interactors.snapshot.SystemSnapshotInteractor;
import com.tordaria.zabava.interactors.splash.SplashInteractor;
import com.tordaria.zabava.receiver.UpdateAppHandler;
import com.tordaria.zabava.smartlock.SmartLockManager;
import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.utils.PopupManager;
import com.tordaria.zabava.v4.download.OfflineAssetAvailabilityChecker;
import com.tordaria.zabava.v4.notification.FirebaseIntentHelper;
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.devices.presenter.DeleteDevicePresenter;
import com.tordaria.zabava.v4.ui.devices.presenter.SwitchDevicePresenter;
import com.tordaria.zabava.v4.ui.devices.view.DeleteDeviceFragment;
import com.tordaria.zabava.v4.ui.devices.view.DeleteDeviceFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.devices.view.SwitchDeviceFragment;
import com.tordaria.zabava.v4.ui.devices.view.SwitchDeviceFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.epg.buychannel.presenter.BuyChannelPresenter;
import com.tordaria.zabava.v4.ui.menu.MenuManager;
import com.tordaria.zabava.v4.ui.menu.delegate.MenuDelegate;
import com.tordaria.zabava.v4.ui.player.view.TvPlayerFragment;
import com.tordaria.zabava.v4.ui.player.view.TvPlayerFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.player.view.VodPlayerFragment;
import com.tordaria.zabava.v4.ui.player.view.VodPlayerFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.purchases.info.presenter.PurchaseInfoPresenter;
import com.tordaria.zabava.v4.ui.purchases.info.view.PurchaseInfoFragment;
import com.tordaria.zabava.v4.ui.purchases.info.view.PurchaseInfoFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.purchases.info.view.PurchaseInfoTabletFragment;
import com.tordaria.zabava.v4.ui.purchases.info.view.PurchaseInfoTabletFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.splash.SplashActivity;
import com.tordaria.zabava.v4.ui.splash.SplashActivity_MembersInjector;
import com.tordaria.zabava.v4.ui.splash.presenter.SplashPresenter;
import com.tordaria.zabava.v4.ui.splash.view.SplashErrorFragment;
import com.tordaria.zabava.v4.ui.splash.view.SplashErrorFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.splash.view.SplashFragment;
import com.tordaria.zabava.v4.ui.splash.view.SplashFragment_MembersInjector;
import com.tordaria.zabava.v4.utils.ExternalLinkHandler;
import com.tordaria.zabava.v4.utils.MobilePreferencesManager;
import com.tordaria.zabava.v4.utils.PlayerGestureHelper;
import com.tordaria.zabava.v4.utils.phonecall.PhoneCallManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.rt.video.app.analytic.AnalyticManager;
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
import ru.rt.video.app.di.buychannel.BuyChannelComponent;
import ru.rt.video.app.di.buychannel.BuyChannelModule;
import ru.rt.video.app.di.buychannel.BuyChannelModule_ProvideBuyChannelPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.device.DeviceComponent;
import ru.rt.video.app.di.device.DeviceModule;
import ru.rt.video.app.di.device.DeviceModule_ProvideDeleteDevicePresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.device.DeviceModule_ProvideSwitchDevicePresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.player.PlayerComponent;
import ru.rt.video.app.di.player.PlayerModule;
import ru.rt.video.app.di.player.PlayerModule_ProvideAudioFocusController$app4_userReleaseFactory;
import ru.rt.video.app.di.player.PlayerModule_ProvideHlsPlayer$app4_userReleaseFactory;
import ru.rt.video.app.di.player.PlayerModule_ProvidePhoneCallManager$app4_userReleaseFactory;
import ru.rt.video.app.di.player.PlayerModule_ProvidePlayerGestureHelper$app4_userReleaseFactory;
import ru.rt.video.app.di.purchaseinfo.PurchaseInfoComponent;
import ru.rt.video.app.di.purchaseinfo.PurchaseInfoModule;
import ru.rt.video.app.di.purchaseinfo.PurchaseInfoModule_ProvidePurchaseInfoPresenterFactory;
import ru.rt.video.app.di.splash.SplashComponent;
import ru.rt.video.app.di.splash.SplashModule;
import ru.rt.video.app.di.splash.SplashModule_ProvideSplashErrorPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.splash.SplashModule_ProvideSplashPresenter$app4_userReleaseFactory;
import ru.rt.video.app.domain.api.di.IDomainProvider;
import ru.rt.video.app.navigation.api.IAuthorizationManager;
import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.navigation.api.di.INavigatorProvider;
import ru.rt.video.app.payment.api.interactors.IPaymentsFlowInteractor;
import ru.rt.video.app.pincode.api.di.IPinCodeProvider;
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper;
import ru.rt.video.app.profile.api.di.IProfileProvider;
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor;
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor;
import ru.rt.video.app.push.api.NotificationPopupFactory;
import ru.rt.video.app.utils.IConfigProvider;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.di.IUtilsProvider;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

/**
 * This is the application-level component. The provider interfaces it holds are queried on each
 * injection. The Provider fields are shared with every nested component created from this
 * instance.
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
  private Provider<NotificationManager> notificationManager;
  private Provider<IResourceResolver> resourceResolver;
  private Provider<RxSchedulersAbs> rxSchedulers;
  private Provider<UiCalculator> uiCalculator;
  private Provider<IServiceInteractor> serviceInteractor;
  private Provider<IBillingEventsManager> billingEventsManager;
  private Provider<ErrorMessageResolver> errorMessageResolver;
  private Provider<IRouter> router;
  private Provider<MobilePreferencesManager> mobilePreferencesManager;
  private Provider<CorePreferences> corePreferences;
  private Provider<IAuthorizationManager> authorizationManager;
  private Provider<IPinCodeHelper> pinCodeHelper;
  private Provider<ILoginInteractor> loginInteractor;
  private Provider<AnalyticManager> analyticManager;
  private Provider<SplashInteractor> splashInteractor;
  private Provider<SystemSnapshotInteractor> systemSnapshotInteractor;
  private Provider<IConfigProvider> configProvider;
  private Provider<DevicesInteractor> devicesInteractor;

  /**
   * These are inner classes, so each activity component keeps a reference to its application
   * component. The nested components read both levels of providers through that reference.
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

    /**
     * One presenter is cached per splash component. The error presenter, the update handler and
     * the intent helper are created fresh on each injection.
     */
    final class SplashComponentImpl implements SplashComponent {
      private Provider<SplashPresenter> presenter;
      private final SplashModule splashModule;

      private SplashComponentImpl(SplashModule splashModuleParam) {
        splashModule = splashModuleParam;
        // Wrapping the factory in DoubleCheck makes every SplashFragment injected through this
        // component share one SplashPresenter. The first get() builds it and later calls return
        // the same object. The outer providers are read once here, so they must already be
        // assigned when this component is constructed.
        presenter = DoubleCheck.provider(SplashModule_ProvideSplashPresenter$app4_userReleaseFactory.create(splashModule, splashInteractor, corePreferences, resourceResolver, rxSchedulers, errorMessageResolver, configProvider));
      }

      @Override
      public final void injectSplashActivity(SplashActivity splashActivity) {
        // checkNotNull throws a NullPointerException with this message if the provider returns
        // null. A failure on a later line leaves the members set by earlier lines already in
        // place.
        SplashActivity_MembersInjector.injectBillingManager(splashActivity, Preconditions.checkNotNull(DaggerAppComponent.this.billingFeatureProvider.provideBillingManager(), "Cannot return null from a non-@Nullable component method"));
        // A new UpdateAppHandler is built on every injection. Only the popup manager comes from a
        // cached activity-level provider.
        SplashActivity_MembersInjector.injectUpdateAppHandler(splashActivity, new UpdateAppHandler(Preconditions.checkNotNull(DaggerAppComponent.this.androidComponent.provideContext(), "Cannot return null from a non-@Nullable component method"), ActivityComponentImpl.this.popupManager.get(), Preconditions.checkNotNull(DaggerAppComponent.this.profileProvider.provideProfilePreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.utilsProvider.provideRxSchedulers(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.provideResourceResolver(), "Cannot return null from a non-@Nullable component method")));
      }

      @Override
      public final void injectSplashErrorFragment(SplashErrorFragment splashErrorFragment) {
        // This presenter is not cached, so every injection builds a new one. The snapshot
        // interactor is wrapped in a Lazy, so it is only resolved when the presenter first calls
        // get(). That Lazy then returns the same instance on later calls.
        SplashErrorFragment_MembersInjector.injectPresenter(splashErrorFragment, SplashModule_ProvideSplashErrorPresenter$app4_userReleaseFactory.create(DoubleCheck.lazy(systemSnapshotInteractor), Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.provideResourceResolver(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.providePreferences(), "Cannot return null from a non-@Nullable component method"), DaggerAppComponent.this.getDownloadRepository(), Preconditions.checkNotNull(DaggerAppComponent.this.utilsProvider.provideRxSchedulers(), "Cannot return null from a non-@Nullable component method")));
      }

      @Override
      public final void injectSplashFragment(SplashFragment splashFragment) {
        // This returns the cached presenter from the constructor, not a new instance.
        SplashFragment_MembersInjector.injectPresenter(splashFragment, presenter.get());
        SplashFragment_MembersInjector.injectUiCalculator(splashFragment, DaggerAppComponent.this.uiCalculator.get());
        // A new FirebaseIntentHelper is built per injection. It is given the Gson instance from
        // the network provider, which must not be null.
        SplashFragment_MembersInjector.injectIntentHelper(splashFragment, new FirebaseIntentHelper(Preconditions.checkNotNull(DaggerAppComponent.this.networkProvider.provideGson(), "Cannot return null from a non-@Nullable component method")));
      }
    }

    /**
     * This component creates its own UiEventsModule, so its link and events handlers are separate
     * from those built by the device and buy-channel components under the same activity.
     */
    final class PurchaseInfoComponentImpl implements PurchaseInfoComponent {
      private Provider<ExternalLinkHandler> externalLinkHandler;
      private Provider<UiEventsHandler> uiEventsHandler;
      private final PurchaseInfoModule purchaseInfoModule;
      private final UiEventsModule uiEventsModule;

      /**
       * The module parameter is stored before any factory uses it. The presenter itself is built
       * on demand by providePurchaseInfoPresenter rather than cached.
       */
      private PurchaseInfoComponentImpl(PurchaseInfoModule purchaseInfoModuleParam) {
        uiEventsModule = new UiEventsModule();
        purchaseInfoModule = purchaseInfoModuleParam;
        // The module is assigned in the line above, before this factory captures it. If the two
        // lines were swapped, the factory would receive null.
        externalLinkHandler = DoubleCheck.provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(uiEventsModule, ActivityComponentImpl.this.activityHolder));
        // This captures the externalLinkHandler provider built just above. Moving this line
        // earlier would hand the factory a null provider.
        uiEventsHandler = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(uiEventsModule, DaggerAppComponent.this.router, externalLinkHandler));
      }

      /**
       * Each call builds a new presenter, so the phone and tablet fragments never share one. The
       * UI events handler they receive is cached and shared within this component.
       */
      private PurchaseInfoPresenter providePurchaseInfoPresenter() {
        return PurchaseInfoModule_ProvidePurchaseInfoPresenterFactory.providePurchaseInfoPresenter(Preconditions.checkNotNull(DaggerAppComponent.this.domainProvider.provideDomainInteractor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.profileProvider.provideProfileInteractor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.providePurchaseInfoDependency(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.utilsProvider.provideRxSchedulers(), "Cannot return null from a non-@Nullable component method"));
      }

      @Override
      public final void injectPurchaseInfoFragment(PurchaseInfoFragment purchaseInfoFragment) {
        // These two base-fragment members are injected before the fragment-specific ones. A null
        // router or resource resolver therefore stops injection before any presenter is created.
        BaseMvpFragment_MembersInjector.injectRouter(purchaseInfoFragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.provideRouter(), "Cannot return null from a non-@Nullable component method"));
        BaseMvpFragment_MembersInjector.injectResourceResolver(purchaseInfoFragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.provideResourceResolver(), "Cannot return null from a non-@Nullable component method"));
        PurchaseInfoFragment_MembersInjector.injectPresenter(purchaseInfoFragment, providePurchaseInfoPresenter());
        PurchaseInfoFragment_MembersInjector.injectUiEventsHandler(purchaseInfoFragment, uiEventsHandler.get());
      }

      @Override
      public final void injectPurchaseInfoTabletFragment(PurchaseInfoTabletFragment purchaseInfoTabletFragment) {

        PurchaseInfoTabletFragment_MembersInjector.injectPresenter(purchaseInfoTabletFragment, providePurchaseInfoPresenter());
        PurchaseInfoTabletFragment_MembersInjector.injectUiEventsHandler(purchaseInfoTabletFragment, uiEventsHandler.get());
      }
    }

    /**
     * This component caches no providers. Each injection creates fresh player, phone-call and
     * gesture helpers, while preferences and the UI calculator come from the application
     * component.
     */
    final class PlayerComponentImpl implements PlayerComponent {
      private final PlayerModule playerModule;

      private PlayerComponentImpl(PlayerModule playerModuleParam) {
        playerModule = playerModuleParam;
      }

      /**
       * This builds a new player, and a new audio focus controller for it, on every call. The TV
       * and VOD fragments therefore never share a player instance.
       */
      private HlsPlayer provideHlsPlayer() {
        return PlayerModule_ProvideHlsPlayer$app4_userReleaseFactory.provideHlsPlayer(playerModule, Preconditions.checkNotNull(DaggerAppComponent.this.androidComponent.provideContext(), "Cannot return null from a non-@Nullable component method"), PlayerModule_ProvideAudioFocusController$app4_userReleaseFactory.provideAudioFocusController(Preconditions.checkNotNull(DaggerAppComponent.this.androidComponent.provideAudioManager(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(DaggerAppComponent.this.androidComponent.provideHlsPlayerDependency(), "Cannot return null from a non-@Nullable component method"));
      }

      private PhoneCallManager providePhoneCallManager() {
        return PlayerModule_ProvidePhoneCallManager$app4_userReleaseFactory.providePhoneCallManager(Preconditions.checkNotNull(DaggerAppComponent.this.androidComponent.provideTelephonyManager(), "Cannot return null from a non-@Nullable component method"));
      }

      private PlayerGestureHelper providePlayerGestureHelper() {
        return PlayerModule_ProvidePlayerGestureHelper$app4_userReleaseFactory.providePlayerGestureHelper(Preconditions.checkNotNull(DaggerAppComponent.this.androidComponent.provideContext(), "Cannot return null from a non-@Nullable component method"));
      }

      @Override
      public final void injectTvPlayerFragment(TvPlayerFragment tvPlayerFragment) {
        // Members are set in this order. If a later provider returns null, the fragment keeps the
        // player and the other members already set.
        TvPlayerFragment_MembersInjector.injectPlayer(tvPlayerFragment, provideHlsPlayer());
        TvPlayerFragment_MembersInjector.injectPhoneCallManager(tvPlayerFragment, providePhoneCallManager());
        TvPlayerFragment_MembersInjector.injectPositionSender(tvPlayerFragment, DaggerAppComponent.this.getMediaPositionSender());
        TvPlayerFragment_MembersInjector.injectPreferencesManager(tvPlayerFragment, DaggerAppComponent.this.mobilePreferencesManager.get());
        TvPlayerFragment_MembersInjector.injectPreferences(tvPlayerFragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.providePreferences(), "Cannot return null from a non-@Nullable component method"));
        TvPlayerFragment_MembersInjector.injectAnalyticsHelper(tvPlayerFragment, Preconditions.checkNotNull(DaggerAppComponent.this.analyticsProvider.provideAnalyticsHelper(), "Cannot return null from a non-@Nullable component method"));
        TvPlayerFragment_MembersInjector.injectGestureHelper(tvPlayerFragment, providePlayerGestureHelper());
        TvPlayerFragment_MembersInjector.injectUiCalculator(tvPlayerFragment, DaggerAppComponent.this.uiCalculator.get());
      }

      @Override
      public final void injectVodPlayerFragment(VodPlayerFragment vodPlayerFragment) {

        VodPlayerFragment_MembersInjector.injectPlayer(vodPlayerFragment, provideHlsPlayer());
        VodPlayerFragment_MembersInjector.injectPhoneCallManager(vodPlayerFragment, providePhoneCallManager());
        VodPlayerFragment_MembersInjector.injectPositionSender(vodPlayerFragment, DaggerAppComponent.this.getMediaPositionSender());
        VodPlayerFragment_MembersInjector.injectPreferencesManager(vodPlayerFragment, DaggerAppComponent.this.mobilePreferencesManager.get());
        VodPlayerFragment_MembersInjector.injectPreferences(vodPlayerFragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.providePreferences(), "Cannot return null from a non-@Nullable component method"));
        VodPlayerFragment_MembersInjector.injectGestureHelper(vodPlayerFragment, providePlayerGestureHelper());
        VodPlayerFragment_MembersInjector.injectUiCalculator(vodPlayerFragment, DaggerAppComponent.this.uiCalculator.get());
      }
    }

    /**
     * Both device presenters are cached per component. This means repeated injections of the
     * delete or switch fragment through the same component reuse one presenter. The module
     * argument is only used during construction and is not kept.
     */
    final class DeviceComponentImpl implements DeviceComponent {
      private Provider<DeleteDevicePresenter> deleteDevicePresenter;
      private final UiEventsModule uiEventsModule;
      private Provider<ExternalLinkHandler> externalLinkHandler;
      private Provider<UiEventsHandler> uiEventsHandler;
      private Provider<SwitchDevicePresenter> switchDevicePresenter;

      private DeviceComponentImpl(DeviceModule deviceModuleParam) {
        uiEventsModule = new UiEventsModule();
        // The menu manager comes from the enclosing activity component, which ties this presenter
        // to that activity's instance.
        switchDevicePresenter = DoubleCheck.provider(DeviceModule_ProvideSwitchDevicePresenter$app4_userReleaseFactory.newFactory(deviceModuleParam, devicesInteractor, loginInteractor, rxSchedulers, router, ActivityComponentImpl.this.menuManager, errorMessageResolver, authorizationManager, pinCodeHelper, analyticManager, corePreferences));
        // This must stay ahead of the next line, which captures this provider for the UI events
        // handler.
        externalLinkHandler = DoubleCheck.provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(uiEventsModule, ActivityComponentImpl.this.activityHolder));
        uiEventsHandler = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(uiEventsModule, DaggerAppComponent.this.router, externalLinkHandler));
        // The delete presenter uses a smaller set of dependencies than the switch presenter. It
        // shares the same cached devices interactor, schedulers, error resolver, PIN helper and
        // preferences providers.
        deleteDevicePresenter = DoubleCheck.provider(DeviceModule_ProvideDeleteDevicePresenter$app4_userReleaseFactory.newFactory(deviceModuleParam, devicesInteractor, rxSchedulers, errorMessageResolver, pinCodeHelper, corePreferences));
      }

      /**
       * The PIN helper here comes straight from the PIN code provider, while the delete presenter
       * was built from the cached application-level helper provider.
       */
      @Override
      public final void injectDeleteDeviceFragment(DeleteDeviceFragment deleteDeviceFragment) {
        BaseMvpFragment_MembersInjector.injectRouter(deleteDeviceFragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.provideRouter(), "Cannot return null from a non-@Nullable component method"));
        BaseMvpFragment_MembersInjector.injectResourceResolver(deleteDeviceFragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.provideResourceResolver(), "Cannot return null from a non-@Nullable component method"));
        DeleteDeviceFragment_MembersInjector.injectDeletePresenter(deleteDeviceFragment, deleteDevicePresenter.get());
        DeleteDeviceFragment_MembersInjector.injectUiEventsHandler(deleteDeviceFragment, uiEventsHandler.get());
        DeleteDeviceFragment_MembersInjector.injectPinCodeHelper(deleteDeviceFragment, Preconditions.checkNotNull(DaggerAppComponent.this.pinCodeProvider.providePinCodeHelper(), "Cannot return null from a non-@Nullable component method"));
      }

      @Override
      public final void injectSwitchDeviceFragment(SwitchDeviceFragment switchDeviceFragment) {
        BaseMvpFragment_MembersInjector.injectRouter(switchDeviceFragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.provideRouter(), "Cannot return null from a non-@Nullable component method"));
        BaseMvpFragment_MembersInjector.injectResourceResolver(switchDeviceFragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.provideResourceResolver(), "Cannot return null from a non-@Nullable component method"));

        SwitchDeviceFragment_MembersInjector.injectSwitchPresenter(switchDeviceFragment, switchDevicePresenter.get());
        SwitchDeviceFragment_MembersInjector.injectUiEventsHandler(switchDeviceFragment, uiEventsHandler.get());
      }
    }

    /**
     * Every provider here is cached, so one buy-channel component yields a single presenter,
     * events handler and purchase buttons helper.
     */
    final class BuyChannelComponentImpl implements BuyChannelComponent {
      private Provider<BuyChannelPresenter> buyChannelPresenter;
      private Provider<ExternalLinkHandler> externalLinkHandler;

      /**
       * A field initializer runs before the constructor body, so the module is already set when
       * the factories below capture it.
       */
      private final UiEventsModule uiEventsModule = new UiEventsModule();
      private Provider<UiEventsHandler> uiEventsHandler;
      private Provider<PurchaseButtonsHelper> purchaseButtonsHelper;

      private BuyChannelComponentImpl(BuyChannelModule buyChannelModuleParam) {
        // Construction order matters here: the link handler feeds the events handler, which in
        // turn feeds the purchase buttons helper. Each factory captures the provider built on the
        // line before it.
        externalLinkHandler = DoubleCheck.provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(uiEventsModule, ActivityComponentImpl.this.activityHolder));
        uiEventsHandler = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(uiEventsModule, DaggerAppComponent.this.router, externalLinkHandler));
        purchaseButtonsHelper = DoubleCheck.provider(UiEventsModule_ProvidePurchaseButtonsHelperFactory.create(uiEventsModule, uiEventsHandler, DaggerAppComponent.this.corePreferences));
        buyChannelPresenter = DoubleCheck.provider(BuyChannelModule_ProvideBuyChannelPresenter$app4_userReleaseFactory.create(buyChannelModuleParam, resourceResolver, router, serviceInteractor, DaggerAppComponent.this.billingEventsManager, rxSchedulers));
      }
    }

  }
}
