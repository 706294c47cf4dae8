/*
 * Supplies a DownloadOptionsAdapterDelegate built by DownloadOptionsModule.INSTANCE from a
 * UiEventsHandler. get() resolves the handler provider and calls the static
 * provideDownloadOptionsAdapterDelegate, which null-checks the result. The adapter factory in this
 * package takes a provider of the delegate type returned here.
 */
package ru.rt.video.app.di.download;

import com.tordaria.zabava.v4.ui.download.view.adapter.DownloadOptionsAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiEventsHandler;

/**
 * A {@link Factory} for the {@code ProvideDownloadOptionsAdapterDelegate} of {@link DownloadOptionsModule}.
 *
 */
public final class DownloadOptionsModule_ProvideDownloadOptionsAdapterDelegateFactory implements Factory<DownloadOptionsAdapterDelegate> {
  private Provider<UiEventsHandler> uiEventsHandlerProvider;

  public DownloadOptionsModule_ProvideDownloadOptionsAdapterDelegateFactory(
      Provider<UiEventsHandler> uiEventsHandlerProvider) {
    this.uiEventsHandlerProvider = uiEventsHandlerProvider;
  }

  @Override
  public DownloadOptionsAdapterDelegate get() {
    return provideDownloadOptionsAdapterDelegate(uiEventsHandlerProvider.get());
  }

  /**
   * Being static, this method builds a delegate straight from a handler. Each call asks the module
   * again, and a null result throws a NullPointerException.
   */
  public static DownloadOptionsAdapterDelegate provideDownloadOptionsAdapterDelegate(
      UiEventsHandler uiEventsHandler) {
    return Preconditions.checkNotNull(
        DownloadOptionsModule.INSTANCE.provideDownloadOptionsAdapterDelegate(uiEventsHandler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
