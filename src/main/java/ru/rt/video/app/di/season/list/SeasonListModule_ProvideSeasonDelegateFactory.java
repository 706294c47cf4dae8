/*
 * Supplies a SeasonAdapterDelegate from the SeasonListModule singleton. get resolves a UI events
 * handler and forwards it to the static provideSeasonDelegate, which code that already holds a
 * handler can also call directly.
 */
package ru.rt.video.app.di.season.list;

import com.tordaria.zabava.v4.ui.season.list.view.adapter.SeasonAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiEventsHandler;

public final class SeasonListModule_ProvideSeasonDelegateFactory implements Factory<SeasonAdapterDelegate> {
  private Provider<UiEventsHandler> eventsHandlerProvider;

  public SeasonListModule_ProvideSeasonDelegateFactory(
      Provider<UiEventsHandler> eventsHandlerProvider) {
    this.eventsHandlerProvider = eventsHandlerProvider;
  }

  public static SeasonListModule_ProvideSeasonDelegateFactory create(
      Provider<UiEventsHandler> eventsHandlerProvider) {
    return new SeasonListModule_ProvideSeasonDelegateFactory(eventsHandlerProvider);
  }

  /**
   * Needs no factory instance: it calls SeasonListModule.INSTANCE and throws NullPointerException
   * with the message below if that call returns null.
   */
  public static SeasonAdapterDelegate provideSeasonDelegate(UiEventsHandler eventsHandler) {
    return Preconditions.checkNotNull(
        SeasonListModule.INSTANCE.provideSeasonAdapterDelegate(eventsHandler),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SeasonAdapterDelegate get() {
    return provideSeasonDelegate(eventsHandlerProvider.get());
  }
}
