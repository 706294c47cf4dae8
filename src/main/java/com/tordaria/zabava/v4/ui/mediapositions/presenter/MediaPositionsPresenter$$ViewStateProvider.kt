/*
 * Supplies the Moxy view state for MediaPositionsPresenter: every getViewState call constructs and
 * returns a fresh MediaPositionsView$$State instance.
 */
package com.tordaria.zabava.v4.ui.mediapositions.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.mediapositions.view.`MediaPositionsView$$State`

open class `MediaPositionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    final override fun getViewState(): MvpViewState<out MvpView> {
        return `MediaPositionsView$$State`()
    }
}
