/*
 * Loads the service tabs through the service interactor and shows them in the list view, while
 * reacting to billing events and network changes. On first attach it starts one load, then
 * subscribes to purchase options, purchase status and network status, each subscription released
 * when the presenter is destroyed. A purchase option with a real service id is shown as primary
 * and triggers a reload, and that reload's success or failure then shows it as secondary. The
 * errorShown flag, set by showError and cleared by showServices, decides whether regaining the
 * network asks the view to retry.
 */
package com.tordaria.zabava.v4.ui.servicelist.presenter

import com.arellomobile.mvp.InjectViewState
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.utils.NetworkStatusListener
import com.tordaria.zabava.v4.ui.servicelist.view.IServiceListView

import ru.rt.video.app.billing.api.IBillingEventsManager
import ru.rt.video.app.billing.api.data.PurchaseStatus
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.ServiceTabWithMediaView
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMainObservable
import ru.rt.video.app.utils.rx.ioToMainSingle

@InjectViewState
class ServiceListPresenter(
    private val serviceInteractor: IServiceInteractor,
    private val rxSchedulersAbs: RxSchedulersAbs,
    private val errorMessageResolver: ErrorMessageResolver,
    private val billingEventsManager: IBillingEventsManager,
    private val networkStatusListener: NetworkStatusListener
) : BaseMvpPresenter<IServiceListView>() {

    data class ScreenData(val items: List<ServiceTabWithMediaView>)

    /**
     * True after the latest load failed and false after the latest load succeeded; starts false,
     * so going online before any failure does nothing.
     */
    private var errorShown = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadServices(null)

        billingEventsManager.observePurchaseOptions()
            .subscribe { purchaseOption ->
                if (purchaseOption.serviceId != null && purchaseOption.serviceId != 0) {
                    viewState.setPrimaryOption(purchaseOption)
                    loadServices(purchaseOption)
                }
            }
            .unsubscribeOnDestroy()

        billingEventsManager.observePurchaseStatus()
            .subscribe { purchaseStatus ->
                when (purchaseStatus.status) {
                    PurchaseStatus.State.STARTED -> {
                        viewState.setPrimaryOption(purchaseStatus.purchaseOption)
                    }
                    PurchaseStatus.State.ENDED -> {
                        viewState.setSecondaryOption(purchaseStatus.purchaseOption)
                    }
                    else -> {
                    }
                }
            }
            .unsubscribeOnDestroy()

        networkStatusListener.getObservable()
            .ioToMainObservable(rxSchedulersAbs)
            .subscribe { isOnline ->
                if (errorShown) {
                    if (isOnline) {
                        viewState.retryConnection()
                    }
                }
            }
            .unsubscribeOnDestroy()
    }

    /**
     * A non-null option marks a reload caused by a purchase; null means the initial full display.
     */
    fun loadServices(option: PurchaseOption? = null) {
        serviceInteractor.getServiceTabs()
            .ioToMainSingle(rxSchedulersAbs)
            .withProgress()
            .subscribe({ items ->
                option?.let { viewState.setSecondaryOption(it) }
                // Passing option != null makes a purchase-triggered reload update the existing
                // data instead of replacing the whole screen.
                showServices(items, option != null)
            }, { error ->
                option?.let { viewState.setSecondaryOption(it) }
                // The option is switched to secondary before the error, so a failed reload still
                // ends the primary state set by the purchase-option handler.
                showError(error)
            })
            .unsubscribeOnDestroy()
    }

    private fun showServices(services: List<ServiceTabWithMediaView>, needUpdate: Boolean) {
        val screenData = ScreenData(services)
        if (needUpdate) {
            viewState.updateData(screenData)
        } else {
            viewState.showScreenData(screenData)
        }
        errorShown = false
    }

    private fun showError(error: Throwable) {
        viewState.showErrorToast(errorMessageResolver.resolveErrorMessage(error))
        viewState.showLoadError()
        errorShown = true
    }

}
