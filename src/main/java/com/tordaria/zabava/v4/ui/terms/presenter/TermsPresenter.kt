/*
 * Fetches the offer from OfferInteractor and sends its text to TermsView, or, if the Single fails,
 * a message built by ErrorMessageResolver. Loading starts once, when the first view attaches, and
 * the view can run it again.
 */
package com.tordaria.zabava.v4.ui.terms.presenter

import com.arellomobile.mvp.InjectViewState
import com.tordaria.zabava.interactors.offer.OfferInteractor
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.ui.terms.view.TermsView
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMainSingle

@InjectViewState
class TermsPresenter(
    private val schedulers: RxSchedulersAbs,
    private val offerInteractor: OfferInteractor,
    private val errorMessageResolver: ErrorMessageResolver
) : BaseMvpPresenter<TermsView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadTerms()
    }

    /**
     * Public so that the fragment's retry button can call it again. Each call starts a new
     * subscription and does not check whether an earlier one is still running.
     */
    fun loadTerms() {
        offerInteractor.getOffer()
            .ioToMainSingle(schedulers)
            .withProgress()
            .subscribe({
                viewState.showAgreement(it.text)
            }, {
                viewState.showError(errorMessageResolver.resolveErrorMessage(it))
            })
            .unsubscribeOnDestroy()
    }
}
