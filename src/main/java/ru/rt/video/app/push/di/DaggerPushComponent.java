/*
 * Implements the push component by wiring everything from one IPushDependencies object. The
 * Builder checks that dependencies were supplied and uses the shared PushModule.INSTANCE; the
 * constructor stores both, and initialize() sets up the providers. The Firebase messaging
 * interactor is the only object held behind a memoized provider, so callers and injected services
 * share one instance once it is first built. Push notification managers are not stored: each call
 * to getPushNotificationManager, getResponseNotificationManager or injectMessagingService builds a
 * fresh one from the dependency getters.
 */
package ru.rt.video.app.push.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.push.api.IPushNotificationManager;
import ru.rt.video.app.push.api.IPushPrefs;
import ru.rt.video.app.push.api.IResponseNotificationManager;
import ru.rt.video.app.push.api.di.IPushDependencies;
import ru.rt.video.app.push.api.fcm.IFirebaseCloudMessagingInteractor;
import ru.rt.video.app.push.internal.PushEventHandler;
import ru.rt.video.app.push.internal.PushNotificationManager;
import ru.rt.video.app.push.internal.ResponseNotificationManager;
import ru.rt.video.app.push.service.InstanceIdService;
import ru.rt.video.app.push.service.InstanceIdService_MembersInjector;
import ru.rt.video.app.push.service.MessagingService;
import ru.rt.video.app.push.service.MessagingService_MembersInjector;

/**
 * This class is a Dagger implementation of the PushComponent interface. It provides the
 * implementation of the methods in PushComponent.
 */
public final class DaggerPushComponent implements PushComponent {
  private Provider<IRemoteApi> remoteApiProvider;

  private Provider<IPushPrefs> pushPrefsProvider;

  private Provider<IFirebaseCloudMessagingInteractor> firebaseInteractorProvider;

  private final IPushDependencies dependencies;

  private final PushModule module;

  /**
   * initialize() runs only after both fields are set. The provider objects it creates keep the
   * dependencies reference and read from it later, not at construction.
   */
  private DaggerPushComponent(PushModule module, IPushDependencies dependencies) {
    this.dependencies = dependencies;
    this.module = module;
    initialize(module, dependencies);
  }

  /**
   * Initializes the Dagger implementation by setting up the dependencies for the PushModule.
   */
  private void initialize(final PushModule module, final IPushDependencies dependencies) {
    this.remoteApiProvider = new RemoteApiProvider(dependencies);
    this.pushPrefsProvider = new PushPrefsProvider(dependencies);
    // This must come after the two lines above, because create() captures the current field
    // values; building it earlier would hand the factory null providers. DoubleCheck.provider
    // memoizes, so the remote API and push prefs are fetched only when the interactor is first
    // built.
    this.firebaseInteractorProvider = DoubleCheck.provider(PushModule_ProvideFirebaseInteractor$push_userReleaseFactory.create(module, remoteApiProvider, pushPrefsProvider));
  }

