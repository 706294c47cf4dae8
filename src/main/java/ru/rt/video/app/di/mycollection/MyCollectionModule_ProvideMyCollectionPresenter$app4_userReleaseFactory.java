/*
 * Supplies the MyCollectionPresenter through Dagger by forwarding six dependencies to
 * MyCollectionModule.provideMyCollectionPresenter: the collection interactor, Rx schedulers, a
 * resource resolver, media filters, core preferences and a network status listener. create
 * captures the module and one provider per dependency. Each get() pulls one value from each
 * provider in that order, calls the module method and throws rather than return null. The factory
 * keeps no other state, so calls are independent of each other.
 */
package ru.rt.video.app.di.mycollection;

import com.tordaria.zabava.common.filter.MediaFiltersProvider;
import com.tordaria.zabava.interactors.mycollection.MyCollectionInteractor;
import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.utils.NetworkStatusListener;
import com.tordaria.zabava.v4.ui.mycollection.presenter.MyCollectionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class MyCollectionModule_ProvideMyCollectionPresenter$app4_userReleaseFactory implements Factory<MyCollectionPresenter> {
  private final MyCollectionModule module;
  /**
   * Six providers matching the six parameters of provideMyCollectionPresenter in order; none is
   * read until get().
   */
  private final Provider<MyCollectionInteractor> myCollectionInteractorProvider;
  private final Provider<RxSchedulersAbs> rxSchedulersProvider;
  private final Provider<IResourceResolver> resourceResolverProvider;
  /**
   * Holds a Provider<MediaFiltersProvider>. get() unwraps it once, so the module receives a
   * MediaFiltersProvider, not the Provider wrapping it.
   */
  private final Provider<MediaFiltersProvider> mediaFiltersProvider;
  private final Provider<CorePreferences> corePreferencesProvider;
  private final Provider<NetworkStatusListener> networkStatusListenerProvider;

  private MyCollectionModule_ProvideMyCollectionPresenter$app4_userReleaseFactory(
      MyCollectionModule module,
      Provider<MyCollectionInteractor> myCollectionInteractorProvider,
      Provider<RxSchedulersAbs> rxSchedulersProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<MediaFiltersProvider> mediaFiltersProvider,
      Provider<CorePreferences> corePreferencesProvider,
      Provider<NetworkStatusListener> networkStatusListenerProvider) {
    this.module = module;
    this.myCollectionInteractorProvider = myCollectionInteractorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.mediaFiltersProvider = mediaFiltersProvider;
    this.corePreferencesProvider = corePreferencesProvider;
    this.networkStatusListenerProvider = networkStatusListenerProvider;
  }

  /**
   * Providers are resolved on each call, so a presenter created later gets whatever they return at
   * that moment. If any provider throws, the later providers and the module method are skipped,
   * and a null presenter raises a NullPointerException with the message below.
   */
  @Override
  public final MyCollectionPresenter get() {
    return Preconditions.checkNotNull(
        this.module.provideMyCollectionPresenter(
            myCollectionInteractorProvider.get(), 
            rxSchedulersProvider.get(), 
            resourceResolverProvider.get(), 
            mediaFiltersProvider.get(), 
            corePreferencesProvider.get(), 
            networkStatusListenerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The only public way to make the factory; its parameter order matches the constructor and the
   * argument order in get().
   */
  public static MyCollectionModule_ProvideMyCollectionPresenter$app4_userReleaseFactory create(
      MyCollectionModule module,
      Provider<MyCollectionInteractor> myCollectionInteractorProvider,
      Provider<RxSchedulersAbs> rxSchedulersProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<MediaFiltersProvider> mediaFiltersProvider,
      Provider<CorePreferences> corePreferencesProvider,
      Provider<NetworkStatusListener> networkStatusListenerProvider) {
    return new MyCollectionModule_ProvideMyCollectionPresenter$app4_userReleaseFactory(
        module, 
        myCollectionInteractorProvider, 
        rxSchedulersProvider, 
        resourceResolverProvider, 
        mediaFiltersProvider, 
        corePreferencesProvider, 
        networkStatusListenerProvider);
  }
}
