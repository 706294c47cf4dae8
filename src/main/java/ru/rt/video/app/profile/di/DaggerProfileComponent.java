/*
 * Builds the profile feature's object graph from an IProfileDependencies instance and hands out
 * interactors and event sources through the ProfileComponent getters. The Builder supplies the
 * dependencies and the module. The private constructor then wires one DoubleCheck-wrapped provider
 * per exposed type, feeding each ProfileModule factory either small adapters that read a value
 * from the dependencies or the providers of other bindings. Nothing is created during
 * construction. An object is built on the first getter call that needs it, cached in its
 * DoubleCheck, and reused by later getter calls and by every binding that depends on it.
 */
package ru.rt.video.app.profile.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.SystemInfoLoader;
import ru.rt.video.app.analytic.AnalyticManager;
import ru.rt.video.app.analytic.AppsFlyerAnalyticManager;
import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.api.interceptor.IApiBalancer;
import ru.rt.video.app.billing.api.IBillingInteractor;
import ru.rt.video.app.billing.api.ISkuPriceInteractor;
import ru.rt.video.app.profile.api.di.IProfileDependencies;
import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor;
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor;
import ru.rt.video.app.profile.api.interactors.IProfileInteractor;
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor;
import ru.rt.video.app.profile.api.interactors.auth.ISessionInteractor;
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor;
import ru.rt.video.app.profile.api.interactors.settings.IProfileSettingsInteractor;
import ru.rt.video.app.profile.api.preferences.IProfilePrefs;
import ru.rt.video.app.push.api.events.IProfileEvents;
import ru.rt.video.app.push.api.events.IProfileSettingsEvents;
import ru.rt.video.app.push.api.events.ISessionEvents;
import ru.rt.video.app.reminders.api.IRemindersInteractor;
import ru.rt.video.app.utils.CacheManager;
import ru.rt.video.app.utils.MemoryPolicyHelper;

/**
 * Each instance keeps its own caches, so two components built from the same dependencies hand out
 * distinct interactor instances.
 */
public final class DaggerProfileComponent implements ProfileComponent {
  /**
   * Cached age limits interactor, built only from the remote API, memory policy helper and cache
   * manager; no other binding captures it.
   */
  private Provider<IAgeLimitsInteractor> ageLimitsInteractorProvider;

  /**
   * Cached profile interactor, also captured by the login and profile events bindings, so all
   * three use one instance.
   */
  private Provider<IProfileInteractor> provideProfileInteractor$profile_userReleaseProvider;

  /**
   * Cached service interactor; it reuses the cached menu load interactor and is itself captured by
   * the session binding.
   */
  private Provider<IServiceInteractor> provideServiceInteractor$profile_userReleaseProvider;

  /**
   * Cached session interactor, captured by the login and session events bindings.
   */
  private Provider<ISessionInteractor> provideSessionInteractor$profile_userReleaseProvider;

  /**
   * Cached profile settings interactor, the only input of the profile settings events binding.
   */
  private Provider<IProfileSettingsInteractor> provideProfileSettingsInteractor$profile_userReleaseProvider;

  private Provider<ILoginInteractor> provideLoginInteractor$profile_userReleaseProvider;

  /**
   * Cached menu load interactor; it needs only dependency values and is captured by the service,
   * session and login bindings.
   */
  private Provider<IMenuLoadInteractor> provideMenuLoadInteractor$profile_userReleaseProvider;

  private Provider<IProfileEvents> provideProfileEvents$profile_userReleaseProvider;

  private Provider<IProfileSettingsEvents> provideProfileSettingsEvents$profile_userReleaseProvider;

  /**
   * Holds the cached ISessionEvents binding, computed from the cached session interactor and read
   * by getSessionEvents.
   */
  private Provider<ISessionEvents> proivideSessionInteractor$profile_userReleaseProvider;

