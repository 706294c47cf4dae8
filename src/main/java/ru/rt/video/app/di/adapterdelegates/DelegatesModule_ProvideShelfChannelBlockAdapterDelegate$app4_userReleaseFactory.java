/*
 * Builds a ShelfChannelBlockAdapterDelegate on top of a ChannelAdapterDelegate, together with a
 * context, a UI calculator and a UI events handler. get() resolves the four providers in parameter
 * order, passes them to provideShelfChannelBlockAdapterDelegate and throws on null.
 */
package ru.rt.video.app.di.adapterdelegates;

import android.content.Context;

import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ChannelAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfChannelBlockAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;

public final class DelegatesModule_ProvideShelfChannelBlockAdapterDelegate$app4_userReleaseFactory implements Factory<ShelfChannelBlockAdapterDelegate> {
  private final DelegatesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UiCalculator> uiCalculatorProvider;

  /**
   * Each get() asks this provider for a channel delegate, so the block delegate receives whatever
   * instance the provider returns at that moment rather than one fixed at creation.
   */
  private final Provider<ChannelAdapterDelegate> channelAdapterDelegateProvider;

  private final Provider<UiEventsHandler> uiEventsHandlerProvider;

  private DelegatesModule_ProvideShelfChannelBlockAdapterDelegate$app4_userReleaseFactory(
      DelegatesModule module, Provider<Context> contextProvider,
      Provider<UiCalculator> uiCalculatorProvider,
      Provider<ChannelAdapterDelegate> channelAdapterDelegateProvider,
      Provider<UiEventsHandler> uiEventsHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.uiCalculatorProvider = uiCalculatorProvider;
    this.channelAdapterDelegateProvider = channelAdapterDelegateProvider;
    this.uiEventsHandlerProvider = uiEventsHandlerProvider;
  }

  @Override
  public ShelfChannelBlockAdapterDelegate get() {
    // The channel delegate is obtained third, after the context and the calculator; any exception
    // it throws stops the call before the events handler is resolved or the module is called.
    return Preconditions.checkNotNull(
        this.module.provideShelfChannelBlockAdapterDelegate(contextProvider.get(), uiCalculatorProvider.get(), channelAdapterDelegateProvider.get(), uiEventsHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores its arguments; none of the providers is resolved until get().
   */
  public static DelegatesModule_ProvideShelfChannelBlockAdapterDelegate$app4_userReleaseFactory create(
      DelegatesModule module, Provider<Context> contextProvider,
      Provider<UiCalculator> uiCalculatorProvider,
      Provider<ChannelAdapterDelegate> channelAdapterDelegateProvider,
      Provider<UiEventsHandler> uiEventsHandlerProvider) {
    return new DelegatesModule_ProvideShelfChannelBlockAdapterDelegate$app4_userReleaseFactory(module, contextProvider, uiCalculatorProvider, channelAdapterDelegateProvider, uiEventsHandlerProvider);
  }
}
