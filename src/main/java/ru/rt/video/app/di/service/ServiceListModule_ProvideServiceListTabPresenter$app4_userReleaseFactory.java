/*
 * Builds a ServiceListTabPresenter from three provider values via the static
 * ServiceListModule.provideServiceListTabPresenter. get() resolves the interactor, the schedulers
 * and the error message resolver in that order. It forwards them to the static
 * provideServiceListTabPresenter, which callers holding ready values can also use directly.
 */
package ru.rt.video.app.di.service;

import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.v4.ui.servicelist.presenter.ServiceListTabPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class ServiceListModule_ProvideServiceListTabPresenter$app4_userReleaseFactory implements Factory<ServiceListTabPresenter> {
  private Provider<IServiceInteractor> interactorProvider;

  private Provider<RxSchedulersAbs> rxSchedulersProvider;

  private Provider<ErrorMessageResolver> errorMessageResolverProvider;

  /**
   * Public constructor with no null checks. A null provider only surfaces as a
   * NullPointerException inside get().
   */
  public ServiceListModule_ProvideServiceListTabPresenter$app4_userReleaseFactory(
      Provider<IServiceInteractor> interactorProvider,
      Provider<RxSchedulersAbs> rxSchedulersProvider,
      Provider<ErrorMessageResolver> errorMessageResolverProvider) {
    this.interactorProvider = interactorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.errorMessageResolverProvider = errorMessageResolverProvider;
  }

  @Override
  public final ServiceListTabPresenter get() {
    return provideServiceListTabPresenter(interactorProvider.get(), rxSchedulersProvider.get(), errorMessageResolverProvider.get());
  }

  public static ServiceListTabPresenter provideServiceListTabPresenter(
      IServiceInteractor interactor, RxSchedulersAbs rxSchedulers,
      ErrorMessageResolver errorMessageResolver) {
    // Throws a NullPointerException with the message when the module returns null, so callers
    // never see null.
    return Preconditions.checkNotNull(ServiceListModule.provideServiceListTabPresenter(interactor, rxSchedulers, errorMessageResolver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
