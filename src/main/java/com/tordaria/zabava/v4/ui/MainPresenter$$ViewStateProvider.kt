/*
 * Gives each getViewState call a fresh IMainView$$State, the queueing view state that
 * MainPresenter sends its commands through.
 */
package com.tordaria.zabava.v4.ui

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MainPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IMainView$$State`()
    }
}
