/*
 * Builds a ServiceDetailsAdapter from a UiEventsHandler and a UiCalculator. Both are read from
 * their providers on every get() and passed through provideServiceAdapter to the static
 * ServiceModule.provideServiceDetailsAdapter.
 */
package ru.rt.video.app.di.service;

import com.tordaria.zabava.v4.ui.service.adapters.ServiceDetailsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;

public final class ServiceModule_ProvideServiceAdapter$app4_userReleaseFactory implements Factory<ServiceDetailsAdapter> {
  private Provider<UiEventsHandler> uiEventsHandlerProvider;

  private Provider<UiCalculator> uiCalculatorProvider;

  public ServiceModule_ProvideServiceAdapter$app4_userReleaseFactory(
      Provider<UiEventsHandler> uiEventsHandlerProvider,
      Provider<UiCalculator> uiCalculatorProvider) {
    this.uiEventsHandlerProvider = uiEventsHandlerProvider;
    this.uiCalculatorProvider = uiCalculatorProvider;
  }

  @Override
  public final ServiceDetailsAdapter get() {
    return provideServiceAdapter(uiEventsHandlerProvider.get(), uiCalculatorProvider.get());
  }

  /**
   * Callable directly with resolved values. It forwards to the module method
   * provideServiceDetailsAdapter, and a null result becomes a NullPointerException.
   */
  public static ServiceDetailsAdapter provideServiceAdapter(UiEventsHandler uiEventsHandler,
      UiCalculator uiCalculator) {
    return Preconditions.checkNotNull(ServiceModule.provideServiceDetailsAdapter(uiEventsHandler, uiCalculator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
