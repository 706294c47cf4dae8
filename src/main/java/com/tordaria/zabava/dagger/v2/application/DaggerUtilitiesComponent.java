/*
 * Implements UtilitiesComponent by wiring preference stores, resolvers and helpers from
 * UtilitiesModule, with the Context taken from a separate IAndroidComponent. The Builder needs the
 * IAndroidComponent; build supplies UtilitiesModule.INSTANCE as the module, and the constructor
 * runs initialize to create all providers. Every provider except the Context bridge is wrapped in
 * DoubleCheck, so each value is built once on first request and reused afterwards. Some values
 * feed others: the Context goes into the resource resolver, file utilities, offline assets helper,
 * fabric initializer and alarm manager, the resource resolver and network prefs into the error
 * message resolver, and file utilities into the offline assets helper.
 */
package com.tordaria.zabava.dagger.v2.application;

import android.app.AlarmManager;
import android.content.Context;

import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.utils.fabric.FabricInitializer;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.analytic.prefs.IAnalyticPrefs;
import ru.rt.video.app.billing.api.preferences.IBillingPrefs;
import ru.rt.video.app.database.download.utils.OfflineAssetsHelper;
import ru.rt.video.app.domain.api.preference.IAppRatingPrefs;
import ru.rt.video.app.domain.api.preference.IDomainPrefs;
import ru.rt.video.app.domain.api.repositories.ISystemInfoRepository;
import ru.rt.video.app.glide.preference.IGlidePrefs;
import ru.rt.video.app.pincode.api.preferences.IPinPrefs;
import ru.rt.video.app.prefs.INetworkPrefs;
import ru.rt.video.app.profile.api.preferences.IProfilePrefs;
import ru.rt.video.app.push.api.IPushPrefs;
import ru.rt.video.app.reminders.api.preference.IReminderPrefs;
import ru.rt.video.app.utils.FileUtils;
import ru.rt.video.app.utils.IResourceResolver;

public final class DaggerUtilitiesComponent implements UtilitiesComponent {
  private Provider<IAnalyticPrefs> analyticPrefsProvider;

  private Provider<CorePreferences> corePreferencesProvider;

  private Provider<INetworkPrefs> networkPrefsProvider;

  private Provider<IGlidePrefs> glidePrefsProvider;

  private Provider<IAppRatingPrefs> appRatingPrefsProvider;

  private Provider<IDomainPrefs> domainPrefsProvider;

  private Provider<IBillingPrefs> billingPrefsProvider;

  private Provider<IPushPrefs> pushPrefsProvider;

  private Provider<IReminderPrefs> reminderPrefsProvider;

  private Provider<IPinPrefs> pinPrefsProvider;

  private Provider<IProfilePrefs> profilePrefsProvider;

  private Provider<ISystemInfoRepository> systemInfoRepositoryProvider;

  private Provider<Context> contextProvider;

  private Provider<IResourceResolver> resourceResolverProvider;

  private Provider<ErrorMessageResolver> errorMessageResolverProvider;

  private Provider<FileUtils> fileUtilsProvider;

  private Provider<OfflineAssetsHelper> offlineAssetsHelperProvider;

  private Provider<FabricInitializer> fabricInitializerProvider;

  private Provider<AlarmManager> alarmManagerProvider;

