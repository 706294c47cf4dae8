/*
 * Defines the MVP view contract for a single service tab. It adds a load-error state and a list of
 * loaded services to the progress view. Under SingleStateStrategy, only the latest command is kept
 * for replay.
 */
package com.tordaria.zabava.v4.ui.servicelist.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import ru.rt.video.app.common.ui.moxy.BaseMvpView
import ru.rt.video.app.common.ui.moxy.MvpProgressView
import ru.rt.video.app.networkdata.data.Service

@StateStrategyType(SingleStateStrategy::class)
interface IServiceListTabView : MvpView, BaseMvpView, MvpProgressView {

    fun showLoadError()

    /**
     * Each call replaces any earlier error or data state in the view state.
     */
    fun showLoadedData(tabFragments: List<Service>)

}
