/*
 * Declares the commands a buy-channel presenter sends to its screen; Moxy's view state queues each
 * call and replays it to a reattached view.
 */
package com.tordaria.zabava.v4.ui.epg.buychannel.view

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.tordaria.zabava.v4.ui.common.moxy.IPurchaseButtonsView
import ru.rt.video.app.common.ui.moxy.BaseMvpView
import ru.rt.video.app.common.ui.moxy.MvpProgressView
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.Service

/**
 * This strategy keeps only the latest call of each command, so a recreated view gets the current
 * state once.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IBuyChannelView : IPurchaseButtonsView, BaseMvpView, MvpProgressView {

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showTvPackageInfoText(info: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun loadChannelImage(logoUrl: String?)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setupPurchaseButtons(channel: Channel)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showServiceData(service: Service)

    /**
     * Kept in the queue too, so a view attached after the purchase still closes.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun closeScreenEndNavigateToSingleEpg()
}
