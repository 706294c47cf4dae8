package ru.rt.video.app.di.application;

import android.app.NotificationManager;
import android.content.Context;
import com.tordaria.zabava.dagger.v2.application.IAndroidComponent;
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider;
import com.tordaria.zabava.dagger.v2.application.InteractorsModule;
import com.tordaria.zabava.dagger.v2.application.MediaPositionSyncModule;
import com.tordaria.zabava.interactors.offline.download.interfaces.DownloadNotificationManager;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.rt.video.app.analytic.di.IAnalyticsProvider;
import ru.rt.video.app.billing.api.di.IBillingFeatureProvider;
import ru.rt.video.app.database.download.DownloadDatabase;
import ru.rt.video.app.database.download.di.OfflineLoadingModule;
import ru.rt.video.app.database.download.repository.DownloadRepository;
import ru.rt.video.app.database.download.utils.OfflineAssetsHelper;
import ru.rt.video.app.di.INetworkProvider;
import ru.rt.video.app.di.search.SearchInteractorModule;
import ru.rt.video.app.domain.api.di.IDomainProvider;
import ru.rt.video.app.feature.payment.api.di.IPaymentsRouterProvider;
import ru.rt.video.app.navigation.api.di.INavigatorProvider;
import ru.rt.video.app.payment.api.di.IPaymentsApiProvider;
import ru.rt.video.app.pincode.api.di.IPinCodeProvider;
import ru.rt.video.app.profile.api.di.IProfileProvider;
import ru.rt.video.app.push.api.di.IPushProvider;
import ru.rt.video.app.reminders.api.di.IRemindersProvider;
import ru.rt.video.app.utils.FileUtils;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.di.IUtilsProvider;

