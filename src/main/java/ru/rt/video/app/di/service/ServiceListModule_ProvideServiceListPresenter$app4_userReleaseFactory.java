/*
 * Builds a ServiceListPresenter for injection from five dependencies, each taken from its own
 * provider: an interactor, Rx schedulers, an error message resolver, a billing events manager and
 * a network status listener. The constructor is private, so the static create method is the only
 * way to build the factory. create captures the providers together with a ServiceListModule
 * instance. On each get() the values go to provideServiceListPresenter on that held instance, and
 * a null result raises a NullPointerException.
 */
package ru.rt.video.app.di.service;

import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.utils.NetworkStatusListener;
import com.tordaria.zabava.v4.ui.servicelist.presenter.ServiceListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.billing.api.IBillingEventsManager;
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

/**
 * Supplies ServiceListPresenter from five providers through the static
 * module.provideServiceListPresenter. Every get() calls the module method again, and
 * this class keeps no presenter.
 */
public final class ServiceListModule_ProvideServiceListPresenter$app4_userReleaseFactory implements Factory<ServiceListPresenter> {
  /**
   * The call in get() goes through this instance. A null module passed to create therefore fails
   * only once get() runs.
   */
  private final ServiceListModule module;

  private final Provider<IServiceInteractor> interactorProvider;

  private final Provider<RxSchedulersAbs> rxSchedulersProvider;

  private final Provider<ErrorMessageResolver> errorMessageResolverProvider;

  private final Provider<IBillingEventsManager> billingEventsManagerProvider;

  private final Provider<NetworkStatusListener> networkStatusListenerProvider;

  /**
   * All fields are final and assigned once here, so the wiring cannot change after create returns.
   */
  private ServiceListModule_ProvideServiceListPresenter$app4_userReleaseFactory(
      ServiceListModule module,
      Provider<IServiceInteractor> interactorProvider,
      Provider<RxSchedulersAbs> rxSchedulersProvider,
      Provider<ErrorMessageResolver> errorMessageResolverProvider,
      Provider<IBillingEventsManager> billingEventsManagerProvider,
      Provider<NetworkStatusListener> networkStatusListenerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.errorMessageResolverProvider = errorMessageResolverProvider;
    this.billingEventsManagerProvider = billingEventsManagerProvider;
    this.networkStatusListenerProvider = networkStatusListenerProvider;
  }

  @Override
  public final ServiceListPresenter get() {
    // Arguments are evaluated left to right: the interactor is resolved first and the network
    // status listener last. An exception from one provider skips the rest and the module call, and
    // it propagates to the caller of get().
    return Preconditions.checkNotNull(
        module.provideServiceListPresenter(
            interactorProvider.get(),
            rxSchedulersProvider.get(),
            errorMessageResolverProvider.get(),
            billingEventsManagerProvider.get(),
            networkStatusListenerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on every call and checks none of its arguments.
   */
  public static ServiceListModule_ProvideServiceListPresenter$app4_userReleaseFactory create(
      ServiceListModule module,
      Provider<IServiceInteractor> interactorProvider,
      Provider<RxSchedulersAbs> rxSchedulersProvider,
      Provider<ErrorMessageResolver> errorMessageResolverProvider,
      Provider<IBillingEventsManager> billingEventsManagerProvider,
      Provider<NetworkStatusListener> networkStatusListenerProvider) {
    return new ServiceListModule_ProvideServiceListPresenter$app4_userReleaseFactory(module, interactorProvider, rxSchedulersProvider, errorMessageResolverProvider, billingEventsManagerProvider, networkStatusListenerProvider);
  }
}
