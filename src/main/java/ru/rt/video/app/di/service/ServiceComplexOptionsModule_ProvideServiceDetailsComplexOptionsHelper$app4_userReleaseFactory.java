/*
 * Supplies a ServiceDetailsComplexOptionsHelper. create stores a module with providers for a UI
 * events handler and a service interactor, and each get resolves them in that order and passes
 * both to the module's provideServiceDetailsComplexOptionsHelper. Nothing is cached here, so each
 * get can produce a separate helper unless the module reuses one.
 */
package ru.rt.video.app.di.service;

import com.tordaria.zabava.v4.ui.service.helpers.ServiceDetailsComplexOptionsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor;

public final class ServiceComplexOptionsModule_ProvideServiceDetailsComplexOptionsHelper$app4_userReleaseFactory implements Factory<ServiceDetailsComplexOptionsHelper> {
  private final ServiceComplexOptionsModule module;

  private final Provider<UiEventsHandler> eventsHandlerProvider;

  private final Provider<IServiceInteractor> serviceInteractorProvider;

  private ServiceComplexOptionsModule_ProvideServiceDetailsComplexOptionsHelper$app4_userReleaseFactory(
      ServiceComplexOptionsModule module, Provider<UiEventsHandler> eventsHandlerProvider,
      Provider<IServiceInteractor> serviceInteractorProvider) {
    this.module = module;
    this.eventsHandlerProvider = eventsHandlerProvider;
    this.serviceInteractorProvider = serviceInteractorProvider;
  }

  @Override
  public ServiceDetailsComplexOptionsHelper get() {
    // If the events handler provider throws, the service interactor is never asked for. A null
    // helper throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideServiceDetailsComplexOptionsHelper(eventsHandlerProvider.get(), serviceInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The only public way to build the factory; it stores the three references unchanged.
   */
  public static ServiceComplexOptionsModule_ProvideServiceDetailsComplexOptionsHelper$app4_userReleaseFactory create(
      ServiceComplexOptionsModule module, Provider<UiEventsHandler> eventsHandlerProvider,
      Provider<IServiceInteractor> serviceInteractorProvider) {
    return new ServiceComplexOptionsModule_ProvideServiceDetailsComplexOptionsHelper$app4_userReleaseFactory(module, eventsHandlerProvider, serviceInteractorProvider);
  }
}
