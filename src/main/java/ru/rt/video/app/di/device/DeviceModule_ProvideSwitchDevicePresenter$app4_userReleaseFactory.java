/*
 * Assembles a SwitchDevicePresenter that needs ten collaborators: device and login interactors,
 * schedulers, router, menu manager, error message resolver, authorization manager, pin code
 * helper, analytics and preferences. Each one arrives as a Provider, stored by the private
 * constructor, which is reached only through create. Nothing is resolved until get(). At that
 * point each provider is asked once, in declaration order, and the results feed the static
 * DeviceModule.provideSwitchDevicePresenter, whose result is null-checked. Five of the dependency
 * types are shared with the delete-device factory in this package.
 */
package ru.rt.video.app.di.device;

import com.tordaria.zabava.interactors.devices.DevicesInteractor;
import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.v4.ui.devices.presenter.SwitchDevicePresenter;
import com.tordaria.zabava.v4.ui.menu.MenuManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.analytic.AnalyticManager;
import ru.rt.video.app.navigation.api.IAuthorizationManager;
import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper;
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

/**
 * A {@link Factory} for the {@code ProvideSwitchDevicePresenter$app4_userRelease} of {@link DeviceModule}.
 *
 */
public final class DeviceModule_ProvideSwitchDevicePresenter$app4_userReleaseFactory implements Factory<SwitchDevicePresenter> {
  private final DeviceModule module;

  private final Provider<DevicesInteractor> devicesInteractorProvider;

  private final Provider<ILoginInteractor> loginInteractorProvider;

  private final Provider<RxSchedulersAbs> rxSchedulersAbsProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<MenuManager> menuManagerProvider;

  private final Provider<ErrorMessageResolver> errorMessageResolverProvider;

  private final Provider<IAuthorizationManager> authorizationManagerProvider;

  private final Provider<IPinCodeHelper> pinCodeHelperProvider;

  private final Provider<AnalyticManager> analyticManagerProvider;

  private final Provider<CorePreferences> preferencesProvider;

  /**
   * Each of the ten providers carries a distinct type argument, so an argument passed in the wrong
   * slot is caught at compile time instead of producing a miswired presenter.
   */
  private DeviceModule_ProvideSwitchDevicePresenter$app4_userReleaseFactory(DeviceModule module,
      Provider<DevicesInteractor> devicesInteractorProvider,
      Provider<ILoginInteractor> loginInteractorProvider,
      Provider<RxSchedulersAbs> rxSchedulersAbsProvider, Provider<IRouter> routerProvider,
      Provider<MenuManager> menuManagerProvider,
      Provider<ErrorMessageResolver> errorMessageResolverProvider,
      Provider<IAuthorizationManager> authorizationManagerProvider,
      Provider<IPinCodeHelper> pinCodeHelperProvider,
      Provider<AnalyticManager> analyticManagerProvider,
      Provider<CorePreferences> preferencesProvider) {
    this.module = module;
    this.devicesInteractorProvider = devicesInteractorProvider;
    this.loginInteractorProvider = loginInteractorProvider;
    this.rxSchedulersAbsProvider = rxSchedulersAbsProvider;
    this.routerProvider = routerProvider;
    this.menuManagerProvider = menuManagerProvider;
    this.errorMessageResolverProvider = errorMessageResolverProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.pinCodeHelperProvider = pinCodeHelperProvider;
    this.analyticManagerProvider = analyticManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SwitchDevicePresenter get() {
    // Providers are queried left to right, from the devices interactor to the preferences. If one
    // throws, the later ones are never asked and the module method is not called. The module is
    // called again on every get() because this factory caches nothing, and a null result throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        DeviceModule.provideSwitchDevicePresenter(
            devicesInteractorProvider.get(),
            loginInteractorProvider.get(),
            rxSchedulersAbsProvider.get(),
            routerProvider.get(),
            menuManagerProvider.get(),
            errorMessageResolverProvider.get(),
            authorizationManagerProvider.get(),
            pinCodeHelperProvider.get(),
            analyticManagerProvider.get(),
            preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is the static way to build the factory: it passes its arguments straight to the private
   * constructor in the same order. Adding a dependency means changing the fields, the constructor,
   * this method and get() together.
   */
  public static DeviceModule_ProvideSwitchDevicePresenter$app4_userReleaseFactory create(
      DeviceModule module,
      Provider<DevicesInteractor> devicesInteractorProvider,
      Provider<ILoginInteractor> loginInteractorProvider,
      Provider<RxSchedulersAbs> rxSchedulersAbsProvider, Provider<IRouter> routerProvider,
      Provider<MenuManager> menuManagerProvider,
      Provider<ErrorMessageResolver> errorMessageResolverProvider,
      Provider<IAuthorizationManager> authorizationManagerProvider,
      Provider<IPinCodeHelper> pinCodeHelperProvider,
      Provider<AnalyticManager> analyticManagerProvider,
      Provider<CorePreferences> preferencesProvider) {
    return new DeviceModule_ProvideSwitchDevicePresenter$app4_userReleaseFactory(module, devicesInteractorProvider, loginInteractorProvider, rxSchedulersAbsProvider, routerProvider, menuManagerProvider, errorMessageResolverProvider, authorizationManagerProvider, pinCodeHelperProvider, analyticManagerProvider, preferencesProvider);
  }
}
