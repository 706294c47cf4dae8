/*
 * Supplies the presenter's view state: each getViewState call builds a new `ProfilePinView$$State`
 * and returns it as an MvpViewState for ProfilePinView.
 */
package com.tordaria.zabava.v4.ui.profiles.pin.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.profiles.pin.view.`ProfilePinView$$State`

open class `ProfilePinPresenter$$ViewStateProvider` : ViewStateProvider() {
    final override fun getViewState(): MvpViewState<out MvpView> = `ProfilePinView$$State`()
}
