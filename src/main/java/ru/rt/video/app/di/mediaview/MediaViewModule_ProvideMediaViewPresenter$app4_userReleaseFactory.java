/*
 * Supplies the MediaViewPresenter through Dagger by forwarding eight dependencies to
 * MediaViewModule.provideMediaViewPresenter: a UI calculator, menu, service and profile
 * interactors, a billing events manager, Rx schedulers, a resource resolver and an error message
 * resolver. create stores the module with one provider per dependency. Every get() resolves all
 * eight in that order, hands them to the module method and throws instead of returning null.
 * Nothing is cached between calls.
 */
package ru.rt.video.app.di.mediaview;

import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.v4.ui.mediaview.presenter.MediaViewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.billing.api.IBillingEventsManager;
import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor;
import ru.rt.video.app.profile.api.interactors.IProfileInteractor;
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class MediaViewModule_ProvideMediaViewPresenter$app4_userReleaseFactory implements Factory<MediaViewPresenter> {
  /**
   * The module whose provideMediaViewPresenter builds the presenter; it is kept so get() can call
   * it each time.
   */
  private final MediaViewModule module;
  /**
   * Eight providers, one per parameter of provideMediaViewPresenter and in the same order. They
   * are read only inside get(), never during construction.
   */
  private final Provider<UiCalculator> uiCalculatorProvider;
  private final Provider<IMenuLoadInteractor> menuLoadInteractorProvider;
  private final Provider<IServiceInteractor> serviceInteractorProvider;
  private final Provider<IProfileInteractor> profileInteractorProvider;
  private final Provider<IBillingEventsManager> billingEventsManagerProvider;
  private final Provider<RxSchedulersAbs> rxSchedulersProvider;
  private final Provider<IResourceResolver> resourceResolverProvider;
  private final Provider<ErrorMessageResolver> errorMessageResolverProvider;

  /**
   * Private, and reached only through create. It only assigns references and performs no lookups,
   * so building the factory does not depend on any dependency being available.
   */
  private MediaViewModule_ProvideMediaViewPresenter$app4_userReleaseFactory(
      MediaViewModule module,
      Provider<UiCalculator> uiCalculatorProvider,
      Provider<IMenuLoadInteractor> menuLoadInteractorProvider,
      Provider<IServiceInteractor> serviceInteractorProvider,
      Provider<IProfileInteractor> profileInteractorProvider,
      Provider<IBillingEventsManager> billingEventsManagerProvider,
      Provider<RxSchedulersAbs> rxSchedulersProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<ErrorMessageResolver> errorMessageResolverProvider) {
    this.module = module;
    this.uiCalculatorProvider = uiCalculatorProvider;
    this.menuLoadInteractorProvider = menuLoadInteractorProvider;
    this.serviceInteractorProvider = serviceInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.billingEventsManagerProvider = billingEventsManagerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.errorMessageResolverProvider = errorMessageResolverProvider;
  }

  /**
   * Each call takes a fresh value from every provider, left to right. A provider that creates new
   * objects therefore gives each presenter its own instance, while a provider that returns one
   * shared instance makes presenters share it. A provider exception aborts the call before the
   * module runs, and a null presenter becomes a NullPointerException with the message below.
   */
  @Override
  public final MediaViewPresenter get() {
    return Preconditions.checkNotNull(
        this.module.provideMediaViewPresenter(
            uiCalculatorProvider.get(), 
            menuLoadInteractorProvider.get(), 
            serviceInteractorProvider.get(), 
            profileInteractorProvider.get(), 
            billingEventsManagerProvider.get(), 
            rxSchedulersProvider.get(), 
            resourceResolverProvider.get(), 
            errorMessageResolverProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call and checks none of its arguments; a null provider fails
   * only when get() dereferences it.
   */
  public static MediaViewModule_ProvideMediaViewPresenter$app4_userReleaseFactory create(
      MediaViewModule module,
      Provider<UiCalculator> uiCalculatorProvider,
      Provider<IMenuLoadInteractor> menuLoadInteractorProvider,
      Provider<IServiceInteractor> serviceInteractorProvider,
      Provider<IProfileInteractor> profileInteractorProvider,
      Provider<IBillingEventsManager> billingEventsManagerProvider,
      Provider<RxSchedulersAbs> rxSchedulersProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<ErrorMessageResolver> errorMessageResolverProvider) {
    return new MediaViewModule_ProvideMediaViewPresenter$app4_userReleaseFactory(
        module, 
        uiCalculatorProvider, 
        menuLoadInteractorProvider, 
        serviceInteractorProvider, 
        profileInteractorProvider, 
        billingEventsManagerProvider, 
        rxSchedulersProvider, 
        resourceResolverProvider, 
        errorMessageResolverProvider);
  }
}
