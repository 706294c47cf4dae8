/*
 * Hands Moxy a new ActivatePromoCodeView$$State on each getViewState call, giving the presenter
 * its own queue of view commands.
 */
package com.tordaria.zabava.v4.ui.settings.promo.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.settings.promo.view.`ActivatePromoCodeView$$State`

open class `ActivatePromoCodePresenter$$ViewStateProvider` : ViewStateProvider() {
    final override fun getViewState(): MvpViewState<out MvpView> = `ActivatePromoCodeView$$State`()
}
