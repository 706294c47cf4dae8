/*
 * Creates a DeleteDevicePresenter from five dependencies: a devices interactor, Rx schedulers, an
 * error message resolver, a pin code helper and core preferences. The private constructor only
 * stores the providers handed in through create, and nothing is resolved until get(). get() pulls
 * one value from every provider in a fixed order and forwards them to the static
 * DeviceModule.provideDeleteDevicePresenter. No other state is held, so each get() call goes
 * through the module method again.
 */
package ru.rt.video.app.di.device;

import com.tordaria.zabava.interactors.devices.DevicesInteractor;
import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.v4.ui.devices.presenter.DeleteDevicePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.pincode.api.utils.IPinCodeHelper;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

/**
 * A {@link Factory} for the {@code ProvideDeleteDevicePresenter$app4_userRelease} of {@link DeviceModule}.
 *
 */
public final class DeviceModule_ProvideDeleteDevicePresenter$app4_userReleaseFactory implements Factory<DeleteDevicePresenter> {
  private final DeviceModule module;

  private final Provider<DevicesInteractor> interactorProvider;

  private final Provider<RxSchedulersAbs> rxSchedulersAbsProvider;

  private final Provider<ErrorMessageResolver> errorMessageResolverProvider;

  private final Provider<IPinCodeHelper> pinCodeHelperProvider;

  private final Provider<CorePreferences> preferencesProvider;

  /**
   * Every provider has its own type argument, so passing two of them in swapped positions fails to
   * compile instead of wiring the wrong dependency.
   */
  private DeviceModule_ProvideDeleteDevicePresenter$app4_userReleaseFactory(DeviceModule module,
      Provider<DevicesInteractor> interactorProvider,
      Provider<RxSchedulersAbs> rxSchedulersAbsProvider,
      Provider<ErrorMessageResolver> errorMessageResolverProvider,
      Provider<IPinCodeHelper> pinCodeHelperProvider,
      Provider<CorePreferences> preferencesProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.rxSchedulersAbsProvider = rxSchedulersAbsProvider;
    this.errorMessageResolverProvider = errorMessageResolverProvider;
    this.pinCodeHelperProvider = pinCodeHelperProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DeleteDevicePresenter get() {
    // Arguments are resolved left to right, from the interactor to the preferences, matching the
    // module method's parameter order. If the method returns null, a NullPointerException is
    // raised with the message below.
    return Preconditions.checkNotNull(
        DeviceModule.provideDeleteDevicePresenter(
            interactorProvider.get(),
            rxSchedulersAbsProvider.get(),
            errorMessageResolverProvider.get(),
            pinCodeHelperProvider.get(),
            preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceModule_ProvideDeleteDevicePresenter$app4_userReleaseFactory create(
      DeviceModule module,
      Provider<DevicesInteractor> interactorProvider,
      Provider<RxSchedulersAbs> rxSchedulersAbsProvider,
      Provider<ErrorMessageResolver> errorMessageResolverProvider,
      Provider<IPinCodeHelper> pinCodeHelperProvider,
      Provider<CorePreferences> preferencesProvider) {
    return new DeviceModule_ProvideDeleteDevicePresenter$app4_userReleaseFactory(module, interactorProvider, rxSchedulersAbsProvider, errorMessageResolverProvider, pinCodeHelperProvider, preferencesProvider);
  }
}
