/*
 * Defines the MVP view contract for the service list screen, on top of purchase buttons and
 * progress. Each method sets its own Moxy strategy, so the view state replays them differently
 * when the view reattaches.
 */
package com.tordaria.zabava.v4.ui.servicelist.view

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.tordaria.zabava.v4.ui.common.moxy.IPurchaseButtonsView
import com.tordaria.zabava.v4.ui.servicelist.presenter.ServiceListPresenter
import ru.rt.video.app.common.ui.moxy.BaseMvpView
import ru.rt.video.app.common.ui.moxy.MvpProgressView

@StateStrategyType(SingleStateStrategy::class)
interface IServiceListView : IPurchaseButtonsView, BaseMvpView, MvpProgressView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun retryConnection()

    @StateStrategyType(SingleStateStrategy::class)
    fun showLoadError()

    @StateStrategyType(AddToEndStrategy::class)
    fun updateData(data: ServiceListPresenter.ScreenData)

    @StateStrategyType(SingleStateStrategy::class)
    fun showScreenData(screenData: ServiceListPresenter.ScreenData)

}