  /**
   * Takes both dependencies already checked by the Builder and builds all providers; no module
   * field is kept because every use of the module happens inside initialize.
   */
  private DaggerUtilitiesComponent(UtilitiesModule utilitiesModuleParam,
      IAndroidComponent iAndroidComponentParam) {

    initialize(utilitiesModuleParam, iAndroidComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statements are ordered by dependency: create keeps the provider references it is given, so
   * contextProvider must exist before the resolver, file, offline, fabric and alarm factories,
   * resourceResolverProvider and networkPrefsProvider before the error message resolver, and
   * fileUtilsProvider before the offline assets helper; moving a line above its inputs would leave
   * a factory holding null. The first twelve providers take only the module and could go in any
   * order among themselves.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final UtilitiesModule utilitiesModuleParam,
      final IAndroidComponent iAndroidComponentParam) {
    this.analyticPrefsProvider = DoubleCheck.provider(UtilitiesModule_ProvideAnalyticPrefs$core_userReleaseFactory.create(utilitiesModuleParam));
    this.corePreferencesProvider = DoubleCheck.provider(UtilitiesModule_ProvideCorePreferences$core_userReleaseFactory.create(utilitiesModuleParam));
    this.networkPrefsProvider = DoubleCheck.provider(UtilitiesModule_ProvideNetworkPrefs$core_userReleaseFactory.create(utilitiesModuleParam));
    this.glidePrefsProvider = DoubleCheck.provider(UtilitiesModule_ProvideGlidePrefs$core_userReleaseFactory.create(utilitiesModuleParam));
    this.appRatingPrefsProvider = DoubleCheck.provider(UtilitiesModule_ProvideRatingPrefsFactory.create(utilitiesModuleParam));
    this.domainPrefsProvider = DoubleCheck.provider(UtilitiesModule_ProvideDomainPrefs$core_userReleaseFactory.create(utilitiesModuleParam));
    this.billingPrefsProvider = DoubleCheck.provider(UtilitiesModule_ProvideBillingPrefs$core_userReleaseFactory.create(utilitiesModuleParam));
    this.pushPrefsProvider = DoubleCheck.provider(UtilitiesModule_ProvidePushPrefs$core_userReleaseFactory.create(utilitiesModuleParam));
    this.reminderPrefsProvider = DoubleCheck.provider(UtilitiesModule_ProvideReminderPrefs$core_userReleaseFactory.create(utilitiesModuleParam));
    this.pinPrefsProvider = DoubleCheck.provider(UtilitiesModule_ProvidePinPrefs$core_userReleaseFactory.create(utilitiesModuleParam));
    this.profilePrefsProvider = DoubleCheck.provider(UtilitiesModule_ProvideProfilePrefs$core_userReleaseFactory.create(utilitiesModuleParam));
    this.systemInfoRepositoryProvider = DoubleCheck.provider(UtilitiesModule_ProvideSystemInfoRepository$core_userReleaseFactory.create(utilitiesModuleParam));
    // Bridges IAndroidComponent.getContext into a Provider; it is not wrapped in DoubleCheck, so
    // each get asks the component again and any caching of the Context is up to that component.
    this.contextProvider = new com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideContext(iAndroidComponentParam);
    this.resourceResolverProvider = DoubleCheck.provider(UtilitiesModule_ProvideResourceResolver$core_userReleaseFactory.create(utilitiesModuleParam, contextProvider));
    // Receives the shared, cached resource resolver and network prefs providers, so it works from
    // the same provider objects the getters read.
    this.errorMessageResolverProvider = DoubleCheck.provider(UtilitiesModule_ProvideErrorMessageResolver$core_userReleaseFactory.create(utilitiesModuleParam, resourceResolverProvider, networkPrefsProvider));
    this.fileUtilsProvider = DoubleCheck.provider(UtilitiesModule_ProvideLogFileUtils$core_userReleaseFactory.create(utilitiesModuleParam, contextProvider));
    // Receives the cached fileUtilsProvider, which is why that provider is assigned on the line
    // above.
    this.offlineAssetsHelperProvider = DoubleCheck.provider(UtilitiesModule_ProvideOfflineAssetsHelperFactory.create(utilitiesModuleParam, contextProvider, fileUtilsProvider));
    this.fabricInitializerProvider = DoubleCheck.provider(UtilitiesModule_ProvideFabricInitializer$core_userReleaseFactory.create(utilitiesModuleParam, contextProvider));
    this.alarmManagerProvider = DoubleCheck.provider(UtilitiesModule_ProvideAlarmManager$core_userReleaseFactory.create(utilitiesModuleParam, contextProvider));
  }

  @Override
  public IAnalyticPrefs getAnalyticPrefs() {
    return analyticPrefsProvider.get();
  }

  @Override
  public CorePreferences getCorePreferences() {
    return corePreferencesProvider.get();
  }

  @Override
  public INetworkPrefs getNetworkPrefs() {
    return networkPrefsProvider.get();
  }

  @Override
  public IAppRatingPrefs getAppRatingPrefs() {
    return appRatingPrefsProvider.get();
  }

  @Override
  public IBillingPrefs getBillingPrefs() {
    return billingPrefsProvider.get();
  }

  @Override
  public IPushPrefs getPushPrefs() {
    return pushPrefsProvider.get();
  }

  @Override
  public IReminderPrefs getReminderPrefs() {
    return reminderPrefsProvider.get();
  }

  @Override
  public IPinPrefs getPinPrefs() {
    return pinPrefsProvider.get();
  }

  @Override
  public IProfilePrefs getProfilePrefs() {
    return profilePrefsProvider.get();
  }

  @Override
  public ErrorMessageResolver getErrorMessageResolver() {
    // Returns the same ErrorMessageResolver instance on every call once created, because its
    // provider is a DoubleCheck.
    return errorMessageResolverProvider.get();
  }

  @Override
  public OfflineAssetsHelper getOfflineAssetsHelper() {
    return offlineAssetsHelperProvider.get();
  }

  @Override
  public FabricInitializer getFabricInitializer() {
    return fabricInitializerProvider.get();
  }

  @Override
  public IResourceResolver getResourceResolver() {
    return resourceResolverProvider.get();
  }

  @Override
  public AlarmManager getAlarmManager() {
    return alarmManagerProvider.get();
  }

  @Override
  public FileUtils getFileUtils() {
    return fileUtilsProvider.get();
  }

  @Override
  public IGlidePrefs getGlidePrefs() {
    return glidePrefsProvider.get();
  }

  public static final class Builder {
    private UtilitiesModule utilitiesModuleParam;

    private IAndroidComponent iAndroidComponentParam;

    private Builder() {
    }

    /**
     * Rejects a null component immediately with a NullPointerException; the component is the only
     * Context source for this graph.
     */
    public Builder setComponent(IAndroidComponent component) {
      this.iAndroidComponentParam = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * The Builder has no setter for the module, so utilitiesModuleParam is null here and build
     * substitutes UtilitiesModule.INSTANCE; the IAndroidComponent has no default, and building
     * without setComponent throws IllegalStateException.
     */
    public UtilitiesComponent build() {
      if (utilitiesModuleParam == null) {
        this.utilitiesModuleParam = UtilitiesModule.INSTANCE;
      }
      Preconditions.checkBuilderRequirement(iAndroidComponentParam, IAndroidComponent.class);
      return new DaggerUtilitiesComponent(utilitiesModuleParam, iAndroidComponentParam);
    }
  }

  /**
   * Adapts an IAndroidComponent to Provider<Context> so factories that expect a Provider can read
   * the Context from that component.
   */
  static class com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideContext implements Provider<Context> {
    private final IAndroidComponent iAndroidComponent;

    com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideContext(
        IAndroidComponent iAndroidComponent) {
      this.iAndroidComponent = iAndroidComponent;
    }

    @Override
    public Context get() {
      // Turns a null Context from the component into a NullPointerException with this message
      // instead of passing null to the factories that use it.
      return Preconditions.checkNotNull(iAndroidComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