/**
 * Component holding the dependency components passed to its Builder. The Provider fields below are
 * not final, so they can be assigned after the final fields are set.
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
   * Held as Provider rather than as instances, so a value is obtained only when get is called on
   * it.
   */
  private Provider<Context> context;

  private Provider<NotificationManager> notificationManager;

  private Provider<IResourceResolver> resourceResolver;

  private Provider<DownloadNotificationManager> downloadNotificationManager;

  private Provider<FileUtils> fileUtils;

  private Provider<DownloadDatabase> downloadDatabase;

  private Provider<OfflineAssetsHelper> offlineAssetsHelper;

  private Provider<DownloadRepository> downloadRepository;

  /**
   * Adapts IAndroidComponent.provideContext to a Provider. Each get calls the component again;
   * this class caches nothing.
   */
  static class com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideContext
      implements Provider<Context> {
    private final IAndroidComponent androidComponent;

    com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideContext(
        IAndroidComponent androidComponent) {
      this.androidComponent = androidComponent;
    }

    @Override
    public final Context get() {
      // provideContext is declared non-null. A null return fails here with a NullPointerException
      // carrying this message, rather than later inside whatever received the Context.
      return Preconditions.checkNotNull(
          androidComponent.provideContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter as the Context one, for IAndroidComponent.provideNotificationManager.
   */
  static class
      com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideNotificationManager
          implements Provider<NotificationManager> {
    private final IAndroidComponent androidComponent;

    com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideNotificationManager(
        IAndroidComponent androidComponent) {
      this.androidComponent = androidComponent;
    }

    @Override
    public final NotificationManager get() {
      // A null NotificationManager from the component throws here, with the same rule as
      // provideContext.
      return Preconditions.checkNotNull(
          androidComponent.provideNotificationManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the modules and dependency components for a DaggerAppComponent. Each setter rejects
   * null at once. The five modules have no setter in this Builder and are created in build when
   * unset.
   */
  public static final class Builder {
    private AppModule appModule;

    private InteractorsModule interactorsModule;

    private SearchInteractorModule searchInteractorModule;

    private MediaPositionSyncModule mediaPositionSyncModule;

    private OfflineLoadingModule offlineLoadingModule;

    private AppComponentProvider appComponentProvider;

    private IAndroidComponent androidComponent;

    private IUtilitiesProvider utilitiesProvider;

    private IAnalyticsProvider analyticsProvider;

    private INetworkProvider networkProvider;

    private IDomainProvider domainProvider;

    private IUtilsProvider utilsProvider;

    private INavigatorProvider navigatorProvider;

    private IRemindersProvider remindersProvider;

    private IBillingFeatureProvider billingFeatureProvider;

    private IPushProvider pushProvider;

    private IPinCodeProvider pinCodeProvider;

    private IProfileProvider profileProvider;

    private IPaymentsApiProvider paymentsApiProvider;

    private IPaymentsRouterProvider paymentsRouterProvider;

    private Builder() {}

    /**
     * Package-visible way to create a Builder while the no-argument constructor stays private. The
     * marker value is ignored.
     */
    Builder(byte marker) {
      this();
    }

    /**
     * Setters return this so calls can be chained. Calling one twice keeps the later value.
     * Passing null throws a NullPointerException here, not in build.
     */
    public final Builder setAndroidComponent(IAndroidComponent androidComponent) {
      this.androidComponent = Preconditions.checkNotNull(androidComponent);
      return this;
    }

    public final Builder setUtilitiesProvider(IUtilitiesProvider utilitiesProvider) {
      this.utilitiesProvider = Preconditions.checkNotNull(utilitiesProvider);
      return this;
    }

    public final Builder setAnalyticsProvider(IAnalyticsProvider analyticsProvider) {
      this.analyticsProvider = Preconditions.checkNotNull(analyticsProvider);
      return this;
    }

    public final Builder setBillingFeatureProvider(IBillingFeatureProvider billingFeatureProvider) {
      this.billingFeatureProvider = Preconditions.checkNotNull(billingFeatureProvider);
      return this;
    }

    public final Builder setNetworkProvider(INetworkProvider networkProvider) {
      this.networkProvider = Preconditions.checkNotNull(networkProvider);
      return this;
    }

    public final Builder setAppComponentProvider(AppComponentProvider appComponentProvider) {
      this.appComponentProvider = Preconditions.checkNotNull(appComponentProvider);
      return this;
    }

    public final Builder setDomainProvider(IDomainProvider domainProvider) {
      this.domainProvider = Preconditions.checkNotNull(domainProvider);
      return this;
    }

    public final Builder setPaymentsRouterProvider(IPaymentsRouterProvider paymentsRouterProvider) {
      this.paymentsRouterProvider = Preconditions.checkNotNull(paymentsRouterProvider);
      return this;
    }

    public final Builder setNavigatorProvider(INavigatorProvider navigatorProvider) {
      this.navigatorProvider = Preconditions.checkNotNull(navigatorProvider);
      return this;
    }

    public final Builder setPaymentsApiProvider(IPaymentsApiProvider paymentsApiProvider) {
      this.paymentsApiProvider = Preconditions.checkNotNull(paymentsApiProvider);
      return this;
    }

    public final Builder setPinCodeProvider(IPinCodeProvider pinCodeProvider) {
      this.pinCodeProvider = Preconditions.checkNotNull(pinCodeProvider);
      return this;
    }

    public final Builder setProfileProvider(IProfileProvider profileProvider) {
      this.profileProvider = Preconditions.checkNotNull(profileProvider);
      return this;
    }

    public final Builder setPushProvider(IPushProvider pushProvider) {
      this.pushProvider = Preconditions.checkNotNull(pushProvider);
      return this;
    }

    public final Builder setRemindersProvider(IRemindersProvider remindersProvider) {
      this.remindersProvider = Preconditions.checkNotNull(remindersProvider);
      return this;
    }

    public final Builder setUtilsProvider(IUtilsProvider utilsProvider) {
      this.utilsProvider = Preconditions.checkNotNull(utilsProvider);
      return this;
    }

    /**
     * Fills in unset modules, then requires all fifteen dependency components. A missing one makes
     * build throw an IllegalStateException naming its class. No component is created in that case.
     */
    public final AppComponent build() {
      // A module left unset is created with its no-argument constructor, so each build without one
      // gets a fresh module instance.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (interactorsModule == null) {
        this.interactorsModule = new InteractorsModule();
      }
      if (searchInteractorModule == null) {
        this.searchInteractorModule = new SearchInteractorModule();
      }
      if (mediaPositionSyncModule == null) {
        this.mediaPositionSyncModule = new MediaPositionSyncModule();
      }
      if (offlineLoadingModule == null) {
        this.offlineLoadingModule = new OfflineLoadingModule();
      }
      // The checks run in this order and stop at the first failure. With several dependencies
      // unset, only the first one listed here is reported.
      Preconditions.checkBuilderRequirement(appComponentProvider, AppComponentProvider.class);
      Preconditions.checkBuilderRequirement(androidComponent, IAndroidComponent.class);
      Preconditions.checkBuilderRequirement(utilitiesProvider, IUtilitiesProvider.class);
      Preconditions.checkBuilderRequirement(analyticsProvider, IAnalyticsProvider.class);
      Preconditions.checkBuilderRequirement(networkProvider, INetworkProvider.class);
      Preconditions.checkBuilderRequirement(domainProvider, IDomainProvider.class);
      Preconditions.checkBuilderRequirement(utilsProvider, IUtilsProvider.class);
      Preconditions.checkBuilderRequirement(navigatorProvider, INavigatorProvider.class);
      Preconditions.checkBuilderRequirement(remindersProvider, IRemindersProvider.class);
      Preconditions.checkBuilderRequirement(billingFeatureProvider, IBillingFeatureProvider.class);
      Preconditions.checkBuilderRequirement(pushProvider, IPushProvider.class);
      Preconditions.checkBuilderRequirement(pinCodeProvider, IPinCodeProvider.class);
      Preconditions.checkBuilderRequirement(profileProvider, IProfileProvider.class);
      Preconditions.checkBuilderRequirement(paymentsApiProvider, IPaymentsApiProvider.class);
      Preconditions.checkBuilderRequirement(paymentsRouterProvider, IPaymentsRouterProvider.class);
      // The arguments follow the constructor's parameter order. All parameter types are distinct,
      // so swapping two would not compile.
      return new DaggerAppComponent(
          appModule,
          interactorsModule,
          searchInteractorModule,
          mediaPositionSyncModule,
          offlineLoadingModule,
          appComponentProvider,
          androidComponent,
          utilitiesProvider,
          analyticsProvider,
          networkProvider,
          domainProvider,
          utilsProvider,
          navigatorProvider,
          remindersProvider,
          billingFeatureProvider,
          pushProvider,
          pinCodeProvider,
          profileProvider,
          paymentsApiProvider,
          paymentsRouterProvider,
          (byte) 0);
    }
  }
}
