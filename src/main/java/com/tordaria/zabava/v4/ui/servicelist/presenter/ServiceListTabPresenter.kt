/*
 * Loads the services of one tab position and hands them to the tab view. The tabPosition property
 * can be set before the first attach to choose the initial tab, and each call to loadTabServices
 * stores the requested position before fetching it. Errors are logged and reported to the view as
 * a generic load error.
 */
package com.tordaria.zabava.v4.ui.servicelist.presenter

import com.arellomobile.mvp.InjectViewState
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.ui.servicelist.view.IServiceListTabView

import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMainSingle

import timber.log.Timber

@InjectViewState
class ServiceListTabPresenter(
    private val serviceInteractor: IServiceInteractor,
    private val rxSchedulersAbs: RxSchedulersAbs,
    private val errorMessageResolver: ErrorMessageResolver
) : BaseMvpPresenter<IServiceListTabView>() {

    /**
     * Stays 0, the first tab, unless it is set before onFirstViewAttach or changed by a call to
     * loadTabServices.
     */
    var tabPosition = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadTabServices(tabPosition)
    }

    fun loadTabServices(tabPosition: Int) {
        this.tabPosition = tabPosition
        serviceInteractor.getServices(tabPosition)
            .ioToMainSingle(rxSchedulersAbs)
            .withProgress()
            .subscribe({ response ->
                viewState.showLoadedData(response.items)
            }, { error ->
                showError(error)
            })
            .unsubscribeOnDestroy()
    }

    private fun showError(error: Throwable) {
        // The resolved message only goes to the log; the view gets showLoadError with no message
        // text.
        Timber.e(errorMessageResolver.resolveErrorMessage(error))
        viewState.showLoadError()
    }
}
