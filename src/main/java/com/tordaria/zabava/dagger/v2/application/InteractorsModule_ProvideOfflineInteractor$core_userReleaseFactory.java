/*
 * Assembles the IOfflineInteractor binding from nine collaborators, each held as a Provider and
 * resolved only when get() runs. All nine values then go by position to the static
 * InteractorsModule.provideOfflineInteractor, and the result is null-checked. Instances come from
 * create(), which forwards its arguments unchanged to the private constructor. The parameter order
 * of create(), the constructor and the module call must therefore line up.
 */
package com.tordaria.zabava.dagger.v2.application;

import com.tordaria.zabava.download.OfflineAssetSizeCalculator;
import com.tordaria.zabava.interactors.offline.IOfflineInteractor;
import com.tordaria.zabava.interactors.offline.download.DownloadController;
import com.tordaria.zabava.interactors.offline.download.DownloadErrorHandler;
import com.tordaria.zabava.interactors.offline.download.interfaces.DownloadNotificationManager;
import com.tordaria.zabava.utils.Toaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.database.download.repository.IDownloadRepository;
import ru.rt.video.app.database.download.utils.OfflineAssetsHelper;
import ru.rt.video.app.utils.FileUtils;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class InteractorsModule_ProvideOfflineInteractor$core_userReleaseFactory implements Factory<IOfflineInteractor> {
  private final InteractorsModule module;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<IDownloadRepository> downloadRepositoryProvider;

  private final Provider<RxSchedulersAbs> rxSchedulersProvider;

  private final Provider<DownloadController> downloadControllerProvider;

  private final Provider<DownloadNotificationManager> downloadNotificationManagerProvider;

  private final Provider<OfflineAssetsHelper> offlineAssetsHelperProvider;

  private final Provider<DownloadErrorHandler> downloadErrorHandlerProvider;

  private final Provider<OfflineAssetSizeCalculator> offlineAssetSizeCalculatorProvider;

  private final Provider<Toaster> toasterProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory constructs no
   * dependency.
   */
  private InteractorsModule_ProvideOfflineInteractor$core_userReleaseFactory(InteractorsModule module,
      Provider<FileUtils> fileUtilsProvider, Provider<IDownloadRepository> downloadRepositoryProvider,
      Provider<RxSchedulersAbs> rxSchedulersProvider,
      Provider<DownloadController> downloadControllerProvider,
      Provider<DownloadNotificationManager> downloadNotificationManagerProvider,
      Provider<OfflineAssetsHelper> offlineAssetsHelperProvider,
      Provider<DownloadErrorHandler> downloadErrorHandlerProvider,
      Provider<OfflineAssetSizeCalculator> offlineAssetSizeCalculatorProvider,
      Provider<Toaster> toasterProvider) {
    this.module = module;
    this.fileUtilsProvider = fileUtilsProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.downloadControllerProvider = downloadControllerProvider;
    this.downloadNotificationManagerProvider = downloadNotificationManagerProvider;
    this.offlineAssetsHelperProvider = offlineAssetsHelperProvider;
    this.downloadErrorHandlerProvider = downloadErrorHandlerProvider;
    this.offlineAssetSizeCalculatorProvider = offlineAssetSizeCalculatorProvider;
    this.toasterProvider = toasterProvider;
  }

  @Override
  public IOfflineInteractor get() {
    // Arguments are evaluated left to right, so fileUtilsProvider is resolved first and
    // toasterProvider last. If one provider throws, the later ones are never called and the module
    // method is not reached. No result is cached, so every call asks all nine providers again, and
    // a null from provideOfflineInteractor throws NullPointerException with the message below.
    return Preconditions.checkNotNull(InteractorsModule.provideOfflineInteractor(fileUtilsProvider.get(), downloadRepositoryProvider.get(), rxSchedulersProvider.get(), downloadControllerProvider.get(), downloadNotificationManagerProvider.get(), offlineAssetsHelperProvider.get(), downloadErrorHandlerProvider.get(), offlineAssetSizeCalculatorProvider.get(), toasterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * All nine provider types are distinct, so a swapped argument here fails to compile instead of
   * wiring one dependency into another's slot. Adding a dependency means extending this signature,
   * the constructor, a field and the call in get() together.
   */
  public static InteractorsModule_ProvideOfflineInteractor$core_userReleaseFactory create(InteractorsModule module,
      Provider<FileUtils> fileUtilsProvider, Provider<IDownloadRepository> downloadRepositoryProvider,
      Provider<RxSchedulersAbs> rxSchedulersProvider,
      Provider<DownloadController> downloadControllerProvider,
      Provider<DownloadNotificationManager> downloadNotificationManagerProvider,
      Provider<OfflineAssetsHelper> offlineAssetsHelperProvider,
      Provider<DownloadErrorHandler> downloadErrorHandlerProvider,
      Provider<OfflineAssetSizeCalculator> offlineAssetSizeCalculatorProvider,
      Provider<Toaster> toasterProvider) {
    return new InteractorsModule_ProvideOfflineInteractor$core_userReleaseFactory(module, fileUtilsProvider, downloadRepositoryProvider, rxSchedulersProvider, downloadControllerProvider, downloadNotificationManagerProvider, offlineAssetsHelperProvider, downloadErrorHandlerProvider, offlineAssetSizeCalculatorProvider, toasterProvider);
  }
}
