/*
 * Creates a ShelfMediaItemBlockAdapterDelegate from a UI events handler and a Glide drawable
 * request; unlike the media item delegate factory, it passes no UI calculator. Each get() resolves
 * both providers in order, forwards them to provideShelfMediaItemBlockAdapterDelegate and throws
 * NullPointerException on a null result.
 */
package ru.rt.video.app.di.adapterdelegates;

import android.graphics.drawable.Drawable;

import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.mediablock.ShelfMediaItemBlockAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.glide.GlideRequest;

public final class DelegatesModule_ProvideShelfMediaItemBlockAdapterDelegate$app4_userReleaseFactory implements Factory<ShelfMediaItemBlockAdapterDelegate> {
  private final DelegatesModule module;

  private final Provider<UiEventsHandler> uiEventsHandlerProvider;

  /**
   * Fetched anew on each get(), so every delegate built here gets the request the provider returns
   * at that moment.
   */
  private final Provider<GlideRequest<Drawable>> glideRequestProvider;

  private DelegatesModule_ProvideShelfMediaItemBlockAdapterDelegate$app4_userReleaseFactory(
      DelegatesModule module, Provider<UiEventsHandler> uiEventsHandlerProvider,
      Provider<GlideRequest<Drawable>> glideRequestProvider) {
    this.module = module;
    this.uiEventsHandlerProvider = uiEventsHandlerProvider;
    this.glideRequestProvider = glideRequestProvider;
  }

  @Override
  public ShelfMediaItemBlockAdapterDelegate get() {
    // The handler comes first and the request second, matching the module method's parameter
    // order; nothing is cached between calls.
    return Preconditions.checkNotNull(
        this.module.provideShelfMediaItemBlockAdapterDelegate(uiEventsHandlerProvider.get(), glideRequestProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DelegatesModule_ProvideShelfMediaItemBlockAdapterDelegate$app4_userReleaseFactory create(
      DelegatesModule module, Provider<UiEventsHandler> uiEventsHandlerProvider,
      Provider<GlideRequest<Drawable>> glideRequestProvider) {
    return new DelegatesModule_ProvideShelfMediaItemBlockAdapterDelegate$app4_userReleaseFactory(module, uiEventsHandlerProvider, glideRequestProvider);
  }
}
