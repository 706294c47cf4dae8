/*
 * Assembles a DownloadControlHelper from three dependencies: the UiEventsHandler, the
 * IOfflineInteractor and the IActivityHolder, each reached through a provider captured by
 * create(). On get() the providers are queried in that order and their results go to
 * UiEventsModule.provideDownloadControlHelper. Nothing is cached here, so each call repeats the
 * lookups and the module call, and a null result throws NullPointerException.
 */
package ru.rt.video.app.di.application;

import com.tordaria.zabava.interactors.offline.IOfflineInteractor;
import com.tordaria.zabava.v4.ui.common.DownloadControlHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.IActivityHolder;
import ru.rt.video.app.common.ui.UiEventsHandler;

public final class UiEventsModule_ProvideDownloadControlHelperFactory
    implements Factory<DownloadControlHelper> {
  private final UiEventsModule module;

  private final Provider<UiEventsHandler> uiEventsHandlerProvider;

  private final Provider<IOfflineInteractor> offlineInteractorProvider;

  private final Provider<IActivityHolder> activityHolderProvider;

  private UiEventsModule_ProvideDownloadControlHelperFactory(UiEventsModule module,
      Provider<UiEventsHandler> uiEventsHandlerProvider,
      Provider<IOfflineInteractor> offlineInteractorProvider,
      Provider<IActivityHolder> activityHolderProvider) {
    this.module = module;
    this.uiEventsHandlerProvider = uiEventsHandlerProvider;
    this.offlineInteractorProvider = offlineInteractorProvider;
    this.activityHolderProvider = activityHolderProvider;
  }

  @Override
  public DownloadControlHelper get() {
    // The argument order must match the module method's parameters; the providers are read left to
    // right before the module runs.
    return Preconditions.checkNotNull(
        module.provideDownloadControlHelper(uiEventsHandlerProvider.get(), offlineInteractorProvider.get(), activityHolderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UiEventsModule_ProvideDownloadControlHelperFactory create(UiEventsModule module,
      Provider<UiEventsHandler> uiEventsHandlerProvider,
      Provider<IOfflineInteractor> offlineInteractorProvider,
      Provider<IActivityHolder> activityHolderProvider) {
    return new UiEventsModule_ProvideDownloadControlHelperFactory(module, uiEventsHandlerProvider, offlineInteractorProvider, activityHolderProvider);
  }
}
