/*
 * Supplies a ShelfSmallBannerBlockAdapterDelegate by fetching a UiCalculator and a UiEventsHandler
 * from their providers and passing both to
 * DelegatesModule.provideShelfSmallBannerBlockAdapterDelegate. The static create method is the
 * only way to build the factory, and every get call fetches the dependencies and invokes the
 * module method again, keeping nothing between calls.
 */
package ru.rt.video.app.di.adapterdelegates;

import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfSmallBannerBlockAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;

public final class DelegatesModule_ProvideShelfSmallBannerBlockAdapterDelegate$app4_userReleaseFactory
  implements Factory<ShelfSmallBannerBlockAdapterDelegate>
{
  private final DelegatesModule module;
  private final Provider<UiCalculator> uiCalculatorProvider;
  private final Provider<UiEventsHandler> uiEventsHandlerProvider;
  
  private DelegatesModule_ProvideShelfSmallBannerBlockAdapterDelegate$app4_userReleaseFactory(DelegatesModule module, Provider<UiCalculator> uiCalculatorProvider, Provider<UiEventsHandler> uiEventsHandlerProvider)
  {
    this.module = module;
    this.uiCalculatorProvider = uiCalculatorProvider;
    this.uiEventsHandlerProvider = uiEventsHandlerProvider;
  }
  
  /**
   * Stores the module and both providers without checking them for null.
   */
  public static DelegatesModule_ProvideShelfSmallBannerBlockAdapterDelegate$app4_userReleaseFactory create(DelegatesModule module, Provider<UiCalculator> uiCalculatorProvider, Provider<UiEventsHandler> uiEventsHandlerProvider)
  {
    return new DelegatesModule_ProvideShelfSmallBannerBlockAdapterDelegate$app4_userReleaseFactory(module, uiCalculatorProvider, uiEventsHandlerProvider);
  }
  
  @Override
  public final ShelfSmallBannerBlockAdapterDelegate get()
  {
    // A null result from the module method raises a NullPointerException carrying this message, so
    // consumers never receive null.
    return Preconditions.checkNotNull(this.module.provideShelfSmallBannerBlockAdapterDelegate(this.uiCalculatorProvider.get(), this.uiEventsHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
