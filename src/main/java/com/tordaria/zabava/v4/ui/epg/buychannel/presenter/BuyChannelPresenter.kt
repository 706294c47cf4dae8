package com.tordaria.zabava.v4.ui.epg.buychannel.presenter

import com.arellomobile.mvp.InjectViewState
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.epg.buychannel.view.IBuyChannelView
import ru.rt.video.app.billing.api.IBillingEventsManager
import ru.rt.video.app.billing.api.data.PurchaseStatus
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMain

@InjectViewState
class BuyChannelPresenter(
        private val channel: Channel,
        private val resourceResolver: IResourceResolver,
        val router: IRouter,
        private val serviceInteractor: IServiceInteractor,
        private val billingEventsManager: IBillingEventsManager,
        private val rxSchedulers: RxSchedulersAbs
) : BaseMvpPresenter<IBuyChannelView>() {

    /**
     * Reads the serviceId of the first purchase option sold by a service, the package named in the info text.
     * Returns null when no option is sold by a service.
     */
    fun getFirstServiceId(): Int? {
        val firstPurchaseOption = channel.purchaseOptions?.firstOrNull { it.isCollection() }
        return firstPurchaseOption?.serviceId
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // With no option sold by a service the package name falls back to an empty string, so the text is
        // still shown.
        val tvPackName = resourceResolver.getString(R.string.channel_available_in_tv_packet_full, channel.name, channel.purchaseOptions?.firstOrNull { it.isCollection() }?.serviceName ?: "")
        viewState.showTvPackageInfoText(tvPackName)

        viewState.loadChannelImage(channel.fullLogo)
        viewState.setupPurchaseButtons(channel)

        // No service request is made without a service id, so showServiceData is never called in
        // that case.
        getFirstServiceId()?.let { serviceId ->
            serviceInteractor.getService(serviceId)
                    .ioToMain(rxSchedulers)
                    .withProgress()
                    .subscribe({ service ->
                        viewState.showServiceData(service)
                    }, {
                    })
                    .unsubscribeOnDestroy()
        }

        // Close the screen once this channel has been purchased
        billingEventsManager.observePurchaseOptions()
                .filter { it.contentType == ContentType.CHANNEL && it.contentId == channel.id }
                .subscribe { viewState.closeScreenEndNavigateToSingleEpg() }
                .unsubscribeOnDestroy()

        // Unlike the close-screen stream, this one is not filtered by channel. Only STARTED and
        // ENDED change the progress state, and other states are ignored.
        billingEventsManager.observePurchaseStatus()
                .subscribe { (purchaseOption, status) ->
                    when (status) {
                        PurchaseStatus.State.STARTED -> viewState.setPrimaryOption(purchaseOption)
                        PurchaseStatus.State.ENDED -> viewState.setSecondaryOption(purchaseOption)
                        else -> Unit
                    }
                }
                .unsubscribeOnDestroy()
    }
}
