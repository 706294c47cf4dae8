/*
 * Supplies the MyCollectionTabPresenter through Dagger by passing eight dependencies to
 * MyCollectionModule.provideMyCollectionTabPresenter: the collection, offline, favorites and TV
 * interactors, a billing events manager, Rx schedulers, a UI calculator and a resource resolver.
 * create records the module and one provider per dependency. Each get() resolves all eight in that
 * order, invokes the module method and rejects a null presenter. MyCollectionInteractor and
 * IOfflineInteractor are also parameter types of the other presenter factories in this package,
 * but this factory takes its own providers for them.
 */
package ru.rt.video.app.di.mycollection;

import com.tordaria.zabava.interactors.mycollection.MyCollectionInteractor;
import com.tordaria.zabava.interactors.offline.IOfflineInteractor;
import com.tordaria.zabava.v4.ui.mycollection.presenter.MyCollectionTabPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.billing.api.IBillingEventsManager;
import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.domain.api.favorites.IFavoritesInteractor;
import ru.rt.video.app.domain.api.tv.ITvInteractor;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class MyCollectionModule_ProvideMyCollectionTabPresenter$app4_userReleaseFactory implements Factory<MyCollectionTabPresenter> {
  /**
   * The module whose provideMyCollectionTabPresenter builds the presenter; every get() calls it.
   */
  private final MyCollectionModule module;
  /**
   * Eight providers, one per module parameter and in the same order. Their types all differ, so
   * the compiler rejects any two that are swapped in create.
   */
  private final Provider<MyCollectionInteractor> myCollectionInteractorProvider;
  private final Provider<IOfflineInteractor> offlineInteractorProvider;
  private final Provider<IFavoritesInteractor> favoritesInteractorProvider;
  private final Provider<ITvInteractor> tvInteractorProvider;
  private final Provider<IBillingEventsManager> billingEventsManagerProvider;
  private final Provider<RxSchedulersAbs> rxSchedulersProvider;
  private final Provider<UiCalculator> uiCalculatorProvider;
  private final Provider<IResourceResolver> resourceResolverProvider;

  /**
   * Private; it only stores references, so no dependency is created until get() runs.
   */
  private MyCollectionModule_ProvideMyCollectionTabPresenter$app4_userReleaseFactory(
      MyCollectionModule module,
      Provider<MyCollectionInteractor> myCollectionInteractorProvider,
      Provider<IOfflineInteractor> offlineInteractorProvider,
      Provider<IFavoritesInteractor> favoritesInteractorProvider,
      Provider<ITvInteractor> tvInteractorProvider,
      Provider<IBillingEventsManager> billingEventsManagerProvider,
      Provider<RxSchedulersAbs> rxSchedulersProvider,
      Provider<UiCalculator> uiCalculatorProvider,
      Provider<IResourceResolver> resourceResolverProvider) {
    this.module = module;
    this.myCollectionInteractorProvider = myCollectionInteractorProvider;
    this.offlineInteractorProvider = offlineInteractorProvider;
    this.favoritesInteractorProvider = favoritesInteractorProvider;
    this.tvInteractorProvider = tvInteractorProvider;
    this.billingEventsManagerProvider = billingEventsManagerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.uiCalculatorProvider = uiCalculatorProvider;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  /**
   * All eight providers are consulted on each call in argument order, so each presenter receives
   * whatever instances the providers hand out at that moment; a throwing provider stops the chain
   * before the module runs. A null from the module becomes a NullPointerException with the message
   * below.
   */
  @Override
  public final MyCollectionTabPresenter get() {
    return Preconditions.checkNotNull(
        this.module.provideMyCollectionTabPresenter(
            myCollectionInteractorProvider.get(), 
            offlineInteractorProvider.get(), 
            favoritesInteractorProvider.get(), 
            tvInteractorProvider.get(), 
            billingEventsManagerProvider.get(), 
            rxSchedulersProvider.get(), 
            uiCalculatorProvider.get(), 
            resourceResolverProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory on each call without checking its arguments; a null provider is only
   * noticed when get() calls it.
   */
  public static MyCollectionModule_ProvideMyCollectionTabPresenter$app4_userReleaseFactory create(
      MyCollectionModule module,
      Provider<MyCollectionInteractor> myCollectionInteractorProvider,
      Provider<IOfflineInteractor> offlineInteractorProvider,
      Provider<IFavoritesInteractor> favoritesInteractorProvider,
      Provider<ITvInteractor> tvInteractorProvider,
      Provider<IBillingEventsManager> billingEventsManagerProvider,
      Provider<RxSchedulersAbs> rxSchedulersProvider,
      Provider<UiCalculator> uiCalculatorProvider,
      Provider<IResourceResolver> resourceResolverProvider) {
    return new MyCollectionModule_ProvideMyCollectionTabPresenter$app4_userReleaseFactory(
        module, 
        myCollectionInteractorProvider, 
        offlineInteractorProvider, 
        favoritesInteractorProvider, 
        tvInteractorProvider, 
        billingEventsManagerProvider, 
        rxSchedulersProvider, 
        uiCalculatorProvider, 
        resourceResolverProvider);
  }
}
