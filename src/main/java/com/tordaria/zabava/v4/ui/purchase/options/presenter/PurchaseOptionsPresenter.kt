/*
 * Presents the purchase options dialog by turning two billing event streams, subscribed once the
 * first view attaches, into view commands. A purchase-option event whose id matches one of the
 * options passed to setPurchaseOptions marks that option secondary and then closes the view. A
 * purchase-status event marks its option primary when the purchase starts and secondary when it
 * ends. Both subscriptions end with the presenter.
 */
package com.tordaria.zabava.v4.ui.purchase.options.presenter

import com.arellomobile.mvp.InjectViewState
import com.tordaria.zabava.v4.ui.purchase.options.view.IPurchaseOptionsView
import ru.rt.video.app.billing.api.IBillingEventsManager
import ru.rt.video.app.billing.api.data.PurchaseStatus
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.PurchaseOptions

@InjectViewState
class PurchaseOptionsPresenter(
        private val billingEventsManager: IBillingEventsManager
) : BaseMvpPresenter<IPurchaseOptionsView>() {

    private lateinit var purchaseOptions: PurchaseOptions

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The filter reads the lateinit list on every event, so setPurchaseOptions must have run
        // before the first event arrives, or the read throws.
        billingEventsManager.observePurchaseOptions()
                .filter { nonNullPurchaseOption -> purchaseOptions.map { it.id }.contains(nonNullPurchaseOption.id) }
                .subscribe({
                    viewState.setSecondaryOption(it)
                    viewState.close()
                }).unsubscribeOnDestroy()

        billingEventsManager.observePurchaseStatus()
                .subscribe {
                    // Statuses other than STARTED and ENDED change nothing.
                    when (it.status) {
                        PurchaseStatus.State.STARTED -> viewState.setPrimaryOption(it.purchaseOption)
                        PurchaseStatus.State.ENDED -> viewState.setSecondaryOption(it.purchaseOption)
                        else -> {
                        }
                    }
                }.unsubscribeOnDestroy()
    }

    fun setPurchaseOptions(purchaseOptions: ArrayList<PurchaseOption>) {
        this.purchaseOptions = purchaseOptions
    }
}
