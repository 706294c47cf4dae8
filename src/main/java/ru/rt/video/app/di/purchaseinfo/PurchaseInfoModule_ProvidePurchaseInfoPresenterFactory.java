/*
 * Supplies a PurchaseInfoPresenter built from a media-item interactor, a service interactor, an
 * error-message resolver and schedulers. Unlike the other factories here, it is built with a
 * public constructor and holds no module. Construction goes through a static helper that calls
 * PurchaseInfoModule.providePurchaseInfoPresenter and checks the result for null.
 */
package ru.rt.video.app.di.purchaseinfo;

import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.v4.ui.purchases.info.presenter.PurchaseInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.domain.api.mediaitem.IMediaItemInteractor;
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class PurchaseInfoModule_ProvidePurchaseInfoPresenterFactory implements Factory<PurchaseInfoPresenter> {
    private Provider<ErrorMessageResolver> errorMessageResolver;
    private Provider<IMediaItemInteractor> mediaItemInteractor;
    private Provider<RxSchedulersAbs> rxSchedulers;
    private Provider<IServiceInteractor> serviceInteractor;

    /**
     * Parameters arrive in name order: resolver, media item, schedulers, service. This differs
     * from the order the module method takes them.
     */
    public PurchaseInfoModule_ProvidePurchaseInfoPresenterFactory(
            Provider<ErrorMessageResolver> errorMessageResolver,
            Provider<IMediaItemInteractor> mediaItemInteractor,
            Provider<RxSchedulersAbs> rxSchedulers,
            Provider<IServiceInteractor> serviceInteractor) {
        this.errorMessageResolver = errorMessageResolver;
        this.mediaItemInteractor = mediaItemInteractor;
        this.rxSchedulers = rxSchedulers;
        this.serviceInteractor = serviceInteractor;
    }

    /**
     * Static, so a presenter can be built from plain values without a factory instance.
     * Preconditions.checkNotNull returns the presenter unchanged, or throws NullPointerException
     * with the given message.
     */
    public static PurchaseInfoPresenter providePurchaseInfoPresenter(IMediaItemInteractor mediaItemInteractor, IServiceInteractor serviceInteractor, ErrorMessageResolver errorMessageResolver, RxSchedulersAbs rxSchedulers) {
        return Preconditions.checkNotNull(PurchaseInfoModule.providePurchaseInfoPresenter(mediaItemInteractor, serviceInteractor, errorMessageResolver, rxSchedulers), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public final PurchaseInfoPresenter get() {
        // Reorders the stored providers into the module's parameter order: media item, service,
        // resolver, schedulers. Each call resolves them again.
        return providePurchaseInfoPresenter(this.mediaItemInteractor.get(), this.serviceInteractor.get(), this.errorMessageResolver.get(), this.rxSchedulers.get());
    }
}
