/*
 * Builds the purchase-info presenter for the purchase-info subcomponent. None of its four inputs
 * are bound here, so the parent graph must supply them.
 */
package ru.rt.video.app.di.purchaseinfo

import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.ui.purchases.info.presenter.PurchaseInfoPresenter
import dagger.Module
import dagger.Provides
import ru.rt.video.app.domain.api.mediaitem.IMediaItemInteractor
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor
import ru.rt.video.app.utils.rx.RxSchedulersAbs

@Module
object PurchaseInfoModule {

    /**
     * The method has no scope annotation, so Dagger calls it again for every injection and each
     * fragment gets its own presenter.
     */
    @Provides
    @JvmStatic
    fun providePurchaseInfoPresenter(
        mediaItemInteractor: IMediaItemInteractor,
        serviceInteractor: IServiceInteractor,
        errorMessageResolver: ErrorMessageResolver,
        rxSchedulersAbs: RxSchedulersAbs
    ): PurchaseInfoPresenter {
        // The constructor takes the schedulers before the error resolver, unlike this method's
        // parameter list; keep that order when changing either signature.
        return PurchaseInfoPresenter(mediaItemInteractor, serviceInteractor, rxSchedulersAbs, errorMessageResolver)
    }
}
