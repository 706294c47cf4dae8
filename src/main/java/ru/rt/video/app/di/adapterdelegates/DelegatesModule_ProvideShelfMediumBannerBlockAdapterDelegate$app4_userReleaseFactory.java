/*
 * Supplies a ShelfMediumBannerBlockAdapterDelegate built only from a UI calculator and a UI events
 * handler, with no context or image request involved. create stores the module and both providers,
 * and each get() resolves them, calls provideShelfMediumBannerBlockAdapterDelegate and rejects a
 * null result.
 */
package ru.rt.video.app.di.adapterdelegates;

import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfMediumBannerBlockAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;

public final class DelegatesModule_ProvideShelfMediumBannerBlockAdapterDelegate$app4_userReleaseFactory implements Factory<ShelfMediumBannerBlockAdapterDelegate> {
  private final DelegatesModule module;

  private final Provider<UiCalculator> uiCalculatorProvider;

  private final Provider<UiEventsHandler> uiEventsHandlerProvider;

  private DelegatesModule_ProvideShelfMediumBannerBlockAdapterDelegate$app4_userReleaseFactory(
      DelegatesModule module, Provider<UiCalculator> uiCalculatorProvider,
      Provider<UiEventsHandler> uiEventsHandlerProvider) {
    this.module = module;
    this.uiCalculatorProvider = uiCalculatorProvider;
    this.uiEventsHandlerProvider = uiEventsHandlerProvider;
  }

  @Override
  public ShelfMediumBannerBlockAdapterDelegate get() {
    // The calculator is resolved before the events handler; each call reaches the module again, so
    // the factory never hands back a stored delegate.
    return Preconditions.checkNotNull(
        this.module.provideShelfMediumBannerBlockAdapterDelegate(uiCalculatorProvider.get(), uiEventsHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores its arguments without calling any provider, so the providers are first used at the
   * first get().
   */
  public static DelegatesModule_ProvideShelfMediumBannerBlockAdapterDelegate$app4_userReleaseFactory create(
      DelegatesModule module, Provider<UiCalculator> uiCalculatorProvider,
      Provider<UiEventsHandler> uiEventsHandlerProvider) {
    return new DelegatesModule_ProvideShelfMediumBannerBlockAdapterDelegate$app4_userReleaseFactory(module, uiCalculatorProvider, uiEventsHandlerProvider);
  }
}
