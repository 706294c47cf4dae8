/*
 * Supplies a ShelfTabsBlockAdapterDelegate by fetching a UiEventsHandler and a Drawable-typed
 * GlideRequest from their providers and passing them, in that order, to
 * DelegatesModule.provideShelfTabsBlockAdapterDelegate. Construction goes through the static
 * create method. Each get call repeats the lookups and the module call, so whether callers share
 * one delegate depends on the providers and the module, not on this factory.
 */
package ru.rt.video.app.di.adapterdelegates;

import android.graphics.drawable.Drawable;

import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfTabsBlockAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.glide.GlideRequest;

public final class DelegatesModule_ProvideShelfTabsBlockAdapterDelegate$app4_userReleaseFactory
  implements Factory<ShelfTabsBlockAdapterDelegate>
{
  private final Provider<GlideRequest<Drawable>> glideRequestProvider;
  private final DelegatesModule module;
  private final Provider<UiEventsHandler> uiEventsHandlerProvider;
  
  private DelegatesModule_ProvideShelfTabsBlockAdapterDelegate$app4_userReleaseFactory(DelegatesModule module, Provider<UiEventsHandler> uiEventsHandlerProvider, Provider<GlideRequest<Drawable>> glideRequestProvider)
  {
    this.module = module;
    this.uiEventsHandlerProvider = uiEventsHandlerProvider;
    this.glideRequestProvider = glideRequestProvider;
  }
  
  public static DelegatesModule_ProvideShelfTabsBlockAdapterDelegate$app4_userReleaseFactory create(DelegatesModule module, Provider<UiEventsHandler> uiEventsHandlerProvider, Provider<GlideRequest<Drawable>> glideRequestProvider)
  {
    return new DelegatesModule_ProvideShelfTabsBlockAdapterDelegate$app4_userReleaseFactory(module, uiEventsHandlerProvider, glideRequestProvider);
  }
  
  @Override
  public final ShelfTabsBlockAdapterDelegate get()
  {
    // Rejects a null module result with a NullPointerException; the event handler is fetched
    // before the Glide request because arguments are evaluated left to right.
    return Preconditions.checkNotNull(this.module.provideShelfTabsBlockAdapterDelegate(this.uiEventsHandlerProvider.get(), this.glideRequestProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
