/*
 * Builds a ChannelAdapterDelegate from a context, a UI events handler, a UI calculator and a Glide
 * request for drawables. create records the module and the four providers. Each get() resolves all
 * four in that order, passes them to provideChannelAdapterDelegate and rejects a null result. The
 * same delegate type is also an input to the shelf channel block factory in this package, which
 * receives it through a provider.
 */
package ru.rt.video.app.di.adapterdelegates;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ChannelAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.glide.GlideRequest;

public final class DelegatesModule_ProvideChannelAdapterDelegate$app4_userReleaseFactory implements Factory<ChannelAdapterDelegate> {
  private final DelegatesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UiEventsHandler> uiEventsHandlerProvider;

  private final Provider<UiCalculator> uiCalculatorProvider;

  /**
   * Typed by Drawable, so the delegate receives a request whose loads produce Drawable images.
   */
  private final Provider<GlideRequest<Drawable>> glideRequestProvider;

  private DelegatesModule_ProvideChannelAdapterDelegate$app4_userReleaseFactory(
      DelegatesModule module, Provider<Context> contextProvider,
      Provider<UiEventsHandler> uiEventsHandlerProvider,
      Provider<UiCalculator> uiCalculatorProvider,
      Provider<GlideRequest<Drawable>> glideRequestProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.uiEventsHandlerProvider = uiEventsHandlerProvider;
    this.uiCalculatorProvider = uiCalculatorProvider;
    this.glideRequestProvider = glideRequestProvider;
  }

  @Override
  public ChannelAdapterDelegate get() {
    // No instance is kept, so two get() calls mean two module calls and, unless the module reuses
    // objects, two delegates.
    return Preconditions.checkNotNull(
        this.module.provideChannelAdapterDelegate(contextProvider.get(), uiEventsHandlerProvider.get(), uiCalculatorProvider.get(), glideRequestProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DelegatesModule_ProvideChannelAdapterDelegate$app4_userReleaseFactory create(
      DelegatesModule module, Provider<Context> contextProvider,
      Provider<UiEventsHandler> uiEventsHandlerProvider,
      Provider<UiCalculator> uiCalculatorProvider,
      Provider<GlideRequest<Drawable>> glideRequestProvider) {
    return new DelegatesModule_ProvideChannelAdapterDelegate$app4_userReleaseFactory(module, contextProvider, uiEventsHandlerProvider, uiCalculatorProvider, glideRequestProvider);
  }
}
