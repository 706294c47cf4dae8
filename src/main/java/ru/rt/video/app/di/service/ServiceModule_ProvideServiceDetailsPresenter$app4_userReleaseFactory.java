/*
 * Builds a ServiceDetailsPresenter for injection from seven dependencies, among them the service
 * interactor, media filters, the billing events manager and profile preferences. The constructor
 * is private, so the static create method captures a ServiceModule instance together with the
 * providers. Each get() reads every provider once and passes the values to
 * provideServiceDetailsPresenter on that instance. A null presenter from the module raises a
 * NullPointerException instead of being returned.
 */
package ru.rt.video.app.di.service;

import com.tordaria.zabava.common.filter.MediaFiltersProvider;
import com.tordaria.zabava.utils.NetworkStatusListener;
import com.tordaria.zabava.v4.ui.service.presenter.ServiceDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.billing.api.IBillingEventsManager;
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor;
import ru.rt.video.app.profile.api.preferences.IProfilePrefs;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

/**
 * Supplies ServiceDetailsPresenter from seven providers through the static
 * module.provideServiceDetailsPresenter. Nothing is cached: each get() calls the module
 * method again and may yield a new presenter.
 */
public final class ServiceModule_ProvideServiceDetailsPresenter$app4_userReleaseFactory implements Factory<ServiceDetailsPresenter> {
  /**
   * Held as an instance because get() calls provideServiceDetailsPresenter on it. A null module
   * given to create fails only when get() runs.
   */
  private final ServiceModule module;

  private final Provider<IServiceInteractor> serviceInteractorProvider;

  private final Provider<RxSchedulersAbs> rxSchedulersProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  /**
   * Its get() yields a MediaFiltersProvider object, which is passed on as the fourth argument.
   */
  private final Provider<MediaFiltersProvider> mediaFiltersProvider;

  private final Provider<IBillingEventsManager> billingEventsManagerProvider;

  private final Provider<NetworkStatusListener> networkStatusListenerProvider;

  private final Provider<IProfilePrefs> profilePrefsProvider;

  /**
   * The fields are final and set once, so the seven dependencies cannot be swapped after create
   * returns.
   */
  private ServiceModule_ProvideServiceDetailsPresenter$app4_userReleaseFactory(
      ServiceModule module,
      Provider<IServiceInteractor> serviceInteractorProvider,
      Provider<RxSchedulersAbs> rxSchedulersProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<MediaFiltersProvider> mediaFiltersProvider,
      Provider<IBillingEventsManager> billingEventsManagerProvider,
      Provider<NetworkStatusListener> networkStatusListenerProvider,
      Provider<IProfilePrefs> profilePrefsProvider) {
    this.module = module;
    this.serviceInteractorProvider = serviceInteractorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.mediaFiltersProvider = mediaFiltersProvider;
    this.billingEventsManagerProvider = billingEventsManagerProvider;
    this.networkStatusListenerProvider = networkStatusListenerProvider;
    this.profilePrefsProvider = profilePrefsProvider;
  }

  @Override
  public final ServiceDetailsPresenter get() {
    // Arguments are evaluated left to right, so serviceInteractorProvider is queried first and
    // profilePrefsProvider last. If one throws, the later providers and the module call are
    // skipped and the exception reaches the caller of get().
    return Preconditions.checkNotNull(
        module.provideServiceDetailsPresenter(
            serviceInteractorProvider.get(),
            rxSchedulersProvider.get(),
            resourceResolverProvider.get(),
            mediaFiltersProvider.get(),
            billingEventsManagerProvider.get(),
            networkStatusListenerProvider.get(),
            profilePrefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The only way to obtain this factory. It checks no argument and returns a new instance per
   * call.
   */
  public static ServiceModule_ProvideServiceDetailsPresenter$app4_userReleaseFactory create(
      ServiceModule module,
      Provider<IServiceInteractor> serviceInteractorProvider,
      Provider<RxSchedulersAbs> rxSchedulersProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<MediaFiltersProvider> mediaFiltersProvider,
      Provider<IBillingEventsManager> billingEventsManagerProvider,
      Provider<NetworkStatusListener> networkStatusListenerProvider,
      Provider<IProfilePrefs> profilePrefsProvider) {
    return new ServiceModule_ProvideServiceDetailsPresenter$app4_userReleaseFactory(module, serviceInteractorProvider, rxSchedulersProvider, resourceResolverProvider, mediaFiltersProvider, billingEventsManagerProvider, networkStatusListenerProvider, profilePrefsProvider);
  }
}
