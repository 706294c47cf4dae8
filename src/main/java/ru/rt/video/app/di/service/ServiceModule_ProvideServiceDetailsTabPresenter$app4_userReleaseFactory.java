/*
 * Builds a ServiceDetailsTabPresenter from five dependencies: Rx schedulers, a TV interactor, a
 * service interactor, a UiCalculator and a resource resolver. get() resolves the five providers in
 * that order. It forwards the values to the static provideServiceDetailsTabPresenter, which calls
 * the static ServiceModule.provideServiceDetailsTabPresenter and rejects a null result.
 */
package ru.rt.video.app.di.service;

import com.tordaria.zabava.v4.ui.service.presenter.ServiceDetailsTabPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.domain.api.tv.ITvInteractor;
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class ServiceModule_ProvideServiceDetailsTabPresenter$app4_userReleaseFactory implements Factory<ServiceDetailsTabPresenter> {
  /**
   * The five providers are set by the public constructor and never reassigned in this class. None
   * is checked for null until get() uses it, so a missing one fails there with a
   * NullPointerException.
   */
  private Provider<RxSchedulersAbs> rxSchedulersProvider;

  private Provider<ITvInteractor> tvInteractorProvider;

  private Provider<IServiceInteractor> serviceInteractorProvider;

  private Provider<UiCalculator> uiCalculatorProvider;

  private Provider<IResourceResolver> resourceResolverProvider;

  public ServiceModule_ProvideServiceDetailsTabPresenter$app4_userReleaseFactory(
      Provider<RxSchedulersAbs> rxSchedulersProvider, Provider<ITvInteractor> tvInteractorProvider,
      Provider<IServiceInteractor> serviceInteractorProvider,
      Provider<UiCalculator> uiCalculatorProvider,
      Provider<IResourceResolver> resourceResolverProvider) {
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.tvInteractorProvider = tvInteractorProvider;
    this.serviceInteractorProvider = serviceInteractorProvider;
    this.uiCalculatorProvider = uiCalculatorProvider;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public final ServiceDetailsTabPresenter get() {
    return provideServiceDetailsTabPresenter(rxSchedulersProvider.get(), tvInteractorProvider.get(), serviceInteractorProvider.get(), uiCalculatorProvider.get(), resourceResolverProvider.get());
  }

  /**
   * Usable without a factory instance when the five values are already at hand. It throws a
   * NullPointerException with the fixed message if the module returns null, so callers never
   * receive null.
   */
  public static ServiceDetailsTabPresenter provideServiceDetailsTabPresenter(
      RxSchedulersAbs rxSchedulers, ITvInteractor tvInteractor,
      IServiceInteractor serviceInteractor, UiCalculator uiCalculator,
      IResourceResolver resourceResolver) {
    return Preconditions.checkNotNull(ServiceModule.provideServiceDetailsTabPresenter(rxSchedulers, tvInteractor, serviceInteractor, uiCalculator, resourceResolver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
