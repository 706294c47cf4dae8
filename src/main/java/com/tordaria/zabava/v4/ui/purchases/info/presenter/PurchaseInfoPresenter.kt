/*
 * Loads the content behind one purchase and hands it to the view. The purchase must be supplied
 * through setPurchase before the first view attach, because onFirstViewAttach reads the lateinit
 * field and would throw otherwise. The content type selects a media item or service request. The
 * result goes to showPurchaseInfoData, and failures become an error toast.
 */
package com.tordaria.zabava.v4.ui.purchases.info.presenter

import com.arellomobile.mvp.InjectViewState
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.ui.purchases.info.view.PurchaseInfoView
import io.reactivex.Single
import java.io.Serializable
import javax.inject.Inject
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.domain.api.mediaitem.IMediaItemInteractor
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.Purchase
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMainSingle

@InjectViewState
class PurchaseInfoPresenter @Inject constructor(
    private val mediaItemInteractor: IMediaItemInteractor,
    private val serviceInteractor: IServiceInteractor,
    private val rxSchedulersAbs: RxSchedulersAbs,
    private val errorMessageResolver: ErrorMessageResolver
) : BaseMvpPresenter<PurchaseInfoView>() {

    private lateinit var purchase: Purchase

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A null content type, or any type other than MEDIA_ITEM and SERVICE, leaves singleSource
        // null, so nothing is requested.
        purchase.contentType?.let {
            val singleSource: Single<Serializable>? = when (it) {
                // The map to Serializable only widens the result type so both branches fit one
                // Single<Serializable>.
                ContentType.MEDIA_ITEM -> mediaItemInteractor.getMediaItemData(purchase.contentId, false).map<Serializable> { it }
                ContentType.SERVICE -> serviceInteractor.getService(purchase.contentId).map<Serializable> { it }
                else -> null
            }
            singleSource?.let {
                it.ioToMainSingle(rxSchedulersAbs).withProgress()
                    .subscribe({
                        viewState.showPurchaseInfoData(it)
                    }, { err ->
                        viewState.showErrorToast(errorMessageResolver.resolveErrorMessage(err))
                    })
                    .unsubscribeOnDestroy()
            }
        }
    }

    fun setPurchase(purchase: Purchase) {
        this.purchase = purchase
    }
}
