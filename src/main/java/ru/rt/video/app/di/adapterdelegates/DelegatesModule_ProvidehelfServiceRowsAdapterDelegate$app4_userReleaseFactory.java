/*
 * Supplies a ShelfServiceRowsAdapterDelegate that receives two other adapter delegates as inputs.
 * The get method fetches a Context, a UiCalculator, a ChannelAdapterDelegate, a
 * MediaItemAdapterDelegate and a UiEventsHandler from their providers and passes them to
 * DelegatesModule.provideShelfServiceRowsAdapterDelegate. The factory is built only through create
 * and caches nothing, so every get call resolves all five dependencies and calls the module again.
 * A null module result becomes a NullPointerException.
 */
package ru.rt.video.app.di.adapterdelegates;

import android.content.Context;

import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ChannelAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.MediaItemAdapterDelegate;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfServiceRowsAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;

public final class DelegatesModule_ProvidehelfServiceRowsAdapterDelegate$app4_userReleaseFactory
  implements Factory<ShelfServiceRowsAdapterDelegate>
{
  /**
   * Sources of the nested channel and media-item delegates; like the other providers, they are
   * asked again on each get call.
   */
  private final Provider<ChannelAdapterDelegate> channelAdapterDelegateProvider;
  private final Provider<Context> contextProvider;
  private final Provider<MediaItemAdapterDelegate> mediaItemAdapterDelegateProvider;
  private final DelegatesModule module;
  private final Provider<UiCalculator> uiCalculatorProvider;
  private final Provider<UiEventsHandler> uiEventsHandlerProvider;
  
  private DelegatesModule_ProvidehelfServiceRowsAdapterDelegate$app4_userReleaseFactory(DelegatesModule module, Provider<Context> contextProvider, Provider<UiCalculator> uiCalculatorProvider, Provider<ChannelAdapterDelegate> channelAdapterDelegateProvider, Provider<MediaItemAdapterDelegate> mediaItemAdapterDelegateProvider, Provider<UiEventsHandler> uiEventsHandlerProvider)
  {
    this.module = module;
    this.contextProvider = contextProvider;
    this.uiCalculatorProvider = uiCalculatorProvider;
    this.channelAdapterDelegateProvider = channelAdapterDelegateProvider;
    this.mediaItemAdapterDelegateProvider = mediaItemAdapterDelegateProvider;
    this.uiEventsHandlerProvider = uiEventsHandlerProvider;
  }
  
  /**
   * Takes the providers in the same order as the module method's parameters and stores them
   * unchecked; a null one surfaces as a NullPointerException at the first get call.
   */
  public static DelegatesModule_ProvidehelfServiceRowsAdapterDelegate$app4_userReleaseFactory create(DelegatesModule module, Provider<Context> contextProvider, Provider<UiCalculator> uiCalculatorProvider, Provider<ChannelAdapterDelegate> channelAdapterDelegateProvider, Provider<MediaItemAdapterDelegate> mediaItemAdapterDelegateProvider, Provider<UiEventsHandler> uiEventsHandlerProvider)
  {
    return new DelegatesModule_ProvidehelfServiceRowsAdapterDelegate$app4_userReleaseFactory(module, contextProvider, uiCalculatorProvider, channelAdapterDelegateProvider, mediaItemAdapterDelegateProvider, uiEventsHandlerProvider);
  }
  
  @Override
  public final ShelfServiceRowsAdapterDelegate get()
  {
    // Arguments are evaluated left to right, so the Context is fetched first and the
    // UiEventsHandler last; a failing provider stops the call before the module method runs.
    return Preconditions.checkNotNull(this.module.provideShelfServiceRowsAdapterDelegate(this.contextProvider.get(), this.uiCalculatorProvider.get(), this.channelAdapterDelegateProvider.get(), this.mediaItemAdapterDelegateProvider.get(), this.uiEventsHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
