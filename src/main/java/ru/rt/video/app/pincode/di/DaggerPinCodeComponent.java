/*
 * Dagger component for the pin code module that wires its objects from an IPinCodeDependencies
 * given through the Builder. The constructor builds a chain of providers: the remote API and pin
 * prefs are read from the dependencies and fed into a cached pin interactor, which in turn feeds a
 * cached pin code events object. Callers share that one interactor and events object, while each
 * getPinCodeHelper call assembles a new helper from the dependencies plus the same interactor.
 */
package ru.rt.video.app.pincode.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.pincode.api.di.IPinCodeDependencies;
import ru.rt.video.app.pincode.api.interactor.IPinInteractor;
import ru.rt.video.app.pincode.api.preferences.IPinPrefs;
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper;
import ru.rt.video.app.push.api.events.IPinCodeEvents;

public final class DaggerPinCodeComponent implements PinCodeComponent{
  private Provider<IRemoteApi> remoteApiProvider;
  private Provider<IPinPrefs> pinPrefsProvider;
  private Provider<IPinInteractor> pinInteractorProvider;
  private Provider<IPinCodeEvents> pinCodeEventsProvider;
  private final IPinCodeDependencies dependencies;
  private final PinModule pinModule;

  private DaggerPinCodeComponent(PinModule pinModuleParam,IPinCodeDependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    this.pinModule = pinModuleParam;



    // These two providers must exist before the interactor provider below, because its factory
    // captures them; they read the dependencies lazily, on each get.
    this.remoteApiProvider =
        new RemoteApiProvider(
            dependenciesParam);

    this.pinPrefsProvider =
        new PinPrefsProvider(
            dependenciesParam);

    // DoubleCheck memoizes the first result, so every getPinInteractor call and the events
    // provider share one interactor instance.
    this.pinInteractorProvider =
        DoubleCheck.provider(PinModule_ProvidePinInteractor$pincode_userReleaseFactory.create(
            pinModuleParam, remoteApiProvider, pinPrefsProvider));

    // Built after the interactor provider because it wraps it; it is also memoized, so the events
    // object is computed once from the shared interactor.
    this.pinCodeEventsProvider =
        DoubleCheck.provider(
            PinModule_ProvidePinCodeEvents$pincode_userReleaseFactory.create(
                pinModuleParam, pinInteractorProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public IPinInteractor getPinInteractor() {
    return pinInteractorProvider.get();
  }

  @Override
  public IPinCodeHelper getPinCodeHelper() {

    // Not cached: each call creates a new helper after checking every dependency for null (a null
    // throws NullPointerException with the given message); pin prefs come straight from the
    // dependencies rather than through pinPrefsProvider.
    return PinModule_ProvidePinCodeHelper$pincode_userReleaseFactory.provideHelper(Preconditions.checkNotNull(
        dependencies.getProfileInteractor(), "Cannot return null from a non-@Nullable component method"), pinInteractorProvider.get(),
        Preconditions.checkNotNull(dependencies.getAgeLimitsInteractor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        dependencies.getRxSchedulers(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getPinCodeNavigator(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getResourceResolver(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(dependencies.getPinPrefs(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public IPinCodeEvents getPinCodeEvents() {
    return pinCodeEventsProvider.get();
  }

  static class RemoteApiProvider
      implements Provider<IRemoteApi> {
    private final IPinCodeDependencies dependencies;

    RemoteApiProvider(IPinCodeDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public IRemoteApi get() {
      return Preconditions.checkNotNull(
          dependencies.getRemoteApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  static class PinPrefsProvider
      implements Provider<IPinPrefs> {
    private final IPinCodeDependencies dependencies;

    PinPrefsProvider(IPinCodeDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public IPinPrefs get() {
      return Preconditions.checkNotNull(
          dependencies.getPinPrefs(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private PinModule pinModule;
    private IPinCodeDependencies dependencies;

    private Builder() { }

    public Builder setDependencies(IPinCodeDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public PinCodeComponent build() {
      // No builder method sets pinModule, so build always falls back to the shared
      // PinModule.INSTANCE.
      if(this.pinModule == null){
        this.pinModule = PinModule.INSTANCE;
      }
      // Throws IllegalStateException if setDependencies was never called; setDependencies itself
      // rejects null at once.
      Preconditions.checkBuilderRequirement(dependencies, IPinCodeDependencies.class);
      return new DaggerPinCodeComponent(pinModule,dependencies);
    }
  }
}