  /**
   * Builds and returns a PushNotificationManager object by resolving its dependencies.
   */
  private PushNotificationManager buildPushNotificationManager() {
    // Builds a new manager on every call and invokes each dependency getter again; a fresh
    // PushEventHandler is also constructed and passed in. Any getter that returns null throws a
    // NullPointerException with the component-method message, so a single missing dependency stops
    // the whole build.
    return new PushNotificationManager(Preconditions.checkNotNull(dependencies.getNotificationManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getResourceResolver(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPushPrefs(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getLocalBroadcastManager(), "Cannot return null from a non-@Nullable component method"), new PushEventHandler(Preconditions.checkNotNull(dependencies.getProfileEvents(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPinCodeEvents(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getProfileSettingsEvents(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getSessionEvents(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getRxSchedulers(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getBillingEvents(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getCacheManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getEventsBroadcastManager(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(dependencies.getPushNotificationCreator(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPackageManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getApplicationInfo(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Provides a builder object for the PushComponent implementation.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns an instance of IResponseNotificationManager by invoking the associated provider
   */
  @Override
  public IResponseNotificationManager getResponseNotificationManager() {
    // Each call builds a new PushNotificationManager and a new ResponseNotificationManager. The
    // result then goes through the module's provide step, which rejects null.
    return PushModule_ProvideResponseNotificationManager$push_userReleaseFactory.provide(new ResponseNotificationManager(Preconditions.checkNotNull(dependencies.getLocalBroadcastManager(), "Cannot return null from a non-@Nullable component method"), buildPushNotificationManager()));
  }

  /**
   * Injects necessary dependencies to the InstanceIdService.
   */
  @Override
  public void injectInstanceIdService(InstanceIdService service) {
    // DoubleCheck.lazy defers building the interactor until the service calls get() on the Lazy.
    // Because it wraps the memoized provider, the service receives the same instance that
    // getFirebaseCloudMessagingInteractor returns.
    InstanceIdService_MembersInjector.setFcmInteractor(service, DoubleCheck.lazy(firebaseInteractorProvider));
    InstanceIdService_MembersInjector.setPushPrefs(service, Preconditions.checkNotNull(dependencies.getPushPrefs(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injects necessary dependencies to the MessagingService.
   */
  @Override
  public void injectMessagingService(MessagingService service) {
    MessagingService_MembersInjector.setPushPrefs(service, Preconditions.checkNotNull(dependencies.getPushPrefs(), "Cannot return null from a non-@Nullable component method"));
    MessagingService_MembersInjector.setConfigProvider(service, Preconditions.checkNotNull(dependencies.getConfigProvider(), "Cannot return null from a non-@Nullable component method"));
    MessagingService_MembersInjector.setGson(service, Preconditions.checkNotNull(dependencies.getGson(), "Cannot return null from a non-@Nullable component method"));
    // The service gets its own newly built manager, not one shared with getPushNotificationManager
    // or with other services.
    MessagingService_MembersInjector.setPushNotificationManager(service, buildPushNotificationManager());
  }

  /**
   * Returns an instance of IPushNotificationManager by invoking the associated provider
   */
  @Override
  public IPushNotificationManager getPushNotificationManager() {
    return PushModule_ProvidePushNotificationManager$push_userReleaseFactory.provide(buildPushNotificationManager());
  }

  /**
   * Returns an instance of IFirebaseCloudMessagingInteractor by invoking the associated provider
   */
  @Override
  public IFirebaseCloudMessagingInteractor getFirebaseCloudMessagingInteractor() {
    // Returns the memoized instance. The first call triggers the factory, which reads the remote
    // API and push prefs from the dependencies.
    return firebaseInteractorProvider.get();
  }

  /**
   * A Builder class for the PushComponent implementation.
   */
  public static final class Builder {
    private IPushDependencies dependencies;

    private PushModule module;

    private Builder() {
    }

    /**
     * Sets the dependencies of the PushComponent implementation.
     */
    public Builder dependencies(IPushDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * Builds and returns an instance of the PushComponent implementation.
     */
    public PushComponent build() {
      // The builder has no setter for module, so this always falls back to the shared
      // PushModule.INSTANCE.
      if (module == null) {
        this.module = PushModule.INSTANCE;
      }
      // Throws an IllegalStateException when dependencies() was never called. Passing null to
      // dependencies() already fails earlier through checkNotNull.
      Preconditions.checkBuilderRequirement(dependencies, IPushDependencies.class);
      return new DaggerPushComponent(module, dependencies);
    }
  }

  /**
   * A provider for the IPushPrefs dependency.
   */
  static class PushPrefsProvider implements Provider<IPushPrefs> {
    private final IPushDependencies dependencies;

    PushPrefsProvider(IPushDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public IPushPrefs get() {
      // Reads from the dependencies on every get() with no caching. It feeds only the memoized
      // Firebase provider, so it runs once per component for that interactor, while the injection
      // methods call getPushPrefs directly.
      return Preconditions.checkNotNull(dependencies.getPushPrefs(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * A provider for the IRemoteApi dependency.
   */
  static class RemoteApiProvider implements Provider<IRemoteApi> {
    private final IPushDependencies dependencies;

    RemoteApiProvider(IPushDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public IRemoteApi get() {
      // Fetched lazily: nothing calls this until the Firebase interactor is first built, and a
      // null remote API then throws with this message.
      return Preconditions.checkNotNull(dependencies.getRemoteApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
