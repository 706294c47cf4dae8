package com.tordaria.zabava.v4.ui.vod.presenter

import io.reactivex.functions.Consumer
import ru.rt.video.app.networkdata.data.MediaItemFullInfo

class PurchaseOptionsConsumer(private val presenter: MediaItemPresenter) : Consumer<Any?> {
    override fun accept(o: Any?) {
        val info = o as MediaItemFullInfo
        // Input must be MediaItemFullInfo; null purchaseOptions are passed on as an empty list.
        presenter.updatePurchaseOptions(info.purchaseOptions ?: ArrayList())
    }
}
