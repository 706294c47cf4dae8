/*
 * Supplies a SeasonListPresenter through the SeasonListModule singleton. On the instance path, get
 * resolves Rx schedulers, the media item interactor, an error message resolver, a router and a
 * billing events manager, in that order, and passes them to the static provideSeasonListPresenter.
 * That static method can also be called with values already resolved, and it is the place where a
 * non-null result from the module is enforced.
 */
package ru.rt.video.app.di.season.list;

import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.v4.ui.season.list.presenter.SeasonListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.billing.api.IBillingEventsManager;
import ru.rt.video.app.domain.api.mediaitem.IMediaItemInteractor;
import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class SeasonListModule_ProvideSeasonListPresenterFactory implements Factory<SeasonListPresenter> {
  /**
   * The five providers are assigned only in the constructor and read only in get.
   */
  private Provider<RxSchedulersAbs> schedulersProvider;

  private Provider<IMediaItemInteractor> mediaItemInteractorProvider;

  private Provider<ErrorMessageResolver> errorMessageResolverProvider;

  private Provider<IRouter> routerProvider;

  private Provider<IBillingEventsManager> billingEventsManagerProvider;

  public SeasonListModule_ProvideSeasonListPresenterFactory(
      Provider<RxSchedulersAbs> schedulersProvider,
      Provider<IMediaItemInteractor> mediaItemInteractorProvider,
      Provider<ErrorMessageResolver> errorMessageResolverProvider,
      Provider<IRouter> routerProvider,
      Provider<IBillingEventsManager> billingEventsManagerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.mediaItemInteractorProvider = mediaItemInteractorProvider;
    this.errorMessageResolverProvider = errorMessageResolverProvider;
    this.routerProvider = routerProvider;
    this.billingEventsManagerProvider = billingEventsManagerProvider;
  }

  /**
   * A null presenter from the module becomes a NullPointerException carrying the message below, so
   * neither this method nor get ever returns null.
   */
  public static SeasonListPresenter provideSeasonListPresenter(RxSchedulersAbs schedulers,
      IMediaItemInteractor mediaItemInteractor, ErrorMessageResolver errorMessageResolver,
      IRouter router, IBillingEventsManager billingEventsManager) {
    return Preconditions.checkNotNull(
        SeasonListModule.INSTANCE.provideSeasonListPresenter(
            schedulers,
            mediaItemInteractor,
            errorMessageResolver,
            router,
            billingEventsManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SeasonListPresenter get() {
    // Every get resolves all five providers again. If one throws, the later providers and the
    // module are not reached.
    return provideSeasonListPresenter(
        schedulersProvider.get(),
        mediaItemInteractorProvider.get(),
        errorMessageResolverProvider.get(),
        routerProvider.get(),
        billingEventsManagerProvider.get());
  }
}
