/*
 * Declares what the QA presenter can tell its screen, and the Moxy strategies decide what a
 * recreated view gets replayed.
 */
package com.tordaria.zabava.v4.ui.qa.qa.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import ru.rt.video.app.common.ui.moxy.BaseMvpView

interface IQaView : MvpView, BaseMvpView {

    /**
     * One-execution commands run once and are not replayed on reattach, while add-to-end-single
     * keeps only the latest call of that method.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setSwitcherCheckedState(id: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setCustomServerUrlViewEnabledState(enabled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setLogHttpRequestBodyState(enabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLargeBannersLimit(limit: Int)
}
