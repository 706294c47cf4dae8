/*
 * Provides TermsPresenter to a Dagger graph through one static provider function. It takes the
 * schedulers, the offer interactor and the error resolver from the graph and passes them to the
 * constructor in the same order.
 */
package ru.rt.video.app.di.terms

import com.tordaria.zabava.interactors.offer.OfferInteractor
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.ui.terms.presenter.TermsPresenter
import dagger.Module
import dagger.Provides
import ru.rt.video.app.utils.rx.RxSchedulersAbs

@Module
object TermsModule {

    @Provides
    @JvmStatic
    fun createTermsPresenter(
        rxSchedulersAbs: RxSchedulersAbs,
        offerInteractor: OfferInteractor,
        errorMessageResolver: ErrorMessageResolver
    ): TermsPresenter {
        return TermsPresenter(rxSchedulersAbs, offerInteractor, errorMessageResolver)
    }

}
