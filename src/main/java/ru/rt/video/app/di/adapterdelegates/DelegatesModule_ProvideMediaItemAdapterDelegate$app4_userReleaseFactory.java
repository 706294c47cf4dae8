/*
 * Produces a MediaItemAdapterDelegate from a UI events handler, a UiCalculatorWithoutMenu and a
 * Glide drawable request. create stores the module with three providers, and every get() resolves
 * them in that order, calls provideMediaItemAdapterDelegate and rejects null. No context provider
 * is involved, unlike the channel delegate factory.
 */
package ru.rt.video.app.di.adapterdelegates;

import android.graphics.drawable.Drawable;

import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.MediaItemAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiCalculatorWithoutMenu;
import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.glide.GlideRequest;

public final class DelegatesModule_ProvideMediaItemAdapterDelegate$app4_userReleaseFactory implements Factory<MediaItemAdapterDelegate> {
  private final DelegatesModule module;

  private final Provider<UiEventsHandler> uiEventsHandlerProvider;

  /**
   * Typed as UiCalculatorWithoutMenu rather than UiCalculator, so this delegate is wired to a
   * different calculator binding than the channel and banner factories in this package.
   */
  private final Provider<UiCalculatorWithoutMenu> uiCalculatorWithoutMenuProvider;

  private final Provider<GlideRequest<Drawable>> glideRequestProvider;

  private DelegatesModule_ProvideMediaItemAdapterDelegate$app4_userReleaseFactory(
      DelegatesModule module, Provider<UiEventsHandler> uiEventsHandlerProvider,
      Provider<UiCalculatorWithoutMenu> uiCalculatorWithoutMenuProvider,
      Provider<GlideRequest<Drawable>> glideRequestProvider) {
    this.module = module;
    this.uiEventsHandlerProvider = uiEventsHandlerProvider;
    this.uiCalculatorWithoutMenuProvider = uiCalculatorWithoutMenuProvider;
    this.glideRequestProvider = glideRequestProvider;
  }

  @Override
  public MediaItemAdapterDelegate get() {
    // A null delegate from the module ends in NullPointerException; nothing is cached, so each
    // call yields the module's next result.
    return Preconditions.checkNotNull(
        this.module.provideMediaItemAdapterDelegate(uiEventsHandlerProvider.get(), uiCalculatorWithoutMenuProvider.get(), glideRequestProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DelegatesModule_ProvideMediaItemAdapterDelegate$app4_userReleaseFactory create(
      DelegatesModule module, Provider<UiEventsHandler> uiEventsHandlerProvider,
      Provider<UiCalculatorWithoutMenu> uiCalculatorWithoutMenuProvider,
      Provider<GlideRequest<Drawable>> glideRequestProvider) {
    return new DelegatesModule_ProvideMediaItemAdapterDelegate$app4_userReleaseFactory(module, uiEventsHandlerProvider, uiCalculatorWithoutMenuProvider, glideRequestProvider);
  }
}
