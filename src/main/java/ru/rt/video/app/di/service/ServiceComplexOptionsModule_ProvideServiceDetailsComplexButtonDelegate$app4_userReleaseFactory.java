/*
 * Supplies a ServiceDetailsComplexButtonDelegate. create stores a module and a UI events handler
 * provider, and each get resolves the handler and passes it to the module's
 * provideServiceDetailsComplexButtonDelegate.
 */
package ru.rt.video.app.di.service;

import com.tordaria.zabava.v4.ui.service.adapters.ServiceDetailsComplexButtonDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiEventsHandler;

public final class ServiceComplexOptionsModule_ProvideServiceDetailsComplexButtonDelegate$app4_userReleaseFactory implements Factory<ServiceDetailsComplexButtonDelegate> {
  private final ServiceComplexOptionsModule module;

  private final Provider<UiEventsHandler> eventsHandlerProvider;

  private ServiceComplexOptionsModule_ProvideServiceDetailsComplexButtonDelegate$app4_userReleaseFactory(
      ServiceComplexOptionsModule module, Provider<UiEventsHandler> eventsHandlerProvider) {
    this.module = module;
    this.eventsHandlerProvider = eventsHandlerProvider;
  }

  @Override
  public ServiceDetailsComplexButtonDelegate get() {
    // The handler is resolved on every call, so the delegate receives whatever instance the
    // provider returns at that moment. A null delegate throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideServiceDetailsComplexButtonDelegate(eventsHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Public way in, since the constructor is private.
   */
  public static ServiceComplexOptionsModule_ProvideServiceDetailsComplexButtonDelegate$app4_userReleaseFactory create(
      ServiceComplexOptionsModule module, Provider<UiEventsHandler> eventsHandlerProvider) {
    return new ServiceComplexOptionsModule_ProvideServiceDetailsComplexButtonDelegate$app4_userReleaseFactory(module, eventsHandlerProvider);
  }
}
