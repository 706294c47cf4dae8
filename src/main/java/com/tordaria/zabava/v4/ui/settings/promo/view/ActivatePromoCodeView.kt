/*
 * Declares the screen calls a presenter makes while activating a promo code, on top of the
 * progress calls inherited from MvpProgressView; each is marked AddToEndStrategy, so its state
 * class queues every call for replay.
 */
package com.tordaria.zabava.v4.ui.settings.promo.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import ru.rt.video.app.common.ui.moxy.MvpProgressView

interface ActivatePromoCodeView : MvpView, MvpProgressView {
    @StateStrategyType(AddToEndStrategy::class)
    fun showActivate()

    @StateStrategyType(AddToEndStrategy::class)
    fun onPromoCodeSuccess()

    @StateStrategyType(AddToEndStrategy::class)
    fun enableSubmitButton(enableBtn: Boolean)

    @StateStrategyType(AddToEndStrategy::class)
    fun showError(errorMsg: String)

    @StateStrategyType(AddToEndStrategy::class)
    fun showTimer(textTimer: String)
}