  /**
   * Wires every binding without creating any object. Assignment order matters: a provider field
   * read here before it is assigned is still null, and the factory would store that null and fail
   * with a NullPointerException only when the binding is first resolved. So menu load comes before
   * service, service before session, and session and profile before login and the event bindings.
   */
  private DaggerProfileComponent(Builder builder) {
    // Each dependency adapter is a fresh wrapper with no state beyond the dependencies reference.
    // Because DoubleCheck caches the factory's result, the dependencies getters behind this
    // binding run once per successful build; a build that throws leaves nothing cached, so the
    // next request retries.
    this.ageLimitsInteractorProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideAgeLimitsInteractor$profile_userReleaseFactory.create(
                builder.module,
                new RemoteApiProvider(builder.dependencies),
                new MemoryPolicyHelperProvider(builder.dependencies),
                new CacheManagerProvider(builder.dependencies)));
    // Captures no other binding, but it must precede the login and profile events bindings, which
    // capture this field.
    this.provideProfileInteractor$profile_userReleaseProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideProfileInteractor$profile_userReleaseFactory.create(
                builder.module,
                new RemoteApiProvider(builder.dependencies),
                new CacheManagerProvider(builder.dependencies),
                new ProfilePrefsProvider(builder.dependencies),
                new SkuPriceInteractorProvider(builder.dependencies),
                new RemindersInteractorProvider(builder.dependencies)));
    // Must be assigned before the service, session and login bindings, which all capture this
    // field.
    this.provideMenuLoadInteractor$profile_userReleaseProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideMenuLoadInteractor$profile_userReleaseFactory.create(
                builder.module,
                new RemoteApiProvider(builder.dependencies),
                new ProfilePrefsProvider(builder.dependencies),
                new SystemInfoLoaderProvider(builder.dependencies),
                new MemoryPolicyHelperProvider(builder.dependencies),
                new CacheManagerProvider(builder.dependencies)));
    // Captures the menu load field assigned just above, so the service interactor gets the same
    // menu load instance that getMenuLoadInteractor returns.
    this.provideServiceInteractor$profile_userReleaseProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideServiceInteractor$profile_userReleaseFactory.create(
                builder.module,
                new RemoteApiProvider(builder.dependencies),
                new MemoryPolicyHelperProvider(builder.dependencies),
                provideMenuLoadInteractor$profile_userReleaseProvider,
                new CacheManagerProvider(builder.dependencies)));
    // Only this binding uses the Context and API balancer adapters. Example: a first
    // getSessionInteractor call builds menu load, then service, whose own request for menu load
    // hits the cache, then the session interactor, so menu load is created only once.
    this.provideSessionInteractor$profile_userReleaseProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideSessionInteractor$profile_userReleaseFactory.create(
                builder.module,
                new RemoteApiProvider(builder.dependencies),
                new ContextProvider(builder.dependencies),
                new ProfilePrefsProvider(builder.dependencies),
                provideMenuLoadInteractor$profile_userReleaseProvider,
                new SkuPriceInteractorProvider(builder.dependencies),
                provideServiceInteractor$profile_userReleaseProvider,
                new CacheManagerProvider(builder.dependencies),
                new RemindersInteractorProvider(builder.dependencies),
                new ApiBalancerProvider(builder.dependencies)));
    // Reads only dependency values; it must precede the profile settings events binding, which
    // captures this field.
    this.provideProfileSettingsInteractor$profile_userReleaseProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideProfileSettingsInteractor$profile_userReleaseFactory.create(
                builder.module,
                new RemoteApiProvider(builder.dependencies),
                new CacheManagerProvider(builder.dependencies),
                new ProfilePrefsProvider(builder.dependencies)));
    // Captures the cached session, menu load and profile bindings. A first resolution on a fresh
    // component can therefore build the menu load, service, session and profile interactors in a
    // single call.
    this.provideLoginInteractor$profile_userReleaseProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideLoginInteractor$profile_userReleaseFactory.create(
                builder.module,
                new RemoteApiProvider(builder.dependencies),
                new ProfilePrefsProvider(builder.dependencies),
                provideSessionInteractor$profile_userReleaseProvider,
                provideMenuLoadInteractor$profile_userReleaseProvider,
                new SkuPriceInteractorProvider(builder.dependencies),
                new BillingInteractorProvider(builder.dependencies),
                new RemindersInteractorProvider(builder.dependencies),
                provideProfileInteractor$profile_userReleaseProvider,
                new AppsFlyerAnalyticManagerProvider(builder.dependencies),
                new AnalyticManagerProvider(builder.dependencies)));
    // Each of the three event bindings is computed from the cached interactor that the matching
    // interactor getter returns, and is then cached itself.
    this.provideProfileEvents$profile_userReleaseProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideProfileEvents$profile_userReleaseFactory.create(
                builder.module, provideProfileInteractor$profile_userReleaseProvider));
    this.provideProfileSettingsEvents$profile_userReleaseProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideProfileSettingsEvents$profile_userReleaseFactory.create(
                builder.module, provideProfileSettingsInteractor$profile_userReleaseProvider));
    this.proivideSessionInteractor$profile_userReleaseProvider =
        DoubleCheck.provider(
            ProfileModule_ProivideSessionInteractor$profile_userReleaseFactory.create(
                builder.module, provideSessionInteractor$profile_userReleaseProvider));
  }

  /**
   * Usage is builder().dependencies(...).build(); build throws if dependencies was never supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every getter delegates to its cached provider: repeated calls return the same instance, and a
   * first call may construct a chain of other bindings.
   */
  @Override
  public IAgeLimitsInteractor getAgeLimitsInteractor() {
    return ageLimitsInteractorProvider.get();
  }

  @Override
  public IProfileInteractor getProfileInteractor() {
    return provideProfileInteractor$profile_userReleaseProvider.get();
  }

  @Override
  public IServiceInteractor getServiceInteractor() {
    return provideServiceInteractor$profile_userReleaseProvider.get();
  }

  @Override
  public ISessionInteractor getSessionInteractor() {
    return provideSessionInteractor$profile_userReleaseProvider.get();
  }

  @Override
  public IProfileSettingsInteractor getProfileSettingsInteractor() {
    return provideProfileSettingsInteractor$profile_userReleaseProvider.get();
  }

  @Override
  public ILoginInteractor getLoginInteractor() {
    return provideLoginInteractor$profile_userReleaseProvider.get();
  }

  @Override
  public IMenuLoadInteractor getMenuLoadInteractor() {
    return provideMenuLoadInteractor$profile_userReleaseProvider.get();
  }

  @Override
  public IProfileEvents getProfileEvents() {
    return provideProfileEvents$profile_userReleaseProvider.get();
  }

  @Override
  public IProfileSettingsEvents getProfileSettingsEvents() {
    return provideProfileSettingsEvents$profile_userReleaseProvider.get();
  }

  @Override
  public ISessionEvents getSessionEvents() {
    return proivideSessionInteractor$profile_userReleaseProvider.get();
  }

  /**
   * Adapters like this one call the dependencies getter again on each get() and cache nothing;
   * caching comes from the DoubleCheck around the binding that consumes them. The session binding
   * is the only user of this one.
   */
  static class ApiBalancerProvider implements Provider<IApiBalancer> {
    private final IProfileDependencies dependencies;

    ApiBalancerProvider(IProfileDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public IApiBalancer get() {
      // A null from the dependencies throws NullPointerException with this message here instead of
      // reaching the interactor; every adapter below follows the same rule.
      return Preconditions.checkNotNull(
          dependencies.getApiBalancer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the login binding.
   */
  static class AnalyticManagerProvider implements Provider<AnalyticManager> {
    private final IProfileDependencies dependencies;

    AnalyticManagerProvider(IProfileDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AnalyticManager get() {
      return Preconditions.checkNotNull(
          dependencies.getAnalyticManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the login binding.
   */
  static class AppsFlyerAnalyticManagerProvider
      implements Provider<AppsFlyerAnalyticManager> {
    private final IProfileDependencies dependencies;

    AppsFlyerAnalyticManagerProvider(IProfileDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AppsFlyerAnalyticManager get() {
      return Preconditions.checkNotNull(
          dependencies.getAppsFlyerAnalyticManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the login binding.
   */
  static class BillingInteractorProvider implements Provider<IBillingInteractor> {
    private final IProfileDependencies dependencies;

    BillingInteractorProvider(IProfileDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public IBillingInteractor get() {
      return Preconditions.checkNotNull(
          dependencies.getBillingInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds six bindings: age limits, profile, menu load, service, session and profile settings.
   * Each gets its own adapter, but all read the same dependencies getter.
   */
  static class CacheManagerProvider implements Provider<CacheManager> {
    private final IProfileDependencies dependencies;

    CacheManagerProvider(IProfileDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public CacheManager get() {
      return Preconditions.checkNotNull(
          dependencies.getCacheManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the session binding.
   */
  static class ContextProvider implements Provider<Context> {
    private final IProfileDependencies dependencies;

    ContextProvider(IProfileDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          dependencies.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the age limits, menu load and service bindings.
   */
  static class MemoryPolicyHelperProvider implements Provider<MemoryPolicyHelper> {
    private final IProfileDependencies dependencies;

    MemoryPolicyHelperProvider(IProfileDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MemoryPolicyHelper get() {
      return Preconditions.checkNotNull(
          dependencies.getMemoryPolicyHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the profile, menu load, session, profile settings and login bindings.
   */
  static class ProfilePrefsProvider implements Provider<IProfilePrefs> {
    private final IProfileDependencies dependencies;

    ProfilePrefsProvider(IProfileDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public IProfilePrefs get() {
      return Preconditions.checkNotNull(
          dependencies.getProfilePrefs(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the profile, session and login bindings.
   */
  static class RemindersInteractorProvider implements Provider<IRemindersInteractor> {
    private final IProfileDependencies dependencies;

    RemindersInteractorProvider(IProfileDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public IRemindersInteractor get() {
      return Preconditions.checkNotNull(
          dependencies.getRemindersInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds all seven interactor bindings, so every interactor reads its remote API through this
   * getter.
   */
  static class RemoteApiProvider implements Provider<IRemoteApi> {
    private final IProfileDependencies dependencies;

    RemoteApiProvider(IProfileDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public IRemoteApi get() {
      return Preconditions.checkNotNull(
          dependencies.getRemoteApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the profile, session and login bindings.
   */
  static class SkuPriceInteractorProvider implements Provider<ISkuPriceInteractor> {
    private final IProfileDependencies dependencies;

    SkuPriceInteractorProvider(IProfileDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ISkuPriceInteractor get() {
      return Preconditions.checkNotNull(
          dependencies.getSkuPriceInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the menu load binding.
   */
  static class SystemInfoLoaderProvider implements Provider<SystemInfoLoader> {
    private final IProfileDependencies dependencies;

    SystemInfoLoaderProvider(IProfileDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SystemInfoLoader get() {
      return Preconditions.checkNotNull(
          dependencies.getSystemInfoLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the component's inputs. module stays null until build, which fills it in.
   */
  public static final class Builder {
    private ProfileModule module;

    private IProfileDependencies dependencies;

    private Builder() {
    }

    public Builder dependencies(IProfileDependencies dependencies) {
      // A null argument throws NullPointerException at once; calling this twice keeps the last
      // value.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public ProfileComponent build() {
      // Falls back to the shared ProfileModule.INSTANCE only when no module is set.
      if (module == null) {
        this.module = ProfileModule.INSTANCE;
      }
      // Throws IllegalStateException when dependencies was never called, so a built component
      // never holds a null dependencies reference.
      Preconditions.checkBuilderRequirement(dependencies, IProfileDependencies.class);
      // The constructor copies module and dependencies into the providers it creates, so later use
      // of this builder does not change the returned component.
      return new DaggerProfileComponent(this);
    }
  }
}
