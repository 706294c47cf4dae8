/*
 * Supplies the OfflineAssetsTabPresenter through Dagger by giving
 * MyCollectionModule.provideOfflineAssetsTabPresenter an offline interactor, Rx schedulers,
 * connection utilities and a router. create stores the module and the four providers. Each get()
 * resolves them in that order, calls the module method and throws instead of returning null.
 */
package ru.rt.video.app.di.mycollection;

import com.tordaria.zabava.interactors.offline.IOfflineInteractor;
import com.tordaria.zabava.v4.ui.mycollection.presenter.OfflineAssetsTabPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.utils.ConnectionUtils;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class MyCollectionModule_ProvideOfflineAssetsTabPresenter$app4_userReleaseFactory implements Factory<OfflineAssetsTabPresenter> {
  private final MyCollectionModule module;
  /**
   * Four providers matching the module method's parameters in order; they are read only inside
   * get().
   */
  private final Provider<IOfflineInteractor> offlineInteractorProvider;
  private final Provider<RxSchedulersAbs> rxSchedulersProvider;
  private final Provider<ConnectionUtils> connectionUtilsProvider;
  private final Provider<IRouter> routerProvider;

  private MyCollectionModule_ProvideOfflineAssetsTabPresenter$app4_userReleaseFactory(
      MyCollectionModule module,
      Provider<IOfflineInteractor> offlineInteractorProvider,
      Provider<RxSchedulersAbs> rxSchedulersProvider,
      Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRouter> routerProvider) {
    this.module = module;
    this.offlineInteractorProvider = offlineInteractorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.connectionUtilsProvider = connectionUtilsProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * A fresh value is requested from every provider on each call. A provider that throws prevents
   * the module call, and a null presenter becomes a NullPointerException with the message below.
   */
  @Override
  public final OfflineAssetsTabPresenter get() {
    return Preconditions.checkNotNull(
        this.module.provideOfflineAssetsTabPresenter(
            offlineInteractorProvider.get(), 
            rxSchedulersProvider.get(), 
            connectionUtilsProvider.get(), 
            routerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The only way to construct the factory, since the constructor is private. The arguments are
   * stored as given, with no null checks.
   */
  public static MyCollectionModule_ProvideOfflineAssetsTabPresenter$app4_userReleaseFactory create(
      MyCollectionModule module,
      Provider<IOfflineInteractor> offlineInteractorProvider,
      Provider<RxSchedulersAbs> rxSchedulersProvider,
      Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRouter> routerProvider) {
    return new MyCollectionModule_ProvideOfflineAssetsTabPresenter$app4_userReleaseFactory(
        module, 
        offlineInteractorProvider, 
        rxSchedulersProvider, 
        connectionUtilsProvider, 
        routerProvider);
  }
}
