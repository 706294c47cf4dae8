/*
 * Builds a DownloadOptionsAdapter from a DownloadOptionsAdapterDelegate by calling
 * provideDownloadOptionsAdapter on DownloadOptionsModule.INSTANCE. When the delegate provider is
 * the delegate factory in this package, get() here first resolves a UiEventsHandler into a
 * delegate, giving the chain handler, then delegate, then adapter.
 */
package ru.rt.video.app.di.download;

import com.tordaria.zabava.v4.ui.download.view.adapter.DownloadOptionsAdapter;
import com.tordaria.zabava.v4.ui.download.view.adapter.DownloadOptionsAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for the {@code ProvideDownloadOptionsAdapter} of {@link DownloadOptionsModule}.
 *
 */
public final class DownloadOptionsModule_ProvideDownloadOptionsAdapterFactory implements Factory<DownloadOptionsAdapter> {
  private Provider<DownloadOptionsAdapterDelegate> downloadOptionsAdapterDelegateProvider;

  public DownloadOptionsModule_ProvideDownloadOptionsAdapterFactory(
      Provider<DownloadOptionsAdapterDelegate> downloadOptionsAdapterDelegateProvider) {
    this.downloadOptionsAdapterDelegateProvider = downloadOptionsAdapterDelegateProvider;
  }

  @Override
  public DownloadOptionsAdapter get() {
    // The delegate is fetched on every call and the module method runs again with it. A null
    // adapter throws a NullPointerException from the static method below.
    return provideDownloadOptionsAdapter(downloadOptionsAdapterDelegateProvider.get());
  }

  public static DownloadOptionsAdapter provideDownloadOptionsAdapter(
      DownloadOptionsAdapterDelegate downloadOptionsAdapterDelegate) {
    return Preconditions.checkNotNull(
        DownloadOptionsModule.INSTANCE.provideDownloadOptionsAdapter(downloadOptionsAdapterDelegate),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
