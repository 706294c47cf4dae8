/*
 * Yields a DownloadOptionsPresenter built from an offline interactor, a download control helper
 * and Rx schedulers. It keeps no module reference and instead calls
 * provideDownloadOptionsPresenter on the shared DownloadOptionsModule.INSTANCE. get() only
 * resolves the three providers and delegates to the static provideDownloadOptionPresenter, which
 * holds the null check.
 */
package ru.rt.video.app.di.download;

import com.tordaria.zabava.interactors.offline.IOfflineInteractor;
import com.tordaria.zabava.v4.ui.common.DownloadControlHelper;
import com.tordaria.zabava.v4.ui.download.presenter.DownloadOptionsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.utils.rx.RxSchedulersAbs;

/**
 * A {@link Factory} for the {@code ProvideDownloadOptionPresenter} of {@link DownloadOptionsModule}.
 *
 */
public final class DownloadOptionsModule_ProvideDownloadOptionPresenterFactory implements Factory<DownloadOptionsPresenter> {
  private Provider<IOfflineInteractor> interactorProvider;

  private Provider<DownloadControlHelper> controlHelperProvider;

  private Provider<RxSchedulersAbs> rxSchedulersAbsProvider;

  /**
   * Both this constructor and create are public, so the factory can be built either way. Nothing
   * in the class reassigns the fields after construction.
   */
  public DownloadOptionsModule_ProvideDownloadOptionPresenterFactory(
      Provider<IOfflineInteractor> interactorProvider,
      Provider<DownloadControlHelper> controlHelperProvider,
      Provider<RxSchedulersAbs> rxSchedulersAbsProvider) {
    this.interactorProvider = interactorProvider;
    this.controlHelperProvider = controlHelperProvider;
    this.rxSchedulersAbsProvider = rxSchedulersAbsProvider;
  }

  public static DownloadOptionsModule_ProvideDownloadOptionPresenterFactory create(
      Provider<IOfflineInteractor> interactorProvider,
      Provider<DownloadControlHelper> controlHelperProvider,
      Provider<RxSchedulersAbs> rxSchedulersAbsProvider) {
    return new DownloadOptionsModule_ProvideDownloadOptionPresenterFactory(
        interactorProvider, controlHelperProvider, rxSchedulersAbsProvider);
  }

  @Override
  public DownloadOptionsPresenter get() {
    return provideDownloadOptionPresenter(
        interactorProvider.get(),
        controlHelperProvider.get(),
        rxSchedulersAbsProvider.get());
  }

  /**
   * This method can be called without a factory instance when the three dependencies are already
   * at hand. A null from the module method throws a NullPointerException with the message below,
   * so callers never receive null.
   */
  public static DownloadOptionsPresenter provideDownloadOptionPresenter(
      IOfflineInteractor interactor,
      DownloadControlHelper controlHelper,
      RxSchedulersAbs rxSchedulersAbs) {
    return Preconditions.checkNotNull(
        DownloadOptionsModule.INSTANCE.provideDownloadOptionsPresenter(interactor, controlHelper, rxSchedulersAbs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
